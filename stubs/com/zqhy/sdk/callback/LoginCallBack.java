// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.callback;

public interface LoginCallBack {
    void onLoginSuccess(String username, String token, int uid, String userType, String extra);

    void onLoginFailure(String msg);

    void onLoginCancel();
}
