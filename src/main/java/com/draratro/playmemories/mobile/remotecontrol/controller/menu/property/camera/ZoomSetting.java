/*
 * Backs a camera menu entry whose value is picked from a list. onSelected hands the key, the
 * inherited current value and the candidate list to a ChoiceEnumItemDialog under the
 * zoom_setting_caption layout. dismiss and destroy both close that dialog, which is built once per
 * property and reused on every selection.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class ZoomSetting extends AbstractProperty {
    /**
     * Created in the constructor with the same key as the property, so every open shows choices
     * for that key.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public ZoomSetting(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // This is the same close step as dismiss; destroy adds only the trace call before it.
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        ChoiceEnumItemDialog choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        int layoutId = R.layout.zoom_setting_caption;
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidate = this.mValueCandidate;
        // Passes the current value and candidates as they stand at selection time, so they reflect
        // whatever the base class last stored. This property fills both of the last two argument
        // slots.
        choiceEnumItemDialog.open(layoutId, this.mKey, currentValue, valueCandidate, callback, this, this);
    }
}
