/*
 * Runs a news download in Polling mode as a WorkManager job, with a listener whose two callbacks
 * only trace, and only when the reported mode is Polling.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode
import com.draratro.playmemories.mobile.info.server.NewsServer

class PeriodicNewsDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
		val NAME: String = PeriodicNewsDownloadWorker::class.simpleName ?: ""
	}

	override fun doWork(): Result {
		trace()
		// The guard reads the ONE_OFF_NEWS_DOWNLOAD flag, while the flag set after the download is
		// PERIODIC_NEWS_DOWNLOAD, which is why worker is a var.
		var worker = EnumWorker.ONE_OFF_NEWS_DOWNLOAD
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		NewsServer.Holder.sInstance.download(object : NewsServer.INewsServerListener{

			override fun onDownloadSucceeded(mode: EnumInfoFetchMode) {
				if (EnumInfoFetchMode.Polling == mode) {
					trace()
				}
			}

			override fun onDownloadFailed(mode: EnumInfoFetchMode) {
				if (EnumInfoFetchMode.Polling == mode) {
					trace()
				}
			}
		}, EnumInfoFetchMode.Polling)
		worker = EnumWorker.PERIODIC_NEWS_DOWNLOAD
		worker.setExecuted(applicationContext)
		return Result.success()
	}
}
