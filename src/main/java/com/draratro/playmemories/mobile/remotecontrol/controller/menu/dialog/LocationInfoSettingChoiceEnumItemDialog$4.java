/*
 * Cancel-button handler of the GPS prompt. It only casts the callback to MenuListViewController
 * and calls StringsKt__AppendableKt.trace(), so the location value stays unchanged.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationInfoSettingChoiceEnumItemDialog$4 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$4(AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.val$callback = iPropertyCallback;
    }

    /**
     * A callback that is not a MenuListViewController throws ClassCastException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ((MenuListViewController) this.val$callback).getClass();
        StringsKt__AppendableKt.trace();
    }
}
