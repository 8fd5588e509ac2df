/*
 * Repeats SoapExecuter's POST until it returns HTTP 200, the shared cancel flag is set, or 100
 * attempts are used, pausing with ThreadUtil.sleep(100) after each failed attempt, then reports
 * once through the callback.
 */
package com.draratro.playmemories.mobile.common.soap;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class RetrySoapExecuter extends SoapExecuter {
    /**
     * Set by the caller and checked only before each attempt, so a request already in flight
     * finishes and the callback still runs.
     */
    public final AtomicBoolean mCancel;

    public RetrySoapExecuter(String url, String action, String envelope, ISoapUtilCallback callback, AtomicBoolean cancel) {
        super(url, action, envelope, callback);
        mCancel = cancel;
    }

    @Override // com.draratro.playmemories.mobile.common.soap.SoapExecuter, java.lang.Runnable
    public final void run() {
        int i = 0;
        while (i < 100 && !mCancel.get()) {
            int retCode = postRequest();
            if (retCode == 200) {
                break;
            }
            i++;
            ThreadUtil.sleep(100);
        }
        // The callback depends on whether any attempt stored a response, not on the last code;
        // cancelling before the first attempt leaves mResponse null and gives onExecutionFailed.
        String responseMessage = this.mResponse;
        ISoapUtilCallback callback = this.mCallback;
        if (responseMessage != null) {
            if (callback != null) {
                StringsKt__AppendableKt.debug();
                callback.onExecuted(responseMessage);
                return;
            }
            return;
        }
        if (callback != null) {
            StringsKt__AppendableKt.debug();
            callback.onExecutionFailed();
        }
    }
}
