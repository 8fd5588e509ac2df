/*
 * Hosts the saved-camera list screen. onCreate installs the toolbar with up navigation and a
 * title, then builds the MyCameraController that the other callbacks hand their work to. Both menu
 * callbacks run updateMenuVisibility, so items are shown or hidden by the controller's state. The
 * select item starts the controller's action mode, home closes the screen, and an NFC NDEF intent
 * that arrives while the screen is open shows a toast.
 */
package com.draratro.playmemories.mobile.settings.mycamera

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents

class MyCameraActivity: CommonActivity() {
    /**
     * Assigned last in onCreate, so the menu and item callbacks can only use it after onCreate.
     */
    lateinit var mController: MyCameraController

    public override fun onCreate(savedInstanceState: Bundle?) {
        val actionBar: ActionBar?

        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.my_camera_list)
        // Cancels any pending LocalContents refresh while this list is open.
        LocalContents.getInstance(this).cancelRefresh()
        val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
        this.setSupportActionBar(toolbar)
        actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.STRID_camera_list)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        mController = MyCameraController(this)
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        AdbLog.trace()
        val inflater: MenuInflater = mController.mActivity.getMenuInflater()
        inflater.inflate(R.menu.menu_helpguide_main, menu)
        mController.updateMenuVisibility(menu)
        return true
    }

    public override fun onNewIntent(intent: Intent?) {
        AdbLog.trace()
        if (intent != null) {
            val action = intent.getAction()
            if (action != null) {
                // Compares against the platform's NDEF_DISCOVERED action string; the toast is told
                // whether CameraManagerUtil reports multi mode.
                if ((action == "android.nfc.action.NDEF_DISCOVERED")) {
                    NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
                }
            }
        }
        super.onNewIntent(intent)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.select -> {
                // Opens the selection mode used to pick cameras for deletion.
                mController.mActionMode.start()
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        AdbLog.trace()
        // Runs again each time the menu is prepared, so item visibility follows the current state
        // after the menu is invalidated.
        mController.updateMenuVisibility(menu)
        return true
    }
}
