/*
 * Runs on the UI thread and starts SDK init with the owner's appId and appKey, passing itself on
 * so the init callback reaches the owner.
 */
package com.s.plugin.platform;

import com.zqhy.sdk.platform.TsGameSDKApi;

class InstructionSuccessTask implements Runnable {
    final InstructionCallbackWrapper wrapper;

    InstructionSuccessTask(InstructionCallbackWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        TsGameSDKApi.getInstance().init(wrapper.owner.getActivity(),
                wrapper.owner.appId, wrapper.owner.appKey,
                new InitCallbackWrapper(this));
    }
}
