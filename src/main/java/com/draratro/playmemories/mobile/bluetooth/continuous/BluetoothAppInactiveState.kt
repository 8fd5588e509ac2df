/*
 * Handles the inactive state of the continuous Bluetooth connection. On entry it marks the status
 * Inactive and stops the service, then each event callback decides whether to restart the service
 * and hand over to the scanning, paused or connected state. Most transitions go through
 * moveToNextState, which picks scanning when BLE is enabled and paused otherwise. oldServiceState
 * tracks a pending stop of the old UI's location info service. onOldLocationServiceStopped later
 * either moves on (StoppingForNewUi) or restarts the old service (StoppingToRestart), and always
 * resets the flag to None.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import com.google.android.gms.measurement.internal.zzdq
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferController
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferService
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

public class BluetoothAppInactiveState(stateManager: BluetoothAppStateManager) : BluetoothAppState(stateManager) {
    /**
     * Remembers why the old location service was asked to stop, so the stop callback knows what to
     * do next; None means no stop is pending.
     */
    public var oldServiceState: OldLocationInfoServiceState = OldLocationInfoServiceState.None

    public enum class OldLocationInfoServiceState {
        StoppingToRestart,
        StoppingForNewUi,
        None
    }

    /**
     * The service is started before the next state is queued in both branches: scanning when BLE
     * is on, paused when it is off.
     */
    public fun moveToNextState() {
        when {
            BluetoothAppUtil.isBleEnabled() -> {
                val next = BluetoothAppScanningState(stateManager)
                this.stateManager.startService()
                this.stateManager.setNextState(next)
            }
            else -> {
                val next = BluetoothAppPausedState(stateManager)
                this.stateManager.startService()
                this.stateManager.setNextState(next)
            }
        }
    }

    override fun onAllActivitiesGone() {
        AdbLog.trace()
        // If the app should not stay alive in the background, the state stays inactive when the
        // last activity goes.
        if (this.stateManager.shouldBeAliveInBackground) {
            moveToNextState()
        }
    }

    override fun onAppStartUpPermissionUpdate() {
        AdbLog.trace()
        val state: OldLocationInfoServiceState
        // Only when the stop call reports true is a restart awaited in
        // onOldLocationServiceStopped; otherwise nothing is pending.
        if (this.stateManager.oldUiBluetoothWrapper.stopLocationInfoService()) {
            state = OldLocationInfoServiceState.StoppingToRestart
        } else {
            AdbLog.debug()
            state = OldLocationInfoServiceState.None
        }
        this.oldServiceState = state
    }

    override fun onAppStartup() {
        AdbLog.trace()
        // In the background with keep-alive wanted, only the service is started here, with no
        // state change.
        if (BluetoothAppStateManager.isBackgroundNow() && this.stateManager.shouldBeAliveInBackground) {
            this.stateManager.startService()
        } else if (SharedPreferenceReaderWriter.getInstance(this.stateManager.context)
                .getString(EnumSharedPreference.LastTopScreen, "WiFiActivity") != "HomeActivity") {
            // The old UI is the top screen, so its location info service is started when enabled
            val oldUiBluetoothWrapper = this.stateManager.oldUiBluetoothWrapper
            AdbLog.trace()
            if (LocationInfoTransferUtil.isSettingOn()) {
                LocationInfoTransferUtil.startService(oldUiBluetoothWrapper.context)
            }
        }
    }

    /**
     * Entering this state stops the service, which the other transitions start again before
     * setting the next state.
     */
    override fun onEnter() {
        AdbLog.trace()
        this.stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.Inactive)
        this.stateManager.stopService()
    }

    override fun onFirstActivityStarted() {
        var state = OldLocationInfoServiceState.None
        AdbLog.trace()
        // True while the old location service is scanning or waiting for Bluetooth or location to be enabled
        val isWaiting = synchronized(LocationInfoTransferService::class.java) {
            val controller: LocationInfoTransferController? = LocationInfoTransferService.sService?.mController
            controller != null && (controller.mIsScanning || !controller.mIsBluetoothEnabled
                    || !controller.mIsLocationEnabled)
        }
        // Only a waiting service is stopped for a restart; in every other case the flag ends as
        // None.
        if (isWaiting) {
            if (this.stateManager.oldUiBluetoothWrapper.stopLocationInfoService()) {
                state = OldLocationInfoServiceState.StoppingToRestart
            } else {
                AdbLog.warning()
            }
        }
        this.oldServiceState = state
    }

    override fun onOldLocationServiceStopped() {
        AdbLog.trace()
        val current = this.oldServiceState
        if (current == OldLocationInfoServiceState.StoppingForNewUi) {
            // With no target camera it only logs and stays inactive instead of moving on.
            if (zzdq.getTargetCamera() == null) {
                AdbLog.information()
            } else {
                moveToNextState()
            }
        } else if (current == OldLocationInfoServiceState.StoppingToRestart) {
            this.stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        }
        this.oldServiceState = OldLocationInfoServiceState.None
    }

    override fun onOldTopResumed() {
        AdbLog.trace()
        val current = this.oldServiceState
        // Starts the old service unless a stop is in progress; a pending stop for the new UI is
        // turned into a restart, so the old UI gets its service back once the stop completes.
        if (current == OldLocationInfoServiceState.None) {
            this.stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        } else if (current == OldLocationInfoServiceState.StoppingForNewUi) {
            AdbLog.warning()
            this.oldServiceState = OldLocationInfoServiceState.StoppingToRestart
        }
    }

    override fun onPairingSuccess(device: BluetoothLeDevice) {
        AdbLog.trace()
        // Pairing goes straight to the connected state with this device, skipping scanning.
        val next = BluetoothAppConnectedState(stateManager, device, null)
        this.stateManager.startService()
        this.stateManager.setNextState(next)
    }

    override fun onServiceCreate() {
        AdbLog.trace()
        // The service was created with no reason to run in the background, so it is stopped again.
        if (this.stateManager.shouldBeAliveInBackground) {
            moveToNextState()
        } else {
            AdbLog.information()
            this.stateManager.stopService()
        }
    }

    override fun onTriggerBluetoothForNewUi() {
        val state = OldLocationInfoServiceState.StoppingForNewUi
        AdbLog.trace()
        val current = this.oldServiceState
        // With no stop pending, it tries to stop the old service and waits for its callback; if
        // nothing was stopped, it moves on at once when a target camera exists. A pending restart
        // is overridden so the stop callback hands over to the new UI.
        if (current == OldLocationInfoServiceState.None) {
            if (this.stateManager.oldUiBluetoothWrapper.stopLocationInfoService()) {
                AdbLog.debug()
                this.oldServiceState = state
            } else if (zzdq.getTargetCamera() == null) {
                AdbLog.information()
            } else {
                moveToNextState()
            }
        } else if (current == OldLocationInfoServiceState.StoppingToRestart) {
            AdbLog.warning()
            this.oldServiceState = state
        }
    }

    override fun toString(): String {
        return "BluetoothAppInactiveState"
    }
}
