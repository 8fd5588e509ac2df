/*
 * Menu entry for the aspect ratio camera property: selecting it opens a single-choice dialog
 * captioned with the aspect string, listing the candidate values with the current one, while
 * destroy and dismiss both close that dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class AspectRatio extends AbstractProperty {

    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public AspectRatio(Activity activity, BaseCamera camera, IPropertyKey propertyKey) {
        super(activity, camera, propertyKey);
        // One dialog per property object, built up front and reused for every selection.
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, propertyKey);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void onSelected(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        String caption = getString(R.string.STRID_func_aspect);
        // Current value and candidates are read from base-class state at the moment of selection,
        // so the dialog reflects whatever they hold then.
        IPropertyValue currentValue = mCurrentValue;
        IPropertyValue[] items = mValueCandidate;

        mChoiceEnumItemDialog.open(caption, this.mKey, currentValue, items, callback, this, this);
    }
}
