/*
 * One-off job that starts an automatic news download at most once per local day.
 * PeriodicNewsDownload also reads its daily marker. The public static isExecuted and setExecuted
 * let other code check or set that same marker without an instance.
 */
package com.draratro.playmemories.mobile.service.scheduler.task;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.service.scheduler.TaskService;

public class OneoffNewsDownload extends AbstractTask {
    public static final String TAG = OneoffNewsDownload.class.toString();

    @Override
    public final int execute() {
        AdbLog.trace();

        if (isExecuted(TAG)) {
            return 2;
        }

        final NewsServer server = NewsServer.Holder.sInstance;
        // The download starts with a null listener, so execute gets no success or failure
        // callback, and the day is marked executed once download returns.
        server.download(null, EnumInfoFetchMode.Auto, EnumInfoFetchScreen.LocalService);

        setExecuted(TAG);

        return 0;
    }

    @Override
    public final Task create() {
        return new OneoffTask.Builder()
                                .setService(TaskService.class)
                                .setTag(TAG)
                                .setExecutionWindow$edd11f9()
                                .setPersisted$6131fbc3()
                                .setRequiredNetwork$690ec1b2()
                                .setUpdateCurrent$6131fbc3()
                                .build();
    }

    public static boolean isExecuted() {
        return isExecuted(TAG);
    }

    public static void setExecuted() {
        setExecuted(TAG);
    }
}
