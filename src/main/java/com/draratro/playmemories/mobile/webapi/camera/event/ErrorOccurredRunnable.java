/*
 * When run, this Runnable marks the owner's current WebApiEvent as started and then reports the
 * stored error code to it.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class ErrorOccurredRunnable implements Runnable
{
    public final GetEventV13.ConcreteGetEventCallback callback;
    public final EnumErrorCode errorCode;

    public ErrorOccurredRunnable(final GetEventV13.ConcreteGetEventCallback callback, final EnumErrorCode errorCode) {
        this.callback = callback;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // The event is read at run time, not at construction; if the owner holds none, nothing is
        // reported.
        final WebApiEvent mEvent = this.callback.owner.mEvent;
        if (mEvent == null) {
            return;
        }
        // mStarted is set first, so errorOccurred already sees it as true.
        mEvent.mStarted = true;
        mEvent.errorOccurred(this.errorCode);
    }
}
