/*
 * One-off job that sends pending analytics and starts a camera log upload at most once per local
 * day. execute checks and then sets the daily marker under its own TAG, and create builds the task
 * that TaskService registers under that same tag.
 */
package com.draratro.playmemories.mobile.service.scheduler.task;

import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.camera.CameraLogUploader;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.service.scheduler.TaskService;

public class OneoffLogUpload extends AbstractTask {
    /**
     * Class.toString gives "class " plus the fully qualified name, and this string is the tag that
     * createTask matches.
     */
    public static final String TAG = OneoffLogUpload.class.toString();

    @Override
    public final int execute() {
        AdbLog.trace();

        if (isExecuted(TAG)) {
            return 2;
        }

        Tracker.getInstance().dispatch();

        final CameraLogUploader uploader = new CameraLogUploader();
        // The upload starts only when the uploader's mLog is non-null, but the day is marked
        // executed either way, so a skipped upload is not tried again through execute until the
        // next day.
        if (AdbAssert.isNotNull(uploader.mLog)) {
            GUIUtil.runOnThreadPool(uploader.mUpload);
        }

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
}
