/*
 * Menu property for setting the camera's date and time. On selection it builds and shows an alert
 * dialog owned by a SetCameraDateTimeDialog helper, filled with the phone's current time and a
 * location-info note. It writes the callback, the owning property and the dialog straight into the
 * helper's fields, so the helper's button listeners and update runnable act on what this method
 * stored. After the dialog is shown, a one-second delayed runnable is posted. destroy and dismiss
 * close the helper's dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.SetCameraDateTimeDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.text.DateFormat;
import java.util.Date;

import kotlin.text.StringsKt__AppendableKt;

public final class SetDateTime extends AbstractProperty {
    public final SetCameraDateTimeDialog mSetCameraDateTimeDialog;

    public SetDateTime(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        this.mSetCameraDateTimeDialog = new SetCameraDateTimeDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mSetCameraDateTimeDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mSetCameraDateTimeDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        SetCameraDateTimeDialog setCameraDateTimeDialog = this.mSetCameraDateTimeDialog;
        // Nothing is built while the activity is finishing, and the callback is not invoked in
        // that case.
        if (((Activity) setCameraDateTimeDialog.mContext).isFinishing()) {
            return;
        }
        Dialog dialog = setCameraDateTimeDialog.mDialog;
        // Whether an earlier dialog is still showing is passed to AdbAssert.isFalse. When that
        // call does not return true, the caller is told the menu closed and no second dialog is
        // built.
        if (!AdbAssert.isFalse(dialog != null && dialog.isShowing())) {
            iPropertyCallback.onClose();
            return;
        }
        StringsKt__AppendableKt.trace();
        // The callback and this property are stored before building, so the helper's listeners can
        // reach them once a button is pressed.
        setCameraDateTimeDialog.mCallback = iPropertyCallback;
        setCameraDateTimeDialog.mProperty = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(setCameraDateTimeDialog.mContext);
        // Cancelability follows QrUtil.isTablet: tablets may dismiss the dialog with back, phones
        // may not.
        builder.setCancelable(QrUtil.isTablet()).setTitle(R.string.STRID_set_camera_datetime_dialog_title);
        // The view is inflated against a throwaway LinearLayout parent without being attached. It
        // is attached to the dialog only later, through setView.
        ScrollView scrollView = (ScrollView) setCameraDateTimeDialog.mInflater.inflate(R.layout.settings_set_datetime, new LinearLayout(setCameraDateTimeDialog.mContext), false);
        ((TextView) scrollView.findViewById(R.id.current_time)).setText(DateFormat.getDateTimeInstance().format(new Date()));
        ((TextView) scrollView.findViewById(R.id.secondary_bt_text)).setText(setCameraDateTimeDialog.mContext.getString(R.string.STRID_set_camera_datetime_dialog_message_location_info_off_2) + "\n\n" + setCameraDateTimeDialog.mContext.getString(R.string.STRID_set_camera_datetime_dialog_message_location_info_off_3));
        // An inflated layout with no children makes the caller receive onClose, but building and
        // showing still continue afterwards.
        if (scrollView.getChildCount() == 0) {
            setCameraDateTimeDialog.mCallback.onClose();
        }
        builder.setView(scrollView);
        builder.setPositiveButton(17039370, setCameraDateTimeDialog.mDateTimeDialogPositiveListener);
        builder.setNegativeButton(17039360, setCameraDateTimeDialog.mDateTimeDialogNegativeListener);
        // The dialog is kept in the helper so the showing guard and dismiss act on this instance.
        setCameraDateTimeDialog.mDialog = builder.create();
        setCameraDateTimeDialog.mDialog.setOwnerActivity((Activity) setCameraDateTimeDialog.mContext);
        // Outside-touch cancel follows the same tablet rule as setCancelable.
        setCameraDateTimeDialog.mDialog.setCanceledOnTouchOutside(QrUtil.isTablet());
        // Key events go to this property. Back presses are routed to the helper through a
        // dispatcher callback tied to the dialog's lifecycle.
        setCameraDateTimeDialog.mDialog.setOnKeyListener(this);
        setCameraDateTimeDialog.mDialog.getOnBackPressedDispatcher().addCallback(setCameraDateTimeDialog.mDialog, setCameraDateTimeDialog);
        if (QrUtil.isTablet()) {
            // On tablets the dialog is placed at the end side without dimming the background.
            setCameraDateTimeDialog.mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = setCameraDateTimeDialog.mDialog.getWindow().getAttributes();
            attributes.gravity = Gravity.END;
            setCameraDateTimeDialog.mDialog.getWindow().setAttributes(attributes);
            // Once shown it takes the full height beside the live view.
            setCameraDateTimeDialog.mDialog.setOnShowListener(shownDialog -> setCameraDateTimeDialog.mDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT));
        }
        setCameraDateTimeDialog.mDialog.show();
        // The first clock refresh is scheduled on the helper's handler one second after showing.
        // Any later refreshes depend on what the runnable itself posts.
        setCameraDateTimeDialog.mHandler.postDelayed(setCameraDateTimeDialog.mUpdateTimeRunnable, 1000L);
    }
}
