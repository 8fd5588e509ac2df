/*
 * Shows the grid-line camera setting as a single-choice dialog. The dialog is built once in the
 * constructor for the given key and reused for every selection. onSelected fills it from the
 * values held by the AbstractProperty base, and destroy and dismiss both close it.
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

public final class GridLine extends AbstractProperty {
    /**
     * Created once and kept for the object's life, so each selection reopens the same dialog
     * instead of building a new one.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public GridLine(final Activity context, final BaseCamera camera, final IPropertyKey key) {
        super(context, camera, key);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(context, key);
    }

    public final void onSelected(final IPropertyCallback callback) {
        String title;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        ChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        StringsKt__AppendableKt.trace();
        title = this.getString(R.string.STRID_AMC_STR_01061);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = mChoiceEnumItemDialog;
        key = this.mKey;
        // The current value and candidates are read from the base fields at call time, so the
        // dialog shows whatever the base last stored. This object is passed in both of the last
        // two argument slots.
        choiceEnumItemDialog.open(title, key, currentValue, valueCandidate, callback, this, this);
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    /**
     * No processing dialog is kept here, so the answer is fixed at false.
     */
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }
}
