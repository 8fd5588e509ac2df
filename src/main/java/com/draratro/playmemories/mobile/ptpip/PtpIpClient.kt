/*
 * Wraps one PtpIpManager connection to a camera and turns the manager's callbacks into a single
 * status that is passed on to registered listeners. Each manager callback stores its results, sets
 * mPtpIpClientStatus and calls notifyStatus. notifyStatus posts the matching listener call to the
 * thread pool, and addListener replays the current status to a new listener the same way. The
 * other public methods check that neither the client nor the manager is torn down, and most also
 * check that the manager is connected. They then hand the request to one of the manager's helpers
 * or queue a transaction on its TransactionExecutor. Switching the function mode terminates the
 * manager, and onTerminated then builds, sets up and connects a fresh one.
 */
package com.draratro.playmemories.mobile.ptpip

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.google.android.gms.iid.zzac
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlValue
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_ControlDevice
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_SetExtDevicePropValue
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.button.AELButton
import com.draratro.playmemories.mobile.ptpip.button.AFLButton
import com.draratro.playmemories.mobile.ptpip.button.AFMFHoldButton
import com.draratro.playmemories.mobile.ptpip.button.AWBLButton
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton
import com.draratro.playmemories.mobile.ptpip.button.CancelPixelShiftShootingButton
import com.draratro.playmemories.mobile.ptpip.button.CancelRemoteTouchOperation
import com.draratro.playmemories.mobile.ptpip.button.EnumButton
import com.draratro.playmemories.mobile.ptpip.button.FELButton
import com.draratro.playmemories.mobile.ptpip.button.FlickerScan
import com.draratro.playmemories.mobile.ptpip.button.FocusStepFar
import com.draratro.playmemories.mobile.ptpip.button.FocusStepNear
import com.draratro.playmemories.mobile.ptpip.button.HFRRecordingCancel
import com.draratro.playmemories.mobile.ptpip.button.HFRStandby
import com.draratro.playmemories.mobile.ptpip.button.HighResolutionSSAdjustFastMinus
import com.draratro.playmemories.mobile.ptpip.button.HighResolutionSSAdjustFastPlus
import com.draratro.playmemories.mobile.ptpip.button.HighResolutionSSAdjustMinus
import com.draratro.playmemories.mobile.ptpip.button.HighResolutionSSAdjustPlus
import com.draratro.playmemories.mobile.ptpip.button.MovieRecButton
import com.draratro.playmemories.mobile.ptpip.button.NearFarMinus
import com.draratro.playmemories.mobile.ptpip.button.NearFarPlus
import com.draratro.playmemories.mobile.ptpip.button.PixelShiftShootingModeButton
import com.draratro.playmemories.mobile.ptpip.button.ProgramShiftMinus
import com.draratro.playmemories.mobile.ptpip.button.ProgramShiftPlus
import com.draratro.playmemories.mobile.ptpip.button.RemoteKeyDown
import com.draratro.playmemories.mobile.ptpip.button.RemoteKeyLeft
import com.draratro.playmemories.mobile.ptpip.button.RemoteKeyRight
import com.draratro.playmemories.mobile.ptpip.button.RemoteKeyUp
import com.draratro.playmemories.mobile.ptpip.button.RequestOneShooting
import com.draratro.playmemories.mobile.ptpip.button.S1Button
import com.draratro.playmemories.mobile.ptpip.button.S2Button
import com.draratro.playmemories.mobile.ptpip.button.WhiteBalanceInitialization
import com.draratro.playmemories.mobile.ptpip.button.WiFiPowerOff
import com.draratro.playmemories.mobile.ptpip.button.ZoomOperationMinus
import com.draratro.playmemories.mobile.ptpip.button.ZoomOperationPlus
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream
import com.draratro.playmemories.mobile.ptpip.liveview.http.ChunkedPermanentEeImageDownloader
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDispatchTask
import com.draratro.playmemories.mobile.ptpip.liveview.http.LiveViewDownloader
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumAdditionalInformation
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsSelectType
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumContentsTransferMode
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter
import com.draratro.playmemories.mobile.mtp.browse.GetObject as GetObjectTask
import com.draratro.playmemories.mobile.mtp.browse.GetObjectHandles as GetObjectHandlesTask
import com.draratro.playmemories.mobile.mtp.browse.GetObjectPropList as GetObjectPropListTask
import com.draratro.playmemories.mobile.mtp.browse.GetObjectShortVideo
import com.draratro.playmemories.mobile.mtp.browse.GetScnData
import com.draratro.playmemories.mobile.mtp.browse.GetThumb
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectHandles
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropList
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropValue
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectHandlesGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ObjectPropListGetter
import com.draratro.playmemories.mobile.ptpip.mtp.RotatedThumbnailGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ScnDataGetter
import com.draratro.playmemories.mobile.ptpip.mtp.ThumbnailGetter
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIDs
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIdUpdater
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.postview.FreeObjectHandleState
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.ThreadUtil
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import io.realm.coroutines.RealmFlowFactory as JobKt
import org.bson.assertions.Assertions

/**
 * The constructor arguments are kept as properties so that onTerminated can build a PtpIpManager
 * with the same arguments when the session is switched. This client is passed as the callback of
 * every manager it builds, which is why it implements the IPtpIpManagerCallback methods below.
 */
class PtpIpClient(context: App, val mUuid: UUID, val mFriendlyName: String, val mIpAddress: String?, val mIsMtpEnabled: Boolean) : AbstractComponent(), PtpIpManager.IPtpIpManagerCallback {
    /**
     * Set by onInitialized. It is read when an Initialized status is reported and passed to both
     * onMtpInitialized and onPtpInitialized.
     */
    var mDeviceInfoDataset: SDIExtDeviceInfoDataset? = null
    /**
     * Filled only by onObjectPropsInitialized, together with mSupportedObjectProps. Listeners
     * receive it only through onMtpInitialized and never through onPtpInitialized.
     */
    var mObjectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>? = null
    /**
     * Stored by onCommandInitialized without the client lock or a teardown check. The Initialized
     * branch of both dispatchers reads it when their task runs, not when the status was set.
     */
    @JvmField
    var mPtpIpDeviceInfo: PtpIpDeviceInfo? = null
    var mSupportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>? = null
    /**
     * The current state of the session, written by the manager callbacks. notifyStatus and
     * addListener turn it into a listener call by its ordinal, so the order of the enum's
     * constants matters.
     */
    @JvmField
    var mPtpIpClientStatus: EnumPtpIpClientStatus
    /**
     * Registered listeners in the order they were added. A listener added twice is held twice and
     * called twice. notifyStatus iterates over a copy, so listeners may be added or removed while
     * a dispatch runs.
     */
    val mPtpIpClientListeners: LinkedList<IPtpIpClientListener>
    /**
     * The mode requested by connect or switchFunctionMode. When Initialized is reported, it
     * chooses between onMtpInitialized (CONTENTS_TRANSFER_MODE) and onPtpInitialized.
     * onDevicePropertyChanged reports Initialized only in REMOTE_CONTROL_MODE.
     */
    var mFunctionMode: EnumFunctionMode
    val mContext: Context
    /**
     * Replaced by onTerminated when a mode switch finishes. The methods below copy it into a local
     * first, so one call works with a single manager throughout even if a switch replaces the
     * field meanwhile.
     */
    @JvmField
    var mPtpIpManager: PtpIpManager

