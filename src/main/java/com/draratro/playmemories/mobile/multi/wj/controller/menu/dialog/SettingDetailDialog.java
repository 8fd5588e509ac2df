/*
 * Builds and shows one AlertDialog listing mSettingList, first closing any dialog already shown.
 * The list is a single choice with mSelectedValue checked or, when a multi-choice listener is
 * given, check boxes set from mCheckedList. Callers fill the list fields before showing, and the
 * listeners they pass decide what a choice, a tick, the cancel button or a key does.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Base of the setting dialogs of the multi menu: the items of mSettingList under a title layout,
 * one chosen (mSelectedValue) or each ticked (mCheckedList), and a cancel button. Leaving the dialog
 * with back or outside it closes the menu entry like cancel.
 */
public class SettingDetailDialog {
    public final Context mContext;
    public AlertDialog mDialog;
    public String[] mSettingList;
    /**
     * Index of the checked item in the single-choice form; -1 checks none, as AlertDialog treats
     * it.
     */
    public int mSelectedValue;
    public boolean[] mCheckedList;

    public SettingDetailDialog(final Context context) {
        mContext = context;
    }

    public final void showSettingDetailDlg(final int titleLayoutId, final DialogInterface.OnClickListener itemListener, final DialogInterface.OnClickListener cancelListener, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final DialogInterface.OnKeyListener keyListener) {
        // Passes no check listener, so this form always builds a single-choice list.
        showSettingDetailDlg(titleLayoutId, itemListener, null, cancelListener, callback, keyListener);
    }

    public final void showSettingDetailDlg(final int titleLayoutId, final DialogInterface.OnClickListener itemListener, final DialogInterface.OnMultiChoiceClickListener checkListener, final DialogInterface.OnClickListener cancelListener, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback, final DialogInterface.OnKeyListener keyListener) {
        StringsKt__AppendableKt.trace$1();
        dismiss();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCustomTitle(LayoutInflater.from(mContext).inflate(titleLayoutId, null));
        // A check listener selects the multi-choice form, and mSelectedValue and itemListener then
        // go unused.
        if (checkListener != null) {
            builder.setMultiChoiceItems(mSettingList, mCheckedList, checkListener);
        } else {
            builder.setSingleChoiceItems(mSettingList, mSelectedValue, itemListener);
        }
        builder.setNegativeButton(android.R.string.cancel, cancelListener);
        builder.setOnKeyListener(keyListener);
        // Runs on back or a touch outside the dialog, not on the cancel button, which
        // cancelListener handles; a null callback is allowed.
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
