/*
 * A button listener for the picture quality dialog that only dismisses its alertDialog. The chosen
 * size is stored by the size select listener.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.DialogInterface;

/**
 * Closes the picture quality dialog when its button is pressed.
 */
public final class PictureQualitySettingsDialogOkListener implements DialogInterface.OnClickListener {
    public final PictureQualitySettingsDialog pictureQualityDialog;

    public PictureQualitySettingsDialogOkListener(final PictureQualitySettingsDialog pictureQualityDialog) {
        this.pictureQualityDialog = pictureQualityDialog;
    }

    /**
     * which is ignored, so any button wired to this listener just closes the dialog.
     */
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        pictureQualityDialog.alertDialog.dismiss();
    }
}
