/*
 * Receives the channel SDK's init outcome after the instruction dialog succeeded, and routes it
 * back to the owning SPlatformWrapper through task.wrapper. The wrapper's login flag picks the
 * path: a login request continues into SDK login or gets a login failure, and an init request gets
 * an init result.
 */
package com.s.plugin.platform;

import com.s.plugin.platform.entity.CallbackResults;
import com.zqhy.sdk.callback.InitCallBack;

class InitCallbackWrapper implements InitCallBack {
    final InstructionSuccessTask task;

    InitCallbackWrapper(InstructionSuccessTask task) {
        this.task = task;
    }

    @Override
    public void onInitSuccess() {
        // The dialog flag is cleared and init is recorded first, so that sdkLogin and later
        // showInstruction calls skip the dialog.
        task.wrapper.owner.instructionShowing = false;
        task.wrapper.owner.sdkInitialized = true;
        // Registration happens only on the first init success, so repeated inits skip it.
        task.wrapper.owner.registerReLogin();
        if (task.wrapper.login) {
            task.wrapper.owner.sdkLogin();
        } else {
            task.wrapper.owner.notifyInitSuccess();
        }
    }

    @Override
    public void onInitFailure(String msg) {
        task.wrapper.owner.instructionShowing = false;
        if (task.wrapper.login) {
            task.wrapper.owner.notifyLoginResult(CallbackResults.initFailure(msg));
        } else {
            task.wrapper.owner.notifyInitResult(CallbackResults.initFailure(msg));
        }
    }

    @Override
    public void onInitWarning(String warn) {
    }
}
