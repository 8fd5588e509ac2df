/*
 * Represents the step where a camera found by scanning is powered on for the continuous
 * connection. onEnter asks BluetoothLibraryFacade to run the ContinuousConnection command for
 * bleDevice and passes powerOnCallback, whose outcome picks the next state: success leads to
 * BluetoothAppConnectedState, while cancel or failure leads back to BluetoothAppScanningState.
 * wifiInfoCallback holds the single pending Wi-Fi info request: onFetchWifiInfo sets it,
 * onCancelFetchingWifiInfo clears it, and its value at power-on success is handed on. Stop,
 * lifecycle and adapter-off events abort all work on bleDevice before switching to the inactive or
 * paused state.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError
import com.draratro.playmemories.mobile.btconnection.EnumPowerOnOffError
import com.draratro.playmemories.mobile.btconnection.IBluetoothPowerOnCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog
import com.draratro.playmemories.mobile.common.log.AdbAssert

class BluetoothAppConnectingState(
    stateManager: BluetoothAppStateManager,
    val bleDevice: BluetoothLeDevice,
    var wifiInfoCallback: IBluetoothWifiInfoCallback?
) : BluetoothAppState(stateManager) {
    /**
     * Each outcome reads wifiInfoCallback at the moment it fires, so a request registered or
     * cancelled while power-on is running is respected. State changes are guarded by isStateAlive,
     * but the failure report to the Wi-Fi callback is sent without that guard.
     */
    val powerOnCallback = object : IBluetoothPowerOnCallback {
        override fun onCancel() {
            trace<BluetoothAppConnectingState>()
            val wc = wifiInfoCallback
            if (wc != null) {
                // A cancel is reported to the waiting requester as an Unknown Wi-Fi info error,
                // exactly like a power-on failure.
                wc.onGettingWifiInfoFailure(EnumBluetoothWifiInfoError.Unknown)
            }
            if (isStateAlive) {
                stateManager.setNextState(BluetoothAppScanningState(stateManager))
            }
        }

        override fun onPowerOnFailure(inArg: EnumPowerOnOffError) {
            trace<BluetoothAppConnectingState>()
            val wc = wifiInfoCallback
            if (wc != null) {
                wc.onGettingWifiInfoFailure(EnumBluetoothWifiInfoError.Unknown)
            }
            if (isStateAlive) {
                stateManager.setNextState(BluetoothAppScanningState(stateManager))
            }
        }

        override fun onPowerOnSuccess() {
            trace<BluetoothAppConnectingState>()
            if (isStateAlive) {
                // Hands on the pending Wi-Fi request, which is null if none was made.
                stateManager.setNextState(BluetoothAppConnectedState(stateManager, bleDevice, wifiInfoCallback))
            }
        }
    }

    override fun getCameraInfoStore(): BluetoothCameraInfoStore {
        return BluetoothLibraryFacade.SINGLETON_INSTANCE.getCameraInfoStore(bleDevice)
    }

    override fun getManufacturerData() = bleDevice.mManufacturerData

    override fun onAllActivitiesGone() {
        trace<BluetoothAppConnectingState>()
        // When the manager should stay alive in the background, nothing changes and the power-on
        // keeps running.
        if (!stateManager.shouldBeAliveInBackground) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
            stateManager.setNextState(BluetoothAppInactiveState(stateManager))
        }
    }

    override fun onBluetoothAdapterOff() {
        trace<BluetoothAppConnectingState>()
        BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
        stateManager.setNextState(BluetoothAppPausedState(stateManager))
    }

    override fun onCancelFetchingWifiInfo(): Boolean {
        trace<BluetoothAppConnectingState>()
        val wc = wifiInfoCallback

        if (wc == null) {
            AdbAssert.shouldNeverReachHere()
            return false
        }

        wc.onCancel()
        wifiInfoCallback = null
        // All work on the device is aborted only when the advertised manufacturer data says the
        // camera is not on; otherwise the running command is left alone.
        if (!bleDevice.mManufacturerData.mIsCameraOn) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
        }
        return true
    }

    override fun onEnter() {
        trace<BluetoothAppConnectingState>()
        stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.Connecting)
        AdbLog.trace()
        // powerOnCallback reports the outcome later; a false return sends the state straight back
        // to scanning.
        if (!BluetoothLibraryFacade.SINGLETON_INSTANCE.startAfterCompletionOfAnotherDevice(bleDevice, EnumBluetoothCommand.ContinuousConnection, powerOnCallback, false)) {
            warning<BluetoothAppConnectingState>()
            stateManager.setNextState(BluetoothAppScanningState(stateManager))
        }
    }

    override fun onFetchWifiInfo(wifiInfoCallback: IBluetoothWifiInfoCallback?): Boolean {
        trace<BluetoothAppConnectingState>()
        // Only one pending request is allowed: a second one is rejected with false and the first
        // stays. A null argument is accepted and leaves the slot empty.
        if (this.wifiInfoCallback != null) {
            AdbAssert.shouldNeverReachHere()
            return false
        }
        this.wifiInfoCallback = wifiInfoCallback
        return true
    }

    override fun onOldTopResumed() {
        trace<BluetoothAppConnectingState>()
        BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
        stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun onStopAll() {
        trace<BluetoothAppConnectingState>()
        BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun toString(): String {
        // Prints only whether a request is pending, not the callback itself.
        return "BluetoothAppConnectingState" + " device=" + bleDevice.mBluetoothDevice.address + " wifiInfoCallback=" + (wifiInfoCallback != null)
    }
}
