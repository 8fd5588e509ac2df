/*
 * Forwards a dialog's dismissal to the IconSelectionVerticalDialog's mCallback, and does nothing
 * when no callback is set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.content.DialogInterface;

public final class IconDismissListener implements DialogInterface.OnDismissListener {
    public final IconSelectionVerticalDialog dialog;

    public IconDismissListener(final IconSelectionVerticalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // mCallback is a public field that is not set in that dialog's constructor, so it can
        // still be null.
        if (this.dialog.mCallback == null) {
            return;
        }

        this.dialog.mCallback.onDismiss();
    }
}
