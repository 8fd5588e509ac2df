/*
 * Power-on command callback; the facade reports CommandFailure here when a deferred power-on
 * cannot start.
 */
package com.draratro.playmemories.mobile.btconnection;

import com.draratro.playmemories.mobile.btconnection.internal.IBluetoothCommandCallback;

public interface IBluetoothPowerOnCallback extends IBluetoothCommandCallback {
    void onPowerOnFailure(EnumPowerOnOffError enumPowerOnOffError);

    void onPowerOnSuccess();
}
