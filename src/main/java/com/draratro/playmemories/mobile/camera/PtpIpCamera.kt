/*
 * Manages one camera session over PTP/IP. Construction binds the process to the Wi-Fi network,
 * takes the host address from the device description URL, picks a function mode, builds the
 * remote-control helpers when that mode is chosen, and then connects the PtpIpClient. The client's
 * callbacks drive the rest: the initialized callbacks open the session and notify
 * mPtpIpCameraListeners, while failure callbacks clear the session flags and report a disconnect.
 * The LiveViewStatus property turns the live view stream on or off through startLiveView and
 * stopLiveView, and frames go to a single callback. destroy undoes the client setup, stops live
 * view and releases the process network binding.
 */
package com.draratro.playmemories.mobile.camera

import android.os.Build
import android.text.TextUtils
import com.google.android.gms.internal.measurement.zzkj
import com.google.android.gms.internal.vision.zzic
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState
import com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.common.device.did.EnumMediaServerSupport
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.CameraButtonOperation
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.EnumModeDialOperation
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiAssert
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.ArrayIteratorKt

/**
 * Registers itself as the client's connection listener, device property listener and live view
 * stream callback, so all PTP/IP events arrive through the overrides below.
 */
class PtpIpCamera(
    model: EnumControlModel,
    description: DeviceDescription,
    functionMode: EnumFunctionMode?
) : BaseCamera(model, description), PtpIpClient.IPtpIpClientListener,
    DevicePropertyUpdater.IDevicePropertyUpdaterListener, LiveViewStream.ILiveViewStreamCallback {
    companion object {
        /**
         * Created once for the class from the string that DataShareLibraryUtil returns, and shared
         * by every instance as the client identity given to PtpIpClient; UUID.fromString throws if
         * that string is not a valid UUID.
         */
        @JvmField
        val sUuid: UUID = UUID.fromString(DataShareLibraryUtil.getUuid())

        @JvmStatic
        fun canGetLiveView(dataset: DevicePropInfoDataset?): Boolean {
            val liveViewStatus = if (dataset != null && (dataset.mIsEnable == EnumIsEnable.True || dataset.mIsEnable == EnumIsEnable.DispOnly)) {
                EnumLiveViewStatus.valueOf(dataset.mCurrentValue.toInt())
            } else {
                EnumLiveViewStatus.Undefined
            }
            return liveViewStatus == EnumLiveViewStatus.LiveViewSupportAndEnable
        }
    }

    @JvmField
    var mLiveViewDownloadCallback: LiveViewStream.ILiveViewStreamCallback? = null

    /**
     * Records whether this camera is registered as the client's stream callback, so repeated
     * LiveViewStatus changes do not register or unregister it twice.
     */
    @JvmField val mIsLiveViewStarted = AtomicBoolean(false)
    @JvmField val mCameraButtonOperation = CameraButtonOperation()
    @JvmField val mDevicePropertyOperation = DevicePropertyOperation()
    @JvmField val mPtpIpClient: PtpIpClient
    /**
     * Property initializers run before the init block, so MtpRoot receives this camera before
     * mPtpIpClient has been assigned.
     */
    @JvmField val mMtpRoot = MtpRoot(this)
    /**
     * Filled from the device description in remote-control mode, or from the LiveViewUrl property
     * in onPtpInitialized if it is still null; startLiveView does nothing until it is non-empty.
     */
    @JvmField var mLiveviewUrl: String? = null
    @JvmField var mPostviewDownloader: PostviewDownloader? = null
    /**
     * Created only for remote-control mode and never cleared afterwards; onPtpInitialized
     * dereferences it with !! and so requires that mode.
     */
    @JvmField var mShootingState: ShootingState? = null
    /** Where the session stands (BaseCamera's int mState only gates new listeners). */
    @JvmField var mState = BaseCamera.EnumCameraState.Initialized

    @Synchronized
    override fun addListener(iCameraListener: BaseCamera.ICameraListener) {
        AdbAssert.notImplemented()
    }

    override fun addLiveViewStreamCallback(controller: LiveViewStream.ILiveViewStreamCallback) {
        AdbLog.trace()
        mLiveViewDownloadCallback = controller
    }

    @Synchronized
    override fun destroy(iCameraDestroyCallback: BaseCamera.ICameraDestroyCallback) {
        AdbLog.trace()
        // Stops postview work before the client is torn down.
        mPostviewDownloader?.destroy()
        if (mPtpIpClient != null) {
            // The MTP tree is only destroyed in contents transfer mode.
            if (mPtpFunctionMode === EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
                mMtpRoot.destroy(false)
            }
            // The client is torn down before this camera removes itself as a listener, and
            // stopLiveView afterwards only unregisters the stream if it was started.
            mPtpIpClient.tearDown()
            mPtpIpClient.removeListener(this)
            mPtpIpClient.removeDevicePropertyUpdaterListener(this)
            stopLiveView()
        }
        var result = false
        // When NetworkUtil is already destroyed the binding is left alone, result stays false and
        // the assertion below reports it.
        if (NetworkUtil.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
        } else {
            try {
                if (NetworkUtil.mWifiNetwork != null) {
                    // Release the process binding to the Wi-Fi network
                    val connectivityManager = NetworkUtil.mConnectivityManager
                    // Passing null clears the process network binding, and the call returns true
                    // on success.
                    result = connectivityManager.bindProcessToNetwork(null)
                }
            } catch (e: Exception) {
                AdbWifiAssert.shouldNeverReachHere(e)
            }
        }
        AdbAssert.isTrue(result)
        // The button operation is released last, after the network binding.
        mCameraButtonOperation.destroy()
    }

    @Synchronized
    override fun disconnect(enumCameraError: BaseCamera.EnumCameraError) {
        AdbLog.trace()
        // The session flags are cleared before listeners hear about the disconnect, so they
        // already see a closed session.
        mIsPtpSessionOpened = false
        mIsOneTimeConnect = false
        notifyDisconnected(enumCameraError)
    }

    override fun getCameraButtonOperation(): CameraButtonOperation {
        return mCameraButtonOperation
    }

    override fun getDevicePropertyOperation(): DevicePropertyOperation {
        return mDevicePropertyOperation
    }

    override fun getMtpRoot(): MtpRoot {
        return mMtpRoot
    }

    override fun getPtpIpClient(): PtpIpClient {
        return mPtpIpClient
    }

    override fun getPtpIpPostviewDownloader(): PostviewDownloader? {
        AdbLog.trace()
        return mPostviewDownloader
    }

    override fun getShootingState(): ShootingState? {
        return mShootingState
    }

    override fun getSingleLiveview(liveviewAggregator2: LiveViewStream.ILiveViewStreamCallback) {
        mPtpIpClient.setSingleLiveView(liveviewAggregator2)
    }

    override fun isLiveViewEnabled(): Boolean {
        val enabled =
            mPtpIpClient?.let { canGetLiveView(it.getAllDevicePropInfoDatasets()[EnumDevicePropCode.LiveViewStatus]) } ?: false
        AdbLog.trace()
        return enabled
    }

    override fun notifyDisconnected(enumCameraError: BaseCamera.EnumCameraError) {
        // mState is only set to Disconnected here and is never reset in this class, so listeners
        // are notified at most once per instance even when several failure paths fire.
        if (mState !== BaseCamera.EnumCameraState.Disconnected) {
            AdbLog.trace()
            mError = enumCameraError
            mState = BaseCamera.EnumCameraState.Disconnected
            // Iterates over a copy so a listener can remove itself inside disconnected without
            // breaking the loop.
            for (iCameraListener in HashSet(mPtpIpCameraListeners)) {
                iCameraListener.disconnected(this, mError)
            }
        }
    }

    override fun onConnectionFailed() {
        // Clears the flags but, unlike onTransportErrorOccurred, does not notify listeners.
        mIsPtpSessionOpened = false
        mIsOneTimeConnect = false
        AdbAssert.notImplemented()
    }

    override fun onDevicePropertyAcquisitionFailed(enumResponseCode: EnumResponseCode) {
        AdbLog.trace()
    }

    override fun onDevicePropertyChanged(map: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        // Only LiveViewStatus matters here; changes that do not include it leave live view as it
        // is, and an entry that is present but null stops it.
        if (map.containsKey(EnumDevicePropCode.LiveViewStatus)) {
            val dataset: DevicePropInfoDataset? = map.get(EnumDevicePropCode.LiveViewStatus)
            if (canGetLiveView(dataset)) {
                startLiveView()
            } else {
                stopLiveView()
            }
        }
    }

    override fun onInitializationFailed(result: EnumReason) {
        AdbLog.trace()
        mIsPtpSessionOpened = false
        mIsOneTimeConnect = false
        // Listeners are told first. The pairing cleanup below runs only when pairing is required
        // (mPairingNecessity == 1) and the camera rejected this initiator. For example, with a
        // necessity of 0 the method returns right after the notification.
        notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed)
        val pairingNecessity = mDdXml.mDidXml.mPairingNecessity
        if (pairingNecessity != 1) {
            return
        }
        if (result !== EnumReason.FailRejectedInitiator) {
            return
        }
        val instance = WifiPairingUtil.sInstance
        val macAddress = mDdXml.getMacAddress()
        // The read, removal and write of the paired list happen under one lock, so concurrent
        // updates cannot interleave between them.
        synchronized(instance.mPairedDeviceLock) {
            val pairedDeviceList = WifiPairingUtil.getPairedDeviceList()
            if (pairedDeviceList.contains(macAddress)) {
                pairedDeviceList.remove(macAddress)
                WifiPairingUtil.updatePairedDeviceList(pairedDeviceList)
            }
        }
        // Runs outside the lock and adds the device to the not-paired list whether or not its MAC
        // address was found in the paired list.
        instance.addToNotPairedDeviceList(mDdXml)
    }

    override fun onLiveviewDownloadFailed(enumResponseCode: EnumResponseCode) {
        mLiveViewDownloadCallback?.onLiveviewDownloadFailed(enumResponseCode)
    }

    override fun onLiveviewDownloaded(liveViewDataset: LiveViewDataset) {
        val liveviewScreenController = mLiveViewDownloadCallback
        if (liveviewScreenController != null) {
            liveviewScreenController.onLiveviewDownloaded(liveViewDataset)
        } else {
            // No consumer is attached, so the frame's image is recycled at once instead of waiting
            // for collection.
            liveViewDataset.mLiveViewImage.recycle()
        }
    }

    override fun onMtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        tabLayoutActionMode: SDIExtDeviceInfoDataset?,
        enumMap: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?,
        enumMap2: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?
    ) {
        // This contents-transfer path only opens the session and initializes property access; it
        // does not touch live view, ShootingState or the property updater listener.
        mIsPtpSessionOpened = true
        mDevicePropertyOperation.initialize(this, mPtpIpClient)
        AdbLog.trace()
        for (iCameraListener in mPtpIpCameraListeners) {
            iCameraListener.initialized(this)
        }
    }

    override fun onPtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        tabLayoutActionMode: SDIExtDeviceInfoDataset?,
        map: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
    ) {
        // Throws IllegalArgumentException when the client delivers no property map, before any
        // state changes.
        requireNotNull(map)
        mIsPtpSessionOpened = true
        // The property operation must be initialized before ShootingState and the
        // PositionKeySetting lookup below, because both read through it.
        mDevicePropertyOperation.initialize(this, mPtpIpClient)
        mShootingState!!.initialize()
        mPtpIpClient.setDevicePropertyUpdaterListener(this)

        // liveviューURLを取得します
        if (mLiveviewUrl == null) {
            // A URL already taken from the device description takes priority, and the property is
            // only used when it is enabled or display-only.
            val dataset: DevicePropInfoDataset? = map[EnumDevicePropCode.LiveViewUrl]
            if (dataset != null && (dataset.mIsEnable === EnumIsEnable.True || dataset.mIsEnable === EnumIsEnable.DispOnly)) {
                mLiveviewUrl = dataset.mCurrentStringValue
            }
        }
        // Aligns the live view with the status the camera reports at session start, since later
        // changes only arrive through onDevicePropertyChanged.
        if (canGetLiveView(map[EnumDevicePropCode.LiveViewStatus])) {
            startLiveView()
        } else {
            stopLiveView()
        }
        val code = EnumDevicePropCode.PositionKeySetting
        val dataset: DevicePropInfoDataset? = mDevicePropertyOperation.getDevicePropInfoDataset(code)
        // Writes the current mode dial operation value only when the property is enabled and
        // writable. The value is encoded with the data type from the init map, so map must also
        // contain PositionKeySetting, or the !! throws.
        if (dataset != null && dataset.mIsEnable === EnumIsEnable.True && dataset.mGetSet === EnumGetSet.GetSet) {
            mPtpIpClient.setDeviceProperty(
                code,
                zzkj.getBytes(
                    map[code]!!.mDataType,
                    (EnumCameraProperty.ModeDialOperation.currentValue as EnumModeDialOperation).mValue.toLong()
                ),
                object : DevicePropertySetter.IDevicePropertySetterCallback {
                    // Both results are only logged, and a failed write does not stop
                    // initialization.
                    override fun onSetValueFailed(code: EnumDevicePropCode, responseCode: EnumResponseCode) {
                        AdbLog.trace()
                    }

                    override fun onSetValueSucceeded(code: EnumDevicePropCode) {
                        AdbLog.trace()
                    }
                })
        }
        AdbLog.trace()
        // Listeners are notified last, after the property operation, live view and the mode dial
        // write have been set up.
        for (iCameraListener in mPtpIpCameraListeners) {
            iCameraListener.initialized(this)
        }
    }

    override fun onTerminated() {
        AdbAssert.notImplemented()
    }

    override fun onTransportErrorOccurred() {
        mIsPtpSessionOpened = false
        mIsOneTimeConnect = false
        // A transport error is reported to listeners as ConnectionFailed.
        notifyDisconnected(BaseCamera.EnumCameraError.ConnectionFailed)
    }

    @Synchronized
    override fun removeListener(iCameraListener: BaseCamera.ICameraListener) {
        AdbAssert.notImplemented()
    }

    override fun removeLiveViewStreamCallback(controller: LiveViewStream.ILiveViewStreamCallback) {
        // Clears the slot only if the caller still owns it, so removing a callback that has
        // already been replaced keeps the newer one.
        if (mLiveViewDownloadCallback == controller) {
            mLiveViewDownloadCallback = null
        }
    }

    fun startLiveView() {
        val isLiveViewStarted: Boolean = mIsLiveViewStarted.get()
        AdbLog.trace()
        // With a null or empty URL nothing happens and the flag stays false, so a later status
        // change can still start the stream once a URL exists.
        if (!isLiveViewStarted && mLiveviewUrl?.isNotEmpty() == true) {
            mPtpIpClient.setLiveViewStreamCallback(this, mLiveviewUrl)
            mIsLiveViewStarted.set(true)
        }
    }

    fun stopLiveView() {
        val isLiveViewStarted: Boolean = mIsLiveViewStarted.get()
        AdbLog.trace()
        if (isLiveViewStarted) {
            // Registering null detaches this camera from the client's stream, and the same URL is
            // passed along.
            mPtpIpClient.setLiveViewStreamCallback(null, mLiveviewUrl)
            mIsLiveViewStarted.set(false)
        }
    }

    @Synchronized
    override fun switchFunctionMode(functionMode: EnumFunctionMode) {
        AdbLog.trace()
        // Switching to the current mode only logs a warning, and UNDEFINED is rejected, so neither
        // reaches the client.
        if (functionMode === mPtpFunctionMode) {
            AdbLog.warning(functionMode.toString())
            return
        }
        if (functionMode === EnumFunctionMode.UNDEFINED) {
            AdbAssert.shouldNeverReachHere(functionMode.toString())
            return
        }
        mPtpFunctionMode = functionMode
        if (functionMode === EnumFunctionMode.REMOTE_CONTROL_MODE) {
            // Remote-control mode reloads the URL from the description each time, while the
            // downloader and shooting state are created once and kept across later switches.
            mLiveviewUrl = mDdXml.mLiveviewUrl
            if (mPostviewDownloader == null) {
                mPostviewDownloader = PostviewDownloader(this)
            }
            if (mShootingState == null) {
                mShootingState = ShootingState(mDevicePropertyOperation)
            }
            mCameraButtonOperation.initialize(this)
        } else {
            // Any other mode stops the stream but keeps the remote-control objects.
            stopLiveView()
        }
        // The session is marked closed before the client switches; one of the initialized
        // callbacks sets it again once the new mode is up.
        mIsPtpSessionOpened = false
        mPtpIpClient.switchFunctionMode(functionMode)
    }

    init {
        AdbLog.trace()
        // Usage tracking runs first, before any network work.
        TrackerUtility.setSvrModel(mDdXml)
        if (CameraManagerUtil.isSingleMode()) {
            AdbLog.trace()
            Tracker.Holder.sInstance.count(EnumVariable.SvrUseFrequency)
        }
        if (WifiControlUtil.getInstance().mIsNfcOneTouchConnection) {
            TrackerUtility.trackSvrNfcUseFrequency()
        }
        TrackerUtility.trackDevTotalNumberOfExperiencedUsers()
        val deviceXml = mDdXml

        // Bind the process to the Wi-Fi network
        AdbLog.trace()
        // Succeeds when the Wi-Fi network is already the active one or the process binds to it. A
        // missing Wi-Fi network, a destroyed NetworkUtil or an exception gives false, which the
        // assertion reports but which does not stop construction.
        val result = if (NetworkUtil.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
            false
        } else {
            try {
                val wifiNetwork = NetworkUtil.mWifiNetwork
                if (wifiNetwork != null) {
                    val connectivityManager = NetworkUtil.mConnectivityManager
                    if (wifiNetwork == connectivityManager.activeNetwork) {
                        AdbWifiLog.debug("mWifiNetwork is already active.")
                        true
                    } else {
                        NetworkUtil.mConnectivityManager.bindProcessToNetwork(wifiNetwork)
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                AdbWifiAssert.shouldNeverReachHere(e)
                false
            }
        }
        AdbAssert.isTrue(result)
        val app = App.mInstance!!
        val friendlyName = Build.MODEL
        var hostIpAddress: String? = null
        val deviceDescriptionUrl = deviceXml.mDDUrl
        if (!TextUtils.isEmpty(deviceDescriptionUrl)) {
            var startIndex = deviceDescriptionUrl.indexOf("http://")
            if (startIndex >= 0) {
                startIndex += 7
                val endIndex = deviceDescriptionUrl.lastIndexOf(':')
                if (endIndex >= 0) {
                    if (startIndex < endIndex) {
                        hostIpAddress = deviceDescriptionUrl.substring(startIndex, endIndex)
                    }
                    AdbLog.debug()
                }
            }
        } else {
            AdbLog.debug()
        }
        // Media server support is passed to the client only when the device description marks it
        // ENABLE.
        val mediaServerSupport = deviceXml.mDidXml.mMediaServerSupport === EnumMediaServerSupport.ENABLE
        mPtpIpClient = PtpIpClient(app, sUuid, friendlyName, hostIpAddress, mediaServerSupport)

        // Only a SelectFunction model honours the requested mode, falling back to contents
        // transfer for null or UNDEFINED; every other model always runs in remote-control mode.
        mPtpFunctionMode = if (mModel == EnumControlModel.SelectFunction) {
            if (functionMode != null && functionMode !== EnumFunctionMode.UNDEFINED) {
                functionMode
            } else {
                EnumFunctionMode.CONTENTS_TRANSFER_MODE
            }
        } else {
            EnumFunctionMode.REMOTE_CONTROL_MODE
        }
        // The remote-control helpers are built before connecting, because onPtpInitialized needs
        // mShootingState once the session comes up.
        if (mPtpFunctionMode === EnumFunctionMode.REMOTE_CONTROL_MODE) {
            mLiveviewUrl = deviceXml.mLiveviewUrl
            mPostviewDownloader = PostviewDownloader(this)
            mShootingState = ShootingState(mDevicePropertyOperation)
            mCameraButtonOperation.initialize(this)
        }
        // The listener is added before setUp and connect, so no connection callback is lost.
        mPtpIpClient.addListener(this)
        mPtpIpClient.setUp()
        mPtpIpClient.connect(mPtpFunctionMode)
        WiFiOffCommandUtil.initialize(mPtpIpClient)
        // On Android 12 and later, the value from ArrayIteratorKt.getName() is stored in
        // zzic.sNetworkInterfaceName, with "wlan0" used when that value is null or empty.
        if (BuildImage.isAndroid12OrLater()) {
            val network = ArrayIteratorKt.getName()
            AdbLog.trace()
            if (network.isNullOrEmpty()) {
                // Cannot get network interface name
                zzic.sNetworkInterfaceName = "wlan0"
            } else {
                zzic.sNetworkInterfaceName = network
            }
        }
    }
}
