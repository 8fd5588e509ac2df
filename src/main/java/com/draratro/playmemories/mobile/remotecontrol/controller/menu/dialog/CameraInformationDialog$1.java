/*
 * Close-button listener that keeps the property callback it was built with in val$callback.
 * onClick records a trace and returns without calling that callback, so this button reports no
 * result through it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The camera information dialog's Close button. It only traces; the dialog closes by itself.
 */
public final class CameraInformationDialog$1 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public CameraInformationDialog$1(final AbstractProperty.IPropertyCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        StringsKt__AppendableKt.trace();
    }
}
