/*
 * Menu entry for continuous shooting speed. It uses a ChoiceStringItemDialog rather than the enum
 * variant and shows its current value through the value's own string form. dismiss and destroy
 * both close the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceStringItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class ContShootingSpeed extends AbstractProperty {
    /**
     * Created once with the same activity and key, and shared by onSelected, dismiss and destroy.
     */
    public final ChoiceStringItemDialog mChoiceStringItemDialog;

    public ContShootingSpeed(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        mChoiceStringItemDialog = new ChoiceStringItemDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mChoiceStringItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // mCurrentValue must be set before the menu asks for text; a null value throws here.
        return this.mCurrentValue.toString();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // Opens with the speed caption layout, passing the key, current value and candidate list.
        // This property fills both trailing parameters.
        this.mChoiceStringItemDialog.open(R.layout.cont_shooting_speed_caption, this.mKey, this.mCurrentValue, this.mValueCandidate, iPropertyCallback, this, this);
    }
}
