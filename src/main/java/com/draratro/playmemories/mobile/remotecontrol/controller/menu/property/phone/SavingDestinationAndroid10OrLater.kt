/*
 * Shows the saving-destination setting as a single-choice dialog built from the property key.
 * onSelected refreshes the current value and candidates from the key just before opening it, and
 * both destroy and dismiss close that same dialog instance.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone

import android.app.Activity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
import kotlin.text.StringsKt__AppendableKt

class SavingDestinationAndroid10OrLater(activity: Activity, camera: BaseCamera, key: IPropertyKey) : AbstractProperty(activity, camera, key) {
    private val mDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)
    override fun destroy() {
        StringsKt__AppendableKt.trace()
        mDialog.dismiss()
    }

    override fun dismiss() {
        mDialog.dismiss()
    }

    override fun onSelected(iPropertyCallback: AbstractProperty.IPropertyCallback) {
        StringsKt__AppendableKt.trace()
        // The values are re-read from the key on each selection, so the dialog shows the key's
        // values at that moment rather than at construction.
        mValueCandidate = mKey.valueCandidate
        mCurrentValue = mKey.currentValue
        mDialog.open(R.layout.saving_destination_setting_caption,
                mKey, mCurrentValue, mValueCandidate, iPropertyCallback, this, this)
    }

}
