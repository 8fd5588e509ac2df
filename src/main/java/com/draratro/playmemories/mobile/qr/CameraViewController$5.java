/*
 * Chooses the message for a rejected QR code from its status and shows it in a dialog with a
 * single OK button. The dialog is stored in the controller's mDialog.
 */
package com.draratro.playmemories.mobile.qr;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.qr.data.EnumQrDataStatus;

/**
 * Tells why a read code can't be used; reading goes on after OK.
 */
public final class CameraViewController$5 implements Runnable {
    public final CameraViewController mController;
    public final EnumQrDataStatus mStatus;

    public CameraViewController$5(final CameraViewController controller, final EnumQrDataStatus status) {
        mController = controller;
        mStatus = status;
    }

    @Override
    public final void run() {
        final QrReaderActivity activity = mController.mActivity;
        // Nothing is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        final int message;
        // HigherVersion gets its own text, LegacyQrCode and UnsupportedCamera share the
        // unsupported-camera text, and every other status falls to the unknown-code text.
        switch (mStatus) {
            case HigherVersion:
                message = R.string.qr_reader_higher_version;
                break;
            case LegacyQrCode:
            case UnsupportedCamera:
                message = R.string.qr_reader_unsupported_camera;
                break;
            default:
                message = R.string.qr_reader_unknown_code;
                break;
        }
        // OK has no listener, so it only closes the dialog. Unlike the connect question, this
        // dialog stays cancelable.
        mController.mDialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).create();
        mController.mDialog.show();
    }
}
