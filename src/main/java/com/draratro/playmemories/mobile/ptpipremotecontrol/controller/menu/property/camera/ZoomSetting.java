/*
 * Presents the zoom setting as a single-choice dialog titled with the STRID_FUNC_ZOOMSETTING
 * string, passing the key, current value and candidates held by AbstractProperty. The dialog is
 * built once per instance and reused, and destroy closes it just as dismiss does.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class ZoomSetting extends AbstractProperty {

    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public ZoomSetting(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // Unlike StillSize and StillFileFormat, no message text is given, so only a title and the
        // choices reach the dialog.
        this.mChoiceEnumItemDialog.open(this.getString(R.string.STRID_FUNC_ZOOMSETTING),
                this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
    }

    @Override
    public void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }
}
