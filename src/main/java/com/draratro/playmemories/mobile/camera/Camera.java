/*
 * Camera takes one connected camera from its device description to a working Web API session, then
 * tears it down. The constructor checks the description, builds one client per advertised service
 * under a shared base URL and opens them. Once the manager reports them enabled, onWebApiEnabled
 * creates the single WebApiExecuter and wires every component to it. Setup then runs as a chain of
 * callbacks: version check, event notification and SetLanguage, then authentication and clock
 * setting. Each step is recorded in mState, with failures in mError, and listeners hear every
 * transition. Errors end in a failed state, Disconnected or ApplicationSwitching, and destroy runs
 * once no listener remains.
 */
package com.draratro.playmemories.mobile.camera;

import android.text.TextUtils;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.google.android.gms.common.internal.service.zap;
import com.draratro.mexi.orb.client.OrbGlobalSettings;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.orb.client.accesscontrol.AccesscontrolClient;
import com.draratro.mexi.orb.client.appcontrol.AppcontrolClient;
import com.draratro.mexi.orb.client.avcontent.AvcontentClient;
import com.draratro.mexi.orb.client.camera.CameraClient;
import com.draratro.mexi.orb.client.contentsync.ContentsyncClient;
import com.draratro.mexi.orb.client.system.SystemClient;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.remotecontrol.property.AppProperty;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache$1;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.device.did.EnumBluetoothFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$84;
import com.draratro.playmemories.mobile.webapi.authentication.IWebApiAuthenticationCallback;
import com.draratro.playmemories.mobile.webapi.authentication.WebApiAuthentication;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.camera.multishoot.ShootingOperator;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV11;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV12;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV13;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV14;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV15;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV16;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV17;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV18;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.ReceiveEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.AbstractCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.AbstractCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.AbstractCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.manager.IWebApiManagerListener;
import com.draratro.playmemories.mobile.webapi.manager.WebApiManager;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.webapi.version.IWebApiVersionCallback;
import com.draratro.playmemories.mobile.webapi.version.WebApiSyncVersion;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.net.URI;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class Camera extends BaseCamera {
    /* Cameraレベルのキャッシュストレージ */
    public static final zap sCache;

    static {
        // The cache is built once per process and shared by every Camera instance; destroy empties
        // it through sCache.zaa with evictAll.
        final zap cache = new zap();
        // The limit is one-eighth of the heap's maximum in bytes, found by long division and then
        // rounded to an int; for example a 256 MiB maximum heap gives 33554432.
        final int maxSize = Math.round(Runtime.getRuntime().maxMemory() / 8L);
        // The BitmapDrawableCache$1 is kept in zaa, so later code reaches it by casting, as
        // destroy does.
        cache.zaa = new BitmapDrawableCache$1(cache, maxSize);
        sCache = cache;
    }

    /**
     * Set only by destroy once teardown begins. The acting callbacks of the listeners below check
     * it first and drop late results; the event listener's errorOccurred is the one that does not
     * check it.
     */
    public boolean mDestroyed;

    /** Where the connection stands (BaseCamera's int mState only gates new listeners). */
    public EnumCameraState mState = EnumCameraState.Initialized;

    /**
     * Becomes true in onLanguageSet right after mWebApiAppEventListener is registered, so destroy
     * removes that listener only when it was actually added.
     */
    public boolean mIsSetLanguage;

    /**
     * Created only in onWebApiEnabled when the description has a content-sync service; destroy
     * detaches its callback and executer and then nulls it.
     */
    public WebApiSyncVersion mSyncVersion;

    /**
     * Stays null until onWebApiEnabled builds it. A non-null value there means setup already ran,
     * so it also guards against running setup twice.
     */
    public WebApiExecuter mWebApiExecuter;
    /**
     * Holds the service clients the constructor creates, and calls mWebApiManagerListener back
     * once they are enabled.
     */
    public final WebApiManager mWebApiManager = new WebApiManager();
    public final WebApiVersion mWebApiVersion = new WebApiVersion(new int[] {2, 1});
    public final WebApiAuthentication mWebApiAuthentication = new WebApiAuthentication();
    /**
     * One event source shared by the operations, properties, CDS root and ShootingOperator;
     * startEventNotification picks and starts the event method it uses.
     */
    public final WebApiEvent mWebApiEvent = new WebApiEvent();
    public final WebApiAppEvent mWebApiAppEvent = new WebApiAppEvent();
    public final WebApiStreamingStatus mWebApiStreamingStatus = new WebApiStreamingStatus();
    public final CameraOneShotOperation mCameraOneShotOperation = new CameraOneShotOperation();
    public final CameraStartStopOperation mCameraStartStopOperation = new CameraStartStopOperation();
    public final CameraProperty mCameraProperty = new CameraProperty();
    public final AppProperty mAppProperty = new AppProperty();
    public final RemoteRoot mRemoteRoot = new RemoteRoot();
    public final CdsRoot mCdsRoot = new CdsRoot(this);
    public final PostviewDownloader mPostViewDownloader = new PostviewDownloader(this);
    /** Shoots for this camera when the multi screens shoot with all cameras at once. */
    public final ShootingOperator mShootingOperator = new ShootingOperator();

    /* Cameraレベルのスレッドプール */
    public final MultiThreadedTaskScheduler mTaskExecuter = new MultiThreadedTaskScheduler(4);

    /**
     * Callbacks passed to destroy while listeners are still attached wait here, and all are called
     * once teardown finally runs.
     */
    public final Set<BaseCamera.ICameraDestroyCallback> mDestroyCallbacks = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();
    /**
     * Results owed to listeners that accepted an application switch; disconnect completes each
     * with its reason and then empties the set.
     */
    public final Set<BaseCamera.IApplicationSwitchResult> mApplicationSwitchCallbacks = AbstractResolvableFuture$$ExternalSyntheticOutline2.m();

    /* コンストラクタ */
    public Camera(final EnumControlModel enumControlModel, final DeviceDescription deviceDescription) {
        super(enumControlModel, deviceDescription);
        StringsKt__AppendableKt.trace();
        // Links the description back to this camera before any prefetch starts.
        mDdXml.mCamera = this;

        // Prefetch runs only in single mode or tethering multi mode; other multi modes skip it.
        if (CameraManagerUtil.isSingleMode() || CameraManagerUtil.isTetheringMultiMode()) {
            mDdXml.startPrefetch();
        }
        // Tracking records the model from the description, a use count in single mode, NFC use
        // when Wi-Fi control flags a one-touch connection, and the experienced-user total.
        TrackerUtility.setSvrModel(mDdXml);
        if (CameraManagerUtil.isSingleMode()) {
            StringsKt__AppendableKt.trace();
            Tracker.Holder.sInstance.count(EnumVariable.SvrUseFrequency);
        }
        if (WifiControlUtil.getInstance().mIsNfcOneTouchConnection) {
            TrackerUtility.trackSvrNfcUseFrequency();
        }
        TrackerUtility.trackDevTotalNumberOfExperiencedUsers();

        // The camera is rejected when its Bluetooth functions include
        // LocationInfoFromSmartPhone_Unsupported, or when it sends to smartphones and its server
        // version is empty or parses above 2.0; the long test reduces to exactly that. For example
        // "2.0" passes, "2.5" is rejected, and a non-numeric string makes parseDouble throw
        // NumberFormatException out of the constructor.
        final DigitalImagingDescription dig = mDdXml.mDidXml;
        final DeviceInfo deviceInfo = dig.mDeviceInfo;
        /* LocationInfoFromSmartPhone_Unsupportedが存在していたらスマートフォンからの情報送信非対応カメラ */
        if (dig.mBluetoothFunctions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_Unsupported) ||
            deviceInfo.isSendToSmartphone() && (!deviceInfo.isSendToSmartphone() || TextUtils.isEmpty(deviceInfo.mServerVersion) || !(Double.parseDouble(deviceInfo.mServerVersion) <= 2.0d))) {
            // Nothing else is set up and no clients are created. The failure stays in mState and
            // mError, and listeners added later learn of it through addListener's replay of the
            // current state.
            notifyGetVersionFailed(EnumCameraError.UnsupportedDeviceCapability);
            return;
        }

        // A camera without Web API support gets no clients, and mState stays Initialized.
        if (mDdXml.isWebApiSupported()) {
            StringsKt__AppendableKt.trace();
            // The description's action list URL is kept as given when it lists a guide service.
            // Otherwise a URL containing "10." is cut just before its last "/sony", so one ending
            // in /sony loses that suffix; any other URL is kept unchanged.
            final DeviceDescription ddXml = mDdXml;
            final HashSet<String> hashSet = ddXml.mAvailableWebAPIServices;
            final String actionListUrl = (hashSet != null && hashSet.contains("guide")) ? ddXml.mActionListUrl :
                    ((!AdbAssert.isNotNull(ddXml.mActionListUrl) || !ddXml.mActionListUrl.contains("10.")) ? ddXml.mActionListUrl :
                            ddXml.mActionListUrl.substring(0, ddXml.mActionListUrl.lastIndexOf("/sony")));
            // Registration and the enabled check happen under the manager's lock, and a manager
            // that is already enabled triggers onWebApiEnabled at once. This way setup still runs
            // when enabling happened before registration.
            synchronized (mWebApiManager) {
                mWebApiManager.mListeners.add(mWebApiManagerListener);
                if (mWebApiManager.isEnabled()) {
                    mWebApiManagerListener.onWebApiEnabled();
                }
            }

            // Each client below is stored under its service key in the manager's map, which
            // onWebApiEnabled later hands to the WebApiExecuter.
            final ConcurrentHashMap clients = mWebApiManager.mClients;
            RealmFlowFactory.trimTag("ORB");
            StringsKt__AppendableKt.trace();
            try {
                // A failure to install the manager's URL connection provider only trips an
                // assertion; client creation continues.
                OrbGlobalSettings.getDefaultConnectionExposure().setURLConnectionProvider(mWebApiManager.mURLConnectionProvider);
            } catch (Exception e) {
                AdbAssert.shouldNeverReachHereOnException();
            }
            // All clients created below share this one SessionContext.
            final SessionContext context = new SessionContext();
            // Each client's URI is the base URL plus a service path, and a client is created only
            // for a service the description advertises; for example the camera service uses base +
            // "/camera".
            if (ddXml.hasCameraService()) {
                final URI uri = URI.create(actionListUrl + "/camera");
                clients.put(EnumWebApiService.CAMERA, new PMMInterfacesClientFacade(new CameraClient(uri, context)));
            }
            final HashSet<String> systemServices = ddXml.mAvailableWebAPIServices;
            if (systemServices != null && systemServices.contains("system")) {
                final URI uri = URI.create(actionListUrl + "/system");
                clients.put(EnumWebApiService.SYSTEM, new PMMInterfacesClientFacade(new SystemClient(uri, context)));
            }
            if (ddXml.hasAccessControlService()) {
                final URI uri = URI.create(actionListUrl + "/accessControl");
                clients.put(EnumWebApiService.ACCESS_CONTROL, new PMMInterfacesClientFacade(new AccesscontrolClient(uri, context)));
            }
            if (ddXml.hasContentSyncService()) {
                final URI uri = URI.create(actionListUrl + "/contentSync");
                clients.put(EnumWebApiService.CONTENTSYNC, new PMMInterfacesClientFacade(new ContentsyncClient(uri, context)));
            }
            final HashSet<String> avContentServices = ddXml.mAvailableWebAPIServices;
            if (avContentServices != null && avContentServices.contains("avContent")) {
                final URI uri = URI.create(actionListUrl + "/avContent");
                clients.put(EnumWebApiService.AV_CONTENT, new PMMInterfacesClientFacade(new AvcontentClient(uri, context)));
            }
            final HashSet<String> appControlServices = ddXml.mAvailableWebAPIServices;
            if (appControlServices != null && appControlServices.contains("appControl")) {
                final URI uri = URI.create(actionListUrl + "/appControl");
                clients.put(EnumWebApiService.APP_CONTROL, new PMMInterfacesClientFacade(new AppcontrolClient(uri, context)));
            }
            // A first pass sets the same default response timeout on every client. Only then does
            // the second pass open each client with the manager's connection handler.
            for (PMMInterfacesClientFacade facade : (Collection<PMMInterfacesClientFacade>) clients.values()) {
                facade.mWebApiClient.setDefaultResponseTimeout(30000);
            }
            for (PMMInterfacesClientFacade facade : (Collection<PMMInterfacesClientFacade>) clients.values()) {
                facade.mWebApiClient.open(mWebApiManager.mConnectionHandler);
            }
        } else {
            StringsKt__AppendableKt.information();
        }
    }

    /**
     * Runs only the field initializers: no description check, tracking or clients.
     */
    public Camera() {
    }

    @Override
    public final MultiThreadedTaskScheduler getTaskExecuter() {
        return mTaskExecuter;
    }

    /**
     * True in single mode while Wi-Fi control still reports a connected state. The error handlers
     * use it to treat a lost Web API session as an application switch instead of a disconnection.
     */
    public static boolean isApplicationSwitching() {
        return CameraManagerUtil.isSingleMode() && WifiControlUtil.getInstance().getWifiControlState().isConnected();
    }

    /**
     * Registers the listener through the base class, then replays the callbacks that led to the
     * current state, all under the Camera lock. A listener added late thereby catches up with what
     * earlier listeners already heard.
     */
    @Override
    public final synchronized void addListener(final BaseCamera.ICameraListener cameraListener) {
        super.addListener(cameraListener);

        final BaseCamera.EnumCameraState currentState = mState;
        // Cases go by the ordinal of mState. Ordinal 0 replays nothing, and ordinals 2 and 3 both
        // replay only webApiEnabled.
        switch (currentState.ordinal()) {
        case 0:
            {
                cameraListener.getClass();
            }
            break;
        // Ordinal 1 replays only disconnected with mError, with no earlier steps.
        case 1: cameraListener.disconnected(this, mError);
            break;
        case 2:
        case 3: cameraListener.webApiEnabled(this);
            break;
        // Failure ordinals replay webApiEnabled first and then the failure callback with mError.
        // Ordinals 7 and 8 also replay startEventNotificationSucceeded before the authentication
        // result.
        case 4: cameraListener.webApiEnabled(this);
            cameraListener.getVersionFailed(this, mError);
            break;
        case 5: cameraListener.webApiEnabled(this);
            cameraListener.startEventNotificationSucceeded(this);
            break;
        case 6: cameraListener.webApiEnabled(this);
            cameraListener.startEventNotificationFailed(mError);
            break;
        case 7: cameraListener.webApiEnabled(this);
            cameraListener.startEventNotificationSucceeded(this);
            cameraListener.authenticationSucceeded();
            break;
        case 8: cameraListener.webApiEnabled(this);
            cameraListener.startEventNotificationSucceeded(this);
            cameraListener.authenticationFailed(this, mError);
            break;
        // Ordinal 9 asks the listener for a switch result; a non-null one is kept so disconnect
        // can complete it later.
        case 9: {
            final IApplicationSwitchResult callback = cameraListener.applicationSwitchStarted(this);
            if (callback != null) {
                mApplicationSwitchCallbacks.add(callback);
            }
            break;
        }
        // Any other ordinal only trips an assertion.
        default: Objects.toString(currentState);
        AdbAssert.shouldNeverReachHere();
        break;
        }
    }

    /**
     * Tears the camera down only when no listener is left. Otherwise it marks the camera
     * Disconnected and keeps the callback; the teardown runs when removeListener drops the last
     * listener and calls destroy again, which then calls every queued callback.
     */
    @Override
    public final void destroy(final ICameraDestroyCallback destroyCallback) {
        synchronized (this) {
            // A destroy after teardown calls its callback at once and does nothing else.
            if (mDestroyed) {
                destroyCallback.destroyed();
                return;
            }
            StringsKt__AppendableKt.trace();
            mDestroyCallbacks.add(destroyCallback);

            // Setting Disconnected here is what later lets removeListener trigger the teardown,
            // since Disconnected is one of the states it checks.
            mState = EnumCameraState.Disconnected;

            // Any listener still attached at this point only trips an assertion.
            for (ICameraListener cameraListener : mListeners) {
                Objects.toString(cameraListener);
                AdbAssert.shouldNeverReachHere();
            }
            // Teardown order: description and postview downloader first. Each operation and
            // property is destroyed before its map is cleared. Then come the remote and CDS roots,
            // the event sources with their listeners, the manager, version, authentication and
            // sync version, the shared cache, the task scheduler and the executer's handler.
            if (mListeners.isEmpty()) {
                mDestroyed = true;

                StringsKt__AppendableKt.trace();

                this.mDdXml.destroy();
                mPostViewDownloader.destroy();
                for (Iterator<AbstractCameraOneShotOperation> oneShotIterator = mCameraOneShotOperation.mOperations.values().iterator(); oneShotIterator.hasNext();) {
                    oneShotIterator.next().destroy();
                }
                mCameraOneShotOperation.mOperations.clear();
                for (Iterator<AbstractCameraStartStopOperation> startStopIterator = mCameraStartStopOperation.mOperations.values().iterator(); startStopIterator.hasNext();) {
                    startStopIterator.next().destroy();
                }
                mCameraStartStopOperation.mOperations.clear();
                mAppProperty.destroy();
                for (Iterator<AbstractCameraProperty> propertyIterator = mCameraProperty.mProperties.values().iterator(); propertyIterator.hasNext();) {
                    propertyIterator.next().destroy();
                }
                mCameraProperty.mProperties.clear();

                mRemoteRoot.destroy();
                StringsKt__AppendableKt.trace();
                mCdsRoot.mDestroyed = true;
                mCdsRoot.mWebApiEvent.removeListener(mCdsRoot);
                mCdsRoot.clean();
                mWebApiStreamingStatus.removeListener(mWebApiStreamingListener);
                StringsKt__AppendableKt.trace();
                mWebApiStreamingStatus.mDestroyed = true;
                if (mWebApiStreamingStatus.mWebApiEvent != null) {
                    mWebApiStreamingStatus.mWebApiEvent.removeListener(mWebApiStreamingStatus);
                }
                // mWebApiAppEventListener is registered only in onLanguageSet, so it is removed
                // only when mIsSetLanguage shows that happened.
                if (mIsSetLanguage) {
                    mWebApiAppEvent.removeListener(mWebApiAppEventListener);
                }
                mWebApiAppEvent.destroy();
                mWebApiEvent.removeListener(mWebApiEventListener);
                mWebApiEvent.destroy();

                // Removal takes the manager's lock, as the registration in the constructor did.
                synchronized (mWebApiManager) {
                    mWebApiManager.mListeners.remove(mWebApiManagerListener);
                }
                mWebApiManager.destroy();
                // The version object is left unusable: its callback is cleared, it is marked
                // destroyed, its executer is dropped and its major version is reset to 0. A later
                // startEventNotification would therefore land in its default branch.
                if (!AdbAssert.isNull(mWebApiVersion.mCallback)) {
                    mWebApiVersion.mCallback = null;
                }
                mWebApiVersion.mIsDestoyed = true;
                mWebApiVersion.mExecuter = null;
                mWebApiVersion.mAppMajorVersion = 0;
                mWebApiAuthentication.destory();
                // The sync version exists only when content sync was set up. After it is released,
                // the static sCache is emptied, which also drops entries cached for any other
                // Camera.
                if (mSyncVersion != null) {
                    if (!AdbAssert.isNullThrow(mSyncVersion.mCallback)) {
                        mSyncVersion.mCallback = null;
                    }
                    mSyncVersion.mExecuter = null;
                    mSyncVersion = null;
                }
                ((BitmapDrawableCache$1) sCache.zaa).evictAll(); /* Cameraレベルのキャッシュストレージをクリーン */
                StringsKt__AppendableKt.trace();
                synchronized (mTaskExecuter) {
                    // Cleared under the scheduler's lock before clear(), so no new task starts
                    // while the queue is emptied.
                    mTaskExecuter.mStarting = false;
                }
                mTaskExecuter.clear();
                // All pending callbacks and messages on the executer's handler are removed, so
                // queued Web API work does not run after teardown.
                if (mWebApiExecuter != null) {
                    StringsKt__AppendableKt.trace();
                    mWebApiExecuter.mHandler.removeCallbacksAndMessages(null);
                }
                // The content filter preference goes back to "All", and the tracked model is
                // cleared.
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.ContentFilter, "All");
                TrackerUtility.setSvrModel(null);

                // Every callback queued by earlier destroy calls, plus this one, is called once,
                // and then the set is emptied.
                for (Iterator<ICameraDestroyCallback> iterator = mDestroyCallbacks.iterator(); iterator.hasNext();) {
                    iterator.next().destroyed();
                }
                mDestroyCallbacks.clear();
                return;
            }
            // Listeners remain, so the callback stays queued and the teardown waits.
            return;

        }
    }

    /**
     * Reports the disconnection, which does nothing if the camera is already Disconnected. It
     * still completes and clears every pending application-switch result with the same reason.
     */
    @Override
    public final synchronized void disconnect(final EnumCameraError reason) {
        StringsKt__AppendableKt.trace$1();
        notifyDisconnected(reason);
        final Iterator<IApplicationSwitchResult> iterator = mApplicationSwitchCallbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().completed(reason);
        }
        mApplicationSwitchCallbacks.clear();
    }

    @Override
    public final AppProperty getAppProperty() {
        return mAppProperty;
    }

    /** The category the digital imaging description names; OTHER where it names none of them. */
    public final Consts.CameraCategory getCameraCategory() {
        // Matches the description's category string against each constant's name, ignoring case,
        // and takes the first match in declaration order; a null or unmatched string gives OTHER.
        for (final Consts.CameraCategory category : Consts.CameraCategory.values()) {
            if (category.name().equalsIgnoreCase(mDdXml.mDidXml.mDeviceInfo.mCategory)) {
                return category;
            }
        }
        return Consts.CameraCategory.OTHER;
    }

    @Override
    public final CameraOneShotOperation getCameraOneShotOperation() {
        return mCameraOneShotOperation;
    }

    @Override
    public final CameraProperty getCameraProperty() {
        return mCameraProperty;
    }

    @Override
    public final CameraStartStopOperation getCameraStartStopOperation() {
        return mCameraStartStopOperation;
    }

    /**
     * Builds the CDS root's cache, browser and copy helper on the first call, under the root's own
     * lock, so concurrent callers initialize it only once; later calls return it untouched.
     */
    @Override
    public final CdsRoot getCdsRoot() {
        synchronized (mCdsRoot) {
            if (!mCdsRoot.mIsInitialized) {
                StringsKt__AppendableKt.trace();
                mCdsRoot.mDestroyed = false;
                final CdsObjectCache cache = new CdsObjectCache();
                mCdsRoot.mObjectCache = cache;
                mCdsRoot.mBrowser = new CdsObjectBrowser(mCdsRoot.mCamera, cache, mCdsRoot);
                mCdsRoot.mCopy = new Copy();
                mCdsRoot.mIsInitialized = true;
            }
        }
        return mCdsRoot;
    }

    @Override
    public final PostviewDownloader getPostViewDownloader() {
        return mPostViewDownloader;
    }

    @Override
    public final RemoteRoot getRemoteRoot() {
        return mRemoteRoot;
    }

    @Override
    public final WebApiAppEvent getWebApiAppEvent() {
        return mWebApiAppEvent;
    }

    @Override
    public final WebApiEvent getWebApiEvent() {
        return mWebApiEvent;
    }

    @Override
    public final WebApiVersion getWebApiVersion() {
        return mWebApiVersion;
    }

    /**
     * Always true, whatever the state.
     */
    @Override
    public final synchronized boolean isEnabled() {
        return true;
    }

    /**
     * Moves to ApplicationSwitching at most once; a camera already switching or already
     * Disconnected is left as is. Each listener may return a result object, which is kept for
     * disconnect to complete.
     */
    public final synchronized void notifyApplicationSwitchStarted() {
        if (mState == BaseCamera.EnumCameraState.Disconnected || mState == BaseCamera.EnumCameraState.ApplicationSwitching) {
            return;
        }
        StringsKt__AppendableKt.trace();
        this.mState = EnumCameraState.ApplicationSwitching;
        // Iterating a copy lets a listener add or remove listeners from inside its callback
        // without breaking the loop.
        for (final ICameraListener cameraListener : new HashSet<ICameraListener>(mListeners)) {
            final IApplicationSwitchResult callback = cameraListener.applicationSwitchStarted(this);
            if (callback != null) {
                mApplicationSwitchCallbacks.add(callback);
            }
        }
    }

    /**
     * Not synchronized itself; every caller in this class holds the Camera lock. Calls after the
     * first are ignored, so the first reason stays in mError.
     */
    public final void notifyDisconnected(final EnumCameraError reason) {
        if (mState == BaseCamera.EnumCameraState.Disconnected) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        mError = reason;
        mState = EnumCameraState.Disconnected;
        for (final ICameraListener cameraListener : new HashSet<ICameraListener>(mListeners)) {
            cameraListener.disconnected(this, mError);
        }
    }

    /**
     * Unlike notifyDisconnected, it does not check the current state, so a later failure
     * overwrites mError and mState. The constructor calls it before any setup.
     */
    public final void notifyGetVersionFailed(final EnumCameraError error) {
        StringsKt__AppendableKt.trace$1();
        mError = error;
        mState = EnumCameraState.GetVersionFailed;
        for (ICameraListener cameraListener : new HashSet<ICameraListener>(mListeners)) {
           cameraListener.getVersionFailed(this, mError);
        }
    }

    /**
     * Runs setup under the Camera lock once the manager reports the clients enabled. It builds the
     * single WebApiExecuter and hands it, with the shared event source, to each component, then
     * starts the version check and tells listeners the Web API is enabled.
     */
    public final IWebApiManagerListener mWebApiManagerListener = new IWebApiManagerListener() {
        @Override
        public void onWebApiEnabled() {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                // A non-null executer means setup already ran, for example when both the
                // constructor's immediate call and the manager's own notification arrive; the
                // second call is ignored.
                if (!AdbAssert.isNull(mWebApiExecuter)) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IWebApiManagerListener");
                mState = EnumCameraState.WebApiEnabled;
                mWebApiExecuter = new WebApiExecuter(mWebApiVersion, mWebApiAuthentication, mWebApiManager.mClients, mDdXml);
                // Start/stop operations are initialized before one-shot operations, because the
                // one-shot set takes them as an argument.
                mCameraStartStopOperation.initialize(Camera.this, mWebApiEvent, mWebApiExecuter);
                mCameraOneShotOperation.initialize(Camera.this, mWebApiEvent, mWebApiExecuter, mCameraStartStopOperation, mDdXml);
                mCameraProperty.initialize(Camera.this, mWebApiVersion, mWebApiEvent, mWebApiExecuter, mDdXml, mTaskExecuter);
                mAppProperty.initialize(Camera.this, mWebApiEvent);
                mWebApiStreamingStatus.addListener(mWebApiStreamingListener);
                mWebApiStreamingStatus.initialize(Camera.this, mWebApiExecuter);
                final HashSet<String> hashSet = mDdXml.mAvailableWebAPIServices;
                final boolean contains = (hashSet != null && hashSet.contains("avContent")) || false;
                // The remote content root is set up only when the description lists avContent.
                if (contains) {
                    final RemoteRoot mRemoteRoot = Camera.this.mRemoteRoot;
                    final Camera camera = Camera.this;
                    mRemoteRoot.initialize(camera, camera.mWebApiExecuter, camera.mWebApiStreamingStatus);
                }
                // The version object gets the executer only when a camera service exists.
                if (mDdXml.hasCameraService()) {
                    mWebApiVersion.initialize(mWebApiExecuter, mDdXml);
                }
                if (mDdXml.hasAccessControlService()) {
                    StringsKt__AppendableKt.trace();
                    // An executer already set on the authentication marks it ErrorOccured instead
                    // of being replaced; otherwise the authentication takes this executer.
                    if (mWebApiAuthentication.mExecuter != null) {
                        RealmFlowFactory.trimTag("AUTH");
                        mWebApiAuthentication.mState = WebApiAuthentication.State.ErrorOccured;
                    } else if (!AdbAssert.isTrue(mDdXml.hasAccessControlService(), "AUTH")) {
                        mWebApiAuthentication.mState = WebApiAuthentication.State.ErrorOccured;
                    } else {
                        mWebApiAuthentication.mExecuter = mWebApiExecuter;
                    }
                }
                // With a content-sync service, the sync version fetches interface information on
                // the thread pool and reports to mWebApiSyncVersionCallback; a null client on its
                // executer skips the fetch. Without that service, the plain version check runs and
                // answers mWebApiVersionCallback.
                if (mDdXml.hasContentSyncService()) {
                    mSyncVersion = new WebApiSyncVersion(mWebApiExecuter);
                    StringsKt__AppendableKt.trace();
                    mSyncVersion.mCallback = mWebApiSyncVersionCallback;
                    final WebApiExecuter syncExecuter = mSyncVersion.mExecuter;
                    if (AdbAssert.isNotNull(syncExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new WebApiExecuter$84(syncExecuter, mSyncVersion.mGetInterfaceInformationCallback));
                    }
                } else {
                    mWebApiVersion.getVersions(mWebApiVersionCallback);
                }
                TrackerUtility.trackSvrClientInfo();
                // Listeners hear webApiEnabled only after every component is wired; the live set
                // is iterated, not a copy.
                final Iterator<ICameraListener> iterator = mListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().webApiEnabled(Camera.this);
                }
                return;
            }
        }
    };
    /**
     * Only streaming errors matter here; status notices are ignored.
     */
    public final IWebApiStreamingStatusListener mWebApiStreamingListener = new IWebApiStreamingStatusListener() {
        @Override
        public void notifyStatus(EnumStreamingStatus enumStreamingStatus, EnumStreamingStatusFactor enumStreamingStatusFactor) {
        }

        // A streaming error in single mode with Wi-Fi still connected is treated as an application
        // switch. Otherwise, unless the camera is already Disconnected, it disconnects with the
        // mapped error. In single mode it also asks Wi-Fi control to leave the camera, unless that
        // control is already Disconnecting or Idle.
        @Override
        public void errorOccurred(EnumErrorCode enumErrorCode) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiStreamingStatusListener");
                if (isApplicationSwitching()) {
                    notifyApplicationSwitchStarted();
                    return;
                }
                if (mState == EnumCameraState.Disconnected) {
                    return;
                }
                notifyDisconnected(EnumCameraError.valueOf(enumErrorCode));
                // Multi mode leaves the Wi-Fi link alone.
                if (CameraManagerUtil.isSingleMode()) {
                    final EnumWifiControlState wifiControlState = WifiControlUtil.getInstance().getWifiControlState();
                    StringsKt__AppendableKt.trace$1();
                    if (wifiControlState == EnumWifiControlState.Disconnecting || wifiControlState == EnumWifiControlState.Idle) {
                        return;
                    }
                    StringsKt__AppendableKt.trace();
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            }
        }
    };

    /**
     * Handed to the sync version in onWebApiEnabled as the target of its result.
     */
    public final SyncVersionCallback mWebApiSyncVersionCallback = new SyncVersionCallback(this);

    /** Names the camera that WebApiSyncVersion reports its result to. */
    public static final class SyncVersionCallback {
        /**
         * The camera the result belongs to.
         */
        public final Camera this$0;

        SyncVersionCallback(final Camera camera) {
            this$0 = camera;
        }
    }

    /**
     * Receives the result of mWebApiVersion.getVersions, which onWebApiEnabled starts when there
     * is no content-sync service.
     */
    public final IWebApiVersionCallback mWebApiVersionCallback = new IWebApiVersionCallback() {
        public void getVersionSucceeded(final boolean isSupported) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiVersionCallback");
                // A reachable camera whose version is not supported ends in GetVersionFailed with
                // UnsupportedVersion.
                if (!isSupported) {
                    notifyGetVersionFailed(EnumCameraError.UnsupportedVersion);
                    return;
                }
                StringsKt__AppendableKt.trace();
                mState = EnumCameraState.GetVersionSucceeded;
                for (ICameraListener cameraListener : mListeners) {
                    cameraListener.getClass();
                }
                // Event notification starts before SetLanguage is requested. The SetLanguage
                // result, success or failure, leads to onLanguageSet through
                // SetLanguageOperationCallback.
                startEventNotification();

                StringsKt__AppendableKt.trace();
                final ICameraOneShotOperation operation = mCameraOneShotOperation.getOperation(EnumCameraOneShotOperation.SetLanguage);
                if (operation.canExecute()) {
                    operation.execute(new SetLanguageOperationCallback(Camera.this));
                }
            }
        }

        // Maps the Web API error code to a camera error and records GetVersionFailed.
        public void getVersionFailed(final EnumErrorCode enumErrorCode) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiVersionCallback");
                notifyGetVersionFailed(EnumCameraError.valueOf(enumErrorCode));
            }
        }
    };

    /**
     * Registered only in onLanguageSet. Only its errorOccurred acts; the other notices are
     * ignored.
     */
    public final IWebApiAppEventListener mWebApiAppEventListener = new IWebApiAppEventListener() {
        @Override
        public void errorOccurred(EnumErrorCode enumErrorCode) {
            // Errors here follow the same path as streaming errors. The camera switches if in
            // single mode with Wi-Fi connected; otherwise it disconnects and, in single mode,
            // drops Wi-Fi unless that is already Disconnecting or Idle.
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiAppEventListener");
                if (isApplicationSwitching()) {
                    notifyApplicationSwitchStarted();
                    return;
                }
                if (mState == EnumCameraState.Disconnected) {
                    return;
                }
                notifyDisconnected(EnumCameraError.valueOf(enumErrorCode));
                if (CameraManagerUtil.isSingleMode()) {
                    final EnumWifiControlState wifiControlState = WifiControlUtil.getInstance().getWifiControlState();
                    StringsKt__AppendableKt.trace$1();
                    if (wifiControlState == EnumWifiControlState.Disconnecting || wifiControlState == EnumWifiControlState.Idle) {
                        return;
                    }
                    StringsKt__AppendableKt.trace();
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            }
        }

        @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
        public void notifyEditingStatus(EnumEditingStatus enumEditingStatus) {
        }

        @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
        public void notifyProgress(int value, int maxValue, String text, String subText) {
        }

        @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
        public void notifySettings(AppSpecificSetting[] appSpecificSettingArr) {
        }

        @Override // com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener
        public void triggeredErrorOccurred(String trigger, String error) {
        }
    };

    /**
     * Registered by startEventNotification; it hears whether event setup worked and whether the
     * event channel later fails.
     */
    public final IWebApiEventListener mWebApiEventListener = new IWebApiEventListener() {
        @Override
        public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
            // Event values are not expected here; receiving one only trips notImplemented.
            AdbAssert.notImplemented();
        }

        @Override
        public void setupSucceeded(final Camera camera) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IWebApiEventListener");

                // With an access-control service, authentication starts before listeners hear
                // about the event setup; its result arrives at mWebApiAuthenticationCallback.
                if (mDdXml.hasAccessControlService()) {
                    mWebApiAuthentication.authenticate(mWebApiAuthenticationCallback);
                }
                mState = EnumCameraState.StartEventNotificationSucceeded;
                for (ICameraListener cameraListener : mListeners) {
                    cameraListener.startEventNotificationSucceeded(Camera.this);
                }
            }
        }

        @Override
        public void setupFailed(final Camera camera, final EnumErrorCode enumErrorCode) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiEventListener");
                // The error is stored first, so listeners receive it as mError.
                mError = EnumCameraError.valueOf(enumErrorCode);
                StringsKt__AppendableKt.trace$1();

                mState = EnumCameraState.StartEventNotificationFailed;
                for (ICameraListener cameraListener : mListeners) {
                    cameraListener.startEventNotificationFailed(mError);
                }
            }
        }

        @Override
        public void errorOccurred(final Camera camera, final EnumErrorCode enumErrorCode) {
            synchronized (Camera.this) {
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiEventListener");
                // In multi mode an event error just disconnects the camera, with no switch check
                // and no Wi-Fi action. Single mode follows the streaming listener's path, and any
                // other mode trips an assertion.
                if (CameraManagerUtil.isMultiMode()) {
                    notifyDisconnected(EnumCameraError.valueOf(enumErrorCode));
                } else if (CameraManagerUtil.isSingleMode()) {
                    StringsKt__AppendableKt.trace$1();
                    if (isApplicationSwitching()) {
                        notifyApplicationSwitchStarted();
                        return;
                    }
                    if (mState == EnumCameraState.Disconnected) {
                        return;
                    }
                    notifyDisconnected(EnumCameraError.valueOf(enumErrorCode));
                    if (CameraManagerUtil.isSingleMode()) {
                        final EnumWifiControlState wifiControlState = WifiControlUtil.getInstance().getWifiControlState();
                        StringsKt__AppendableKt.trace$1();
                        if (wifiControlState == EnumWifiControlState.Disconnecting || wifiControlState == EnumWifiControlState.Idle) {
                            return;
                        }
                        StringsKt__AppendableKt.trace();
                        WifiControlUtil.getInstance().disconnectFromCamera();
                    }
                } else {
                    AdbAssert.shouldNeverReachHere();
                }
            }
        }
    };

    /**
     * Receives the result of authenticate, which setupSucceeded starts.
     */
    public final IWebApiAuthenticationCallback mWebApiAuthenticationCallback = new IWebApiAuthenticationCallback() {
        public void authenticationSucceeded() {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IWebApiAuthenticationCallback");
                mState = EnumCameraState.AuthenticationSucceeded;
                for (ICameraListener cameraListener : mListeners) {
                    cameraListener.authenticationSucceeded();
                }
                // After a successful authentication, the camera's clock is set when that operation
                // is available.
                setCurrentTime();
            }
        }

        public void authenticationFailed(final EnumErrorCode enumErrorCode) {
            synchronized (Camera.this) {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiAuthenticationCallback");
                mError = EnumCameraError.valueOf(enumErrorCode);
                StringsKt__AppendableKt.anonymousTrace$1("IWebApiAuthenticationCallback");
                mState = EnumCameraState.AuthenticationFailed;
                // Failure listeners are called on a copy so they may remove themselves. That can
                // make removeListener destroy the camera, since AuthenticationFailed is one of the
                // states it checks.
                for (ICameraListener cameraListener : new HashSet<ICameraListener>(mListeners)) {
                    cameraListener.authenticationFailed(Camera.this, mError);
                }
            }
        }
    };

    /**
     * Sends SetCurrentTime only if the one-shot set registered that operation and it can run now;
     * the result goes to an empty callback and is ignored.
     */
    public final synchronized void setCurrentTime() {
        if (mCameraOneShotOperation.mOperations.get(EnumCameraOneShotOperation.SetCurrentTime) == null ||
                !mCameraOneShotOperation.getOperation(EnumCameraOneShotOperation.SetCurrentTime).canExecute()) {
            return;
        }
        mCameraOneShotOperation.getOperation(EnumCameraOneShotOperation.SetCurrentTime).execute(new EmptyOneShotOperationCallback());
    }

    /**
     * Called from getVersionSucceeded. It registers mWebApiEventListener, wires the shared event
     * source and ShootingOperator once, and chooses the event method by the app's major Web API
     * version.
     */
    public final void startEventNotification() {
        StringsKt__AppendableKt.trace();
        final WebApiEvent mWebApiEvent = Camera.this.mWebApiEvent;
        EnumSet enumSet = EnumSet.noneOf(EnumWebApiEvent.class);

        // The listener is added before the initialized check, so a repeat call still registers it
        // but then stops.
        mWebApiEvent.addListener(mWebApiEventListener, enumSet);

        final WebApiExecuter executer = mWebApiExecuter;
        // Only a call that finds mInitialized false continues and sets it.
        if (AdbAssert.isFalseThrow(mWebApiEvent.mInitialized)) {
            mWebApiEvent.mInitialized = true;
        } else {
            return;
        }

        mWebApiEvent.mCamera = this;
        mWebApiEvent.mDdXml = mDdXml;
        mWebApiEvent.mExecuter = executer;
        // ShootingOperator gets the camera, event source and postview downloader, and listens only
        // for camera status, picture URL and shoot mode events.
        mShootingOperator.mCamera = this;
        mShootingOperator.mWebApiEvent = mWebApiEvent;
        mShootingOperator.mPostViewDownloader = mPostViewDownloader;
        mWebApiEvent.addListener(mShootingOperator, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.PictureUrl, EnumWebApiEvent.ShootMode));

        // Major version 1 picks ReceiveEvent or Dummy by device type, and 2 picks a getEvent
        // method. Any other value, including the 0 left by destroy, trips an assertion and reports
        // setupFailed with the event source's stored error.
        switch (mWebApiVersion.mAppMajorVersion) {
            case 1: {
                // The device type comes from the connecting camera's SSID, or from an empty string
                // when none is known. E_MNT and A_MNT devices get Dummy; all others get
                // ReceiveEvent.
                EnumDeviceType deviceType = EnumDeviceType.getDeviceType(WifiControlUtil.getInstance().mConnectingCameraInfo != null ? WifiControlUtil.getInstance().mConnectingCameraInfo.ssid : "",false);
                if (deviceType != EnumDeviceType.E_MNT) {
                    deviceType = EnumDeviceType.getDeviceType(WifiControlUtil.getInstance().mConnectingCameraInfo != null ? WifiControlUtil.getInstance().mConnectingCameraInfo.ssid : "",false);
                    if (deviceType != EnumDeviceType.A_MNT) {
                        mWebApiEvent.mEventMethod = new ReceiveEvent();
                        mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
                        break;
                    }
                }
                mWebApiEvent.mEventMethod = new Dummy();
                mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
                break;
            }
            case 2: {
                mWebApiEvent.mEventMethod = null;

                // The getEvent versions the camera service lists are tried newest first, V18 down
                // to V11. setGetEventMethod accepts the first supported one, and older ones are
                // never built; for example, if V18 and V17 are rejected and V16 accepted, V16 is
                // used.
                final GetMethodTypes getMethodTypes = mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_CameraService);
                final String[] getEventVersions = (getMethodTypes != null) ? getMethodTypes.get(EnumWebApi.getEvent) : null;

                if (getEventVersions != null) {
                    final Camera getEventV18Camera = mWebApiEvent.mCamera;
                    final GetEventV18 getEventV18 = new GetEventV18();
                    getEventV18.mGetEventV18Callback = getEventV18.new ConcreteGetEventCallback();
                    StringsKt__AppendableKt.trace$1();
                    getEventV18.mCamera = getEventV18Camera;
                    if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV18)) {
                        final Camera getEventV17Camera = mWebApiEvent.mCamera;
                        final GetEventV17 getEventV17 = new GetEventV17();
                        getEventV17.mGetEventV17Callback = getEventV17.new ConcreteGetEventCallback();
                        StringsKt__AppendableKt.trace$1();
                        getEventV17.mCamera = getEventV17Camera;
                        if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV17)) {

                            final GetEventV16 getEventV16 = new GetEventV16();
                            getEventV16.mGetEventV16Callback = getEventV16.new ConcreteGetEventCallback();
                            StringsKt__AppendableKt.trace$1();
                            if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV16)) {
                                final GetEventV15 getEventV15 = new GetEventV15();
                                getEventV15.mGetEventV15Callback = getEventV15.new ConcreteGetEventCallback();
                                StringsKt__AppendableKt.trace$1();

                                if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV15)) {
                                    final GetEventV14 getEventV14 = new GetEventV14();
                                    getEventV14.mGetEventV14Callback = getEventV14.new ConcreteGetEventCallback();
                                    StringsKt__AppendableKt.trace$1();
                                    if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV14)) {
                                        final GetEventV13 getEventV13 = new GetEventV13();
                                        getEventV13.mGetEventV13Callback = getEventV13.new ConcreteGetEventCallback();
                                        StringsKt__AppendableKt.trace$1();
                                        if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV13)) {
                                            final GetEventV12 getEventV12 = new GetEventV12();
                                            getEventV12.mGetEventV12Callback = getEventV12.new ConcreteGetEventCallback();
                                            StringsKt__AppendableKt.trace$1();
                                            if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV12)) {
                                                final GetEventV11 getEventV11 = new GetEventV11();
                                                getEventV11.mGetEventV11Callback = getEventV11.new ConcreteGetEventCallback();
                                                StringsKt__AppendableKt.trace$1();
                                                if (!mWebApiEvent.setGetEventMethod(getEventVersions, getEventV11)) {
                                                    Arrays.toString(getEventVersions);
                                                    AdbAssert.shouldNeverReachHere();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Whenever no candidate set mEventMethod, including when the service lists no
                // getEvent versions, the plain GetEvent is used.
                if (mWebApiEvent.mEventMethod == null) {
                    final Camera eventCamera = mWebApiEvent.mCamera;
                    mWebApiEvent.mEventMethod = new GetEvent(eventCamera);
                }
                mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
                return;
            }
            default: {
                AdbAssert.shouldNeverReachHere();
                mWebApiEvent.setupFailed(mWebApiEvent.mError);
                break;
            }
        }
    }

    /**
     * Runs once SetLanguage has finished, whether it worked or not. It refreshes the camera
     * application property and lets the editor continue. It then registers mWebApiAppEventListener
     * and sets mIsSetLanguage, so destroy knows to remove that listener.
     */
    public final void onLanguageSet() {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // The property value is fetched only if it can be read; the result goes to an empty
        // callback.
        final IPropertyKey property = mCameraProperty.getProperty(EnumCameraProperty.CameraApplication);
        if (property.canGetValue()) {
            property.getValue(new EmptyPropertyKeyCallback());
        }


        final Editor mEditor = mRemoteRoot.mEditor;
        final AvContentOperation operation = mEditor.mOperation;
        operation.canEdit();
        StringsKt__AppendableKt.trace$1();
        mEditor.mIsLanguageSet = true;
        // An editor that can edit fetches its editing info; otherwise its app event source is
        // initialized with the editor's camera and executer.
        if (operation.canEdit()) {
            mEditor.getEditingInfo();
        } else {
            mEditor.mAppEvent.initialize(mEditor.mCamera, mEditor.mExecuter);
        }
        mWebApiAppEvent.addListener(mWebApiAppEventListener);
        mIsSetLanguage = true;

    }

    /**
     * After removing the listener, a camera with no listeners left destroys itself if its state is
     * Disconnected, one of the three failure states, or ApplicationSwitching. In any other state
     * it stays alive.
     */
    @Override
    public final synchronized void removeListener(final BaseCamera.ICameraListener cameraListener) {
        super.removeListener(cameraListener);

        // This local shadows the field of the same name and is never written to it.
        boolean mDestroyed = mState == EnumCameraState.Disconnected // Disconnectedの場合
                || mState == EnumCameraState.GetVersionFailed // 失敗した場合
                || mState == EnumCameraState.StartEventNotificationFailed
                || mState == EnumCameraState.AuthenticationFailed;
        mDestroyed |= mState == EnumCameraState.ApplicationSwitching;

        // The empty callback ignores completion; callbacks queued by earlier destroy calls are
        // still called during this teardown.
        if (mDestroyed && mListeners.isEmpty()) {
            destroy(new EmptyDestroyCallback());
        }
    }
}
