/*
 * Holds the state of the rating dialog that ExifListviewAdapter builds and wires. Each star row
 * and the cancel row send their clicks here; onClick turns the clicked row into a rating from 0 to
 * 5 in mCurrentRating, and update redraws the stars. The adapter's confirm button compares
 * mCurrentRating with mInitialRating, both set when a rating row opens the dialog, and writes to
 * mRatingInformation only when they differ.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.RatingInformation;

public class RatingDialog implements View.OnClickListener {
    public ExifListviewAdapter mAdapter;
    public RelativeLayout mCancel;
    /**
     * Pending choice from 0 to 5; it takes effect only when the adapter's OK button is pressed.
     */
    public int mCurrentRating;
    public AlertDialog mDialog;
    /**
     * Value the entry had when the dialog opened, compared with mCurrentRating to decide whether
     * to write.
     */
    public int mInitialRating;
    public RelativeLayout mRating1;
    public RelativeLayout mRating2;
    public RelativeLayout mRating3;
    public RelativeLayout mRating4;
    public RelativeLayout mRating5;
    public RatingInformation mRatingInformation;

    /**
     * Matches the clicked view against the six rows using equals: a tap on mRating4 sets 4, and
     * the cancel row sets 0, which dims every star.
     */
    public final void onClick(View view) {
        if (view.equals(this.mCancel)) {
            this.mCurrentRating = 0;
        } else if (view.equals(this.mRating1)) {
            this.mCurrentRating = 1;
        } else if (view.equals(this.mRating2)) {
            this.mCurrentRating = 2;
        } else if (view.equals(this.mRating3)) {
            this.mCurrentRating = 3;
        } else if (view.equals(this.mRating4)) {
            this.mCurrentRating = 4;
        } else if (view.equals(this.mRating5)) {
            this.mCurrentRating = 5;
        } else {
            // A view that is not wired here only asserts and keeps the current rating, but update
            // still runs.
            view.toString();
            AdbAssert.shouldNeverReachHere();
        }
        update();
    }

    /**
     * Uses the same rule as the list row: rows from 1 up to the rating are opaque and the rest are
     * at 0.4, so 3 lights mRating1 to mRating3; a value outside 0 to 5 only asserts and changes
     * nothing.
     */
    public final void update() {
        int i = this.mCurrentRating;
        if (i == 0) {
            this.mRating1.setAlpha(0.4f);
            this.mRating2.setAlpha(0.4f);
            this.mRating3.setAlpha(0.4f);
            this.mRating4.setAlpha(0.4f);
            this.mRating5.setAlpha(0.4f);
        } else if (i == 1) {
            this.mRating1.setAlpha(1.0f);
            this.mRating2.setAlpha(0.4f);
            this.mRating3.setAlpha(0.4f);
            this.mRating4.setAlpha(0.4f);
            this.mRating5.setAlpha(0.4f);
        } else if (i == 2) {
            this.mRating1.setAlpha(1.0f);
            this.mRating2.setAlpha(1.0f);
            this.mRating3.setAlpha(0.4f);
            this.mRating4.setAlpha(0.4f);
            this.mRating5.setAlpha(0.4f);
        } else if (i == 3) {
            this.mRating1.setAlpha(1.0f);
            this.mRating2.setAlpha(1.0f);
            this.mRating3.setAlpha(1.0f);
            this.mRating4.setAlpha(0.4f);
            this.mRating5.setAlpha(0.4f);
        } else if (i == 4) {
            this.mRating1.setAlpha(1.0f);
            this.mRating2.setAlpha(1.0f);
            this.mRating3.setAlpha(1.0f);
            this.mRating4.setAlpha(1.0f);
            this.mRating5.setAlpha(0.4f);
        } else if (i != 5) {
            AdbAssert.shouldNeverReachHere();
        } else {
            this.mRating1.setAlpha(1.0f);
            this.mRating2.setAlpha(1.0f);
            this.mRating3.setAlpha(1.0f);
            this.mRating4.setAlpha(1.0f);
            this.mRating5.setAlpha(1.0f);
        }
    }
}
