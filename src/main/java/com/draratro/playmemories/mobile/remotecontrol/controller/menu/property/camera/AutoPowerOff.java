/*
 * Menu property for the camera's auto power off setting. Selecting it opens a single-choice string
 * dialog captioned with auto_power_off_caption, and its value text comes straight from the current
 * value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class AutoPowerOff extends AbstractProperty {

    /**
     * Built once in the constructor for this key and reused on each selection; destroy and dismiss
     * both close it.
     */
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    public AutoPowerOff(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceStringItemDialog = new ChoiceStringItemDialog(activity, key);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // Text comes from the value's own toString, so mCurrentValue must be set before this is
        // called or a NullPointerException is thrown.
        return this.mCurrentValue.toString();
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        // Reads the current value and candidates at the moment of selection; the property itself
        // fills both of the last two arguments to open.
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        this.mChoiceStringItemDialog.open(R.layout.auto_power_off_caption, this.mKey, iPropertyValue, iPropertyValueArr, listener, this, this);
    }
}
