/*
 * Foreground service that owns a background HandlerThread running WiFiScannerHandler. Static start
 * and stop go through isRunning, which reads sService. sService is set at the end of onCreate and
 * cleared in onDestroy. Each onStartCommand posts a message to the handler. handleMessage blocks
 * its looper while it loops, so a second message waits until the first loop ends.
 */
package com.draratro.playmemories.mobile.service.wifi;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;

public class WiFiScannerService extends Service {

    @TargetApi(26)
    public static void start() {
        AdbLog.trace(isRunning(), BuildImage.isEarlierThanOreo());
        if (isRunning()) {
            return;
        }
        final Intent intent = new Intent(App.getInstance(), WiFiScannerService.class);
        // From Oreo on, a background start must use startForegroundService, and onCreate then
        // promotes the service with startForeground.
        if (BuildImage.isEarlierThanOreo()) {
            App.getInstance().startService(intent);
        } else {
            App.getInstance().startForegroundService(intent);
        }
    }

    public static void stop() {
        AdbLog.trace();
        if (!isRunning()) {
            return;
        }
        App.getInstance().stopService(new Intent(App.getInstance(), WiFiScannerService.class));
    }

    public synchronized static boolean isRunning() {
        final boolean running = sService != null;
        AdbLog.trace(running);
        return running;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        AdbLog.trace(intent);
        return null;
    }

    @Override
    public void onCreate() {
        AdbLog.trace();
        super.onCreate();

        // Uses background priority so the sleeps and scans in the handler stay off the main
        // thread.
        final HandlerThread handlerThread = new HandlerThread(this.toString(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        this.mLooper = handlerThread.getLooper();
        this.mHandler = new WiFiScannerHandler(this.mLooper, this);

        // Reuses the WiFiScanner notification as the foreground notification, under the same ID
        // that onDestroy cancels.
        startForeground(EnumNotification.WiFiScanner.getID(), NotificationUtil.InstanceHolder.INSTANCE.showNotification(EnumNotification.WiFiScanner));
        WiFiScannerService.sService = this;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        AdbLog.trace(intent, flags, startId);
        this.mHandler.sendEmptyMessage(0);
        // START_STICKY lets the system restart the service after it is killed. The restart goes
        // through onStartCommand again and posts a new message.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        AdbLog.trace();
        super.onDestroy();

        // The interrupt is needed because quit alone cannot stop a handleMessage that is already
        // sleeping. The interrupt ends the sleep so the handler can unregister its receiver and
        // return.
        this.mLooper.getThread().interrupt();
        this.mLooper.quit();

        stopForeground(true);
        NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.WiFiScanner);
        WiFiScannerService.sService = null;
    }

    private static WiFiScannerService sService;

    private WiFiScannerHandler mHandler;

    private Looper mLooper;
}
