/*
 * Menu entry for the flash mode camera property: it opens a single-choice dialog captioned with
 * the flash string over the current value and candidate list, and closes it on destroy or dismiss.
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

public final class FlashMode extends AbstractProperty {

    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public FlashMode(Activity activity, BaseCamera camera, IPropertyKey propertyKey) {
        super(activity, camera, propertyKey);
        // Created once here so destroy and dismiss always have a dialog to close, even before the
        // first selection.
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
        String caption = getString(R.string.STRID_FUNC_FLASH);
        IPropertyValue currentValue = mCurrentValue;
        IPropertyValue[] items = mValueCandidate;

        // The property object itself is handed to the dialog twice, filling two of its parameters,
        // next to the caller's callback.
        mChoiceEnumItemDialog.open(caption, this.mKey, currentValue, items, callback, this, this);
    }
}
