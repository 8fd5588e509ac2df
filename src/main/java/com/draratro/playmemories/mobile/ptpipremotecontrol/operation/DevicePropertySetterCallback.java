/*
 * Adapts DevicePropertySetter's per-property result callback to the operation-level callback by
 * adding the operation's camera. The camera is read from the operation when the result arrives. A
 * null callback silently drops both outcomes.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;

public final class DevicePropertySetterCallback implements DevicePropertySetter.IDevicePropertySetterCallback
{
    /**
     * The constructor fills this with an aggregator, which therefore implements this interface.
     */
    public final IDevicePropertyOperationSetterCallback callback;
    public final DevicePropertyOperation operation;

    public DevicePropertySetterCallback(final DevicePropertyOperation operation, final DevicePropertyAggregator callback) {
        this.operation = operation;
        this.callback = callback;
    }

    @Override
    public final void onSetValueFailed(final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
        if (this.callback != null) {
            // operation.mCamera is read now, so the camera set by the latest initialize is the one
            // reported.
            this.callback.onSetValueFailed(this.operation.mCamera, enumDevicePropCode, enumResponseCode);
        }
    }

    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode enumDevicePropCode) {
        if (this.callback != null) {
            this.callback.onSetValueSucceeded(this.operation.mCamera, enumDevicePropCode);
        }
    }
}
