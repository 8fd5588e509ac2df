/*
 * Backs up the camera's FTP setting file into the local Realm database under a name the user
 * picks. On creation it proposes a name taken from the camera's friendly name and made unique
 * against saved settings, and it shows the model and firmware version. The save menu item is
 * enabled only while the name field is non-empty. Choosing it sends the typed password to the
 * camera through a SettingFileGetter that has this activity as its callback. The result arrives in
 * onSettingFileAcquired or onSettingFileAcquisitionFailed, which post UI work that dismisses the
 * progress dialog and shows a dialog that closes the screen.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.FtpSettingFileObject;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetFtpSettingFilePassword;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.settingfile.SettingFileGetter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.nio.charset.Charset;

import java.util.Calendar;
import java.util.UUID;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public class FtpSettingSaveActivity extends AbstractBackupActivity implements SettingFileGetter.ISettingFileGetterCallback {
    public EditText mPassword;
    public ProcessingController mProcessingController;
    public MenuItem mSaveDone;
    public EditText mSettingName;
    /**
     * Starts as an empty string so the saved record gets a non-null model name even when the
     * device info lacks one.
     */
    public String mModelName = "";
    public String mFirmwareVersion = "";
    /**
     * Its Realm configuration serves both the duplicate-name check in onCreate and the save in
     * onSettingFileAcquired.
     */
    public ClientDb mClientDb;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ftp_setting_save_layout);
        mClientDb = ClientDb.getInstance(this);
        mProcessingController = new ProcessingController(this, mCamera);
        mProcessingController.onCreate();
        MessageController messageController = new MessageController(this, mCamera);
        CameraController cameraController = new CameraController(this, mCamera, messageController);
        messageController.onCreate();
        cameraController.onCreate();
        mSettingName = (EditText)findViewById(R.id.setting_name);
        // Keeps the save item's enabled state in step with the name. mSaveDone is still null if
        // the text changes before the options menu is built, hence the null check.
        mSettingName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSaveDone != null) {
                    if (s.toString().length() > 0) {
                        mSaveDone.setEnabled(true);
                    } else {
                        mSaveDone.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        String friendlyName = mCamera.mDdXml.mFriendlyName;
        if (friendlyName != null) {
            String addTextSet;
            // Try-with-resources closes this Realm instance once the duplicate-name search ends.
            try (Realm realm = Realm.getInstance(mClientDb.mConfig)) {
                RealmQuery<FtpSettingInfoObject> query = realm.where(FtpSettingInfoObject.class);
                query.equalTo("name", friendlyName);
                int nameDuplicateCounter = query.findAll().size();
                addTextSet = friendlyName;
                // append "(n)" until the name is not used by a saved setting
                for (int i = 1; nameDuplicateCounter > 0; i++) {
                    // Example: if "Cam" and "Cam(1)" are already saved, the first pass tries
                    // "Cam(1)" and finds one match, and the second pass tries "Cam(2)", finds none
                    // and stops.
                    addTextSet = String.format("%s(%d)", friendlyName, i);
                    query = realm.where(FtpSettingInfoObject.class);
                    query.equalTo("name", addTextSet);
                    nameDuplicateCounter = query.findAll().size();
                }
            }
            // This fires the text watcher, but the menu usually does not exist yet, so
            // onCreateOptionsMenu sets the initial enabled state.
            mSettingName.setText(addTextSet);
        }
        // Expects the description XML and its device info to be present. Only the two fields
        // inside are null-checked.
        DeviceInfo deviceInfo = mCamera.mDdXml.mDidXml.mDeviceInfo;
        String model = deviceInfo.mModelName;
        if (model != null) {
            ((TextView)findViewById(R.id.model_name)).setText(model);
            mModelName = model;
        }
        String version = deviceInfo.mFirmwareVersion;
        if (version != null) {
            ((TextView)findViewById(R.id.firmware_version)).setText(version);
            mFirmwareVersion = version;
        }
        mPassword = (EditText)findViewById(R.id.password);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.STRID_ftpsetbackup_save_title);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ftp_setting_save_done, menu);
        mSaveDone = menu.findItem(R.id.save_done);
        // Applies the enabled rule here because the text watcher may have run before mSaveDone was
        // assigned.
        if (mSettingName != null) {
            if (mSettingName.getText().toString().length() > 0) {
                mSaveDone.setEnabled(true);
            } else {
                mSaveDone.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.save_done) {
            ((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(mSettingName.getWindowToken(), 2);
            // If the camera does not report the save operation as enabled, a failure dialog with
            // no click listener is shown and the screen stays open.
            if (!isEnable(EnumDevicePropCode.FTPSettingSaveOperation)) {
                createDialog(R.string.STRID_save_failure_msg, null).show();
                return true;
            }
            // The progress dialog stays up until one of the two callbacks dismisses it, including
            // the immediate failure call further down.
            mProcessingController.show();
            PtpIpClient client = mPtpIpClient;
            String password = mPassword.getText().toString();
            // The password is sent only while neither the client nor the manager is torn down and
            // the link is connected. Otherwise no request goes out and the failure is reported
            // here.
            if (!client.mTearDown) {
                PtpIpManager manager = client.mPtpIpManager;
                if (!manager.mTearDown && manager.mIsConnected.get()) {
                    AdbLog.traceCall();
                    SettingFileGetter getter = new SettingFileGetter(manager.mTransactionExecutor);
                    // The fresh getter is set up only if it has no callback yet. Otherwise control
                    // falls through to the failure path.
                    if (SetsKt.isNull(getter.mSettingFileGetterCallback)) {
                        AdbLog.trace();
                        getter.mObjectHandle = EnumObjectHandle.FtpSettingFile;
                        getter.mSettingFileGetterCallback = this;
                        TransactionExecutor executor = getter.mTransactionExecutor;
                        // the password is sent as a null-terminated string
                        byte[] bytes = password.getBytes(Charset.defaultCharset());
                        // Example: "abc" gives 3 bytes in the default charset, so data has 4
                        // bytes, the last being 0. An empty password sends a single 0 byte.
                        byte[] data = new byte[bytes.length + 1];
                        System.arraycopy(bytes, 0, data, 0, bytes.length);
                        data[bytes.length] = 0;
                        // The getter is passed as the operation's handler, and the result comes
                        // back later through this activity's callback methods. Returning true here
                        // leaves the progress dialog showing.
                        executor.addUniqueOperation(new SDIO_SetFtpSettingFilePassword(EnumDataPhaseInfo.DataOutPhase,
                                EnumOperationCode.SDIO_SetFtpSettingFilePassword, new int[]{1}, data, getter));
                        return true;
                    }
                }
            }
            // Reached when the client or manager is torn down, the link is down, or the getter
            // already had a callback. The failure is reported through the same callback path the
            // camera would use.
            onSettingFileAcquisitionFailed();
            return true;
        }
        // Menu items other than home and save are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSettingFileAcquired(final byte[] data) {
        // Ignores a result that arrives after the activity is destroyed, so no views or dialogs
        // are touched on a dead screen.
        if (isDestroyed()) {
            return;
        }
        // The work is posted to the UI thread because it dismisses a dialog, reads the name field
        // and shows another dialog.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                mProcessingController.dismiss();
                FtpSettingInfoObject info = new FtpSettingInfoObject();
                info.name = mSettingName.getText().toString();
                info.modelName = mModelName;
                info.firmwareVersion = mFirmwareVersion;
                try (Realm realm = Realm.getInstance(mClientDb.mConfig)) {
                    // The info record and the file record are written in one transaction and share
                    // one random id, which links the setting's metadata to its bytes.
                    realm.beginTransaction();
                    String id = info.id = UUID.randomUUID().toString();
                    info.createDate = Calendar.getInstance().getTime();
                    FtpSettingFileObject file = new FtpSettingFileObject();
                    file.id = id;
                    file.settingFile = data;
                    realm.copyToRealm(info);
                    realm.copyToRealm(file);
                    realm.commitTransaction();
                }
                // Closing the confirmation dialog finishes the activity, ending the save flow.
                createDialog(R.string.STRID_save_the_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        };
        View.OnTouchListener listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(task);
    }

    @Override
    public final void onSettingFileAcquisitionFailed() {
        // A failure that arrives after destruction is dropped, just as a late success is.
        if (isDestroyed()) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                mProcessingController.dismiss();
                // Unlike the unsupported-operation dialog in onOptionsItemSelected, this failure
                // dialog finishes the activity when it is acknowledged.
                createDialog(R.string.STRID_save_failure_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
            }
        };
        View.OnTouchListener listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnUiThread(task);
    }
}
