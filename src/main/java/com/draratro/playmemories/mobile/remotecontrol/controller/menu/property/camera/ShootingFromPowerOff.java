/*
 * Lets the user pick this camera property's value through a ChoiceEnumItemDialog. onSelected fills
 * the dialog with the inherited key, current value and candidates under a title layout, and
 * dismiss and destroy both close it. The constructor builds the dialog once, and every later call
 * reuses it.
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

public final class ShootingFromPowerOff
extends AbstractProperty {
    /**
     * Tied to this property's key at construction and shared by every method below.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public ShootingFromPowerOff(Activity activity, BaseCamera baseCamera, IPropertyKey key) {
        super(activity, baseCamera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public final void destroy() {
        // Traces first and then closes the dialog; apart from the trace, the same as dismiss.
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Snapshot taken at call time, so the dialog reflects whatever value and candidates the
        // base class holds when the item is tapped.
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidates = this.mValueCandidate;
        this.mChoiceEnumItemDialog.open(R.layout.shooting_from_power_off_title, this.mKey, currentValue, valueCandidates, callback, this, this);
    }
}
