/*
 * Empty marker interface; the bonding handler casts each callback it holds to BluetoothGattAgent.
 */
package com.draratro.playmemories.mobile.btconnection.internal.workaround;

public interface ISomcBondingHandlerCallback {
}
