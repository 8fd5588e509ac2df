/*
 * Backs the movie frame-rate menu entry. Selecting it opens a single-choice dialog whose title
 * names the frame rate and whose message carries two notices, seeded with the stored current value
 * and candidates. Destroy and dismiss both close the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class RecordingFrameRateSetting(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
    AbstractProperty(activity, camera, key) {
    @JvmField
    val mChoiceEnumItemDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun destroy() {
        StringsKt__AppendableKt.trace()
        mChoiceEnumItemDialog.dismiss()
    }

    override fun dismiss() {
        mChoiceEnumItemDialog.dismiss()
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        val title = getString(R.string.STRID_func_movie_framerate)
        // The message is the settings notice and the copy precaution joined by a single newline,
        // as in "notice\nprecaution", with no trailing newline.
        val sb = StringBuilder()
        sb.append(getString(R.string.STRID_movie_settings_notice))
        sb.append("\n")
        sb.append(getString(R.string.STRID_movie_copy_precaution_a3))
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        // This open overload takes the message as its second argument, before the key.
        mChoiceEnumItemDialog.open(title, sb.toString(), mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
