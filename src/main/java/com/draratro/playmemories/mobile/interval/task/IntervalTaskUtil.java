/*
 * Keeps the timing state for periodic tasks: a per-task retry counter in shared preferences and
 * the arithmetic for the next launch-based trigger time. setRetryTimer and resetTimer read that
 * counter to switch a task between its hourly retry schedule and its regular one. Every schedule
 * change goes through IntervalTaskManager.setTask.
 */
package com.draratro.playmemories.mobile.interval.task;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.task.manager.IntervalTaskManager;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class IntervalTaskUtil {

    private static String sPushRetryCount = "PushRetryCount";

    public static void resetTimer(EnumIntervalTask task) {
        // リトライカウントが残っている場合はリトライタイマーなのでリトライをはずしてからタイマーをリセットする
        if(getRetryCount(task) > 0) {
            // トリガー時間が過去の場合は指定間隔がプラスされます
            long triggerTimeMillis = getTriggerDatetime(task);
            IntervalTaskManager.setTask(task, triggerTimeMillis, task.getIntervalTimeMillis());
            removeRetryCount(task);
            new StringBuilder().append(task.toString()).append(" : reset timer");
            AdbLog.debug$16da05f7("INTERVAL_SVR");
        } else {
            new StringBuilder().append(task.toString()).append(" : continue timer");
            AdbLog.debug$16da05f7("INTERVAL_SVR");
        }
    }

    public static void setRetryTimer(EnumIntervalTask task) {
        int retryCount = getRetryCount(task);
        // A negative stored count is logged and treated as zero.
        if(retryCount < 0) {
            AdbLog.isLoggable$374661b7$505cff18(AdbLog.Level.WARN$4fa9a0ba);
            retryCount = 0;
        }

        if(retryCount < task.getMaxRetryCount()) {
            new StringBuilder().append(task.toString()).append(" retry : count = ").append(retryCount);
            AdbLog.debug$16da05f7("INTERVAL_SVR");
            // Only the first failure sets the hourly timer, triggered from now; later failures
            // only count up on that same repeating timer. With a maximum of three, failures go
            // 0→1, 1→2 and 2→3, and the fourth failure reads 3, which is not below the maximum.
            if(retryCount <= 0) {
                Date triggerDatetime = getCurrentDateGMT();
                IntervalTaskManager.setTask(task, triggerDatetime.getTime(), task.getRetryIntervalTimeMillis());
            }
            retryCount++;
            SharedPreferenceReaderWriter.Holder.sInstance.putInt(task.toString(), sPushRetryCount, retryCount);
        } else {
            // リトライ上限に達した場合、リトライカウントが0の状態になり、次回のタイマーの設定値でのタイマーリセットを実行する
            new StringBuilder().append(task.toString()).append(" retry : reset timer");
            AdbLog.debug$16da05f7("INTERVAL_SVR");
            // Reaching the maximum hands over to resetTimer, which, since the count is positive,
            // restores the regular interval and removes the counter.
            resetTimer(task);
        }
    }

    public static long getTriggerDatetime(final EnumIntervalTask task) {
        long  triggerTimeMillis = task.getTriggerTimeMillis();
        long interval = task.getIntervalTimeMillis();
        Date current = getCurrentDateGMT();
        // 初回起動時間ではなく、初回起動から設定間隔時間経過した時間を保持
        if(triggerTimeMillis == 0) {
            triggerTimeMillis = current.getTime();
        } else {
            long diff = (current.getTime() - triggerTimeMillis);
            // Integer division counts the whole intervals elapsed. For example, an anchor of 0, an
            // interval of 86400000 and a current time of 216000000 (2.5 days) give 2, so the
            // result is 172800000. If the current time is earlier than the anchor by less than one
            // interval, the quotient is 0 and the anchor is returned unchanged.
            long diffDays = diff / interval;
            if(diffDays != 0) {
                triggerTimeMillis = new Date(triggerTimeMillis + interval * diffDays).getTime();
            }
        }
        return triggerTimeMillis;
    }

    /**
     * The Calendar's time zone does not change the millisecond value; getTime returns the current
     * instant as epoch milliseconds.
     */
    public static Date getCurrentDateGMT() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(timeZone);

        return calendar.getTime();
    }

    private static int getRetryCount(EnumIntervalTask task) {
        return SharedPreferenceReaderWriter.Holder.sInstance.getInt(task.toString(), sPushRetryCount, 0);
    }

    public static void removeRetryCount(EnumIntervalTask task) {
        SharedPreferenceReaderWriter.Holder.sInstance.remove(task.toString(), sPushRetryCount);
    }
}
