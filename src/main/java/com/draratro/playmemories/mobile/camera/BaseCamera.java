/*
 * Holds what every camera object shares: its device description, control model, connection state,
 * last error, orientation and two listener sets, one for WebAPI connection events and one for
 * PTP-IP events. The MAC address in the description serves as the camera's UUID, as the key
 * isSameCamera compares and as the name of the content-cache database. Both listener sets are
 * changed only inside methods synchronized on the instance, and no listener is added while mState
 * is 2. The nested enums and interfaces carry connection states, errors and callbacks between a
 * camera and its listeners.
 */
package com.draratro.playmemories.mobile.camera;

import android.net.Uri;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.database.ServerContentCache;
import com.draratro.playmemories.mobile.database.sqlite.ServerDatabase;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.CameraButtonOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.remotecontrol.property.AppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import java.util.HashSet;
import java.util.Set;

public class BaseCamera {
    /**
     * A HashSet, so each listener is held at most once and the order in which listeners are held
     * is not fixed.
     */
    public final Set<ICameraListener> mListeners = new HashSet<ICameraListener>();

    /**
     * The camera's identity: its MAC address gives the UUID, the isSameCamera key and the cache
     * database name, and its friendly name and DD URL feed toString and isGroupOwner.
     */
    public final DeviceDescription mDdXml;

    public final EnumControlModel mModel;

    /**
     * Read and written only in the multi-camera modes; in any other mode the orientation lives in
     * shared preferences instead (see getUserOrientation).
     */
    public int mOrientation;

    /**
     * Each constructor first sets 1; the no-argument one ends by setting 2, and while the value is
     * 2 neither addListener accepts anything.
     */
    public int mState;

    public EnumCameraError mError;

    public boolean mIsPtpSessionOpened;

    public boolean mIsOneTimeConnect;

    public final String getUuid() {
        return this.mDdXml.getMacAddress();
    }

    public final boolean isGroupOwner() {
        final String gatewayAddress = WifiUtil.getCurrentlyConnectedDefaultGateway();
        if (!zzcs.isNotNull(gatewayAddress)) {
            return false;
        }
        final Uri uri = Uri.parse(this.mDdXml.mDDUrl);
        if (uri == null || uri.getHost() == null) {
            AdbLog.verbose();
            return false;
        }
        AdbLog.trace$1();
        return uri.getHost().equals(gatewayAddress);
    }

    public synchronized boolean isEnabled() {
        synchronized (new Camera()) {
            return true;
        }
    }

    /** The same device: cameras are told apart by the MAC address in their description. */
    public final boolean isSameCamera(final BaseCamera camera) {
        return camera != null && mDdXml.getMacAddress().equals(camera.mDdXml.getMacAddress());
    }

    @Override
    public final String toString() {
        // Gives the friendly name followed by the MAC address in brackets, e.g.
        // "Cam[aa:bb:cc:dd:ee:ff]".
        return this.mDdXml.mFriendlyName + "[" + this.getUuid() + "]";
    }

    public synchronized void addListener(final ICameraListener listener) {
        AdbLog.trace$1();
        // Additions are refused while mState is 2, whatever the listener.
        if (this.mState != 2 && zzcs.isFalse(this.mListeners.contains(listener))) {
            this.mListeners.add(listener);
        }
    }

    public final Set<IPtpIpCameraListener> mPtpIpCameraListeners = new HashSet<IPtpIpCameraListener>();

    /**
     * Follows the same rule as the WebAPI addListener, and a null listener is dropped as well.
     */
    public final synchronized void addListener(final IPtpIpCameraListener listener) {
        AdbLog.trace$1();
        if (listener != null && this.mState != 2 && zzcs.isFalse(this.mPtpIpCameraListeners.contains(listener))) {
            this.mPtpIpCameraListeners.add(listener);
        }
    }

    public final synchronized void removeListener(final IPtpIpCameraListener listener) {
        AdbLog.trace$1();
        // A null listener skips the membership test and goes straight to remove; a non-null
        // listener that is not in the set returns early.
        if (listener != null && !zzcs.isTrue(this.mPtpIpCameraListeners.contains(listener))) {
            return;
        }
        this.mPtpIpCameraListeners.remove(listener);
    }

