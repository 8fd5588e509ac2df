/*
 * Presents the self-portrait mirror setting as a choice dialog with a title and one description.
 * onSelected reads both strings and the base's current value and candidates, then opens the dialog
 * the constructor built for this key, passing the caller's callback and this object twice. destroy
 * and dismiss both close that dialog, and isProcessingDialogVisible returns false.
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

public final class Selfie extends AbstractProperty {
    /**
     * Built once for this key and reused on every selection.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        String title;
        String description1;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        ChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        StringsKt__AppendableKt.trace();
        title = this.getString(R.string.STRID_remote_setting_mirror_mode);
        description1 = this.getString(R.string.STRID_self_portrait_mode_description);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = mChoiceEnumItemDialog;
        key = this.mKey;
        // Uses the single-description open overload, which has no trailing number, unlike
        // ModeDialOperation and PostviewDisplayTime. Values are read at call time from the base
        // fields.
        choiceEnumItemDialog.open(title, description1, key, currentValue, valueCandidate, callback, this, this);
    }

    /**
     * Closes the same dialog as dismiss, after calling trace.
     */
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    /**
     * No processing dialog is kept, so the result is false.
     */
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    public Selfie(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }
}
