/*
 * Drives the pairing screen through shared state. Scan results feed the adapter until the user
 * presses a camera. Then targetDevice marks the camera being paired, the scan stops, and the
 * progress dialog stays up until pairingCallback reports. Success registers the camera, opens its
 * continuous connection and shows a notice. Failure or cancel clears the target and restarts the
 * scan. A broadcast receiver re-checks the Bluetooth and location notices whenever either setting
 * changes. isDestroyed keeps late callbacks away from views and dialogs, and bindView must run
 * before updateNotice or any adapter call.
 */
package com.draratro.playmemories.mobile.connect.pairing

import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLeHighPowerScanner
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade
import com.draratro.playmemories.mobile.btconnection.EnumBleFunction
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothPairingError
import com.draratro.playmemories.mobile.btconnection.IBluetoothLeScannerCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothPairingCallback
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.common.CommonLocationSettingUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.realm.RegisteredCameraObject
import com.draratro.playmemories.mobile.devicelist.dialog.NfcTouchedBtPowerOnCameraDialogClickListener
import java.util.ArrayList
import java.util.Date

/**
 * Pairing screen logic: scans for cameras, lists them, pairs the one the user picks over BLE,
 * registers it as the target camera and then offers the top screen. The notices show while
 * Bluetooth or location is off. PairingActivity builds one on each start and tears it down on stop.
 */
class PairingDeviceListController(val activity: PairingActivity) {
    /**
     * Once true, the callbacks below skip all dialog, scan and list work. A pairing success still
     * registers and connects the camera before this check.
     */
    var isDestroyed = false
    /**
     * The camera being paired. It is set when a press starts pairing and cleared by the success,
     * failure and cancel callbacks, so a second press during a pairing is ignored.
     */
    var targetDevice: BluetoothLeDevice? = null
    lateinit var bleDisableText: TextView
    lateinit var gpsDisableText: TextView
    lateinit var noticeBluetoothArea: View
    lateinit var notFoundDeviceText: TextView
    lateinit var adapter: PairingDeviceListAdapter
    /**
     * Made with the activity and not cancellable (see init), so only a pairing success, failure or
     * cancel callback takes it down.
     */
    val progressDialog = ProgressDialog(activity)
    val scanUtil = BluetoothLeHighPowerScanner()

