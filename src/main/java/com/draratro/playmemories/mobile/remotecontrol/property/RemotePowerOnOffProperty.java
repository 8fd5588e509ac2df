/*
 * Models remote power on/off as an app property without a stored value: reads report null for both
 * value and candidates, and writes ignore the given value, report success and notify state
 * listeners.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.camera.BaseCamera;

public final class RemotePowerOnOffProperty extends AbstractAppProperty {
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // Settable only when Bluetooth LE is supported and either a BLE device has been connected
        // at some point or isConnectedToXp is true.
        if (BluetoothLeUtil.isLeSupported()) {
            if (BluetoothAppUtil.hasConnectedBleDeviceEver()) {
                return true;
            }
            if (BluetoothAppUtil.isConnectedToXp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void getValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback) {
        iPropertyKeyCallback.getValueSucceeded(new BaseCamera(), EnumAppProperty.RemotePowerOnOff, null, null);
    }

    @Override
    public final void setValue(com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback iPropertyKeyCallback, com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue iPropertyValue) {
        // The passed value is not inspected; success is reported with a null value.
        iPropertyKeyCallback.setValueSucceeded(new BaseCamera(), EnumAppProperty.RemotePowerOnOff, null);
        notifyStateChanged();
    }

    public RemotePowerOnOffProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }
}
