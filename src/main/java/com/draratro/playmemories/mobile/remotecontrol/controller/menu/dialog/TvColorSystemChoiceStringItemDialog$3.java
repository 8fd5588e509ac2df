/*
 * OK handler of the TV color system warning. It applies the chosen value to the TvColorSystem
 * property with the given callback, checks that the callback is a MenuListViewController, and then
 * dismisses the owning TvColorSystemChoiceStringItemDialog. That dismiss closes both the warning
 * and the base dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class TvColorSystemChoiceStringItemDialog$3 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback callback;
    public final TvColorSystemChoiceStringItemDialog dialog;
    public final TvColorSystem property;
    public final IPropertyValue value;

    public TvColorSystemChoiceStringItemDialog$3(TvColorSystemChoiceStringItemDialog tvColorSystemChoiceStringItemDialog, TvColorSystem tvColorSystem, IPropertyValue iPropertyValue, AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.dialog = tvColorSystemChoiceStringItemDialog;
        this.property = tvColorSystem;
        this.value = iPropertyValue;
        this.callback = iPropertyCallback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value is set first, so if the callback cast or null check throws, the value has been
        // requested but the dialogs stay open.
        this.property.setValue(this.value, this.callback);
        MenuListViewController controller = (MenuListViewController) this.callback;
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
        // Dismiss also clears mConfirmDialog, so a later differing choice builds a new warning.
        this.dialog.dismiss();
    }
}
