/*
 * Shows one saved camera setting record, found by an id from the launching intent, and lets the
 * user rename it, delete it or send its stored file back to the connected camera. A non-empty name
 * is written to the Realm database when restore or back is pressed, and an empty name field is
 * reset to the stored name. Restore asks for confirmation, checks a device property, reads the
 * file bytes kept under the same id and queues a SendObject transaction on the PTP/IP manager with
 * this activity as the callback. onResult then hides the progress view and shows a result dialog
 * that closes the screen.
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
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.CameraSettingFileObject;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectHandle;
import com.draratro.playmemories.mobile.ptpip.base.transaction.SendObject;
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor;
import com.draratro.playmemories.mobile.ptpip.settingfile.SettingFileSetter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.DateFormat;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt__AppendableKt;

/**
 * Registered as the setting file sender's callback during restore, so the send result comes back
 * through onResult.
 */
public class CameraSettingRestoreActivity extends AbstractBackupActivity implements SettingFileSetter.ISettingFileSetterCallback
{
    /**
     * Supplies the Realm configuration for every transaction here and looks up info records by id.
     */
    public ClientDb mClientDb;

    /**
     * The record loaded in onCreate; its id keys both the info record and the file record, and
     * updateDb copies its other fields.
     */
    public CameraSettingInfoObject mCameraSettingInfoObject;

    public EditText mSettingName;

    /**
     * Progress view shown while a setting file is being sent; hidden on the failure path or in
     * onResult.
     */
    public ProcessingController mProcessingController;

