/*
 * Keeps the owning PmcaAppSelectDialog's mNotShowAgainConfirmDialog flag in step with a checkbox,
 * so the value that invoke later saves matches the box's last checked state.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.widget.CompoundButton;

public final class PmcaAppSelectDialog$1 implements CompoundButton.OnCheckedChangeListener {
    public final PmcaAppSelectDialog dialog;

    public PmcaAppSelectDialog$1(PmcaAppSelectDialog pmcaAppSelectDialog) {
        this.dialog = pmcaAppSelectDialog;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.dialog.mNotShowAgainConfirmDialog = checked;
    }
}
