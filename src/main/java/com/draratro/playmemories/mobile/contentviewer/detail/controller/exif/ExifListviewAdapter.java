/*
 * Shows a list of image information rows, one per entry in the shared EANManufacturerOrgSupport
 * list, and lets the user change one kind of row, the rating, through a dialog. The constructor
 * builds a single RatingDialog that lasts as long as the adapter and wires up its star rows and
 * buttons. getView gives each rating row a click handler that loads that row's RatingInformation
 * into the dialog and shows it. Confirming writes the chosen rating through the entry's
 * XmpToolkit, and a successful write calls notifyDataSetChanged on the UI thread, so getView
 * redraws the stars from the stored rating. Every other row is a disabled key/value view.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller.exif;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.FilePathInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.RatingInformation;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class ExifListviewAdapter extends BaseAdapter {
    public final CommonActivity mActivity;
    /**
     * Entries behind the list: getCount walks its ranges list while holding the object's lock, and
     * getItem and getView fetch entries by position through get.
     */
    public final EANManufacturerOrgSupport mExifInformations;
    /**
     * One dialog is shared by every rating row, so only one rating can be edited at a time;
     * ExifListviewController.onDestroy dismisses it.
     */
    public final RatingDialog mRatingDialog;

    public ExifListviewAdapter(CommonActivity activity, EANManufacturerOrgSupport exifInformations) {
        this.mActivity = activity;
        this.mExifInformations = exifInformations;
        RatingDialog ratingDialog = new RatingDialog();
        StringsKt__AppendableKt.trace();
        // This back-reference lets the confirm path reach notifyDataSetChanged through the dialog.
        ratingDialog.mAdapter = this;
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the root view
        // LinearLayout layout params without adding it to any parent.
        View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.rating_dialog, new LinearLayout(activity), false);
        // The dialog shows the view returned here, and the star rows below are looked up inside
        // it.
        final View makeScrollable = GUIUtil.makeScrollable(inflate, activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.STRID_FUNC_RATING);
        builder.setView(makeScrollable);
        final RatingDialog dialog = ratingDialog;
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                StringsKt__AppendableKt.anonymousTrace$1("OnClickListener");
                // Only write the rating back when the user changed it
                if (dialog.mInitialRating != dialog.mCurrentRating) {
                    // The initial rating was captured when the dialog opened: opening at 3 and
                    // tapping the fourth row gives 3 != 4, so 4 is written, while tapping the
                    // third row writes nothing.
                    final RatingInformation information = dialog.mRatingInformation;
                    int i = dialog.mCurrentRating;
                    // Without an XmpToolkit on the entry, nothing is written and the list is not
                    // refreshed.
                    if (AdbAssert.isNotNull(information.mXmpToolkit)) {
                        information.mXmpToolkit.setRating(i, new XmpToolkit.SetRatingCallback() {
                            @Override
                            public final void onFailure() {
                                StringsKt__AppendableKt.anonymousTrace("SetRatingCallback");
                            }

                            @Override
                            public final void onSuccess() {
                                StringsKt__AppendableKt.anonymousTrace("SetRatingCallback");
                                // The refresh is posted to the UI thread because adapter change
                                // notifications must reach the ListView there; getView then reads
                                // the new value through getRating.
                                ThreadUtil.runOnUiThread(new Runnable() {
                                    public final void run() {
                                        dialog.mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        // Cancel keeps no state: the next open resets both ratings from the entry, so an
        // unconfirmed pick is discarded.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
            }
        });
        ratingDialog.mDialog = builder.create();
        ratingDialog.mDialog.setOwnerActivity(activity);
        // The cancel row acts as a zero rating and does not close the dialog; all six rows use the
        // RatingDialog as their click listener, and its onClick maps each row to a value.
        ratingDialog.mCancel = (RelativeLayout) makeScrollable.findViewById(R.id.cancel_rating_layout);
        ratingDialog.mCancel.setOnClickListener(ratingDialog);
        ratingDialog.mRating1 = (RelativeLayout) makeScrollable.findViewById(R.id.rating1_layout);
        ratingDialog.mRating1.setOnClickListener(ratingDialog);
        ratingDialog.mRating2 = (RelativeLayout) makeScrollable.findViewById(R.id.rating2_layout);
        ratingDialog.mRating2.setOnClickListener(ratingDialog);
        ratingDialog.mRating3 = (RelativeLayout) makeScrollable.findViewById(R.id.rating3_layout);
        ratingDialog.mRating3.setOnClickListener(ratingDialog);
        ratingDialog.mRating4 = (RelativeLayout) makeScrollable.findViewById(R.id.rating4_layout);
        ratingDialog.mRating4.setOnClickListener(ratingDialog);
        ratingDialog.mRating5 = (RelativeLayout) makeScrollable.findViewById(R.id.rating5_layout);
        ratingDialog.mRating5.setOnClickListener(ratingDialog);
        this.mRatingDialog = ratingDialog;
    }

    /**
     * Counts only entries whose isAvailable returns true, iterating while holding the list
     * object's lock; an empty list gives 0.
     */
    public final int getCount() {
        int i;
        EANManufacturerOrgSupport eANManufacturerOrgSupport = this.mExifInformations;
        synchronized (eANManufacturerOrgSupport) {
            i = 0;
            Iterator it = ((ArrayList) eANManufacturerOrgSupport.ranges).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((AbstractExifInformation) it.next()).isAvailable()) {
                    i++;
                }
            }
        }
        return i;
    }

    public final Object getItem(int position) {
        return this.mExifInformations.get(position);
    }

    /**
     * Ids are positions, so an entry's id changes if entries before it move.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * A new row is inflated on every call and the recycled view is not reused, so each rating row
     * gets a fresh click handler bound to its own entry.
     */
    public final View getView(int position, View view, ViewGroup parent) {
        AbstractExifInformation abstractExifInformation = this.mExifInformations.get(position);
        if (abstractExifInformation instanceof RatingInformation) {
            final RatingInformation ratingInformation = (RatingInformation) abstractExifInformation;
            String title = ratingInformation.mKey;
            View inflate = LayoutInflater.from(this.mActivity).inflate(R.layout.exif_table_row_for_rating, parent, false);
            ratingInformation.getRating();
            StringsKt__AppendableKt.trace$1();
            ((TextView) inflate.findViewById(R.id.settings_menu_text)).setText(title);
            int rating = ratingInformation.getRating();
            StringsKt__AppendableKt.trace$1();
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.rating_bar);
            // Stars up to the rating are opaque and the rest are drawn at 0.4 alpha; for example,
            // rating 2 lights rating1 and rating2 and dims rating3 to rating5.
            if (rating == 0) {
                linearLayout.findViewById(R.id.rating5).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating4).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating3).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating2).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating1).setAlpha(0.4f);
            } else if (rating == 1) {
                linearLayout.findViewById(R.id.rating5).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating4).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating3).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating2).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating1).setAlpha(1.0f);
            } else if (rating == 2) {
                linearLayout.findViewById(R.id.rating5).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating4).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating3).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating2).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating1).setAlpha(1.0f);
            } else if (rating == 3) {
                linearLayout.findViewById(R.id.rating5).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating4).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating3).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating2).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating1).setAlpha(1.0f);
            } else if (rating == 4) {
                linearLayout.findViewById(R.id.rating5).setAlpha(0.4f);
                linearLayout.findViewById(R.id.rating4).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating3).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating2).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating1).setAlpha(1.0f);
            } else if (rating != 5) {
                // Any value outside 0 to 5 reaches the assert and leaves the star alphas as
                // inflated.
                AdbAssert.shouldNeverReachHere();
            } else {
                linearLayout.findViewById(R.id.rating5).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating4).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating3).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating2).setAlpha(1.0f);
                linearLayout.findViewById(R.id.rating1).setAlpha(1.0f);
            }
            // Rating rows are enabled so they take clicks, unlike the disabled plain rows below.
            inflate.setEnabled(true);
            inflate.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    RatingDialog ratingDialog = ExifListviewAdapter.this.mRatingDialog;
                    // Ignore clicks while the dialog is already showing
                    if (AdbAssert.isFalse(ratingDialog.mDialog.isShowing())) {
                        // Both ratings start from the stored value, so confirming without a tap
                        // writes nothing; update runs before show so the stars match when the
                        // dialog opens.
                        ratingDialog.mRatingInformation = ratingInformation;
                        ratingDialog.mInitialRating = ratingDialog.mRatingInformation.getRating();
                        ratingDialog.mCurrentRating = ratingDialog.mInitialRating;
                        ratingDialog.update();
                        ratingDialog.mDialog.show();
                    }
                }
            });
            return inflate;
        }
        View inflate2 = LayoutInflater.from(this.mActivity).inflate(R.layout.exif_table_row, parent, false);
        inflate2.setEnabled(false);
        TextView textView2 = (TextView) inflate2.findViewById(R.id.settings_menu_text);
        TextView textView3 = (TextView) inflate2.findViewById(R.id.settings_menu_current_value);
        // Path values get no line limit, so the whole path wraps instead of being held to the
        // layout's line count.
        if (abstractExifInformation instanceof FilePathInformation) {
            textView3.setMaxLines(Integer.MAX_VALUE);
        }
        StringsKt__AppendableKt.trace$1();
        textView2.setText(abstractExifInformation.mKey);
        textView3.setText(abstractExifInformation.mValue);
        return inflate2;
    }
}
