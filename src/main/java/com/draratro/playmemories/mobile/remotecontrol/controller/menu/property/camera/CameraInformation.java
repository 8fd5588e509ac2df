/*
 * Menu entry that shows read-only camera details. Selecting it builds and shows an AlertDialog
 * with one row for the connected camera's model name and firmware version, read from the device
 * information held by the camera object. The dialog is stored in the shared
 * CameraInformationDialog's mDialog field on each selection. The next selection checks that field
 * so a second copy is not stacked on a visible one. dismiss and destroy both close that dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.CameraInformationDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.CameraInformationDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.CameraInformationDialog$2;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraInformation extends AbstractProperty {
    /**
     * Created once in the constructor with the same activity and key. It supplies the context, the
     * inflater and the mDialog slot that onSelected fills.
     */
    public final CameraInformationDialog mCameraInformationDialog;

    public CameraInformation(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        mCameraInformationDialog = new CameraInformationDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mCameraInformationDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mCameraInformationDialog.dismiss();
    }

    /**
     * This entry has no camera value to display, so its text is always empty.
     */
    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        return "";
    }

    /**
     * Always false, whatever the state of the information dialog.
     */
    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        CameraInformationDialog informationDialog = this.mCameraInformationDialog;
        Context context = informationDialog.mContext;
        // The cast requires the dialog's context to be an Activity. A finishing activity gets no
        // new dialog.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        Dialog shownDialog = informationDialog.mDialog;
        // Stops stacking dialogs: whether to return early depends on AdbAssert.isFalse's verdict
        // on whether the previous dialog is still showing.
        if (!AdbAssert.isFalse(shownDialog != null && shownDialog.isShowing())) {
            StringsKt__AppendableKt.trace();
            return;
        }
        StringsKt__AppendableKt.trace();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancelability, and below it cancel-on-outside-touch, follow QrUtil.isTablet.
        builder.setCancelable(QrUtil.isTablet());
        builder.setTitle(R.string.STRID_camera_information_setting_title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Reads through mDdXml and mDidXml, so every link in that chain must be non-null when the
        // entry is selected.
        DeviceInfo deviceInfo = mCamera.mDdXml.mDidXml.mDeviceInfo;
        // One row showing the model name and its firmware version
        if (deviceInfo.mModelName != null && deviceInfo.mFirmwareVersion != null) {
            // A throwaway LinearLayout parent with attachToRoot false lets the inflater build
            // layout params without attaching the row. The row's root must be a RelativeLayout for
            // the cast to succeed.
            View row = (RelativeLayout) informationDialog.mInflater.inflate(R.layout.settings_menu_row,
                    new LinearLayout(context), false);
            TextView nameView = (TextView) row.findViewById(R.id.settings_menu_text);
            TextView versionView = (TextView) row.findViewById(R.id.settings_menu_current_value);
            nameView.setText(deviceInfo.mModelName);
            versionView.setText(deviceInfo.mFirmwareVersion);
            layout.addView(row);
        }
        // If either value is null, no row is added and the dialog still opens with an empty body.
        if (layout.getChildCount() == 0) {
            StringsKt__AppendableKt.trace();
        }
        builder.setView(layout);
        builder.setPositiveButton(R.string.STRID_close, new CameraInformationDialog$1(iPropertyCallback));
        (informationDialog.mDialog = builder.create()).setOwnerActivity(activity);
        informationDialog.mDialog.setCanceledOnTouchOutside(QrUtil.isTablet());
        // Key events go to this property. The back-press callback is the CameraInformationDialog,
        // registered with the dialog as its lifecycle owner.
        informationDialog.mDialog.setOnKeyListener(this);
        informationDialog.mDialog.getOnBackPressedDispatcher()
                .addCallback(informationDialog.mDialog, informationDialog);
        // In the tablet case the dim is removed and the window is pinned to the right. The
        // attributes are written back with setAttributes so the window applies the new gravity.
        if (QrUtil.isTablet()) {
            informationDialog.mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = informationDialog.mDialog.getWindow().getAttributes();
            attributes.gravity = Gravity.RIGHT;
            informationDialog.mDialog.getWindow().setAttributes(attributes);
            informationDialog.mDialog.setOnShowListener(new CameraInformationDialog$2(informationDialog));
        }
        informationDialog.mDialog.show();
    }
}
