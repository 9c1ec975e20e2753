// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: checks and requests runtime permissions, opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * {@code with(context).permission(..).request(callback)}: when all are granted, onGranted(all, true) at once;
 * otherwise, from a FragmentActivity, a headless Fragment asks the system and reports onGranted(granted, allGranted)
 * if any were granted and onDenied(denied, never) for the rest; from any other context, onDenied(missing, false).
 */
public final class XXPermissions {
    private final Context context;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) { this.context = context; }

    public static XXPermissions with(Context context) { return new XXPermissions(context); }

    public XXPermissions permission(String permission) { permissions.add(permission); return this; }

    public XXPermissions permission(String[] permissions) { this.permissions.addAll(Arrays.asList(permissions)); return this; }

    public XXPermissions permission(String[][] groups) { for (String[] g : groups) permission(g); return this; }

    public XXPermissions permission(List<String> permissions) { this.permissions.addAll(permissions); return this; }

    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String p : all) if (!isGranted(context, p)) missing.add(p);
        // With no permissions added, or with ones not declared in the manifest, this stub carries
        // on: an empty list gives onGranted at once. XXPermissions itself throws for both in debug
        // builds.
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(all, true);
            return;
        }
        // This stub reports every missing permission as denied without asking when the context is
        // a plain Activity or not an Activity. XXPermissions itself asks from any Activity.
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            if (callback != null) callback.onDenied(missing, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = all.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String first, String second) {
        return isGranted(context, first) && isGranted(context, second);
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    public static boolean isGranted(Context context, String[][] groups) {
        for (String[] g : groups) if (!isGranted(context, g)) return false;
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /** Opens the system settings page of this app. */
    public static void startPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (!(context instanceof Activity)) fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    /** Same page; the list is not needed to find it. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The list is ignored here. XXPermissions itself uses it to open the page for special
        // permissions, such as overlay or install-packages.
        startPermissionActivity(context);
    }

    /** Headless fragment that asks the system once and removes itself. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4850;
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) remove(); // re-created after process death: the caller is gone
            else requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (isGranted(requireContext(), p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    // An empty result means the request was interrupted, not refused for good.
                    if (results.length > 0 && !shouldShowRequestPermissionRationale(p)) never = true;
                }
            }
            OnPermissionCallback cb = callback;
            remove();
            if (cb == null) return;
            if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) cb.onDenied(denied, never);
        }

        private void remove() {
            callback = null;
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
