/*
 * Settings screen for location info transfer. onStart first makes sure Bluetooth is on, and asks
 * the system to enable it with request code 12 if not. Once Bluetooth is on, and after the
 * location-off dialog is answered if GPS is off, a runnable builds the SettingController and
 * BluetoothDisabledListener. onActivityResult handles the answer to that request: OK builds the
 * objects the same way, and any other result shows a dialog whose button closes the screen.
 * Opening the screen also records in preferences that it has been opened.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.BluetoothDisabledListener;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public class SettingActivity extends CommonActivity
{
    /**
     * Stays null until one of the runnables runs, which may wait for Bluetooth to be enabled or
     * for a dialog button. That is why other methods check it for null.
     */
    public SettingController               mController;
    public BluetoothDisabledListener       mDisabledListener;
    public AlertDialog                     mBleNotEnabledDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_info_transfer_setting_activity);

        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.STRID_location_info_transfer);
        }

        // Sets a flag in preferences that this screen has been opened at least once.
        SharedPreferenceReaderWriter.getInstance(this).putBoolean(EnumSharedPreference.Once_Opened_LocationInfoLinkage, true);
    }

    @Override
    public final void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        // NFC接続の場合
        final String action = intent.getAction();
        // Only NDEF discovery shows the NFC toast. Other new intents are ignored.
        if (action != null && action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
            {
                // Up just finishes, returning to whichever screen started this one.
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if (isFinishing()) {
            return;
        }

        switch (requestCode) {
        case 12:
            // Bluetoothの有効化要求でOKが押された
            if (resultCode == RESULT_OK) {
                // Objects left from an earlier start are destroyed before SettingActivityRunnable
                // replaces them.
                if (mController != null) {
                    mController.destroy();
                }
                if (mDisabledListener != null) {
                    mDisabledListener.destroy();
                }
                SettingActivityRunnable action = new SettingActivityRunnable(this);
                if (CommonLocationSettingUtil.isGpsEnabled()) {
                    action.run();
                } else {
                    // With GPS off, the objects are built only after the user presses the location
                    // dialog's button.
                    ContextManager.sInstance.showLocationChangedToOffDialog(this, (dialog, which) -> action.run(), 1);
                }
            } else {
                if (isFinishing()) {
                    return;
                }
                // Any earlier warning dialog is dismissed before a new one is created, so at most
                // one is shown.
                if (mBleNotEnabledDialog != null) {
                    mBleNotEnabledDialog.dismiss();
                    mBleNotEnabledDialog = null;
                }
                mBleNotEnabledDialog = BluetoothAppUtil.createBleNotEnabledDialog(this, (dialog, which) -> {
                    // 警告ダイアログのボタン押下
                    finish();
                });
                // If no dialog is returned, nothing is shown and the screen stays open without a
                // controller.
                if (mBleNotEnabledDialog != null) {
                    mBleNotEnabledDialog.show();
                    final TextView message = (TextView)mBleNotEnabledDialog.findViewById(android.R.id.message);
                    GUIUtil.setLineSpacing(message);
                }
            }
            break;

        default:
            break;
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        // Android端末のBLEがオンか確認
        if (!BluetoothAppUtil.isBleEnabled()) {
            // BLEをオンにするよう要求する
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 12 links the system's answer to the case handled in onActivityResult.
            startActivityForResult(intent, 12);
        } else {
            SettingActivityDispatchRunnable action = new SettingActivityDispatchRunnable(this);
            if (CommonLocationSettingUtil.isGpsEnabled()) {
                action.run();
            } else {
                ContextManager.sInstance.showLocationChangedToOffDialog(this, (dialog, which) -> action.run(), 1);
            }
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Either field may still be null here if Bluetooth was never enabled or the location
        // dialog was never answered.
        if (mController != null) {
            mController.destroy();
        }
        if (mDisabledListener != null) {
            mDisabledListener.destroy();
        }
        // The dialog is dismissed but its reference is kept. onActivityResult dismisses it again
        // before replacing it.
        if (mBleNotEnabledDialog != null) {
            mBleNotEnabledDialog.dismiss();
        }
    }
}
