// Stand-in for the JiGuang one-key sign-in SDK (JVerification), which can't be had here: receives the result of init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
