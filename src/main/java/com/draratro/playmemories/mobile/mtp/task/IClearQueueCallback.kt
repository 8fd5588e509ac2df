/*
 * ClearQueueTask calls this after clearing its queue and releasing.
 */
package com.draratro.playmemories.mobile.mtp.task

interface IClearQueueCallback {
	public abstract fun onClearQueueCompleted()
}
