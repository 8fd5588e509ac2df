/*
 * Shows a spinner while searching for the device reached by NFC, with the SSID from
 * NdefDescription below the searching text. A Cancel button is wired to
 * SearchingTouchedDeviceDialog, and the spinner is recorded as SearchingTouchedDevice.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.ProgressDialog
import android.content.DialogInterface

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.device.NdefDescription

import kotlin.text.StringsKt__AppendableKt

class SearchingTouchedDeviceRunnable(private val dialogManager: DialogManager) : Runnable {
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        dialogManager.dismissAll("showSearchingTouchedDeviceDialog")
        // mActivity is read without !! here because the guard below handles the null case.
        val activity = dialogManager.mActivity
        val dialog = SearchingTouchedDeviceDialog(activity,dialogManager)
        val cancelClickListener = SearchingTouchedDeviceCancelListener(dialog)
        // Returns if the activity is gone or a searching spinner is still recorded as showing, so
        // two spinners are not stacked.
        if ((activity == null) || activity.isFinishing() || dialogManager.isShowing(EnumDialogType.SearchingTouchedDevice)) { return }
        
        StringsKt__AppendableKt.trace()
        val processingDialog = ProgressDialog(activity)
        processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // The SSID is read once when the message is built, so a later change in NdefDescription
        // does not update the shown text.
        processingDialog.setMessage(activity.resources.getString(R.string.STRID_nfc_searching) + "\n" + NdefDescription.getInstance().ssid)
        processingDialog.setCancelable(false)
        processingDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getText(R.string.btn_cancel), cancelClickListener)
        processingDialog.show()
        dialogManager.add(EnumDialogType.SearchingTouchedDevice, processingDialog)
    }
}
