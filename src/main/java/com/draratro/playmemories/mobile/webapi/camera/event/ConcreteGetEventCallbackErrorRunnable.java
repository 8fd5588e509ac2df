/*
 * Delivers a request error to the event held by the outer callback's owner. It returns at once
 * when that owner has no event; otherwise it marks the event started and hands it the stored error
 * code.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class ConcreteGetEventCallbackErrorRunnable implements Runnable {
    public final GetEventV12.ConcreteGetEventCallback outerCallback;
    public final EnumErrorCode errorCode;

    public ConcreteGetEventCallbackErrorRunnable(final GetEventV12.ConcreteGetEventCallback outerCallback, final EnumErrorCode errorCode, final String message) {
        this.outerCallback = outerCallback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        if (this.outerCallback.this$0.mEvent == null) {
            return;
        }
        final EnumErrorCode errorCode = this.errorCode;
        errorCode.toString();
        final WebApiEvent mEvent = this.outerCallback.this$0.mEvent;
        // The flag is set before errorOccurred runs, so it is already true while the error is
        // being handled.
        mEvent.mStarted = true;
        mEvent.errorOccurred(errorCode);
    }
}
