/*
 * Shows a spinner ProgressDialog with a Cancel button while a connection is in progress, after
 * dismissing every dialog the manager tracks. The Cancel button reaches a ConnectingDialog through
 * ConnectingDialogCancelListener, and the spinner is registered under Connecting.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.ProgressDialog
import android.content.DialogInterface

import com.draratro.playmemories.mobile.R

import kotlin.text.StringsKt__AppendableKt

class ConnectingRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        dialogManager.dismissAll("showConnectingDialog")
        // mActivity is read without !! here because the guard a few lines below handles the null
        // case.
        val activity = dialogManager.mActivity
        val dialog = ConnectingDialog(activity, dialogManager)
        val cancelClickListener = ConnectingDialogCancelListener(dialog)
        // Also returns when a Connecting dialog is still recorded as showing, so a second spinner
        // is not stacked over it.
        if ((activity == null) || activity.isFinishing() || dialogManager.isShowing(EnumDialogType.Connecting)) { return }

        StringsKt__AppendableKt.trace()
        val processingDialog = ProgressDialog(activity)
        processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        processingDialog.setMessage(activity.getText(R.string.status_connecting))
        // Back press cannot close the spinner; the button in the positive slot, labelled Cancel,
        // is the only way out.
        processingDialog.setCancelable(false)
        processingDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getText(R.string.btn_cancel), cancelClickListener)
        processingDialog.show()
        dialogManager.add(EnumDialogType.Connecting, processingDialog)
    }
}
