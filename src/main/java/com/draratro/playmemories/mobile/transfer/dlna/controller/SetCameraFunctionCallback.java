/*
 * Receives the result of CdsMessageController.action setting the camera function to remote
 * shooting. Only a failed set does anything: it removes SetCameraFunction from the processing
 * overlay and asks for the critical-execution message. canSuppressOnNoMedia drops that message
 * once no medium has been reported. The success and get callbacks do nothing.
 */
package com.draratro.playmemories.mobile.transfer.dlna.controller;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class SetCameraFunctionCallback implements IPropertyKeyCallback {
    private final CdsMessageController controller;

    public SetCameraFunctionCallback(final CdsMessageController controller) {
        this.controller = controller;
    }

    @Override
    public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue resultValue) {
    }

    @Override
    public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
        controller.mProcesser.dismiss(EnumCdsProcess.SetCameraFunction);
        controller.show(EnumMessageId.WebApiExecutionFailedCritially, null);
    }

    @Override
    public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] validValues) {
    }

    @Override
    public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
    }
}
