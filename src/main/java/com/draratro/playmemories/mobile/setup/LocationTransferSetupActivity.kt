/*
 * Runs the location-info transfer setup screen. onCreate sets up an up-enabled toolbar and builds
 * a LocationTransferSetupController, which holds the screen's dialogs and callbacks. onResume
 * checks the shared BluetoothContinuousConnectionCenter: if the continuous connection is Paused it
 * asks the user to reconnect and then enables transfer; if the location provider is off it shows
 * the controller's provider-off dialog. onDestroy dismisses the controller's dialogs and
 * unregisters its callbacks from the center. An NDEF NFC intent delivered to the running activity
 * only shows a toast.
 */
package com.draratro.playmemories.mobile.setup

import android.content.DialogInterface
import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.bluetooth.continuous.EnumBluetoothContinuousConnectionStatus
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.nfc.NfcUtil
import kotlin.text.StringsKt__AppendableKt.trace
import kotlin.text.StringsKt__AppendableKt.`trace$1`

class LocationTransferSetupActivity : CommonActivity() {
    /**
     * Null until onCreate assigns it; the later lifecycle methods go through controller?.let, so
     * they do nothing while it is null.
     */
    var controller: LocationTransferSetupController? = null

    override fun onDestroy() {
        super.onDestroy()
        trace()
        controller?.let { controller ->
            controller.changingSettingProgressDialog?.dismiss()
            controller.alertDialog?.dismiss()
            // Remove listeners.
            `trace$1`()
            // Each removal builds a new bound reference to a controller method, so it takes effect
            // only if that reference compares equal to the one that was registered.
            BluetoothContinuousConnectionCenter.stateManager.locationTransferDbSettingListeners.remove(controller::onDbLocationSettingChanged)
            BluetoothContinuousConnectionCenter.removeContinuousConnectionStatusListener(controller::onContinuousConnectionStatusChanged)
            `trace$1`()
            // This listener is removed by the controller's stored object rather than by a method
            // reference.
            BluetoothContinuousConnectionCenter.stateManager.cameraInfoDelegate.cameraLocationInfoListeners.remove(controller.autoAdjustInfoListener)
            `trace$1`()
            BluetoothContinuousConnectionCenter.stateManager.locationProviderAbilityListeners.remove(controller::onLocationProviderSettingChanged)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        `trace$1`()
        // The action is only compared with ACTION_NDEF_DISCOVERED; the intent's NFC payload is not
        // read here.
        if (intent != null
                && intent.action != null
                && intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trace()

        setContentView(R.layout.location_transfer_setup_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // supportActionBar can be null, and then the title and up button are skipped.
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.STRID_location_info_transfer)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        controller = LocationTransferSetupController(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        `trace$1`()
        // The toolbar's home (up) item closes the activity, and true marks the click as handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trace()

        controller?.let { controller ->
            if (BluetoothContinuousConnectionCenter.getContinuousConnectionStatus() == EnumBluetoothContinuousConnectionStatus.Paused) {
                // The old dialog is dismissed before the field is replaced, so repeated resumes
                // leave at most one prompt showing.
                controller.alertDialog?.dismiss()
                controller.alertDialog = AlertDialog.Builder(controller.activity)
                        .setMessage(R.string.STRID_ble_suggest_to_turn_on_bt)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                            val callback = Runnable {
                                // The provider check runs inside the connect callback, so it uses
                                // the state at that moment, not the state when the prompt was
                                // shown.
                                if (BluetoothContinuousConnectionCenter.stateManager.isLocationProviderEnabled) {
                                    BluetoothContinuousConnectionCenter.setLocationInfoTransferEnabled(true, controller::onModeStart)
                                } else {
                                    controller.showLocationProviderOffDialog()
                                }
                            }
                            BluetoothContinuousConnectionCenter.connect(null, callback)
                            Unit
                        }
                        .create()
                controller.alertDialog?.show()
            } else if (!BluetoothContinuousConnectionCenter.stateManager.isLocationProviderEnabled) {
                controller.showLocationProviderOffDialog()
            }
        }
    }
}
