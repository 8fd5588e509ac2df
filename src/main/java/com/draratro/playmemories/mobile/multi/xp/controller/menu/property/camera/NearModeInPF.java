/*
 * Entry for the NearModeInPF camera property that edits its value through a ChoiceEnumItemDialog
 * rather than the string choice dialog used by the other entries. Selecting the entry opens that
 * dialog with the key, current value and candidates held by the base class. Both dismiss and
 * destroy close the dialog. This class does not override getCurrentValueAsString, so the displayed
 * text comes from the base class.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NearModeInPF extends AbstractAggregatedProperty {
    /**
     * Built once from the activity in the constructor and reused for every selection.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public NearModeInPF(Activity activity, IMultipleCameraManager cameraManager, EnumCameraProperty property, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, cameraManager, property, group, mode);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Sets the flag inherited from the base class before the dialog is closed.
        mDestroyed = true;
        mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void dismiss() {
        // Closes only the dialog and leaves the entry usable. The observer calls this when the
        // property stops being usable.
        mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // This object is passed for both of the last two arguments, and the value and candidates
        // are read as they stand when the entry is selected.
        mChoiceEnumItemDialog.open(R.layout.near_mode_in_pf_title, mKey, mCurrentValue, mValueCandidate, callback, this, this);
    }
}
