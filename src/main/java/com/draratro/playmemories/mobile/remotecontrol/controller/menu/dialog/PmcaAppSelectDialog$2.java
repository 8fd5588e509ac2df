/*
 * Positive-button handler for the application-selection confirmation. It holds the value, callback
 * and property captured when the button was built, and on click hands them to
 * PmcaAppSelectDialog.invoke, which first saves the do-not-show-again choice and then applies the
 * value to the property.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraApplication;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppSelectDialog$2 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback callback;
    public final CameraApplication property;
    public final IPropertyKey key;
    public final IPropertyValue value;
    public final PmcaAppSelectDialog dialog;

    public PmcaAppSelectDialog$2(PmcaAppSelectDialog pmcaAppSelectDialog, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, AbstractProperty.IPropertyCallback iPropertyCallback, CameraApplication cameraApplication) {
        this.dialog = pmcaAppSelectDialog;
        this.key = iPropertyKey;
        this.value = iPropertyValue;
        this.callback = iPropertyCallback;
        this.property = cameraApplication;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StringsKt__AppendableKt.anonymousTrace$1("DialogInterface.OnClickListener");
        // The dialog interface and button index are ignored, so the same captured value is applied
        // no matter which button this listener is attached to.
        this.dialog.invoke(this.value, this.callback, this.property);
    }
}
