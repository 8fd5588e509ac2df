package com.draratro.playmemories.mobile.bluetooth.continuous

import android.annotation.SuppressLint
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback
import com.draratro.playmemories.mobile.common.log.AdbLog

//
// BluetoothContinuousConnectionService と Activity クラスが
// やりとりをするための操作クラスです。
// 外部から BluetoothContinuousConnectionService を直接参照することはありません。
//
object BluetoothContinuousConnectionCenter {
    /**
     * Must be assigned before any method here runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var stateManager: BluetoothAppStateManager

    fun addContinuousConnectionStatusListener(listener: (newStatus: EnumBluetoothContinuousConnectionStatus) -> Unit) {
        AdbLog.trace(listener.hashCode())
        stateManager.continuousConnectionStatusListeners.add(listener)
    }

    fun removeContinuousConnectionStatusListener(listener: (newStatus: EnumBluetoothContinuousConnectionStatus) -> Unit) {
        AdbLog.trace(listener.hashCode())
        // Removal matches by equality, so pass the same lambda instance that was added; an
        // equivalent new lambda stays registered.
        stateManager.continuousConnectionStatusListeners.remove(listener)
    }

    fun getCameraInfoStore(): BluetoothCameraInfoStore? {
        AdbLog.trace()
        return stateManager.currentState.getCameraInfoStore()
    }

    fun getContinuousConnectionStatus(): EnumBluetoothContinuousConnectionStatus {
        return stateManager.continuousConnectionStatus
    }

    /**
     * Starts the continuous connection: with a device just paired, to that camera; otherwise to the
     * target camera, turning Bluetooth on first when it is off. The callback runs afterwards.
     */
    @Suppress("DEPRECATION")
    fun connect(device: BluetoothLeDevice?, callback: Runnable?) {
        AdbLog.trace()
        val adapter = BluetoothLeUtil.getAdapter()
        if (adapter != null && !adapter.isEnabled) {
            adapter.enable()
        }
        if (device != null) {
            stateManager.currentState.onPairingSuccess(device)
        } else {
            stateManager.currentState.onTriggerBluetoothForNewUi()
        }
        callback?.run()
    }

    fun getCameraInfoDelegate(): BluetoothCameraInfoDelegate {
        return stateManager.cameraInfoDelegate
    }

    /** The listener hears each change of the stored location transfer setting. */
    fun observeLocationTransferSetting(listener: (Boolean) -> Unit) {
        stateManager.locationTransferDbSettingListeners.add(listener)
    }

    /** Turns location transfer on or off through the current state, which reports to the callback. */
    fun setLocationInfoTransferEnabled(enabled: Boolean, callback: (EnumBluetoothLocationTransferError) -> Unit): Boolean {
        AdbLog.trace()
        return stateManager.currentState.onChangeLocationTransferSetting(enabled, callback)
    }

    /** Asks the connected camera to correct its clock from the phone, or to stop; false if not connected. */
    fun changeTimeCorrectionSetting(enabled: Boolean, callback: IBluetoothAutoCorrectionCallback): Boolean {
        AdbLog.trace()
        return stateManager.currentState.onChangeTimeCorrectionSetting(enabled, callback)
    }

    /** Asks the connected camera to follow the phone's time zone, or to stop; false if not connected. */
    fun changeAreaAdjustmentSetting(enabled: Boolean, callback: IBluetoothAutoCorrectionCallback): Boolean {
        AdbLog.trace()
        return stateManager.currentState.onChangeAreaAdjustmentSetting(enabled, callback)
    }
}
