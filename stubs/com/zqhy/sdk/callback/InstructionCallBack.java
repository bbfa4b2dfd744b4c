// Stand-in for the channel SDK (not rebuilt): only the members the project calls.
package com.zqhy.sdk.callback;

public interface InstructionCallBack {
    void onInstructionSuccess();

    void onInstructionFailure(String msg);

    void onInstructionCancel();
}
