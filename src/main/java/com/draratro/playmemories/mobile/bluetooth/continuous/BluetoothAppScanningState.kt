/*
 * Searches for the registered target camera with a low-power BLE scan and decides when to move on
 * to connecting. tryStartBluetoothScan creates a BluetoothScanCallback bound to the camera's
 * Bluetooth address. Results are filtered by that address, then checked on the UI thread for
 * pairing and model support, after which foundTargetDevice is updated and manufacturer data
 * listeners hear of changes. A non-null bluetoothScanCallback marks a running scan;
 * stopBluetoothScan clears it, which also makes already posted result blocks drop out. Most exits
 * go through moveToNextState, which cancels the pairing and model notifications and stops the scan
 * before switching.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback
import com.draratro.playmemories.mobile.btconnection.ManufacturerData
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.notification.EnumNotification
import com.draratro.playmemories.mobile.notification.NotificationUtil
import com.draratro.playmemories.mobile.common.ThreadUtil

class BluetoothAppScanningState(stateManager: BluetoothAppStateManager) : BluetoothAppState(stateManager) {
    /**
     * Receives scan results for one target address; every result, single or batched, goes through
     * handleScanResult.
     */
    inner class BluetoothScanCallback(val targetAddress: String) : ScanCallback() {
        fun handleScanResult(result: ScanResult) {
            val address = result.device.address

            // Addresses are compared ignoring case, so a result that differs from the target only
            // in letter case still matches.
            if (!address.equals(targetAddress, ignoreCase = true)) {
                verbose<BluetoothAppScanningState>("onScanResult: not for me($result), returning...")
                return
            }

            val scanRecord = result.scanRecord
            if (scanRecord == null) {
                information<BluetoothAppScanningState>("onScanResult: scanRecord is null for $result, returning...")
                return
            }
            debug<BluetoothAppScanningState>("onScanResult: returned from scan() for $result")
            ThreadUtil.postToUiThread {
                // The block runs later on the UI thread. If stopBluetoothScan cleared the field in
                // the meantime, for example after an earlier result in the same batch moved the
                // state on, this result is ignored.
                if (bluetoothScanCallback == null) {
                    verbose<BluetoothAppScanningState>("Scan has already stopped.")
                    return@postToUiThread
                }

                val bleDevice =
                        BluetoothLeDevice(result.device, scanRecord.bytes, result.rssi)
                // An unpaired target ends the scan with status ConfiguredCameraNotRegistered; no
                // later result is processed until a scan is started again.
                if (!BluetoothLeUtil.isBonded(bleDevice)) {
                    debug<BluetoothAppScanningState>("${result.device} is not paired.")
                    stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.ConfiguredCameraNotRegistered)
                    stopBluetoothScan()

                    // The NotPaired notification is shown only when no foreground context exists;
                    // moveToNextState cancels it on the next transition.
                    if (ContextManager.sInstance.getForegroundContext() == null) {
                        NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.NotPaired)
                    }

                    return@postToUiThread
                }

                // When the manufacturer data reports isUxpSupported, the scan ends the same way as
                // for an unpaired device, but with the NotSupportedModelCode notification.
                if (bleDevice.mManufacturerData.isUxpSupported) {
                    debug<BluetoothAppScanningState>("${result.device} is not supported.")
                    stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.ConfiguredCameraNotRegistered)
                    stopBluetoothScan()

                    if (ContextManager.sInstance.getForegroundContext() == null) {
                        NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.NotSupportedModelCode)
                    }

                    return@postToUiThread
                }

                stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.Connecting)

                val oldBleDevice = foundTargetDevice
                // The device is stored even when the camera is off, so onFetchWifiInfo can later
                // start connecting to it.
                foundTargetDevice = bleDevice
                // true when the manufacturer record is unchanged since the previous scan result
                val manufacturerDataBeUpdated = oldBleDevice?.let {
                    bleDevice.mPayload.mManufacturerRecord.contentEquals(oldBleDevice.mPayload.mManufacturerRecord)
                } ?: false

                // Listeners are notified for the first stored device (no previous one) and
                // whenever the manufacturer record bytes differ from the previous result.
                if (!manufacturerDataBeUpdated) {
                    trace<BluetoothAppScanningState>()
                    stateManager.manufacturerDataListeners.forEach {
                        it.onManufacturerDataUpdated()
                    }
                }

                // Only a camera that advertises itself as on triggers the move to connecting, with
                // no Wi-Fi request attached; otherwise scanning continues and later results are
                // checked again.
                if (bleDevice.mManufacturerData.mIsCameraOn) {
                    moveToNextState(BluetoothAppConnectingState(stateManager, bleDevice, null))
                } else {
                    verbose<BluetoothAppScanningState>("${result.device} is not ready.")
                }
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                handleScanResult(result)
            }
        }

        /**
         * A scan failure is only traced; bluetoothScanCallback is left as it is and no state
         * change follows.
         */
        override fun onScanFailed(errorCode: Int) {
            trace<BluetoothAppScanningState>()
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            handleScanResult(result)
        }
    }

    var bluetoothScanCallback: BluetoothScanCallback? = null
    var foundTargetDevice: BluetoothLeDevice? = null

    override fun getCameraInfoStore(): BluetoothCameraInfoStore? {
        return foundTargetDevice?.let { BluetoothLibraryFacade.SINGLETON_INSTANCE.getCameraInfoStore(it) }
    }

    override fun getManufacturerData(): ManufacturerData? {
        return foundTargetDevice?.mManufacturerData
    }

    /**
     * Both notifications are cancelled and the scan is stopped before handing over to
     * setNextState.
     */
    fun moveToNextState(nextState: BluetoothAppState) {
        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.NotPaired)
        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.NotSupportedModelCode)
        stopBluetoothScan()
        stateManager.setNextState(nextState)
    }

    override fun onAllActivitiesGone() {
        trace<BluetoothAppScanningState>()
        if (!stateManager.shouldBeAliveInBackground) {
            val nextState = BluetoothAppInactiveState(stateManager)
            moveToNextState(nextState)
        }
    }

    /**
     * onServiceCreate in this state calls tryStartBluetoothScan, and stopping the scan first
     * clears the guard that would otherwise make that call skip starting.
     */
    override fun onAppStartUpPermissionUpdate() {
        trace<BluetoothAppScanningState>()
        stopBluetoothScan()
        stateManager.stopService()
        stateManager.startService()
    }

    override fun onBluetoothAdapterOff() {
        trace<BluetoothAppScanningState>()
        val nextState = BluetoothAppPausedState(stateManager)
        moveToNextState(nextState)
    }

    override fun onEnter() {
        trace<BluetoothAppScanningState>()
        stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.SearchingForConfiguredCamera)
        tryStartBluetoothScan()
    }

    /**
     * This needs a device from an earlier scan result, whether or not that camera was on; without
     * one the request is refused with false.
     */
    override fun onFetchWifiInfo(wifiInfoCallback: IBluetoothWifiInfoCallback?): Boolean {
        trace<BluetoothAppScanningState>()
        val bleDevice = foundTargetDevice

        if (bleDevice == null) {
            warning<BluetoothAppScanningState>("foundTargetDevice is null")
            return false
        }

        val nextState = BluetoothAppConnectingState(stateManager, bleDevice, wifiInfoCallback)
        moveToNextState(nextState)
        return true
    }

    override fun onFirstActivityStarted() {
        trace<BluetoothAppScanningState>()
        stopBluetoothScan()
        stateManager.stopService()
        stateManager.startService()
    }

    override fun onOldTopResumed() {
        trace<BluetoothAppScanningState>()
        stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        val nextState = BluetoothAppInactiveState(stateManager)
        moveToNextState(nextState)
    }

    override fun onServiceCreate() {
        trace<BluetoothAppScanningState>()
        tryStartBluetoothScan()
    }

    override fun onStopAll() {
        trace<BluetoothAppScanningState>()
        val nextState = BluetoothAppInactiveState(stateManager)
        moveToNextState(nextState)
    }

    fun stopBluetoothScan() {
        val scanCallback = bluetoothScanCallback
        if (scanCallback == null) {
            debug<BluetoothAppScanningState>("BluetoothLeScanner has already stopped.")
            return
        }
        BluetoothLeUtil.stopLeScan(scanCallback)
        bluetoothScanCallback = null
        debug<BluetoothAppScanningState>("BluetoothLeScanner has stopped.")
    }

    override fun toString(): String {
        return "BluetoothAppScanningState device=${foundTargetDevice?.mBluetoothDevice?.address}"
    }

    /**
     * Without a registered target camera there is nothing to scan for, so the state goes straight
     * to inactive without cancelling notifications.
     */
    fun tryStartBluetoothScan() {
        val targetCamera = RegisteredCameraUtil.getTargetCamera()
        if (targetCamera == null) {
            AdbAssert.shouldNeverReachHere()
            stateManager.setNextState(BluetoothAppInactiveState(stateManager))
            return
        }

        // An existing callback means a scan is already running, so no second scan is started.
        bluetoothScanCallback.let { oldScanCallback ->
            if (oldScanCallback != null) {
                debug<BluetoothAppScanningState>("restartLeScan: already started for ${targetCamera.btMacAddress}.")
                return
            }

            val newScanCallback = BluetoothScanCallback(targetCamera.btMacAddress)
            // The field is set before the scan starts, so results arriving during startup are not
            // dropped by the null check in handleScanResult.
            bluetoothScanCallback = newScanCallback

            BluetoothLeUtil.flushPendingScanResults(newScanCallback)

            try {
                BluetoothLeUtil.startLeScanWithLowPower(newScanCallback)
            } catch (ex: SecurityException) {
                verbose<BluetoothAppScanningState>(ex.toString())
                bluetoothScanCallback = null
            }

            verbose<BluetoothAppScanningState>("restartLeScan with ${targetCamera.btMacAddress}")

        }
    }
}
