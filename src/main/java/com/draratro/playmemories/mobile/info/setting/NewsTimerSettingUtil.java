/*
 * Stores and reads the news push settings in shared preferences and turns them into scheduling
 * calls on IntervalTaskManager for the NewsDownloadPush task. The stored app launch datetime is
 * the anchor that EnumIntervalTask.NewsDownloadPush reports as its trigger time, so
 * setAppLaunchDatetime must have stored a positive value before canSetTimer allows a launch-based
 * timer. setEnabled writes the on/off flag that canSetTimer later reads, and it also starts or
 * cancels the daily timer.
 */
package com.draratro.playmemories.mobile.info.setting;

import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.LicenceAgreementAndPrivacyPolicySettingUtil;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTaskTime;
import com.draratro.playmemories.mobile.interval.task.IntervalTaskUtil;
import com.draratro.playmemories.mobile.interval.task.manager.IntervalTaskManager;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.enums.EnumTaskConstraint;

import java.util.Date;

/**
 * INFO : 設定情報を保持するクラス。
 */
public final class NewsTimerSettingUtil {

    public static boolean canSetTimer() {
        // Returns false until the agreement is accepted and a launch datetime above zero is
        // stored; a stored zero or negative value blocks the timer.
        if (!LicenceAgreementAndPrivacyPolicySettingUtil.isAgreed() || getAppLaunchDatetime() <= 0) {
            return false;
        }
        // The push flag defaults to true, so the timer is allowed even if setEnabled was never
        // called.
        return SharedPreferenceReaderWriter.Holder.sInstance.getBoolean(EnumSharedPreference.InfoFetchPushService, true);
    }

    /**
     * 新着ニュースをプッシュで取得するタイマーのセットをする場合は、trueを渡す
     */
    public static void setEnabled(boolean enable) {
        if (enable) {
            // Enabling anchors the daily timer on the current time, not on the stored launch
            // datetime.
            IntervalTaskManager.setTask(EnumIntervalTask.NewsDownloadPush, IntervalTaskUtil.getCurrentDateGMT().getTime(), EnumIntervalTaskTime.OneDay.sInterval);
        } else {
            // また、trueにする場合は設定値を与えてタイマーをセットするが、falseにする場合は直前のタイマーをキャンセルするだけで設定値は不要なのでここではresetのみ

            boolean isExists = IntervalTaskManager.isSetTask(EnumIntervalTask.NewsDownloadPush);
            if(isExists) {
                IntervalTaskManager.resetTask(EnumIntervalTask.NewsDownloadPush);
            }

            // Dropping the stored retry count means the next failure starts a fresh hourly retry
            // schedule instead of counting on from an earlier run.
            IntervalTaskUtil.removeRetryCount(EnumIntervalTask.NewsDownloadPush);
        }
        // The flag is saved in both branches, after the timer change, and is the value canSetTimer
        // reads.
        SharedPreferenceReaderWriter.Holder.sInstance.putBoolean(EnumSharedPreference.InfoFetchPushService, enable);
    }

    /**
     * Uses getTriggerDatetime, which moves the launch datetime forward by whole days, as the first
     * trigger and the given interval as the repeat period.
     */
    public static void setTimerBasedAppLaunchDatetime(EnumIntervalTaskTime timeInterval) {
        long triggerMillis = IntervalTaskUtil.getTriggerDatetime(EnumIntervalTask.NewsDownloadPush);
        IntervalTaskManager.setTask(EnumIntervalTask.NewsDownloadPush, triggerMillis, timeInterval.sInterval);
    }

    public static boolean canRun() {
        return EnumTaskConstraint.RunOnceADay.isSatisfied(EnumTask.InfoDispatcher);
    }

    public static void setAppLaunchDatetime(Date date) {
        // A null date is ignored, so any earlier value stays in place.
        if (date != null) {
            SharedPreferenceReaderWriter.Holder.sInstance.putLong(EnumSharedPreference.AppLaunchDatetime.getName(), EnumSharedPreference.AppLaunchDatetime.getKey(), date.getTime());
        }
    }

    public static long getAppLaunchDatetime() {
        return SharedPreferenceReaderWriter.Holder.sInstance.getLong$3b99bdcf(EnumSharedPreference.AppLaunchDatetime.getName(), EnumSharedPreference.AppLaunchDatetime.getKey());
    }

    public static String sNewNewsReceived = "NewInfoReceived";
}
