/*
 * Treats cancelling the confirmation, for example with the back key, like a negative answer: it
 * closes the dialog through PmcaAppSelectDialog.dismiss and applies no value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppSelectDialog$4 implements DialogInterface.OnCancelListener {
    public final PmcaAppSelectDialog dialog;

    public PmcaAppSelectDialog$4(PmcaAppSelectDialog pmcaAppSelectDialog) {
        this.dialog = pmcaAppSelectDialog;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        StringsKt__AppendableKt.anonymousTrace("OnCancelListener");
        this.dialog.dismiss();
    }
}
