/*
 * Sets up the application process: the companion loads a native library when the class is first
 * loaded, and onCreate wires the shared objects that the rest of the app reads through static
 * fields (data-share library, camera and client databases, Wi-Fi and network observers, Bluetooth
 * state, guide-image client, app shortcuts, scheduled work). onCreate publishes the instance that
 * getInstance returns, so getInstance called before that throws because the lateinit field is
 * unset. The class also supplies WorkManager's configuration and tells a second back press from a
 * first one.
 */
package com.draratro.playmemories.mobile

import android.content.pm.ShortcutManager
import android.os.CountDownTimer

import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothAppStateManager
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.btconnection.AppSurrogate
import com.draratro.playmemories.mobile.cameralist.ExifLensUtil
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import com.draratro.playmemories.mobile.common.appshortcuts.AppShortcutsUtil
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryCallback
import com.draratro.playmemories.mobile.database.CameraDb
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil
import com.draratro.playmemories.mobile.guideimage.GuideImageClient
import com.draratro.playmemories.mobile.guideimage.GuideImageDownloader
import com.draratro.playmemories.mobile.guideimage.GuideImageWarehouse
import com.draratro.playmemories.mobile.service.scheduler.work.EnumWorker
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil

import io.realm.coroutines.RealmFlowFactory

import java.lang.reflect.InvocationTargetException
import java.net.URL

import jp.co.draratro.imagingedgemobile.library.datashare.EnumImagingEdgeApps
import jp.co.draratro.imagingedgemobile.library.datashare.IImagingEdgeAppsLibrary
import jp.co.draratro.imagingedgemobile.library.datashare.ImagingEdgeAppsLibrary
import jp.co.draratro.imagingedgemobile.library.datashare.PartnerChecker
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.AuthInfoAccessor
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UserSelectedRegionAccessor
import jp.co.draratro.imagingedgemobile.library.datashare.accessor.UuidAccessor
import jp.co.draratro.imagingedgemobile.library.datashare.util.LocaleUtil

import kotlin.text.StringsKt__AppendableKt

open class App : MultiDexApplication(), Configuration.Provider {
    @JvmField
    var mCameraApPass: String? = null

    @JvmField
    var mControlUrl: String? = null

    /**
     * Counts down the two-second window after a first back press; kept between presses and dropped
     * once a second press lands.
     */
    @JvmField
    var mBackKeyTimer: CountDownTimer? = null

    /**
     * True while a first back press is waiting for a second one inside the timer window.
     */
    @JvmField
    var mBackKeyFlag = false

    @JvmField
    var mIsAccessTokenUpdating = false

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: App

        @JvmStatic
        fun getInstance(): App = mInstance

