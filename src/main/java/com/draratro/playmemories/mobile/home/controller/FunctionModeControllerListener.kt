package com.draratro.playmemories.mobile.home.controller

import android.content.DialogInterface
import android.content.Intent
import com.draratro.playmemories.mobile.selectfunction.controller.FunctionModeController
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity
import kotlin.text.StringsKt__AppendableKt

/** OK of the copy caution shown before the MTP import list: opens the list, as when no caution is due. */
class FunctionModeControllerListener(val controller: FunctionModeController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = controller.mActivity
        if (activity.isFinishing) {
            return
        }
        StringsKt__AppendableKt.trace()
        activity.startActivity(Intent(activity, MtpListViewActivity::class.java))
    }
}
