/*
 * Supplies a clickable text span that opens a multi-camera support web page, either directly or
 * after a check-box dialog. The span's click builds a CommonCheckBoxDialog whose check box writes
 * mIsChecked. Pressing OK then stores that value under DoNotShowAgain_ShowSupportURL, records a
 * tracking hit and opens the page, while Cancel only dismisses. mActivity must be assigned by the
 * caller before the span is clicked, since the first check already uses it.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class TetheringMultiGuideDialog {
    /**
     * Host activity for string lookups, preference access and starting the browser; no constructor
     * sets it, so it is assigned from outside.
     */
    public Activity mActivity;
    /**
     * Latest state of the dialog's check box, shared between the change listener and
     * SupportPageClickListener.
     */
    public boolean mIsChecked;

    /** Stores the "do not show again" choice and opens the support page. */
    public final class SupportPageClickListener implements DialogInterface.OnClickListener {
        public SupportPageClickListener() {
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(final DialogInterface dialogInterface, final int id) {
            dialogInterface.dismiss();
            // Only OK stores the choice; Cancel leaves the stored flag as it was.
            SharedPreferenceReaderWriter.getInstance(mActivity).putBoolean(EnumSharedPreference.DoNotShowAgain_ShowSupportURL, mIsChecked);
            TrackerUtility.trackDevHitsOfMultiCameraControlPage();
            Uri uri = Uri.parse("https://support.example/pmm/m/");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            mActivity.startActivity(intent);
        }
    }

    public final ClickableSpan mClickSupportPage = new ClickableSpan() {
        @Override
        public final void onClick(final View widget) {
            // When this call returns true, no dialog is built and the page opens at once, with the
            // same tracking and intent as SupportPageClickListener.
            if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(mActivity), EnumSharedPreference.DoNotShowAgain_ShowSupportURL, "defaultSharedPreference", false)) {
                TrackerUtility.trackDevHitsOfMultiCameraControlPage();
                Uri uri = Uri.parse("https://support.example/pmm/m/");
                final Intent intent = new Intent("android.intent.action.VIEW", uri);
                mActivity.startActivity(intent);
                return;
            }
            // Stops here rather than building a dialog for an activity that is gone or closing.
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            final String message = mActivity.getString(R.string.STRID_open_app_afterdisconnect);
            final String checkboxText = mActivity.getString(R.string.do_not_show_again);
            final CompoundButton.OnCheckedChangeListener checkboxChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    mIsChecked = isChecked;
                }
            };
            final String closeText = mActivity.getString(R.string.ok);
            final DialogInterface.OnClickListener closeClickListener = new SupportPageClickListener();
            final String cancelText = mActivity.getString(R.string.btn_cancel);
            final DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(final DialogInterface dialogInterface, final int id) {
                    dialogInterface.dismiss();
                }
            };
            // Reset before construction so the box starts unticked and a value left from an
            // earlier dialog cannot be saved by OK unless the user ticks it again.
            mIsChecked = false;
            new CommonCheckBoxDialog(mActivity, null, message, checkboxText, checkboxChangeListener, Boolean.valueOf(mIsChecked), closeText, closeClickListener, cancelText, cancelClickListener, null).show();
        }
    };
}
