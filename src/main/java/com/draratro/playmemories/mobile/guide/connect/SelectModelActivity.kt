/*
 * Shows the camera-model selection screen, with its layout and action bar chosen by a transition
 * case that the launching intent must supply as a serializable extra. onCreate stores that case
 * and then builds a ModelListController with it. onConfigurationChanged reuses the stored case and
 * the same controller, and onDestroy reuses the same controller. Results from the activities this
 * screen starts decide whether it closes, and an accepted result with request code 15 is passed
 * back to the caller. Back, the home/up button and NFC discovery never start anything new here.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil

class SelectModelActivity : CommonActivity() {

    /**
     * Selects the screen variant. HOME_TO_PAIRING and NEW_RETRY get the new-camera layout with a
     * close button and the second title. NEW gets only the first title and no up button. Every
     * other case gets the standard layout, the close button and the first title.
     */
    enum class EnumCase {
        NEW,

        HOME_TO_PAIRING,

        NEW_RETRY,

        BT,

        WIFI,

        WIFI_RETRY
    }

    /**
     * Assigned at the end of onCreate. onConfigurationChanged and onDestroy read it, and reading
     * it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var modelListController: ModelListController

    lateinit var case: EnumCase

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DeviceUtil.trace()
        // When the child reports an unsupported guide pattern, the result is ignored and this
        // screen stays open, even for request codes 16 and 17.
        val isNotSupported = data?.getBooleanExtra("com.draratro.playmemories.mobile.intent.extra.EXTRA_GUIDE_PATTERN_NOT_SUPPORTED", false) ?: false
        if (isNotSupported) {
            return
        }
        // Codes 16 and 17 close the screen whatever the result code is. Code 15 closes it only on
        // RESULT_OK, and forwards that data to the caller. Any other combination leaves the screen
        // open.
        if (requestCode == 16 || requestCode == 17) {
            finish()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 15) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onBackPressed() {
        DeviceUtil.trace()
        // No result is set, so the caller receives RESULT_CANCELED.
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        DeviceUtil.trace()
        // The layout choice must match onCreate's. Setting a new content view replaces all the old
        // views, so the controller has to rebind to the new ones.
        when (case) {
            EnumCase.HOME_TO_PAIRING,
            EnumCase.NEW_RETRY -> {
                setContentView(R.layout.select_model_activity_new_camera_layout)
            }
            else -> {
                setContentView(R.layout.select_model_activity_layout)
            }
        }
        DeviceUtil.trace()
        modelListController.bindView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceUtil.trace()
        var supportActionBar: ActionBar?
        case = intent.getSerializableExtra("com.draratro.playmemories.mobile.intent.extra.TRANSITION_CASE") as EnumCase

        when (case) {
            EnumCase.HOME_TO_PAIRING,
            EnumCase.NEW_RETRY -> {
                setContentView(R.layout.select_model_activity_new_camera_layout)
                supportActionBar = getSupportActionBar()
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                    supportActionBar.setHomeAsUpIndicator(R.drawable.btn_close)
                    supportActionBar.setDisplayShowTitleEnabled(true)
                    supportActionBar.setTitle(R.string.STRID_screen_title_camera_selection_2)
                    supportActionBar.setDisplayShowHomeEnabled(true)
                }
            }
            EnumCase.NEW -> {
                setContentView(R.layout.select_model_activity_layout)
                supportActionBar = getSupportActionBar()
                if (supportActionBar != null) {
                    supportActionBar.setDisplayShowTitleEnabled(true)
                    supportActionBar.setTitle(R.string.STRID_screen_title_camera_selection_1)
                }
            }
            else -> {
                setContentView(R.layout.select_model_activity_layout)
                supportActionBar = getSupportActionBar()
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                    supportActionBar.setHomeAsUpIndicator(R.drawable.btn_close)
                    supportActionBar.setDisplayShowTitleEnabled(true)
                    supportActionBar.setTitle(R.string.STRID_screen_title_camera_selection_1)
                    supportActionBar.setDisplayShowHomeEnabled(true)
                }
            }
        }
        // Constructed only after the content view is in place, and given the same case that chose
        // the layout.
        modelListController = ModelListController(this, case)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceUtil.trace()
        DeviceUtil.trace()
        // Each dialog is nullable, so only the dialogs that were created get dismissed.
        modelListController.howtoModelNameDialog?.dismiss()
        modelListController.emptyModelListDialog?.dismiss()
        modelListController.pairingUpperLimitDialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        DeviceUtil.trace(intent)
        // An NFC tag discovered while this screen is open only produces a toast, which depends on
        // whether the camera manager is in multi mode.
        if (intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NewsBadgeSettingUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The close icon set as the home/up indicator ends the screen the same way Back does.
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
