/*
 * Saves the connected camera's settings file under a name the user picks. onCreate proposes a name
 * that no stored CameraSettingInfoObject uses yet and shows the model and firmware. The save menu
 * item is enabled only while the name field is non-empty. Pressing save starts a
 * SettingFileGetter, which reports back through onSettingFileAcquired or
 * onSettingFileAcquisitionFailed; both post their work to the UI thread and dismiss the progress
 * indicator that the click showed. On success, an info record and a file record sharing one random
 * id are committed to Realm together, and a dialog then closes the screen.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.CameraSettingFileObject;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectInfo;
import com.draratro.playmemories.mobile.ptpip.settingfile.SettingFileGetter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;

import java.util.Calendar;
import java.util.UUID;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public class CameraSettingSaveActivity extends AbstractBackupActivity implements SettingFileGetter.ISettingFileGetterCallback {
    public ClientDb mClientDb;
    public ProcessingController mProcessingController;
    public EditText mSettingName;
    /**
     * Assigned in onCreateOptionsMenu, so it is null during onCreate and until the menu is built;
     * both places that use it check for that.
     */
    public MenuItem mSaveDone;
    /**
     * Default to empty strings, and those are what get stored when the device info reports no
     * model name or firmware version.
     */
    public String mModelName = "";
    public String mFirmwareVersion = "";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_setting_save_layout);

        this.mClientDb = ClientDb.getInstance(this);
        this.mProcessingController = new ProcessingController(this, this.mCamera);
        this.mProcessingController.onCreate();
        final MessageController messageController = new MessageController(this, this.mCamera);
        final CameraController cameraController = new CameraController(this, this.mCamera, messageController);
        messageController.onCreate();
        cameraController.onCreate();

        this.mSettingName = (EditText) this.findViewById(R.id.setting_name);
        this.mSettingName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // setText in onCreate fires this watcher before the menu exists, which is why
                // onCreateOptionsMenu repeats the same enable check.
                if (CameraSettingSaveActivity.this.mSaveDone != null) {
                    if (s.toString().length() > 0) {
                        CameraSettingSaveActivity.this.mSaveDone.setEnabled(true);
                    } else {
                        CameraSettingSaveActivity.this.mSaveDone.setEnabled(false);
                    }
                }
            }
        });

        final String friendlyName = this.mCamera.mDdXml.mFriendlyName;
        // Without a friendly name, the field starts empty and save stays disabled until the user
        // types.
        if (friendlyName != null) {
            try (Realm realm = Realm.getInstance(this.mClientDb.mConfig)) {
                // Append a number until the name is not used by any saved setting
                String name = friendlyName;
                int i = 1;
                int count = realm.where(CameraSettingInfoObject.class).equalTo("name", name).findAll().size();
                // Example: if "Cam" and "Cam(1)" are both taken, the loop tries "Cam(1)" with i=1,
                // then "Cam(2)" with i=2, finds no match and stops with i at 3.
                while (0 < count) {
                    name = String.format("%s(%d)", friendlyName, i);
                    count = realm.where(CameraSettingInfoObject.class).equalTo("name", name).findAll().size();
                    i += 1;
                }
                this.mSettingName.setText(name);
            }
        }
        final DeviceInfo mDeviceInfo = this.mCamera.mDdXml.mDidXml.mDeviceInfo;
        if (mDeviceInfo.mModelName != null) {
            final TextView modelNameText = (TextView) this.findViewById(R.id.model_name);
            modelNameText.setText(mDeviceInfo.mModelName);
            this.mModelName = mDeviceInfo.mModelName;
        }
        if (mDeviceInfo.mFirmwareVersion != null) {
            final TextView firmwareVersionText = (TextView) this.findViewById(R.id.firmware_version);
            firmwareVersionText.setText(mDeviceInfo.mFirmwareVersion);
            this.mFirmwareVersion = mDeviceInfo.mFirmwareVersion;
        }

        this.setSupportActionBar((Toolbar) this.findViewById(R.id.tool_bar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(R.string.STRID_camsetbackup_save_title);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_camera_setting_save_done, menu);
        this.mSaveDone = menu.findItem(R.id.save_done);
        if (this.mSettingName != null) {
            // Mirrors the watcher, so the item's first state matches any name that onCreate
            // prefilled.
            if (this.mSettingName.getText().toString().length() > 0) {
                this.mSaveDone.setEnabled(true);
            } else {
                this.mSaveDone.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret = false;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            ret = true;
        } else {
            if (item.getItemId() == R.id.save_done) {
                ret = true;
                final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first so it does not cover the progress indicator or the
                // dialogs that follow.
                imm.hideSoftInputFromWindow(this.mSettingName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // When the camera does not allow the save operation, the failure dialog is shown
                // without the finishing listener that the callbacks use.
                if (!this.isEnable(EnumDevicePropCode.CameraSettingSaveOperation)) {
                    this.createDialog(R.string.STRID_save_failure_msg, null).show();
                } else {
                    // Every path below either queues the request or calls the failure callback,
                    // and both callbacks dismiss this indicator.
                    this.mProcessingController.show();
                    final PtpIpClient ptpIpClient = this.mPtpIpClient;
                    // A torn-down client or manager, a lost connection, or a getter that already
                    // has a callback all fall through to the failure callback below.
                    if (!ptpIpClient.mTearDown) {
                        final PtpIpManager ptpIpManager = ptpIpClient.mPtpIpManager;
                        if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                            AdbLog.traceOperation();
                            final SettingFileGetter settingFileGetter = new SettingFileGetter(ptpIpManager.mTransactionExecutor);
                            if (SetsKt.isNull(settingFileGetter.mSettingFileGetterCallback)) {
                                AdbLog.trace();
                                settingFileGetter.mObjectHandle = EnumObjectHandle.CameraSettingFile;
                                settingFileGetter.mSettingFileGetterCallback = this;
                                // Request the object info of the camera setting file
                                settingFileGetter.mTransactionExecutor.addUniqueOperation(GetObjectInfo.create(-16380, settingFileGetter));
                                // Returns early because the outcome arrives later through the
                                // callback interface, not as this method's result.
                                return ret;
                            }
                        }
                    }
                    this.onSettingFileAcquisitionFailed();
                }
            }
        }
        if (!ret) {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public final void onSettingFileAcquired(final byte[] data) {
        // The transfer can finish after the screen is gone; in that case nothing is saved or
        // shown.
        if (this.isDestroyed()) {
            return;
        }
        // Posted to the UI thread because the work reads the EditText and shows a dialog.
        ThreadUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CameraSettingSaveActivity.this.mProcessingController.dismiss();

                final CameraSettingInfoObject info = new CameraSettingInfoObject();
                // The name is read when the file arrives, not when save was pressed.
                info.name = CameraSettingSaveActivity.this.mSettingName.getText().toString();
                info.modelName = CameraSettingSaveActivity.this.mModelName;
                info.firmwareVersion = CameraSettingSaveActivity.this.mFirmwareVersion;

                final ClientDb clientDb = CameraSettingSaveActivity.this.mClientDb;

                try (Realm realm = Realm.getInstance(clientDb.mConfig)) {
                    realm.beginTransaction();
                    // The info and file objects get the same UUID as id, which links the metadata
                    // row to the raw file bytes. copyToRealm stores both, and they are committed
                    // in one transaction.
                    final String settingId = UUID.randomUUID().toString();
                    info.id = settingId;
                    info.createDate = Calendar.getInstance().getTime();
                    final CameraSettingFileObject file = new CameraSettingFileObject();
                    file.id = settingId;
                    file.settingFile = data;
                    realm.copyToRealm(info);
                    realm.copyToRealm(file);
                    realm.commitTransaction();
                }
                // The confirmation appears only after the commit, and tapping it closes the
                // screen.
                CameraSettingSaveActivity.this.createDialog(R.string.STRID_save_the_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        CameraSettingSaveActivity.this.finish();
                    }
                }).show();
            }
        });
    }

    @Override
    public final void onSettingFileAcquisitionFailed() {
        // Uses the same destroyed-screen guard and UI-thread posting as the success path. Here the
        // dialog reports failure and finishes the screen when tapped.
        if (this.isDestroyed()) {
            return;
        }

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CameraSettingSaveActivity.this.mProcessingController.dismiss();
                CameraSettingSaveActivity.this.createDialog(R.string.STRID_save_failure_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        CameraSettingSaveActivity.this.finish();
                    }
                }).show();
            }
        });
    }
}
