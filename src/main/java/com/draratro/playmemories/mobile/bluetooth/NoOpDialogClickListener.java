/*
 * Dialog click handler whose onClick returns at once, ignoring both arguments.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
