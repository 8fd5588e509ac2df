/*
 * Defines the base class for every state of the Bluetooth continuous-connection state machine that
 * BluetoothAppStateManager holds as currentState and forwards events to. Subclasses must implement
 * onEnter, onAllActivitiesGone and onOldTopResumed. Every other hook has a default: event hooks
 * only make their StringsKt__AppendableKt call, and request hooks return false. The one exception
 * is onChangeLocationTransferSetting, which writes the setting through the manager and returns
 * true.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback
import com.draratro.playmemories.mobile.btconnection.ManufacturerData
import kotlin.text.StringsKt__AppendableKt

/**
 * Keeps the manager so each state can read and change the shared status and settings and move the
 * machine on through setNextState.
 */
public abstract class BluetoothAppState(public val stateManager: BluetoothAppStateManager) {
    /**
     * Defaults to null; only states that hold camera info return one.
     */
    public open fun getCameraInfoStore(): BluetoothCameraInfoStore? = null
    /**
     * The manager's setNextState sets this to false on the state being left; nothing shown sets it
     * back to true.
     */
    public var isStateAlive: Boolean = true
    public open fun getManufacturerData(): ManufacturerData? = null

    public abstract fun onAllActivitiesGone()
    public open fun onAppStartUpPermissionUpdate() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onAppStartup() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onBluetoothAdapterOff() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onBluetoothAdapterOn() {
        StringsKt__AppendableKt.trace()
    }

    /**
     * Returning false here and in the other request hooks tells the caller that this state did not
     * accept the request.
     */
    public open fun onCancelFetchingWifiInfo(): Boolean {
        StringsKt__AppendableKt.trace()
        return false
    }

    public open fun onChangeAreaAdjustmentSetting(
        enabled: Boolean,
        callback: IBluetoothAutoCorrectionCallback,
    ): Boolean {
        StringsKt__AppendableKt.`trace$1`()
        return false
    }

    /**
     * Accepts the change in every state that does not override it, unlike the time and area
     * correction hooks, which return false.
     */
    public open fun onChangeLocationTransferSetting(
        enabled: Boolean,
        callback: ((EnumBluetoothLocationTransferError) -> Unit)?,
    ): Boolean {
        StringsKt__AppendableKt.`trace$1`()
        // The setter stores the value only when a target camera is registered, but it passes
        // enabled to its listeners either way.
        stateManager.locationTransferDbSetting = enabled
        // Reports None without waiting for any camera exchange, so the caller sees success at
        // once.
        callback?.invoke(EnumBluetoothLocationTransferError.None)
        return true
    }

    public open fun onChangeTimeCorrectionSetting(
        enabled: Boolean,
        callback: IBluetoothAutoCorrectionCallback,
    ): Boolean {
        StringsKt__AppendableKt.`trace$1`()
        return false
    }

    /**
     * Called by setNextState just after this state becomes currentState, so events raised inside
     * it already reach this state.
     */
    public abstract fun onEnter()

    public open fun onFetchWifiInfo(callback: IBluetoothWifiInfoCallback?): Boolean {
        StringsKt__AppendableKt.trace()
        return false
    }

    public open fun onFirstActivityStarted() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onLocationProviderDisabled() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onLocationProviderEnabled() {
        StringsKt__AppendableKt.trace()
    }

    public abstract fun onOldTopResumed()
    public open fun onOldLocationServiceStopped() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onPairingSuccess(targetBleDevice: BluetoothLeDevice) {
        StringsKt__AppendableKt.`trace$1`()
    }

    public open fun onServiceCreate() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onStopAll() {
        StringsKt__AppendableKt.trace()
    }

    public open fun onTriggerBluetoothForNewUi() {
        StringsKt__AppendableKt.trace()
    }

    /**
     * Defaults to false, meaning no power-off was requested.
     */
    public open fun onTurnOffCameraPowerIfNeeded(): Boolean {
        StringsKt__AppendableKt.trace()
        return false
    }
}
