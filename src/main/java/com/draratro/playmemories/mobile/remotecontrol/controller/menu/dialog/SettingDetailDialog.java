package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Base of the remote screen's setting dialogs: the items of mSettingList under a title layout, the
 * one at mSelectedValue chosen (-1: none), a negative button and an optional positive one (text
 * resource -1: none). One dialog at a time; showing again replaces it.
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

    public final void showSettingDetailDlg(final int titleLayoutId, final DialogInterface.OnClickListener itemListener, final int negativeTextId, final DialogInterface.OnClickListener negativeListener, final int positiveTextId, final DialogInterface.OnClickListener positiveListener, final AbstractProperty.IPropertyCallback callback, final DialogInterface.OnKeyListener keyListener) {
        StringsKt__AppendableKt.trace$1();
        dismiss();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCustomTitle(LayoutInflater.from(mContext).inflate(titleLayoutId, null));
        builder.setSingleChoiceItems(mSettingList, mSelectedValue, itemListener);
        builder.setNegativeButton(negativeTextId, negativeListener);
        if (positiveTextId != -1) {
            builder.setPositiveButton(positiveTextId, positiveListener);
        }
        builder.setOnKeyListener(keyListener);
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
