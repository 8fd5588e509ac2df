/*
 * Waits while the Bluetooth adapter is off, reporting the Paused status on entry and moving to
 * scanning once the adapter comes back on. Stop requests, the old top screen resuming and, unless
 * the manager should stay alive in the background, all activities going away lead to the inactive
 * state.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

class BluetoothAppPausedState(stateManager: BluetoothAppStateManager) : BluetoothAppState(stateManager) {
    override fun onAllActivitiesGone() {
        trace<BluetoothAppPausedState>()
        if (!stateManager.shouldBeAliveInBackground) {
            stateManager.setNextState(BluetoothAppInactiveState(stateManager))
        }
    }

    override fun onBluetoothAdapterOn() {
        trace<BluetoothAppPausedState>()
        stateManager.setNextState(BluetoothAppScanningState(stateManager))
    }

    override fun onEnter() {
        trace<BluetoothAppPausedState>()
        stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.Paused)
    }

    override fun onFirstActivityStarted() {
        trace<BluetoothAppPausedState>()
        // Stops then starts the service; the state itself stays paused.
        stateManager.stopService()
        stateManager.startService()
    }

    override fun onOldTopResumed() {
        trace<BluetoothAppPausedState>()
        stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun onStopAll() {
        trace<BluetoothAppPausedState>()
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun toString(): String {
        return "BluetoothAppPausedState"
    }
}
