package com.draratro.playmemories.mobile.home.controller;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.common.dialog.TransferDialog;

/**
 * A dialog button listener picked by its first argument: 1 cancels the transfer of the given
 * TransferDialog (its Cancel button).
 */
public final class OneTimeConnectionController$$ExternalSyntheticLambda5 implements DialogInterface.OnClickListener {
    public final int f$0;
    public final Object f$1;

    public OneTimeConnectionController$$ExternalSyntheticLambda5(int id, Object target) {
        this.f$0 = id;
        this.f$1 = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.f$0 == 1) {
            ((TransferDialog) this.f$1).mCancel.cancel();
        }
    }
}
