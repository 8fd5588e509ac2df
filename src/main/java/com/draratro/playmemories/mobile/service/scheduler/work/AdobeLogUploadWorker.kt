/*
 * Sends stored Adobe analytics logs once as a WorkManager job; the EnumWorker executed flag makes
 * any later run end with failure instead of dispatching again.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.analytics.app.tracker.Dispatch
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker

class AdobeLogUploadWorker (context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
        val NAME = AdobeLogUploadWorker::class.simpleName ?: ""
    }

	override fun doWork(): Result {
		trace()
		val worker = EnumWorker.ADOBE_LOG_UPLOAD
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		val tracker = Tracker.Holder.sInstance
		// Without analytics consent nothing is sent, yet the job is still marked executed and
		// reports success.
		if (Tracker.isPrivacyPolicyAgreedForAnalytics()) {
			Dispatch(tracker.mStorage).run()
		} else {
			debug()
		}
		worker.setExecuted(applicationContext)
		return Result.success()
	}
}
