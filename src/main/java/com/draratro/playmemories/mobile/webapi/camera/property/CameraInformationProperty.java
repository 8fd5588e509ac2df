/*
 * Presents camera information from the device description as a property that needs no web API
 * calls. Get and set both only check that the device info holds a model name and a firmware
 * version, then report success at once with null values. The details themselves stay in mDdXml.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class CameraInformationProperty extends AbstractCameraProperty {
    /**
     * Parsed device description; the can methods dereference its mDidXml and device info, so both
     * must be present.
     */
    public final DeviceDescription mDdXml;

    public CameraInformationProperty(final BaseCamera aCamera, final DeviceDescription aDdXml) {
        super(aCamera, EnumCameraProperty.CameraInformation);

        mDdXml = aDdXml;
    }

    @Override
    public boolean canGetValue() {
        final DeviceInfo deviceInfo = mDdXml.mDidXml.mDeviceInfo;
        return (deviceInfo.mModelName != null) &&
               (deviceInfo.mFirmwareVersion != null);
    }

    @Override
    public boolean canSetValue() {
        final DeviceInfo deviceInfo = mDdXml.mDidXml.mDeviceInfo;
        // Same test as canGetValue, so setting is allowed exactly when getting is.
        return (deviceInfo.mModelName != null) &&
               (deviceInfo.mFirmwareVersion != null);
    }

    @Override
    public void getValue(final IPropertyKeyCallback aKey) {
        if (!AdbAssert.isNotNullThrow(aKey)) {
            return;
        }

        if (!AdbAssert.isTrue(canGetValue())) {
            aKey.getValueFailed(mCamera, EnumCameraProperty.CameraInformation, EnumErrorCode.IllegalRequest);
            return;
        }

        // Success carries a null value and null candidates.
        aKey.getValueSucceeded(mCamera, EnumCameraProperty.CameraInformation, null, null);
    }

    @Override
    public void setValue(final IPropertyKeyCallback aKey, final IPropertyValue aValue) {
        if (!AdbAssert.isNotNullThrow(aKey)) {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue())) {
            aKey.setValueFailed(mCamera, EnumCameraProperty.CameraInformation, EnumErrorCode.IllegalRequest);
            return;
        }

        // Nothing is sent to the camera; the call only confirms that the information is present.
        aKey.setValueSucceeded(mCamera, EnumCameraProperty.CameraInformation, null);
    }
}
