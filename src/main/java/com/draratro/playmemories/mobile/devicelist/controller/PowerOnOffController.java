/*
 * Shows or hides the power on/off entry on the device list based on Bluetooth LE support and
 * connection history, and attaches the click listener only when the entry is shown.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;

import kotlin.text.StringsKt__AppendableKt;

public final class PowerOnOffController {
    public WiFiActivity mContext;
    public CommonCheckBoxDialog mDialog;
    public RelativeLayout mLayout;
    public PowerOnOffController$1 mListener;

    public final void updateVisibility() {
        RelativeLayout layout = mLayout;
        // Without LE support the entry is hidden whatever the connection state; with it, a current
        // connection or any past BLE connection makes it visible, and otherwise it stays hidden.
        if (!BluetoothLeUtil.isLeSupported()) {
            layout.setVisibility(View.GONE);
        } else if (BluetoothAppUtil.isConnectedToXp()) {
            StringsKt__AppendableKt.trace$1();
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(mListener);
        } else if (BluetoothAppUtil.hasConnectedBleDeviceEver()) {
            StringsKt__AppendableKt.trace$1();
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(mListener);
        } else {
            StringsKt__AppendableKt.trace$1();
            layout.setVisibility(View.GONE);
        }
    }
}
