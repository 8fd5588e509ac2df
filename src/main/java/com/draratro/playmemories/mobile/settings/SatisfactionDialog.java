/*
 * Shows a cancelable dialog with a row of five image buttons for picking a satisfaction rating
 * from 1 to 5, spread across the width of the rating container. A global layout listener on that
 * container calls updateVisibility. It rebuilds the buttons whenever the measured width changes
 * and removes itself once a layout pass shows the same width as the last build. Tapping a button
 * saves its index as the stored rating, starts a rating download through NewsServer and forces a
 * rebuild, so the tapped button shows its selected image. Closing the dialog by OK or cancel asks
 * a hosting SettingsActivity to refresh its list.
 */
package com.draratro.playmemories.mobile.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public class SatisfactionDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Host activity, used as the context for the button views and the shared preferences, and
     * checked on close for being a SettingsActivity.
     */
    public Activity mActivity;
    public RelativeLayout mRatingLavel;
    /**
     * Width in pixels used for the last button build; updateVisibility rebuilds only when the
     * current width differs, and onClick resets it to 0 to force a rebuild.
     */
    public int mPreviousWidth;
    /**
     * Stays registered across layout passes until updateVisibility sees a stable width, so the
     * buttons are rebuilt as the dialog settles to its final size.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            DeviceUtil.anonymousTrace("OnGlobalLayoutListener", "onGlobalLayout");
            SatisfactionDialog.this.updateVisibility();
        }
    };

    public SatisfactionDialog(final Activity activity) {
        super(activity);
        mActivity = activity;
        final LinearLayout layout = new LinearLayout(activity);
        final LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        // Inflating against a throwaway LinearLayout parent without attaching turns the root's
        // layout attributes into LayoutParams, while the view itself stays unattached for setView.
        final View inflated = layoutInflater.inflate(R.layout.satisfaction_dialog, layout, false);
        final View view = GUIUtil.makeScrollable(inflated, activity);
        this.setTitle(R.string.STRID_guide_satisfaction_level);
        this.setView(view);
        this.setCancelable(true);
        // Cancel and OK run the same step: when the host is a SettingsActivity its list is
        // refreshed, since a rating may have been saved while the dialog was open.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                final Activity mActivity = SatisfactionDialog.this.mActivity;
                if (mActivity instanceof SettingsActivity) {
                    ((SettingsActivity)mActivity).notifyDataSetChanged();
                }
            }
        });
        this.setButton(AlertDialog.BUTTON_POSITIVE, this.getContext().getText(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final Activity mActivity = SatisfactionDialog.this.mActivity;
                if (mActivity instanceof SettingsActivity) {
                    ((SettingsActivity)mActivity).notifyDataSetChanged();
                }
            }
        });
        // Together with setCancelable(true), the back key still cancels the dialog but a touch
        // outside it does not.
        this.setCanceledOnTouchOutside(false);
        this.mRatingLavel = (RelativeLayout) view.findViewById(R.id.rating_level);
        // Registered here so the first layout pass builds the buttons; the container stays empty
        // until then.
        this.mRatingLavel.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    /**
     * Adds one square button of size pixels at index 1 to 5 with a left margin of (index - 1) *
     * (size + gap), so with size 64 and gap 20 button 3 starts at 168. The button shows
     * selectedRes only when index equals the stored rating, so the default rating 0 leaves all
     * five buttons in their normal image.
     */
    public final void addImageButton(final int normalRes, final int selectedRes, final int index, final int size, final int gap, final int rating) {
        final ImageView imageView = new ImageView(mActivity);
        if (index == rating) {
            imageView.setImageResource(selectedRes);
        }
        else {
            imageView.setImageResource(normalRes);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        final int leftMargin = (index - 1) * (size + gap);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;
        layoutParams.height = size;
        layoutParams.width = size;
        imageView.setOnClickListener((View.OnClickListener)this);
        // The index is kept as the tag so onClick can read which rating was tapped.
        imageView.setTag((Object)index);
        this.mRatingLavel.addView((View)imageView, (ViewGroup.LayoutParams)layoutParams);
    }

    @Override
    public void onClick(final View view) {
        // The tag is the boxed index set in addImageButton, from 1 to 5.
        final int intValue = (Integer)view.getTag();
        DeviceUtil.trace(intValue);
        SharedPreferenceReaderWriter.getInstance(mActivity).putInt(EnumSharedPreference.Rating, intValue);
        NewsServer.Holder.sInstance.download(null, EnumInfoFetchMode.Rating, EnumInfoFetchScreen.RatingDialog);
        // Zeroing the width forces updateVisibility to rebuild at once for any non-zero width, so
        // the new selection is drawn even after the listener has been removed.
        this.mPreviousWidth = 0;
        this.updateVisibility();
    }

    /**
     * Re-registers the layout listener so a size change after a configuration change rebuilds the
     * buttons; the listener removes itself again once the width settles.
     */
    public void onConfigurationChanged() {
        this.mRatingLavel.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    public void updateVisibility() {
        DeviceUtil.trace();
        // Container width in pixels from its last layout.
        final int width = this.mRatingLavel.getRight() - this.mRatingLavel.getLeft();
        if (width == this.mPreviousWidth) {
            this.mRatingLavel.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
        }
        else {
            this.mPreviousWidth = width;
            // Five buttons of size pixels leave width - 5 * size to split into four gaps; with
            // width 400 and size 64 the gap is (400 - 320) / 4 = 20, and integer division drops
            // any remainder at the right edge.
            final int size = CameraManagerUtil.dpToPixel(32);
            // Spacing between the five rating buttons
            final int gap = (width - size * 5) / 4;
            // 0 when no rating has been saved yet, which selects no button.
            final int rating = SharedPreferenceReaderWriter.getInstance(mActivity).getInt(EnumSharedPreference.Rating, 0);
            DeviceUtil.trace(size, width, gap, rating);
            // Old buttons are cleared first, so each rebuild leaves exactly five children.
            this.mRatingLavel.removeAllViews();
            this.addImageButton(R.drawable.btn_rating_1_normal, R.drawable.btn_rating_1_select, 1, size, gap, rating);
            this.addImageButton(R.drawable.btn_rating_2_normal, R.drawable.btn_rating_2_select, 2, size, gap, rating);
            this.addImageButton(R.drawable.btn_rating_3_normal, R.drawable.btn_rating_3_select, 3, size, gap, rating);
            this.addImageButton(R.drawable.btn_rating_4_normal, R.drawable.btn_rating_4_select, 4, size, gap, rating);
            this.addImageButton(R.drawable.btn_rating_5_normal, R.drawable.btn_rating_5_select, 5, size, gap, rating);
        }
    }
}
