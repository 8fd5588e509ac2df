/*
 * Fetches the guide image model list through GuideImageClient as a one-time WorkManager job.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.guideimage.GuideImageClient

class GuideImageDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
        val NAME: String = GuideImageDownloadWorker::class.simpleName ?: ""
    }

	override fun doWork(): Result {
		trace()
		val worker = EnumWorker.GUIDE_IMAGE_DOWNLOAD
		// A run after the EnumWorker flag is set ends with failure, which WorkManager does not
		// retry, so the fetch happens once while the flag stays set.
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		GuideImageClient.fetchModelList()
		worker.setExecuted(applicationContext)
		return Result.success()
	}
}
