package com.draratro.playmemories.mobile.bluetooth.continuous

import android.annotation.SuppressLint
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.utility.AdbLog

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
}
