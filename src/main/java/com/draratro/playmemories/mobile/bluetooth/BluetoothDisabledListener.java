/*
 * Watches the Bluetooth adapter state for one activity and, when Bluetooth turns off, shows an
 * alert that can't be cancelled and whose OK button finishes that activity. The constructor
 * registers the receiver at once, so each instance must later get one destroy call, which
 * dismisses any alert and unregisters the receiver.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class BluetoothDisabledListener
{
    public final Activity mActivity;
    public AlertDialog mAlertDialog;
    /**
     * Handles adapter state broadcasts; a dialog is built only while mAlertDialog is null, so
     * repeated off broadcasts show at most one alert.
     */
    public final BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            final Activity activity = BluetoothDisabledListener.this.mActivity;
            if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                // The default of 20 applies only when the extra is missing; it is not 10, so such
                // an intent shows nothing.
                final int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 20);
                // 10 is BluetoothAdapter.STATE_OFF
                if (intExtra == 10 && !activity.isFinishing() && activity != null && !activity.isFinishing()) {
                    StringsKt__AppendableKt.trace();
                    if (BluetoothDisabledListener.this.mAlertDialog == null) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(R.string.STRID_ble_setting_off);
                        builder.setPositiveButton(App.mInstance.getResources().getText(R.string.ok), new DialogInterface.OnClickListener() {
                            public final void onClick(final DialogInterface dialogInterface, final int which) {
                                BluetoothDisabledListener.this.mActivity.finish();
                            }
                        });
                        // Kept in the field so destroy can dismiss it and later broadcasts see
                        // that an alert already exists.
                        BluetoothDisabledListener.this.mAlertDialog = builder.create();
                        // Back presses and outside taps can't dismiss it, which leaves OK, and so
                        // finishing the activity, as the only way out.
                        BluetoothDisabledListener.this.mAlertDialog.setCancelable(false);
                        BluetoothDisabledListener.this.mAlertDialog.setCanceledOnTouchOutside(false);
                        BluetoothDisabledListener.this.mAlertDialog.show();
                        // The message view is looked up after show, when the dialog's content has
                        // been built.
                        GUIUtil.setLineSpacing((TextView)BluetoothDisabledListener.this.mAlertDialog.findViewById(android.R.id.message));
                    }
                }
            }
        }
    };

    public BluetoothDisabledListener(final Activity mActivity) {
        StringsKt__AppendableKt.trace$1();
        this.mActivity = mActivity;
        this.mActivity.registerReceiver(this.mBluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        if (this.mAlertDialog != null) {
            this.mAlertDialog.dismiss();
            this.mAlertDialog = null;
        }
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, so
        // destroy must run only once per instance.
        this.mActivity.unregisterReceiver(this.mBluetoothStateReceiver);
    }
}
