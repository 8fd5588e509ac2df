/*
 * Single notice that a scan started; listeners gather in BluetoothLeScanObserver.
 */
package com.draratro.playmemories.mobile.btconnection;

public interface IBluetoothLeScanListener
{
    void onScanStarted();
}
