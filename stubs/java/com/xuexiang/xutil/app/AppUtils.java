// Stand-in for XUtil's AppUtils (see com.xuexiang.xutil.XUtil): package facts from PackageManager.
package com.xuexiang.xutil.app;

import android.content.pm.PackageManager;
import com.xuexiang.xutil.XUtil;

public final class AppUtils {
    private AppUtils() {
    }

    public static PackageManager getPackageManager() {
        return XUtil.getContext().getPackageManager();
    }

    public static String getPackageName() {
        return XUtil.getContext().getPackageName();
    }

    public static boolean isInstallApp(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
