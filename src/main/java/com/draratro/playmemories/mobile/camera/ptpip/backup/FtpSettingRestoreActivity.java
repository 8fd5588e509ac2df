/*
 * Shows one stored FTP-setting backup, lets the user rename it, delete it, or restore it to the
 * connected camera over PTP/IP. onCreate loads the record named by the intent extra and wires
 * every handler. Renames are saved on the restore button, on back and on the toolbar home button.
 * Restore reads the stored setting bytes, hands them to a SettingFileSetter and queues a password
 * operation. The result comes back through onResult, which dismisses the processing indicator and
 * shows a final dialog that closes the activity. mDialog always holds the most recently created
 * dialog, whichever handler made it.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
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
import com.draratro.playmemories.mobile.ptpip.settingfile.SettingFileSetter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Arrays;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

public class FtpSettingRestoreActivity extends AbstractBackupActivity implements SettingFileSetter.ISettingFileSetterCallback {
    /**
     * Opened in onCreate and used for every Realm read and write; its mConfig is passed to
     * Realm.getInstance each time.
     */
    public ClientDb mClientDb;
    /**
     * Reassigned by each confirm, failure, delete and result dialog, so it refers only to the
     * latest one shown.
     */
    public AlertDialog mDialog;
    /**
     * Loaded once in onCreate and never reloaded; its id, create date, model and firmware are
     * copied into every rename save.
     */
    public FtpSettingInfoObject mFtpSettingInfoObject;
    /**
     * Read only when the restore is confirmed, after being assigned late in onCreate; clicks
     * cannot reach it before then.
     */
    public EditText mPassword;
    public ProcessingController mProcessingController;
    public EditText mSettingName;

    @Override
    public final void onCreate(Bundle bundle) {
        StringsKt__AppendableKt.trace();
        super.onCreate(bundle);
        setContentView(R.layout.ftp_setting_restore_layout);
        this.mClientDb = ClientDb.getInstance(this);
        // Built before the restore listener so the confirm handler can show it and onResult can
        // dismiss it.
        this.mProcessingController = new ProcessingController(this, this.mCamera);
        this.mProcessingController.onCreate();
        // The activity needs this extra and a stored record for the id, because the header views
        // below read the record directly.
        String id = getIntent().getExtras().getString("com.draratro.playmemories.mobile.intent.extra.FTP_SETTING_ID");
        this.mFtpSettingInfoObject = this.mClientDb.getFtpSettingInfo(id);
        MessageController messageController = new MessageController(this, this.mCamera);
        CameraController cameraController = new CameraController(this, this.mCamera, messageController);
        messageController.onCreate();
        cameraController.onCreate();
        this.mSettingName = (EditText) findViewById(R.id.setting_name);
        ((TextView) findViewById(R.id.create_date)).setText(DateFormat.getDateTimeInstance().format(this.mFtpSettingInfoObject.realmGet$createDate()));
        ((TextView) findViewById(R.id.model_name)).setText(this.mFtpSettingInfoObject.realmGet$modelName());
        ((TextView) findViewById(R.id.firmware_version)).setText(this.mFtpSettingInfoObject.realmGet$firmwareVersion());
        ((Button) findViewById(R.id.restore_setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final FtpSettingRestoreActivity ftpSettingRestoreActivity = FtpSettingRestoreActivity.this;
                // Any non-empty name, even one made only of spaces, is saved before the restore is
                // offered.
                if (ftpSettingRestoreActivity.mSettingName.getText().toString().length() > 0) {
                    // A new unmanaged object with the same id goes to copyToRealmOrUpdate, which
                    // replaces the stored record with the matching primary key; copying the other
                    // fields keeps them as they were, so only the name changes.
                    FtpSettingInfoObject ftpSettingInfoObject = new FtpSettingInfoObject();
                    ftpSettingInfoObject.realmSet$id(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$id());
                    ftpSettingInfoObject.realmSet$name(ftpSettingRestoreActivity.mSettingName.getText().toString());
                    ftpSettingInfoObject.realmSet$createDate(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$createDate());
                    ftpSettingInfoObject.realmSet$modelName(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$modelName());
                    ftpSettingInfoObject.realmSet$firmwareVersion(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$firmwareVersion());
                    // On any failure inside the transaction the Realm is closed, a failed close is
                    // added as a suppressed exception, and the original is rethrown; on success it
                    // is closed after the try.
                    Realm realm = Realm.getInstance(ftpSettingRestoreActivity.mClientDb.mConfig);
                    try {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(ftpSettingInfoObject);
                        realm.commitTransaction();
                    } catch (Throwable e) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable e1) {
                                e.addSuppressed(e1);
                            }
                        }
                        throw e;
                    }
                    realm.close();
                } else {
                    // An empty name is reset to the stored one
                    FtpSettingInfoObject ftpSettingInfo = ftpSettingRestoreActivity.mClientDb.getFtpSettingInfo(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$id());
                    ftpSettingRestoreActivity.mSettingName.setText(ftpSettingInfo.realmGet$name());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ftpSettingRestoreActivity);
                // The confirmation joins the restore message and the possible-reboot warning with
                // a newline.
                builder.setMessage(ftpSettingRestoreActivity.getString(R.string.STRID_ftpsetbackup_restore_msg) + "\n" + ftpSettingRestoreActivity.getString(R.string.STRID_camera_reboot_possibility_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // When isEnable reports this property off, the failure dialog is shown at
                        // once and no indicator is displayed.
                        if (FtpSettingRestoreActivity.this.isEnable(EnumDevicePropCode.FTPSettingReadOperation)) {
                            // The processing indicator is shown before the checks below. Only
                            // onResult dismisses it, so every failure below ends in it.
                            FtpSettingRestoreActivity.this.mProcessingController.show();
                            FtpSettingRestoreActivity activity = FtpSettingRestoreActivity.this;
                            // Stays null when no file row exists for the id, which sends the flow
                            // to onResult(0) below.
                            byte[] backupSetting = null;
                            String id = activity.mFtpSettingInfoObject.realmGet$id();
                            Realm realm = Realm.getInstance(activity.mClientDb.mConfig);
                            try {
                                // The setting bytes live in a separate FtpSettingFileObject row
                                // that shares the info record's id.
                                RealmQuery where = realm.where(FtpSettingFileObject.class);
                                where.equalTo("id", id);
                                FtpSettingFileObject ftpSettingFileObject = (FtpSettingFileObject) where.findFirst();
                                if (ftpSettingFileObject != null) {
                                    backupSetting = ftpSettingFileObject.realmGet$settingFile();
                                }
                            } catch (Throwable e) {
                                if (realm != null) {
                                    try {
                                        realm.close();
                                    } catch (Throwable e1) {
                                        e.addSuppressed(e1);
                                    }
                                }
                                throw e;
                            }
                            realm.close();
                            // All conditions must hold to start a transfer: bytes were found, the
                            // client is not torn down, and the manager is neither torn down nor
                            // disconnected; otherwise control falls to onResult(0).
                            if (backupSetting != null) {
                                PtpIpClient ptpIpClient = activity.mPtpIpClient;
                                String password = activity.mPassword.getText().toString();
                                if (!ptpIpClient.mTearDown) {
                                    PtpIpManager ptpIpManager = ptpIpClient.mPtpIpManager;
                                    if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get()) {
                                        AdbLog.trace$1();
                                        // A new setter per restore, built from the manager's
                                        // transaction executor and event receiver.
                                        SettingFileSetter settingFileSetter = new SettingFileSetter(ptpIpManager.mTransactionExecutor, ptpIpManager.mEventReceiver);
                                        // Only a setter whose callback field passes SetsKt.isNull
                                        // is configured; otherwise the flow falls to onResult(0).
                                        if (SetsKt.isNull(settingFileSetter.mSettingFileSetterCallback)) {
                                            AdbLog.trace();
                                            // Handle, data and callback are set before the
                                            // operation is queued, so the setter has them and
                                            // reports to this activity's onResult.
                                            settingFileSetter.mObjectHandle = EnumObjectHandle.FtpSettingFile;
                                            settingFileSetter.mDataObject = backupSetting;
                                            settingFileSetter.mSettingFileSetterCallback = activity;
                                            TransactionExecutor transactionExecutor = settingFileSetter.mTransactionExecutor;
                                            // The password is sent NUL-terminated
                                            byte[] bytes = password.getBytes(Charset.defaultCharset());
                                            // For example a password of three bytes becomes a
                                            // four-byte array whose last byte is 0; an empty
                                            // password becomes the single byte 0.
                                            byte[] copyOf = Arrays.copyOf(bytes, bytes.length + 1);
                                            copyOf[bytes.length] = 0;
                                            // Only the password operation is queued here; the
                                            // setter is passed to it and keeps the handle and
                                            // setting bytes.
                                            transactionExecutor.addUniqueOperation(new SDIO_SetFtpSettingFilePassword(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SDIO_SetFtpSettingFilePassword, new int[]{1}, copyOf, settingFileSetter));
                                            // Returning here leaves the indicator up until the
                                            // setter calls onResult.
                                            settingFileSetter.addEventListener();
                                            return;
                                        }
                                    }
                                }
                            }
                            // Result 0 is not one of the values onResult maps to a message, so the
                            // generic restore failure is shown.
                            activity.onResult(0);
                            return;
                        }
                        FtpSettingRestoreActivity activity = FtpSettingRestoreActivity.this;
                        // A null listener means this failure dialog does not close the activity.
                        activity.mDialog = activity.createDialog(R.string.STRID_restore_failure_msg, null);
                        activity.mDialog.show();
                    }
                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                ftpSettingRestoreActivity.mDialog = builder.create();
                ftpSettingRestoreActivity.mDialog.setOwnerActivity(ftpSettingRestoreActivity);
                // Touching outside does not dismiss the dialog; only its buttons do.
                ftpSettingRestoreActivity.mDialog.setCanceledOnTouchOutside(false);
                ftpSettingRestoreActivity.mDialog.show();
            }
        });
        // Filled after the listener is attached; the restore handler reads this field only on a
        // click.
        this.mSettingName.setText(this.mFtpSettingInfoObject.realmGet$name());
        this.mPassword = (EditText) findViewById(R.id.password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.STRID_ftpsetbackup_details_title);
        // Back repeats the restore button's rename logic and then finishes; an empty name is reset
        // to the stored one but the activity still closes.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                FtpSettingRestoreActivity ftpSettingRestoreActivity = FtpSettingRestoreActivity.this;
                if (ftpSettingRestoreActivity.mSettingName.getText().toString().length() > 0) {
                    FtpSettingInfoObject ftpSettingInfoObject = new FtpSettingInfoObject();
                    ftpSettingInfoObject.realmSet$id(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$id());
                    ftpSettingInfoObject.realmSet$name(ftpSettingRestoreActivity.mSettingName.getText().toString());
                    ftpSettingInfoObject.realmSet$createDate(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$createDate());
                    ftpSettingInfoObject.realmSet$modelName(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$modelName());
                    ftpSettingInfoObject.realmSet$firmwareVersion(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$firmwareVersion());
                    Realm realm = Realm.getInstance(ftpSettingRestoreActivity.mClientDb.mConfig);
                    try {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(ftpSettingInfoObject);
                        realm.commitTransaction();
                    } catch (Throwable e) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable e1) {
                                e.addSuppressed(e1);
                            }
                        }
                        throw e;
                    }
                    realm.close();
                } else {
                    // Re-reads the record so the field shows the saved name rather than the empty
                    // input.
                    FtpSettingInfoObject ftpSettingInfo = ftpSettingRestoreActivity.mClientDb.getFtpSettingInfo(ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$id());
                    ftpSettingRestoreActivity.mSettingName.setText(ftpSettingInfo.realmGet$name());
                }
                ftpSettingRestoreActivity.finish();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the delete item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_ftp_setting_delete, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Home goes through the back dispatcher so the rename save in the back callback also
            // runs for it.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (menuItem.getItemId() == R.id.delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.STRID_setting_delete_confirm_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    FtpSettingRestoreActivity ftpSettingRestoreActivity = FtpSettingRestoreActivity.this;
                    ClientDb clientDb = ftpSettingRestoreActivity.mClientDb;
                    String id = ftpSettingRestoreActivity.mFtpSettingInfoObject.realmGet$id();
                    // Both the info row and the file row for the id are removed in one
                    // transaction; a row that is absent is skipped, so a partly deleted backup
                    // still completes.
                    Realm realm = Realm.getInstance(clientDb.mConfig);
                    try {
                        realm.beginTransaction();
                        RealmQuery infoQuery = realm.where(FtpSettingInfoObject.class);
                        infoQuery.equalTo("id", id);
                        FtpSettingInfoObject ftpSettingInfoObject = (FtpSettingInfoObject) infoQuery.findFirst();
                        if (ftpSettingInfoObject != null) {
                            ftpSettingInfoObject.deleteFromRealm();
                        }
                        RealmQuery fileQuery = realm.where(FtpSettingFileObject.class);
                        fileQuery.equalTo("id", id);
                        FtpSettingFileObject ftpSettingFileObject = (FtpSettingFileObject) fileQuery.findFirst();
                        if (ftpSettingFileObject != null) {
                            ftpSettingFileObject.deleteFromRealm();
                        }
                        realm.commitTransaction();
                    } catch (Throwable e) {
                        if (realm != null) {
                            try {
                                realm.close();
                            } catch (Throwable e1) {
                                e.addSuppressed(e1);
                            }
                        }
                        throw e;
                    }
                    realm.close();
                    // The completion dialog finishes the activity when its button is pressed,
                    // since the backup no longer exists.
                    ftpSettingRestoreActivity.mDialog = ftpSettingRestoreActivity.createDialog(R.string.STRID_setting_delete_comp_msg, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface doneDialog, int which) {
                            FtpSettingRestoreActivity.this.finish();
                        }
                    });
                    FtpSettingRestoreActivity.this.mDialog.show();
                }
            }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            this.mDialog = builder.create();
            this.mDialog.setOwnerActivity(this);
            this.mDialog.setCanceledOnTouchOutside(false);
            this.mDialog.show();
        }
        // Every path, home and delete included, ends by returning the superclass result.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResult(final int i) {
        // Once the activity is destroyed the result is dropped and no dialog is built.
        if (isDestroyed()) {
            return;
        }
        Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The indicator and dialog work is handed to ThreadUtil.runOnUiThread rather than run in
        // the caller.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Dismisses the indicator shown when the restore was confirmed.
                FtpSettingRestoreActivity.this.mProcessingController.dismiss();
                FtpSettingRestoreActivity ftpSettingRestoreActivity = FtpSettingRestoreActivity.this;
                int messageId = R.string.STRID_restore_failure_msg;
                int result = i;
                // 3 selects the completion message, 5 the restore-fail message, and any other
                // value, 0 included, keeps the generic failure message.
                if (result == 3) {
                    messageId = R.string.STRID_camftpsetbackup_restore_comp_msg;
                } else if (result == 5) {
                    messageId = R.string.STRID_ftpsetbackup_restore_fail_msg;
                }
                // Whatever the result, pressing the dialog's button finishes the activity.
                ftpSettingRestoreActivity.mDialog = ftpSettingRestoreActivity.createDialog(messageId, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        FtpSettingRestoreActivity.this.finish();
                    }
                });
                FtpSettingRestoreActivity.this.mDialog.show();
            }
        });
    }
}
