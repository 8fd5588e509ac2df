/*
 * Menu property for the movie file format. Selecting it opens a single-choice dialog over the
 * candidate formats. The dialog's text warns about movie settings and copying. destroy and dismiss
 * close the one dialog created in the constructor.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class MovieFileFormat extends AbstractProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public MovieFileFormat(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        // The dialog is bound to the property key once and reused for each selection.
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
        // The text joins the settings notice and the copy precaution with a newline. The same pair
        // of strings is used by the recording setting entry.
        this.mChoiceEnumItemDialog.open(getString(R.string.STRID_FUNC_MOVIEFORMAT), getString(R.string.STRID_movie_settings_notice) + "\n" + getString(R.string.STRID_movie_copy_precaution_a3), this.mKey, this.mCurrentValue, this.mValueCandidate, iPropertyCallback, this, this);
    }
}
