// Stand-in for the JiGuang one-key sign-in SDK (JVerification), which can't be had here: every request fails, no token is given.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The carrier service is unreachable, so every request reports a failure (posted to the main thread) and no
 * token is ever given.
 */
public final class JVerificationInterface {
    public static final String UNAVAILABLE = "一键登录不可用";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sDebugMode;
    private static JVerifyUIConfig sUIConfig;

    private JVerificationInterface() {
    }

    /** Reports 8004. */
    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) MAIN.post(() -> callback.onResult(8004, UNAVAILABLE));
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Reports 6002 with an empty operator. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        fail(listener);
    }

    /** Reports 6002 with an empty operator. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        fail(listener);
    }

    /** Reports 6002 with an empty operator. */
    public static void getToken(Context context, VerifyListener listener) {
        fail(listener);
    }

    /** Reports 7002 (7000 would be success). */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) MAIN.post(() -> listener.onResult(7002, UNAVAILABLE));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    private static void fail(VerifyListener listener) {
        if (listener != null) MAIN.post(() -> listener.onResult(6002, UNAVAILABLE, ""));
    }
}
