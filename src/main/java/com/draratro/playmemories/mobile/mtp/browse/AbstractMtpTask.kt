/*
 * Base for camera MTP operations that share one MtpTaskController. add queues the task there; run
 * moves to the thread pool, claims the controller's acquired flag under its lock, then starts work
 * through onAcquired or reports a busy controller through onAcquisitionFailed. Subclasses call
 * release when their operation ends, or retry to queue themselves again.
 */
package com.draratro.playmemories.mobile.mtp.browse

import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.mtp.task.MtpTaskController
import com.draratro.playmemories.mobile.common.log.AdbLog

abstract class AbstractMtpTask(val browser: MtpObjectBrowser) : Runnable {
    var order = 0

    abstract fun onAcquired()
    abstract fun onAcquisitionFailed()

    fun add() {
        this.browser.taskController.add(this)
    }

    fun release() {
        AdbLog.trace()
        this.browser.taskController.release()
    }

    fun retry() {
        AdbLog.trace()
        this.browser.taskController.add(this)
    }

    @Override
    override fun run() {
        ThreadUtil.runOnThreadPool {
            AdbLog.trace()

            val controller: MtpTaskController = browser.taskController
            val acquired: Boolean
            // Claim the controller unless another task already holds it
            synchronized(controller) {
                AdbLog.trace()
                if (controller.acquired) {
                    acquired = false
                } else {
                    acquired = true
                    controller.acquired = true
                }
            }

            // The hook runs outside the lock, so a slow onAcquired does not block other tasks that
            // are checking the flag.
            if (acquired) {
                AdbLog.debug()
                onAcquired()
            } else {
                onAcquisitionFailed()
            }
        }
    }
}
