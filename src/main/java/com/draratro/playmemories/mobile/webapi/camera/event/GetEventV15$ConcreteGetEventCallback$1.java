/*
 * Carries an error code into a task that reports it to the current event of the outer GetEventV15
 * instance. The event is read when the task runs, not when it is created.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class GetEventV15$ConcreteGetEventCallback$1 implements Runnable {
    public final EnumErrorCode val$errorCode;
    public final GetEventV15.ConcreteGetEventCallback this$1;

    public GetEventV15$ConcreteGetEventCallback$1(GetEventV15.ConcreteGetEventCallback callback,
            EnumErrorCode errorCode) {
        this.this$1 = callback;
        this.val$errorCode = errorCode;
    }

    public final void run() {
        WebApiEvent event = this.this$1.this$0.mEvent;
        // A null event leaves nothing to notify, so the task returns without effect.
        if (event == null) {
            return;
        }
        // The event is marked started before errorOccurred runs, so any code that call reaches
        // sees it as started.
        event.mStarted = true;
        event.errorOccurred(this.val$errorCode);
    }
}
