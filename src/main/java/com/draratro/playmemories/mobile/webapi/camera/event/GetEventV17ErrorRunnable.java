/*
 * Hands a stored error code to the event reached through a GetEventV17 callback's outer instance.
 * If that event is still set, it is marked started and errorOccurred receives the code; if not,
 * run does nothing.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class GetEventV17ErrorRunnable implements Runnable {
    public final GetEventV17.ConcreteGetEventCallback callback;
    public final EnumErrorCode errorCode;

    public GetEventV17ErrorRunnable(GetEventV17.ConcreteGetEventCallback callback, EnumErrorCode errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        WebApiEvent webApiEvent = this.callback.this$0.mEvent;
        if (webApiEvent != null) {
            webApiEvent.mStarted = true;
            webApiEvent.errorOccurred(this.errorCode);
        }
    }
}
