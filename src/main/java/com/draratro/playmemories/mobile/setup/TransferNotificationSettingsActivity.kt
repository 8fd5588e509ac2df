/*
 * Runs the transfer-notification settings screen. onCreate sets up an up-enabled toolbar and
 * builds a TransferNotificationSettingsController. onResume shows a reconnect prompt when the
 * shared continuous connection is Paused; its OK calls connect with no callback. onDestroy
 * dismisses the controller's dialog and removes its status listener. An NDEF NFC intent only shows
 * a toast.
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

class TransferNotificationSettingsActivity : CommonActivity() {
    /**
     * Null until onCreate runs; onResume and onDestroy do nothing while it is null.
     */
    var controller: TransferNotificationSettingsController? = null

    override fun onDestroy() {
        super.onDestroy()
        trace()
        controller?.let { controller ->
            controller.alertDialog?.dismiss()
            // A new bound reference is passed here, so the removal works only if it compares equal
            // to the one that was registered.
            BluetoothContinuousConnectionCenter.removeContinuousConnectionStatusListener(controller::onContinuousConnectionStatusChanged)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trace()
        setContentView(R.layout.transfer_notification_settings_activity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // If there is no action bar, the title and up button are skipped.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setTitle(R.string.STRID_setup_transfer_notification_settings)
            it.setDisplayShowHomeEnabled(true)
        }

        controller = TransferNotificationSettingsController(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        `trace$1`()
        // Up navigation finishes the activity and reports the item as handled.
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
                // The earlier dialog is dismissed before being replaced, so at most one prompt is
                // showing.
                controller.alertDialog?.dismiss()
                controller.alertDialog = AlertDialog.Builder(controller.activity)
                        .setMessage(R.string.STRID_ble_suggest_to_turn_on_bt)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                            BluetoothContinuousConnectionCenter.connect(null, null)
                        }
                        .create()
                controller.alertDialog?.show()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        `trace$1`()
        // Only the action is checked; the NFC payload is not read here.
        if (intent != null
                && intent.action != null
                && intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }
}
