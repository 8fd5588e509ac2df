/*
 * Backs the touch operation mode menu entry. Selecting it opens a single-choice dialog titled with
 * the touch-function string and seeded with the stored current value and candidates. Destroy and
 * dismiss both close that dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class TouchOperationMode(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
    AbstractProperty(activity, camera, key) {
    @JvmField
    val dialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun destroy() {
        StringsKt__AppendableKt.trace()
        dialog.dismiss()
    }

    override fun dismiss() {
        dialog.dismiss()
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback) {
        StringsKt__AppendableKt.trace()
        val title = getString(R.string.STRID_FUNC_SHOOT_TOUCH_FUNCTION_NON_ICON)
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        // No message is shown here; this is the overload that takes only a title.
        dialog.open(title, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
