/*
 * Handles the password dialog's OK button: it checks the length of the entered text, hides the
 * keyboard and connects to the camera, either at once or after the Wi-Fi caution dialog is
 * confirmed. As a View listener it dismisses the dialog itself in the finally block, unless
 * keepOpen was set.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class PasswordOkClickListener implements View.OnClickListener {
    private final PasswordDialog mDialog;

    public PasswordOkClickListener(PasswordDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.mDialog.mActivity;
        DialogManager dialogManager = this.mDialog.mDialogManager;
        // The password dialog stays open when the entered password is too short
        boolean keepOpen = false;
        try {
            // Reads the field from the dialog manager's Password dialog rather than from the
            // clicked view.
            EditText editText = (EditText) dialogManager.get(EnumDialogType.Password).findViewById(R.id.inputkey_edit);
            if (editText == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            String password = editText.getText().toString();
            // A Wi-Fi password has at least 8 characters
            if (password.length() < 8) {
                // Example: a 7-character entry shows the PasswordInputError alert over the
                // password dialog, which stays open so the text can be corrected.
                new AlertDialog.Builder(activity).setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) null).setMessage(EnumMessageId.PasswordInputError.getMessage()).create().show();
                keepOpen = true;
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // When the caution dialog is needed, the connection waits for its button click;
            // password is effectively final, so the inner listener can capture it.
            if (WifiControlUtil.getInstance().shouldShowWifiCautionDialog(this.mDialog.mSsid)) {
                this.mDialog.mWifiCautionDialog.show(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        PasswordDialog.connectCamera(PasswordOkClickListener.this.mDialog, password);
                    }
                }, this.mDialog.mSsid);
            } else {
                PasswordDialog.connectCamera(this.mDialog, password);
            }
        } finally {
            // Runs on every path, including the early returns for a missing edit field or input
            // manager, so only the short-password case leaves the dialog open.
            if (!keepOpen) {
                dialogManager.dismiss(EnumDialogType.Password, "PasswordDialog");
            }
        }
    }
}
