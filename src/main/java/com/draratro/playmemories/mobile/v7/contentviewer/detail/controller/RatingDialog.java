/*
 * Tracks the star choice in the rating dialog: each row click maps to a rating from 0 (cancel row)
 * to 5 and repaints the row alphas. OpenRatingDialogListener seeds mInitialRating and
 * mCurrentRating from the file; the OK handler in LocalContentViewerDetailController writes
 * mCurrentRating through mXmpToolkit only if the two differ.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

// Rating
public class RatingDialog implements View.OnClickListener
{
    public RelativeLayout mRating2;

    public RelativeLayout mRating3;

    public RelativeLayout mRating4;

    public RelativeLayout mCancel;

    public RelativeLayout mRating5;

    public RelativeLayout mRating1;

    public AlertDialog mDialog;

    /**
     * The choice shown in the dialog; rows set it from 0 to 5.
     */
    public int mCurrentRating;

    /**
     * Rating read from the file when the dialog opened, used to skip writes when nothing changed.
     */
    public int mInitialRating;

    public XmpToolkit mXmpToolkit;

    public LocalContentViewerDetailController mLocalContentViewerDetailController;

    @Override
    public final void onClick(final View pView) {
        // The cancel row picks 0, which dims every star.
        if (pView.equals(this.mCancel)) {
            this.mCurrentRating = 0;
        } else if (pView.equals(this.mRating1)) {
            this.mCurrentRating = 1;
        } else if (pView.equals(this.mRating2)) {
            this.mCurrentRating = 2;
        } else if (pView.equals(this.mRating3)) {
            this.mCurrentRating = 3;
        } else if (pView.equals(this.mRating4)) {
            this.mCurrentRating = 4;
        } else if (pView.equals(this.mRating5)) {
            this.mCurrentRating = 5;
        } else {
            // An unknown view asserts, leaves the rating unchanged and still repaints.
            pView.toString();
            AdbAssert.shouldNeverReachHere();
        }

        this.update();
    }

    public final void update() {
        // Same alpha scheme as setRatingBar: a choice of 2 lights rows 1 and 2 and dims rows 3 to
        // 5 at 0.4.
        if (this.mCurrentRating <= 5 && this.mCurrentRating >= 0) {
            if (this.mCurrentRating == 5) {
                this.mRating5.setAlpha(1.0F);
            } else {
                this.mRating5.setAlpha(0.4F);
            }
            if (this.mCurrentRating >= 4) {
                this.mRating4.setAlpha(1.0F);
            } else {
                this.mRating4.setAlpha(0.4F);
            }
            if (this.mCurrentRating >= 3) {
                this.mRating3.setAlpha(1.0F);
            } else {
                this.mRating3.setAlpha(0.4F);
            }
            if (this.mCurrentRating >= 2) {
                this.mRating2.setAlpha(1.0F);
            } else {
                this.mRating2.setAlpha(0.4F);
            }
            if (this.mCurrentRating >= 1) {
                this.mRating1.setAlpha(1.0F);
            } else {
                this.mRating1.setAlpha(0.4F);
            }
        } else {
            this.mRating5.setAlpha(0.4F);
            this.mRating4.setAlpha(0.4F);
            this.mRating3.setAlpha(0.4F);
            this.mRating2.setAlpha(0.4F);
            this.mRating1.setAlpha(0.4F);
        }
    }
}
