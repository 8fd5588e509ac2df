/*
 * Builds the connect question for a code that was read and stores it in the controller's mDialog,
 * so that the controller's dismiss can close it later.
 */
package com.draratro.playmemories.mobile.qr;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.qr.data.IQrData;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

/**
 * Asks whether to connect to the camera a valid code names; yes joins its Wi-Fi with the code's
 * password and closes the reader.
 */
public final class CameraViewController$2 implements Runnable {
    public final CameraViewController mController;
    public final IQrData mQrData;

    public CameraViewController$2(final CameraViewController controller, final IQrData qrData) {
        mController = controller;
        mQrData = qrData;
    }

    @Override
    public final void run() {
        final QrReaderActivity activity = mController.mActivity;
        // No dialog is built once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // setCancelable(false) keeps back presses and outside taps from closing it, so only the
        // two buttons end the question. Cancel has no listener and only closes the dialog.
        mController.mDialog = new AlertDialog.Builder(activity).setTitle(mQrData.getSsid()).setMessage(R.string.STRID_qr_connect_to_camera)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    WifiControlUtil.getInstance().connect(new ConnectionInfo(mQrData.getSsid(), mQrData.getPassword()));
                    // The reader closes as soon as connect returns.
                    activity.finish();
                })
                .setNegativeButton(R.string.btn_cancel, null).setCancelable(false).create();
        mController.mDialog.show();
    }
}