    /**
     * Receives the client's status. Which method runs follows from mPtpIpClientStatus. For
     * example, TransactionTimedOut is reported through onTransportErrorOccurred.
     * InitializationFailed and InitializationRejected both use onInitializationFailed, with
     * FailBusy and FailRejectedInitiator respectively.
     */
    interface IPtpIpClientListener {
        fun onConnectionFailed()
        fun onInitializationFailed(reason: EnumReason)
        fun onMtpInitialized(deviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, supportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?, objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?)
        fun onPtpInitialized(deviceInfo: PtpIpDeviceInfo?, deviceInfoDataset: SDIExtDeviceInfoDataset?, devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?)
        fun onTerminated()
        fun onTransportErrorOccurred()
    }

    /**
     * The when blocks match on ordinal: Uninitialized 0, ConnectionFailed 1,
     * TransportErrorOccurred 2, InitializationFailed 3, Initialized 4, TransactionTimedOut 5,
     * Terminated 6, InitializationRejected 7, SwitchingSession 8. Adding or reordering constants
     * changes which listener call each status produces. Uninitialized and SwitchingSession produce
     * no call at all.
     */
    enum class EnumPtpIpClientStatus {
        Uninitialized,
        ConnectionFailed,
        TransportErrorOccurred,
        InitializationFailed,
        Initialized,
        TransactionTimedOut,
        Terminated,
        InitializationRejected,
        SwitchingSession;
    }

    /**
     * Starts Uninitialized, in UNDEFINED mode, with no listeners. The first manager is built here
     * with this client as its callback, but its setUp runs only when the client's own setUp is
     * called.
     */
    init {
        this.mPtpIpClientStatus = EnumPtpIpClientStatus.Uninitialized
        this.mPtpIpClientListeners = LinkedList()
        this.mFunctionMode = EnumFunctionMode.UNDEFINED
        AdbLog.trace()
        this.mContext = context
        this.mPtpIpManager = PtpIpManager(this.mContext, this.mUuid, this.mFriendlyName, this.mIpAddress, this.mIsMtpEnabled, this)
    }

