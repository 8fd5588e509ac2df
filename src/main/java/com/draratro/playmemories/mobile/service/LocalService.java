/*
 * An IntentService that, for each handled intent, makes sure a repeating alarm aimed at
 * StartupReceiver exists, then runs the background service and records whether that run reported
 * registration. A static instance reference, set in onCreate and cleared in onDestroy under the
 * class lock, lets other code such as ServiceDestroyReceiver tell whether an instance is alive. On
 * destruction it unregisters the Wi-Fi scan receiver. It then either sends a broadcast, when the
 * last run reported registration, or cancels the alarm and destroys the background service.
 */
package com.draratro.playmemories.mobile.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.service.manager.BackgroundService;
import com.draratro.playmemories.mobile.service.task.concreatetask.WiFiScanner;

public class LocalService extends IntentService
{
    /**
     * Holds the live instance or null; it is guarded by the class monitor, the same lock the
     * static synchronized getInstance takes.
     */
    private static LocalService sService;
    /**
     * Holds the result of the latest BackgroundService run and decides which branch onDestroy
     * takes.
     */
    private boolean mIsRegistered;

    public static synchronized LocalService getInstance()
    {
        return sService;
    }

    @Override
    public void onCreate()
    {
        new StringBuilder().append(this).append("#onCreate");
        AdbLog.verbose("SVR");
        super.onCreate();
        synchronized (LocalService.class) {
            sService = this;
        }
    }

    @Override
    public void onDestroy()
    {
        new StringBuilder().append(this).append("#onDestroy");
        AdbLog.verbose("SVR");
        super.onDestroy();
        try {
            // Any exception from unregistering is caught and passed to the assertion helper, so
            // the rest of the teardown still runs.
            unregisterReceiver(WiFiScanner.receiver);
        } catch (Exception e) {
            AdbAssert.shouldNeverReachHere(e);
        }
        synchronized (LocalService.class) {
            sService = null;
        }
        // When the last run reported registration, teardown only broadcasts the custom action and
        // leaves the alarm and background service in place; otherwise both are stopped below.
        if (mIsRegistered) {
            new StringBuilder().append(this).append("#sendBroadcast");
            AdbLog.verbose("SVR");
            Intent intent = new Intent();
            intent.setAction("PleaseNeverKillMe");
            new StringBuilder("sendBloadcast(").append(intent).append(")");
            AdbLog.verbose("SVR");
            sendBroadcast(intent);
        }
        else {
            new StringBuilder().append(this).append("#resetRepeating");
            AdbLog.verbose("SVR");
            Intent intent = new Intent(App.getInstance(), StartupReceiver.class);
            // The target class and request code -1 are the same as in onHandleIntent, so this
            // PendingIntent matches the alarm's, and AlarmManager.cancel removes the repeating
            // alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), -1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (AdbAssert.isNotNull(pendingIntent)) {
              AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
              alarmManager.cancel(pendingIntent);
              pendingIntent.cancel();
            }
            BackgroundService.getInstance().destroy();
        }
    }

    public LocalService()
    {
        super("LocalService");
    }

    @Override
    protected void onHandleIntent(Intent handledIntent)
    {
        new StringBuilder().append(this).append("#onHandleIntent");
        AdbLog.verbose("SVR");
        Intent intent = new Intent(App.getInstance(), StartupReceiver.class);
        // FLAG_NO_CREATE only looks up an existing matching PendingIntent and returns null when
        // there is none, so a non-null result means the alarm is already scheduled and is not
        // reset on every intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), -1, intent, PendingIntent.FLAG_NO_CREATE);
        new StringBuilder().append(this).append("#isSetRepeating : ").append(pendingIntent != null);
        AdbLog.verbose("SVR");
        boolean isSetRepeating = pendingIntent != null;
        if (!isSetRepeating) {
            new StringBuilder().append(this).append("#setRepeating");
            AdbLog.verbose("SVR");
            Intent intent2 = new Intent(App.getInstance(), StartupReceiver.class);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(App.getInstance(), -1, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first trigger comes 15 s from now on the elapsed-realtime clock, which is the
            // clock alarm type 3 (ELAPSED_REALTIME) uses. On Android 5.1 and later the interval is
            // 60 s, the platform minimum for repeating alarms; earlier releases repeat every 15 s.
            long triggerAtMillis = SystemClock.elapsedRealtime() + 15000;
            long intervalMillis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? 60000 : 15000;
            ((AlarmManager)getSystemService(Context.ALARM_SERVICE)).setRepeating(3, triggerAtMillis, intervalMillis, pendingIntent2);
        }
        // onDestroy reads this result to choose between sending the broadcast and full teardown.
        mIsRegistered = BackgroundService.getInstance().run();
    }
}
