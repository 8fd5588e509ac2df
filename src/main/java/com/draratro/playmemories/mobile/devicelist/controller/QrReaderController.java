/*
 * Controls the QR-reader entry on the device-list screen. The constructor shows the layout and
 * attaches the tap listener only when the reader, camera hardware and single mode are all
 * available; otherwise it hides the layout. A tap opens the reader directly when the
 * do-not-show-again preference is set, or shows a description dialog first. mDialog tracks that
 * dialog so repeated taps do not stack copies, and dismiss clears it. Two static helpers open the
 * reader or build the description dialog without needing an instance.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.QrDescriptionDialog;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

public final class QrReaderController {
    AlertDialog mDialog;
    public QrReaderActivityStarter mQrReaderActivityStarter;
    public QrDescriptionDialog mQrDescriptionDialog;
    Context mContext;
    public RelativeLayout mRelativeLayout;

    public QrReaderController(Context context) {
        mQrReaderActivityStarter = new QrReaderActivityStarter();
        mQrDescriptionDialog = new QrDescriptionDialog();
        mContext = context;
        // The context must be an Activity that holds the QR layout. Otherwise the cast fails here,
        // or setVisibility fails on a null view.
        Activity activity = (Activity) context;
        mRelativeLayout = (RelativeLayout) activity.findViewById(R.id.wifi_activity_device_list_body_qr_layout);
        if (QrUtil.canUseQrReader(mContext) && DeviceUtil.isCameraHardwareAvailable() && CameraManagerUtil.isSingleMode()) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            // Field initializers run before the constructor body, so mOnClickListener is already
            // set here even though it is declared below.
            mRelativeLayout.setOnClickListener(mOnClickListener);
        } else {
            mRelativeLayout.setVisibility(View.GONE);
            mRelativeLayout.setOnClickListener(null);
        }
    }

    /**
     * QRリーダーをタップされた時に呼び出されるリスナです。<br>
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ((mContext != null) && !((Activity) mContext).isFinishing()) {
                // Taps are ignored while the description dialog is still on screen.
                if (mDialog != null && mDialog.isShowing()) {
                    return;
                }

                final boolean isNotVisibleAgain = SharedPreferenceReaderWriter.getInstance(mContext).getBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, false);
                if (isNotVisibleAgain) {
                    mQrReaderActivityStarter.startActivity((CommonActivity) mContext);
                } else {
                    mDialog = mQrDescriptionDialog.create(mContext);
                    // However the dialog is dismissed, control reaches dismiss, which sets mDialog
                    // to null so the next tap builds a fresh dialog.
                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dismiss();
                        }
                    });
                    mDialog.show();
                }
            }
        }
    };

    /**
     * Does nothing when no dialog is held; otherwise it closes the dialog and forgets it.
     */
    public synchronized void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /** Opens the QR reader for the activity context is (a CommonActivity). */
    public static void startQrReaderActivity(final Context context) {
        new QrReaderActivityStarter().startActivity((CommonActivity) context);
    }

    /** The how-to dialog shown before the reader opens. */
    public static AlertDialog createQrDescriptionDialog(final Context context) {
        return new QrDescriptionDialog().create(context);
    }
}