    /**
     * Registered in init for Bluetooth state and location provider changes. It ignores the intent
     * and re-reads both settings.
     */
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateNotice()
        }
    }

    private val scanCallback = object : IBluetoothLeScannerCallback {
        override fun onBluetoothDisabled() {
            updateNotice()
        }

        // Each update replaces the whole list shown; updates after teardown are dropped.
        override fun onDeviceListUpdated(deviceList: ArrayList<BluetoothLeDevice>) {
            if (!isDestroyed) {
                adapter.updateList(deviceList)
            }
        }
    }

    private val pairingCallback = object : IBluetoothPairingCallback {
        override fun onPairingStarted() {
            AdbLog.trace()
        }

        override fun onPairingSuccess() {
            AdbLog.trace()
            // With no pairing under way there is nothing to register, so a stray success is
            // ignored.
            val device = targetDevice ?: return
            // Cleared first, so the screen can start another pairing while this one is being
            // stored.
            targetDevice = null
            register(device)
            // The link pairing opened stays as the continuous connection to the new target camera.
            BluetoothContinuousConnectionCenter.connect(device, null)
            // The camera is registered and connected even after teardown; only the dialog needs a
            // live screen.
            if (isDestroyed) {
                return
            }
            progressDialog.dismiss()
            // Not cancellable, so the user must press OK, and the OK listener is given this
            // controller.
            AlertDialog.Builder(activity)
                    .setMessage(R.string.STRID_camera_register_success)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, NfcTouchedBtPowerOnCameraDialogClickListener(1, this@PairingDeviceListController))
                    .show()
        }

        override fun onPairingFailure(error: EnumBluetoothPairingError) {
            AdbLog.trace()
            targetDevice = null
            if (isDestroyed) {
                return
            }
            progressDialog.dismiss()
            AlertDialog.Builder(activity)
                    .setMessage(R.string.STRID_camera_register_fail)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            // The scan was stopped when pairing began, so the device list comes back after a
            // failure.
            scanUtil.startScan(EnumBleFunction.Any, scanCallback)
        }

        override fun onCancel() {
            AdbLog.trace()
            targetDevice = null
            if (isDestroyed) {
                return
            }
            progressDialog.dismiss()
            // A cancel also resumes the stopped scan, but without a message.
            scanUtil.startScan(EnumBleFunction.Any, scanCallback)
        }
    }

    init {
        // Must come first, because updateNotice and the scan callback use the lateinit views and
        // adapter it sets.
        bindView()
        progressDialog.setMessage(activity.getString(R.string.STRID_location_info_transfer_pairing_2))
        progressDialog.setCancelable(false)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Adds location provider changes, so one receiver keeps both notices current.
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        activity.registerReceiver(broadcastReceiver, filter)
        // Sets the notices at once, since the receiver only fires on a later change.
        updateNotice()
        scanUtil.startScan(EnumBleFunction.Any, scanCallback)
    }

    /** Finds the views again after PairingActivity has set its layout. */
    fun bindView() {
        bleDisableText = activity.findViewById(R.id.pairing_ble_disable_text)
        gpsDisableText = activity.findViewById(R.id.pairing_gps_disable_text)
        noticeBluetoothArea = activity.findViewById(R.id.pairing_notice_bluetooth_area)
        notFoundDeviceText = activity.findViewById(R.id.not_found_device_message)
        // On a rebind the old adapter's rows are kept. On the first call, from init, the adapter
        // is not yet set and there is nothing to carry over.
        val oldList = if (::adapter.isInitialized) adapter.bluetoothLeDeviceList else null
        adapter = PairingDeviceListAdapter(activity, this)
        adapter.deviceListView.adapter = adapter
        // A new ArrayList is handed over, so the two adapters don't share one list object.
        oldList?.let { adapter.updateList(ArrayList(it)) }
    }

    /**
     * May be called from the receiver or the scan callback. The settings are read on the calling
     * thread and only the views are set on the UI thread.
     */
    fun updateNotice() {
        val bleEnabled = BluetoothAppUtil.isBleEnabled()
        val gpsEnabled = CommonLocationSettingUtil.isGpsEnabled()
        // E.g. with Bluetooth on and location off, the area shows with only the location line
        // visible.
        val visible = !bleEnabled || !gpsEnabled
        ThreadUtil.runOnUiThread(Runnable {
            noticeBluetoothArea.visibility = if (visible) View.VISIBLE else View.GONE
            bleDisableText.visibility = if (bleEnabled) View.GONE else View.VISIBLE
            gpsDisableText.visibility = if (gpsEnabled) View.GONE else View.VISIBLE
        })
    }

    /**
     * Pairs a camera that offers pairing; for any other state tells the user what the camera needs.
     */
    fun onPairingButtonPressed(state: EnumBleAdvertiseState, device: BluetoothLeDevice) {
        AdbLog.trace()
        // A camera that isn't offering pairing only gets a message. ShouldReleasePairing asks the
        // user to remove the old pairing; any other state asks them to check the camera.
        if (state != EnumBleAdvertiseState.PairingAvailable) {
            AlertDialog.Builder(activity)
                    .setMessage(if (state == EnumBleAdvertiseState.ShouldReleasePairing)
                        R.string.STRID_blit_confirm_to_remove_pairing_info else R.string.STRID_status_pairing_camera_check)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            return
        }
        // One pairing at a time: presses while a target is set do nothing.
        if (targetDevice != null) {
            return
        }
        targetDevice = device
        // Scanning stops for the pairing. Failure and cancel restart it; success does not.
        scanUtil.stopScan()
        progressDialog.show()
        // The outcome arrives in pairingCallback, which clears targetDevice and closes the
        // progress dialog.
        BluetoothLibraryFacade.SINGLETON_INSTANCE.startAfterCompletionOfAnotherDevice(
                device, EnumBluetoothCommand.ContinuousConnection, pairingCallback, false)
    }

    /** Stores the paired camera and makes it the target camera. */
    private fun register(device: BluetoothLeDevice) {
        val camera = RegisteredCameraObject()
        camera.btMacAddress = device.macAddress
        camera.friendlyName = device.name
        camera.modelName = device.mManufacturerData.mModelCode
        camera.firmwareVersion = ""
        camera.wifiUuid = ""
        camera.manufacturerData = device.mPayload.mManufacturerRecord
        camera.transferNotificationSetting = false
        // Marks the time of registration.
        camera.lastUpdateDate = Date()
        RegisteredCameraUtil.cameraDb.addRegisteredCamera(camera)
        // Done after the add, so the new target camera is one already stored.
        RegisteredCameraUtil.changeTargetCamera(device.macAddress)
    }
}
