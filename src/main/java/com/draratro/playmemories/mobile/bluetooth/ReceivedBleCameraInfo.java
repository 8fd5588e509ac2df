/*
 * Result holder for IBluetoothCommandCallback.onSuccess, built either with a command manager or
 * with an SSID and password. Whichever fields the chosen constructor doesn't set stay null.
 */
package com.draratro.playmemories.mobile.bluetooth;

import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager.SingleBleCommandManager;

public class ReceivedBleCameraInfo {
    public SingleBleCommandManager mManager;

    public String mSsid;

    public String mPassword;

    public ReceivedBleCameraInfo(SingleBleCommandManager manager) {
        mManager = manager;
    }

    public ReceivedBleCameraInfo(String ssid, String password) {
        mSsid = ssid;
        mPassword = password;
    }
}
