/*
 * Shows a non-cancelable alert telling the user to join an access point other than the camera,
 * followed by a stability note formatted with str. The positive button runs the caller's listener,
 * and the negative one opens Wi-Fi settings through WifiCautionDialog$1.
 */
package com.draratro.playmemories.mobile.wifi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;

import okhttp3.internal.http2.ErrorCode$EnumUnboxingLocalUtility;

public final class WifiCautionDialog {
    /**
     * Static, so every instance shares it; set on each show and never reset in this class.
     */
    public static boolean mIsShowed;
    public AlertDialog mDialog;

    /**
     * A second call does nothing, since the reference is cleared after dismissing.
     */
    public final void dismiss() {
        if (this.mDialog == null) {
            return;
        }
        this.mDialog.dismiss();
        this.mDialog = null;
    }

    public final void show(Activity activity, DialogInterface.OnClickListener onClickListener, String str) {
        Resources resources;
        StringBuilder builder;
        String message;
        resources = activity.getResources();
        builder = new StringBuilder().append(resources.getString(R.string.STRID_wifi_connect_to_ap_except_for_camera));
        // Appends the formatted stability note to the builder and returns the whole text
        message = ErrorCode$EnumUnboxingLocalUtility.m(resources.getString(R.string.STRID_wifi_connection_stable), new Object[]{str}, builder);
        // Not cancelable, so back or an outside tap won't close it; the user must pick a button.
        this.mDialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, onClickListener).setNegativeButton(R.string.STRID_conect_fail_button, new WifiCautionDialog$1(this, activity)).setCancelable(false).create();
        this.mDialog.show();
        mIsShowed = true;
    }
}
