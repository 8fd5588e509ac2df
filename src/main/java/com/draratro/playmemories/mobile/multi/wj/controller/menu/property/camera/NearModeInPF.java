/*
 * Lets the user pick a value for one camera property of a camera group from a list dialog. The
 * constructor creates a single choice dialog that is reused for the lifetime of the object.
 * Selecting the entry opens that dialog with the property's key, its current value and its
 * candidate values, all read from inherited state at that moment. dismiss closes the dialog, and
 * destroy also marks the object destroyed.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NearModeInPF extends AbstractAggregatedProperty {
    /**
     * Created once in the constructor and never replaced, so open, dismiss and destroy all act on
     * the same dialog instance.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public NearModeInPF(Activity activity, IMultipleCameraManager iMultipleCameraManager, EnumCameraProperty enumCameraProperty, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, enumCameraProperty, enumCameraGroup, tabLayoutActionMode);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Sets the inherited destroyed flag and then closes the dialog, so no dialog is left on
        // screen once the property is torn down.
        this.mDestroyed = true;
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        ChoiceEnumItemDialog choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        // The current value and candidate array are whatever the inherited fields hold when the
        // entry is selected, not when the dialog was built. This object fills both of the last two
        // parameters.
        choiceEnumItemDialog.open(R.layout.near_mode_in_pf_title, this.mKey, iPropertyValue, iPropertyValueArr, iAggregatedPropertyCallback, this, this);
    }
}
