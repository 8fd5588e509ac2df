/*
 * Dialog button handler that closes whichever dialog delivered the click, no matter which button
 * was pressed.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
