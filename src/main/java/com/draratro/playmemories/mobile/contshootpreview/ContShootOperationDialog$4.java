package com.draratro.playmemories.mobile.contshootpreview;

import androidx.activity.OnBackPressedCallback;

/**
 * Back pressed while the copying dialog is up: the copy stops.
 */
public final class ContShootOperationDialog$4 extends OnBackPressedCallback {
    public final ContShootOperationDialog this$0;

    public ContShootOperationDialog$4(final ContShootOperationDialog dialog) {
        super(true);
        this.this$0 = dialog;
    }

    @Override
    public final void handleOnBackPressed() {
        this$0.cancelCopy();
    }
}
