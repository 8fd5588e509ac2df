/*
 * Result of setting one device property, reported with the camera: success, or failure with the
 * response code returned.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

public interface IDevicePropertyOperationSetterCallback
{
    void onSetValueSucceeded(final BaseCamera p0, final EnumDevicePropCode p1);

    void onSetValueFailed(final BaseCamera p0, final EnumDevicePropCode p1, final EnumResponseCode p2);
}
