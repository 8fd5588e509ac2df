/*
 * Presents the post-capture review setting as a choice dialog with a title and two description
 * lines. onSelected reads the three strings and the base's current value and candidates, then
 * opens the single dialog built in the constructor, handing over the caller's callback. destroy
 * and dismiss both close that dialog, and isProcessingDialogVisible is fixed at false.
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

public final class PostviewDisplayTime extends AbstractProperty {
    /**
     * Built once with this property's key and reused, so reopening the item does not create a new
     * dialog.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        String title;
        String description1;
        String description2;
        IPropertyValue currentValue;
        IPropertyValue[] valueCandidate;
        ChoiceEnumItemDialog choiceEnumItemDialog;
        IPropertyKey key;
        StringsKt__AppendableKt.trace();
        title = this.getString(R.string.STRID_review_setting);
        description1 = this.getString(R.string.STRID_guide_review_setting);
        // The second description is a separate resource from the guide text. Both are passed
        // through unjoined.
        description2 = this.getString(R.string.STRID_postview_display_setting_additional);
        currentValue = this.mCurrentValue;
        valueCandidate = this.mValueCandidate;
        choiceEnumItemDialog = mChoiceEnumItemDialog;
        key = this.mKey;
        // Uses the overload with two descriptions and a trailing 0. This object fills the two
        // slots after the callback.
        choiceEnumItemDialog.open(title, description1, description2, key, currentValue, valueCandidate, callback, this, this, 0);
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mChoiceEnumItemDialog.dismiss();
    }

    public final void dismiss() {
        mChoiceEnumItemDialog.dismiss();
    }

    /**
     * No processing dialog exists for this item, so false is returned unconditionally.
     */
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    public PostviewDisplayTime(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }
}
