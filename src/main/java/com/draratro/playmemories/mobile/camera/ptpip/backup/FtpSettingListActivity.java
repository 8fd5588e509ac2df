/*
 * Lists the FTP settings stored in Realm, oldest first by createDate, beneath the header row that
 * FtpSettingAdapter adds. The Realm opened in onCreate stays open for the screen's lifetime
 * because the adapter reads from its results. onDestroy tears down the message and camera
 * controllers and then closes it. Tapping a stored setting opens FtpSettingRestoreActivity with
 * that record's id as an intent extra.
 */
package com.draratro.playmemories.mobile.camera.ptpip.backup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.FtpSettingInfoObject;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.text.StringsKt__AppendableKt;

public class FtpSettingListActivity extends AbstractBackupActivity {
    public Realm mRealm;
    public FtpSettingAdapter mAdapter;
    public MessageController mMessageController;
    public CameraController mCameraController;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ftp_setting_list_layout);

        final ClientDb clientDb = ClientDb.getInstance(this);
        this.mMessageController = new MessageController(this, this.mCamera);
        this.mCameraController = new CameraController(this, this.mCamera, this.mMessageController);
        this.mMessageController.onCreate();
        this.mCameraController.onCreate();

        // Kept in a field rather than a try-with-resources block, because closing it would
        // invalidate the results the adapter keeps reading.
        this.mRealm = Realm.getInstance(clientDb.mConfig);
        final RealmResults<FtpSettingInfoObject> results = this.mRealm.where(FtpSettingInfoObject.class).findAll();
        // Realm's single-field sort is ascending, so the oldest setting appears right under the
        // header.
        this.mAdapter = new FtpSettingAdapter(results.sort("createDate"), this);

        final DeviceInfo mDeviceInfo = this.mCamera.mDdXml.mDidXml.mDeviceInfo;
        if (mDeviceInfo.mModelName != null) {
            final TextView connectingCamera = (TextView) this.findViewById(R.id.connecting_camera);
            connectingCamera.setText(mDeviceInfo.mModelName);
        }
        final ListView listView = (ListView) this.findViewById(R.id.listview);
        listView.setAdapter(this.mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Position 0 is the header, whose getItem returns null, so reading its id would
                // throw; it is skipped here.
                if (position > 0) {
                    final FtpSettingListActivity activity = FtpSettingListActivity.this;
                    final Intent intent = new Intent(FtpSettingListActivity.this, FtpSettingRestoreActivity.class);
                    // FtpSettingRestoreActivity is handed the record's id under this key, not the
                    // list position.
                    intent.putExtra("com.draratro.playmemories.mobile.intent.extra.FTP_SETTING_ID", FtpSettingListActivity.this.mAdapter.getItem(position).id);
                    activity.startActivity(intent);
                }
            }
        });

        this.setSupportActionBar((Toolbar) this.findViewById(R.id.tool_bar));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(R.string.STRID_ftpsetbackup_title);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();

        super.onDestroy();

        this.mMessageController.onDestroy();
        this.mCameraController.onDestroy();

        // Closing the Realm invalidates the adapter's results, so this waits until the screen is
        // being destroyed.
        this.mRealm.close();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret = false;
        // Up navigation only finishes the screen; any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            ret = true;
        }
        if (!ret) {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
