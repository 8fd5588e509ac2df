/*
 * Runs while a registered camera is connected over BLE. onEnter can start a Wi-Fi info fetch and
 * location sending, copies known device info and the device name onto the target registered
 * camera, registers listeners on the device's camera info store and attaches a disconnection
 * handler. Lifecycle events tear this down through abortBluetoothLibrary and move to the inactive
 * or paused state. A real disconnection moves to scanning instead. UI requests are passed to the
 * library facade for this one device, and location transfer results come back through
 * LocationTransferAppCallback, which keeps stateManager.locationTransferDbSetting up to date.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

import com.draratro.playmemories.mobile.analytics.app.TrackerUtility
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfo
import com.draratro.playmemories.mobile.btconnection.BluetoothCameraInfoStore
import com.draratro.playmemories.mobile.btconnection.BluetoothLeDevice
import com.draratro.playmemories.mobile.btconnection.BluetoothLibraryFacade
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothWifiInfoError
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraInfoListener
import com.draratro.playmemories.mobile.btconnection.IBluetoothLocationTransferCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothWifiInfoCallback
import com.draratro.playmemories.mobile.btconnection.ManufacturerData
import com.draratro.playmemories.mobile.btconnection.internal.EnumBluetoothCommand
import com.draratro.playmemories.mobile.btconnection.internal.state.IdleState
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.permission.PermissionUtil
import com.draratro.playmemories.mobile.notification.EnumNotification
import com.draratro.playmemories.mobile.notification.NotificationUtil

/**
 * A non-null wifiInfoCallback makes onEnter start GetWifiInfo, and it changes how
 * onCancelFetchingWifiInfo behaves when the camera is off.
 */
