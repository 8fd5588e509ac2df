/*
 * Builds, but does not show, a dialog for choosing a transfer image size. It has three rows for
 * Original, TwoMegaPixels and Vga, a notice and a Close button. The row matching
 * EnumTransferImageSize.readImageSize is checked. Tapping any row closes the dialog and passes
 * that size to OnItemSelectedListener, while Close runs the given click listener. The caller must
 * call show() on the returned AlertDialog.
 */
package com.draratro.playmemories.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;

public final class TransferPictureSizeSettingDialog {
    public static AlertDialog createDialog(final Context context, final OnItemSelectedListener onItemSelectedListener, final DialogInterface.OnClickListener onClickListener) {
        // The dialog is created first so that each row's click handler can hold it and close it.
        final AlertDialog create = new AlertDialog.Builder(context).create();
        create.setTitle(R.string.STRID_copy_image_size);
        // Inflated against a throwaway LinearLayout but not attached, so the root keeps its layout
        // params resolved as LinearLayout params.
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.transfer_picuture_size_setting_content, new LinearLayout(context), false);
        final EnumTransferImageSize imageSize = EnumTransferImageSize.readImageSize();
        RelativeLayout relativeLayout = linearLayout.findViewById(R.id.transfer_picture_size_setting_original_item);
        CheckedTextView checkedTextView = linearLayout.findViewById(R.id.transfer_picture_size_setting_original_text);
        EnumTransferImageSize size = EnumTransferImageSize.Original;
        // Only the row equal to the stored size is checked: a stored TwoMegaPixels checks the
        // second row and leaves the other two unchecked.
        boolean checked = imageSize == size;
        initItemView(size, relativeLayout, checkedTextView, checked, create, onItemSelectedListener);
        relativeLayout = linearLayout.findViewById(R.id.transfer_picture_size_setting_two_mega_pixels_item);
        checkedTextView = linearLayout.findViewById(R.id.transfer_picture_size_setting_two_mega_pixels_text);
        size = EnumTransferImageSize.TwoMegaPixels;
        checked = imageSize == size;
        initItemView(size, relativeLayout, checkedTextView, checked, create, onItemSelectedListener);
        relativeLayout = linearLayout.findViewById(R.id.transfer_picture_size_setting_vga_item);
        checkedTextView = linearLayout.findViewById(R.id.transfer_picture_size_setting_vga_text);
        size = EnumTransferImageSize.Vga;
        checked = imageSize == size;
        initItemView(size, relativeLayout, checkedTextView, checked, create, onItemSelectedListener);
        ((TextView) linearLayout.findViewById(R.id.transfer_picture_notice)).setText(context.getString(R.string.STRID_import_raw_notice) + "\n" + context.getString(R.string.STRID_heif_image_not_copy_a1));
        // The content goes through GUIUtil.makeScrollable before becoming the dialog's view.
        create.setView(GUIUtil.makeScrollable(linearLayout, context));
        create.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.STRID_close), onClickListener);
        // Taps outside do not close it; a row, Close or the back key does.
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    /**
     * Wires one row: the whole RelativeLayout is the tap target, and the CheckedTextView shows the
     * localized size name and its checked state.
     */
    public static void initItemView(final EnumTransferImageSize enumTransferImageSize, final RelativeLayout relativeLayout, final CheckedTextView checkedTextView, final boolean checked, final AlertDialog alertDialog, final OnItemSelectedListener onItemSelectedListener) {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The dialog is closed before the listener hears the choice, so the check marks
                // are never updated; the next createDialog reads the size again.
                alertDialog.dismiss();
                onItemSelectedListener.onItemSelected(enumTransferImageSize);
            }
        });
        checkedTextView.setText(EnumTransferImageSize.getLocalizedString(enumTransferImageSize));
        checkedTextView.setChecked(checked);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(EnumTransferImageSize p0);
    }
}
