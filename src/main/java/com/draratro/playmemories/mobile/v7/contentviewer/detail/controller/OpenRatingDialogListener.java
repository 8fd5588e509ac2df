/*
 * Opens the shared rating dialog for the item at the detail controller's current page. It builds
 * an XmpToolkit for the item's original file, seeds both the initial and current rating from it,
 * repaints the dialog's stars and shows it; the OK handler later compares the two to decide
 * whether to write.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.view.View;

import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;

import kotlin.text.StringsKt__AppendableKt;

// 星ボタン押下
public final class OpenRatingDialogListener implements View.OnClickListener {
    public final LocalContentViewerDetailController detailController;

    public OpenRatingDialogListener(final LocalContentViewerDetailController pLocalContentViewerDetailController) {
        this.detailController = pLocalContentViewerDetailController;
    }

    @Override
    public final void onClick(final View pView) {

        final int i = this.detailController.mCurrentPage;
        final ClientDbObject clientDbObject = this.detailController.mAdapter.getItem(i);

        if (AdbAssert.isNotNull(clientDbObject)) {
            final RatingDialog ratingDialog = this.detailController.mRatingDialog;
            final XmpToolkit xmpToolkit = new XmpToolkit(this.detailController.mActivity, clientDbObject.realmGet$filePathOriginal());
            // Acts only when the dialog is closed, so a second tap cannot swap the toolkit of an
            // open dialog.
            if (AdbAssert.isFalse(ratingDialog.mDialog.isShowing())) {
                ratingDialog.mXmpToolkit = xmpToolkit;
                StringsKt__AppendableKt.trace$1();
                // Setting both to the file's rating means OK without a change writes nothing.
                ratingDialog.mInitialRating = ratingDialog.mCurrentRating = xmpToolkit.mRating;
                ratingDialog.update();
                ratingDialog.mDialog.show();
            }
        }
    }
}
