/*
 * Opens the QR reader screen, asking for the camera permission first when it is not yet granted.
 * Both the direct path and the permission callback check that either the camera class or Google
 * Play services can be used, then start QrReaderActivity for a result with request code 14. A
 * denied request instead shows a dialog that points to the app settings.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.permission.EnumPermission;
import com.draratro.playmemories.mobile.common.permission.IPermissionControllerCallback;
import com.draratro.playmemories.mobile.common.permission.PermissionController;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil$1;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil$2;
import com.draratro.playmemories.mobile.qr.QrReaderActivity;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class QrReaderActivityStarter {
    public AlertDialog mDialog;

    public final void startActivity(final CommonActivity commonActivity) {
        EnumPermission enumPermission = EnumPermission.Camera;
        if (PermissionUtil.isAllGranted(enumPermission)) {
            if (!QrUtil.canUseCameraClass() && !GooglePlayServicesSettingUtil.isAvailable()) {
                // The error dialog is shown on the WiFi activity held by ContextManager, not on
                // the activity passed in.
                GooglePlayServicesSettingUtil.showErrorDialog(ContextManager.sInstance.getWifiActivity());
                return;
            }
            commonActivity.startActivityForResult(new Intent(commonActivity, QrReaderActivity.class), 14);
            return;
        }
        // The request result arrives later through this callback, which forwards it to
        // onPermissionResult with the same activity.
        PermissionController.sInstance.requestPermissions(new EnumPermission[]{enumPermission}, commonActivity, new IPermissionControllerCallback() {
            @Override
            public final void onResult(EnumPermission[] enumPermissionArr, boolean granted) {
                QrReaderActivityStarter.this.onPermissionResult(commonActivity, enumPermissionArr, granted);
            }
        });
    }

    public void onPermissionResult(CommonActivity commonActivity, EnumPermission[] enumPermissionArr, boolean granted) {
        // The callback may come after the activity was closed, so a null or finishing activity
        // ends the flow without any dialog.
        if (commonActivity == null || commonActivity.isFinishing()) {
            return;
        }
        if (granted) {
            if (!QrUtil.canUseCameraClass() && !GooglePlayServicesSettingUtil.isAvailable()) {
                GooglePlayServicesSettingUtil.showErrorDialog(ContextManager.sInstance.getWifiActivity());
                return;
            }
            commonActivity.startActivityForResult(new Intent(commonActivity, QrReaderActivity.class), 14);
            return;
        }
        StringsKt__AppendableKt.trace$1();
        AlertDialog.Builder builder = new AlertDialog.Builder(commonActivity);
        builder.setMessage(PermissionUtil.getPermissionDenialDialogMessage(commonActivity, enumPermissionArr));
        builder.setPositiveButton(R.string.menusetting, new PermissionUtil$1(commonActivity));
        builder.setNegativeButton(R.string.ok, new PermissionUtil$2());
        this.mDialog = builder.create();
        // The dialog cannot be dismissed by back or by an outside touch, so the user must choose
        // settings or OK.
        this.mDialog.setCancelable(false);
        this.mDialog.setCanceledOnTouchOutside(false);
        this.mDialog.show();
        // The message view is looked up after show because the dialog's content views exist only
        // once it has been shown.
        GUIUtil.setLineSpacing((TextView) this.mDialog.findViewById(android.R.id.message));
    }
}
