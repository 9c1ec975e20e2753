// Stand-in for XUtil's ToastUtils (see com.xuexiang.xutil.XUtil): a short Android Toast.
package com.xuexiang.xutil.tip;

import android.widget.Toast;
import com.xuexiang.xutil.XUtil;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void toast(CharSequence text) {
        XUtil.runOnUiThread(() -> Toast.makeText(XUtil.getContext(), String.valueOf(text), Toast.LENGTH_SHORT).show());
    }
}
