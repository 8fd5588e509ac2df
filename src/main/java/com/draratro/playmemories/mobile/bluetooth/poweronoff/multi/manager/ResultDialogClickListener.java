/*
 * Dialog click handler that closes the manager's result dialog, if one is open, and clears its
 * cancel flag.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.manager;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.draratro.playmemories.mobile.btconnection.AbstractMultiBleCommandManager;
import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;

public final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    private final MultiBlePowerCommandManager mManager;

    public ResultDialogClickListener(MultiBlePowerCommandManager multiBlePowerCommandManager) {
        this.mManager = multiBlePowerCommandManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdbLog.trace();
        AbstractMultiBleCommandManager abstractMultiBleCommandManager = this.mManager;
        // The dialog is read from the manager's field, so it works whichever dialog instance is
        // currently stored there.
        AppCompatDialog appCompatDialog = abstractMultiBleCommandManager.mResultDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
            abstractMultiBleCommandManager.mResultDialog = null;
        }
        // The flag is reset whether or not a dialog was open, and whichever button index i was
        // clicked.
        abstractMultiBleCommandManager.mIsCanceled = false;
    }
}
