/*
 * Finds cameras on the local network with UPnP SSDP M-SEARCH and reports them to a callback. One
 * shared instance from getInstance owns a UpnpDeviceFinder, which doMSearch releases and rebuilds
 * for a given interface. The finder's results arrive as local broadcasts at
 * mDeviceDiscoverReceiver, which hands each HTTP location to a DeviceDescriptionTask on a pool
 * thread. That task fetches and parses the description XML, then either reports the camera through
 * mCallback or counts a failure in mBlacklist and searches again. startDiscovery or
 * initializeDiscovery must set mIsRunning first, since doMSearch and the receiver do nothing while
 * it is false; stopDiscovery tears everything down and clears the shared instance.
 */
package com.draratro.playmemories.mobile.common.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.EnumControlModel
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil
import com.draratro.playmemories.mobile.wificonnection.log.AdbWifiLog
import com.draratro.scalar.webapi.lib.devicefinder.DeviceInfo
import com.draratro.scalar.webapi.lib.devicefinder.UpnpDeviceFinder
import com.draratro.scalar.webapi.lib.devicefinder.android.AndroidUpnpDeviceFinderFactory
import com.draratro.scalar.webapi.lib.devicefinder.android.PDeviceInfo

import io.realm.coroutines.RealmFlowFactory

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.ArrayIteratorKt
import kotlin.text.StringsKt__AppendableKt

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * SSDPの機能を提供するクラスです。
 */
class SsdpUtil {

    /**
     * Set only by SearchStartCallback in multi mode. It is registered on the application context,
     * and stopDiscovery unregisters it when it is non-null.
     */
    var mTetheringStateReceiver: TetheringStateReceiver? = null

    /**
     * The three finder actions that mDeviceDiscoverReceiver tells apart. The filter is registered
     * through LocalBroadcastManager, so only broadcasts sent in-process through that manager reach
     * the receiver.
     */
    @JvmField
    val mFilter: IntentFilter = object : IntentFilter() {
        init {
            addAction("com.draratro.scalar.webapi.lib.devicefinder.discovered")
            addAction("com.draratro.scalar.webapi.lib.devicefinder.lost")
            addAction("com.draratro.scalar.webapi.lib.devicefinder.sendfailure")
        }
    }


    /**
     * Restarts the search on the interface name captured when the receiver was built, each time
     * the system reports a tethering state change.
     */
    public class TetheringStateReceiver(private val util: SsdpUtil, private val networkInterface: String): BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            StringBuilder("availableArray:").append(intent.getStringArrayListExtra("availableArray"))
            StringsKt__AppendableKt.`trace$1`()

            StringBuilder("activeArray:").append(intent.getStringArrayListExtra("activeArray"))
            StringsKt__AppendableKt.`trace$1`()

            StringBuilder("erroredArray:").append(intent.getStringArrayListExtra("erroredArray"))
            StringsKt__AppendableKt.`trace$1`()

