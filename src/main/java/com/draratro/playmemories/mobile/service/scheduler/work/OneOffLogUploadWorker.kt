/*
 * Flushes pending tracker logs and starts the camera log upload once, guarded by a flag stored
 * through EnumWorker.ONE_OFF_LOG_UPLOAD that is checked first and set last.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import android.view.View
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.camera.CameraLogUploader
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.device.DeviceUtil

class OneOffLogUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        DeviceUtil.trace()
        val enumWorker = EnumWorker.ONE_OFF_LOG_UPLOAD

        // When the flag is already set, nothing is sent, and failure tells WorkManager not to
        // retry.
        if (enumWorker.isExecuted(applicationContext)) {
            return Result.failure()
        }

        // 残っているログをすべて送信する
        (Tracker.Holder.sInstance as Tracker).dispatch()
        // カメラ側のログの送信をする
        val uploader = CameraLogUploader()
        if (DeviceUtil.isNotNull(uploader.mLog, "mLog")) {
            val listener: View.OnTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER
            ThreadUtil.runOnThreadPool(uploader.mUpload)
        }
         // The flag is also set when the camera log check fails, so a later run of this worker
         // will not try that upload again.
         enumWorker.setExecuted(applicationContext)

        return Result.success()
    }

    companion object {
        @JvmField
        val NAME: String = OneOffLogUploadWorker::class.simpleName ?: ""
    }

}
