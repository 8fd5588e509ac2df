package com.draratro.playmemories.mobile.devicelist.dialog

/**
 * Follow-up run on the UI thread after a failure notice is closed. classId 0 offers the
 * connection error log.
 */
class DialogManagerLambda1(private val classId: Int, private val dialogManager: DialogManager) : Runnable {
    override fun run() {
        if (classId == 0) {
            dialogManager.showCommunicationFailedLogDialog()
        }
    }
}
