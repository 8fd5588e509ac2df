/*
 * Button listener whose click only dismisses the dialog it was attached to.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;

public final class SingleGuideDialog$1 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
