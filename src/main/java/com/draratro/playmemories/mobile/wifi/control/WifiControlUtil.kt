/*
 * Runs the phone side of joining a camera's Wi-Fi network as a state machine held in mState,
 * reached through the lazily built singleton from getInstance. init registers two listeners and
 * start moves the machine from Inactive to Idle. After that, connect or startSearchTouchedCamera
 * (the NFC path) move it into Connecting, where setWifiControlState calls
 * CameraConnection.connect. Camera status callbacks and Wi-Fi scan results then drive it to
 * Connected, back to Idle, or to an error. Every state change goes through setWifiControlState,
 * which tells the registered IWifiControlUtilCallback listeners and runs that state's side
 * effects. Most public entry points do nothing in AP multi mode or tethering multi mode.
 */
package com.draratro.playmemories.mobile.wifi.control

import android.text.TextUtils
import com.draratro.playmemories.mobile.analytics.app.EnumConnectionMethodType
import com.draratro.playmemories.mobile.analytics.app.SvrConnection
import com.draratro.playmemories.mobile.analytics.app.SvrConnectionTracker
import com.draratro.playmemories.mobile.analytics.connectlog.EnumConnectType
import com.draratro.playmemories.mobile.analytics.connectlog.EnumErrorInfo
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.device.NdefDescription
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog
import com.draratro.playmemories.mobile.wificonnection.CameraConnection
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.EnumCameraConnectionStatus
import com.draratro.playmemories.mobile.wificonnection.EnumErrorReason
import com.draratro.playmemories.mobile.wificonnection.ICameraConnectionCallback
import com.draratro.playmemories.mobile.wificonnection.IConnectionObserverCallback
import com.draratro.playmemories.mobile.wificonnection.WifiUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import io.realm.coroutines.RealmFlowFactory
import kotlin.text.StringsKt__AppendableKt.trace
import kotlin.text.StringsKt__AppendableKt.verbose

class WifiControlUtil {
    /**
     * Being a set, it holds each listener once. Most notifications iterate it directly, so a
     * listener that unregisters during a callback can disturb that loop.
     */
    val mCallbacks: MutableSet<IWifiControlUtilCallback> = mutableSetOf()
    /**
     * SSIDs from the latest scan, with duplicates removed and filtered by setScanResult. It is
     * cleared on each scan, except in TetheringEnabled where the previous list is kept.
     */
    val mFilteredScanResultSsidList = mutableListOf<String>()
    /**
     * Counts consecutive scans taken while Connecting that lack the target SSID. A scan that finds
     * it resets the count to 0.
     */
    var mCameraNotFoundCounter = 0
    /**
     * Target of the current attempt. It is read for the SSID given to listeners and to
     * CameraConnection.connect, and it is cleared when the state becomes Idle.
     */
    @JvmField
    var mConnectingCameraInfo: ConnectionInfo? = null
    /**
     * Filled from mConnectingCameraInfo each time the state becomes Idle. It is kept when that
     * field is already null, so reconnect can reuse the last real target.
     */
    var mLastConnectingCameraInfo: ConnectionInfo? = null
    /**
     * Starts as NotInitialized and is reset to it by destroy; init moves it to Inactive or
     * TetheringEnabled.
     */
    var mState: EnumWifiControlState = EnumWifiControlState.NotInitialized
    /**
     * setWifiControlState resets this to OK on every call, so an error value holds only when it is
     * set after the state change, as in the error branches.
     */
    var mError: EnumWifiControlErrorType = EnumWifiControlErrorType.OK
    @JvmField
    var mIsNfcOneTouchConnection = false

    init {
        trace()
    }

