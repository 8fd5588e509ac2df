/*
 * Backs the RAW file type menu entry. Selecting it refreshes the candidate list from the key, then
 * opens a single-choice dialog titled with the RAW format string. Destroy and dismiss both close
 * that dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class RawFileType(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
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
        // Candidates are re-read from the key each time the menu is opened.
        mValueCandidate = mKey.getValueCandidate()
        val title = getString(R.string.STRID_FUNCTION_RAW_FORMAT_NON_ICON)
        // The current value is not refreshed: it is the one already held in mCurrentValue.
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        // The local copies are taken after the refresh, so the dialog receives the candidate list
        // just read from the key.
        choiceEnumItemDialog.open(title, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
