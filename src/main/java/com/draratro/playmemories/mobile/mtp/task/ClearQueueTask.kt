/*
 * Once acquisition succeeds, clears the task controller's queue for stateId and notifies the
 * callback; a failed acquisition calls retry().
 */
package com.draratro.playmemories.mobile.mtp.task

import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import com.draratro.playmemories.mobile.mtp.browse.MtpObjectBrowser
import com.draratro.playmemories.mobile.common.log.AdbLog

class ClearQueueTask(val stateId: EnumStateId, 
			val callback: IClearQueueCallback, browser: MtpObjectBrowser) : AbstractMtpTask(browser) {
	override fun onAcquired() {
		AdbLog.trace()
		browser.taskController.clearQueue(stateId)
		// release() runs before the callback, so the callback is invoked after this task's
		// release.
		release()
		callback.onClearQueueCompleted()
	}

	override fun onAcquisitionFailed() {
		AdbLog.trace()
		retry()
	}
}
