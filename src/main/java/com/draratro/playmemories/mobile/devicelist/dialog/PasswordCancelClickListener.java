/*
 * Handles the password dialog's cancel button: it clears the shared password and hides the soft
 * keyboard, then disconnects from the camera and dismisses the Password dialog.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class PasswordCancelClickListener implements DialogInterface.OnClickListener {
    private final PasswordDialog mDialog;

    public PasswordCancelClickListener(PasswordDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogManager dialogManager = this.mDialog.mDialogManager;
        try {
            // Cleared first so a later read of the static field does not see the abandoned entry.
            PasswordDialog.sPassword = "";
            EditText editText = (EditText) ((Dialog) dialog).findViewById(R.id.inputkey_edit);
            if (editText == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) this.mDialog.mActivity.getSystemService("input_method");
            if (inputMethodManager == null) {
                AdbAssert.shouldNeverReachHere();
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } finally {
            // Placed in finally so the disconnect and the dismissal still happen when the edit
            // field or input manager lookup fails and returns early.
            WifiControlUtil.getInstance().disconnectFromCamera();
            dialogManager.dismiss(EnumDialogType.Password, "PasswordDialog");
            // After the dismissal, a recorded Wi-Fi connect error brings up the
            // communication-failed log dialog.
            if (WiFiConnectErrorLogUtil.INSTANCE.isConnectError()) {
                dialogManager.showCommunicationFailedLogDialog();
            }
        }
    }
}
