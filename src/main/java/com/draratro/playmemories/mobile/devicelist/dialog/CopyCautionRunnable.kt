/*
 * Shows a caution before the camera's content list opens, or opens CdsListViewActivity at once
 * when the helper returns no dialog. When the caution is shown, it is registered with
 * DialogManager under CopyCaution.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.content.Intent

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.DialogUtil
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference

import kotlin.text.StringsKt__AppendableKt

class CopyCautionRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        
        dialogManager.dismissAll("showCopyCautionDialog")
        val activity = dialogManager.mActivity!!
        val copyCautionDialog = CopyCautionDialog(activity, dialogManager)
        val listener = CopyCautionDialogClickListener(0, copyCautionDialog)
        // DialogUtil builds the dialog around the DoNotShowAgain_HEIFAndXAVCSCopyCaution
        // preference, and its clicks go to CopyCautionDialogClickListener, which wraps the
        // CopyCautionDialog.
        val dialog = DialogUtil.createDoNotShowAgainDialog(activity, R.string.STRID_file_copy_precaution, EnumSharedPreference.DoNotShowAgain_HEIFAndXAVCSCopyCaution, listener)
        // A null result skips the caution: the content list activity starts directly and nothing
        // is added to the manager.
        if (dialog == null) {
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(activity, CdsListViewActivity::class.java)
            StringsKt__AppendableKt.trace()
            activity.startActivity(intent)
        } else {
            dialog.show()
            dialogManager.add(EnumDialogType.CopyCaution, dialog)
        }
    }
}
