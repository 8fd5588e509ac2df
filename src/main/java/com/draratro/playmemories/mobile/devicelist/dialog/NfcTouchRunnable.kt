/*
 * Shows the prompt to touch the camera by NFC; its only button is labelled Cancel, has no listener
 * and just closes the dialog, which is recorded as NfcTouch.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R

class NfcTouchRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {           
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        dialogManager.dismissAll("showNfcTouchDialog")
        val activity = dialogManager.mActivity!!
        val alertDialog = AlertDialog.Builder(activity).setMessage(activity.getString(R.string.STRID_dlg_touchNFC)).
            setPositiveButton(R.string.btn_cancel, null).create()
        // Touching outside does not close the dialog, but setCancelable is left at its default, so
        // back press still can.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        dialogManager.add(EnumDialogType.NfcTouch, alertDialog)
    }
}
