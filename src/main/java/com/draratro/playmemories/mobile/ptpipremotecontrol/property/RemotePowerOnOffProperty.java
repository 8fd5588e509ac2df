/*
 * Remote power on and off entry that carries no stored value. It can always be read, and reading
 * reports success with null value and null candidates. It can be set only when Bluetooth LE is
 * usable, a BLE connection to a device has existed or an Xp connection is active, and the camera's
 * device description does not report Wi-Fi power control. Setting stores nothing: it reports
 * success and notifies listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public final class RemotePowerOnOffProperty extends AbstractAppProperty {
    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canGetValue() {
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canSetValue() {
        // All three conditions must hold: BLE support, some past or current qualifying connection,
        // and a camera that lacks Wi-Fi power control per mCamera.mDdXml.mDidXml. A camera with
        // Wi-Fi power control always yields false here.
        return BluetoothLeUtil.isLeSupported() && (BluetoothAppUtil.hasConnectedBleDeviceEver() || BluetoothAppUtil.isConnectedToXp()) && !this.mCamera.mDdXml.mDidXml.isWifiPowerControlCapable();
    }

    public RemotePowerOnOffProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        new BaseCamera();
        iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.RemotePowerOnOff, null, null);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        // The passed value is ignored; only the success callback and the listener notification
        // happen.
        new BaseCamera();
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.RemotePowerOnOff, null);
        notifyStateChanged();
    }
}
