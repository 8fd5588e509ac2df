/*
 * Menu property for the near-mode setting named NearModeInPF. Selecting it opens a single-choice
 * dialog titled with the function name and carrying its guide string as text. The dialog lists the
 * base class's candidate values and current value. destroy and dismiss both close the same dialog
 * instance.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NearModeInPF extends AbstractProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public NearModeInPF(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        // The dialog is created once per property and reopened on later selections.
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // The title and the guide text are resolved from resources each time the dialog opens. The
        // current value and the candidates are read from the base class at the same moment.
        this.mChoiceEnumItemDialog.open(getString(R.string.STRID_FUNC_NEARMODE_IN_PF), getString(R.string.STRID_FUNC_NEARMODE_IN_PF_GUIDE), this.mKey, this.mCurrentValue, this.mValueCandidate, iPropertyCallback, this, this);
    }
}