    /**
     * Removal ignores mState, so listeners can still leave while additions are refused.
     */
    public synchronized void removeListener(final ICameraListener listener) {
        AdbLog.trace$1();
        if (!zzcs.isTrue(this.mListeners.contains(listener))) {
            return;
        }
        this.mListeners.remove(listener);
    }

    public void removeLiveViewStreamCallback(final LiveViewStream.ILiveViewStreamCallback callback) {
        zzcs.notImplemented();
    }

    public void addLiveViewStreamCallback(final LiveViewStream.ILiveViewStreamCallback callback) {
        zzcs.notImplemented();
    }

    public void getSingleLiveview(final LiveViewStream.ILiveViewStreamCallback aggregatorCallback) {
        zzcs.notImplemented();
    }

    public PtpIpClient getPtpIpClient() {
        return null;
    }

    public com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader getPtpIpPostviewDownloader() {
        return null;
    }

    public boolean isLiveViewEnabled() {
        return false;
    }

    public AppProperty getAppProperty() {
        return new Camera().mAppProperty;
    }

    public CdsRoot getCdsRoot() {
        return new Camera().getCdsRoot();
    }

    public MtpRoot getMtpRoot() {
        return new MtpRoot(new Camera());
    }

    public RemoteRoot getRemoteRoot() {
        return new Camera().mRemoteRoot;
    }

    public WebApiAppEvent getWebApiAppEvent() {
        return new Camera().mWebApiAppEvent;
    }

    public WebApiEvent getWebApiEvent() {
        return new Camera().mWebApiEvent;
    }

    public CameraProperty getCameraProperty() {
        return new Camera().mCameraProperty;
    }

    /**
     * Starts as UNDEFINED in both constructors.
     */
    public EnumFunctionMode mPtpFunctionMode;

    public ShootingState getShootingState() {
        return null;
    }

    public MultiThreadedTaskScheduler getTaskExecuter() {
        return new Camera().mTaskExecuter;
    }

    public DevicePropertyOperation getDevicePropertyOperation() {
        return new DevicePropertyOperation();
    }

    public CameraButtonOperation getCameraButtonOperation() {
        return new CameraButtonOperation();
    }

    public CameraOneShotOperation getCameraOneShotOperation() {
        return new Camera().mCameraOneShotOperation;
    }

    public CameraStartStopOperation getCameraStartStopOperation() {
        return new Camera().mCameraStartStopOperation;
    }

    public PostviewDownloader getPostViewDownloader() {
        return new Camera().mPostViewDownloader;
    }

    public WebApiVersion getWebApiVersion() {
        return new Camera().mWebApiVersion;
    }

    public final EnumControlModel getControlModel() {
        return this.mModel;
    }

    /**
     * Created on first use by getServerContentCache and then kept for the life of this object.
     */
    private ServerContentCache mServerContentCache;

    /** The cache of this camera's contents, in the database named by its UUID. */
    public final synchronized ServerContentCache getServerContentCache() {
        // The check and the creation run under the instance lock, so concurrent callers get the
        // same cache rather than two caches over one UUID's database.
        if (this.mServerContentCache == null) {
            this.mServerContentCache = new ServerContentCache(new ServerDatabase(getUuid()));
        }
        return this.mServerContentCache;
    }

