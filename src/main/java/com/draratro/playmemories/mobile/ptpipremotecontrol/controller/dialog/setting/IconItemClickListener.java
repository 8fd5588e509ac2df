/*
 * Click handler for one icon item. It reads the item's index from the view tag, highlights the
 * item unless it is the current value, then passes that index to the dialog's callback.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.R;

public final class IconItemClickListener implements View.OnClickListener {
    public final int currentValueIcon;
    public final IconSelectionVerticalDialog dialog;
    public final ImageView imageView;

    public IconItemClickListener(final IconSelectionVerticalDialog dialog, final int currentValueIcon, final ImageView imageView) {
        this.dialog = dialog;
        this.currentValueIcon = currentValueIcon;
        this.imageView = imageView;
    }

    @Override
    public void onClick(final View v) {
        if (v.getTag() == null || this.dialog.mCallback == null) {
            return;
        }

        // Compares indexes, not icons. For example, with mIconList [a, b, c] and currentValueIcon
        // b, tapping tag 1 leaves the background unchanged, while tapping tag 0 paints it with the
        // pressed color.
        if (((Integer) v.getTag()).intValue() != this.dialog.mIconList.indexOf(Integer.valueOf(this.currentValueIcon))) {
            this.imageView.setBackgroundColor(ContextCompat.getColor(this.dialog.mActivity, R.color.remote_controll_pressed));
        }

        this.dialog.mCallback.onIconSelected(((Integer) v.getTag()).intValue());
    }
}
