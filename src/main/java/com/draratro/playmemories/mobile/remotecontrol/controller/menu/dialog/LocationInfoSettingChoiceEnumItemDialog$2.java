/*
 * Close-button handler for the location list. It keeps the callback and, on any click, casts it to
 * MenuListViewController and calls StringsKt__AppendableKt.trace().
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationInfoSettingChoiceEnumItemDialog$2 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$2(AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.val$callback = iPropertyCallback;
    }

    /**
     * No property value changes here. A callback of another type throws ClassCastException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((MenuListViewController) this.val$callback).getClass();
        StringsKt__AppendableKt.trace();
    }
}
