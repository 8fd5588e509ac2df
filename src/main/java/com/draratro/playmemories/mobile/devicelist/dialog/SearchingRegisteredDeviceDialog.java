/*
 * Shows a non-cancelable spinner dialog while the app searches for the camera registered earlier,
 * with that camera's SSID under the status text. It follows the same steps as the reconnect
 * dialog. It does nothing if the activity is finishing or a copy is already open. Otherwise it
 * shows the dialog and records it in DialogManager under SearchingRegisteredDevice, so the Cancel
 * handler can close it by type.
 */
package com.draratro.playmemories.mobile.devicelist.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

public final class SearchingRegisteredDeviceDialog extends AbstractDialog
{
    public SearchingRegisteredDeviceDialog(final Activity activity, final DialogManager dialogManager)
    {
        super(activity, dialogManager);
    }

    public final void show()
    {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mDialogManager.isShowing(EnumDialogType.SearchingRegisteredDevice)) {
            return;
        }
        AdbLog.trace();
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setProgressStyle(0);
        // The message has two lines: the searching text, then the registered camera SSID read from
        // settings.
        progressDialog.setMessage(mActivity.getResources().getString(R.string.STRID_registered_camera_searching) + "\n" + SmartphoneSyncSettingUtil.getRegisteredCameraSSID());
        // Back press is ignored, so the Cancel button is the only way out while the search runs.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getText(R.string.btn_cancel), mOnClickListener);
        progressDialog.show();
        // Recording the dialog after show() makes the isShowing guard above reject a second show.
        mDialogManager.add(EnumDialogType.SearchingRegisteredDevice, progressDialog);
    }

    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            // Cancel ends the search by disconnecting from the camera, then dismisses the dialog
            // through the manager.
            WifiControlUtil.getInstance().disconnectFromCamera(true);
            mDialogManager.dismiss(EnumDialogType.SearchingRegisteredDevice, "SearchingRegisteredDeviceDialog");
        }
    };
}
