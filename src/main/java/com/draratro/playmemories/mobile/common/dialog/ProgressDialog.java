/*
 * Shows a cancellable progress popup over an Activity and lets callers set its title, messages and
 * bar values whether or not the popup exists yet. While no dialog is held, each setter parks its
 * value in a field. Once showDialog builds the dialog, it replays the parked values in a fixed
 * order and clears them, and from then on the setters write straight to the views. dismissDialog
 * closes the dialog and restores the parked fields to their defaults, and destroy stops any later
 * showDialog. Most methods first check that the Activity is not finishing, so nothing is drawn
 * over a closing screen.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController$1;

import kotlin.text.StringsKt__AppendableKt;

public final class ProgressDialog {
    public final Activity mActivity;
    public CommonAlertDialog mDialog;
    /**
     * Set only by destroy and never cleared in this class, so from then on showDialog returns at
     * once.
     */
    public boolean mIsDestroyed;
    /**
     * A Boolean rather than a boolean, so null can mean no pending value, which is distinct from a
     * pending false.
     */
    public Boolean mIndeterminate = null;
    /**
     * Read once, when showDialog builds the dialog; setTitle writes here only while no dialog is
     * held.
     */
    public String mTitle = " ";
    /**
     * Pending message text. After showDialog replays it the field is null, which showDialog reads
     * as nothing pending.
     */
    public String mShortMessage = "";
    public String mLongMessage = "";
    /**
     * -1 marks no pending value, so showDialog skips it; a caller therefore cannot queue -1
     * itself.
     */
    public int mMaxOfProgressBar = -1;
    public int mProgressOfProgressBar = -1;
    /**
     * Inner dialog that sets itself up and shows itself in its constructor. Its three view fields
     * are looked up only after show() and stay null if the Activity was already finishing.
     */
    public final class CommonAlertDialog extends AlertDialog {
        public TextView mLongMessage;
        public ProgressBar mProgressBar;
        public TextView mShortMessage;
        public final ICancellable mCancel;
        public CommonAlertDialog(final String title, final Context context, final ICancellable cancel) {
            super(context);
            mCancel = cancel;
            // Reads the outer instance's Activity, not the context argument; showDialog passes the
            // same Activity for both.
            final Activity activity = mActivity;
            if (!activity.isFinishing()) {
                setTitle(title);
                setView(View.inflate(activity, R.layout.progress_dialog, null));
                setCancelable(true);
                // The positive button is labelled as cancel. setCancellable toggles it through
                // getButton(BUTTON_POSITIVE).
                setButton(AlertDialog.BUTTON_POSITIVE, getContext().getText(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        mCancel.cancel();
                    }
                });
                // The back key and cancel() report through the same ICancellable as the button, so
                // the caller hears of either route.
                setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        mCancel.cancel();
                    }
                });
                // Taps outside do not cancel, so only the button and the back key reach mCancel.
                setCanceledOnTouchOutside(false);
                // AlertDialog installs its content when shown, so the findViewById calls below
                // would find nothing if they ran before show().
                show();
                mProgressBar = findViewById(R.id.progressbar);
                mLongMessage = findViewById(R.id.long_message_text);
                mShortMessage = findViewById(R.id.short_message_text);
            }
        }
    }
    public ProgressDialog(final Activity activity) {
        StringsKt__AppendableKt.trace();
        mActivity = activity;
    }
    /**
     * Resets every pending field as well as closing the dialog, so values queued for one session
     * do not carry into the next; mIsDestroyed is left as it is.
     */
    public void dismissDialog() {
        StringsKt__AppendableKt.trace();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mIndeterminate = null;
        mTitle = " ";
        mShortMessage = "";
        mLongMessage = "";
        mMaxOfProgressBar = -1;
        mProgressOfProgressBar = -1;
    }
    /** Flags the dialog destroyed before closing it, so a late showDialog cannot bring it back. */
    public void destroy() {
        mIsDestroyed = true;
        dismissDialog();
    }
    /**
     * Reports whether a dialog object is held, not Dialog.isShowing. It stays true after the user
     * closes the popup by button or back key, until dismissDialog or destroy runs.
     */
    public boolean isShowing() {
        boolean isShowing;
        if (mDialog != null) {
            isShowing = true;
        } else {
            isShowing = false;
        }
        return isShowing;
    }
    /**
     * Acts only on a held dialog and is not queued: with no dialog the call has no effect.
     * getButton finds the button because the dialog was shown in its constructor.
     */
    public void setCancellable(final boolean isCancellable) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (mDialog != null) {
                mDialog.setCancelable(isCancellable);
                mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isCancellable);
            }
        }
    }
    public void setIndeterminate(final boolean indeterminate) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            // When AdbAssert.isNotNull rejects mDialog, the value is parked for showDialog to
            // replay.
            if (!AdbAssert.isNotNull(mDialog)) {
                mIndeterminate = Boolean.valueOf(indeterminate);
                return;
            }
            final CommonAlertDialog commonAlertDialog = mDialog;
            if (!ProgressDialog.this.mActivity.isFinishing()) {
                StringsKt__AppendableKt.trace$1();
                commonAlertDialog.mProgressBar.setIndeterminate(indeterminate);
            }
        }
    }
    public void setLongMessage(final String message) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(mDialog)) {
                mLongMessage = message;
                return;
            }
            final CommonAlertDialog commonAlertDialog = mDialog;
            if (AdbAssert.isNotNull(commonAlertDialog.mLongMessage)) {
                if (ProgressDialog.this.mActivity.isFinishing()) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                // In indeterminate mode the view is hidden and the new text is neither shown nor
                // kept, so switching back later shows whatever text the view held before.
                if (commonAlertDialog.mProgressBar.isIndeterminate()) {
                    commonAlertDialog.mLongMessage.setVisibility(View.GONE);
                } else {
                    commonAlertDialog.mLongMessage.setVisibility(View.VISIBLE);
                    commonAlertDialog.mLongMessage.setText(message);
                }
            }
        }
    }
    public void setMaxOfProgressBar(final int max) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(mDialog)) {
                mMaxOfProgressBar = max;
                return;
            }
            final CommonAlertDialog commonAlertDialog = mDialog;
            if (!ProgressDialog.this.mActivity.isFinishing()) {
                StringsKt__AppendableKt.trace$1();
                commonAlertDialog.mProgressBar.setMax(max);
            }
        }
    }
    public void setProgressOfProgressBar(final int progress) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(mDialog)) {
                mProgressOfProgressBar = progress;
                return;
            }
            final CommonAlertDialog commonAlertDialog = mDialog;
            if (!ProgressDialog.this.mActivity.isFinishing()) {
                StringsKt__AppendableKt.trace$1();
                // ProgressBar clamps progress to its max, so the value shown depends on the max in
                // force at the time of this call.
                commonAlertDialog.mProgressBar.setProgress(progress);
            }
        }
    }
    public void setShortMessage(final String message) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(mDialog)) {
                mShortMessage = message;
                return;
            }
            final CommonAlertDialog commonAlertDialog = mDialog;
            if (AdbAssert.isNotNull(commonAlertDialog.mShortMessage)) {
                if (ProgressDialog.this.mActivity.isFinishing()) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                // Same rule as setLongMessage: while the bar is indeterminate, the text view is
                // hidden and the message is not kept.
                if (commonAlertDialog.mProgressBar.isIndeterminate()) {
                    commonAlertDialog.mShortMessage.setVisibility(View.GONE);
                } else {
                    commonAlertDialog.mShortMessage.setVisibility(View.VISIBLE);
                    commonAlertDialog.mShortMessage.setText(message);
                }
            }
        }
    }
    public void setTitle(final String title) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (!AdbAssert.isNotNull(mDialog)) {
                mTitle = title;
                return;
            }
            mDialog.setTitle(title);
        }
    }
    /**
     * nonModal leaves the rest of the screen usable while the popup is up.
     */
    public void showDialog(final ICancellable cancel, final boolean nonModal) {
        final Activity activity = mActivity;
        if (activity.isFinishing() || mIsDestroyed) {
            return;
        }
        // When a dialog is already held, the call closes it and resets the pending fields instead
        // of opening another one; a second call then builds a fresh dialog.
        if (mDialog != null) {
            dismissDialog();
            return;
        }
        StringsKt__AppendableKt.trace();
        // Only the title goes in through the constructor; the other values need the view fields,
        // which exist only after construction, so they are applied through the setters below.
        mDialog = new CommonAlertDialog(mTitle, activity, cancel);
        mDialog.setOnKeyListener(new HardwareKeyController$1());
        if (nonModal) {
            // Let touches outside the dialog pass through and drop the dimmed background
            final Window window = mDialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Indeterminate comes first because both message setters consult isIndeterminate. Max
        // comes before progress because of clamping: with max 500 and progress 250 queued, this
        // order shows 250 of 500, while the reverse order would clamp the progress to
        // ProgressBar's default max of 100.
        if (mIndeterminate != null) {
            setIndeterminate(mIndeterminate.booleanValue());
            mIndeterminate = null;
        }
        if (mMaxOfProgressBar != -1) {
            setMaxOfProgressBar(mMaxOfProgressBar);
            mMaxOfProgressBar = -1;
        }
        if (mProgressOfProgressBar != -1) {
            setProgressOfProgressBar(mProgressOfProgressBar);
            mProgressOfProgressBar = -1;
        }
        // Each replay nulls or resets its field, so a value is applied once and not again on a
        // later show.
        if (mShortMessage != null) {
            setShortMessage(mShortMessage);
            mShortMessage = null;
        }
        if (mLongMessage != null) {
            setLongMessage(mLongMessage);
            mLongMessage = null;
        }
    }
    public interface ICancellable {
        void cancel();
    }
}
