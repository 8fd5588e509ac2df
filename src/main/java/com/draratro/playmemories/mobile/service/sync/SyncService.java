/*
 * Runs smartphone sync as a foreground service. On creation it takes a Wi-Fi lock, starts a
 * 30-second connection timeout, listens to the camera manager and to Wi-Fi control, and connects
 * to the registered camera's SSID. An added camera must be a contents-sync model; after
 * authentication a ContentSyncer starts and the camera listener is dropped. Sync completion or
 * abort, connection and camera errors, the timeout and a cancel each lead to stop(), which tears
 * the session down, notifies ISyncServiceListener objects and stops the service.
 */
package com.draratro.playmemories.mobile.service.sync;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.IBinder;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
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

public class SyncService
extends Service
implements BaseCamera.ICameraListener, ICameraManager.ICameraManagerListener, IWifiControlUtilCallback,
        IContentSyncerListener {
	/**
	 * Until onCreate runs, this holds an instance made with new rather than the one the system
	 * starts; onCreate replaces it with the running service.
	 */
	private static SyncService mSyncService = new SyncService();

	/**
	 * Static and shared by all instances: set true in onCreate and false in stop; onDestroy reads
	 * it to decide whether stop still has to run.
	 */
	private static AtomicBoolean mIsRunning = new AtomicBoolean();
	public static SyncService getInstance() {
		AdbLog.trace();
		return mSyncService;
	}

    /**
     * Static thread-safe queue of termination listeners; it outlives any single service instance
     * and is emptied by stop right after they are notified.
     */
    private static final ConcurrentLinkedQueue<ISyncServiceListener>
            mSyncServiceListenerList = new ConcurrentLinkedQueue<>();

    /**
     * Held only between cameraAdded and removeListener; removeListener clears it.
     */
    private BaseCamera mCamera;

    /**
     * Non-null from authenticationSucceeded until stop stops and clears it.
     */
    private ContentSyncer mSync;

    /**
     * Set once a topology switch begins; topologySwitchStarted has then already removed the
     * camera-manager listener, so stop skips removing it.
     */
    private boolean mIsTopologySwitched;

    // 30秒内に「WifiControlState.Connected」になるはずなので、なっていなければ接続エラーにする
    private final int mConnectionTimeOut = (int) 30e3;
    /**
     * Non-null only while a timeout is pending: startConnectionErrorTimer sets it, and
     * stopConnectionErrorTimer cancels and clears it.
     */
    private Timer mConnectionErrorTimer = null;

    @Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound and runs only as a started service.
		return null;
	}

	/**
	 * Reads the static flag, so it reports whether any instance is between onCreate and stop.
	 */
	public static boolean isRunning() {
		boolean result = mIsRunning.get();
		(new Object[1])[0] = result;
		AdbLog.trace$1b4f7664();
		return result;
	}

	@Override
    public void onCreate() {
		AdbLog.trace();
		// Publishes the system-created instance, so static callers such as cancelSmartphoneSync
		// act on the running service.
		mSyncService = this;

		ContextManager.getInstance().onCreate(this);
        ContextManager.getInstance().onStart(this);

        super.onCreate();

		WifiSettingUtil.acquireWifiLock();

		mIsRunning.set(true);

        // A service launched with startForegroundService must call startForeground promptly, so
        // this is done in onCreate before any connection work.
        startForeground(EnumNotification.SmartphoneSync.getID(), EnumNotification.SmartphoneSync.getNotification());
        // The timer starts before the connect call, so the 30-second window covers the whole Wi-Fi
        // connection attempt.
        startConnectionErrorTimer();
        // Hears the camera manager and the Wi-Fi control (stop removes both), and joins the registered camera.
        CameraManagerUtil.getInstance().addListener(EnumCameraGroup.All, this);
        WifiControlUtil.getInstance().registerCallback(this);
        WifiControlUtil.getInstance().connect(SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
    }

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		Object[] args = {intent, flags, startId};
		AdbLog.trace$1b4f7664();
		// Defers to Service for the return value; the intent's contents are not read.
		return super.onStartCommand(intent, flags, startId);
	}

	@TargetApi(26)
	public static void start() {
		(new Object[1])[0] = BuildImage.isEarlierThanOreo();
		AdbLog.trace$1b4f7664();
        Intent intent = new Intent(App.getInstance(), SyncService.class);
		if(BuildImage.isEarlierThanOreo()) {
			App.getInstance().startService(intent);
		} else {
			App.getInstance().startForegroundService(intent);
		}
    }

	/**
	 * Shuts the session down in a fixed order: Wi-Fi lock, timeout, running flag, syncer, camera
	 * connection, manager and Wi-Fi listeners, termination listeners, notification, and finally
	 * the service itself. It can run on the timer thread as well as from callbacks and onDestroy.
	 */
	public final void stop() {
		AdbLog.trace();

		WifiSettingUtil.releaseWifiLock();

		stopConnectionErrorTimer();

		// The flag is cleared here, so the onDestroy that follows stopSelf sees isRunning false
		// and does not call stop again.
		mIsRunning.set(false);

		if (mSync != null) {
			mSync.stop();
			mSync = null;
		}

		this.disconnectFromRegisteredCamera();

		// Removing the manager listener again is skipped once a topology switch has already
		// removed it.
		if (!mIsTopologySwitched) {
			CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
		}

		WifiControlUtil.getInstance().unregisterCallback(this);

		// Listeners are notified before the queue is cleared; in the reverse order no one would
		// receive the termination notice.
		this.notifyServiceTermination();

		removeAllListener();

        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.SmartphoneSync);

        // stopSelf lets the system destroy this unbound service, which leads to onDestroy.
        this.stopSelf();
	}

    @Override
    public void onDestroy() {
		AdbLog.trace();
        super.onDestroy();

        // If the system destroys the service before stop has run, stop still does the cleanup
        // here.
        if (isRunning()) {
            stop();
        }

        // 後処理
        ContextManager.getInstance().onStop(this);
        ContextManager.getInstance().onDestroy(this);
    }

	private static void disconnectFromRegisteredCamera() {
		AdbLog.trace();
		WifiControlUtil.getInstance().disconnectFromCamera(true);
	}

	public static void addListener(final ISyncServiceListener listener) {
	    (new Object[1])[0] = listener;
	    AdbLog.trace$1b4f7664();
	    // A listener that is already queued is not added again, so it is notified only once.
	    if (mSyncServiceListenerList != null && !mSyncServiceListenerList.contains(listener)) {
	        mSyncServiceListenerList.add(listener);
	    }
	}

	public static void removeListener(final ISyncServiceListener listener) {
	    (new Object[1])[0] = listener;
	    AdbLog.trace$1b4f7664();
	    // Removing a listener that is not queued does nothing.
	    if (mSyncServiceListenerList != null && mSyncServiceListenerList.contains(listener)) {
	        mSyncServiceListenerList.remove(listener);
	    }
	}

	private static void removeAllListener() {
	    AdbLog.trace();
	    if (mSyncServiceListenerList != null) {
	        mSyncServiceListenerList.clear();
	    }
	}

	/**
	 * 登録されているリスナーに対して SyncService の終了を通知します。
	 */
	private static void notifyServiceTermination() {
		AdbLog.trace();
	    if (mSyncServiceListenerList != null) {
	        // ConcurrentLinkedQueue iteration is weakly consistent, so a listener that removes
	        // itself inside onSyncServiceTerminated does not cause an exception.
	        for (ISyncServiceListener listener : mSyncServiceListenerList) {
	            new StringBuilder(128).append("--- notifyServiceTermination() - ").append(listener.toString()).toString();
	            AdbLog.debug$16da05f7("SyncService");
	            listener.onSyncServiceTerminated();
	        }
	    }
	}

	public static void cancelSmartphoneSync() {
		AdbLog.trace();
	    AdbLog.trace();

	    // Acts on whatever mSyncService currently holds; after onCreate that is the running
	    // service.
	    mSyncService.stop();
	}

	// ************************
    // 接続エラーが発生したときに SyncService を終了させるためのタイマー
    // ************************

    private void stopConnectionErrorTimer() {
    	AdbLog.trace();

        // Does nothing when no timeout is pending, so both stop and the Connected state change can
        // call it.
        if (mConnectionErrorTimer != null) {
        	new StringBuilder(128).append("--- stopConnectionErrorTimer() : ")
        	.append(mConnectionErrorTimer.toString()).toString();
        	AdbLog.debug$16da05f7("SyncService");

            mConnectionErrorTimer.cancel();
            // cancel prevents the task from running, purge drops the cancelled task from the
            // timer's queue, and nulling the field records that no timeout is pending.
            mConnectionErrorTimer.purge();
            mConnectionErrorTimer = null;
        }
    }

    private void startConnectionErrorTimer() {
    	AdbLog.trace();

        // 多重起動を防ぐ
        if (mConnectionErrorTimer != null) {
            mConnectionErrorTimer.cancel();
            mConnectionErrorTimer.purge();
            mConnectionErrorTimer = null;
        }

        mConnectionErrorTimer = new Timer();

        // The task runs on the Timer's own background thread, so if Connected is not reached
        // within 30000 ms, stop is called off the UI thread.
        mConnectionErrorTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            	AdbLog.debug$16da05f7("SyncService");
                stop();
            }
        }, mConnectionTimeOut);

        new StringBuilder(128).append("--- startConnectionErrorTimer() : ")
        .append(mConnectionErrorTimer.toString()).toString();
        AdbLog.debug$16da05f7("SyncService");
    }

    /*****************************************************************************
     * Override
     *****************************************************************************/
    @Override
    public final void syncProgressChanged(final EnumSyncEvent event, final EnumSyncError result, final int finished, final int total) {
		new StringBuilder(128).append("--- syncProgressChanged() : ").append(event.name()).append(" / ").append(result.name())
        .append(" / ").append(finished).append(" / ").append(total).toString();
		AdbLog.debug$16da05f7("SyncService");

		// Only a completed or aborted sync ends the service; Started and Updated change nothing.
		switch (event) {
		case Started:
		    break;
		case Updated:
		    break;
		case Completed:
		case Aborted:
			stop();
			break;
        default:
        	break;
		}
	}

    @Override
    public final void downloadProgressChanged(final EnumSyncEvent event, final EnumSyncError result, final int downloadTime, final IContent contentItem) {
		new StringBuilder(128).append("--- downloadProgressChanged() : ").append(event.name()).append(" / ").append(result.name())
        .append(" / ").append(downloadTime).toString();
		AdbLog.debug$16da05f7("SyncService");

		// Per-item download events change nothing; every case just leaves the switch.
		switch (event) {
		case Started:
		    break;
		case Updated:
		    break;
		case Completed:
		    break;
		case Aborted:
		    break;
        default:
        	break;
		}
	}

	@Override
	public final void cameraAdded(final BaseCamera camera) {
		AdbLog.debug$16da05f7("SyncService");

        // A camera that is not a contents-sync model ends the service at once and is not kept.
        if (camera.getControlModel() != EnumControlModel.ContentsSync) {
        	AdbLog.debug$16da05f7("SyncService");
            stop();
            return;
        }

        AdbLog.debug$16da05f7("SyncService");
        // The camera is kept so removeListener can detach from it later; its callbacks drive
        // authentication and error handling.
        mCamera = camera;
        mCamera.addListener(this);
	}

	@Override
	public final void cameraFailedToConnect() {
	}

	@Override
	public final void primaryCameraChanged(final BaseCamera camera) {
	}

	@Override
	public final void cameraFound(final DeviceDescription ddXml) {
	}

	@Override
	public final void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
		new StringBuilder(128).append("--- cammeraRemoved(").append(reason).append(")").toString();
		AdbLog.debug$16da05f7("SyncService");
		// Losing the camera ends the service, whatever the removal reason.
		stop();
	}

	@Override
	public final void connected() {
	}

	@Override
	public final void authenticationSucceeded() {
		AdbLog.debug$16da05f7("SyncService");

		if (!AdbAssert.isNull$75ba1f9f(mSync)) {
			mSync.stop();
			mSync = null;
		}

		// A new syncer starts with this service as its listener, so its completion or abort
		// reaches syncProgressChanged and ends the service.
		mSync = new ContentSyncer();
		mSync.start(this);

		// The camera listener is dropped once syncing starts, so later camera callbacks no longer
		// reach this service; after the camera has gone through its listeners, which it is doing now.
		ThreadUtil.postToUiThread(new Runnable() {
			@Override
			public void run() {
				removeListener();
			}
		});
	}

	@Override
	public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
		AdbLog.debug$16da05f7("SyncService");
		// Detaches from the camera first, because stop itself never removes the camera listener.
		removeListener();
		stop();
	}

	@Override
	public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
		AdbLog.debug$16da05f7("SyncService");
		removeListener();
	    stop();
	}

	@Override
	public final void onCameraDisconnected(final boolean isUserCancel) {
		"--- onCameraDisconnected() : isUserCancel? ".concat(String.valueOf(isUserCancel));
		AdbLog.debug$16da05f7("SyncService");
		// Ends the service whether or not the user cancelled.
		stop();
	}

    @Override
    public final void onConnectionError(final String data, final EnumWifiControlErrorType errorType) {
    	"--- onConnectionError() : ".concat(String.valueOf(data));
    	AdbLog.debug$16da05f7("SyncService");
        // Any Wi-Fi connection error ends the service, whatever its type.
        stop();
    }

    @Override
    public final void onConnectionStatusChanged(final EnumWifiControlState oldState, final EnumWifiControlState newState, final String bssid) {
    	// Connected になったら接続エラー監視用のタイマーを停止
    	if (newState == EnumWifiControlState.Connected) {
    		stopConnectionErrorTimer();
    	}
    }

    @Override
    public final void onScanResultAvailable() {
    	AdbLog.debug$16da05f7("SyncService");
    }

    @Override
	public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
    	AdbLog.debug$16da05f7("SyncService");
		// Stops listening to the camera but leaves the service running, and returns null as the
		// switch result.
		removeListener();
		return null;
	}

    @Override
	public final void webApiEnabled(final BaseCamera camera) {
    	AdbLog.debug$16da05f7("SyncService");
	}

    @Override
	public final void startEventNotificationSucceeded(final BaseCamera camera) {
	}

    @Override
	public final void startEventNotificationFailed(final BaseCamera.EnumCameraError error) {
	}

	@Override
	public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
	    // Removed here and recorded in mIsTopologySwitched, so stop does not remove the listener a
	    // second time.
	    CameraManagerUtil.getInstance().removeListener(EnumCameraGroup.All, this);
	    mIsTopologySwitched = true;
	    return null;
	}

	@Override
	public final void getVersionSucceeded() {
    	AdbLog.debug$16da05f7("SyncService");
	}

	@Override
	public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
    	AdbLog.debug$16da05f7("SyncService");
		// Same order as the other failure paths: detach from the camera, then stop.
		removeListener();
	    stop();
	}

	/**
	 * Does nothing when no camera is held; clearing mCamera makes a second call, such as the
	 * posted one after authentication, a no-op.
	 */
	private void removeListener() {
	    if (mCamera == null) {
	        return;
	    }
	    AdbLog.trace();
	    mCamera.removeListener(this);
	    mCamera = null;
	}
}
