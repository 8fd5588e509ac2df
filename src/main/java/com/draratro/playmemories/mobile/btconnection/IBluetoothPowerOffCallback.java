/*
 * Power-off command callback; the facade reports CommandFailure here when a deferred power-off
 * cannot start.
 */
package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothPowerOffCallback extends IBluetoothCommandCallback {
    void onPowerOffFailure(EnumPowerOnOffError enumPowerOnOffError);

    void onPowerOffSuccess();
}
