/*
 * Daily recurring job that polls for news, but skips the run when the one-off news download has
 * already run today. It registers itself as the download listener, and its callbacks only trace
 * when the reported mode is Polling. create builds a PeriodicTask under this class's TAG for
 * TaskService to register.
 */
package com.draratro.playmemories.mobile.service.scheduler.task;

import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.service.scheduler.TaskService;

public class PeriodicNewsDownload extends AbstractTask implements NewsServer.INewsServerListener {
    public static final String TAG = PeriodicNewsDownload.class.toString();

    @Override
    public final int execute() {
        AdbLog.trace();

        // The skip check reads OneoffNewsDownload's marker, while setExecuted below writes this
        // class's own TAG entry, so a periodic run does not stop a later one-off run on the same
        // day.
        if (isExecuted(OneoffNewsDownload.TAG)) {
            return 2;
        }

        final NewsServer server = NewsServer.Holder.sInstance;
        server.download(this, EnumInfoFetchMode.Polling, EnumInfoFetchScreen.IntervalService);

        setExecuted(TAG);

        return 0;
    }

    @Override
    public final Task create() {
        final PeriodicTask.Builder builder = new PeriodicTask.Builder()
                                .setService(TaskService.class)
                                .setTag(TAG);
        // 24 * 60 * 60L is 86400, the number of seconds in a day, and it is stored in zzbfZ before
        // the remaining builder settings.
        builder.zzbfZ = 24 * 60 * 60L;
        return builder
                                .setPersisted$24191f8f()
                                .setRequiredNetwork$5fa9e6a0()
                                .setUpdateCurrent$24191f8f()
                                .build();
    }

    @Override
    public final void onDownloadSucceeded(final EnumInfoFetchMode enumInfoFetchMode) {
        if (EnumInfoFetchMode.Polling.equals(enumInfoFetchMode)) {
            AdbLog.trace();
        }
    }

    @Override
    public final void onDownloadFailed(final EnumInfoFetchMode enumInfoFetchMode) {
        if (EnumInfoFetchMode.Polling.equals(enumInfoFetchMode)) {
            AdbLog.trace();
        }
    }
}
