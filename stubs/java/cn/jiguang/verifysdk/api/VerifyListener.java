// Stand-in for the JiGuang one-key sign-in SDK (JVerification), which can't be had here: receives a sign-in token (content) or an error message.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
