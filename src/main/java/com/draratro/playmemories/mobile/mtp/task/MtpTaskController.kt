package com.draratro.playmemories.mobile.mtp.task

import com.draratro.playmemories.mobile.mtp.browse.AbstractMtpTask
import java.util.LinkedList

/**
 * Runs the browser's MTP tasks one at a time. A task holds the controller (acquired) from
 * onAcquired until it calls release(); the next queued task starts then. A task that finds the
 * controller held goes back in the queue.
 */
class MtpTaskController {
    @Volatile
    var acquired = false

    private val queue = LinkedList<AbstractMtpTask>()

    fun add(task: AbstractMtpTask) {
        synchronized(this) {
            queue.add(task)
        }
        runNext()
    }

    fun release() {
        synchronized(this) {
            acquired = false
        }
        runNext()
    }

    /**
     * Drops the tasks still waiting; the queue only holds the tasks of the screen in stateId, so
     * a screen that closes clears them all. The running task goes on.
     */
    fun clearQueue(stateId: EnumStateId) {
        synchronized(this) {
            queue.clear()
        }
    }

    private fun runNext() {
        val next = synchronized(this) {
            if (acquired) null else queue.poll()
        }
        next?.run()
    }
}
