/*
 * Puts the movie self-timer setting on the camera menu. When the item is selected, it opens a
 * single-choice dialog titled with the movie timer string. The dialog gets the property key, the
 * current value and the candidate values kept by AbstractProperty. Both destroy and dismiss close
 * that dialog. Availability is simply whatever canGetValue returns.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty

import kotlin.text.StringsKt__AppendableKt

/**
 * The property key is fixed to EnumCameraProperty.MovieRecSelfTimer, so this class takes
 * no key argument.
 */
class MovieRecSelfTimer(activity: Activity, camera: BaseCamera) :
    AbstractProperty(activity, camera, EnumCameraProperty.MovieRecSelfTimer) {
    @JvmField
    val choiceEnumItemDialog: ChoiceEnumItemDialog =
        ChoiceEnumItemDialog(activity, EnumCameraProperty.MovieRecSelfTimer)

    override fun destroy() {
        StringsKt__AppendableKt.trace()
        choiceEnumItemDialog.dismiss()
    }

    override fun dismiss() {
        choiceEnumItemDialog.dismiss()
    }

    override fun isAvailable(): Boolean {
        return canGetValue()
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        val title = getString(R.string.STRID_FUNC_MOVIE_TIMER)
        // Both values are read at selection time, so the dialog opens on the camera's latest
        // state.
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        // The property passes itself twice, after the caller's callback, so the dialog keeps a
        // reference back to it.
        choiceEnumItemDialog.open(title, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
