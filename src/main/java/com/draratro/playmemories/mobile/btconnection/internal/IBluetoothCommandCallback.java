package com.draratro.playmemories.mobile.btconnection.internal;

/**
 * Base of every command callback the state machine is given; each command's interface adds its
 * own results.
 */
public interface IBluetoothCommandCallback {
    void onCancel();
}