    // In multi-camera modes the orientation is kept per camera instead of in the shared preferences
    public final int getUserOrientation() {
        // These three mode checks must stay the same as those in setUserOrientation, or a value
        // written to one store is read back from the other.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            return this.mOrientation;
        }
        // Outside the multi-camera modes one preference value serves every camera.
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(0, EnumSharedPreference.RemoteControl_LiveviewOrientation);
    }

    public final void setUserOrientation(final int orientation) {
        AdbLog.trace$1();
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            this.mOrientation = orientation;
            return;
        }
        // Writes the shared preference value, so a change made through one camera here is what
        // every camera reads in these modes.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(orientation, EnumSharedPreference.RemoteControl_LiveviewOrientation);
    }

    public void destroy(final ICameraDestroyCallback callback) {
        zzcs.notImplemented();
    }

    public void disconnect(final EnumCameraError error) {
        zzcs.notImplemented();
    }

    /**
     * The passed error is handed on as the disconnect cause. Camera and PtpIpCamera override this
     * and tell their own listeners.
     */
    public void notifyDisconnected(final EnumCameraError error) {
        new Camera().notifyDisconnected(error);
    }

    public void switchFunctionMode(final EnumFunctionMode mode) {
        zzcs.notImplemented();
    }

    /**
     * Builds a placeholder with an Unknown model and an empty DeviceDescription; because mState
     * ends at 2, no listener can ever be added to it.
     */
    public BaseCamera() {
        this.mState = 1;
        this.mPtpFunctionMode = EnumFunctionMode.UNDEFINED;
        this.mOrientation = 0;
        this.mError = EnumCameraError.OK;
        this.mIsPtpSessionOpened = false;
        this.mIsOneTimeConnect = false;
        AdbLog.trace$1();
        this.mModel = EnumControlModel.Unknown;
        this.mDdXml = new DeviceDescription();
        this.mState = 2;
    }

    /**
     * Leaves mState at 1, so listeners can be added; the model and description are stored as
     * given.
     */
    public BaseCamera(final EnumControlModel model, final DeviceDescription ddXml) {
        this.mState = 1;
        this.mPtpFunctionMode = EnumFunctionMode.UNDEFINED;
        this.mOrientation = 0;
        this.mError = EnumCameraError.OK;
        this.mIsPtpSessionOpened = false;
        this.mIsOneTimeConnect = false;
        AdbLog.trace$1();
        this.mModel = model;
        this.mDdXml = ddXml;
    }

    /**
     * Where a WebAPI camera's connection stands. Camera replays the events of the state reached to
     * a late listener by ordinal, so the order stays as it is.
     */
    public enum EnumCameraState
    {
        Initialized,
        Disconnected,
        WebApiEnabled,
        GetVersionSucceeded,
        GetVersionFailed,
        StartEventNotificationSucceeded,
        StartEventNotificationFailed,
        AuthenticationSucceeded,
        AuthenticationFailed,
        ApplicationSwitching
    }

    /**
     * Receives WebAPI connection events; a camera holds these listeners in mListeners.
     */
    public interface ICameraListener
    {
        void connected();

        /**
         * The listener answers with an IApplicationSwitchResult, whose completed method takes the
         * error that ends the switch.
         */
        IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera);

        void webApiEnabled(final BaseCamera camera);

        void authenticationSucceeded();

        void authenticationFailed(final BaseCamera camera, final EnumCameraError error);

        void getVersionSucceeded();

        void getVersionFailed(final BaseCamera camera, final EnumCameraError error);

        void startEventNotificationSucceeded(final BaseCamera camera);

        void startEventNotificationFailed(final EnumCameraError error);

        void disconnected(final BaseCamera camera, final EnumCameraError error);
    }

    public interface IApplicationSwitchResult
    {
        void completed(final EnumCameraError error);
    }

    /**
     * Receives PTP-IP events; these listeners are held apart in mPtpIpCameraListeners, so the two
     * kinds are added and removed separately.
     */
    public interface IPtpIpCameraListener
    {
        void initialized(final PtpIpCamera camera);

        void disconnected(final BaseCamera camera, final EnumCameraError error);
    }

    public interface ICameraDestroyCallback
    {
        void destroyed();
    }

    /**
     * Why a connection ended or failed; OK is the value mError starts with.
     */
    public enum EnumCameraError
    {
        OK,
        WifiDisconnected,
        ConnectionFailed,
        UnsupportedVersion,
        UnsupportedMagicWord,
        UnsupportedDeviceCapability,
        ApplicationSwitched,
        CameraFunctionCanceled;

        /**
         * Maps by the ordinal of EnumErrorCode, not by constant, so reordering that enum changes
         * the result: ordinal 26 gives WifiDisconnected, 24 gives UnsupportedVersion, 37 gives
         * UnsupportedMagicWord, and any other code gives ConnectionFailed. OK is never returned,
         * and a null argument throws NullPointerException at the ordinal() call.
         */
        public static EnumCameraError valueOf(final EnumErrorCode enumErrorCode) {
            switch (enumErrorCode.ordinal()) {
                case 26: {
                    return EnumCameraError.WifiDisconnected;
                }
                case 24: {
                    return EnumCameraError.UnsupportedVersion;
                }
                case 37: {
                    return EnumCameraError.UnsupportedMagicWord;
                }
                default: {
                    return EnumCameraError.ConnectionFailed;
                }
            }
        }
    }
}
