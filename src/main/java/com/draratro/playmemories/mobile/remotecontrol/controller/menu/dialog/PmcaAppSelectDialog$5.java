/*
 * Back-press callback that is enabled from construction, because true is passed to the superclass.
 * While it is registered it takes the back press and closes the application-selection confirmation
 * through PmcaAppSelectDialog.dismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import androidx.activity.OnBackPressedCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppSelectDialog$5 extends OnBackPressedCallback {
    public final PmcaAppSelectDialog dialog;

    public PmcaAppSelectDialog$5(PmcaAppSelectDialog pmcaAppSelectDialog) {
        super(true);
        this.dialog = pmcaAppSelectDialog;
    }

    public final void handleOnBackPressed() {
        StringsKt__AppendableKt.verbose();
        this.dialog.dismiss();
    }
}
