package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Ends the camera application that serves the contents (menu item, or Back where the camera
 * offers shutdown). A failure closes the progress and shows the critical-failure message, as the
 * message controller's own shutdown does. Its screen takes it off the camera's event listeners
 * when it closes; it answers no event itself.
 */
public final class ShutdownApplicationController implements IWebApiEventListener {
    public final CommonActivity mActivity;
    public final MessageController2 mMessenger;
    public final ProcessingController2 mProcesser;
    public final WebApiEvent mWebApiEvent;
    public boolean mDestroyed;

    public ShutdownApplicationController(final CommonActivity activity, final MessageController2 messenger, final ProcessingController2 processer, final WebApiEvent webApiEvent) {
        this.mActivity = activity;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        this.mWebApiEvent = webApiEvent;
    }

    public final void execute() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mProcesser.show(ProcessingController2.EnumProcess.TerminateApplication);
        EnumCameraOneShotOperation.Shutdown.execute(new MessageController2$6(this.mMessenger));
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }
}
