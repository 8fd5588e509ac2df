/*
 * Builds, but does not show, the about dialog for multi-camera control: a scrolling block of
 * explanatory text whose support-page phrase becomes a tappable link, an optional
 * do-not-show-again checkbox, and either a single Close button (standalone) or Next and Cancel.
 * The constructor fills only mBuilder. The caller must assign mDialog and mDismissDialogCallback
 * before any button is pressed, because every button listener dismisses mDialog and then reads the
 * callback. All three listeners test the callback's shared transitioning flag, so only the first
 * press while the flag is still false does any follow-up work.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class AboutDialog {
    public final AlertDialog.Builder mBuilder;
    public AlertDialog mDialog;
    /**
     * Shared with the button listeners; its transitioning flag and setting fields decide what a
     * press does after the dialog is dismissed.
     */
    public MultiCameraControlSetting$4 mDismissDialogCallback;

    public AboutDialog(Context context, boolean standalone, ClickableSpan supportPageLinkSpan, CompoundButton.OnCheckedChangeListener doNotShowAgainCheckedListener) {
        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                StringsKt__AppendableKt.debug();
                AboutDialog aboutDialog = AboutDialog.this;
                aboutDialog.mDialog.dismiss();
                MultiCameraControlSetting$4 dismissDialogCallback = aboutDialog.mDismissDialogCallback;
                // compareAndSet lets only one press through: once any of the three listeners has
                // flipped transitioning to true, later presses just dismiss the dialog.
                if (dismissDialogCallback.transitioning.compareAndSet(false, true)) {
                    dismissDialogCallback.setting.mDismissCallback.negative();
                }
            }
        };
        final DialogInterface.OnClickListener nextListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                StringsKt__AppendableKt.debug();
                AboutDialog aboutDialog = AboutDialog.this;
                aboutDialog.mDialog.dismiss();
                MultiCameraControlSetting$4 dismissDialogCallback = aboutDialog.mDismissDialogCallback;
                MultiCameraControlSetting multiCameraControlSetting = dismissDialogCallback.setting;
                if (dismissDialogCallback.transitioning.compareAndSet(false, true)) {
                    boolean doNotShowAgain = multiCameraControlSetting.mDoNotShowAgainAbout;
                    // The preference is written only when the flag is true, so pressing Next never
                    // clears a true value stored earlier; Next then goes on to fetch the access
                    // point info.
                    if (doNotShowAgain) {
                        SharedPreferenceReaderWriter.getInstance(multiCameraControlSetting.mContext).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_AboutMultiCameraControl.toString(), doNotShowAgain);
                    }
                    multiCameraControlSetting.getCameraAccessPointInfo();
                }
            }
        };
        final DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                StringsKt__AppendableKt.debug();
                AboutDialog aboutDialog = AboutDialog.this;
                aboutDialog.mDialog.dismiss();
                MultiCameraControlSetting$4 dismissDialogCallback = aboutDialog.mDismissDialogCallback;
                // Close does its follow-up only for the first press and only when the callback's
                // showStandalone is false.
                if (dismissDialogCallback.transitioning.compareAndSet(false, true) && !dismissDialogCallback.showStandalone) {
                    MultiCameraControlSetting multiCameraControlSetting = dismissDialogCallback.setting;
                    multiCameraControlSetting.mDismissCallback.getClass();
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.STRID_multi_means);
        int dpToPixel = QrUtil.dpToPixel(18);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context, null, android.R.attr.textAppearanceMedium);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.STRID_multi_explanation));
        stringBuilder.append(System.getProperty("line.separator"));
        stringBuilder.append(System.getProperty("line.separator"));
        stringBuilder.append(context.getString(R.string.STRID_how_to_set_multi_a1));
        stringBuilder.append(System.getProperty("line.separator"));
        stringBuilder.append(System.getProperty("line.separator"));
        stringBuilder.append(context.getString(R.string.STRID_refer_support_page));
        String string = context.getString(R.string.STRID_support_page_for_matching_refer_support_page);
        // indexOf searches the assembled text, so the link appears only if the localized
        // support-page phrase occurs word for word in the localized refer text; otherwise the text
        // is shown plain with no link.
        int indexOf = stringBuilder.indexOf(string);
        if (indexOf != -1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(stringBuilder);
            // The span runs from the match start to start plus phrase length; a 12-character
            // phrase found at index 150 covers 150 to 162.
            spannableStringBuilder.setSpan(supportPageLinkSpan, indexOf, string.length() + indexOf, 33);
            // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
            // would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder);
        } else {
            textView.setText(stringBuilder);
        }
        // The 18dp margin goes on the sides and top of the text; the checkbox below gets side
        // margins only.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(dpToPixel, dpToPixel, dpToPixel, 0);
        linearLayout.addView(textView, layoutParams);
        CheckBox checkBox = new CheckBox(context);
        // In standalone mode the checkbox is GONE, so it takes no space and its listener is never
        // attached.
        if (standalone) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setText(context.getResources().getString(R.string.do_not_show_again));
            checkBox.setOnCheckedChangeListener(doNotShowAgainCheckedListener);
            // The listener is attached before setChecked(false), but a new CheckBox starts
            // unchecked, so this call changes nothing and does not fire the listener.
            checkBox.setChecked(false);
        }
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(dpToPixel, 0, dpToPixel, 0);
        linearLayout.addView(checkBox, layoutParams2);
        scrollView.addView(linearLayout);
        builder.setView(scrollView);
        // Standalone shows only Close; otherwise Next is the positive button and Cancel the
        // negative one.
        if (standalone) {
            builder.setPositiveButton(context.getResources().getString(R.string.STRID_close), closeListener);
        } else {
            builder.setPositiveButton(R.string.STRID_CMN_NEXT2, nextListener);
            builder.setNegativeButton(context.getResources().getString(R.string.btn_cancel), cancelListener);
        }
        this.mBuilder = builder;
    }
}
