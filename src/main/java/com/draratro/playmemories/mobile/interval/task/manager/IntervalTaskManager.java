/*
 * Schedules, checks and cancels repeating broadcast alarms for interval task types, and tracks
 * tasks that are running. setTask, isSetTask and resetTask each build the same broadcast Intent to
 * IntervalTaskReceiver, carrying the type's string under the extra name, with the type's request
 * code, so the PendingIntents they obtain all refer to the same alarm for that type. The single
 * instance is also handed to running tasks as their listener: completed cancels and destroys a
 * finished task and drops it from mRunning, while started only logs.
 */
package com.draratro.playmemories.mobile.interval.task.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.service.IntervalTaskReceiver;
import com.draratro.playmemories.mobile.interval.task.IIntervalTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * インターバルタスクを実行するクラス
 */
public final class IntervalTaskManager implements IIntervalTaskListener {

    /**
     *  インスタンス
     */
    private static final IntervalTaskManager sScheduler = new IntervalTaskManager();

    /**
     * インターバルタスクIntentExtra Name
     */
    public static String INTERVAL_TASK_EXTRA_STRING = "IntervalTask";

    /**
     *  Executer service
     */
    public final ExecutorService mExecuterService = Executors.newCachedThreadPool();

    /**
     * 動いているタスク
     */
    public final ConcurrentHashMap<IIntervalTask, Boolean> mRunning = new ConcurrentHashMap<IIntervalTask, Boolean>();

    /**
     * コンストラクタ
     * @hide
     */
    private IntervalTaskManager() {
    }

    /**
     *  @return インスタンス
     */
    public static IntervalTaskManager getInstance() {
        // Returns the eagerly created instance; the private constructor keeps it the only one.
        return sScheduler;
    }

    /**
     * アラーム設定
     * @param task インターバルタスク
     * @param datetime 基準時刻
     * @param interval 間隔(msec)
     */
    public static void setTask(final EnumIntervalTask task, final long datetime, final long interval) {
        // A null type does nothing. Because the PendingIntent is matched by request code and
        // receiver, calling again for the same type replaces the earlier schedule rather than
        // adding a second alarm, and FLAG_UPDATE_CURRENT refreshes the extra on the existing
        // PendingIntent.
        if (AdbAssert.isNotNull$75ba1f9f(task)) {
            new StringBuilder("IntervalServiceUtil#setAlarmRepeating　task = ").append(task.toString());
            AdbLog.verbose$16da05f7("INTERVAL_SVR");

            Intent i = new Intent(App.getInstance(), IntervalTaskReceiver.class);
            i.putExtra(INTERVAL_TASK_EXTRA_STRING, task.toString());
            PendingIntent p = PendingIntent.getBroadcast(App.getInstance(), task.getRequestCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first broadcast comes one interval after the base time: datetime 1,000,000 and
            // interval 60,000 ms give a first alarm at 1,060,000 ms, then one every 60,000 ms.
            long start = datetime + interval;
            AlarmManager m = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
            // RTC uses wall-clock time and does not wake a sleeping device; a due alarm is
            // delivered when the device next wakes.
            m.setRepeating(AlarmManager.RTC, start, interval, p);

        }
    }

    /**
     * タスクが設定済みか否か
     * @param type インターバルタスクのタイプ
     * @return 設定済み時はtrue. それ以外はfalse
     */
    public static boolean isSetTask(final EnumIntervalTask type) {
        boolean result = false;
        if (type != null) {
            Intent i = new Intent(App.getInstance(), IntervalTaskReceiver.class);
            i.putExtra(INTERVAL_TASK_EXTRA_STRING, type.toString());
            // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches
            // this request code and Intent, so a non-null result means setTask left one in place
            // and resetTask has not cancelled it; extras are not part of the match.
            PendingIntent p = PendingIntent.getBroadcast(App.getInstance(), type.getRequestCode(), i, PendingIntent.FLAG_NO_CREATE);
            new StringBuilder("IntervalServiceUtil#isSetAlarmRepeating : ").append(p != null);
            AdbLog.verbose$16da05f7("INTERVAL_SVR");
            if (p != null) {
                result = true;
            }
        }
        // A null type yields false.
        return result;
    }

    /**
     * インターバルタスクをリセットする
     * @param type タスク種別
     */
    public static void resetTask(final EnumIntervalTask type) {
        if (type != null) {
            AdbLog.verbose$16da05f7("INTERVAL_SVR");
            Intent intent = new Intent(App.getInstance(), IntervalTaskReceiver.class);
            intent.putExtra("IntervalTask", type.toString());
            // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent and returns a fresh
            // one, which still matches the scheduled alarm for AlarmManager.cancel.
            PendingIntent p = PendingIntent.getBroadcast(App.getInstance(), type.getRequestCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (AdbAssert.isNotNull$1a014757(p, "INTERVAL_SVR")) {
                AlarmManager m = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
                // The alarm is removed first, then p itself is cancelled so that a later isSetTask
                // finds no PendingIntent and returns false.
                m.cancel(p);
                p.cancel();
            }
        }
    }

    @Override
    public final void started$b98cf5c(final EnumIntervalTask type) {
        new StringBuilder().append(type.toString()).append(" started.");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");
    }

    @Override
    public final void completed(final EnumIntervalTask type, final IIntervalTask task) {
        new StringBuilder().append(type.toString()).append(" completed.");
        AdbLog.verbose$16da05f7("INTERVAL_SVR");
        // A null task is only reported through AdbAssert; otherwise the task is cancelled and
        // destroyed before it is removed from mRunning.
        if (AdbAssert.isNotNull$1a014757(task, "INTERVAL_SVR")) {
            task.cancel();
            task.destroy();
            mRunning.remove(task);
        }
    }
}
