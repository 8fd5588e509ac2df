/*
 * Writes the phone's current date and time to the camera from a dialog, and keeps the shown time
 * ticking while the dialog is open. The positive listener formats the time at the moment of the
 * click and sends it through mProperty's key, reporting to mCallback. The negative listener only
 * calls mCallback.onClose. mUpdateTimeRunnable reposts itself on the main-thread handler once a
 * second until the dialog is gone, and dismiss removes it before closing. mDialog, mProperty and
 * mCallback are not set here and must be assigned before the listeners or the runnable run.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.utility.ByteUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Holds the dialog that the SetDateTime menu entry builds: it shows the phone's date and time,
 * refreshed every second, and OK writes them to the camera's DateTimeSetting. The back key closes it.
 */
public final class SetCameraDateTimeDialog extends OnBackPressedCallback {
    public final Context mContext;
    public final IPropertyKey mKey;
    public final LayoutInflater mInflater;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public AlertDialog mDialog;
    public AbstractProperty.IPropertyCallback mCallback;
    public AbstractProperty mProperty;

    public final DialogInterface.OnClickListener mDateTimeDialogPositiveListener = (dialog, which) -> {
        StringsKt__AppendableKt.trace();
        // Locale.US keeps the digits ASCII: a four-digit year, two-digit month and day, a literal
        // T, then the 24-hour time with no separators.
        final String dateTime = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(new Date());
        // The value goes through the property's own key, not mKey. ByteUtil.toPtpString turns the
        // text into the bytes that setValue takes, and the result is reported through a callback
        // that wraps mCallback.
        mProperty.mKey.setValue(mProperty.new PropertyKeyCallback(mCallback), ByteUtil.toPtpString(dateTime));
    };

    public final DialogInterface.OnClickListener mDateTimeDialogNegativeListener = (dialog, which) -> mCallback.onClose();

    /**
     * Shows the phone's time again a second later, as long as the dialog shows.
     */
    public final Runnable mUpdateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once the dialog is gone or hidden, so no further post is made.
            if (mDialog == null || !mDialog.isShowing()) {
                return;
            }
            ((TextView) mDialog.findViewById(R.id.current_time)).setText(DateFormat.getDateTimeInstance().format(new Date()));
            mHandler.postDelayed(this, 1000L);
        }
    };

    public SetCameraDateTimeDialog(final Context context, final IPropertyKey key) {
        super(true);
        mContext = context;
        mKey = key;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public final void handleOnBackPressed() {
        StringsKt__AppendableKt.trace();
        dismiss();
    }

    public final void dismiss() {
        // Removing the queued tick first leaves nothing from this dialog on the main looper after
        // it closes.
        mHandler.removeCallbacks(mUpdateTimeRunnable);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
