/*
 * Lets the user switch the monitor LUT display through a single-choice dialog made once for this
 * key. onSelected refreshes mValueCandidate from the key and hands it, with mCurrentValue and the
 * callback, to the dialog under the LUT display title. destroy and dismiss each close the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

/**
 * The monitor LUT display (off/on), chosen in a single-choice dialog.
 */
class MonitorLUTSetting(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
    AbstractProperty(activity, camera, key) {
    @JvmField
    val choiceEnumItemDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun destroy() {
        StringsKt__AppendableKt.trace()
        choiceEnumItemDialog.dismiss()
    }

    override fun dismiss() {
        choiceEnumItemDialog.dismiss()
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        // Reloading here means the choices match the key's candidates at the time the row is
        // tapped.
        mValueCandidate = mKey.getValueCandidate()
        choiceEnumItemDialog.open(getString(R.string.STRID_FUNC_DISPLAY_LUT), mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
