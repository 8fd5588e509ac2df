/*
 * Tears down the manager by dismissing all dialogs, emptying the map and dropping the activity, so
 * that later guards return early.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

class DestroyRunnable(private val dialogManager: DialogManager) : Runnable {
    override fun run() {
        dialogManager.dismissAll("destroy")
        dialogManager.mDialogList.clear()
        dialogManager.mActivity = null
    }
}
