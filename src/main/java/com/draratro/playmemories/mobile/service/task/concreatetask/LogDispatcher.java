/*
 * Scheduled task that dispatches tracked analytics, uploads a camera log on the thread pool when
 * one is present, and then takes itself off BackgroundService.
 */
package com.draratro.playmemories.mobile.service.task.concreatetask;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.camera.CameraLogUploader;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.manager.BackgroundService;
import com.draratro.playmemories.mobile.service.task.AbstractTask;

public final class LogDispatcher extends AbstractTask {

    public LogDispatcher() {
        super(EnumTask.LogDispatcher);
    }

    @SuppressWarnings("synthetic-access")
    @Override
    public final void doInBackground() {
        // Catches a cancel made from another thread after run's own check, since cancel is not
        // synchronized.
        if (mCancelled) {
            return;
        }

        AdbLog.trace();
        Tracker.getInstance().dispatch();
        CameraLogUploader uploader = new CameraLogUploader();
        // The upload is handed to the thread pool, so this method and the unregister below do not
        // wait for it to finish.
        if (AdbAssert.isNotNull(uploader.mLog)) {
            ThreadUtil.runOnThreadPool(uploader.mUpload);
        }
        // Runs after every pass that got past the cancel check, whether or not a log was uploaded.
        BackgroundService.getInstance().unregister(this);
    }
}
