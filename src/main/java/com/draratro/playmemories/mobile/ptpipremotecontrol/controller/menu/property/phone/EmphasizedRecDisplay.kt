/*
 * Backs the phone-side emphasized recording display setting. Selecting it opens a single-choice
 * dialog with a title and a guide message, and destroy or dismiss closes it. The property also
 * reports that no processing dialog is visible for this entry.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class EmphasizedRecDisplay(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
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

    /**
     * Returns false unconditionally, whether or not choiceEnumItemDialog is open.
     */
    override fun isProcessingDialogVisible(): Boolean {
        StringsKt__AppendableKt.`trace$1`()
        return false
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        val title = getString(R.string.STRID_recording_highlight)
        val message = getString(R.string.STRID_guide_highlight)
        // The current value and candidates come from the fields as last set, without reading the
        // key again.
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        choiceEnumItemDialog.open(title, message, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
