/*
 * Exposes the camera's shutdown one-shot operation through the property interface, so callers can
 * check and "set" it like any other property. Both reading and writing succeed only when
 * EnumCameraOneShotOperation.Shutdown can execute, and neither sends anything to the camera. A
 * successful read carries null values, and a successful write echoes the given value.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public final class ShutdownOperationAdapter extends AbstractCameraProperty {
    public ShutdownOperationAdapter(BaseCamera camera, EnumCameraProperty property) {
        super(camera, property);
    }

    /**
     * Getting and setting share the same test, so the two capabilities always agree.
     */
    public final boolean canGetValue() {
        return EnumCameraOneShotOperation.Shutdown.canExecute();
    }

    public final boolean canSetValue() {
        return EnumCameraOneShotOperation.Shutdown.canExecute();
    }

    public final void getValue(IPropertyKeyCallback listener) {
        if (AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(EnumCameraOneShotOperation.Shutdown.canExecute())) {
                listener.getValueSucceeded(this.mCamera, EnumCameraProperty.ShutdownOperationAdapter, null, null);
            } else {
                listener.getValueFailed(this.mCamera, EnumCameraProperty.CameraInformation, EnumErrorCode.IllegalRequest);
            }
        }
    }

    /**
     * Only reports success through the listener; no shutdown request is issued in this method.
     */
    public final void setValue(IPropertyKeyCallback listener, IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(EnumCameraOneShotOperation.Shutdown.canExecute())) {
                listener.setValueSucceeded(this.mCamera, EnumCameraProperty.ShutdownOperationAdapter, value);
            } else {
                listener.getValueFailed(this.mCamera, EnumCameraProperty.CameraInformation, EnumErrorCode.IllegalRequest);
            }
        }
    }
}
