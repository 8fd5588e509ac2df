/*
 * Runnable that delivers a stored error code to the WebApiEvent held in callback.owner.mEvent: run
 * reads that field when it runs, does nothing if it is null, and otherwise sets mStarted to true
 * before calling errorOccurred.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class ConcreteGetEventCallbackErrorTask implements Runnable {
    public final GetEventV14.ConcreteGetEventCallback callback;
    public final EnumErrorCode errorCode;

    public ConcreteGetEventCallbackErrorTask(final GetEventV14.ConcreteGetEventCallback callback, final EnumErrorCode errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        final WebApiEvent event = this.callback.owner.mEvent;
        if (event == null) {
            return;
        }
        event.mStarted = true;
        event.errorOccurred(this.errorCode);
    }
}