class BluetoothAppConnectedState(
    stateManager: BluetoothAppStateManager,
    private val bleDevice: BluetoothLeDevice,
    private val wifiInfoCallback: IBluetoothWifiInfoCallback?
) : BluetoothAppState(stateManager) {

    /**
     * Listener registered on this device's camera info store in onEnter. Only push transfer and
     * device info updates change app state; the other updates are ignored.
     */
    private val cameraInfoListener = object : IBluetoothCameraInfoListener {
        override fun onPushTransferNotificationUpdated(shouldNotify: Boolean) {
            // Notifies only while the app is in the background and the target camera opted in.
            // With no target camera the safe call gives null, which is not true, so nothing is
            // shown or cancelled.
            if (!stateManager.isInForeground && RegisteredCameraUtil.getTargetCamera()?.transferNotificationSetting == true) {
                if (shouldNotify) {
                    NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.PushTransfer)
                } else {
                    NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.PushTransfer)
                }
            }
        }

        override fun onRemoteControlAvailabilityUpdated(isEnabled: Boolean) {
            // nothing to do
        }

        override fun onImageTransferAvailabilityUpdated(isEnabled: Boolean) {
            // nothing to do
        }

        override fun onWifiStatusUpdated(status: BluetoothCameraInfo.WifiStatus) {
            // nothing to do
        }

        // Also called directly from onEnter with the device info that is already cached, so the
        // registered camera is current before any update arrives.
        override fun onDeviceInfoUpdated(deviceInfo: BluetoothCameraInfo.Device) {
            AdbLog.trace()
            RegisteredCameraUtil.getTargetCamera()?.let {
                it.firmwareVersion = deviceInfo.mFirmwareVersion
                it.modelName = deviceInfo.mModelName
                RegisteredCameraUtil.updateRegisteredCamera(it)
            }
        }
    }
    /**
     * Attached in onEnter as the main-thread disconnection handler. It undoes the three listener
     * registrations made in onEnter and returns to scanning, and unlike abortBluetoothLibrary it
     * does not abort commands.
     */
    private val gattCompletionHandler: Runnable = Runnable {
        AdbLog.trace()
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        val info = facade.getCameraInfoStore(bleDevice)
        info.removeCameraInfoListener(cameraInfoListener)
        info.removeCameraInfoListener(stateManager.cameraInfoDelegate)
        info.removeLocationInfoListener(stateManager.cameraInfoDelegate)

        stateManager.setNextState(BluetoothAppScanningState(stateManager))
    }


    /**
     * Undoes the listener registrations from onEnter and detaches gattCompletionHandler before
     * aborting. After this, a disconnection of this device no longer runs that handler, so the
     * next state chosen by the caller is not replaced by scanning.
     */
    fun abortBluetoothLibrary() {
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        val info = facade.getCameraInfoStore(bleDevice)
        info.removeCameraInfoListener(cameraInfoListener)
        info.removeCameraInfoListener(stateManager.cameraInfoDelegate)
        info.removeLocationInfoListener(stateManager.cameraInfoDelegate)

        facade.removeDisconnectionHandler(bleDevice, gattCompletionHandler)
        facade.abortAll(bleDevice)
    }

    override fun getCameraInfoStore(): BluetoothCameraInfoStore {
        return BluetoothLibraryFacade.SINGLETON_INSTANCE.getCameraInfoStore(bleDevice)
    }

    override fun getManufacturerData(): ManufacturerData {
        return bleDevice.mManufacturerData
    }

    /**
     * When the manager wants the connection kept alive in the background, this state stays as it
     * is.
     */
    override fun onAllActivitiesGone() {
        AdbLog.trace()
        if (!stateManager.shouldBeAliveInBackground) {
            abortBluetoothLibrary()
            stateManager.setNextState(BluetoothAppInactiveState(stateManager))
        }
    }

    /**
     * Retries location sending after startup permissions change, but only if the stored setting
     * and the location provider are both on.
     */
    override fun onAppStartUpPermissionUpdate() {
        AdbLog.trace()
        if (stateManager.locationTransferDbSetting && stateManager.isLocationProviderEnabled) {
            tryLocationTransfer(LocationTransferAppCallback(null), "onAppStartUpPermissionUpdate")
        }
    }

    override fun onBluetoothAdapterOff() {
        AdbLog.trace()
        abortBluetoothLibrary()
        stateManager.setNextState(BluetoothAppPausedState(stateManager))
    }

    /**
     * If the camera reports it is on, only GetWifiInfo is cancelled. If it is off and this state
     * was built with a Wi-Fi callback, every command on the device is aborted. With the camera off
     * and no callback, nothing is done. Either way the result is true.
     */
    override fun onCancelFetchingWifiInfo(): Boolean {
        AdbLog.trace()
        if (bleDevice.mManufacturerData.mIsCameraOn) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.cancel(bleDevice, EnumBluetoothCommand.GetWifiInfo)
        } else if (wifiInfoCallback != null) {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.abortAll(bleDevice)
        }
        return true
    }

    override fun onChangeAreaAdjustmentSetting(areaAdjustment: Boolean, callback: IBluetoothAutoCorrectionCallback): Boolean {
        AdbLog.trace()
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        return facade.startAfterCompletionOfAnotherDevice(bleDevice, EnumBluetoothCommand.ChangeAreaAdjustment, callback, areaAdjustment)
    }

    /**
     * When enabling, the result comes from tryLocationTransfer and the callback fires later from
     * LocationTransferAppCallback. When disabling, the stored setting is cleared, sending stops
     * and None is reported synchronously.
     */
    override fun onChangeLocationTransferSetting(locationTransfer: Boolean, callback: ((EnumBluetoothLocationTransferError) -> Unit)?): Boolean {
        AdbLog.trace()
        return if (locationTransfer) {
            tryLocationTransfer(LocationTransferAppCallback(callback), "onChangeLocationTransferSetting")
        } else {
            stateManager.locationTransferDbSetting = false
            BluetoothLibraryFacade.SINGLETON_INSTANCE.stopTransferringLocation(bleDevice)
            callback?.invoke(EnumBluetoothLocationTransferError.None)
            true
        }
    }

    override fun onChangeTimeCorrectionSetting(timeCorrection: Boolean, callback: IBluetoothAutoCorrectionCallback): Boolean {
        AdbLog.trace()
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        return facade.startAfterCompletionOfAnotherDevice(bleDevice, EnumBluetoothCommand.ChangeTimeCorrection, callback, timeCorrection)
    }

    /**
     * Reports the connected status first, then queues commands, then syncs the registered camera,
     * and registers listeners and the disconnection handler last.
     */
    override fun onEnter() {
        AdbLog.trace()
        stateManager.setContinuousConnectionStatus(EnumBluetoothContinuousConnectionStatus.ConfiguredCameraConnectedAndRunning)

        val cameraInfoDelegate = stateManager.cameraInfoDelegate
        val device = bleDevice

        // Execute GetWifiInfo command.
        val callback = wifiInfoCallback
        if (callback != null) {
            val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
            // If the command cannot be queued, the failure is reported at once as Unknown, so the
            // caller is not left waiting for a result.
            if (!facade.startAfterCompletionOfAnotherDevice(device, EnumBluetoothCommand.GetWifiInfo, callback, false)) {
                callback.onGettingWifiInfoFailure(EnumBluetoothWifiInfoError.Unknown)
            }
        }

        // Execute SendLocation command when the database setting is on.
        if (stateManager.locationTransferDbSetting
                && stateManager.isLocationProviderEnabled
                && (!BuildImage.isAndroid12OrLater() || PermissionUtil.isLocationPermissionGranted())) {
            // Reached only when the stored setting is on and the provider is enabled. On Android
            // 12 or later the location permission must also be granted; older releases skip that
            // check.
            tryLocationTransfer(LocationTransferAppCallback(null), "onEnter")
        }

        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        // Cached device info, if any, is applied by calling the listener directly, because the
        // registration below only delivers later updates.
        val info = facade.getCameraInfoStore(device)

        // Reflect the already known device info and name on the registered camera.
        info.mDeviceInfo?.let { cameraInfoListener.onDeviceInfoUpdated(it) }
        val name: String = device.name
        AdbLog.trace()
        RegisteredCameraUtil.getTargetCamera()?.let {
            it.friendlyName = name
            RegisteredCameraUtil.updateRegisteredCamera(it)
        }

        // Register the camera info listeners.
        info.addCameraInfoListener(cameraInfoListener)
        // cameraInfoDelegate is registered for both camera info and location info. Both teardown
        // paths remove exactly these three registrations.
        info.addCameraInfoListener(cameraInfoDelegate)
        info.addLocationInfoListener(cameraInfoDelegate)

        // Register a disconnection handler that moves back to the scanning state.
        facade.attachMainThreadDisconnectionHandler(device, gattCompletionHandler)
    }

    override fun onFetchWifiInfo(callback: IBluetoothWifiInfoCallback?): Boolean {
        AdbLog.trace()
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        // The callback may be null. The result is only whether the facade accepted the command.
        return facade.startAfterCompletionOfAnotherDevice(bleDevice, EnumBluetoothCommand.GetWifiInfo, callback, false)
    }

    override fun onFirstActivityStarted() {
        AdbLog.trace()
        if (stateManager.locationTransferDbSetting
                && stateManager.isLocationProviderEnabled
                && (!BuildImage.isAndroid12OrLater() || PermissionUtil.isLocationPermissionGranted())) {
            tryLocationTransfer(LocationTransferAppCallback(null), "onFirstActivityStarted")
        }
    }

    /**
     * Only stops sending and keeps locationTransferDbSetting, so onLocationProviderEnabled can
     * restart the transfer later.
     */
    override fun onLocationProviderDisabled() {
        AdbLog.trace()
        BluetoothLibraryFacade.SINGLETON_INSTANCE.stopTransferringLocation(bleDevice)
    }

    /**
     * The provider check is left out because the provider has just been enabled.
     */
    override fun onLocationProviderEnabled() {
        AdbLog.trace()
        if (stateManager.locationTransferDbSetting
                && (!BuildImage.isAndroid12OrLater() || PermissionUtil.isLocationPermissionGranted())) {
            tryLocationTransfer(LocationTransferAppCallback(null), "onLocationProviderEnabled")
        }
    }

    override fun onOldTopResumed() {
        AdbLog.trace()
        abortBluetoothLibrary()
        // The old UI's location info service is started only after this device's commands and
        // listeners are torn down.
        stateManager.oldUiBluetoothWrapper.startLocationInfoServiceOnOldUi()
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun onStopAll() {
        AdbLog.trace()
        abortBluetoothLibrary()
        stateManager.setNextState(BluetoothAppInactiveState(stateManager))
    }

    override fun onTurnOffCameraPowerIfNeeded(): Boolean {
        AdbLog.trace()
        // Power is turned off only when the advertised manufacturer data has mIsCameraOn false,
        // and true is returned only in that case.
        return if (bleDevice.mManufacturerData.mIsCameraOn) {
            AdbLog.debug()
            false
        } else {
            BluetoothLibraryFacade.SINGLETON_INSTANCE.turnOffCameraPower(bleDevice)
            AdbLog.debug()
            true
        }
    }

    override fun toString(): String {
        return "BluetoothAppConnectedState device=" + bleDevice.mBluetoothDevice.address + " wifiInfoCallback=" + (wifiInfoCallback != null)
    }

    fun tryLocationTransfer(
        callback: LocationTransferAppCallback,
        callerName: String
    ): Boolean {
        val facade = BluetoothLibraryFacade.SINGLETON_INSTANCE
        // Any state of the SendLocation command other than IdleState means a transfer is already
        // under way. True is then returned without starting another, and the passed callback is
        // not used.
        val state = facade.getStateMachine(bleDevice).getCurrentState(EnumBluetoothCommand.SendLocation)
        if (state !is IdleState) {
            AdbLog.trace(state)
            return true
        }

        // Counted only when a start is actually attempted, not when the command is already busy.
        TrackerUtility.trackBtTotalNumberOfLocationInfoTransferStarted(bleDevice.name)
        AdbLog.trace(callerName)
        val result = facade.startAfterCompletionOfAnotherDevice(bleDevice, EnumBluetoothCommand.SendLocation, callback, false)
        // If the facade refuses the command, the stored setting is switched off so later triggers
        // stop retrying.
        if (!result) {
            AdbLog.debug()
            stateManager.locationTransferDbSetting = false
        }
        return result
    }

    /**
     * Wraps an optional setting callback that fires at most once, because every handler clears it
     * after invoking it. For example, onTransferReady reports None, so a later onTransferSuccess
     * or onCancel reports nothing more.
     */
    inner class LocationTransferAppCallback(
        private var locationSettingCallback: ((EnumBluetoothLocationTransferError) -> Unit)?
    ) : IBluetoothLocationTransferCallback {
        override fun onTransferReady(deviceToTransferLocation: BluetoothLeDevice) {
            AdbLog.trace()
            // The location receiver is started on the device the library hands back, and the
            // stored setting is marked on.
            BluetoothAppUtil.startLocationReceiverManager(deviceToTransferLocation)
            stateManager.locationTransferDbSetting = true
            locationSettingCallback?.invoke(EnumBluetoothLocationTransferError.None)
            locationSettingCallback = null
        }

        override fun onCancel() {
            AdbLog.trace(locationSettingCallback)
            BluetoothAppUtil.stopLocationReceiverManager()
            locationSettingCallback?.invoke(EnumBluetoothLocationTransferError.Unknown)
            locationSettingCallback = null
        }

        override fun onTransferSuccess() {
            AdbLog.trace(locationSettingCallback)
            BluetoothAppUtil.stopLocationReceiverManager()
            locationSettingCallback?.invoke(EnumBluetoothLocationTransferError.None)
            locationSettingCallback = null
        }

        override fun onTransferFailure(error: EnumBluetoothLocationTransferError?) {
            AdbLog.trace(error)
            // The stored setting stays true only for Unavailable; every other error, including
            // null, turns it off. For example, OffByCamera sets it to false and also shows the
            // LocationInfoOff notification.
            val isDbSettingAsUnavailable = (error === EnumBluetoothLocationTransferError.Unavailable)
            stateManager.locationTransferDbSetting = isDbSettingAsUnavailable
            if (error === EnumBluetoothLocationTransferError.OffByCamera || error === EnumBluetoothLocationTransferError.AlreadyLocked) {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.LocationInfoOff)
            }
            BluetoothAppUtil.stopLocationReceiverManager()
            // A null error is reported to the setting callback as Unknown.
            locationSettingCallback?.invoke(error ?: EnumBluetoothLocationTransferError.Unknown)
            locationSettingCallback = null
        }
    }
}
