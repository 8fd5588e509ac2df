/*
 * Declares no methods; the agent casts instances to GattAgentCallback.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

public interface IBluetoothGattAgentCallback {
}
