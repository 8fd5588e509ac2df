/*
 * Shows the failed-to-start message with one OK button whose behaviour depends on the constructor
 * flag; the dialog is recorded in DialogManager as CommunicationFailed.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R

class CommunicationFailedRunnable(private val dialogManager: DialogManager, private val isFailedLogEnable: Boolean?) : Runnable { 
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        dialogManager.dismissAll("showCommunicationFailedDialog")
        val activity = dialogManager.mActivity!!
        val dialog = CommunicationFailedDialog(activity, dialogManager)
        // The flag must be non-null by now, because a null value throws a NullPointerException at
        // this !!.
        val isFailedLogEnable = isFailedLogEnable!!
        val builder = AlertDialog.Builder(activity).setMessage(activity.getString(R.string.STRID_dlg_failed_start_function_a))
        // When the flag is true, OK runs the CommunicationFailedDialog listener; when it is false,
        // OK only closes the dialog.
        if (isFailedLogEnable) {
            builder.setPositiveButton(R.string.ok, dialog.mOnClickListener)
        } else {
            builder.setPositiveButton(R.string.ok, null)
        }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
        dialogManager.add(EnumDialogType.CommunicationFailed, alertDialog)
    }
}
