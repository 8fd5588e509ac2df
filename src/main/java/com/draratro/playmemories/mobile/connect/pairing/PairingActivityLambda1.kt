/*
 * Click listener shared by three screens, where classId decides how target is cast. With 0, a
 * PairingActivity opens the Wi-Fi pairing guide. With 1, a FunctionModeController's activity opens
 * the support FAQ page through an ACTION_VIEW intent in a new task. Any other value reports icon
 * -1 to an AdjustSelectionDialog's callback. If target's type does not match the branch,
 * ClassCastException is thrown.
 */
package com.draratro.playmemories.mobile.connect.pairing

import android.content.Intent
import android.net.Uri
import android.view.View

import com.draratro.playmemories.mobile.guide.selectmodel.PairingToWifiGuideActivity
import com.draratro.playmemories.mobile.selectfunction.controller.FunctionModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AdjustSelectionDialog

import kotlin.text.StringsKt__AppendableKt

class PairingActivityLambda1(val classId: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val context = target as PairingActivity
                context.startActivity(Intent(context, PairingToWifiGuideActivity::class.java))
            }
            1 -> {
                val controller: AbstractController = target as FunctionModeController
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.example/app/iemobile/l/faqs/index.php")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                controller.mActivity.startActivity(intent)
                intent.toString()
                StringsKt__AppendableKt.debug()
            }
            else -> (target as AdjustSelectionDialog).callback.onIconSelected(-1)
        }
    }
}
