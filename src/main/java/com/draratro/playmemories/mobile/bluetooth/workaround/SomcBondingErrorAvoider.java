/*
 * Makes sure connect() on the callback's owner runs only after a Bluetooth bond exists when
 * BuildImage.isSony() is true, and runs it at once in every other case. The constructor decides
 * the path. A null callback does nothing. A non-Sony build or a failed createBond() connects
 * immediately. A successful createBond() stores the callback and registers mBondStateReceiver. The
 * receiver connects on the first transition into the bonded state and unregisters itself, and
 * destroy() stops any later handling.
 */
package com.draratro.playmemories.mobile.bluetooth.workaround;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.bluetooth.BluetoothLeDevice;
import com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil$6;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class SomcBondingErrorAvoider {
    /**
     * Set only when createBond() succeeded and the receiver is being registered; the receiver
     * casts it to reach connect().
     */
    public ISomcBondingErrorAvoiderCallback mCallback;
    /**
     * Once true, broadcasts still delivered to the receiver are ignored.
     */
    public boolean mIsDestroyed;
    public IntentFilter mIntentFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");

    /**
     * Runs on each bond-state broadcast while registered; it only acts when the new state is
     * bonded and the previous one was not.
     */
    public BroadcastReceiver mBondStateReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (SomcBondingErrorAvoider.this.mIsDestroyed) {
                return;
            }
            GooglePlayServicesSettingUtil.trace(context, intent);
            // A missing extra yields -1, which never equals 12, so a malformed broadcast never
            // triggers connect().
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
            GooglePlayServicesSettingUtil.trace(GeneratedOutlineSupport.outline10("previous:", intExtra2), GeneratedOutlineSupport.outline10("current:", intExtra));
            // 12 is BluetoothDevice.BOND_BONDED: connect once bonding has just completed
            if (intExtra == 12 && intExtra2 != 12) {
                // Unregistering before connecting means a repeated bonded broadcast cannot call
                // connect() a second time.
                SomcBondingErrorAvoider.this.unregisterReceiver();
                ((BluetoothCommandUtil$6) SomcBondingErrorAvoider.this.mCallback).this$0.connect();
            }
        }
    };

    /**
     * All work happens here, so each instance is single-use: it either connects synchronously or
     * waits for the bond broadcast.
     */
    public SomcBondingErrorAvoider(BluetoothLeDevice bluetoothLeDevice, ISomcBondingErrorAvoiderCallback iSomcBondingErrorAvoiderCallback) {
        GooglePlayServicesSettingUtil.trace(bluetoothLeDevice, iSomcBondingErrorAvoiderCallback);
        this.mIsDestroyed = false;
        // With no callback nothing is registered and connect() is never called.
        if (iSomcBondingErrorAvoiderCallback == null) {
            return;
        }
        if (!BuildImage.isSony()) {
            ((BluetoothCommandUtil$6) iSomcBondingErrorAvoiderCallback).this$0.connect();
            return;
        }
        // If the bond request cannot be started, waiting for a broadcast would be pointless, so
        // the else branch connects right away.
        if (bluetoothLeDevice.createBond()) {
            this.mCallback = iSomcBondingErrorAvoiderCallback;
            GooglePlayServicesSettingUtil.trace(new Object[0]);
            try {
                // Registered on the application-wide context, so the registration outlives any
                // activity until one of the unregister paths runs.
                App.mInstance.registerReceiver(this.mBondStateReceiver, this.mIntentFilter);
            } catch (Exception e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere(e.toString());
            }
        } else {
            ((BluetoothCommandUtil$6) iSomcBondingErrorAvoiderCallback).this$0.connect();
        }
    }

    /**
     * The flag is set before unregistering, so a broadcast handled meanwhile returns early;
     * Android throws IllegalArgumentException when the receiver was never or already unregistered,
     * and the catch turns that into a report.
     */
    public void destroy() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        this.mIsDestroyed = true;
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        try {
            App.mInstance.unregisterReceiver(this.mBondStateReceiver);
        } catch (Exception e) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere(e.toString());
        }
    }

    /**
     * Unlike destroy(), this leaves mIsDestroyed false; the receiver calls it just before
     * connecting.
     */
    public final void unregisterReceiver() {
        GooglePlayServicesSettingUtil.trace(new Object[0]);
        try {
            App.mInstance.unregisterReceiver(this.mBondStateReceiver);
        } catch (Exception e) {
            GooglePlayServicesSettingUtil.shouldNeverReachHere(e.toString());
        }
    }
}
