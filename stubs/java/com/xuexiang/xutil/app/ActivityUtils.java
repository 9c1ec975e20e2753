// Stand-in for XUtil's ActivityUtils (see com.xuexiang.xutil.XUtil): starts from the application context.
package com.xuexiang.xutil.app;

import android.content.Intent;
import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XUtil.getContext().startActivity(intent);
        return true;
    }
}
