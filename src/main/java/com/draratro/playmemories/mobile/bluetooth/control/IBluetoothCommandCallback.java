/*
 * Receives the outcome of a Bluetooth command. onFailure gives the command and an error value, and
 * the two onSuccess forms report completion with or without a ReceivedBleCameraInfo carrying
 * returned data.
 */
package com.draratro.playmemories.mobile.bluetooth.control;

import com.draratro.playmemories.mobile.bluetooth.ReceivedBleCameraInfo;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommand;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.EnumBluetoothCommandError;

public abstract interface IBluetoothCommandCallback {
    public abstract void onFailure(EnumBluetoothCommand enumbluetoothcommand, EnumBluetoothCommandError enumbluetoothcommanderror);

    public abstract void onSuccess(EnumBluetoothCommand enumbluetoothcommand);

    public abstract void onSuccess(EnumBluetoothCommand enumbluetoothcommand, ReceivedBleCameraInfo receivedblecamerainfo);
}
