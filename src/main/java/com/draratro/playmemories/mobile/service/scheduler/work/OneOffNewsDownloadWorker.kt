/*
 * Triggers a single news download in Auto fetch mode as a WorkManager job, gated by the
 * ONE_OFF_NEWS_DOWNLOAD executed flag.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode
import com.draratro.playmemories.mobile.info.server.NewsServer

class OneOffNewsDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
		val NAME: String = OneOffNewsDownloadWorker::class.simpleName ?: ""
	}

	override fun doWork(): Result {
		trace()
		val worker = EnumWorker.ONE_OFF_NEWS_DOWNLOAD
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		// No listener is passed, so the download's outcome is not observed here, and the job
		// reports success once this call returns.
		NewsServer.Holder.sInstance.download(null, EnumInfoFetchMode.Auto)
		worker.setExecuted(applicationContext)
		return Result.success()
	}
}
