/*
 * Handles a dialog button click according to classId. A classId of 0 clears the remembered SSID
 * parts and password; SsidPasswordDialog uses this for its Cancel button. Any other id treats
 * target as a ConnectionFailedDialog, closes it through its DialogManager, and then posts
 * DialogManagerLambda1 to the UI thread.
 */
package com.draratro.playmemories.mobile.connect

import android.content.DialogInterface

import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.devicelist.dialog.ConnectionFailedDialog
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManagerLambda1
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType

import kotlin.text.StringsKt__AppendableKt

class SsidPasswordDialogClickListener : DialogInterface.OnClickListener {

    private val classId: Int
    /**
     * Unused when classId is 0. For any other id it must be a ConnectionFailedDialog, or the cast
     * throws ClassCastException.
     */
    private val target: Any

    constructor(i: Int, obj: Any) {
        classId = i
        target = obj
    }

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (classId) {
            0 -> {
                SsidPasswordDialog.sSsidDeviceType = ""
                SsidPasswordDialog.sSsidDeviceName = ""
                SsidPasswordDialog.sPassword = ""
            }
            else -> {
                val configurationInfo = target as ConnectionFailedDialog
                val dialogManager = configurationInfo.mDialogManager as DialogManager
                // The failure dialog is closed before the follow-up work is queued on the UI
                // thread.
                dialogManager.dismiss(EnumDialogType.ConnectionFailed, "ConnectionFailedDialog")
                StringsKt__AppendableKt.trace()
                ThreadUtil.runOnUiThread(DialogManagerLambda1(0, dialogManager))
            }
        }
    }
}
