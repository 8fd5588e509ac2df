/*
 * Shows a dialog whose rating row holds five image buttons, with the one matching the stored
 * Rating preference drawn selected. The row is built from a global-layout listener because the
 * button spacing depends on the row's measured width. updateVisibility rebuilds the buttons
 * whenever that width changes and removes the listener once a pass sees the same width. A tap
 * stores the chosen rating, starts a NewsServer download in Rating mode and rebuilds the row.
 * Closing the dialog with OK or cancel tells a hosting SettingsActivity to refresh its list.
 */
package com.draratro.playmemories.mobile.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.server.NewsServer;

public class RatingDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;
    private RelativeLayout mRatingLavel;
    /**
     * Row width used for the last build. It is 0 until the first build and is reset to 0 to force
     * a rebuild.
     */
    private int mPreviousWidth;

    public RatingDialog(Activity activity) {
        super(activity);

        this.mActivity = activity;

        LayoutInflater inflater = (LayoutInflater) this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout parent = new LinearLayout(this.mActivity);
        // The temporary parent lets inflate build layout params for the root without attaching it,
        // since attachToRoot is false.
        View alertView = inflater.inflate(R.layout.appinfo, parent, false);

        // The view returned by makeScrollable is what the dialog shows, and the rating row is
        // looked up in it.
        alertView = GUIUtil.makeScrollable(alertView, this.mActivity);

        this.setView(alertView);
        this.setCancelable(true);
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                if (RatingDialog.this.mActivity instanceof SettingsActivity) {
                    ((SettingsActivity) RatingDialog.this.mActivity).notifyDataSetChanged();
                }
            }
        });
        this.setButton(DialogInterface.BUTTON_POSITIVE, this.getContext().getText(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (RatingDialog.this.mActivity instanceof SettingsActivity) {
                    ((SettingsActivity) RatingDialog.this.mActivity).notifyDataSetChanged();
                }
            }
        });
        // Touches outside do not close the dialog, but setCancelable(true) still allows cancelling
        // it, which runs the cancel listener above.
        this.setCanceledOnTouchOutside(false);

        this.mRatingLavel = (RelativeLayout) alertView.findViewById(R.id.imgbutton_rating_level);

        // The first layout pass gives the row its width and triggers the first build.
        this.mRatingLavel.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    /**
     * Re-adds the listener that was removed after the last stable pass, so the row is rebuilt for
     * a new width. If the width is unchanged, the next pass only removes the listener again.
     */
    public final void onConfigurationChanged() {
        this.mRatingLavel.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    public final void updateVisibility() {
        AdbLog.trace();

        int width = this.mRatingLavel.getRight() - this.mRatingLavel.getLeft();
        // Layout has settled once the width stops changing
        if (width == this.mPreviousWidth) {
            // Because mPreviousWidth starts at 0, a first pass that measures 0 also stops here
            // without adding buttons.
            this.mRatingLavel.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            return;
        }
        this.mPreviousWidth = width;

        int buttonWidth = GUIUtil.dpToPixel(32);
        // Spreads five buttons so the first starts at the left edge and the last ends near the
        // right edge. For example, with width 400 and a button width of 64, the margin is (400 -
        // 320) / 4 = 20. Integer division can leave up to 3 pixels unused, and a row narrower than
        // five buttons gives a negative margin, so the buttons overlap.
        int margin = (width - (buttonWidth * 5)) / 4;

        // The value is 0 when no rating is stored, which matches none of the ids 1 to 5, so every
        // button shows its normal image.
        int rating = SharedPreferenceReaderWriter.Holder.sInstance.getInt(EnumSharedPreference.Rating, 0);
        Object[] traceArgs = new Object[4];
        traceArgs[0] = Integer.valueOf(buttonWidth);
        traceArgs[1] = Integer.valueOf(width);
        traceArgs[2] = Integer.valueOf(margin);
        traceArgs[3] = Integer.valueOf(rating);
        AdbLog.trace$1b4f7664();

        // Old buttons are removed first so repeated builds do not stack duplicates.
        this.mRatingLavel.removeAllViews();
        this.addImageButton(R.drawable.ic_rate_1_normal_dark, R.drawable.ic_rate_1_selected_dark, 1, buttonWidth, margin, rating);
        this.addImageButton(R.drawable.ic_rate_2_normal_dark, R.drawable.ic_rate_2_selected_dark, 2, buttonWidth, margin, rating);
        this.addImageButton(R.drawable.ic_rate_3_normal_dark, R.drawable.ic_rate_3_selected_dark, 3, buttonWidth, margin, rating);
        this.addImageButton(R.drawable.ic_rate_4_normal_dark, R.drawable.ic_rate_4_selected_dark, 4, buttonWidth, margin, rating);
        this.addImageButton(R.drawable.ic_rate_5_normal_dark, R.drawable.ic_rate_5_selected_dark, 5, buttonWidth, margin, rating);
    }

    /**
     * Here width is the button size, not the row width. id runs from 1 to 5 and is also stored as
     * the tag that onClick reads.
     */
    private void addImageButton(int normalId, int selectedId, int id, int width, int margin, int rating) {
        ImageView imageButton = new ImageView(this.mActivity);

        if (id == rating) {
            imageButton.setImageResource(selectedId);
        } else {
            imageButton.setImageResource(normalId);
        }

        imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageButton.setBackgroundColor(0x00000000);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each step shifts the button by one button width plus one margin. With 64 and 20, ids 1
        // to 5 start at 0, 84, 168, 252 and 336.
        params.leftMargin = (width + margin) * (id - 1);
        params.height = width;
        params.width = width;

        imageButton.setOnClickListener(this);

        imageButton.setTag(Integer.valueOf(id));

        this.mRatingLavel.addView(imageButton, params);
    }

    @Override
    public void onClick(View v) {
        // The tag set in addImageButton gives the chosen rating, 1 to 5.
        int id = (Integer) v.getTag();
        Object[] traceArgs = new Object[1];
        traceArgs[0] = Integer.valueOf(id);
        AdbLog.trace$1b4f7664();

        SharedPreferenceReaderWriter.Holder.sInstance.putInt(EnumSharedPreference.Rating, id);

        // Starts a NewsServer download in Rating fetch mode, with null as the first argument.
        NewsServer.Holder.sInstance.download(null, EnumInfoFetchMode.Rating);

        // Resetting the width defeats the unchanged-width early return, so the row is rebuilt at
        // once with the new selection even though the width is the same.
        this.mPreviousWidth = 0;
        this.updateVisibility();
    }

    /**
     * Rebuilds on each layout pass until updateVisibility removes the listener. Adding views
     * requests another layout pass, so the loop ends when a pass sees an unchanged width.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @TargetApi(16)
        @Override
        public final void onGlobalLayout() {
            Object[] traceArgs = new Object[1];
            traceArgs[0] = "onGlobalLayout";
            AdbLog.anonymousTrace$70a742d2("OnGlobalLayoutListener");
            RatingDialog.this.updateVisibility();
        }
    };
}
