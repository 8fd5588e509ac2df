/*
 * OK-button handler that applies a stored value to a Format property. It captures the property,
 * the value and the callback when created. On click it calls setValue with that value and
 * callback, then casts the callback to MenuListViewController and calls trace.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.Format;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class OkCancelDialog$1 implements DialogInterface.OnClickListener {
    public final IPropertyValue val$currentValue;
    public final AbstractProperty.IPropertyCallback val$callback;
    public final Format val$property;

    public OkCancelDialog$1(Format property, IPropertyValue iPropertyValue, AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.val$property = property;
        this.val$currentValue = iPropertyValue;
        this.val$callback = iPropertyCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // setValue receives the value captured at construction. The click index plays no part.
        AbstractProperty format = val$property;
        format.setValue(val$currentValue, val$callback);
        ((MenuListViewController) val$callback).getClass();
        // Runs after setValue, so a callback of another type throws ClassCastException only once
        // the value has been applied.
        StringsKt__AppendableKt.trace();
    }
}
