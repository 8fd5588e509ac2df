/*
 * Backs the postview saving option menu entry, chosen from a list. onSelected opens a
 * ChoiceEnumItemDialog under the postview_saving_option_caption layout with the key, the inherited
 * current value and the candidates, and destroy closes it. No processing dialog is ever reported
 * visible.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class PostviewSavingOption extends AbstractProperty {
    /**
     * Built once in the constructor for the same key and reused by every onSelected call.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public PostviewSavingOption(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        // Fixed at false, whatever state the choice dialog is in.
        return false;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        ChoiceEnumItemDialog choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        int layoutId = R.layout.postview_saving_option_caption;
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidate = this.mValueCandidate;
        // Reads mCurrentValue and mValueCandidate at selection time, so the dialog shows whatever
        // the base class last stored. This property fills both of the last two argument slots.
        choiceEnumItemDialog.open(layoutId, this.mKey, currentValue, valueCandidate, callback, this, this);
    }
}
