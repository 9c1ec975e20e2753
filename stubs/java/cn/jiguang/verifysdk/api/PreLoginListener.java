// Stand-in for the JiGuang one-key sign-in SDK (JVerification), which can't be had here: receives the result of a pre-login (7000 would be success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
