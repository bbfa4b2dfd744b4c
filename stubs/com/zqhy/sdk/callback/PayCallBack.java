// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.callback;

public interface PayCallBack {
    void onPaySuccess(String result);

    void onPayFailure(String msg);

    void onPayCancel();
}
