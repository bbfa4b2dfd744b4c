/*
 * Handles the instruction dialog's outcome for SPlatformWrapper. The login flag records whether
 * the dialog was opened for login or for init, and that decides whether outcomes reach the login
 * or the init listener.
 */
package com.s.plugin.platform;

import com.s.plugin.platform.entity.CallbackResults;
import com.zqhy.sdk.callback.InstructionCallBack;

class InstructionCallbackWrapper implements InstructionCallBack {
    final SPlatformWrapper owner;
    final boolean login;

    InstructionCallbackWrapper(SPlatformWrapper owner, boolean login) {
        this.owner = owner;
        this.login = login;
    }

    @Override
    public void onInstructionSuccess() {
        // SDK init is started on the UI thread through InstructionSuccessTask, which carries this
        // wrapper on to InitCallbackWrapper.
        owner.getActivity().runOnUiThread(new InstructionSuccessTask(this));
    }

    @Override
    public void onInstructionFailure(String msg) {
        owner.instructionShowing = false;
        if (login) {
            owner.notifyLoginResult(CallbackResults.loginFailure(msg));
        } else {
            owner.notifyInitResult(CallbackResults.initFailure(msg));
        }
    }

    @Override
    public void onInstructionCancel() {
        owner.instructionShowing = false;
        if (login) {
            owner.notifyLoginResult(CallbackResults.loginCancel());
        } else {
            // During init, a cancelled dialog is reported as an init failure, not as a cancel.
            owner.notifyInitResult(CallbackResults.initFailure("instruction cancel"));
        }
    }
}
