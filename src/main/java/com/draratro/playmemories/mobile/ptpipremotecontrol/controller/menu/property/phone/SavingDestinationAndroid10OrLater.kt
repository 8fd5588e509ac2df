/*
 * Backs the phone-side saving destination setting. Selecting it reloads both the candidate list
 * and the current value from the key, then opens a single-choice dialog with a storage-path title
 * and a notification message. Destroy and dismiss both close the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty

import kotlin.text.StringsKt__AppendableKt

class SavingDestinationAndroid10OrLater(activity: Activity, camera: BaseCamera, key: IPropertyKey) :
    AbstractProperty(activity, camera, key) {
    /**
     * Built for the same key the property was given.
     */
    @JvmField
    val mDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun destroy() {
        StringsKt__AppendableKt.trace()
        mDialog.dismiss()
    }

    override fun dismiss() {
        mDialog.dismiss()
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback?) {
        StringsKt__AppendableKt.trace()
        // Both the candidates and the current value are re-read from the key before opening.
        mValueCandidate = mKey.getValueCandidate()
        mCurrentValue = mKey.getCurrentValue()
        val title = getString(R.string.STRID_storage_path_setting_2)
        val message = getString(R.string.STRID_notification_displayable_quickviewer_content)
        // These copies are taken after the refresh above. Moving them before it would hand the
        // dialog the values that were held before the key was read.
        val mCurrentValue = this.mCurrentValue
        val mValueCandidate = this.mValueCandidate
        mDialog.open(title, message, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
