/*
 * Runs a background content sync with a camera as an Android service. Creation takes a Wi-Fi lock,
 * pauses the Wi-Fi scanner task, registers for camera-manager and Wi-Fi control callbacks, shows a
 * running notification and arms a 30-second timer that stops the service unless the Wi-Fi link
 * reaches Connected first. A ContentsSync camera is listened to until authentication succeeds,
 * which starts a ContentSyncer whose Completed or Aborted event ends the service. Failure,
 * disconnect and removal callbacks funnel into stop(), which undoes the onCreate setup, tells the
 * static listeners the service ended and then clears them.
 */
package com.draratro.playmemories.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.IBinder;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.manager.BackgroundService;
import com.draratro.playmemories.mobile.wifi.WifiSettingUtil;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wifi.sync.ContentSyncer;
import com.draratro.playmemories.mobile.wifi.sync.EnumSyncError;
import com.draratro.playmemories.mobile.wifi.sync.EnumSyncEvent;
import com.draratro.playmemories.mobile.wifi.sync.IContent;
import com.draratro.playmemories.mobile.wifi.sync.IContentSyncerListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class SyncService extends Service implements Camera.ICameraListener, ICameraManager.ICameraManagerListener, IWifiControlUtilCallback, IContentSyncerListener
{
    /**
     * Shared by every instance and emptied by stop(), so a listener must register again for each
     * sync run; the concurrent queue lets stop() iterate while other threads add or remove.
     */
    private static final ConcurrentLinkedQueue<ISyncServiceListener> mSyncServiceListenerList;
    /**
     * Starts as an instance built here rather than by the system; onCreate replaces it with the
     * live service, and getInstance and cancelSmartphoneSync act on whichever is current.
     */
    private static SyncService mSyncService;
    /**
     * True from onCreate until stop(); onDestroy reads it so stop() is not repeated after the
     * service already stopped itself.
     */
    private static AtomicBoolean mIsRunning;
    private Camera mCamera;
    private ContentSyncer mSync;
    private final int mConnectionTimeOut;
    /**
     * Non-null only while armed; every path that ends it cancels, purges and nulls it, so a null
     * check tells whether a timeout is pending.
     */
    private Timer mConnectionErrorTimer;

    static
    {
        mSyncServiceListenerList = new ConcurrentLinkedQueue<ISyncServiceListener>();
        mSyncService = new SyncService();
        mIsRunning = new AtomicBoolean();
    }

    public SyncService()
    {
        // Milliseconds, the same span as the delay scheduled in onCreate.
        mConnectionTimeOut = 30000;
        mConnectionErrorTimer = null;
    }

    public static SyncService getInstance()
    {
        AdbLog.trace();
        return mSyncService;
    }

    public static boolean isRunning()
    {
        AdbLog.trace();
        return mIsRunning.get();
    }

    public IBinder onBind(final Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        AdbLog.trace();
        // Makes the static accessors reach the service the system actually created.
        mSyncService = this;
        ContextManager.getInstance().onCreate(this);
        ContextManager.getInstance().onStart(this);
        super.onCreate();
        // The Wi-Fi lock, the scanner task unregistration and the two listeners are all reversed in stop().
        WifiSettingUtil.acquireWifiLock();
        BackgroundService.getInstance().unregister(EnumTask.WiFiScanner.getInstance());
        CameraManagerUtil.getInstance().addListener(SyncService.this);
        WifiControlUtil.getInstance().registerCallback(SyncService.this);
        mIsRunning.set(true);
        // Cancels exactly three notification kinds, including any stale running notice, before a
        // fresh running notice is shown below.
        for (final EnumNotification notification : EnumNotification.values())
        {
            if (notification.equals(EnumNotification.BackgroundSyncRuining) || notification.equals(EnumNotification.RegisteredCameraFound) || notification.equals(EnumNotification.WifiConfigurationMissing))
            {
                NotificationUtil.cancelNotification(notification);
            }
        }
        NotificationUtil.showNotification(EnumNotification.BackgroundSyncRuining);
        AdbLog.trace();
        // Drops an earlier timer so only one timeout can ever fire and call stop().
        if (mConnectionErrorTimer != null)
        {
            mConnectionErrorTimer.cancel();
            mConnectionErrorTimer.purge();
            mConnectionErrorTimer = null;
        }
        // Stop the service if no camera connection is established in time.
        (mConnectionErrorTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public final void run() {
                AdbLog.debug("SyncService");
                // Runs on the Timer's own background thread, so stop() executes off the main
                // thread in this case.
                SyncService.this.stop();
            }
        }, 30000L);
        AdbLog.debug("SyncService", "--- startConnectionErrorTimer() : " + SyncService.this.mConnectionErrorTimer.toString());
    }

    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        AdbLog.trace(new Object[] { intent, flags, startId });
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reverses onCreate in turn: lock, timer, scanner task and running flag first, then the
     * syncer, the camera link and the callbacks, and finally listeners and the notification.
     * Several callbacks can each reach this method.
     */
    public final void stop() {
        AdbLog.trace();
        WifiSettingUtil.releaseWifiLock();
        stopConnectionErrorTimer();
        BackgroundService.getInstance().register(EnumTask.WiFiScanner.getInstance());
        mIsRunning.set(false);
        // Stopping and dropping the syncer means a later authentication begins with a fresh one.
        if (this.mSync != null) {
            mSync.stop();
            mSync = null;
        }
        AdbLog.trace();
        WifiControlUtil.getInstance().disconnectFromCamera();
        CameraManagerUtil.getInstance().removeListener(SyncService.this);
        WifiControlUtil.getInstance().unregisterCallback(SyncService.this);
        AdbLog.trace();
        if (SyncService.mSyncServiceListenerList != null) {
            // Listeners are told before the clear below, so each registered listener hears one
            // termination for this stop() call.
            for (final ISyncServiceListener listener : SyncService.mSyncServiceListenerList) {
                AdbLog.debug("SyncService", "--- notifyServiceTermination() - " + listener.toString());
                listener.onSyncServiceTerminated();
            }
        }
        AdbLog.trace();
        if (SyncService.mSyncServiceListenerList != null) {
            SyncService.mSyncServiceListenerList.clear();
        }
        NotificationUtil.cancelNotification(EnumNotification.BackgroundSyncRuining);
        // The system then destroys the service; onDestroy sees the running flag already false and
        // skips a second stop().
        this.stopSelf();
    }

    public void onDestroy()
    {
        AdbLog.trace();
        super.onDestroy();
        // Covers the system destroying the service without stop() having run first.
        if (isRunning()) {
            stop();
        }
        ContextManager.getInstance().onStop(this);
        ContextManager.getInstance().onDestroy(this);
    }

    public static void addListener(final ISyncServiceListener listener) {
        AdbLog.trace(new Object[] { listener });
        // The contains check keeps one entry per listener, so a repeated add gives no duplicate
        // notifications.
        if (SyncService.mSyncServiceListenerList != null && !SyncService.mSyncServiceListenerList.contains(listener)) {
            SyncService.mSyncServiceListenerList.add(listener);
        }
    }

    public static void removeListener(final ISyncServiceListener listener) {
        AdbLog.trace(new Object[] { listener });
        if (SyncService.mSyncServiceListenerList != null && SyncService.mSyncServiceListenerList.contains(listener)) {
            SyncService.mSyncServiceListenerList.remove(listener);
        }
    }

    public static void cancelSmartphoneSync() {
        AdbLog.trace();
        AdbLog.trace();
        // Before onCreate has run this stops the instance built in the static initializer, not a
        // running service.
        SyncService.mSyncService.stop();
    }

    private void stopConnectionErrorTimer() {
        AdbLog.trace();
        if (mConnectionErrorTimer != null) {
            AdbLog.debug("SyncService", "--- stopConnectionErrorTimer() : " + mConnectionErrorTimer.toString());
            mConnectionErrorTimer.cancel();
            mConnectionErrorTimer.purge();
            mConnectionErrorTimer = null;
        }
    }

    @Override
    public final void syncProgressChanged(final EnumSyncEvent event, final EnumSyncError error, final int totalContent, final int totalError) {
        AdbLog.debug("SyncService", "--- syncProgressChanged() : " + event.name() + " / " + error.name() + " / " + totalContent + " / " + totalError);
        // Only the end states finish the service; Started and Updated, along with the content and
        // error totals, are only logged.
        switch (event) {
            case Completed:
            case Aborted:
                this.stop();
                break;
        }
    }

    @Override
    public final void downloadProgressChanged(final EnumSyncEvent event, final EnumSyncError error, final int percentage, final IContent content) {
        AdbLog.debug("SyncService", "--- downloadProgressChanged() : " + event.name() + " / " + error.name() + " / " + percentage);
        // Per-item download progress is logged but changes no state.
        switch (event) {
            case Started:
                break;
            case Updated:
                break;
            case Completed:
                break;
            case Aborted:
                break;
        }
    }

    @Override
    public final void authenticationSucceeded()
    {
        AdbLog.debug("SyncService");
        // Any earlier syncer is stopped first, so at most one sync runs at a time.
        if (!AdbAssert.isNull(mSync)) {
            mSync.stop();
            mSync = null;
        }
        mSync = new ContentSyncer();
        mSync.start(this);
        // Detaching from the camera now means later camera failure callbacks no longer stop the
        // service; from here the syncer's Completed or Aborted event ends it.
        removeListener();
    }

    @Override
    public final void onCameraDisconnected(final boolean cameraInitiated)
    {
        AdbLog.debug("SyncService");
        // Ends the service whether the camera or the phone initiated the disconnect.
        stop();
    }

    @Override
    public final void onScanResultAvailable(final List<ScanResult> results)
    {
        AdbLog.debug("SyncService");
    }

    @Override
    public final void onConnectionError(final String ssid, final EnumWifiControlErrorType errorType)
    {
        // Any connection error ends the service, whatever the SSID or error type.
        AdbLog.debug("SyncService");
        stop();
    }

    @Override
    public final void onConnectionStatusChanged(final EnumWifiControlState oldStatus, final EnumWifiControlState newStatus, final String ssid)
    {
        // Only reaching Connected disarms the timeout; every other transition leaves it counting.
        if (newStatus == EnumWifiControlState.Connected) {
            stopConnectionErrorTimer();
        }
    }

    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraAdded(final Camera camera) {
        AdbLog.debug("SyncService");
        // Only a ContentsSync camera is followed; a camera of any other model ends the service.
        if (camera.mModel == EnumControlModel.ContentsSync) {
            AdbLog.debug("SyncService");
            (this.mCamera = camera).addListener(this);
        }
        else {
            AdbLog.debug("SyncService");
            stop();
        }
    }

    @Override
    public final void cameraRemoved(final Camera camera, final ICameraManager.EnumRemovalReason reason) {
        AdbLog.debug("SyncService", "--- cammeraRemoved(" + reason + ")");
        // Removal for any reason ends the service.
        stop();
    }

    @Override
    public final void disconnected(final Camera camera, final Camera.EnumCameraError cause) {
        AdbLog.debug("SyncService");
        // Detaches before stop() so this service gets no further callbacks from the failed camera.
        removeListener();
        stop();
    }

    @Override
    public final Camera.IApplicationSwitchResult applicationSwitchStarted(final Camera camera) {
        AdbLog.debug("SyncService");
        // Stops listening to the camera but keeps the service running; the null return gives the
        // switch no result object.
        removeListener();
        return null;
    }

    @Override
    public final void webApiEnabled(final Camera camera) {
        AdbLog.debug("SyncService");
    }

    @Override
    public final void getVersionSucceeded()
    {
        AdbLog.debug("SyncService");
    }

    @Override
    public final void getVersionFailed(final Camera camera, final Camera.EnumCameraError cause)
    {
        AdbLog.debug("SyncService");
        // A failed version query ends the sync, detaching from the camera first.
        removeListener();
        stop();
    }

    @Override
    public final void startEventNotificationSucceeded(final Camera camera)
    {
    }

    @Override
    public final void startEventNotificationFailed(final Camera.EnumCameraError cause)
    {
    }

    @Override
    public final void authenticationFailed(final Camera camera, final Camera.EnumCameraError cause) {
        AdbLog.debug("SyncService");
        // Without authentication no syncer is ever started, so the service detaches and stops.
        removeListener();
        stop();
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager)
    {
        // Supplies no result object for the topology switch and takes no action.
        return null;
    }

    private void removeListener() {
        // Does nothing when no camera is held, so the several callers may call it repeatedly.
        if (this.mCamera != null) {
            AdbLog.trace();
            this.mCamera.removeListener(this);
            this.mCamera = null;
        }
    }
}
