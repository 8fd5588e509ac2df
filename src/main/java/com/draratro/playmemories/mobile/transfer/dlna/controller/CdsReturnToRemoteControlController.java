package com.draratro.playmemories.mobile.transfer.dlna.controller;

import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Switches the camera from contents transfer back to remote shooting. The return button shows up
 * only when the camera lists setCameraFunction (read from mWebApiEvent); the camera's status change
 * then closes the transfer screens (CdsCameraStatusController).
 */
public final class CdsReturnToRemoteControlController {
    public final CdsProcessingController mProcesser;
    public final CdsMessageController mMessenger;
    public final WebApiEvent mWebApiEvent;
    public boolean mDestroyed;

    public CdsReturnToRemoteControlController(final CdsProcessingController processer, final CdsMessageController messenger, final WebApiEvent webApiEvent) {
        this.mProcesser = processer;
        this.mMessenger = messenger;
        this.mWebApiEvent = webApiEvent;
    }

    /**
     * The SetCameraFunction progress is dismissed by SetCameraFunctionCallback on failure or by
     * CdsProcessingController on the CameraFunctionResult event.
     */
    public final void returnToRemoteControl() {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mProcesser.show(EnumCdsProcess.SetCameraFunction);
        EnumCameraProperty.CameraFunction.setValue(new SetCameraFunctionCallback(this.mMessenger), EnumCameraFunction.RemoteShooting);
    }
}
