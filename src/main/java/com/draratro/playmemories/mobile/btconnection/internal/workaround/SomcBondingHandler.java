/*
 * On handsets whose manufacturer string contains "Sony", this code starts bonding with an LE
 * device and holds back the GATT connection until the bond completes. tryBonding calls createBond,
 * stores the callback and registers a receiver for bond-state broadcasts. It returns false when
 * the manufacturer does not match or the bond cannot be started. On a change into the bonded
 * state, the receiver unregisters itself and, under the agent's lock, starts connectGatt. The two
 * fields are the state that tryBonding, the receiver and unregisterReceiver share.
 */
package com.draratro.playmemories.mobile.btconnection.internal.workaround;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.btconnection.AppSurrogate;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattAgent;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public class SomcBondingHandler {
    /**
     * Matches only bond-state change broadcasts; every registration uses this one filter.
     */
    public static final IntentFilter INTENT_FILTER = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
    /**
     * Non-null only between a successful tryBonding and unregisterReceiver; unregisterReceiver
     * uses it to decide whether there is anything to unregister.
     */
    public BroadcastReceiver mBondStateReceiver;
    /**
     * Set by tryBonding and never cleared here; the receiver casts it to BluetoothGattAgent, so
     * any other implementation would throw ClassCastException.
     */
    public ISomcBondingHandlerCallback mCallback;

    public class BondStateReceiver extends BroadcastReceiver {

        /**
         * The parameter is ignored; tryBonding passes null.
         */
        public BondStateReceiver(SomcBondingHandler$1 unused) {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AdbLog.trace(context, intent);
            // A broadcast that arrives while no callback is stored is logged and dropped.
            if (SomcBondingHandler.this.mCallback == null) {
                AdbLog.warning("Callback is not set for bonding when received broadcast.");
                return;
            }
            // Both extras default to -1 when missing, and -1 never passes the bonded check below.
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
            AdbLog.trace(GeneratedOutlineSupport.outline16("previous:", intExtra2), GeneratedOutlineSupport.outline16("current:", intExtra));
            // 12 is BluetoothDevice.BOND_BONDED; act only on a transition into the bonded state
            if (intExtra != 12 || intExtra2 == 12) {
                return;
            }
            // Unregistering first means later bond broadcasts for the same registration cannot
            // start a second connect.
            SomcBondingHandler.this.unregisterReceiver();
            BluetoothGattAgent bluetoothGattAgent = (BluetoothGattAgent) SomcBondingHandler.this.mCallback;
            // Holding the agent's monitor makes the status check and the mBluetoothGatt assignment
            // one step for other code that synchronizes on the agent.
            synchronized (bluetoothGattAgent) {
                // Connects only when the agent's status equals 1; any other status is reported as
                // an unexpected bond.
                if (bluetoothGattAgent.mConnectionStatus == 1) {
                    // autoConnect is false, and the agent itself receives the GATT callbacks.
                    bluetoothGattAgent.mBluetoothGatt = bluetoothGattAgent.mLeDevice.mBluetoothDevice.connectGatt(AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication, false, bluetoothGattAgent);
                    AdbLog.verbose("Started connecting after bonding");
                } else {
                    DialogUtil.shouldNeverReachHere("Bonded unexpectedly.");
                }
            }
        }
    }

    public boolean tryBonding(@NonNull BluetoothLeDevice bluetoothLeDevice, @NonNull ISomcBondingHandlerCallback iSomcBondingHandlerCallback) {
        AdbLog.trace(bluetoothLeDevice, iSomcBondingHandlerCallback);
        // The bonding workaround applies to Sony-made handsets only
        String manufacturer = Build.MANUFACTURER;
        // The match is a case-sensitive substring test; a null or empty manufacturer string
        // returns false before any bond is attempted.
        if (TextUtils.isEmpty(manufacturer) || !manufacturer.contains("Sony")) {
            return false;
        }
        boolean createBond = bluetoothLeDevice.mBluetoothDevice.createBond();
        AdbLog.trace(Boolean.valueOf(createBond));
        // When createBond fails, neither the callback nor a receiver is stored.
        if (!createBond) {
            return false;
        }
        // The callback is stored before registering, so a broadcast delivered right after
        // registration already finds it set.
        this.mCallback = iSomcBondingHandlerCallback;
        this.mBondStateReceiver = new BondStateReceiver(null);
        try {
            AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.registerReceiver(this.mBondStateReceiver, INTENT_FILTER);
        } catch (Exception e) {
            DialogUtil.shouldNeverReachHere(e.toString());
        }
        return true;
    }

    public final void unregisterReceiver() {
        // A second call finds null and returns, so calling this more than once is harmless.
        if (this.mBondStateReceiver == null) {
            AdbLog.verbose("No need to unregister broadcast receiver for bonding.");
            return;
        }
        AdbLog.verbose("Unregistering broadcast receiver for bonding.");
        try {
            AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.unregisterReceiver(this.mBondStateReceiver);
        } catch (Exception e) {
            DialogUtil.shouldNeverReachHere(e.toString());
        } finally {
            // Cleared in finally, so even a failed unregister leaves the handler marked as having
            // no receiver.
            this.mBondStateReceiver = null;
        }
    }
}
