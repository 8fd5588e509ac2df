/*
 * Callback for setting CameraFunction to RemoteShooting, started by
 * MessageController2.callCameraFunction. Only a failed set does anything: it closes the
 * SetCameraFunction progress indicator opened just before the call and shows the critical Web API
 * failure message. Get results and a successful set are ignored, so this callback leaves that
 * indicator open on success.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class MessageController2$7 implements IPropertyKeyCallback {
    public final MessageController2 controller;

    public MessageController2$7(MessageController2 controller) {
        this.controller = controller;
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey propertyKey, IPropertyValue supported, IPropertyValue[] candidates) {
    }

    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey propertyKey, EnumErrorCode errorCode) {
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey propertyKey, IPropertyValue result) {
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey propertyKey, EnumErrorCode errorCode) {
        MessageController2 controller = this.controller;
        // Uses the same process id that callCameraFunction passed to show, so the matching
        // indicator is closed.
        controller.mProcesser.dismiss(ProcessingController2.EnumProcess.SetCameraFunction);
        controller.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }
}
