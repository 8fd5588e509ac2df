/*
 * Menu property for the base look, or LUT, selection. onSelected opens a choice dialog that has a
 * title but no guide text and uses a row layout that shortens long names in the middle. destroy
 * closes the dialog and also clears the candidate state held in the EnumBaseLookValue companion,
 * which every instance shares.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera

import android.app.Activity
import android.text.TextUtils
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpip.property.value.AbstractMutableCandidates
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBaseLookValue
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
import com.draratro.playmemories.mobile.common.log.AdbLog

class BaselookValue(activity: Activity, camera: BaseCamera, key: IPropertyKey) : AbstractProperty(activity, camera, key) {
    /**
     * One dialog per property instance, reused on every selection.
     */
    val choiceEnumItemDialog: ChoiceEnumItemDialog = ChoiceEnumItemDialog(activity, key)

    override fun dismiss() {
        choiceEnumItemDialog.dismiss()
    }

    public override fun destroy() {
        AdbLog.trace()
        choiceEnumItemDialog.dismiss()
        // Clear the cached base look candidates
        val candidates: AbstractMutableCandidates<EnumBaseLookValue> = EnumBaseLookValue.Companion
        // Because the companion is shared, this affects every BaselookValue: after destroy the
        // candidates read as unavailable and empty until something fills them again.
        candidates.isAvailable = false
        candidates.values = null
    }

    public override fun getDisplayStringListType(): EnumDisplayStringListType {
        return EnumDisplayStringListType.BaseLookNameDisplayList
    }

    override fun getEllipsizeMode(): TextUtils.TruncateAt {
        // Long look names keep their start and end, so names that differ only in a suffix stay
        // apart.
        return TextUtils.TruncateAt.MIDDLE
    }

    override fun onSelected(callback: AbstractProperty.IPropertyCallback) {
        AdbLog.trace()
        val string = getString(R.string.STRID_FUNC_SELECT_LUT)
        // This overload passes null for the guide text and the argument after it, and supplies a
        // row layout, so rows show the ellipsized text set above.
        choiceEnumItemDialog.open(string, null, null, mKey, mCurrentValue, mValueCandidate, callback, this, this, R.layout.ellipsized_checked_text_view)
    }
}
