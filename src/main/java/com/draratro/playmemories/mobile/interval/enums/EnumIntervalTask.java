/*
 * Describes each periodic task: how its worker object is created and cached, and the timing values
 * that IntervalTaskUtil and IntervalTaskManager read to schedule and retry it.
 */
package com.draratro.playmemories.mobile.interval.enums;

import com.draratro.playmemories.mobile.info.setting.NewsTimerSettingUtil;
import com.draratro.playmemories.mobile.interval.task.IIntervalTask;
import com.draratro.playmemories.mobile.interval.task.NewsDownloaderPush;

public enum EnumIntervalTask {

    NewsDownloadPush {

        // The cached worker is created lazily by getInstance and cleared by releaseInstance, so
        // AbstractIntervalTask.destroy leads to a fresh object on the next call.
        private NewsDownloaderPush mInstance = null;

        @Override
        public final IIntervalTask getInstance() {
            if(mInstance == null) {
                mInstance = new NewsDownloaderPush();
            }
            return mInstance;
        }

        @Override
        public final void releaseInstance() {
            mInstance = null;
        }

        @Override
        public final long getIntervalTimeMillis() {
            return EnumIntervalTaskTime.OneDay.sInterval;
        }

        @Override
        public final long getTriggerTimeMillis() {
            // The trigger anchor is the stored app launch datetime;
            // IntervalTaskUtil.getTriggerDatetime treats zero as the current time.
            return NewsTimerSettingUtil.getAppLaunchDatetime();
        }

        @Override
        public final int getMaxRetryCount() {
            // Up to three retries, one hour apart, before setRetryTimer falls back to the daily
            // schedule.
            return 3;
        }

        @Override
        public final long getRetryIntervalTimeMillis() {
            return EnumIntervalTaskTime.OneHour.sInterval;
        }

        @Override
        public final int getRequestCode() {
            return 1;
        }

    };

    public abstract int getRequestCode();

    public abstract IIntervalTask getInstance();
    public abstract void releaseInstance();
    public abstract long getIntervalTimeMillis();
    public abstract long getTriggerTimeMillis();
    public abstract int getMaxRetryCount();
    public abstract long getRetryIntervalTimeMillis();
}
