/*
 * Shows the transfer picture size chooser for an activity and saves the picked size.
 * launchPictureQualityDialog closes any copy still showing, builds a new dialog through
 * TransferPictureSizeSettingDialog.createDialog, and keeps it in alertDialog, which both listeners
 * dismiss. A selection writes the size, closes the dialog and then calls the caller's callback.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;

import kotlin.text.StringsKt__AppendableKt;

public final class PictureQualitySettingsDialog {
    public final CommonActivity mContext;
    /**
     * Null until the first launch; the listeners read this field rather than a local, so they
     * dismiss whatever dialog it holds at click time.
     */
    public AlertDialog alertDialog;

    public PictureQualitySettingsDialog(final CommonActivity context) {
        mContext = context;
    }

    public final void launchPictureQualityDialog(final PictureQualitySettingsDialog.IPictureQualitySettingsCallback callback) {

        final Activity context = mContext;
        // A finishing activity gets no dialog, and the callback never runs.
        if (context.isFinishing()) {
            return;
        }

        // Dismissing an earlier dialog that is still open keeps at most one on screen per
        // instance.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        alertDialog = TransferPictureSizeSettingDialog.createDialog(context,
                new TransferPictureSizeSettingDialog.OnItemSelectedListener() {

                    public final void onItemSelected(final EnumTransferImageSize enumImageSize) {

                        // Written before the dialog closes and the callback runs, so the stored
                        // size is already updated when onSetPictureQuality is called.
                        EnumTransferImageSize.writeImageSize(enumImageSize);
                        alertDialog.dismiss();

                        callback.onSetPictureQuality();
                        EnumTransferImageSize.getLocalizedString(enumImageSize);
                        StringsKt__AppendableKt.debug();

                    }
                },
                new DialogInterface.OnClickListener() {
                    public final void onClick(final DialogInterface arg0, final int arg1) {
                        alertDialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    public static interface IPictureQualitySettingsCallback {
        public abstract void onSetPictureQuality();
    }
}
