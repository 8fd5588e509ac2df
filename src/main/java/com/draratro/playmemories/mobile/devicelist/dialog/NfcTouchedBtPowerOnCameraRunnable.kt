/*
 * Shows a two-line prompt with OK and Cancel, recorded as NfcTouchedBtPowerOnCamera. OK is handled
 * by a listener that wraps NfcTouchedBtPowerOnCameraDialog, and Cancel just closes the dialog.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R

class NfcTouchedBtPowerOnCameraRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        
        dialogManager.dismissAll("showNfcTouchedBtPowerOnCameraDialog")
        val activity = dialogManager.mActivity!!
        val dialog = NfcTouchedBtPowerOnCameraDialog(activity, dialogManager)
        // The two strings are joined with a newline so that they appear on separate lines.
        val message = activity.getString(R.string.STRID_dialog_change_screen_1) + "\n" + activity.getString(R.string.STRID_dialog_change_screen_2)
        val alertDialog = AlertDialog.Builder(activity).setMessage(message).
            setPositiveButton(R.string.ok, NfcTouchedBtPowerOnCameraDialogClickListener(0, dialog)).
            setNegativeButton(R.string.btn_cancel, null).create()
        // Only touch-outside cancel is disabled, so back press can still cancel the dialog.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        dialogManager.add(EnumDialogType.NfcTouchedBtPowerOnCamera, alertDialog)
    }
}
