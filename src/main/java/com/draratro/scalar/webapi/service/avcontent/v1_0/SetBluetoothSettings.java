package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BluetoothSettingsValue;

/**
 * Interface for method setBluetoothSettings
 * <pre>Set Bluetooth Setting value.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetBluetoothSettings extends Service {

    /**
     * Set Bluetooth Setting value.
     * (Version 1.0)
     * @param setting
     *            Required:true
     * @param callback
     *            Implementation of {@link SetBluetoothSettingsCallback}
     */
    int setBluetoothSettings(final BluetoothSettingsValue setting, SetBluetoothSettingsCallback callback);

}
