/*
 * Uploads camera logs as a WorkManager job run at most once, tracked through the EnumWorker
 * executed flag.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.analytics.camera.CameraLogUploader
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert

class CameraLogUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
        val NAME: String = CameraLogUploadWorker::class.simpleName ?: ""
    }

	override fun doWork(): Result {
		trace()
		val worker = EnumWorker.CAMERA_LOG_UPLOAD
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		val uploader = CameraLogUploader()
		// The upload task is handed to the thread pool only when the uploader's log is non-null;
		// otherwise nothing is sent, but the job is still marked executed.
		if (AdbAssert.isNotNull(uploader.mLog)) {
			GUIUtil.DO_NOTHING_TOUCH_LISTENER
			ThreadUtil.runOnThreadPool(uploader.mUpload)
		}
		worker.setExecuted(applicationContext)
		return Result.success()
	}

}
