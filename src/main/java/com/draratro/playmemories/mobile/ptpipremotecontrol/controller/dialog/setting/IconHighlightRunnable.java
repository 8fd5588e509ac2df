/*
 * Repaints the background of every icon cell in the dialog's flexbox grid. The cell whose tag
 * equals the position of the dialog's current icon in mIconList gets the current colour. Every
 * other cell goes transparent, including one left in the pressed colour by a click. It depends on
 * the Integer position tags that updateIconView puts on each cell.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.draratro.playmemories.mobile.R;

public final class IconHighlightRunnable implements Runnable {
    public final SliderIconSelectionDialog mDialog;

    public IconHighlightRunnable(SliderIconSelectionDialog sliderIconSelectionDialog) {
        this.mDialog = sliderIconSelectionDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int colorId;
        SliderIconSelectionDialog sliderIconSelectionDialog = this.mDialog;
        FlexboxLayout flexboxLayout = (FlexboxLayout) sliderIconSelectionDialog.mView.findViewById(R.id.icon_selection_dialog_flexbox);
        for (int index = 0; index < flexboxLayout.getChildCount(); index++) {
            View childAt = flexboxLayout.getChildAt(index);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.icon_selection_item_image);
            // The tag is read only when mCurrentIcon is not -1. If that icon is missing from
            // mIconList, indexOf gives -1, which no tag matches, so no cell is highlighted.
            if (sliderIconSelectionDialog.mCurrentIcon != -1 && ((Integer) childAt.getTag()).intValue() == sliderIconSelectionDialog.mIconList.indexOf(Integer.valueOf(sliderIconSelectionDialog.mCurrentIcon))) {
                colorId = R.color.remote_controll_current;
            } else {
                colorId = R.color.transparent;
            }
            imageView.setBackgroundColor(ContextCompat.getColor(sliderIconSelectionDialog.mActivity, colorId));
        }
    }
}
