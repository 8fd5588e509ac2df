/*
 * Runs the camera pairing screen. setUp inflates the layout, sets a toolbar with an up button,
 * wires the Bluetooth and Wi-Fi guide buttons, and dims the Wi-Fi button while a camera Wi-Fi
 * connection exists. onCreate builds the Wi-Fi observer, which setUp reads through
 * updateWifiButton, so it must exist before the first setUp in onStart. Each onStart builds a new
 * PairingDeviceListController, and onStop tears it down: it cancels pending pairing, stops
 * scanning and unregisters its receiver. The observer is removed from the camera manager in
 * onDestroy.
 */
package com.draratro.playmemories.mobile.connect.pairing

import android.content.Intent
import android.content.res.Configuration
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil
import com.draratro.playmemories.mobile.nfc.NfcUtil
import com.draratro.playmemories.mobile.wifi.CameraWifiConnectionObserver

import kotlin.text.StringsKt__AppendableKt

class PairingActivity : CommonActivity(), CameraWifiConnectionObserver.Listener {

    /**
     * Replaced by a fresh instance on every onStart, and it may still be unassigned when onStop
     * runs, hence the isInitialized check there.
     */
    lateinit var deviceListController: PairingDeviceListController
    /**
     * Created once in onCreate with this activity as its listener; updateWifiButton dereferences
     * it, so setUp cannot run earlier.
     */
    lateinit var wifiConnectionObserver: CameraWifiConnectionObserver
    /**
     * Reassigned by every setUp because setContentView discards the previous view tree.
     */
    lateinit var wifiNavigationButton: TextView

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is inflated again before bindView, so the existing controller is bound after
        // the new views are in place.
        setUp()
        val pairingDeviceListController = deviceListController
        pairingDeviceListController.bindView()
        val bleEnabled = BluetoothAppUtil.isBleEnabled()
        val gpsEnabled = CommonLocationSettingUtil.isGpsEnabled()
        StringBuilder("isBleEnable: ").append(bleEnabled).append(", isGpsEnable: ").append(gpsEnabled)
        StringsKt__AppendableKt.`trace$1`()
        // The Bluetooth notice stays hidden only while both Bluetooth and location are on
        if (bleEnabled && gpsEnabled) {
            pairingDeviceListController.bleDisableText.visibility = View.GONE
            pairingDeviceListController.gpsDisableText.visibility = View.GONE
            pairingDeviceListController.noticeBluetoothArea.visibility = View.GONE
            return
        }
        // If either Bluetooth or location is off, only the message for each disabled setting is
        // shown.
        pairingDeviceListController.notFoundDeviceText.visibility = View.GONE
        pairingDeviceListController.noticeBluetoothArea.visibility = View.VISIBLE
        // For example, with Bluetooth on and location off, bleDisableText becomes GONE and
        // gpsDisableText becomes VISIBLE.
        pairingDeviceListController.bleDisableText.visibility = if (bleEnabled) View.GONE else View.VISIBLE
        pairingDeviceListController.gpsDisableText.visibility = if (gpsEnabled) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StringsKt__AppendableKt.trace()
        wifiConnectionObserver = CameraWifiConnectionObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        StringsKt__AppendableKt.trace()
        // Detaching the observer from all camera groups and clearing its listener stops it from
        // calling back into this destroyed activity.
        CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, wifiConnectionObserver)
        wifiConnectionObserver.listener = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        StringsKt__AppendableKt.`trace$1`()
        // A null intent makes the safe call yield null, so no toast is shown; only NDEF discovery
        // triggers it, passing the current multi-mode state.
        if (intent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode())
        }
    }

    override fun onResume() {
        super.onResume()
        StringsKt__AppendableKt.trace()
    }

    override fun onStart() {
        super.onStart()
        StringsKt__AppendableKt.trace()
        setUp()
        // The controller is created after setUp so it is built against the freshly inflated
        // layout.
        deviceListController = PairingDeviceListController(this)
    }

    override fun onStop() {
        super.onStop()
        StringsKt__AppendableKt.trace()
        if (::deviceListController.isInitialized) {
            deviceListController.let {
                StringsKt__AppendableKt.trace()
                // The controller is flagged destroyed before its dialog, scan and receiver are
                // released.
                it.isDestroyed = true
                it.progressDialog.dismiss()
                val bluetoothLeDevice = it.targetDevice
                // Pairing is cancelled only when the controller has a target device; otherwise
                // there is nothing to cancel.
                if (bluetoothLeDevice != null) {
                    BluetoothLibraryFacade.SINGLETON_INSTANCE.cancelPairing(bluetoothLeDevice)
                }
                val pairingDeviceListController = it
                it.scanUtil.stopScan()
                it.scanUtil.destroy()
                pairingDeviceListController.activity.unregisterReceiver(pairingDeviceListController.broadcastReceiver)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The activity is finished first, and super's result is still returned to the framework.
        finish()
        StringsKt__AppendableKt.trace()
        return super.onSupportNavigateUp()
    }

    /**
     * Called from onStart and onConfigurationChanged. Each call replaces the whole content view,
     * so the button reference, click listeners and Wi-Fi button state are all set again. classId 0
     * selects the PairingActivity branch in both listener classes.
     */
    fun setUp() {
        setContentView(R.layout.pairing_activity_layout)
        // Asks the new content view to have the window insets dispatched to it again.
        findViewById<View>(android.R.id.content).requestApplyInsets()
        this.wifiNavigationButton = findViewById(R.id.wifi_navigation_button)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(R.string.STRID_button_regist_camera)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        findViewById<TextView>(R.id.pairing_navigation_button).setOnClickListener(PairingActivityLambda0(0, this))
        wifiNavigationButton.setOnClickListener(PairingActivityLambda1(0, this))
        updateWifiButton()
    }

    override fun onCameraWifiConnectionChanged() {
        StringsKt__AppendableKt.trace()
        updateWifiButton()
    }

    fun updateWifiButton() {
        // The button is enabled only without a camera Wi-Fi connection, and is dimmed to alpha 0.3
        // while disabled.
        val isConnected = wifiConnectionObserver.isWifiConnected()
        wifiNavigationButton.isEnabled = !isConnected
        wifiNavigationButton.alpha = if (isConnected) 0.3f else 1.0f
    }
}
