/*
 * Lists the saved camera settings for the connected camera. onCreate starts the message and camera
 * controllers, opens Realm with ClientDb's configuration, binds the adapter to all setting records
 * sorted by creation date, and shows the camera's model name. Tapping a record row opens the
 * restore screen with that record's id. onDestroy stops both controllers and closes Realm, whose
 * results back the adapter.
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
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.CameraSettingInfoObject;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.Realm;

import kotlin.text.StringsKt__AppendableKt;

public class CameraSettingListActivity extends AbstractBackupActivity {
    public CameraSettingAdapter mAdapter;
    public CameraController mCameraController;
    public MessageController mMessageController;
    public Realm mRealm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        // super.onCreate sets up the PtpIpClient and the restriction controller before this screen
        // uses the camera.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_setting_list_layout);
        LocalContents.getInstance(this).cancelRefresh();
        ClientDb instance = ClientDb.getInstance(this);
        BaseCamera baseCamera = this.mCamera;
        this.mMessageController = new MessageController(this, baseCamera);
        this.mCameraController = new CameraController(this, baseCamera, this.mMessageController);
        this.mMessageController.onCreate();
        this.mCameraController.onCreate();
        // Kept open in a field because the adapter's live results depend on it; it is closed in
        // onDestroy.
        this.mRealm = Realm.getInstance(instance.mConfig);
        // Realm's sort on one field is ascending, so the oldest saved setting appears first, just
        // below the header.
        this.mAdapter = new CameraSettingAdapter(this.mRealm.where(CameraSettingInfoObject.class).findAll().sort("createDate"), this);
        DeviceInfo deviceInfo = baseCamera.mDdXml.mDidXml.mDeviceInfo;
        // With a null model name the label keeps the text from its layout.
        if (deviceInfo.mModelName != null) {
            ((TextView) findViewById(R.id.connecting_camera)).setText(deviceInfo.mModelName);
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(this.mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the save button row
                if (position > 0) {
                    Class cls = CameraSettingRestoreActivity.class;
                    CameraSettingListActivity cameraSettingListActivity = CameraSettingListActivity.this;
                    Intent intent = new Intent(CameraSettingListActivity.this, cls);
                    // getItem applies the header offset, so position 1 passes the id of the first
                    // record in sorted order.
                    intent.putExtra("com.draratro.playmemories.mobile.intent.extra.CAMERA_SETTING_ID", cameraSettingListActivity.mAdapter.getItem(position).realmGet$id());
                    cameraSettingListActivity.startActivity(intent);
                }
            }
        });
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        // The up arrow is handled in onOptionsItemSelected, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.STRID_camsetbackup_setting_menu);
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        this.mMessageController.onDestroy();
        this.mCameraController.onDestroy();
        // Realm is closed after the controllers are stopped, once the list no longer needs its
        // results.
        this.mRealm.close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity and returns to whatever screen opened it, not a declared
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
