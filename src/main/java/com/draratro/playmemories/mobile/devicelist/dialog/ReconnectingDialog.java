/*
 * Shows a non-cancelable spinner dialog that says the camera connection was lost and is being
 * re-established. Its single Cancel button lets the user give up. The dialog is registered with
 * the shared DialogManager under the Reconnecting type, which stops a second copy from opening and
 * lets the cancel handler dismiss it by type.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class ReconnectingDialog extends AbstractDialog
{
    public ReconnectingDialog(final Activity activity, final DialogManager dialogManager)
    {
        super(activity, dialogManager);
    }

    public final void show()
    {
        // A dialog cannot be shown on a missing or finishing activity, so nothing happens then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialogManager.isShowing(EnumDialogType.Reconnecting)) {
            return;
        }
        AdbLog.trace();
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner with no percentage.
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage(mActivity.getString(R.string.status_disconnected) + "\n" + mActivity.getString(R.string.STRID_wifi_reconnecting));
        // Back press cannot close it, so only the Cancel button ends the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getText(R.string.btn_cancel), mOnClickListener);
        progressDialog.show();
        // Registration happens after show(), so the isShowing check above finds this dialog on any
        // later call.
        mDialogManager.add(EnumDialogType.Reconnecting, progressDialog);
    }

    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            // Cancelling calls disconnectFromCamera first and only then removes the dialog through
            // the manager.
            WifiControlUtil.getInstance().disconnectFromCamera(true);
            mDialogManager.dismiss(EnumDialogType.Reconnecting, "ReconnectingDialog");
        }
    };
}
