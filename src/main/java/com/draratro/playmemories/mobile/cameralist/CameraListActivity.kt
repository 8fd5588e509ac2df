/*
 * Opens a Realm through RegisteredCameraUtil, wraps every registered camera in a CameraListAdapter
 * and binds it to the list view. The Realm stays open for the activity's whole life, and onDestroy
 * closes it. The edit menu item flips the adapter's isModeEdit and redraws the rows. While edit
 * mode is on, row taps are ignored.
 */
package com.draratro.playmemories.mobile.cameralist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.guide.connect.SelectModelActivity
import io.realm.Realm

/**
 * Lists the registered cameras. A tap makes that camera the target and closes the screen; the
 * toolbar's edit item shows a delete button on each row. Up closes the screen. "Connect once" opens
 * the model choice (case WIFI_RETRY), where a listed model opens its Wi-Fi connection guide.
 */
class CameraListActivity : CommonActivity() {
    lateinit var realm: Realm
    lateinit var adapter: CameraListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.camera_list_activity)
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.STRID_camera_list)
        }
        // Kept in a field so onDestroy can close it; the adapter's cameras are read through this
        // Realm.
        realm = RegisteredCameraUtil.getRealm()
        adapter = CameraListAdapter(this, RegisteredCameraUtil.getAllRegisteredCameras(realm))
        val listView = findViewById(R.id.camera_list) as ListView
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            val camera = adapter.getItem(position)
            // In edit mode a tap cannot change the target camera. A null item from getItem is
            // skipped as well.
            if (!adapter.isModeEdit && camera != null) {
                AdbLog.trace()
                // The target is chosen by the camera's btMacAddress. Closing at once returns to
                // the screen that opened this one.
                RegisteredCameraUtil.changeTargetCamera(camera.btMacAddress)
                finish()
            }
        }
        findViewById<Button>(R.id.camera_list_connect_once_button).setOnClickListener {
            // An enum put into an Intent travels as a Serializable, under the full extra name used
            // as the key.
            startActivity(Intent(this, SelectModelActivity::class.java)
                .putExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE", SelectModelActivity.EnumCase.WIFI_RETRY))
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The id R.id.select is what onOptionsItemSelected matches. The item shows in the toolbar
        // when there is room, otherwise in the overflow menu.
        menu.add(Menu.NONE, R.id.select, Menu.NONE, R.string.STRID_camera_list_edit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select -> {
                // Toggling lets the same item both enter and leave edit mode; notifyDataSetChanged
                // then redraws every visible row in the new mode.
                adapter.isModeEdit = !adapter.isModeEdit
                adapter.notifyDataSetChanged()
                return true
            }
            // The Up arrow enabled in onCreate.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onDestroy() {
        // Closes the Realm opened in onCreate; the adapter's cameras must not be read after this.
        realm.close()
        super.onDestroy()
    }
}
