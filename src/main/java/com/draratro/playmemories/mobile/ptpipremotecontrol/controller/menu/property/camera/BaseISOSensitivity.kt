/*
 * Menu property for base ISO. onSelected opens one choice dialog, titled with the base ISO string
 * and carrying a guide text, that lists mValueCandidate with mCurrentValue marked and passes the
 * caller's callback through. dismiss and destroy both just close that same dialog, and destroy
 * also writes a trace log.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
import com.draratro.playmemories.mobile.common.log.AdbLog

class BaseISOSensitivity(activity: Activity, camera: BaseCamera, key: IPropertyKey) : AbstractProperty(activity, camera, key) {
    /**
     * Created once with the property key and reused each time the property is selected.
     */
    val choiceEnumItemDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun dismiss() {
        choiceEnumItemDialog.dismiss()
    }

    public override fun destroy() {
        AdbLog.trace()
        choiceEnumItemDialog.dismiss()
    }

    public override fun getDisplayStringListType(): EnumDisplayStringListType {
        // Names the display-string list that goes with this property's values.
        return EnumDisplayStringListType.CameraGainBaseISODisplayList
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback) {
        AdbLog.trace()
        val string = getString(R.string.STRID_FUNC_BASEISO)
        val string2 = getString(R.string.STRID_guide_base_iso_settings)
        choiceEnumItemDialog.open(string, string2, mKey, mCurrentValue, mValueCandidate, callback, this, this)
    }
}