    /**
     * Adds the listener and then, on the thread pool, gives that listener alone the call matching
     * the status at the moment of adding. This way a late listener still learns of a finished
     * connection or a failure. The status is captured now, but the datasets and mode used for
     * Initialized are read when the task runs. Unlike notifyStatus, this has no teardown check.
     */
    @Synchronized
    fun addListener(listener: IPtpIpClientListener) {
        AdbLog.trace()
        this.mPtpIpClientListeners.add(listener)
        val status = this.mPtpIpClientStatus
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                // Example: a listener added after onProbeReceiveFailed sees TransactionTimedOut,
                // ordinal 5, and so receives onTransportErrorOccurred.
                when (status.ordinal) {
                    0 -> {
                        return
                    }
                    1 -> {
                        listener.onConnectionFailed()
                        return
                    }
                    2 -> {
                        listener.onTransportErrorOccurred()
                        return
                    }
                    3 -> {
                        listener.onInitializationFailed(EnumReason.FailBusy)
                        return
                    }
                    4 -> {
                        // For Initialized, the stored mode picks the MTP or PTP form. The PTP form
                        // asks the manager for its current device property datasets at the time
                        // the task runs.
                        zzac.isNotNull(this@PtpIpClient.mDeviceInfoDataset)
                        if (this@PtpIpClient.mFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
                            listener.onMtpInitialized(this@PtpIpClient.mPtpIpDeviceInfo, this@PtpIpClient.mDeviceInfoDataset, this@PtpIpClient.mSupportedObjectProps, this@PtpIpClient.mObjectPropDescDatasets)
                            return
                        } else {
                            listener.onPtpInitialized(this@PtpIpClient.mPtpIpDeviceInfo, this@PtpIpClient.mDeviceInfoDataset, this@PtpIpClient.mPtpIpManager.getAllDevicePropInfoDatasets())
                            return
                        }
                    }
                    5 -> {
                        listener.onTransportErrorOccurred()
                        return
                    }
                    6 -> {
                        listener.onTerminated()
                        return
                    }
                    7 -> {
                        listener.onInitializationFailed(EnumReason.FailRejectedInitiator)
                        return
                    }
                    // SwitchingSession gives a new listener nothing. It hears from the session
                    // only once the rebuilt manager reports.
                    8 -> {
                        return
                    }
                    else -> {
                        status.toString()
                        zzac.shouldNeverReachHere()
                        return
                    }
                }
            }
        })
    }

    /**
     * Registers on the manager's StorageIdUpdater only while neither side is torn down and the
     * manager reports a connection. Otherwise the call is dropped and the callback will never hear
     * of storage changes.
     */
    fun addStoreChangedListener(listener: StorageIdUpdater.IStorageIdUpdaterCallback) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mStorageIdUpdater = mPtpIpManager.mStorageIdUpdater
                AdbLog.trace()
                mStorageIdUpdater.listeners.add(listener)
            }
        }
    }

    /**
     * Stops the post view stream while holding the stream's own lock, so it cannot interleave with
     * adding or removing the stream's listeners. Nothing happens when either side is torn down or
     * the manager is not connected.
     */
    fun cancelPostViewStream() {
        if (this.mTearDown) return
        AdbLog.trace()
        val mPtpIpManager = this.mPtpIpManager
        if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            val mPostViewStream = mPtpIpManager.mPostViewStream
            synchronized(mPostViewStream) {
                mPostViewStream.mIsCanceled.get()
                AdbLog.trace()
                // Already canceled, or the object handle is being freed
                val isCanceling = if (!mPostViewStream.mIsCanceled.get()) {
                    mPostViewStream.mState is FreeObjectHandleState
                } else {
                    true
                }
                // A stream with no active state gets a FreeObjectHandleState installed directly.
                // If another state is running, only the cancel flag is raised, and that is the
                // same flag object passed to FreeObjectHandleState. A second call finds the flag
                // set or the free state in place, and does nothing.
                if (!isCanceling) {
                    if (mPostViewStream.mState == null) {
                        mPostViewStream.mState = FreeObjectHandleState(mPostViewStream.mTransactionExecutor, mPostViewStream, mPostViewStream.mIsCanceled)
                    } else {
                        mPostViewStream.mIsCanceled.set(true)
                    }
                }
            }
        }
    }

    /**
     * Records the mode and starts the manager's initialization on the thread pool, so this returns
     * at once and results arrive later through the manager callbacks. The task reads mFunctionMode
     * when it runs, so a switchFunctionMode made before then changes the mode it initializes with.
     */
    fun connect(functionMode: EnumFunctionMode) {
        AdbLog.trace()
        if (this.mTearDown) return
        this.mFunctionMode = functionMode
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                this@PtpIpClient.mPtpIpManager.initialize(this@PtpIpClient.mFunctionMode)
            }
        })
    }

    /**
     * Returns a new empty map once the client is torn down. Otherwise it delegates to the manager
     * without checking its connection.
     */
    fun getAllDevicePropInfoDatasets(): LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> {
        if (this.mTearDown) return LinkedHashMap()
        return this.mPtpIpManager.getAllDevicePropInfoDatasets()
    }

    /**
     * Reads the updater's datasets while holding the updater's monitor. An empty map is returned
     * when either side is torn down or the manager is not connected, so callers cannot tell that
     * case from a camera that reported no lists.
     */
    fun getAllDisplayStringListDatasets(): LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> {
        if (this.mTearDown) return LinkedHashMap()
        val mPtpIpManager = this.mPtpIpManager
        val allDisplayStringListDatasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>
        if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            val updater = mPtpIpManager.mDisplayStringListUpdater
            allDisplayStringListDatasets = synchronized(updater) {
                updater.allDisplayStringListDatasets
            }
        } else {
            allDisplayStringListDatasets = LinkedHashMap()
        }
        return allDisplayStringListDatasets
    }

    /**
     * Null means the client or manager is torn down, or the manager is not connected. Otherwise
     * the value comes straight from the storage updater.
     */
    fun getStorageIds(): StorageIDs? {
        if (this.mTearDown) return null
        var storageIds: StorageIDs? = null
        val mPtpIpManager = this.mPtpIpManager
        if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            storageIds = mPtpIpManager.mStorageIdUpdater.storageIds
        }
        return storageIds
    }

    /**
     * Sends the current status to every listener from one thread-pool task. The status and the
     * listener list are captured before posting, so a later status change is sent by its own
     * notifyStatus call. The loop ends at the first listener it reaches after the client is torn
     * down, and the remaining listeners are skipped.
     */
    fun notifyStatus() {
        val ptpIpClientStatus = this.mPtpIpClientStatus
        // A copy, so listeners added or removed during dispatch neither disturb this loop nor
        // change who receives this status.
        val listeners = LinkedList(this.mPtpIpClientListeners)
        ThreadUtil.runOnThreadPool(object : Runnable {
            override fun run() {
                for (listener in listeners) {
                    if (this@PtpIpClient.mTearDown) {
                        return
                    }
                    when (ptpIpClientStatus.ordinal) {
                        0 -> {
                            Unit
                        }
                        1 -> {
                            listener.onConnectionFailed()
                        }
                        2 -> {
                            listener.onTransportErrorOccurred()
                        }
                        3 -> {
                            listener.onInitializationFailed(EnumReason.FailBusy)
                        }
                        4 -> {
                            // The same MTP or PTP choice as in addListener. The datasets are read
                            // when this task reaches each listener, so later listeners can see
                            // newer values than earlier ones.
                            zzac.isNotNull(this@PtpIpClient.mDeviceInfoDataset)
                            if (this@PtpIpClient.mFunctionMode == EnumFunctionMode.CONTENTS_TRANSFER_MODE) {
                                listener.onMtpInitialized(this@PtpIpClient.mPtpIpDeviceInfo, this@PtpIpClient.mDeviceInfoDataset, this@PtpIpClient.mSupportedObjectProps, this@PtpIpClient.mObjectPropDescDatasets)
                            } else {
                                listener.onPtpInitialized(this@PtpIpClient.mPtpIpDeviceInfo, this@PtpIpClient.mDeviceInfoDataset, this@PtpIpClient.mPtpIpManager.getAllDevicePropInfoDatasets())
                            }
                        }
                        // TransactionTimedOut shares the transport error callback. Listeners
                        // cannot tell the two statuses apart.
                        5 -> {
                            listener.onTransportErrorOccurred()
                        }
                        6 -> {
                            listener.onTerminated()
                        }
                        7 -> {
                            listener.onInitializationFailed(EnumReason.FailRejectedInitiator)
                        }
                        8 -> {
                            Unit
                        }
                        else -> {
                            ptpIpClientStatus.toString()
                            zzac.shouldNeverReachHere()
                        }
                    }
                }
            }
        })
    }

    /**
     * A rejection by the camera (FailRejectedInitiator) becomes InitializationRejected. Any other
     * reason becomes InitializationFailed, which listeners receive as FailBusy whatever the
     * original reason was.
     */
    @Synchronized
    override fun onCommandInitializationFailed(reason: EnumReason) {
        if (!this.mTearDown) {
            if (reason == EnumReason.FailRejectedInitiator) {
                this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationRejected
            } else {
                this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
            }
            notifyStatus()
        }
    }

    /**
     * Only stores the device info for later Initialized reports. There is no status change and no
     * notification, and it runs without the client lock or a teardown check.
     */
    override fun onCommandInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo) {
        this.mPtpIpDeviceInfo = ptpIpDeviceInfo
    }

    /**
     * Becomes ConnectionFailed, ordinal 1, which every listener receives as onConnectionFailed.
     */
    @Synchronized
    override fun onConnectionFailed() {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.ConnectionFailed
            notifyStatus()
        }
    }

    /**
     * A failure to read device properties counts as an initialization failure, so listeners see
     * onInitializationFailed with FailBusy. The response code is not passed on. Unlike its
     * neighbours, this callback is not synchronized.
     */
    override fun onDevicePropertyAcquisitionFailed(info: EnumResponseCode) {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
            notifyStatus()
        }
    }

    /**
     * In REMOTE_CONTROL_MODE this is what marks the session Initialized. Because it runs on every
     * property change, each change sends onPtpInitialized to all listeners again, with the
     * manager's current datasets rather than the argument. In every other mode it changes nothing.
     */
    override fun onDevicePropertyChanged(devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        if (!this.mTearDown) {
            AdbLog.trace()
            if (this.mFunctionMode == EnumFunctionMode.REMOTE_CONTROL_MODE) {
                this.mPtpIpClientStatus = EnumPtpIpClientStatus.Initialized
                notifyStatus()
            }
        }
    }

    /**
     * Reported like the other initialization failures: status InitializationFailed, which
     * listeners receive as FailBusy.
     */
    @Synchronized
    override fun onEventInitializationFailed() {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
            notifyStatus()
        }
    }

    /**
     * The response code is dropped; listeners learn only FailBusy.
     */
    @Synchronized
    override fun onInitializationFailed(info: EnumResponseCode) {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
            notifyStatus()
        }
    }

    /**
     * Stores the extended device info but reports nothing. Initialized is reported later, by
     * onObjectPropsInitialized or by onDevicePropertyChanged in remote control mode.
     */
    @Synchronized
    override fun onInitialized(deviceInfoDataset: SDIExtDeviceInfoDataset) {
        if (!this.mTearDown) {
            AdbLog.trace()
            this.mDeviceInfoDataset = deviceInfoDataset
        }
    }

    /**
     * Failure to read object properties also becomes InitializationFailed and reaches listeners as
     * FailBusy.
     */
    @Synchronized
    override fun onObjectPropsInitializationFailed(info: EnumResponseCode) {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.InitializationFailed
            notifyStatus()
        }
    }

    /**
     * Stores both maps and reports Initialized in every mode, with no teardown check of its own.
     * After teardown, the posted notifyStatus task returns before calling anyone. The two loops
     * only turn keys and values into strings and call AdbLog.debug; they change no state.
     */
    @Synchronized
    override fun onObjectPropsInitialized(supportedObjectProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>, objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>) {
        AdbLog.trace()
        val objectFormatCodes = supportedObjectProps.keys.iterator()
        while (objectFormatCodes.hasNext()) {
            val objectFormatCode = objectFormatCodes.next()
            Objects.toString(objectFormatCode)
            Objects.toString(supportedObjectProps[objectFormatCode])
            AdbLog.debug()
        }
        val objectPropCodes = objectPropDescDatasets.keys.iterator()
        while (objectPropCodes.hasNext()) {
            val objectPropCode = objectPropCodes.next()
            Objects.toString(objectPropDescDatasets[objectPropCode])
            AdbLog.debug()
        }
        this.mSupportedObjectProps = supportedObjectProps
        this.mObjectPropDescDatasets = objectPropDescDatasets
        this.mPtpIpClientStatus = EnumPtpIpClientStatus.Initialized
        notifyStatus()
    }

    /**
     * A probe that got no reply becomes TransactionTimedOut. Listeners receive it as
     * onTransportErrorOccurred, the same call as TransportErrorOccurred.
     */
    @Synchronized
    override fun onProbeReceiveFailed(info: EnumOperationCode) {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.TransactionTimedOut
            notifyStatus()
        }
    }

    /**
     * Ends a session. When switchFunctionMode started the termination, the status is
     * SwitchingSession. In that case a new manager with the original constructor arguments
     * replaces the old one, is set up and is connected in the stored mode, and listeners hear
     * nothing until that connection reports. Otherwise the status becomes Terminated and every
     * listener gets onTerminated.
     */
    @Synchronized
    override fun onTerminated() {
        AdbLog.trace()
        if (this.mPtpIpClientStatus == EnumPtpIpClientStatus.SwitchingSession) {
            // Reset before reconnecting so the new manager's own later onTerminated is not
            // mistaken for another switch and does not trigger a second rebuild.
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.Uninitialized
            this.mPtpIpManager = PtpIpManager(this.mContext, this.mUuid, this.mFriendlyName, this.mIpAddress, this.mIsMtpEnabled, this)
            this.mPtpIpManager.setUp()
            connect(this.mFunctionMode)
            return
        }
        this.mPtpIpClientStatus = EnumPtpIpClientStatus.Terminated
        notifyStatus()
    }

    /**
     * A failed termination is still treated as Terminated. There is no teardown or
     * SwitchingSession check here, so a failed termination during a mode switch ends the session
     * instead of rebuilding it.
     */
    @Synchronized
    override fun onTerminationFailed(info: EnumResponseCode) {
        this.mPtpIpClientStatus = EnumPtpIpClientStatus.Terminated
        notifyStatus()
    }

    /**
     * Becomes TransportErrorOccurred, ordinal 2, reported as onTransportErrorOccurred.
     */
    @Synchronized
    override fun onTransportErrorOccurred() {
        if (!this.mTearDown) {
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.TransportErrorOccurred
            notifyStatus()
        }
    }

    /**
     * Connecting changes no status; listeners learn of success only through a later Initialized.
     */
    override fun onConnected() {
    }

    /**
     * Event setup success changes no status either; only its failure is reported.
     */
    override fun onEventInitialized() {
    }

    /**
     * Sends the pressed phase of a camera control. The EnumButton ordinal picks a new button
     * object bound to the manager's TransactionExecutor. An SDIO_ControlDevice transaction is then
     * queued with a control code, a value and that object as its handler, through which the
     * outcome reaches listener. Nothing is sent when either side is torn down or the manager is
     * not connected.
     */
    fun pressButton(enumButton: EnumButton, listener: AbstractButton.IButtonCallback) {
        if (!this.mTearDown) {
            AdbLog.trace()
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                var button: AbstractButton? = null
                // Most controls send Down. NearFar sends Near or Far, while ProgramShift,
                // ZoomOperation and the two HighResolutionSSAdjust codes send Plus or Minus.
                // Ordinals 24 and 27 have no branch and reach the else branch, so nothing is
                // queued for them.
                when (enumButton.ordinal) {
                    0 -> {
                        button = S1Button(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.S1Button, EnumControlValue.Down, button))
                    }
                    1 -> {
                        button = S2Button(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.S2Button, EnumControlValue.Down, button))
                    }
                    2 -> {
                        button = AELButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AELButton, EnumControlValue.Down, button))
                    }
                    3 -> {
                        button = AFLButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AFLButton, EnumControlValue.Down, button))
                    }
                    4 -> {
                        button = RequestOneShooting(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RequestOneShooting, EnumControlValue.Down, button))
                    }
                    5 -> {
                        button = MovieRecButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.MovieRecButton, EnumControlValue.Down, button))
                    }
                    6 -> {
                        button = FELButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FELButton, EnumControlValue.Down, button))
                    }
                    7 -> {
                        button = RemoteKeyUp(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyUp, EnumControlValue.Down, button))
                    }
                    8 -> {
                        button = RemoteKeyDown(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyDown, EnumControlValue.Down, button))
                    }
                    9 -> {
                        button = RemoteKeyLeft(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyLeft, EnumControlValue.Down, button))
                    }
                    10 -> {
                        button = RemoteKeyRight(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyRight, EnumControlValue.Down, button))
                    }
                    // The NearFar, ProgramShift and HighResolutionSSAdjust button objects also
                    // receive enumButton in their constructor; the others get only the executor
                    // and listener.
                    11 -> {
                        button = NearFarMinus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.NearFar, EnumControlValue.Near, button))
                    }
                    12 -> {
                        button = NearFarPlus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.NearFar, EnumControlValue.Far, button))
                    }
                    13 -> {
                        button = AFMFHoldButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AFMFHold, EnumControlValue.Down, button))
                    }
                    14 -> {
                        button = CancelPixelShiftShootingButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.CancelPixelShiftShooting, EnumControlValue.Down, button))
                    }
                    15 -> {
                        button = PixelShiftShootingModeButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.PixelShiftShootingMode, EnumControlValue.Down, button))
                    }
                    16 -> {
                        button = HFRStandby(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HFRStandby, EnumControlValue.Down, button))
                    }
                    17 -> {
                        button = HFRRecordingCancel(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HFRRecordingCancel, EnumControlValue.Down, button))
                    }
                    18 -> {
                        button = FocusStepNear(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FocusStepNear, EnumControlValue.Down, button))
                    }
                    19 -> {
                        button = FocusStepFar(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FocusStepFar, EnumControlValue.Down, button))
                    }
                    20 -> {
                        button = AWBLButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AWBLButton, EnumControlValue.Down, button))
                    }
                    21 -> {
                        button = ProgramShiftPlus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ProgramShift, EnumControlValue.Plus, button))
                    }
                    22 -> {
                        button = ProgramShiftMinus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ProgramShift, EnumControlValue.Minus, button))
                    }
                    23 -> {
                        button = WhiteBalanceInitialization(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.WhiteBalanceInitialization, EnumControlValue.Down, button))
                    }
                    25 -> {
                        button = ZoomOperationPlus(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ZoomOperation, EnumControlValue.Plus, button))
                    }
                    26 -> {
                        button = ZoomOperationMinus(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ZoomOperation, EnumControlValue.Minus, button))
                    }
                    28 -> {
                        button = CancelRemoteTouchOperation(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.CancelRemoteTouchOperation, EnumControlValue.Down, button))
                    }
                    29 -> {
                        button = HighResolutionSSAdjustPlus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HighResolutionSSAdjust, EnumControlValue.Plus, button))
                    }
                    30 -> {
                        button = HighResolutionSSAdjustMinus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HighResolutionSSAdjust, EnumControlValue.Minus, button))
                    }
                    // The fast variants use the HighResolutionSSAdjustInIntegralMultiples code
                    // with the same Plus and Minus values as the plain ones.
                    31 -> {
                        button = HighResolutionSSAdjustFastPlus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HighResolutionSSAdjustInIntegralMultiples, EnumControlValue.Plus, button))
                    }
                    32 -> {
                        button = HighResolutionSSAdjustFastMinus(mPtpIpManager.mTransactionExecutor, enumButton, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HighResolutionSSAdjustInIntegralMultiples, EnumControlValue.Minus, button))
                    }
                    33 -> {
                        button = WiFiPowerOff(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.WiFiPowerOff, EnumControlValue.Down, button))
                    }
                    34 -> {
                        button = FlickerScan(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FlickerScan, EnumControlValue.Down, button))
                    }
                    else -> {
                        enumButton.toString()
                        zzac.shouldNeverReachHere()
                    }
                }
            }
        }
    }

    /**
     * Sends the released phase for a control. It builds a new button object rather than reusing
     * the one from pressButton, and queues it the same way. Nothing is sent when either side is
     * torn down or the manager is not connected.
     */
    fun releaseButton(enumButton: EnumButton, listener: AbstractButton.IButtonCallback) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                var button: AbstractButton? = null
                // Ordinals 11, 12, 21, 22, 24, 27 and 29 to 32 have no branch here and reach the
                // else branch, so no release transaction is queued for them. Every other branch
                // sends Up, except zoom.
                when (enumButton.ordinal) {
                    0 -> {
                        button = S1Button(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.S1Button, EnumControlValue.Up, button))
                    }
                    1 -> {
                        button = S2Button(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.S2Button, EnumControlValue.Up, button))
                    }
                    2 -> {
                        button = AELButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AELButton, EnumControlValue.Up, button))
                    }
                    3 -> {
                        button = AFLButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AFLButton, EnumControlValue.Up, button))
                    }
                    4 -> {
                        button = RequestOneShooting(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RequestOneShooting, EnumControlValue.Up, button))
                    }
                    5 -> {
                        button = MovieRecButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.MovieRecButton, EnumControlValue.Up, button))
                    }
                    6 -> {
                        button = FELButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FELButton, EnumControlValue.Up, button))
                    }
                    7 -> {
                        button = RemoteKeyUp(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyUp, EnumControlValue.Up, button))
                    }
                    8 -> {
                        button = RemoteKeyDown(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyDown, EnumControlValue.Up, button))
                    }
                    9 -> {
                        button = RemoteKeyLeft(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyLeft, EnumControlValue.Up, button))
                    }
                    10 -> {
                        button = RemoteKeyRight(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.RemoteKeyRight, EnumControlValue.Up, button))
                    }
                    13 -> {
                        button = AFMFHoldButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AFMFHold, EnumControlValue.Up, button))
                    }
                    14 -> {
                        button = CancelPixelShiftShootingButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.CancelPixelShiftShooting, EnumControlValue.Up, button))
                    }
                    15 -> {
                        button = PixelShiftShootingModeButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.PixelShiftShootingMode, EnumControlValue.Up, button))
                    }
                    16 -> {
                        button = HFRStandby(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HFRStandby, EnumControlValue.Up, button))
                    }
                    17 -> {
                        button = HFRRecordingCancel(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.HFRRecordingCancel, EnumControlValue.Up, button))
                    }
                    18 -> {
                        button = FocusStepNear(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FocusStepNear, EnumControlValue.Up, button))
                    }
                    19 -> {
                        button = FocusStepFar(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FocusStepFar, EnumControlValue.Up, button))
                    }
                    20 -> {
                        button = AWBLButton(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.AWBLButton, EnumControlValue.Up, button))
                    }
                    23 -> {
                        button = WhiteBalanceInitialization(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.WhiteBalanceInitialization, EnumControlValue.Up, button))
                    }
                    // Both zoom directions release with the same Stop value, so the Plus or Minus
                    // object built here differs only as the handler that reports to listener.
                    25 -> {
                        button = ZoomOperationPlus(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ZoomOperation, EnumControlValue.Stop, button))
                    }
                    26 -> {
                        button = ZoomOperationMinus(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.ZoomOperation, EnumControlValue.Stop, button))
                    }
                    28 -> {
                        button = CancelRemoteTouchOperation(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.CancelRemoteTouchOperation, EnumControlValue.Up, button))
                    }
                    33 -> {
                        button = WiFiPowerOff(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.WiFiPowerOff, EnumControlValue.Up, button))
                    }
                    34 -> {
                        button = FlickerScan(mPtpIpManager.mTransactionExecutor, listener)
                        button.mTransactionExecutor.add(SDIO_ControlDevice.create(EnumControlCode.FlickerScan, EnumControlValue.Up, button))
                    }
                    else -> {
                        enumButton.toString()
                        zzac.shouldNeverReachHere()
                    }
                }
            }
        }
    }

    /**
     * Removes a device property listener only while connected. After a disconnect the call is
     * skipped and the listener is not removed.
     */
    fun removeDevicePropertyUpdaterListener(listener: DevicePropertyUpdater.IDevicePropertyUpdaterListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mDevicePropertyUpdater = mPtpIpManager.mDevicePropertyUpdater
                if (mDevicePropertyUpdater != null) {
                    mDevicePropertyUpdater.removeListener(listener)
                }
            }
        }
    }

    /**
     * Unlike the device property methods, this needs no live connection, only that neither side is
     * torn down and the updater exists.
     */
    fun removeDisplayStringListUpdaterListener(listener: DisplayStringListUpdater.IDisplayStringListUpdaterListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown) {
                AdbLog.trace()
                val mDisplayStringListUpdater = mPtpIpManager.mDisplayStringListUpdater
                if (mDisplayStringListUpdater != null) {
                    mDisplayStringListUpdater.removeListener(listener)
                }
            }
        }
    }

    /**
     * Removes one occurrence of the listener, so a listener added twice needs two removals. A task
     * already posted by notifyStatus holds its own copy of the list and can still call this
     * listener afterwards.
     */
    @Synchronized
    fun removeListener(listener: IPtpIpClientListener) {
        AdbLog.trace()
        val contains = this.mPtpIpClientListeners.contains(listener)
        Objects.toString(listener)
        if (zzac.isTrue(contains)) {
            this.mPtpIpClientListeners.remove(listener)
        }
    }

    /**
     * Runs under the stream's lock, like setPostViewStreamListener and cancelPostViewStream, and
     * only while the manager is connected.
     */
    fun removePostViewStreamListener(listener: PostViewStream.IPostViewStreamListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mPostViewStream = mPtpIpManager.mPostViewStream
                synchronized(mPostViewStream) {
                    AdbLog.trace()
                    val contains = mPostViewStream.mPostViewListeners.contains(listener)
                    Objects.toString(listener)
                    if (zzac.isTrue(contains)) {
                        mPostViewStream.mPostViewListeners.remove(listener)
                    }
                }
            }
        }
    }

    /**
     * Same teardown and connection checks as addStoreChangedListener. When they fail, the listener
     * stays registered.
     */
    fun removeStoreChangedListener(listener: StorageIdUpdater.IStorageIdUpdaterCallback) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mStorageIdUpdater = mPtpIpManager.mStorageIdUpdater
                AdbLog.trace()
                mStorageIdUpdater.listeners.remove(listener)
            }
        }
    }

    /**
     * Writes one device property by queueing SDIO_SetExtDevicePropValue with a data-out phase: the
     * property code is the single parameter and value is the payload. A new DevicePropertySetter
     * is the transaction's handler. Its code and callback are set before the transaction is added,
     * so the handler is complete once queued.
     */
    fun setDeviceProperty(enumDevicePropCode: EnumDevicePropCode, value: ByteArray?, listener: DevicePropertySetter.IDevicePropertySetterCallback) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val devicePropertySetter = DevicePropertySetter(mPtpIpManager.mTransactionExecutor)
                AdbLog.trace()
                devicePropertySetter.mDevicePropCode = enumDevicePropCode
                devicePropertySetter.mDevicePropertySetterCallback = listener
                val transactionExecutor: TransactionExecutor = devicePropertySetter.mTransactionExecutor
                AdbLog.trace()
                transactionExecutor.add(SDIO_SetExtDevicePropValue(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SDIO_SetExtDevicePropValue, intArrayOf(enumDevicePropCode.mCode), value, devicePropertySetter))
            }
        }
    }

    /**
     * Turns the camera's contents transfer mode on or off. Nothing is sent without a live
     * connection, and the callback then hears nothing.
     */
    fun setContentsTransferMode(type: EnumContentsSelectType, mode: EnumContentsTransferMode, info: EnumAdditionalInformation, callback: ContentsTransferModeSetter.IContentsTransferModeSetterCallback) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                // A new setter is built for each call, on the manager's shared executor.
                ContentsTransferModeSetter(mPtpIpManager.mTransactionExecutor).execute(type, mode, info, callback)
            }
        }
    }

    /**
     * The object handles in one storage (all formats) under an association handle. The
     * answer reaches callback through an ObjectHandlesGetter.
     */
    fun getObjectHandles(storageId: EnumStorageID, objectHandleOfAssociation: Int, callback: GetObjectHandlesTask) {
        // The three parameters are the storage id value, 0 in the format slot, and the association
        // handle. The getter holds the callback and is also the transaction's handler.
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            val getter = ObjectHandlesGetter(mPtpIpManager.mTransactionExecutor)
            getter.callback = callback
            getter.transactionExecutor.add(GetObjectHandles(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectHandles, intArrayOf(storageId.value, 0, objectHandleOfAssociation), null, getter))
        }
    }

    /**
     * GetObjectPropList for an object (group code 0); a null format or property asks for all.
     */
    fun getObjectPropList(objectHandle: Int, objectFormatCode: EnumObjectFormatCode?, objectPropCode: EnumObjectPropCode?, depth: Int, callback: GetObjectPropListTask) {
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            val getter = ObjectPropListGetter(mPtpIpManager.mTransactionExecutor)
            getter.callback = callback
            // Example: handle 5, no format, no property, depth 0 gives [5, 0, 0xFFFFFFFF, 0, 0].
            // Here 0xFFFFFFFF.toInt() is -1, the all-ones value, and the fourth value is the group
            // code 0.
            val params = intArrayOf(objectHandle, objectFormatCode?.code ?: 0, objectPropCode?.code ?: 0xFFFFFFFF.toInt(), 0, depth)
            mPtpIpManager.mTransactionExecutor.add(GetObjectPropList(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectPropList, params, null, getter))
        }
    }

    /**
     * Both getter kinds take the same executor and the same execute call; shouldRotate alone
     * decides which one is built.
     */
    fun getThumb(objectHandle: Int, shouldRotate: Boolean, callback: GetThumb) {
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            val getter = if (shouldRotate) RotatedThumbnailGetter(mPtpIpManager.mTransactionExecutor) else ThumbnailGetter(mPtpIpManager.mTransactionExecutor)
            getter.execute(objectHandle, callback)
        }
    }

    /**
     * The screen-size image of an object, read as its SONY_SCN_DATA property value.
     */
    fun getScnData(objectHandle: Int, callback: GetScnData) {
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            // The object handle is kept on the getter as well as sent as the first parameter, with
            // the SONY_SCN_DATA property code as the second.
            val getter = ScnDataGetter(mPtpIpManager.mTransactionExecutor)
            getter.objectHandle = objectHandle
            getter.callback = callback
            mPtpIpManager.mTransactionExecutor.add(GetObjectPropValue(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectPropValue, intArrayOf(objectHandle, EnumObjectPropCode.SONY_SCN_DATA.code), null, getter))
        }
    }

    /**
     * Downloads a whole object in parts through the manager's ObjectGetter; one download at a
     * time.
     */
    fun getObject(objectHandle: Int, objectSize: Long, callback: GetObjectTask) {
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            // Uses the single getter owned by the manager, so starting a download overwrites the
            // handle, size, callback and progress of any download in flight. The cancel flag is
            // cleared first, removing a cancel left over from an earlier download. downloadedSize
            // 0 places the start at the beginning of the object.
            val getter = mPtpIpManager.mObjectGetter
            getter.isCanceled.set(false)
            getter.objectHandle = objectHandle
            getter.objectSize = objectSize
            getter.downloadedSize = 0
            getter.callback = callback
            getter.sendGetPartialLargeObject()
        }
    }

    /**
     * Downloads the bytes from start to end of a movie through the short-video getter.
     */
    fun getObjectShortVideo(objectHandle: Int, start: Long, end: Long, isLastSplit: Boolean, callback: GetObjectShortVideo) {
        val mPtpIpManager = this.mPtpIpManager
        if (!this.mTearDown && !mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
            AdbLog.trace()
            // Shares the manager's single short-video getter, in the same way as getObject. start
            // is stored as downloadedSize and end as objectSize. For example, start 0 and end
            // 1048576 leave downloadedSize 0 and objectSize 1048576.
            val getter = mPtpIpManager.mObjectShortVideoGetter
            getter.isCanceled.set(false)
            getter.objectHandle = objectHandle
            getter.downloadedSize = start
            getter.objectSize = end
            getter.mDatOfLastSplit = isLastSplit
            getter.callback = callback
            getter.sendGetPartialLargeObject()
        }
    }

    /**
     * The running download of that object ends after its current part.
     */
    fun cancelGetObject(objectHandle: Int) {
        // There is no teardown or connection check. The flag is raised only when the given handle
        // matches the getter's current one, so a cancel for any other handle does nothing.
        val getter = this.mPtpIpManager.mObjectGetter
        if (getter != null && getter.objectHandle == objectHandle) {
            getter.isCanceled.set(true)
        }
    }

    /**
     * The same matching rule as cancelGetObject, applied to the short-video getter.
     */
    fun cancelGetObjectShortVideo(objectHandle: Int) {
        val getter = this.mPtpIpManager.mObjectShortVideoGetter
        if (getter != null && getter.objectHandle == objectHandle) {
            getter.isCanceled.set(true)
        }
    }

    /**
     * Adds to the manager's device property updater only while connected and when that updater
     * exists; otherwise the listener is not registered.
     */
    fun setDevicePropertyUpdaterListener(listener: DevicePropertyUpdater.IDevicePropertyUpdaterListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mDevicePropertyUpdater = mPtpIpManager.mDevicePropertyUpdater
                if (mDevicePropertyUpdater != null) {
                    mDevicePropertyUpdater.addListener(listener)
                }
            }
        }
    }

    /**
     * Needs only that neither side is torn down, not a connection, matching
     * removeDisplayStringListUpdaterListener.
     */
    fun setDisplayStringListUpdaterListener(listener: DisplayStringListUpdater.IDisplayStringListUpdaterListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown) {
                AdbLog.trace()
                val mDisplayStringListUpdater = mPtpIpManager.mDisplayStringListUpdater
                if (mDisplayStringListUpdater != null) {
                    mDisplayStringListUpdater.addListener(listener)
                }
            }
        }
    }

    /**
     * A non-null callback starts HTTP live view or redirects it, and a null callback destroys the
     * downloader. The downloader is created once from liveviewUrl and then kept, so a different
     * URL in a later call is ignored while it exists. Before the downloader is touched, the Wi-Fi
     * network is looked up and stored in Assertions.sWifiNetwork.
     */
    fun setLiveViewStreamCallback(callback: LiveViewStream.ILiveViewStreamCallback?, liveviewUrl: String?) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown) {
                AdbLog.trace()
                if (mPtpIpManager.mHttpLiveViewDownloader == null) {
                    mPtpIpManager.mHttpLiveViewDownloader = LiveViewDownloader(liveviewUrl)
                }
                if (callback != null) {
                    // Look up the Wi-Fi network the camera is reachable on
                    val context = mPtpIpManager.mContext
                    // Cleared on every call, so a network found in an earlier call is not kept
                    // when no Wi-Fi network matches now.
                    Assertions.sWifiNetwork = null
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager == null) {
                        zzac.shouldNeverReachHere()
                    } else {
                        val allNetworks = connectivityManager.allNetworks
                        AdbLog.trace()
                        if (zzac.isNotNull(allNetworks) && zzac.isNotNull(connectivityManager) && Assertions.sWifiNetwork == null) {
                            val wifiNetworks = ArrayList<Network>()
                            for (network in allNetworks) {
                                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                    wifiNetworks.add(network)
                                }
                            }
                            // A single Wi-Fi network is taken as it is. With several, Android S
                            // and later pick the one whose interface name equals
                            // Assertions.sNetworkInterfaceName, while older versions pick the
                            // first with internet capability. If none qualifies, sWifiNetwork
                            // stays null.
                            if (wifiNetworks.size == 1) {
                                Assertions.sWifiNetwork = wifiNetworks[0]
                            } else if (wifiNetworks.size > 1) {
                                for (network in wifiNetworks) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        if (connectivityManager.getLinkProperties(network)!!.interfaceName!! == Assertions.sNetworkInterfaceName) {
                                            Assertions.sWifiNetwork = network
                                            break
                                        }
                                    } else if (connectivityManager.getNetworkCapabilities(network)!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                        Assertions.sWifiNetwork = network
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Non-null here because it was created above when missing.
                    val mHttpLiveViewDownloader = mPtpIpManager.mHttpLiveViewDownloader!!
                    // Under the downloader's lock, the callback is swapped in first, then the
                    // dispatch thread is started if none exists. A repeated call therefore only
                    // replaces the callback.
                    synchronized(mHttpLiveViewDownloader) {
                        mHttpLiveViewDownloader.mCallback = callback
                        if (mHttpLiveViewDownloader.mDecoderThread == null) {
                            JobKt.trimTag("LIVEVIEW")
                            try {
                                // The field is set before start, so another call entering this
                                // block later sees a thread and does not start a second one for
                                // this downloader.
                                val decoderThread = Thread(LiveViewDispatchTask(mHttpLiveViewDownloader))
                                mHttpLiveViewDownloader.mDecoderThread = decoderThread
                                decoderThread.start()
                            } catch (e: Exception) {
                                zzac.shouldNeverReachHere()
                            }
                        }
                        val hasLiveViewUrl: Boolean
                        // A downloader without a URL gets no chunked downloader.
                        if (mHttpLiveViewDownloader.mLiveViewUrl != null) {
                            hasLiveViewUrl = true
                        } else {
                            JobKt.trimTag("LIVEVIEW")
                            zzac.throwAssertionError()
                            hasLiveViewUrl = false
                        }
                        // The chunked downloader is created only when a URL exists and none is
                        // present yet, so repeated calls keep the existing one and its pool.
                        if (hasLiveViewUrl) {
                            var hasNoPermanent = false
                            if (mHttpLiveViewDownloader.mPermanent == null) {
                                hasNoPermanent = true
                            } else {
                                JobKt.trimTag("LIVEVIEW")
                                zzac.throwAssertionError()
                            }
                            if (hasNoPermanent) {
                                JobKt.trimTag("LIVEVIEW")
                                mHttpLiveViewDownloader.mPermanent = ChunkedPermanentEeImageDownloader(mHttpLiveViewDownloader.mPool, mHttpLiveViewDownloader.mLiveViewUrl)
                            }
                        }
                    }
                } else {
                    // With a null callback the downloader is destroyed and dropped. The next call
                    // with a callback builds a new one from the URL passed then, and gets a new
                    // dispatch thread.
                    mPtpIpManager.mHttpLiveViewDownloader!!.destroy()
                    mPtpIpManager.mHttpLiveViewDownloader = null
                }
            }
        }
    }

    /**
     * One live view frame for the aggregator: the stream's one-shot callback delivers it without
     * asking for the next.
     */
    fun setSingleLiveView(callback: LiveViewStream.ILiveViewStreamCallback) {
        // Needs only a live view stream on a manager that is not torn down; there is no connection
        // check. The callback replaces the stream's current one, and the one-shot task is handed
        // to postDelayedOnWorkerThread.
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            val mLiveViewStream = mPtpIpManager.mLiveViewStream
            if (!mPtpIpManager.mTearDown && mLiveViewStream != null) {
                AdbLog.trace()
                mLiveViewStream.mLiveViewCallback = callback
                mLiveViewStream.postDelayedOnWorkerThread(mLiveViewStream.mOneShotLiveViewCallback)
            }
        }
    }

    /**
     * Adds the listener under the stream's lock, and only while the manager is connected.
     */
    fun setPostViewStreamListener(listener: PostViewStream.IPostViewStreamListener) {
        if (!this.mTearDown) {
            val mPtpIpManager = this.mPtpIpManager
            if (!mPtpIpManager.mTearDown && mPtpIpManager.mIsConnected.get()) {
                AdbLog.trace()
                val mPostViewStream = mPtpIpManager.mPostViewStream
                synchronized(mPostViewStream) {
                    AdbLog.trace()
                    mPostViewStream.mPostViewListeners.add(listener)
                }
            }
        }
    }

    /**
     * The base setup runs before the manager's. A manager built later by onTerminated is set up
     * there, since this method is not called again for it.
     */
    override fun setUp() {
        AdbLog.trace()
        super.setUp()
        this.mPtpIpManager.setUp()
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise the new mode is stored and the status set
     * to SwitchingSession before the manager is terminated, so the resulting onTerminated rebuilds
     * and reconnects instead of reporting Terminated. Both methods hold the client lock, so
     * onTerminated cannot run between these steps.
     */
    @Synchronized
    fun switchFunctionMode(functionMode: EnumFunctionMode) {
        if (!this.mTearDown && functionMode != this.mFunctionMode) {
            AdbLog.trace()
            this.mFunctionMode = functionMode
            this.mPtpIpClientStatus = EnumPtpIpClientStatus.SwitchingSession
            this.mPtpIpManager.terminate()
        }
    }

    /**
     * Base teardown runs first, then the current manager is terminated. The status is not changed
     * here, so whether a later onTerminated reports Terminated or rebuilds depends on whether a
     * switch was pending.
     */
    override fun tearDown() {
        AdbLog.trace()
        super.tearDown()
        this.mPtpIpManager.terminate()
    }
}
