/*
 * Menu property for the camera's Bluetooth remote power mode setting. Selecting it opens a
 * single-choice enum dialog titled with bluetooth_remote_power_mode_title, passing the current
 * value and the candidate values held by the base class.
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

public final class BluetoothRemotePowerMode extends AbstractProperty {

    /**
     * Built once in the constructor for this key and reused on each selection; destroy and dismiss
     * both close it.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public BluetoothRemotePowerMode(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        // Current value and candidates are read at selection time, so the dialog reflects the last
        // values stored by the base class; this property fills both of the last two arguments.
        IPropertyValue iPropertyValue = this.mCurrentValue;
        IPropertyValue[] iPropertyValueArr = this.mValueCandidate;
        this.mChoiceEnumItemDialog.open(R.layout.bluetooth_remote_power_mode_title, this.mKey, iPropertyValue, iPropertyValueArr, listener, this, this);
    }
}
