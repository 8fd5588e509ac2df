/*
 * Exposes a phone-side setting as a single-choice list. On selection, it opens a
 * ChoiceEnumItemDialog with the touch_shutter_setting_title layout, the current value and the
 * stored candidates. Apart from that layout, its behaviour matches the other choice-list
 * properties: one dialog per property, dismissed in destroy.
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

public final class TouchShutterSetting extends AbstractProperty {
    /**
     * Created once per property, so every selection reopens the same dialog instance.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public TouchShutterSetting(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Closes the list if it is still open when the menu discards this property.
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        // This setting never has a progress dialog, so the answer is always false.
        return false;
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        IPropertyValue currentValue = this.mCurrentValue;
        // The candidates are whatever was last passed to setValueCandidate, for example by
        // BodyViewHolder after a successful getValue.
        IPropertyValue[] valueCandidates = this.mValueCandidate;
        // The property itself is passed twice as the last two arguments, next to the caller's
        // callback.
        this.mChoiceEnumItemDialog.open(R.layout.touch_shutter_setting_title, this.mKey, currentValue, valueCandidates, callback, this, this);
    }
}