    /**
     * Each new dialog overwrites this reference, so it only ever holds the most recently created
     * dialog.
     */
    public AlertDialog mDialog;

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_camera_setting_delete, menu);
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem)
    {
        // The Up arrow goes through the dispatcher so the back callback registered in onCreate
        // runs, saving the name before the screen closes.
        if (menuItem.getItemId() == android.R.id.home)
        {
            final OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            onBackPressedDispatcher.onBackPressed();
            return true;
        }
        else if (menuItem.getItemId() == R.id.delete)
        {
            // Nothing is deleted until the user confirms with OK.
            final Builder builder = new Builder(this);
            builder.setMessage(getString(R.string.STRID_setting_delete_confirm_msg))
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                    final String id = mCameraSettingInfoObject.realmGet$id();
                    try (Realm realm = Realm.getInstance(mClientDb.mConfig))
                    {
                        // Both deletes run in one transaction and are committed together. The null
                        // checks skip a record that is already gone.
                        realm.beginTransaction();
                        final RealmQuery<CameraSettingInfoObject> infoQuery = realm.where(CameraSettingInfoObject.class);
                        infoQuery.equalTo("id", id);
                        final CameraSettingInfoObject info = infoQuery.findFirst();
                        if (info != null)
                        {
                            info.deleteFromRealm();
                        }
                        final RealmQuery<CameraSettingFileObject> fileQuery = realm.where(CameraSettingFileObject.class);
                        fileQuery.equalTo("id", id);
                        final CameraSettingFileObject file = fileQuery.findFirst();
                        if (file != null)
                        {
                            file.deleteFromRealm();
                        }
                        realm.commitTransaction();
                    }
                    // Confirming the completion message closes the screen, since the record it
                    // showed no longer exists.
                    mDialog = createDialog(R.string.STRID_setting_delete_comp_msg, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which)
                        {
                            finish();
                        }
                    });
                    mDialog.show();
                }
            })
            .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                }
            });
            mDialog = builder.create();
            mDialog.setOwnerActivity(this);
            // A touch outside does not dismiss the dialog, so the user has to pick one of its
            // buttons.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_setting_restore_layout);

        mClientDb = ClientDb.getInstance(this);

        // Created before any restore so that show and dismiss can be called on it later.
        mProcessingController = new ProcessingController(this, mCamera);
        mProcessingController.onCreate();

        final Bundle bundle = getIntent().getExtras();
        // Every later read of the on-screen record depends on this id lookup.
        final String id = bundle.getString("com.draratro.playmemories.mobile.intent.extra.CAMERA_SETTING_ID");
        mCameraSettingInfoObject = mClientDb.getCameraSettingInfo(id);

        final MessageController messageController = new MessageController(this, mCamera);
        // The camera controller is given the message controller, and both are set up before the
        // views are filled in.
        final CameraController cameraController = new CameraController(this, mCamera, messageController);
        messageController.onCreate();
        cameraController.onCreate();

        mSettingName = (EditText) findViewById(R.id.setting_name);

        final TextView createDate = (TextView) findViewById(R.id.create_date);
        // Uses the device locale's default date and time style.
        final DateFormat df = DateFormat.getDateTimeInstance();
        createDate.setText(df.format(mCameraSettingInfoObject.realmGet$createDate()));

        final TextView modelName = (TextView) findViewById(R.id.model_name);
        modelName.setText(mCameraSettingInfoObject.realmGet$modelName());
        final TextView firmwareVersion = (TextView) findViewById(R.id.firmware_version);
        firmwareVersion.setText(mCameraSettingInfoObject.realmGet$firmwareVersion());

        final Button restoreSetting = (Button) findViewById(R.id.restore_setting);
        restoreSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // emptyでない場合に限り名前を保存
                if (checkInput())
                {
                    updateDb();
                }
                final Builder builder = new Builder(CameraSettingRestoreActivity.this);
                builder.setMessage(getString(R.string.STRID_camsetbackup_restore_confirm_msg) + "\n" + getString(R.string.STRID_camera_reboot_possibility_msg))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        // If the property is not enabled, the failure dialog is shown at once,
                        // without showing progress or reading the database.
                        if (!isEnable(EnumDevicePropCode.CameraSettingReadOperation)) {
                            mDialog = createDialog(R.string.STRID_restore_failure_msg, null);
                            mDialog.show();
                            return;
                        }

                        // The progress view is dismissed in onResult, or below when nothing is sent.
                        mProcessingController.show();
                        final String id = mCameraSettingInfoObject.realmGet$id();
                        // Stays null when no file record matches the id, which leads to the
                        // failure dialog below.
                        byte[] settingFile = null;
                        try (Realm realm = Realm.getInstance(mClientDb.mConfig))
                        {
                            final RealmQuery<CameraSettingFileObject> query = realm.where(CameraSettingFileObject.class);
                            query.equalTo("id", id);
                            final CameraSettingFileObject file = query.findFirst();
                            if (file != null)
                            {
                                settingFile = file.realmGet$settingFile();
                            }
                        }
                        // Set only once a send is queued. Every other path ends in the failure
                        // dialog.
                        boolean sent = false;
                        if (settingFile != null) {
                            final PtpIpClient ptpIpClient = mPtpIpClient;
                            // The client and the manager must both still be up, and the manager
                            // must report a live connection, before anything is sent.
                            if (!ptpIpClient.mTearDown)
                            {
                                final PtpIpManager ptpIpManager = ptpIpClient.mPtpIpManager;
                                if (!ptpIpManager.mTearDown && ptpIpManager.mIsConnected.get())
                                {
                                    AdbLog.traceCall();
                                    // The new setter uses the manager's transaction executor and
                                    // event receiver.
                                    final SettingFileSetter setter = new SettingFileSetter(ptpIpManager.mTransactionExecutor, ptpIpManager.mEventReceiver);
                                    // 別の送信が進行中でない場合のみ設定ファイルを送信
                                    if (SetsKt.isNull(setter.mSettingFileSetterCallback))
                                    {
                                        AdbLog.trace();
                                        // The handle and callback are set before the transaction
                                        // is queued so the outcome can reach onResult.
                                        setter.mObjectHandle = EnumObjectHandle.CameraSettingFile;
                                        setter.mSettingFileSetterCallback = CameraSettingRestoreActivity.this;
                                        final TransactionExecutor transactionExecutor = setter.mTransactionExecutor;
                                        AdbLog.traceCall();
                                        // Sends the stored bytes in the data-out phase. The setter
                                        // is passed along with the operation.
                                        transactionExecutor.addUniqueOperation(new SendObject(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SendObject, new int[] {-16380}, settingFile, setter));
                                        // The event listener is added only after the transaction
                                        // has been queued.
                                        setter.addEventListener();
                                        sent = true;
                                    }
                                }
                            }
                        }
                        // Hides the progress view shown above, because no result will arrive to
                        // hide it.
                        if (!sent)
                        {
                            mProcessingController.dismiss();
                            mDialog = createDialog(R.string.STRID_restore_failure_msg, null);
                            mDialog.show();
                        }
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                    }
                });

                mDialog = builder.create();
                mDialog.setOwnerActivity(CameraSettingRestoreActivity.this);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            }
        });

        // Shows the stored name. This is the text checkInput and updateDb work on.
        mSettingName.setText(mCameraSettingInfoObject.realmGet$name());

        final Toolbar myToolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.STRID_camera_settings);

        final OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed. It saves a non-empty name and then finishes.
        onBackPressedDispatcher.addCallback(this, new OnBackPressedCallback(true /* enabled by default */)
        {
            @Override
            public void handleOnBackPressed()
            {
                StringsKt__AppendableKt.verbose();
                // emptyでない場合に限り名前を保存
                if (checkInput())
                {
                    updateDb();
                }
                finish();
            }
        });
    }

    /**
     * Any non-empty text counts as valid, including a single space. For empty text the name is
     * read again from the database instead of from the record loaded at start. For example, after
     * "Portrait" is saved and the field is cleared, "Portrait" comes back and false is returned.
     */
    private boolean checkInput()
    {
        if (mSettingName.getText().toString().length() > 0)
        {
            return true;
        }
        // emptyの場合は保存済みの名前に戻す
        final CameraSettingInfoObject obj = mClientDb.getCameraSettingInfo(mCameraSettingInfoObject.realmGet$id());
        mSettingName.setText(obj.realmGet$name());
        return false;
    }

    /**
     * Builds a new object that copies every field except the name from the on-screen record.
     * copyToRealmOrUpdate then replaces the stored record with the same primary key. The in-memory
     * record is not changed, which is why checkInput reads the database.
     */
    private void updateDb()
    {
        final CameraSettingInfoObject obj = new CameraSettingInfoObject();
        obj.realmSet$id(mCameraSettingInfoObject.realmGet$id());
        obj.realmSet$name(mSettingName.getText().toString());
        obj.realmSet$createDate(mCameraSettingInfoObject.realmGet$createDate());
        obj.realmSet$modelName(mCameraSettingInfoObject.realmGet$modelName());
        obj.realmSet$firmwareVersion(mCameraSettingInfoObject.realmGet$firmwareVersion());
        try (Realm realm = Realm.getInstance(mClientDb.mConfig))
        {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(obj);
            realm.commitTransaction();
        }
    }

    @Override
    public final void onDestroy()
    {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
    }

    /**
     * Returns early when the activity is already destroyed, so no dialog is built for a dead
     * window. Other callers get their UI work posted to the UI thread.
     */
    @Override
    public final void onResult(final int resultCode)
    {
        if (isDestroyed()) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mProcessingController.dismiss();

                // Result code 3 shows the completion message and any other code shows the failure
                // message. Either way, pressing the button closes the screen.
                mDialog = createDialog(resultCode == 3 ? R.string.STRID_camftpsetbackup_restore_comp_msg : R.string.STRID_restore_failure_msg, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        finish();
                    }
                });
                mDialog.show();
            }
        });
    }
}
