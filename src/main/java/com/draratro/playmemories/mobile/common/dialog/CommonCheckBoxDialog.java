/*
 * Builds an AlertDialog whose content is a message above a check box, laid out vertically in code.
 * The shorter constructor passes null for the negative button and the cancel listener, so that
 * form shows only a positive button. The check box stays public as mCheckBox, so callers can read
 * or change its state.
 */
package com.draratro.playmemories.mobile.common.dialog;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a check box under it (typically "do not show again") and one or two buttons. The
 * check box listener hears every change; a title or the second button is left out when not given.
 */
public class CommonCheckBoxDialog extends AlertDialog {
    public final CheckBox mCheckBox;

    public CommonCheckBoxDialog(Context context, String title, String message, String checkBoxText,
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener, Boolean checked,
            String positiveText, DialogInterface.OnClickListener positiveListener) {
        this(context, title, message, checkBoxText, onCheckedChangeListener, checked, positiveText, positiveListener, null, null, null);
    }

    public CommonCheckBoxDialog(Context context, String title, String message, String checkBoxText,
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener, Boolean checked,
            String positiveText, DialogInterface.OnClickListener positiveListener,
            String negativeText, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnCancelListener onCancelListener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // This is 16 dp in pixels: at density 2.0 it gives 32 px, and the cast truncates, so 1.33
        // gives 21 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Bottom padding is 0, while the sides and top get the full padding.
        layout.setPadding(padding, padding, padding, 0);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);
        mCheckBox = new CheckBox(context);
        mCheckBox.setText(checkBoxText);
        // checked is a boxed Boolean, and null counts as unchecked instead of failing on unboxing.
        mCheckBox.setChecked(checked != null && checked);
        // The listener is attached after setChecked, so setting the starting state does not reach
        // it.
        mCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        layout.addView(mCheckBox);
        setView(layout);
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        // Only the text decides whether the button exists. With a null negativeListener the button
        // is still shown and just closes the dialog.
        if (negativeText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        // Without a cancel listener, the dialog's default cancel behaviour is left as it is.
        if (onCancelListener != null) {
            setOnCancelListener(onCancelListener);
        }
    }
}
