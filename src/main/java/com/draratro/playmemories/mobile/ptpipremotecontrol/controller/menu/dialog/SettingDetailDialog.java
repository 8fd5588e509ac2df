package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Base of the setting dialogs of the PTP-IP remote menu: the items of mSettingList under a caption
 * view, one chosen (mSelectedValue), and a cancel button. Leaving the dialog with back or outside it
 * closes the menu entry like cancel. dialogOption is the layout of a row (a CheckedTextView; 0: the
 * platform's single-choice row).
 */
public class SettingDetailDialog {
    public final Context mContext;
    public final IPropertyKey mKey;
    public AlertDialog mDialog;
    public String[] mSettingList;
    public int mSelectedValue;

    public SettingDetailDialog(final Context context, final IPropertyKey key) {
        mContext = context;
        mKey = key;
    }

    public final void showSettingDetailDlg(final View caption, final int dialogOption, final DialogInterface.OnClickListener itemListener, final DialogInterface.OnClickListener cancelListener, final AbstractProperty.IPropertyCallback callback, final DialogInterface.OnKeyListener keyListener) {
        StringsKt__AppendableKt.trace$1();
        dismiss();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCustomTitle(caption);
        if (dialogOption != 0) {
            builder.setSingleChoiceItems(new ArrayAdapter<>(mContext, dialogOption, mSettingList), mSelectedValue, itemListener);
        } else {
            builder.setSingleChoiceItems(mSettingList, mSelectedValue, itemListener);
        }
        builder.setNegativeButton(android.R.string.cancel, cancelListener);
        builder.setOnKeyListener(keyListener);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
