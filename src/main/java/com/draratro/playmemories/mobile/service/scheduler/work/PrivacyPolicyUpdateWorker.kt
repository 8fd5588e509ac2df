/*
 * Calls PrivacyPolicyRequestUtil.updateNeedAgreePrivacyPolicyForBackGround with false as a
 * one-time WorkManager job guarded by the PRIVACY_POLICY_UPDATE flag.
 */
package com.draratro.playmemories.mobile.service.scheduler.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.draratro.playmemories.mobile.settings.privacypolicy.PrivacyPolicyRequestUtil
import com.draratro.playmemories.mobile.common.log.AdbLog

class PrivacyPolicyUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

	companion object {
		@JvmField
		val NAME: String = PrivacyPolicyUpdateWorker::class.simpleName ?: ""
	}

	override fun doWork(): Result {
		trace()
		val worker = EnumWorker.PRIVACY_POLICY_UPDATE
		// Once the flag is set, runs return failure without the request; the flag is written only
		// after the request returns, so if it throws the job stays unmarked.
		if (worker.isExecuted(applicationContext)) {
			return Result.failure()
		}
		AdbLog.trace()
		PrivacyPolicyRequestUtil.updateNeedAgreePrivacyPolicyForBackGround(false)
		worker.setExecuted(applicationContext)
		return Result.success()
	}
}
