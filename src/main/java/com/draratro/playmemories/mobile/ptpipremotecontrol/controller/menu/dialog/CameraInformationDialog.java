/*
 * Keeps the camera information dialog and closes it when the back key is pressed. The callback is
 * built enabled, so once it is registered with a back dispatcher it takes back presses. mDialog is
 * not set here and is filled by the code that builds the dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Holds the camera information dialog that the CameraInformation menu entry builds and shows. The
 * back key closes it.
 */
public final class CameraInformationDialog extends OnBackPressedCallback {
    public final Context mContext;
    public final IPropertyKey mKey;
    public final LayoutInflater mInflater;
    public AlertDialog mDialog;

    public CameraInformationDialog(final Context context, final IPropertyKey key) {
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
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the reference makes a second dismiss, from back or from elsewhere, do
            // nothing.
            mDialog = null;
        }
    }
}
