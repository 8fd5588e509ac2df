/*
 * Holds the property callback given at construction and offers two button handlers, positive and
 * negative. Each one casts that callback to MenuListViewController and then calls
 * StringsKt__AppendableKt.trace().
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class ApInfoDetailDialog$1 {
    public final AbstractProperty.IPropertyCallback val$callback;

    public ApInfoDetailDialog$1(AbstractProperty.IPropertyCallback iPropertyCallback) {
        this.val$callback = iPropertyCallback;
    }

    /**
     * A callback that is not a MenuListViewController throws ClassCastException, and a null
     * callback throws NullPointerException, before trace runs.
     */
    public final void positive() {
        ((MenuListViewController) this.val$callback).getClass();
        StringsKt__AppendableKt.trace();
    }

    public final void negative() {
        ((MenuListViewController) this.val$callback).getClass();
        StringsKt__AppendableKt.trace();
    }
}
