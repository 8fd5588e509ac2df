/*
 * Tracks whether the camera's stored contents can be browsed and reports that state to registered
 * listeners. The result of a transfer-mode request arrives in transferModeCallback. ON sets
 * isBrowsable and notifies listeners, while OFF or a failure goes to notifyBrowseUnavailable. That
 * method clears the flag, notifies and drops every listener, sends an OFF request when a select
 * type is still recorded, and then resets the select type, the store listener and the LIST_VIEW
 * queue. A start task stored in pendingStartBrowseTask before MTP initialization is run once, from
 * onMtpInitialized.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.mtp.task.ClearQueueTask
import com.draratro.playmemories.mobile.mtp.task.EnumStateId
import com.draratro.playmemories.mobile.mtp.task.IClearQueueCallback
import com.draratro.playmemories.mobile.mtp.task.MtpTaskController
import com.draratro.playmemories.mobile.ptpip.mtp.IThumbnailGetterCallback
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumAdditionalInformation
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferEventId
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset

import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MtpObjectBrowser(val camera: BaseCamera) : PtpIpClient.IPtpIpClientListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, StorageIdUpdater.IStorageIdUpdaterCallback {

    interface IListener {
        fun onBrowseAvailable()
        fun onBrowseUnavailable(error: EnumObjectBrowserErrorCode)
    }

    /**
     * After its own handling, each branch forwards to contentsTransferModeListener, so that
     * outside callback sees isBrowsable and the listener list already updated.
     */
    val transferModeCallback = object : ContentsTransferModeSetter.IContentsTransferModeSetterCallback {
        override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
            trace()
            // Only ON counts as available. Any other mode reported as a success is passed on as
            // MODE_OFF, which keeps notifyBrowseUnavailable from sending a second OFF request.
            if (mode == EnumContentsTransferMode.ON) {
                this@MtpObjectBrowser.isBrowsable.set(true)
                this@MtpObjectBrowser.listeners.forEach {
                    it.onBrowseAvailable()
                }
            } else {
                this@MtpObjectBrowser.notifyBrowseUnavailable(EnumObjectBrowserErrorCode.MODE_OFF)
            }
            this@MtpObjectBrowser.contentsTransferModeListener?.onSuccess(type, mode)
        }

        override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, eventId: EnumContentsTransferEventId) {
            trace()
            // Event ids are matched by their position in EnumContentsTransferEventId
            val errorCode = when (eventId.ordinal) {
                1 -> EnumObjectBrowserErrorCode.DEVICE_BUSY
                2 -> EnumObjectBrowserErrorCode.STATUS_ERROR
                else -> EnumObjectBrowserErrorCode.COMMUNICATION_FAILURE
            }
            this@MtpObjectBrowser.notifyBrowseUnavailable(errorCode)
            this@MtpObjectBrowser.contentsTransferModeListener?.onFailure(type, mode, eventId)
        }
    }

    val taskController = MtpTaskController()

    var contentsTransferModeListener: ContentsTransferModeSetter.IContentsTransferModeSetterCallback? = null
    var isMtpInitialized = false
    /**
     * Holds a start request until onMtpInitialized runs. It is read and cleared under the same
     * lock that sets isMtpInitialized.
     */
    var pendingStartBrowseTask: SetContentsTransferMode? = null

    /**
     * Listeners can be notified while others add or remove themselves, because
     * CopyOnWriteArrayList iterates over a snapshot.
     */
    val isBrowsable = AtomicBoolean(false)
    val listeners = CopyOnWriteArrayList<IListener>()
    /**
     * While this is INVALID, notifyBrowseUnavailable has no mode to switch off and resets at once.
     */
    var contentSelectType: EnumContentsSelectType = EnumContentsSelectType.INVALID

    override fun onInitializationFailed(reason: EnumReason) {
    }

    override fun onTransportErrorOccurred() {
    }

    override fun onMtpInitialized(deviceInfo: PtpIpDeviceInfo?, mode: SDIExtDeviceInfoDataset?, objectFormatPropertyCodeMap: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, objectPropCodeMap: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?) {
        trace()
        // Device property updates are routed here before any pending start task runs.
        this.camera.getPtpIpClient()?.setDevicePropertyUpdaterListener(this)
        var startTask: AbstractMtpTask? = null
        // The pending task is taken and cleared inside the lock, so it runs at most once. It is
        // run after the lock is released, so the task never executes while this monitor is held.
        synchronized(this) {
            this.isMtpInitialized = true
            startTask = this.pendingStartBrowseTask
            this.pendingStartBrowseTask = null
        }
        startTask?.run()
    }

    override fun onPtpInitialized(deviceInfo: PtpIpDeviceInfo?, mode: SDIExtDeviceInfoDataset?, devicePropInfoMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
    }

    override fun onTerminated() {
    }

    override fun onConnectionFailed() {
    }

    override fun onDevicePropertyChanged(devicePropInfoMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
    }

    override fun onDevicePropertyAcquisitionFailed(responseCode: EnumResponseCode?) {
    }

    override fun onStoreAdded(id: EnumStorageID) {
        AdbAssert.notImplemented()
    }

    override fun onStoreRemoved(id: EnumStorageID) {
        trace()
        // Losing the store ends browsing, and this path may send an OFF request if a select type
        // is recorded.
        this.notifyBrowseUnavailable(EnumObjectBrowserErrorCode.STORE_REMOVED)
    }

    fun addListener(listener: IListener) {
        trace()
        // The contains check keeps a listener from being added twice, so it is called once per
        // event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener)
        }
    }

    fun removeListener(listener: IListener?) {
        trace()
        // Null is accepted, but addListener only stores non-null listeners, so a null argument
        // changes nothing.
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener)
        }
    }

    fun notifyBrowseUnavailable(error: EnumObjectBrowserErrorCode) {
        trace()
        // Resets the browse state once the camera has left transfer mode
        val onUnavailable = {
            this.contentSelectType = EnumContentsSelectType.INVALID
            this.camera.getPtpIpClient()?.removeStoreChangedListener(this)
            this.taskController.clearQueue(EnumStateId.LIST_VIEW)
        }

        // The flag is cleared before listeners are called, so they already see the browser as
        // unavailable. The list is emptied afterwards, so each listener must call addListener
        // again to hear later events.
        this.isBrowsable.set(false)
        this.listeners.forEach {
            it.onBrowseUnavailable(error)
        }
        this.listeners.clear()

        // With STORE_REMOVED and a recorded select type, an OFF request is sent for that type.
        // With MODE_OFF the camera has already left transfer mode, so the reset runs at once.
        if (error != EnumObjectBrowserErrorCode.MODE_OFF && this.contentSelectType != EnumContentsSelectType.INVALID) {
            SetContentsTransferMode(this.contentSelectType, EnumContentsTransferMode.OFF, EnumAdditionalInformation.NONE, object : ContentsTransferModeSetter.IContentsTransferModeSetterCallback {
                override fun onSuccess(type: EnumContentsSelectType, mode: EnumContentsTransferMode) {
                    trace()
                    // The reset runs whether the OFF request succeeds or fails, so the browse
                    // state is always cleared.
                    onUnavailable()
                    this@MtpObjectBrowser.contentsTransferModeListener?.onSuccess(type, mode)
                }

                override fun onFailure(type: EnumContentsSelectType, mode: EnumContentsTransferMode, eventId: EnumContentsTransferEventId) {
                    trace()
                    onUnavailable()
                    this@MtpObjectBrowser.contentsTransferModeListener?.onFailure(type, mode, eventId)
                }
            }, this).run()
        } else {
            onUnavailable()
        }
    }

    fun clearQueueAsync(id: EnumStateId, callback: IClearQueueCallback) {
        // The task is started with run() and gets this browser, while getThumb hands its task to
        // add() instead.
        ClearQueueTask(id, callback, this).run()
    }


    // A thumbnail of the camera, read by a GetThumb task in its turn.
    fun getThumb(objectHandle: Int, callback: IThumbnailGetterCallback, isCancelled: () -> Boolean) {
        // The cancellation check is passed as a lambda, so the task can consult it when it gets
        // its turn rather than at the time of this call.
        GetThumb(objectHandle, callback, isCancelled, this).add()
    }
}
