// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.callback;

public interface InitCallBack {
    void onInitSuccess();

    void onInitFailure(String msg);

    void onInitWarning(String warn);
}
