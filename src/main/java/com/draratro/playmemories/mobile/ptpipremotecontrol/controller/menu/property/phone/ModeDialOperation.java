/*
 * Presents the mode-dial operation setting as a choice dialog with a title and two description
 * lines. onSelected loads the three strings and takes the current value and candidates from the
 * AbstractProperty base. It then opens the dialog created once in the constructor, passing the
 * caller's callback and this object twice. destroy and dismiss close that dialog, and
 * isProcessingDialogVisible returns false.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class ModeDialOperation extends AbstractProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        String title;
        String description1;
        String description2;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        ChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        StringsKt__AppendableKt.trace();
        title = this.getString(R.string.STRID_camera_mode_dial_operation_setting);
        description1 = this.getString(R.string.STRID_guide_camera_dial_operation_invalid_in_connection);
        // The two descriptions are separate resources passed as separate arguments, not joined
        // into one string here.
        description2 = this.getString(R.string.STRID_guide_camera_dial_operation_valid_after_disconnect);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = mChoiceEnumItemDialog;
        key = this.mKey;
        // This is the ten-argument open overload ending in 0, the same form PostviewDisplayTime
        // uses. Values are read at call time, so each opening reflects the base's latest state.
        choiceEnumItemDialog.open(title, description1, description2, key, currentValue, valueCandidate, callback, this, this, 0);
    }

    /**
     * destroy and dismiss close the same dialog. Only destroy calls trace first.
     */
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    /**
     * The dialog is created after super so it is ready before any selection reaches onSelected.
     */
    public ModeDialOperation(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }
}
