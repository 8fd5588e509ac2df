/*
 * Worker for NewsDownloadPush. When the once-a-day constraint allows, it asks NewsServer for a
 * polling download and finishes through the listener callbacks, which turn download success and
 * failure into succeeded and failed.
 */
package com.draratro.playmemories.mobile.interval.task;

import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.info.setting.NewsTimerSettingUtil;
import com.draratro.playmemories.mobile.interval.enums.EnumIntervalTask;

public final class NewsDownloaderPush extends AbstractIntervalTask {

    public NewsDownloaderPush() {
        super(EnumIntervalTask.NewsDownloadPush);

    }

    @Override
    protected void doInBackground() {
        if(!mCancelled) {
            AdbLog.debug$16da05f7("INTERVAL_SVR");
            // When the constraint is not satisfied the run counts as a success, so no retry is
            // scheduled and any pending retry timer is reset.
            if (NewsTimerSettingUtil.canRun()) {
                NewsServer.Holder.sInstance.download(mGetNewsInfoListener, EnumInfoFetchMode.Polling, EnumInfoFetchScreen.IntervalService);
            } else {
                AdbLog.debug$16da05f7("INTERVAL_SVR");
                succeeded();
            }
        }
    }

    private final NewsServer.INewsServerListener mGetNewsInfoListener = new NewsServer.INewsServerListener() {
        @Override
        public void onDownloadSucceeded(EnumInfoFetchMode exeMode) {
            // Callbacks for fetch modes other than Polling do not complete this task.
            if (EnumInfoFetchMode.Polling.equals(exeMode)) {
                AdbLog.debug$16da05f7("INTERVAL_SVR");
                succeeded();
            }
        }
        @Override
        public void onDownloadFailed(EnumInfoFetchMode exeMode) {
            if (EnumInfoFetchMode.Polling.equals(exeMode)) {
                AdbLog.debug$16da05f7("INTERVAL_SVR");
                failed();
            }

        }
    };
}
