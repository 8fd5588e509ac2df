/*
 * Menu entry that shows the connected camera's model name and firmware version in a read-only
 * dialog. Both availability checks depend on those two strings in the camera's device description,
 * and getValue reports a NullPropertyValue at once instead of asking the camera. onSelected builds
 * a fresh AlertDialog on each call and stores it on the shared CameraInformationDialog, whose
 * mDialog field the next call checks before opening another.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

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
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.CameraInformationDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;
import com.draratro.playmemories.mobile.qr.QrUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraInformation extends AbstractProperty {

    /**
     * Holds the context, inflater and most recent dialog that onSelected reads and replaces.
     */
    public final CameraInformationDialog mCameraInformationDialog;
    public final DeviceDescription mDdXml;
    public final IPropertyKey mPropertyKey;

    public CameraInformation(Activity activity, BaseCamera camera, IPropertyKey propertyKey) {
        super(activity, camera, propertyKey);

        mCameraInformationDialog = new CameraInformationDialog(activity, propertyKey);
        // Device description taken from the camera at construction; the availability checks read
        // through it.
        mDdXml = camera.mDdXml;
        mPropertyKey = propertyKey;
    }

    @Override
    public final boolean canGetValue() {
        // Example: a model name with a null firmware version returns false, so both strings must
        // be present.
        if (mDdXml.mDidXml.mDeviceInfo.mModelName == null || mDdXml.mDidXml.mDeviceInfo.mFirmwareVersion == null) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // Same test as canGetValue, so this entry is settable exactly when it is readable.
        if (mDdXml.mDidXml.mDeviceInfo.mModelName == null || mDdXml.mDidXml.mDeviceInfo.mFirmwareVersion == null) {
            return false;
        }
        return true;
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mCameraInformationDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        mCameraInformationDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // The entry carries no value string; the information appears only inside the dialog.
        return "";
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        StringsKt__AppendableKt.trace$1();
        NullPropertyValue nullPropertyValue = new NullPropertyValue();
        // Reports success immediately with a placeholder value and a null third argument, without
        // any camera request.
        callback.getValueSucceeded(mPropertyKey, nullPropertyValue, null);
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        CameraInformationDialog informationDialog = mCameraInformationDialog;
        Context context = informationDialog.mContext;
        Activity activity = (Activity) context;
        // Nothing is built for a finishing activity, and the callback is not told to close in that
        // case.
        if (activity.isFinishing()) {
            return;
        }
        Dialog currentDialog = informationDialog.mDialog;
        // If the check rejects the already-showing condition, the caller is told to close and the
        // existing dialog is left as it is.
        if (!AdbAssert.isFalse(currentDialog != null && currentDialog.isShowing())) {
            callback.onClose();
            return;
        }
        StringsKt__AppendableKt.trace();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancel by back key or outside touch is enabled only on tablets, here and again for
        // outside touches below.
        builder.setCancelable(QrUtil.isTablet());
        builder.setTitle(R.string.STRID_camera_information_setting_title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DeviceInfo deviceInfo = mCamera.mDdXml.mDidXml.mDeviceInfo;
        // The row is added only when both strings exist, the same rule the availability checks
        // use.
        if (deviceInfo.mModelName != null && deviceInfo.mFirmwareVersion != null) {
            View row = (RelativeLayout) informationDialog.mInflater.inflate(R.layout.settings_menu_row,
                    new LinearLayout(context), false);
            TextView titleView = (TextView) row.findViewById(R.id.settings_menu_text);
            TextView valueView = (TextView) row.findViewById(R.id.settings_menu_current_value);
            titleView.setText(deviceInfo.mModelName);
            valueView.setText(deviceInfo.mFirmwareVersion);
            layout.addView(row);
        }
        if (layout.getChildCount() == 0) {
            callback.onClose();
        }
        builder.setView(layout);
        // The Close button has no action of its own beyond the trace call; AlertDialog dismisses
        // itself when a button is clicked.
        builder.setPositiveButton(R.string.STRID_close, (dialog, which) -> StringsKt__AppendableKt.trace());
        // Stored on the shared dialog object so the showing check at the top sees it on the next
        // selection.
        informationDialog.mDialog = builder.create();
        informationDialog.mDialog.setOwnerActivity(activity);
        informationDialog.mDialog.setCanceledOnTouchOutside(QrUtil.isTablet());
        // Key events go to this property and back presses to the CameraInformationDialog, tied to
        // the dialog's lifecycle.
        informationDialog.mDialog.setOnKeyListener(this);
        informationDialog.mDialog.getOnBackPressedDispatcher()
                .addCallback(informationDialog.mDialog, informationDialog);
        if (QrUtil.isTablet()) {
            // On tablets: no dimming, dialog aligned to the right edge
            informationDialog.mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = informationDialog.mDialog.getWindow().getAttributes();
            attributes.gravity = Gravity.RIGHT;
            informationDialog.mDialog.getWindow().setAttributes(attributes);
            // Once shown it takes the full height beside the live view.
            informationDialog.mDialog.setOnShowListener(dialog -> informationDialog.mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
        informationDialog.mDialog.show();
    }
}
