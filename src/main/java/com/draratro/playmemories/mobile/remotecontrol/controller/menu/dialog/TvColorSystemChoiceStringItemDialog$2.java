/*
 * Negative-button handler that only casts the callback to MenuListViewController and requires it
 * to be non-null. It applies no value and does not call the owner's dismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class TvColorSystemChoiceStringItemDialog$2 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback callback;

    public TvColorSystemChoiceStringItemDialog$2(AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.callback = iPropertyCallback;
    }

    /**
     * The dialog and button index are ignored. A callback of another type throws
     * ClassCastException, and a null callback throws NullPointerException.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuListViewController controller = (MenuListViewController) this.callback;
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
    }
}
