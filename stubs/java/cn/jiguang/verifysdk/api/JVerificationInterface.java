// Stand-in for the JiGuang one-key sign-in SDK (JVerification), which can't be had here: the SIM's number is a setting.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SIM's number is read from the Java system property "stub.sim", else the environment variable STUB_SIM.
 * With a number set, init succeeds, pre-login gives 7000 and sign-in gives 6000 with a token that the carrier's
 * server (here the stand-in backend's /appOneLogin) turns back into that number. With none set, the carrier
 * service is unavailable and every request reports a failure. Results are posted to the main thread.
 */
public final class JVerificationInterface {
    public static final String UNAVAILABLE = "一键登录不可用";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sDebugMode;
    private static JVerifyUIConfig sUIConfig;
    private static String sInitNumber; // the SIM's number init() found

    private JVerificationInterface() {
    }

    private static String sim() {
        String number = System.getProperty("stub.sim", System.getenv("STUB_SIM"));
        return number == null || number.isEmpty() ? null : number;
    }

    /** Reports 8000, or 8004 with no SIM. */
    public static void init(Context context, RequestCallback<String> callback) {
        sInitNumber = sim();
        boolean ok = sInitNumber != null;
        if (callback != null) MAIN.post(() -> callback.onResult(ok ? 8000 : 8004, ok ? "init success" : UNAVAILABLE));
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static boolean isInitSuccess() {
        return sInitNumber != null;
    }

    public static boolean checkVerifyEnable(Context context) {
        return sInitNumber != null;
    }

    /** Reports 6000 with the token, or 6002 with an empty operator. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        token(listener, 6000, 6002);
    }

    /** Reports 6000 with the token, or 6002 with an empty operator. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        token(listener, 6000, 6002);
    }

    /** Reports 2000 with the token, or 2016 with an empty operator. */
    public static void getToken(Context context, VerifyListener listener) {
        token(listener, 2000, 2016);
    }

    /** Reports 7000, or 7002 with no SIM. */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        boolean ok = sim() != null;
        if (listener != null) MAIN.post(() -> listener.onResult(ok ? 7000 : 7002, ok ? "prelogin success" : UNAVAILABLE));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sUIConfig = config;
    }

    /** The carrier's token is the number itself: the stand-in backend reads the number back from it. */
    private static void token(VerifyListener listener, int ok, int unavailable) {
        String number = sim();
        if (listener != null) MAIN.post(() -> listener.onResult(number != null ? ok : unavailable, number != null ? number : UNAVAILABLE, number != null ? "CM" : ""));
    }
}
