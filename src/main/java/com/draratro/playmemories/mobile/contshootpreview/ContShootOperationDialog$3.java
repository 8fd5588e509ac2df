package com.draratro.playmemories.mobile.contshootpreview;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key on the copying dialog stops the copy; other keys go on as usual.
 */
public final class ContShootOperationDialog$3 implements DialogInterface.OnKeyListener {
    public final ContShootOperationDialog this$0;

    public ContShootOperationDialog$3(final ContShootOperationDialog dialog) {
        this.this$0 = dialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            this$0.cancelCopy();
            return true;
        }
        return false;
    }
}
