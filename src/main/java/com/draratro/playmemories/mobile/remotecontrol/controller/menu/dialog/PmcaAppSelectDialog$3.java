/*
 * Button handler that closes the application-selection confirmation through
 * PmcaAppSelectDialog.dismiss, without saving the checkbox state or applying any value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppSelectDialog$3 implements DialogInterface.OnClickListener {
    public final PmcaAppSelectDialog dialog;

    public PmcaAppSelectDialog$3(PmcaAppSelectDialog pmcaAppSelectDialog) {
        this.dialog = pmcaAppSelectDialog;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StringsKt__AppendableKt.anonymousTrace$1("DialogInterface.OnClickListener");
        this.dialog.dismiss();
    }
}
