package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.content.DialogInterface

/**
 * "Could not start the function" notice. Its OK listener, used when the failure log may be sent,
 * opens the log dialog.
 */
class CommunicationFailedDialog(activity: Activity, dialogManager: DialogManager) : AbstractDialog(activity, dialogManager) {
    val mOnClickListener = DialogInterface.OnClickListener { _, _ -> mDialogManager.showCommunicationFailedLogDialog() }
}
