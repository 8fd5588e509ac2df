/*
 * Click listener shared by two screens, where classId selects both the action and the required
 * type of target. With 0, a PairingActivity opens the Bluetooth pairing guide; any other value
 * makes an AdjustSelectionDialog report icon 2 to its callback. A mismatched target throws
 * ClassCastException.
 */
package com.draratro.playmemories.mobile.connect.pairing

import android.content.Intent
import android.view.View

import com.draratro.playmemories.mobile.guide.selectmodel.PairingToBtGuideActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AdjustSelectionDialog

class PairingActivityLambda0(val classId: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val context = target as PairingActivity
                context.startActivity(Intent(context, PairingToBtGuideActivity::class.java))
            }
            else -> (target as AdjustSelectionDialog).callback.onIconSelected(2)
        }
    }
}