            // Holds the SsdpUtil lock so that replacing the finder cannot interleave with
            // doMSearch or the 15 s timer. A search restarts only while a finder exists, so after
            // stopDiscovery sets mFinder to null a late broadcast does nothing.
            synchronized(util) {
                if (null != util.mFinder) {
                    util.mFinder!!.release()
                    util.doMSearch(networkInterface)
                }
            }
        }
    }


    /**
     * Runs on the thread pool for one description URL. It fetches the XML, parses the fields a
     * camera needs, and then either passes the result to mCallback or records a failure for the
     * URL and issues a fresh M-SEARCH.
     */
    class DeviceDescriptionTask(private val util: SsdpUtil, private val url: String): Runnable {
        override fun run() {
            // Watchdog: if the fetch has not ended within 5 s and discovery still runs, the
            // interface name is saved again and a new M-SEARCH is sent. Both the success and
            // failure paths cancel it. With 30 s connect and read timeouts, a slow camera triggers
            // this extra search while its fetch goes on.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (util.mIsRunning.get()) {
                        RealmFlowFactory.trimTag("SsdpUtil")
                        // Repeats the body of saveNetworkInterfaceName inline. On Android 12 or
                        // later, NetworkUtil is re-initialized only when the name differs from the
                        // stored one.
                        val networkInterfaceName = ArrayIteratorKt.getName()!!
                        if (CameraManagerUtil.isTetheringMultiMode()) {
                            ArrayIteratorKt.setRememberedTetheringName(networkInterfaceName)
                        } else {
                            ArrayIteratorKt.setRememberedName(networkInterfaceName)
                        }
                        if (BuildImage.isAndroid12OrLater()) {
                            AdbWifiLog.trace()
                            if (networkInterfaceName != NetworkUtil.mNetworkInterface) {
                                NetworkUtil.mNetworkInterface = networkInterfaceName
                                NetworkUtil.initializeForOpenConnection()
                            }
                        }
                        util.doMSearch(networkInterfaceName)
                    }
                }
            }, 5000)

            var cn: HttpURLConnection? = null
            var br: BufferedReader? = null
            val result = StringBuilder()
            try {
                // Opens the request through NetworkUtil on the P2P network. A null connection ends
                // the task at once, without touching the blacklist.
                cn = NetworkUtil.openConnection(EnumNetwork.P2P, URL(url)) as HttpURLConnection?
                if (!AdbAssert.isNotNull(cn)) {
                    cn?.disconnect()
                    return
                }
                cn!!.connectTimeout = 30000
                cn.readTimeout = 30000
                br = BufferedReader(InputStreamReader(cn.inputStream, "utf-8"))
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    result.append(line)
                }

                timer.cancel()
                timer.purge()
            } catch (e: Exception) {
                timer.cancel()
                timer.purge()

                // The count starts at 1 and grows by one per failure. Once it reaches 3, the
                // receiver ignores further discoveries at this location.
                synchronized(util) {
                    if (util.mBlacklist.containsKey(url)) {
                        util.mBlacklist[url]!!.incrementAndGet()
                    } else {
                        util.mBlacklist[url] = AtomicInteger(1)
                    }
                }

                // Only in single mode does a failed fetch start another search right away.
                if (util.mIsRunning.get() && CameraManagerUtil.isSingleMode()) {
                    RealmFlowFactory.trimTag("SsdpUtil")
                    val networkInterfaceName = ArrayIteratorKt.getName()!!
                    if (CameraManagerUtil.isTetheringMultiMode()) {
                        ArrayIteratorKt.setRememberedTetheringName(networkInterfaceName)
                    } else {
                        ArrayIteratorKt.setRememberedName(networkInterfaceName)
                    }
                    if (BuildImage.isAndroid12OrLater()) {
                        AdbWifiLog.trace()
                        if (networkInterfaceName != NetworkUtil.mNetworkInterface) {
                            NetworkUtil.mNetworkInterface = networkInterfaceName
                            NetworkUtil.initializeForOpenConnection()
                        }
                    }
                    util.doMSearch(networkInterfaceName)
                }
                // The reader and connection are closed here on failure, and at the lines after the
                // catch on success, before parsing begins.
                if (null != br) {
                    try {
                        br.close()
                    } catch (e: IOException) {
                    }
                }
                if (null != cn) {
                    cn.disconnect()
                }
                return
            }

            try {
                br!!.close()
            } catch (e: IOException) {
            }

            cn!!.disconnect()

            // Parsing fills this object. getDDUrl supplies the base for the relative control and
            // SCPD URLs below.
            val deviceDescription = DeviceDescription(url)
            val xml = result.toString()
            val r = StringReader(xml)
            deviceDescription.let {
                // Fresh, empty sets are put in place before parsing, so the service and function
                // names collected below come only from this document.
                it.mAvailableFunctions = Collections.newSetFromMap(HashMap())
                it.mAvailableWebAPIServices = HashSet()
            }
            try {
                val factory = XmlPullParserFactory.newInstance()
                factory.isNamespaceAware = true
                val xpp = factory.newPullParser()
                xpp.setInput(r)

                // Walks the document by events. For each recognized start tag, nextText reads the
                // element's text and moves to its end tag. Unrecognized tags are skipped.
                var event = XmlPullParser.START_DOCUMENT
                event = xpp.next()
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            StringsKt__AppendableKt.debug()
                            if ("X_ScalarWebAPI_ActionList_URL" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mActionListUrl = it
                                }
                            } else if ("X_ScalarWebAPI_LiveView_URL" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mLiveviewUrl = it
                                }
                            } else if ("X_ScalarWebAPI_LiveView_Single_URL" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mLiveviewSingleUrl = it
                                }
                            } else if ("UDN" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mUuid = it
                                }
                            } else if ("friendlyName" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mFriendlyName = it
                                }
                            } else if ("X_ScalarWebAPI_ServiceType" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    // Only these seven service names are recorded. Any other value
                                    // is ignored.
                                    when (it) {
                                        "guide" -> deviceDescription.mAvailableWebAPIServices.add("guide")
                                        "camera" -> deviceDescription.mAvailableWebAPIServices.add("camera")
                                        "contentSync" -> deviceDescription.mAvailableWebAPIServices.add("contentSync")
                                        "system" -> deviceDescription.mAvailableWebAPIServices.add("system")
                                        "accessControl" -> deviceDescription.mAvailableWebAPIServices.add("accessControl")
                                        "avContent" -> deviceDescription.mAvailableWebAPIServices.add("avContent")
                                        "appControl" -> deviceDescription.mAvailableWebAPIServices.add("appControl")
                                    }
                                }
                            } else if ("X_ScalarWebAPI_DefaultFunction" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mDefaultFunction = it
                                }
                            } else if ("X_ScalarWebAPI_ContentSync_Mode" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    deviceDescription.mContentSyncMode = it
                                }
                            } else if ("serviceType" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    // Each serviceType that matches one of the three listed
                                    // services starts an inner scan of the same service element.
                                    // The scan stops at the wanted child tag, at the service end
                                    // tag, or at the end of the document. The outer loop then
                                    // carries on from there.
                                    when (it) {
                                        "urn:schemas-sony-com:service:ScalarWebAPI:1" -> deviceDescription.mAvailableFunctions.add("urn:schemas-sony-com:service:ScalarWebAPI:1")
                                        "urn:schemas-sony-com:service:XPushList:1" -> {
                                            deviceDescription.mAvailableFunctions.add("urn:schemas-sony-com:service:XPushList:1")
                                            do {
                                                event = xpp.next()
                                                if (event == XmlPullParser.END_DOCUMENT) {
                                                    break
                                                }
                                                if (event == XmlPullParser.START_TAG) {
                                                    if ("controlURL" == xpp.name) {
                                                        val controlUrl = xpp.nextText()
                                                        deviceDescription.let {
                                                            it.mControlUrlForPush = it.getDDUrl().substring(0, it.getDDUrl().lastIndexOf('/'))
                                                            it.mControlUrlForPush += controlUrl
                                                        }
                                                        break
                                                    }
                                                } else if (event == XmlPullParser.END_TAG) {
                                                    if ("service" == xpp.name) {
                                                        break
                                                    }
                                                }
                                            } while (true)
                                        }
                                        "urn:schemas-upnp-org:service:ContentDirectory:1" -> {
                                            deviceDescription.mAvailableFunctions.add("urn:schemas-upnp-org:service:ContentDirectory:1")
                                            do {
                                                event = xpp.next()
                                                if (event == XmlPullParser.END_DOCUMENT) {
                                                    break
                                                }
                                                if (event == XmlPullParser.START_TAG) {
                                                    if ("controlURL" == xpp.name) {
                                                        var ret = xpp.nextText()
                                                        // Built the same way as the push control URL, using
                                                        // the ContentDirectory service's controlURL.
                                                        ret = deviceDescription.getDDUrl().substring(0, deviceDescription.getDDUrl().lastIndexOf('/')) + ret
                                                        deviceDescription.mControlUrlForPull = ret
                                                        break
                                                    }
                                                } else if (event == XmlPullParser.END_TAG) {
                                                    if ("service" == xpp.name) {
                                                        break
                                                    }
                                                }
                                            } while (true)
                                        }
                                        "urn:schemas-sony-com:service:DigitalImaging:1" -> {
                                            do {
                                                event = xpp.next()
                                                if (event == XmlPullParser.END_DOCUMENT) {
                                                    break
                                                }
                                                if (event == XmlPullParser.START_TAG) {
                                                    if ("SCPDURL" == xpp.name) {
                                                        val didXmlUrl = xpp.nextText()
                                                        // The SCPD URL is built from the same base.
                                                        // mDidXml.parse then runs on this pool thread with
                                                        // the device's MAC address before parsing continues.
                                                        val urlStr: String = deviceDescription.getDDUrl().substring(0, deviceDescription.getDDUrl().lastIndexOf('/')) + didXmlUrl
                                                        deviceDescription.mDidXml.parse(urlStr, deviceDescription.getMacAddress())
                                                        break
                                                    }
                                                } else if (event == XmlPullParser.END_TAG) {
                                                    if ("service" == xpp.name) {
                                                        break
                                                    }
                                                }
                                            } while (true)
                                        }
                                    }
                                }
                            } else if ("modelName" == xpp.name) {
                                xpp.nextText().let {
                                    StringsKt__AppendableKt.debug()
                                    // Marks an imaging device when the model name starts with
                                    // either of the two prefixes. Other models leave the flag
                                    // unchanged.
                                    if (it.startsWith("Bloggie") || it.startsWith("SonyImaging")) {
                                        StringsKt__AppendableKt.debug()
                                        deviceDescription.mIsSonyImagingDeviceFound = true
                                    }
                                }
                            }
                        }
                    }
                    event = xpp.next()
                }
            } catch (e: XmlPullParserException) {
                AdbAssert.`shouldNeverReachHere$1`()
            } catch (e: IOException) {
                AdbAssert.`shouldNeverReachHere$1`()
            }

            // A known control model is reported, provided a callback is still set. An Unknown
            // model or a missing callback is treated like a failed fetch: the count rises, the
            // interface is saved again and a new search starts.
            val controlModel = deviceDescription.controlModel
            if (!EnumControlModel.Unknown.equals(controlModel) && null != util.mCallback) {
                util.mCallback!!.cameraFound(controlModel, deviceDescription)
                RealmFlowFactory.trimTag("SsdpUtil")
                return
            }

            synchronized(util) {
                if (util.mBlacklist.containsKey(url)) {
                    util.mBlacklist[url]!!.incrementAndGet()
                } else {
                    util.mBlacklist[url] = AtomicInteger(1)
                }
            }
            val networkInterfaceName = ArrayIteratorKt.getName()!!
            if (CameraManagerUtil.isTetheringMultiMode()) {
                ArrayIteratorKt.setRememberedTetheringName(networkInterfaceName)
            } else {
                ArrayIteratorKt.setRememberedName(networkInterfaceName)
            }
            if (BuildImage.isAndroid12OrLater()) {
                AdbWifiLog.trace()
                if (networkInterfaceName != NetworkUtil.mNetworkInterface) {
                    NetworkUtil.mNetworkInterface = networkInterfaceName
                    NetworkUtil.initializeForOpenConnection()
                }
            }
            util.doMSearch(networkInterfaceName)
        }
    }

    /**
     * mIsRunningはstopDiscovery時にfalseに設定する。
     */
    @JvmField
    val mIsRunning = AtomicBoolean(false)

    /**
     * PMAへDiscoveryしたDeviceを伝えるCallback。<br></br>
     */
    @JvmField
    var mCallback: ISsdpUtilCallback? = null

    /**
     * UPnPのDevice検索。<br></br>
     * 複数のスレッドから操作されるので同期を取る。<br></br>
     */
    @JvmField
    var mFinder: UpnpDeviceFinder? = null

    /**
     * 情報取得に失敗したDeviceのblacklist。モードにかかわらず一括で管理する。<br></br>
     */
    val mBlacklist: HashMap<String, AtomicInteger> = HashMap()

    /**
     * UpnpDeviceFinderからの通知を受け取るReceiver。<br></br>
     */
    @JvmField
    val mDeviceDiscoverReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive after stopDiscovery are ignored, because the flag is cleared
            // first there.
            if (mIsRunning.get()) {
                // 着信Intentのactionを取り出す。
                val receiveAction = intent.action
                // deviceinfo取得処理
                if ("com.draratro.scalar.webapi.lib.devicefinder.discovered" == receiveAction) {
                    // The parcelable extra is read as a DeviceInfo. Its location is the
                    // description URL that later serves as the blacklist key.
                    val deviceInfo: DeviceInfo? = intent.getParcelableExtra<PDeviceInfo>("com.draratro.scalar.webapi.lib.devicefinder.discovered.deviceinfo")

                    // blacklistで3回以上失敗しているdeviceの場合、情報取得処理は動かさない。
                    val blacklisted = synchronized(this@SsdpUtil) {
                        // Read under the instance lock because DeviceDescriptionTask updates
                        // mBlacklist from pool threads. A location with 3 or more failures is
                        // skipped.
                        mBlacklist.containsKey(deviceInfo!!.location) && mBlacklist[deviceInfo.location]!!.get() >= 3
                    }

                    if (blacklisted) {
                        return
                    }

                    if (deviceInfo!!.location.startsWith("http://")) {
                        RealmFlowFactory.trimTag("SsdpUtil")
                        StringsKt__AppendableKt.`trace$1`()
                        ThreadUtil.runOnThreadPool(DeviceDescriptionTask(this@SsdpUtil, deviceInfo!!.location))
                    } else {
                        RealmFlowFactory.trimTag("SsdpUtil")
                    }
                } else if ("com.draratro.scalar.webapi.lib.devicefinder.lost" == receiveAction) {
                    // The MAC is taken as the last 12 characters of the UUID. For example,
                    // "uuid:00000000-0000-0010-8000-aabbccddeeff" gives "aabbccddeeff". A null
                    // UUID or one shorter than 12 characters passes null to cameraMissing.
                    val deviceUUID = intent.getStringExtra("com.draratro.scalar.webapi.lib.devicefinder.lost.uuid")
                    RealmFlowFactory.trimTag("SsdpUtil")
                    if (null != mCallback) {
                        var macAddress: String? = null
                        if (deviceUUID != null && deviceUUID.length >= 12) {
                            macAddress = deviceUUID.substring(deviceUUID.length - 12)
                        }
                        mCallback!!.cameraMissing(macAddress)
                    }
                } else if ("com.draratro.scalar.webapi.lib.devicefinder.sendfailure" == receiveAction) {
                    intent.getStringExtra("com.draratro.scalar.webapi.lib.devicefinder.failure.nif")
                    RealmFlowFactory.trimTag("SsdpUtil")
                }
            }
        }
    }

    /**
     * 定期的にM-SEARCHを再送するTimer。<br></br>
     */
    var mTimer: Timer? = null

    init {
        StringsKt__AppendableKt.trace()
    }

    /**
     * SSDPの検索を開始します。
     */
    fun startDiscovery(callback: ISsdpUtilCallback) {
        // Discovery starts only when it is not already running and the callback is non-null.
        // Otherwise it logs and hits shouldNeverReachHere.
        StringsKt__AppendableKt.`trace$1`()
        AdbAssert.isNotNull(callback, "SsdpUtil")

        if (mIsRunning.get()) {
            RealmFlowFactory.trimTag("SsdpUtil")
        }

        if (false == mIsRunning.get() && null != callback) {
            mCallback = callback
            mIsRunning.set(true)

            // Receiverを登録し、DiscoverされたカメラをPMAに伝えるようにする。
            LocalBroadcastManager.getInstance(App.mInstance).registerReceiver(mDeviceDiscoverReceiver, mFilter)

            // NFC対応カメラの場合はDiscoveryせず、Launchされたときに受け取ったURLから情報をfetchする
            if (null != NdefDescription.getValueFromNfcIntent(NdefDescription.getInstance().mNfcIntent, NdefDescription.EnumNdefInfo.DeviceDescriptionURL)) {
                // When the app was launched from an NFC tag that carries a description URL, that
                // URL is fetched directly and no M-SEARCH is sent.
                val urlStr = NdefDescription.getValueFromNfcIntent(NdefDescription.getInstance().mNfcIntent, NdefDescription.EnumNdefInfo.DeviceDescriptionURL)
                StringsKt__AppendableKt.`trace$1`()
                ThreadUtil.runOnThreadPool(DeviceDescriptionTask(this, urlStr!!))
            } else {
                // Otherwise the interface name is saved, and a pool thread calls doMSearch every 3
                // s until mIsRunning turns false. Each call releases and recreates the finder, so
                // 30 s of running builds about ten finders in turn.
                saveNetworkInterfaceName(object : INetworkInterfaceNameCallback {
                    override fun networkInterfaceSaved(interfaceName: String) {
                        ThreadUtil.runOnThreadPool({
                            while (mIsRunning.get()) {
                                doMSearch(interfaceName)
                                ThreadUtil.sleep(3000)
                            }
                        })
                    }
                })
            }
        } else {
            AdbAssert.shouldNeverReachHere()
        }
    }

    /** True while no discovery runs and a callback is given. */
    fun canStartDiscovery(callback: ISsdpUtilCallback?): Boolean = !mIsRunning.get() && null != callback

    /** Starts a discovery period: cameras found are reported to callback until stopDiscovery. */
    fun initializeDiscovery(callback: ISsdpUtilCallback) {
        // Unlike startDiscovery, this neither checks whether discovery already runs nor sends a
        // search. startMSearch or doHttpGet does that.
        mCallback = callback
        mIsRunning.set(true)
        LocalBroadcastManager.getInstance(App.mInstance).registerReceiver(mDeviceDiscoverReceiver, mFilter)
    }

    /** Fetches and reads the device description at url, as for a discovered camera. */
    fun doHttpGet(url: String) {
        // Bypasses the blacklist check that the receiver applies to discovered locations.
        ThreadUtil.runOnThreadPool(DeviceDescriptionTask(this, url))
    }

    /**
     * Sends M-SEARCH now and every 15 s. Where the "device_description_url" setting names a
     * description (a run or test pointing discovery at one camera), that one is fetched instead.
     */
    fun startMSearch() {
        // Reads the "device_description_url" key from the "defaultSharedPreference" file. A
        // missing key leads to a normal interface-bound search.
        val url = App.mInstance.getSharedPreferences("defaultSharedPreference", Context.MODE_PRIVATE).getString("device_description_url", null)
        if (url != null) doHttpGet(url) else saveNetworkInterfaceName(SearchStartCallback(this))
    }

    /**
     * SSDPの検索を停止します。
     */
    fun stopDiscovery() {
        // The flag is cleared before anything else, so running loops, timer tasks and late
        // broadcasts stop acting. Then the repeat timer is cancelled, the callback dropped, the
        // finder released and the receivers unregistered.
        synchronized(this@SsdpUtil) {
            StringsKt__AppendableKt.trace()

            // Asserts that discovery was running. The teardown below runs either way.
            AdbAssert.isTrue(mIsRunning.get(), "SsdpUtil")

            mIsRunning.set(false)

            if (null != mTimer) {
                mTimer!!.cancel()
                mTimer!!.purge()
                mTimer = null
            }
            mCallback = null
            synchronized(this@SsdpUtil) {
                if (null != mFinder) {
                    mFinder!!.release()
                    mFinder = null
                }
            }
            LocalBroadcastManager.getInstance(App.mInstance).unregisterReceiver(mDeviceDiscoverReceiver)

            mTetheringStateReceiver?.let {
                App.mInstance.unregisterReceiver(it)
            }

            // The next getInstance call builds a new SsdpUtil, so callers that keep the old
            // reference hold a stopped instance.
            sSsdiUtil = null
        }
    }

    /**
     * スレッドセーフなM-SEARCHを実行します。
     */
    fun doMSearch(networkInterfaceName: String) {
        StringsKt__AppendableKt.`trace$1`()

        // Does nothing once discovery has stopped, so the retry paths in DeviceDescriptionTask and
        // the receivers cannot restart a search.
        if (!mIsRunning.get()) {
            return
        }

        // The lock keeps the 3 s loop, the tethering receiver and DeviceDescriptionTask from
        // releasing each other's finder mid-setup. The old finder is released before the new one
        // is made, so only one finder searches at a time.
        synchronized(this@SsdpUtil) {
            val finder = mFinder
            if (null != finder) {
                finder.release()
            }
            mFinder = AndroidUpnpDeviceFinderFactory.createNewWithLocalBroadcast(App.mInstance.applicationContext)
            // Searches for all targets only on the named interface, with loopback disabled.
            val newProperty = mFinder!!.getProperties().setSearchTargetAll().setNwInterfaces(networkInterfaceName).setLoopbackModeEnabled(false)
            mFinder!!.setProperties(newProperty)
            mFinder!!.search()
        }
    }

    /**
     * M-SEARCHを実行し、15秒ごとに再検索するTimerを作り直す。<br></br>
     */
    class SearchStartCallback(private val util: SsdpUtil) : INetworkInterfaceNameCallback {
        /**
         * Sends one M-SEARCH right away, then re-runs search on the current finder every 15 s
         * without rebuilding it: at 15 s, 30 s, 45 s and so on. Any earlier timer is cancelled
         * first, so repeated calls do not stack.
         */
        override fun networkInterfaceSaved(interfaceName: String) {
            StringsKt__AppendableKt.`trace$1`()
            util.doMSearch(interfaceName)
            if (null != util.mTimer) {
                util.mTimer!!.cancel()
                util.mTimer!!.purge()
                util.mTimer = null
            }
            util.mTimer = Timer()

            util.mTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Holding the lock and checking both the flag and the finder means no tick
                    // searches after stopDiscovery has released the finder.
                    synchronized(util) {
                        if (util.mIsRunning.get()) {
                            if (null != util.mFinder) {
                                util.mFinder!!.search()
                            }
                        }
                    }
                }
            }, 15 * 1000, 15 * 1000)

            // マルチカメラの場合、テザリング状態が変化したときにもう一度Discoveryを動かす。
            if(CameraManagerUtil.isMultiMode()) {
                // Only multi mode listens for tethering changes, and it restarts the search on the
                // same interface name.
                util.mTetheringStateReceiver = TetheringStateReceiver(util, interfaceName)
                util.mTetheringStateReceiver?.let {
                    val filter = IntentFilter("android.net.conn.TETHER_STATE_CHANGED")
                    App.mInstance.registerReceiver(it, filter)
                }
                return
            }
        }
    }

    /**
     * Receives the interface name once saveNetworkInterfaceName has stored it.
     */
    interface INetworkInterfaceNameCallback {
        fun networkInterfaceSaved(interfaceName: String)
    }

    companion object {
        @JvmField
        var sSsdiUtil: SsdpUtil? = null

        /**
         * SsdpUtilのインスタンスを返します。
         */
        @JvmStatic
        fun getInstance(): SsdpUtil {
            // Builds the shared instance on first use and after stopDiscovery has cleared it.
            if (null == sSsdiUtil) {
                sSsdiUtil = SsdpUtil()
            }
            return sSsdiUtil!!
        }

        /**
         * 現在のネットワークインターフェース名を保存し、callbackに通知します。
         */
        @JvmStatic
        fun saveNetworkInterfaceName(callback: INetworkInterfaceNameCallback) {
            // Asserts a non-null name, so a null one throws a NullPointerException before any
            // callback runs. The name is stored under the tethering key or the plain key,
            // depending on the mode.
            val networkInterfaceName = ArrayIteratorKt.getName()!!
            if (CameraManagerUtil.isTetheringMultiMode()) {
                ArrayIteratorKt.setRememberedTetheringName(networkInterfaceName)
            } else {
                ArrayIteratorKt.setRememberedName(networkInterfaceName)
            }
            if (BuildImage.isAndroid12OrLater()) {
                AdbWifiLog.trace()
                if (networkInterfaceName != NetworkUtil.mNetworkInterface) {
                    NetworkUtil.mNetworkInterface = networkInterfaceName
                    NetworkUtil.initializeForOpenConnection()
                }
            }
            // The callback runs synchronously on the caller's thread, after the name has been
            // stored and NetworkUtil has been updated.
            callback.networkInterfaceSaved(networkInterfaceName)
        }
    }
}
