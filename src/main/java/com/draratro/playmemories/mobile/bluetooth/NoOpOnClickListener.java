/*
 * Another dialog click handler that returns at once and ignores its arguments.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.content.DialogInterface;

public final class NoOpOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        return;
    }
}
