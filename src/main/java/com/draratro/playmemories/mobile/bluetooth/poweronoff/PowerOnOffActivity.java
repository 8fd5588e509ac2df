/*
 * Runs the Bluetooth power on/off screen. On every start it either builds a
 * PowerOnOffDeviceListController and a BluetoothDisabledListener, or asks the system to turn
 * Bluetooth on and finishes that setup in onActivityResult. While the screen is shown, onStart
 * turns the location info transfer setting and service off, and onStop turns them back on if the
 * controller recorded that they were on. Intent extras read in onCreate decide where
 * transitAnotherScreen goes. It is reached from back, home, the Bluetooth-refused dialog and a
 * restriction report.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil$4;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil$5;
import com.draratro.playmemories.mobile.bluetooth.BluetoothDisabledListener;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.multi.MultiActivityStarter;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.MenuRestrictionStatusController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity;
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public class PowerOnOffActivity extends CommonActivity implements MenuRestrictionStatusController.IMenuRestrictionStatusListener {
    /**
     * Shown when the user refuses to enable Bluetooth. onStop dismisses it but keeps the
     * reference, so onActivityResult dismisses and replaces any previous one.
     */
    public AlertDialog mBleNotEnabledDialog;
    /**
     * Rebuilt on each start with Bluetooth on, and after the user enables it. onStop destroys it
     * without clearing the field, so onStop can still read its location flag afterwards.
     */
    public PowerOnOffDeviceListController mController;
    public BluetoothDisabledListener mDisabledListener;
    /**
     * Comes from "extra_is_ptpip_device". It selects the ptpip remote control screen and, with the
     * other flags clear, turns on restriction monitoring.
     */
    public boolean mIsPtpipDevice;
    /**
     * When true, transitAnotherScreen only finishes and ignores every other flag.
     */
    public boolean mIsTransitedFromTop;
    public CommonCheckBoxDialog mLocationOffDialog;
    /**
     * Created only in onCreate and only for a PTP-IP device opened with none of the three
     * transition flags set, so it is often null.
     */
    public MenuRestrictionStatusController mRestrictionStatusController;
    public boolean mShouldTransitContentTransferScreen;
    public boolean mShouldTransitMtpContentTransferScreen;

    /**
     * The null check and clearing make repeat calls do nothing. It is called from the OK button,
     * the dismiss listener and onDestroy, which can all fire for one dialog.
     */
    public final synchronized void dismissLocationDialog() {
        if (this.mLocationOffDialog != null) {
            this.mLocationOffDialog.dismiss();
            this.mLocationOffDialog = null;
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringsKt__AppendableKt.trace$1();
        // Request code 12 matches the enable-Bluetooth request started in onStart. RESULT_OK means
        // the user turned Bluetooth on.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                // Any existing controller and listener are destroyed before the new ones are made,
                // so only one pair is held.
                if (this.mController != null) {
                    this.mController.destroy();
                }
                if (this.mDisabledListener != null) {
                    this.mDisabledListener.destroy();
                }
                // Nothing is rebuilt if the activity is already closing.
                if (!isFinishing()) {
                    this.mController = new PowerOnOffDeviceListController(this);
                    this.mDisabledListener = new BluetoothDisabledListener(this);
                }
                return;
            }
            // Any other result means Bluetooth stayed off. The dialog's button sends the user on
            // through transitAnotherScreen.
            if (!isFinishing()) {
                if (this.mBleNotEnabledDialog != null) {
                    this.mBleNotEnabledDialog.dismiss();
                    this.mBleNotEnabledDialog = null;
                }
                this.mBleNotEnabledDialog = BluetoothAppUtil.createBleNotEnabledDialog(this, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        PowerOnOffActivity.this.transitAnotherScreen();
                    }
                });
                // Shown only if the helper returned a dialog.
                if (this.mBleNotEnabledDialog != null) {
                    this.mBleNotEnabledDialog.show();
                }
            }
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_activity_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.STRID_ble_title1);
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.mIsPtpipDevice = intent.getBooleanExtra("extra_is_ptpip_device", false);
            this.mShouldTransitContentTransferScreen = intent.getBooleanExtra("transit_from_content_transfer_screen", false);
            this.mShouldTransitMtpContentTransferScreen = intent.getBooleanExtra("transit_from_mtp_content_transfer_screen", false);
            // Reads getIntent() again, which is the same intent as above. This flag makes back and
            // home simply finish.
            this.mIsTransitedFromTop = getIntent().getBooleanExtra("FROM_WIFI_ACTIVITY", false);
            new StringBuilder("mShouldTransitContentTransferScreen = ").append(this.mShouldTransitContentTransferScreen);
            StringsKt__AppendableKt.trace$1();
        }
        // Example: a PTP-IP device opened from the MTP transfer screen gets no restriction
        // controller, so onRestrictionStatusChanged never fires for it.
        if (this.mIsPtpipDevice && !this.mShouldTransitContentTransferScreen && !this.mShouldTransitMtpContentTransferScreen && !this.mIsTransitedFromTop) {
            this.mRestrictionStatusController = new MenuRestrictionStatusController(this, CameraManagerUtil.getInstance().getPrimaryCamera(), this);
            this.mRestrictionStatusController.onCreate();
        }
        // Records that this screen has been opened at least once.
        SharedPreferenceReaderWriter.getInstance(this).putBoolean(EnumSharedPreference.Once_Opened_PowerOnOff, true);
        // Back is routed through transitAnotherScreen rather than a plain finish, so it can open
        // the next screen first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                PowerOnOffActivity.this.transitAnotherScreen();
            }
        });
    }

    /**
     * Only the restriction controller and the location dialog are cleaned up here. The controller
     * and listener are handled in onStop.
     */
    public final void onDestroy() {
        super.onDestroy();
        if (this.mRestrictionStatusController != null) {
            this.mRestrictionStatusController.onDestroy();
        }
        dismissLocationDialog();
    }

    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // An NFC tag read while this screen is in front only shows a toast. The toast depends on
        // whether the app is in multi mode.
        if (action != null && action.equals("android.nfc.action.NDEF_DISCOVERED")) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar up arrow behaves like back.
            case android.R.id.home:
                transitAnotherScreen();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void onRestrictionStatusChanged(boolean isRestricted) {
        // A false report is ignored. A true one leaves the screen the same way back does.
        if (isRestricted) {
            transitAnotherScreen();
        }
    }

    public final void onStart() {
        super.onStart();
        // With Bluetooth off, the else path at the end asks the system to enable it.
        if (BluetoothAppUtil.isBleEnabled()) {
            this.mController = new PowerOnOffDeviceListController(this);
            this.mDisabledListener = new BluetoothDisabledListener(this);
            if (!CommonLocationSettingUtil.isGpsEnabled()) {
                // Raised when GPS is off, separately from the check-box dialog below.
                ContextManager.sInstance.showLocationChangedToOffDialog(this, null, 1);
            }
            if (!isFinishing()) {
                // onStart runs on every return to the screen, so a dialog still showing from an
                // earlier start is closed before another is made.
                if (this.mLocationOffDialog != null && this.mLocationOffDialog.isShowing()) {
                    this.mLocationOffDialog.dismiss();
                }
                // The dialog is built only when the first preference check is false and the second
                // is true.
                if (!Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(this), EnumSharedPreference.DoNotShowAgain_BleLocationOffInstruction, "defaultSharedPreference", false)
                        && Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(this), EnumSharedPreference.LocationInfoTransferSetting, "defaultSharedPreference", false)) {
                    final DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            PowerOnOffActivity.this.dismissLocationDialog();
                        }
                    };
                    String title = getString(R.string.STRID_ble_title1);
                    String description = getString(R.string.STRID_ble_power_location_off);
                    String checkBoxDescription = getString(R.string.do_not_show_again);
                    String okString = getString(R.string.ok);
                    // The static flag is reset, so the check box handed to the dialog always
                    // starts unchecked.
                    BluetoothAppUtil.sDoNotShowAgainLocationOffInfoTransferInstruction = false;
                    this.mLocationOffDialog = new CommonCheckBoxDialog(this, title, description, checkBoxDescription, new BluetoothAppUtil$4(), Boolean.valueOf(BluetoothAppUtil.sDoNotShowAgainLocationOffInfoTransferInstruction), okString, new BluetoothAppUtil$5(l), null, null, null);
                    // Clears the field however the dialog closes, so the next onStart and
                    // onDestroy see no dialog.
                    this.mLocationOffDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        public final void onDismiss(DialogInterface dialog) {
                            PowerOnOffActivity.this.dismissLocationDialog();
                        }
                    });
                    this.mLocationOffDialog.show();
                }
            }
            // Location info transfer is paused while this screen is shown and restored in onStop
            if (this.mController != null && LocationInfoTransferUtil.isSettingOn()) {
                // The controller records that the setting was on, so onStop knows to restore it.
                // The preference is then cleared and the service stopped.
                this.mController.mWasLocationInfoTransferSettingEnabled = true;
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferSetting, false);
                LocationInfoTransferUtil.stopService(this.mController.mActivity);
            }
            return;
        }
        // The result comes back to onActivityResult with request code 12.
        startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 12);
    }

    public final void onStop() {
        super.onStop();
        StringsKt__AppendableKt.trace();
        // The controller is destroyed but the field is kept, because its location flag is read
        // further down.
        if (this.mController != null) {
            this.mController.destroy();
        }
        if (this.mDisabledListener != null) {
            this.mDisabledListener.destroy();
        }
        if (this.mBleNotEnabledDialog != null) {
            this.mBleNotEnabledDialog.dismiss();
        }
        // Only runs if onStart turned the setting off. The preference is always set back to true,
        // but the service restarts only when a camera is configured.
        if (this.mController != null && this.mController.mWasLocationInfoTransferSettingEnabled) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferSetting, true);
            if (LocationInfoTransferUtil.isCameraConfigured()) {
                LocationInfoTransferUtil.startService(this.mController.mActivity);
            }
        }
    }

    /**
     * Chooses where to go with a fixed priority: opened from the top screen, then no cameras, then
     * multi mode, then the content transfer flag, then the MTP flag, then the ptpip remote
     * control, then the other remote control. Every path ends in finish.
     */
    public final void transitAnotherScreen() {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace$1();
        if (this.mIsTransitedFromTop) {
            finish();
            return;
        }
        // No camera in the All group means there is nothing to go to, so the screen just closes.
        boolean isNoAvailableCamera = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty();
        boolean isMultiMode = CameraManagerUtil.isMultiMode();
        new StringBuilder("isConnectingCamera = ").append(!isNoAvailableCamera);
        StringsKt__AppendableKt.trace$1();
        new StringBuilder("isMultiMode = ").append(isMultiMode);
        StringsKt__AppendableKt.trace$1();
        new StringBuilder("mShouldTransitContentTransferScreen = ").append(this.mShouldTransitContentTransferScreen);
        StringsKt__AppendableKt.trace$1();
        new StringBuilder("mShouldTransitMtpContentTransferScreen = ").append(this.mShouldTransitMtpContentTransferScreen);
        StringsKt__AppendableKt.trace$1();
        if (isNoAvailableCamera) {
            finish();
            return;
        }
        // Multi mode is checked first. Example: with multi mode on and
        // mShouldTransitContentTransferScreen true, the multi starter runs and CdsListViewActivity
        // is not opened.
        if (isMultiMode) {
            new MultiActivityStarter(this).startActivity();
        } else if (this.mShouldTransitContentTransferScreen) {
            startActivity(new Intent(this, CdsListViewActivity.class));
        } else if (this.mShouldTransitMtpContentTransferScreen) {
            StringsKt__AppendableKt.trace$1();
            Intent intent = new Intent(this, MtpListViewActivity.class);
            String.format("0x%08X", Integer.valueOf(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            StringsKt__AppendableKt.trace$1();
            // FLAG_ACTIVITY_CLEAR_TOP brings an MtpListViewActivity already in the task to the
            // front and removes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            StringsKt__AppendableKt.trace();
            startActivity(intent);
        } else if (this.mIsPtpipDevice) {
            StringsKt__AppendableKt.trace$1();
            // This is the ptpip package's RemoteControlActivity, not the imported class used in
            // the last branch.
            Intent intent2 = new Intent(this, com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity.class);
            // In these three multi modes the liveview aggregator is switched off before the remote
            // control screen opens.
            if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
                CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
            }
            StringsKt__AppendableKt.trace();
            startActivity(intent2);
        } else {
            StringsKt__AppendableKt.trace$1();
            // This is the imported RemoteControlActivity, used when no other flag applies.
            Intent intent = new Intent(this, RemoteControlActivity.class);
            if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
                CameraManagerUtil.getMultiCameraManager().getLiveviewAggregator().setEnable(false);
            }
            StringsKt__AppendableKt.trace();
            startActivity(intent);
        }
        // Reached after every branch above, so this screen never stays below the screen it opened.
        finish();
    }
}
