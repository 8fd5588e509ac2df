/*
 * Passes a cancel of the dialog to the ContShootOperationDialog it was built with. cancelCopy
 * cancels the downloader only while mShowing is set, then dismisses the dialog.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.DialogInterface;

/**
 * The copying dialog was cancelled: the copy stops.
 */
public final class ContShootOperationDialog$1 implements DialogInterface.OnCancelListener {
    public final ContShootOperationDialog this$0;

    public ContShootOperationDialog$1(final ContShootOperationDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this$0.cancelCopy();
    }
}
