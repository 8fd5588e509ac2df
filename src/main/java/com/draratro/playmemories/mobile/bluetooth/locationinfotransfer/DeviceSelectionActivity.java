/*
 * Activity for the device selection screen of the location info transfer feature, with a menu
 * action that forgets paired cameras. onStart builds a DeviceSelectionController and a
 * BluetoothDisabledListener, and onStop destroys both and dismisses any open dialog, so these
 * objects live only while the screen is visible. Back and the Up button both open SettingActivity
 * and finish this screen. The unbond menu item opens a confirmation dialog. Confirming stops the
 * location service, blanks three stored preferences, rebuilds the controller and shows a final
 * dialog whose only button leads to the Bluetooth settings.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothDisabledListener;
import com.draratro.playmemories.mobile.bluetooth.BluetoothSettingsClickListener;
import com.draratro.playmemories.mobile.bluetooth.DialogUtil;
import com.draratro.playmemories.mobile.bluetooth.PairingHistoryUtil;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public class DeviceSelectionActivity extends CommonActivity
{
    /**
     * Created in onStart and destroyed in onStop. The unbond confirmation also destroys it and
     * puts a fresh instance here after the stored pairing data is blanked.
     */
    public DeviceSelectionController mController;
    public BluetoothDisabledListener mDisabledListener;
    /**
     * Kept so that a second tap on the menu item does not stack another confirmation dialog, and
     * so that onStop can dismiss it.
     */
    public AlertDialog mRemoveHistoryDialog;
    /**
     * Success dialog shown after the pairing data is cleared. onStop dismisses it and sets it to
     * null.
     */
    public AlertDialog mUnbondDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_info_transfer_device_selection_activity);

        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.STRID_location_info_transfer);
        }

        // Back is redirected to SettingActivity instead of using the default back navigation.
        // finish() then removes this screen from the task.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                Intent intent = new Intent(DeviceSelectionActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        // メニューのレイアウトをmenuにセット
        getMenuInflater().inflate(R.menu.menu_bluetooth_unbond, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onNewIntent(final Intent intent)
    {
        super.onNewIntent(intent);
        // Any new intent shows the NFC toast here, without checking its action, whereas
        // SettingActivity checks for NDEF discovery first.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
            {
                // Up opens SettingActivity explicitly and finishes, the same path as the back
                // callback.
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                finish();
                return true;
            }

            case R.id.menu_bluetooth_unbond:
            {
                // No dialog is built while the activity is finishing, and a tap while the
                // confirmation dialog is already up is ignored. Both cases still report the item
                // as handled.
                if (isFinishing()) {
                    return true;
                }
                if (this.mRemoveHistoryDialog != null && this.mRemoveHistoryDialog.isShowing()) {
                    return true;
                }
                DialogInterface.OnClickListener removePairingInfoListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        // ペアリング済みデバイスを削除する
                        LocationInfoTransferUtil.stopService(DeviceSelectionActivity.this);
                        // Blanking the target address makes
                        // LocationInfoTransferUtil.isCameraConfigured return false. These first
                        // two writes match clearConfiguredCamera, and BlePairedDevices is cleared
                        // in the same step.
                        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, "");
                        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, "");
                        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.BlePairedDevices, "");

                        // The controller is destroyed and rebuilt only after the preferences have
                        // been blanked.
                        DeviceSelectionActivity.this.mController.destroy();
                        DeviceSelectionActivity.this.mController = new DeviceSelectionController(DeviceSelectionActivity.this);
                        // 成功ダイアログを表示する
                        if (isFinishing()) {
                            return;
                        }
                        if (DeviceSelectionActivity.this.mUnbondDialog != null && DeviceSelectionActivity.this.mUnbondDialog.isShowing()) {
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(DeviceSelectionActivity.this);
                        builder.setTitle(DeviceSelectionActivity.this.getResources().getString(R.string.STRID_delete_done));
                        builder.setMessage(DeviceSelectionActivity.this.getResources().getString(R.string.STRID_location_info_transfer_unpair_cameras));
                        // The dialog cannot be cancelled, so this button is the only way out. It
                        // opens the Bluetooth settings and closes this activity.
                        builder.setPositiveButton(R.string.STRID_conect_fail_button, new BluetoothSettingsClickListener(DeviceSelectionActivity.this));
                        final AlertDialog dialog2 = builder.create();
                        dialog2.setCancelable(false);
                        dialog2.setCanceledOnTouchOutside(false);
                        // Stored so that onStop can dismiss it and a repeated confirmation does
                        // not open a second one.
                        DeviceSelectionActivity.this.mUnbondDialog = dialog2;
                        DeviceSelectionActivity.this.mUnbondDialog.show();
                        // The message view is looked up after show(), once the dialog's views
                        // exist.
                        final TextView message = (TextView)DeviceSelectionActivity.this.mUnbondDialog.findViewById(android.R.id.message);
                        GUIUtil.setLineSpacing(message);
                    }
                };

                // With at least one history entry, the dialog asks for confirmation with Cancel
                // and OK, and OK runs removePairingInfoListener. With none, it only reports that
                // there is no paired camera, and OK just closes it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                PairingHistoryUtil.getDevice();
                // 接続履歴があるかどうか
                if (0 < PairingHistoryUtil.getDevice().size()) {
                    builder.setTitle(getResources().getString(R.string.STRID_blit_remove_pairing_info));
                    builder.setMessage(getResources().getString(R.string.STRID_blit_confirm_to_remove_pairing_info) + "\n" + getResources().getString(R.string.STRID_blit_ask_camera_network_reset_or_initialize));
                    builder.setNegativeButton(R.string.btn_cancel, null);
                    builder.setPositiveButton(R.string.ok, removePairingInfoListener);
                } else {
                    builder.setMessage(getResources().getString(R.string.STRID_no_paired_camera));
                    builder.setPositiveButton(R.string.ok, null);
                }

                final AlertDialog dialog = builder.create();
                // Neither variant can be closed by back or by an outside touch, so only its
                // buttons close it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                mRemoveHistoryDialog = dialog;
                mRemoveHistoryDialog.show();
                final TextView message = (TextView)mRemoveHistoryDialog.findViewById(android.R.id.message);
                GUIUtil.setLineSpacing(message);
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // New instances are made on every start, because onStop destroys the previous ones.
        mController = new DeviceSelectionController(this);
        mDisabledListener = new BluetoothDisabledListener(this);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // onStart always runs before onStop, so both fields are set here. The unbond action only
        // ever replaces mController with another instance, never with null.
        mController.destroy();
        mDisabledListener.destroy();
        if (mUnbondDialog != null) {
            mUnbondDialog.dismiss();
            mUnbondDialog = null;
        }
        // Dialogs are dismissed and set to null so that the isShowing checks do not see a stale
        // dialog after the next start.
        if (mRemoveHistoryDialog == null) {
            return;
        }
        mRemoveHistoryDialog.dismiss();
        mRemoveHistoryDialog = null;
    }
}
