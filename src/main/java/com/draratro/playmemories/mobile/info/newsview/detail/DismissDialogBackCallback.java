/*
 * Back-press callback, enabled from the moment it is built, that dismisses the controller's
 * delete-confirmation dialog.
 */
package com.draratro.playmemories.mobile.info.newsview.detail;

import androidx.activity.OnBackPressedCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class DismissDialogBackCallback extends OnBackPressedCallback {
    public final NewsDetailController mController;

    public DismissDialogBackCallback(NewsDetailController controller) {
        super(true);
        mController = controller;
    }

    @Override
    public final void handleOnBackPressed() {
        StringsKt__AppendableKt.verbose();
        // The controller's dialog must be assigned before a back press reaches this callback.
        mController.mDeleteConfirmationDlg.dismiss();
    }
}
