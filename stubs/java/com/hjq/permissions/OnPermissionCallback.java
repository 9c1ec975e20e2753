// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all requested permissions are granted; {@code all} is true when every one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; {@code never} when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {}
}
