/*
 * Shows a progress dialog for a copy or delete transfer, with a main progress bar and an optional
 * split progress bar, each paired with a current/total counter. In copy mode it can also show a
 * preview image with small type icons, or a single large icon. The outer TransferDialog holds at
 * most one CustomAlertDialog in mDialog: showDialog builds it, and the synchronized setters push
 * values into its views and also remember them in the outer fields. onConfigurationChanged uses
 * those remembered values to rebuild the dialog and restore its state. dismissDialog and destroy
 * release the dialog, after which the setters do nothing, and cancelling the dialog calls the
 * supplied ICancellable.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.clearcut.zzcs;
import com.google.android.gms.internal.vision.zzjx;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.home.controller.OneTimeConnectionController$$ExternalSyntheticLambda5;

import java.util.Locale;

public final class TransferDialog {
    /**
     * Callback, title and copy flag from the last showDialog call, kept so onConfigurationChanged
     * can rebuild an identical dialog.
     */
    public ICancellable mCancel;
    public boolean mCopy;
    public final Context mContext;
    public boolean mDestroyed;
    /**
     * The dialog currently shown, or null before showDialog and after dismissDialog; every setter
     * checks it first, so calls made while it is null change neither the views nor the remembered
     * values below.
     */
    public CustomAlertDialog mDialog;
    /**
     * Last values passed to each setter, replayed by onConfigurationChanged; progress-bar values
     * are kept unscaled as longs and counter values as ints.
     */
    public long mMaxOfProgress;
    public int mMaxOfText;
    public long mProgressOfProgress;
    public int mProgressOfText;
    public long mSplitMaxOfProgress;
    public int mSplitMaxOfText;
    public long mSplitProgressOfProgress;
    public int mSplitProgressOfText;
    public int mSplitVisibility;
    public String mTitle;

    /**
     * Called from the dialog's cancel listener when the user cancels it, for example with the back
     * key, since touching outside is disabled.
     */
    public interface ICancellable {
        void cancel();
    }

    /**
     * AlertDialog holding the inflated transfer layout; its view fields stay null when it was
     * built with a null or finishing Activity, and the copy-only preview and icon fields also stay
     * null in delete mode, which is why each method checks them before use.
     */
    public static class CustomAlertDialog extends AlertDialog {
        public final ICancellable mCancel;
        public ImageView mLargeIcon;
        public long mMaxOfTextView;
        public int mProgressOfTextView;
        public ProgressBar mProgressBar;
        public RecyclingImageView mImage;
        /**
         * Divisor applied to the main bar's max and progress; starts at 1, becomes 1000 once a max
         * above the int range is set, and is never set back on the same dialog.
         */
        public int mScale;
        public long mSplitMaxOfTextView;
        public int mSplitProgressOfTextView;
        public int mSplitScale;
        public View mSplitProgressInformation;
        public ProgressBar mSplitProgressBar;
        public TextView mSplitText;
        public TextView mText;
        public LinearLayout mViewToDisplaySmallIcon;
        public ImageView mSmallIcon1;
        public ImageView mSmallIcon2;

        public CustomAlertDialog(Context context, String title, ICancellable cancel, boolean isCopy) {
            super(context);
            mScale = 1;
            mSplitScale = 1;
            mCancel = cancel;
            // The context is cast to Activity, so it must be one; with a finishing Activity
            // nothing is inflated or shown and every view field stays null.
            if ((context == null) || ((Activity) context).isFinishing()) {
                return;
            }
            setTitle(title);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            ViewGroup root = new LinearLayout(context);
            // Inflated against a throwaway LinearLayout so its layout parameters resolve, with
            // attachToRoot false, then wrapped by GUIUtil.makeScrollable before becoming the
            // dialog content.
            View progressView = inflater.inflate(R.layout.transfer_dialog, root, false);
            View scrollView = GUIUtil.makeScrollable(progressView, context);
            setView(scrollView);
            setCancelable(true);
            // Button -1 is the positive button, labelled with the cancel text.
            setButton(-1, getContext().getText(R.string.btn_cancel), new OneTimeConnectionController$$ExternalSyntheticLambda5(1, this));
            // Cancelling the dialog, by the back key or cancel(), reaches the caller's
            // ICancellable.
            setOnCancelListener(new OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    mCancel.cancel();
                }
            });
            setCanceledOnTouchOutside(false);
            // show() comes before the findViewById calls because the dialog's content views are
            // installed when it is first shown; looking them up earlier would find nothing.
            show();
            View hiddenLayout;
            // Copy mode hides the delete section and binds the preview and icon views; delete mode
            // hides the copy section and leaves those fields null, so setImage and setLargeIcon do
            // nothing there.
            if (isCopy) {
                hiddenLayout = findViewById(R.id.delete_layout);
                hiddenLayout.setVisibility(View.GONE);
                mImage = (RecyclingImageView) findViewById(R.id.preview);
                mLargeIcon = (ImageView) findViewById(R.id.large_icon);
                mViewToDisplaySmallIcon = (LinearLayout) findViewById(R.id.view_to_display_small_icon);
                mSmallIcon1 = (ImageView) findViewById(R.id.small_icon1);
                mSmallIcon2 = (ImageView) findViewById(R.id.small_icon2);
            } else {
                hiddenLayout = findViewById(R.id.copy_layout);
                hiddenLayout.setVisibility(View.GONE);
            }
            mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
            mText = (TextView) findViewById(R.id.count);
            mSplitProgressBar = (ProgressBar) findViewById(R.id.split_progressbar);
            mSplitText = (TextView) findViewById(R.id.split_count);
            mSplitProgressInformation = findViewById(R.id.split_progress_information);
        }

        /**
         * Maps an icon type to a drawable resource id; Na and the default branch return 0, which
         * callers treat as clearing the icon instead of calling setImageResource.
         */
        public static int getIconResourceId(EnumIconType iconType) {
            AdbLog.trace$1();
            switch (iconType) {
                case Unknown:
                    return 2131166129;
                case Na:
                    return 0;
                case Still:
                    return 2131166127;
                case Movie:
                    return 2131166128;
                case SoundPhoto:
                    return 2131165922;
                case Proxy:
                    return 2131165984;
                case ShotMark:
                    return 2131166033;
                default:
                    iconType.toString();
                    zzcs.shouldNeverReachHere();
                    return 0;
            }
        }

        public final void setTextView() {
            if (zzcs.isNotNull(mText)) {
                // Renders the counter as current/max with US digits, e.g. progress 3 and max 10
                // give "3/10"; it runs after either value changes, so one update may pair a new
                // value with the other's old one.
                mText.setText(String.format(Locale.US, "%d/%d", new Object[]{Integer.valueOf(mProgressOfTextView), Long.valueOf(mMaxOfTextView)}));
            }
        }

        /**
         * Same current/max rendering as setTextView, for the split counter.
         */
        public final void setSplitTextView() {
            if (zzcs.isNotNull(mSplitText)) {
                mSplitText.setText(String.format(Locale.US, "%d/%d", new Object[]{Integer.valueOf(mSplitProgressOfTextView), Long.valueOf(mSplitMaxOfTextView)}));
            }
        }

        /**
         * Shows only a large icon: the preview and both small icons are cleared first so a
         * previous image does not remain behind it.
         */
        public final void setLargeIcon(EnumIconType iconType) {
            if (zzcs.isNotNull(this.mImage) && zzcs.isNotNull(this.mViewToDisplaySmallIcon) && zzcs.isNotNull(this.mSmallIcon1) && zzcs.isNotNull(this.mSmallIcon2) && zzcs.isNotNull(this.mLargeIcon)) {
                this.mImage.setImageDrawable(null);
                this.mSmallIcon1.setImageDrawable(null);
                this.mSmallIcon2.setImageDrawable(null);
                int res = getIconResourceId(iconType);
                if (res == 0) {
                    this.mLargeIcon.setImageDrawable(null);
                } else {
                    this.mLargeIcon.setImageResource(res);
                }
            }
        }

        /**
         * Shows a preview with up to two small type icons; Unknown and any type mapping to 0 clear
         * that icon. image must be non-null, since its bitmap size is read for the layout below.
         */
        public final void setImage(RecyclingBitmapDrawable image, EnumIconType smallIconType1, EnumIconType smallIconType2) {
            if (zzcs.isNotNull(this.mImage) && zzcs.isNotNull(this.mViewToDisplaySmallIcon) && zzcs.isNotNull(this.mSmallIcon1) && zzcs.isNotNull(this.mSmallIcon2) && zzcs.isNotNull(this.mLargeIcon)) {
                this.mImage.setImageDrawable(image);
                int res = getIconResourceId(smallIconType1);
                if (smallIconType1 == EnumIconType.Unknown || res == 0) {
                    this.mSmallIcon1.setImageDrawable(null);
                } else {
                    this.mSmallIcon1.setImageResource(res);
                }
                res = getIconResourceId(smallIconType2);
                if (smallIconType2 == EnumIconType.Unknown || res == 0) {
                    this.mSmallIcon2.setImageDrawable(null);
                } else {
                    this.mSmallIcon2.setImageResource(res);
                }
                // Align the small icons to the bottom-right corner of the scaled preview image
                float height = (float) zzjx.dpToPixel(150);
                float width = (float) zzjx.dpToPixel(266);
                int imgHeight = image.getBitmap().getHeight();
                int imgWidth = image.getBitmap().getWidth();
                float scale = Math.min(height / ((float) imgHeight), width / ((float) imgWidth));
                int right = (int) (((float) zzjx.dpToPixel(6)) + ((width - (((float) imgWidth) * scale)) / 2.0f));
                float bottom = height - (((float) imgHeight) * scale);
                // -2 is WRAP_CONTENT width with a fixed 30 dp height; rules 8 and 7 align the icon
                // strip's bottom and right edges with the preview's, and the margins then pull it
                // in to the drawn image's corner.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, zzjx.dpToPixel(30));
                params.setMargins(0, 0, right, (int) (bottom / 2.0f));
                params.addRule(8, this.mImage.getId());
                params.addRule(7, this.mImage.getId());
                this.mViewToDisplaySmallIcon.setLayoutParams(params);
                // A preview and a large icon are never left showing together; the large icon is
                // cleared here just as setLargeIcon clears the preview.
                this.mLargeIcon.setImageDrawable(null);
            }
        }
    }

    public enum EnumIconType {
        Unknown,
        Na,
        Still,
        Movie,
        SoundPhoto,
        Proxy,
        ShotMark
    }

    /**
     * Only stores the context; no dialog exists until showDialog.
     */
    public TransferDialog(Context context) {
        this.mContext = context;
    }

    /**
     * mDestroyed is set before dismissing so that showDialog calls arriving afterward are turned
     * away by its check.
     */
    public final void destroy() {
        this.mDestroyed = true;
        dismissDialog();
    }

    /**
     * Rebuilds a visible dialog with the saved title, callback and mode, then replays the saved
     * values. setMaxOfProgressBar must run before setProgressOfProgressBar, and likewise for the
     * split bar, because the max call picks the scale that the progress call divides by; the new
     * dialog starts with scale 1.
     */
    public final void onConfigurationChanged() {
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
            this.mDialog = new CustomAlertDialog(this.mContext, this.mTitle, this.mCancel, this.mCopy);
            setSplitVisibility(this.mSplitVisibility);
            setMaxOfProgressBar(this.mMaxOfProgress);
            setProgressOfProgressBar(this.mProgressOfProgress);
            setSplitMaxOfProgressBar(this.mSplitMaxOfProgress);
            setSplitProgressOfProgressBar(this.mSplitProgressOfProgress);
            setMaxOfTextView(this.mMaxOfText);
            setProgressOfTextView(this.mProgressOfText);
            setSplitMaxOfTextView(this.mSplitMaxOfText);
            setSplitProgressOfTextView(this.mSplitProgressOfText);
        }
    }

    /**
     * Returns early unless zzcs.isFalse accepts mDestroyed, so after destroy() no dialog is built
     * here.
     */
    public final synchronized void showDialog(String title, ICancellable cancel, boolean isCopy) {
        if (!zzcs.isFalse(this.mDestroyed)) {
            return;
        }
        this.mTitle = title;
        this.mCancel = cancel;
        this.mCopy = isCopy;
        this.mDialog = new CustomAlertDialog(this.mContext, title, cancel, isCopy);
    }

    public final synchronized void setImage(RecyclingBitmapDrawable image, boolean isMovie, boolean isSoundPhoto, boolean isProxy, boolean hasShotMark) {
        if (zzcs.isNotNull(this.mDialog)) {
            AdbLog.trace$1();
            // Movie wins over sound photo: a movie gets a Proxy or Movie first icon and a ShotMark
            // second icon only when hasShotMark; a sound photo gets SoundPhoto with no second
            // icon; anything else passes Unknown and Na, which clears both small icons.
            if (isMovie) {
                EnumIconType secondIcon = hasShotMark ? EnumIconType.ShotMark : EnumIconType.Na;
                if (isProxy) {
                    this.mDialog.setImage(image, EnumIconType.Proxy, secondIcon);
                } else {
                    this.mDialog.setImage(image, EnumIconType.Movie, secondIcon);
                }
            } else if (isSoundPhoto) {
                this.mDialog.setImage(image, EnumIconType.SoundPhoto, EnumIconType.Na);
            } else {
                this.mDialog.setImage(image, EnumIconType.Unknown, EnumIconType.Na);
            }
        }
    }

    public final synchronized void setLargeIcon(EnumIconType iconType) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mDialog.setLargeIcon(iconType);
        }
    }

    public final synchronized void setMaxOfProgressBar(long max) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mMaxOfProgress = max;
            CustomAlertDialog customAlertDialog = this.mDialog;
            if (zzcs.isNotNull(customAlertDialog.mProgressBar)) {
                // ProgressBar takes an int, so values beyond its range are scaled down
                if (max > 2147483647L) {
                    customAlertDialog.mScale = 1000;
                }
                customAlertDialog.mProgressBar.setMax((int) (max / ((long) customAlertDialog.mScale)));
            }
        }
    }

    public final synchronized void setProgressOfProgressBar(long progress) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mProgressOfProgress = progress;
            CustomAlertDialog customAlertDialog = this.mDialog;
            if (zzcs.isNotNull(customAlertDialog.mProgressBar)) {
                // Divides by the scale chosen in setMaxOfProgressBar, so the max must be set first
                // for values above the int range.
                customAlertDialog.mProgressBar.setProgress((int) (progress / ((long) customAlertDialog.mScale)));
            }
        }
    }

    public final synchronized void setProgressOfTextView(int progress) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mProgressOfText = progress;
            CustomAlertDialog customAlertDialog = this.mDialog;
            customAlertDialog.mProgressOfTextView = progress;
            customAlertDialog.setTextView();
        }
    }

    public final synchronized void setMaxOfTextView(int max) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mMaxOfText = max;
            CustomAlertDialog customAlertDialog = this.mDialog;
            // Stored widened to long, matching the field that setTextView formats.
            customAlertDialog.mMaxOfTextView = (long) max;
            customAlertDialog.setTextView();
        }
    }

    /**
     * Same scaling rule as setMaxOfProgressBar, applied to the split bar with its own mSplitScale.
     */
    public final synchronized void setSplitMaxOfProgressBar(long max) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mSplitMaxOfProgress = max;
            CustomAlertDialog customAlertDialog = this.mDialog;
            if (zzcs.isNotNull(customAlertDialog.mSplitProgressBar)) {
                if (max > 2147483647L) {
                    customAlertDialog.mSplitScale = 1000;
                }
                customAlertDialog.mSplitProgressBar.setMax((int) (max / ((long) customAlertDialog.mSplitScale)));
            }
        }
    }

    public final synchronized void setSplitProgressOfProgressBar(long progress) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mSplitProgressOfProgress = progress;
            CustomAlertDialog customAlertDialog = this.mDialog;
            if (zzcs.isNotNull(customAlertDialog.mSplitProgressBar)) {
                customAlertDialog.mSplitProgressBar.setProgress((int) (progress / ((long) customAlertDialog.mSplitScale)));
            }
        }
    }

    public final synchronized void setSplitProgressOfTextView(int progress) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mSplitProgressOfText = progress;
            CustomAlertDialog customAlertDialog = this.mDialog;
            customAlertDialog.mSplitProgressOfTextView = progress;
            customAlertDialog.setSplitTextView();
        }
    }

    public final synchronized void setSplitMaxOfTextView(int max) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mSplitMaxOfText = max;
            CustomAlertDialog customAlertDialog = this.mDialog;
            customAlertDialog.mSplitMaxOfTextView = (long) max;
            customAlertDialog.setSplitTextView();
        }
    }

    /**
     * visibility is a View visibility constant such as View.GONE, applied to the whole split
     * section, bar and counter together; it is saved so a rebuilt dialog restores it before the
     * values.
     */
    public final void setSplitVisibility(int visibility) {
        if (zzcs.isNotNull(this.mDialog)) {
            this.mSplitVisibility = visibility;
            if (zzcs.isNotNull(this.mDialog.mSplitProgressInformation)) {
                this.mDialog.mSplitProgressInformation.setVisibility(visibility);
            }
        }
    }


    /**
     * Clearing mDialog makes every setter a no-op until the next showDialog; the remembered values
     * are kept, but onConfigurationChanged only replays them while a dialog is showing.
     */
    public final synchronized void dismissDialog() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
    }
}