        /**
         * Runs in App's static initializer, so the native library is loaded before onCreate.
         */
        init {
            try {
                System.loadLibrary("pmmtp")
            } catch (e: Throwable) {
                RealmFlowFactory.trimTag("AUTH")
            }
        }
    }

    /**
     * Returns true only for a press that comes within two seconds of the one before. A press at 0
     * s returns false and starts the timer; a press at 1.5 s returns true. If the second press
     * comes at 2.5 s, onFinish has already cleared the flag, so it returns false and starts a new
     * window.
     */
    fun isJustAfterBackPressed(): Boolean {
        if (!mBackKeyFlag) {
            mBackKeyFlag = true
            if (mBackKeyTimer == null) {
                mBackKeyTimer = object : CountDownTimer(2000, 1000) {
                    override fun onFinish() {
                        this@App.mBackKeyFlag = false
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }
            }
            // Restarting the existing timer opens a fresh two-second window.
            mBackKeyTimer!!.start()
            return false
        }
        mBackKeyFlag = false
        // Cancelling keeps onFinish from running later, and nulling the field makes the next first
        // press build a new timer.
        mBackKeyTimer!!.cancel()
        mBackKeyTimer = null
        return true
    }

    /** Logs the time a step of the camera connection is reached (e.g. the camera found). */
    fun `addTimeLog$552c4e01`() {
        StringsKt__AppendableKt.trace(System.currentTimeMillis())
    }

    /** WorkManager starts itself from this on first use: the manifest names no startup provider. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    final override fun onCreate() {
        super.onCreate()
        val appContext = applicationContext
        val library = ImagingEdgeAppsLibrary()
        // Published before it is configured; the fields set below are visible through sLibrary
        // because it is the same object.
        DataShareLibraryUtil.sLibrary = library
        val libraryContext = appContext.applicationContext
        val callback = DataShareLibraryCallback()
        library.mAppInfo = EnumImagingEdgeApps.ImagingEdgeMobile
        library.mAppContext = libraryContext
        try {
            // Hands the callback to the content provider through reflection; failures are ignored.
            ImagingEdgeAppsContentProvider::class.java
                .getDeclaredMethod("setCallback", IImagingEdgeAppsLibrary::class.java)
                .invoke(ImagingEdgeAppsContentProvider::class.java, callback)
        } catch (e: ClassNotFoundException) {
        } catch (e: NoSuchMethodException) {
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
        // These accessors read mAppContext, so they must come after it is set above.
        library.mUuidAccessor = UuidAccessor(library.mAppContext)
        library.mAuthInfoAccessor = AuthInfoAccessor(library.mAppContext)
        PartnerChecker()
        library.mUserSelectedRegionAccessor = UserSelectedRegionAccessor(library.mAppContext)
        library.mLocaleUtil = LocaleUtil()
        // Set here, so code earlier in onCreate cannot use getInstance, while LocalContents below
        // relies on it.
        mInstance = this
        StringsKt__AppendableKt.trace()
        // A CameraDb that already exists is kept rather than replaced.
        if (CameraDb.sInstance == null) {
            CameraDb.sInstance = CameraDb(applicationContext)
        }
        // RegisteredCameraUtil shares that single CameraDb instance.
        RegisteredCameraUtil.cameraDb = CameraDb.sInstance
        StringsKt__AppendableKt.trace()
        ExifLensUtil.clientDb = ClientDb.getInstance(this)
        MyCameraUtil.mClientDb = ClientDb.getInstance(this)
        // The Wi-Fi and network observers that the camera connection reads; the control first
        // registers with ConnectionObserver, so that one starts before it.
        ConnectionObserver.initialize(this)
        NetworkUtil.initialize(this)
        WifiControlUtil.getInstance().init()
        AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication = this

        // The state manager must be in place before onAppStartup is reached through it on the next
        // line.
        BluetoothContinuousConnectionCenter.stateManager = BluetoothAppStateManager(applicationContext)
        BluetoothContinuousConnectionCenter.stateManager.currentState.onAppStartup()
        LocalContents.getInstance(mInstance)
        StringsKt__AppendableKt.`trace$1`()
        // The context is assigned first because the warehouse, the downloader and the URL all read
        // it.
        GuideImageClient.context = applicationContext
        GuideImageClient.guideImageWarehouse = GuideImageWarehouse(GuideImageClient.context)
        GuideImageClient.guideImageDownloader = GuideImageDownloader(GuideImageClient.context)
        // A malformed string in this resource makes the URL constructor throw, which fails
        // onCreate.
        GuideImageClient.jsonUrl = URL(GuideImageClient.context.getString(R.string.camera_guide_image_url))
        // "shortcut" is the ShortcutManager service name. Every start drops all dynamic shortcuts
        // if any exist, then adds back those whose menu is available now.
        val shortcutManager = applicationContext?.getSystemService("shortcut") as ShortcutManager
        if (shortcutManager.dynamicShortcuts.size != 0) {
            shortcutManager.removeAllDynamicShortcuts()
        }
        // Runs after the removal above, so the shortcut set is rebuilt from scratch.
        AppShortcutsUtil.update()
        EnumWorker.enqueueAll(this)
    }
}