    /**
     * Results are acted on only while Connecting or SearchingTouchedCamera, so a result arriving
     * after a disconnect leaves the state alone. Connected means Connected; Disconnected falls
     * back to Idle, or to the state of the authentication failure it reports.
     */
    val mCameraConnectionCallback = object : ICameraConnectionCallback { override fun onStatusChanged(status: EnumCameraConnectionStatus, reason: EnumErrorReason) {
        trace()
        // This locks the same monitor as the @Synchronized setWifiControlState, so checking the
        // state and changing it cannot interleave with a state change on another thread.
        synchronized(this@WifiControlUtil) {
            val state = wifiControlState
            if (state == EnumWifiControlState.Connecting || state == EnumWifiControlState.SearchingTouchedCamera) {
                if (status == EnumCameraConnectionStatus.Connected) {
                    setWifiControlState(EnumWifiControlState.Connected)
                } else if (status == EnumCameraConnectionStatus.Disconnected) {
                    // The phone gave up joining the camera's network in its time.
                    if (reason == EnumErrorReason.TimeoutError) {
                        WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.ConnectionTimeout)
                    }
                    setWifiControlState(when (reason) {
                        EnumErrorReason.Unauthenticated -> EnumWifiControlState.Unauthenticated
                        EnumErrorReason.AuthenticationError -> EnumWifiControlState.AuthenticationError
                        else -> EnumWifiControlState.Idle
                    })
                }
            }
        }
    } }

    /**
     * Only scan results are handled here. Connect and disconnect events from the observer are
     * ignored, because camera status arrives through mCameraConnectionCallback.
     */
    val mConnectionObserverCallback: IConnectionObserverCallback = object : IConnectionObserverCallback {
        override fun onConnected() {}
        override fun onDisconnected() {}
        override fun onScanResultsAvailable(list: List<String?>?) {
            trace()
            // Null entries and a null list are dropped first, so the filtering step only sees real
            // SSIDs.
            setScanResult(list.orEmpty().filterNotNull())
            for (iWifiControlUtilCallback in mCallbacks) {
                iWifiControlUtilCallback.onScanResultAvailable()
            }
            // Listeners still get the scan notice on Android 10 and later, but scans no longer
            // move the state or count missing scans there.
            if (BuildImage.isAndroid10OrLater()) {
                return
            }
            // With no target, the SSID is empty, which turns off the missing-camera count below.
            val connectingSsid = mConnectingCameraInfo?.ssid ?: ""
            val state = wifiControlState
            // For the NFC search, the first scan that shows the target SSID starts the real
            // connection through the Connecting side effects.
            if (state == EnumWifiControlState.SearchingTouchedCamera) {
                if (mConnectingCameraInfo != null && filteredScanResultContains(connectingSsid)) {
                    setWifiControlState(EnumWifiControlState.Connecting)
                    return
                }
                return
            }
            if (state == EnumWifiControlState.Connecting && !connectingSsid.isEmpty()) {
                if (filteredScanResultContains(connectingSsid)) {
                    mCameraNotFoundCounter = 0
                    return
                }
                // Example: scans missing the SSID raise the count to 1, 2 and 3 with no action;
                // the fourth gives 4 > 3 and ends the attempt. Any scan that finds the SSID in
                // between resets it to 0.
                mCameraNotFoundCounter++
                RealmFlowFactory.trimTag("WifiControlUtil")
                if (mCameraNotFoundCounter > 3) {
                    RealmFlowFactory.trimTag("WifiControlUtil")
                    // The state is read before disconnectFromCamera, because that call moves the
                    // state to Idle.
                    val currentState = wifiControlState
                    val isConnecting = currentState == EnumWifiControlState.SearchingTouchedCamera || currentState == EnumWifiControlState.Connecting
                    disconnectFromCamera()
                    if (isConnecting) {
                        val errorType = EnumWifiControlErrorType.ConnectionTimeOut
                        mError = errorType
                        WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.ConnectionTimeout)
                        for (iWifiControlUtilCallback2 in mCallbacks) {
                            iWifiControlUtilCallback2.onConnectionError(connectingSsid, errorType)
                        }
                    }
                    // The count is reset so a later attempt starts counting from zero.
                    mCameraNotFoundCounter = 0
                }
            }
        }
    }

    /**
     * Replaces the filtered SSID list with the new scan. An empty scan leaves the list empty, and
     * outside AP multi mode some device types are filtered out.
     */
    private fun setScanResult(scanResultList: List<String>) {
        val list = scanResultList
        trace()
        if (wifiControlState == EnumWifiControlState.TetheringEnabled) {
            return
        }
        mFilteredScanResultSsidList.clear()
        if (list.size == 0) {
            return
        }
        val it = list.iterator()
        while (true) {
            if (!it.hasNext()) {
                return
            }
            val ssid = it.next()
            // Duplicates in one scan are stored once.
            if (!mFilteredScanResultSsidList.contains(ssid)) {
                if (CameraManagerUtil.isApMultiMode()) {
                    mFilteredScanResultSsidList.add(ssid)
                } else {
                    // device types at ordinals 8 to 10 are left out of the list
                    when (EnumDeviceType.getDeviceTypeFromSsidLscIgnored(ssid).ordinal) {
                        8, 9, 10 -> {
                        }
                        else -> mFilteredScanResultSsidList.add(ssid)
                    }
                }
            }
        }
    }

    /**
     * Matching is exact string equality, so case and whitespace must agree.
     */
    private fun filteredScanResultContains(ssid: String): Boolean {
        for (filteredSsid in mFilteredScanResultSsidList) {
            if (filteredSsid == ssid) {
                trace()
                return true
            }
        }
        trace()
        return false
    }

    /**
     * Does nothing unless the state really changes. On entering Connecting in single mode, it
     * opens a new SvrConnection record with its start time and a name derived from the SSID.
     */
    fun addLog(beforeState: EnumWifiControlState, afterState: EnumWifiControlState) {
        if (beforeState == afterState) {
            return
        }
        when (afterState) {
            EnumWifiControlState.Idle, EnumWifiControlState.Connected -> ThreadUtil.postToWorkerThread { trace() }
            EnumWifiControlState.Connecting -> {
                val ssid = mConnectingCameraInfo?.ssid ?: ""
                if (CameraManagerUtil.isSingleMode()) {
                    trace()
                    // A record is expected not to be open yet when a new attempt begins.
                    AdbAssert.isNull(SvrConnectionTracker.sSvrConnection)
                    val svrConnection = SvrConnection()
                    svrConnection.startTime = System.currentTimeMillis()
                    SvrConnectionTracker.sSvrConnection = svrConnection
                    SvrConnectionTracker.setSvrNameBySsid(ssid)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns true once an attempt is accepted, and false in AP multi mode, for an empty SSID, or
     * in any state other than Idle or Inactive.
     */
    fun connect(connectingCameraInfo: ConnectionInfo): Boolean {
        // The call goes on only when AdbAssert.isFalse accepts the AP-multi-mode check; the same
        // guard opens setConnectingCameraInfo, start and startSearchTouchedCamera.
        if (!AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
            return false
        }
        if (connectingCameraInfo.ssid.isEmpty()) {
            trace("Invalid connectingCameraInfo: $connectingCameraInfo")
            return false
        }
        trace()
        if (wifiControlState == EnumWifiControlState.Idle) {
            setConnectingCameraInfo(connectingCameraInfo)
        } else if (wifiControlState == EnumWifiControlState.Inactive) {
            setConnectingCameraInfo(connectingCameraInfo)
        } else {
            trace("Invalid state: $wifiControlState")
            return false
        }
        // If the phone is already on that SSID, the state jumps straight to Connected and skips
        // the CameraConnection.connect call made on entering Connecting.
        if (WifiUtil.isConnected(connectingCameraInfo.ssid)) {
            setWifiControlState(EnumWifiControlState.Connected)
        } else {
            setWifiControlState(EnumWifiControlState.Connecting)
        }
        return true
    }

    /** Joins the camera the phone was last connecting to again, after the Wi-Fi dropped on its own. */
    fun reconnect(): Boolean {
        trace()
        // Returns false when no earlier target was saved; otherwise it passes every check that
        // connect makes.
        val lastConnectingCameraInfo = mLastConnectingCameraInfo ?: return false
        return connect(lastConnectingCameraInfo)
    }

    /** Connects by SSID alone; the phone's saved network for it gives the password. */
    fun connect(ssid: String): Boolean = connect(ConnectionInfo(ssid, ""))

    /**
     * Returns the object to NotInitialized and drops the singleton, so the next getInstance builds
     * a fresh instance that needs init again.
     */
    @Synchronized
    fun destroy() {
        trace()
        mState = EnumWifiControlState.NotInitialized
        mError = EnumWifiControlErrorType.OK
        for (iWifiControlUtilCallback in mCallbacks) {
            iWifiControlUtilCallback.toString()
            AdbAssert.shouldNeverReachHere()
        }
        mCallbacks.clear()
        mConnectingCameraInfo = null
        mFilteredScanResultSsidList.clear()
        sWifiControlUtil = null
    }

    /**
     * This no-argument form reports the disconnect as made by the user.
     */
    fun disconnectFromCamera() {
        disconnectFromCamera(true, false)
    }

    @JvmOverloads
    fun disconnectFromCamera(disconnectedByUser: Boolean, unsuitableAccessPoint: Boolean = false) {
        trace()
        // ptpIp clients of all known cameras are torn down before the mode check, so this also
        // happens in AP multi mode.
        for (value in CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).values) {
            trace(value.mDdXml.mFriendlyName)
            val pl = value.ptpIpClient
            pl?.tearDown()
        }
        if (!AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
            return
        }
        trace()
        trace()
        NdefDescription.getInstance().destroy()
        val state = wifiControlState
        // Only active or connecting states lead to a disconnect. From any other state, the method
        // returns without notifying listeners.
        if (state == EnumWifiControlState.SearchingTouchedCamera || state == EnumWifiControlState.Connecting || state == EnumWifiControlState.Connected || state.ordinal == 7 || state.ordinal == 8) {
            val cameraInfo: ConnectionInfo? = mConnectingCameraInfo
            val ssid = if (TextUtils.isEmpty(WifiUtil.getCurrentlyConnectedSsid(true))) null else WifiUtil.getCurrentlyConnectedSsid(true)
            trace()
            val targetState = EnumWifiControlState.Idle
            if (cameraInfo == null) {
                setWifiControlState(targetState)
            } else {
                // Only while the phone is on the camera's own SSID does it pass through
                // Disconnecting. There it uses tearDown for an unsuitable access point and close
                // otherwise.
                if (!TextUtils.isEmpty(ssid) && cameraInfo.ssid == ssid) {
                    setWifiControlState(EnumWifiControlState.Disconnecting)
                    if (unsuitableAccessPoint) {
                        CameraConnection.tearDown()
                    } else {
                        CameraConnection.close()
                    }
                } else {
                    setWifiControlState(targetState)
                    CameraConnection.close()
                }
            }
            // Every path ends in Idle, so Disconnecting is brief. Listeners can see a chain such
            // as Connected, then Disconnecting, then Idle, and entering Idle clears the target and
            // saves it for reconnect.
            setWifiControlState(targetState)
        } else {
            trace()
            return
        }
        // Over a copy: a callback may unregister itself here, as the delayed configuration save does.
        for (iWifiControlUtilCallback in mCallbacks.toList()) {
            iWifiControlUtilCallback.onCameraDisconnected(disconnectedByUser)
        }
    }

    /**
     * Runs as the side effect of entering SearchingTouchedCamera. If the phone is already on the
     * target SSID, it goes straight to Connecting.
     */
    fun doSearchTouchedCamera() {
        verbose()
        val connectedSsid = mConnectingCameraInfo?.ssid ?: ""
        if (connectedSsid == WifiUtil.getCurrentlyConnectedSsid(true)) {
            setWifiControlState(EnumWifiControlState.Connecting)
            return
        }
        // The call goes on only when AdbAssert.isNotNull accepts the SSID read from
        // NdefDescription.
        if (!AdbAssert.isNotNull(NdefDescription.getInstance().ssid)) {
            return
        }
        // The target is replaced by the SSID and password from NdefDescription, which may differ
        // from the info given to startSearchTouchedCamera.
        setConnectingCameraInfo(ConnectionInfo(NdefDescription.getInstance().ssid, NdefDescription.getInstance().password))
        WiFiConnectErrorLogUtil.writeLogBeforeWiFiConnection(NdefDescription.getInstance().ssid, null)
        SvrConnectionTracker.trackSvrConnectionRequest(connectedSsid)
        // The attempt uses the same 60000 timeout value as the Connecting branch of
        // setWifiControlState.
        CameraConnection.connect(60000, mConnectingCameraInfo!!)
    }

    val wifiControlState: EnumWifiControlState
        get() {
            trace()
            return mState ?: EnumWifiControlState.NotInitialized
        }

    /**
     * Must run before start. In tethering multi mode it only sets TetheringEnabled and registers
     * no listeners, so camera status and scans never reach this object.
     */
    fun init() {
        trace()
        if (CameraManagerUtil.isTetheringMultiMode()) {
            mState = EnumWifiControlState.TetheringEnabled
            return
        }
        mState = EnumWifiControlState.Inactive
        if (CameraConnection.mIsDestroyed) {
            AdbWifiLog.debug("This is destroyed")
        } else {
            // Locks the shared callback set of CameraConnection while adding to it.
            synchronized(CameraConnection.mCallbacks) {
                CameraConnection.mCallbacks.add(mCameraConnectionCallback)
            }
        }
        ConnectionObserver.addConnectionObserverListener(mConnectionObserverCallback)
    }

    /**
     * Ignored in tethering multi mode. A newly added non-null listener at once gets the current
     * state with a null previous state, so it does not wait for the next change.
     */
    fun registerCallback(callback: IWifiControlUtilCallback?) {
        trace()
        if (CameraManagerUtil.isTetheringMultiMode()) {
            return
        }
        if (!mCallbacks.contains(callback)) {
            @Suppress("UNCHECKED_CAST")
            (mCallbacks as MutableSet<IWifiControlUtilCallback?>).add(callback)
            if (callback != null) {
                val connectingSsid = mConnectingCameraInfo?.ssid ?: ""
                callback.onConnectionStatusChanged(null, wifiControlState, connectingSsid)
            }
        }
    }

    /**
     * Also passes the SSID to WifiUtil, keeping both objects' view of the target in step; it is
     * skipped in AP multi mode.
     */
    fun setConnectingCameraInfo(targetCameraInfo: ConnectionInfo) {
        if (!AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
            return
        }
        val connectingSsid = targetCameraInfo.ssid
        trace(connectingSsid)
        mConnectingCameraInfo = targetCameraInfo
        WifiUtil.setConnectingCameraSsid(connectingSsid)
    }

    /**
     * The only path by which the state changes. In order, it logs, notifies listeners with the old
     * state, stores the new state, resets mError, and runs the side effects of the target state.
     */
    @Synchronized
    fun setWifiControlState(targetState: EnumWifiControlState) {
        RealmFlowFactory.trimTag("WifiControlUtil")
        addLog(mState, targetState)
        val connectingSsid = mConnectingCameraInfo?.ssid ?: ""
        // Setting the same state again sends no notification, but it still repeats the side
        // effects below.
        if (wifiControlState != targetState) {
            for (iWifiControlUtilCallback in mCallbacks) {
                iWifiControlUtilCallback.onConnectionStatusChanged(wifiControlState, targetState, connectingSsid)
            }
        }
        mState = targetState
        mError = EnumWifiControlErrorType.OK
        ThreadUtil.postToWorkerThread {
            trace(wifiControlState.name)
        }
        val connectingSsid2 = mConnectingCameraInfo?.ssid ?: ""
        when (targetState) {
            EnumWifiControlState.Idle -> {
                mIsNfcOneTouchConnection = false
                trace()
                NdefDescription.getInstance().destroy()
                // Saves the finished attempt for reconnect before clearing it and the SSID held by
                // WifiUtil.
                mLastConnectingCameraInfo = mConnectingCameraInfo ?: mLastConnectingCameraInfo
                mConnectingCameraInfo = null
                WifiUtil.setConnectingCameraSsid("")
            }
            EnumWifiControlState.SearchingTouchedCamera -> {
                mIsNfcOneTouchConnection = true
                // This also sets the flag that marks the attempt as NFC one-touch.
                doSearchTouchedCamera()
            }
            EnumWifiControlState.Connecting -> {
                trace()
                // Entering Connecting without a target is treated as unreachable, and no
                // connection is started.
                if (mConnectingCameraInfo != null) {
                    mCameraNotFoundCounter = 0
                    WiFiConnectErrorLogUtil.writeLogBeforeWiFiConnection(mConnectingCameraInfo!!.ssid, mConnectingCameraInfo!!.bssid)
                    CameraConnection.connect(60000, mConnectingCameraInfo!!)
                } else {
                    AdbAssert.shouldNeverReachHere()
                }
            }
            // the states at ordinals 7 and 8 restart the touched-camera search when NDEF data is present
            else -> if (targetState.ordinal == 7) {
                val ndefDescription: NdefDescription = NdefDescription.getInstance()
                if (ndefDescription.ssid != null && NdefDescription.getInstance().password != null) {
                    // This nested call runs under the same monitor and immediately replaces the
                    // state just stored.
                    setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
                } else {
                    val noWifiConfiguration = EnumWifiControlErrorType.NoWifiConfiguration
                    // Set after the OK reset above so the error lasts until the next state change.
                    mError = noWifiConfiguration
                    WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.NoWifiConfiguration)
                    for (iWifiControlUtilCallback2 in mCallbacks) {
                        iWifiControlUtilCallback2.onConnectionError(connectingSsid2, noWifiConfiguration)
                    }
                }
            } else if (targetState.ordinal == 8) {
                val ndefDescription2: NdefDescription = NdefDescription.getInstance()
                if (ndefDescription2.ssid != null && NdefDescription.getInstance().password != null) {
                    setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
                } else {
                    val errorAuthenticating = EnumWifiControlErrorType.ErrorAuthenticating
                    mError = errorAuthenticating
                    // The camera refused the connection.
                    WiFiConnectErrorLogUtil.writeErrorInfo(EnumErrorInfo.ConnectionObstacle)
                    for (iWifiControlUtilCallback3 in mCallbacks) {
                        iWifiControlUtilCallback3.onConnectionError(connectingSsid2, errorAuthenticating)
                    }
                }
            }
        }
    }

    /**
     * Only Inactive moves to Idle; other states are left as they are.
     */
    fun start() {
        if (!AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
            return
        }
        trace()
        if (wifiControlState == EnumWifiControlState.Inactive) {
            setWifiControlState(EnumWifiControlState.Idle)
        } else {
            trace()
        }
    }

    /**
     * Accepted from Inactive, Idle or the two error states at ordinals 7 and 8. It returns false
     * in AP multi mode or any other state.
     */
    fun startSearchTouchedCamera(cameraInfo: ConnectionInfo): Boolean {
        if (!AdbAssert.isFalse(CameraManagerUtil.isApMultiMode())) {
            return false
        }
        trace()
        val state = wifiControlState
        if (state != EnumWifiControlState.Inactive && state != EnumWifiControlState.Idle && state.ordinal != 7 && state.ordinal != 8) {
            trace()
            return false
        }
        // NFC is recorded as the connection method for both the server tracker and the error log
        // before the attempt begins.
        EnumConnectionMethodType.NFC.also {
            SvrConnectionTracker.sConnectionMethod = it
            it.toString()
            trace()
        }
        WiFiConnectErrorLogUtil.connectType = EnumConnectType.NFC
        setConnectingCameraInfo(cameraInfo)
        // The search itself starts as the side effect of this state change.
        setWifiControlState(EnumWifiControlState.SearchingTouchedCamera)
        return true
    }

    /**
     * Like registering, this is ignored in tethering multi mode.
     */
    fun unregisterCallback(callback: IWifiControlUtilCallback?) {
        trace()
        if (CameraManagerUtil.isTetheringMultiMode()) {
            return
        }
        mCallbacks.remove(callback)
    }

    companion object {
        /**
         * Cleared by destroy, which is how getInstance comes to build a new instance.
         */
        var sWifiControlUtil: WifiControlUtil? = null

        @JvmStatic
        fun getInstance(): WifiControlUtil {
                trace()
                if (sWifiControlUtil == null) {
                    sWifiControlUtil = WifiControlUtil()
                }
                return sWifiControlUtil!!
            }

        /**
         * Returns true only outside multi mode, before Android 10, while the caution dialog has
         * not been shown, and when the phone is on a Wi-Fi SSID that is not the one given. In
         * short, it is true when the phone sits on another network.
         */
        @JvmStatic
        fun shouldShowWifiCautionDialog(str: String): Boolean {
            if (CameraManagerUtil.isMultiMode()) {
                AdbAssert.shouldNeverReachHere()
                return false
            } else if (BuildImage.isAndroid10OrLater()) {
                trace()
                return false
            } else if (WifiCautionDialog.mIsShowed) {
                trace()
                return false
            } else {
                val currentlyConnectedSsid = WifiUtil.getCurrentlyConnectedSsid(false)
                if (TextUtils.isEmpty(currentlyConnectedSsid)) {
                    AdbAssert.shouldNeverReachHere()
                    return false
                } else if (!WifiUtil.isWifiConnected()) {
                    trace()
                    return false
                } else {
                    trace("connectingSsid = $str")
                    trace("currentSsid = $currentlyConnectedSsid")
                    if (WifiUtil.isConnected(str)) {
                        trace()
                        return false
                    }
                    return true
                }
            }
        }
    }
}
