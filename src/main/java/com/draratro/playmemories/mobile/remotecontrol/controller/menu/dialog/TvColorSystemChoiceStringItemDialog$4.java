/*
 * Cancel handler of the TV color system warning. It only casts the callback to
 * MenuListViewController and requires it to be non-null. It leaves the property's value unchanged
 * and, unlike $3, does not call the owner's dismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class TvColorSystemChoiceStringItemDialog$4 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback callback;

    public TvColorSystemChoiceStringItemDialog$4(AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.callback = iPropertyCallback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuListViewController controller = (MenuListViewController) this.callback;
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
    }
}
