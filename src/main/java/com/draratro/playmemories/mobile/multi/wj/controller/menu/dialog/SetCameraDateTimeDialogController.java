/*
 * Listens for the request to set the cameras' clocks and shows a confirmation with the phone's
 * current date and time. On OK it writes that moment to the DateTimeSetting property of the
 * group's cameras through mDevicePropertyAggregator. Results come back through the setter
 * callback: a failure shows a message for that camera, and success does nothing. The dialog is
 * dismissed when the controller is destroyed.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationSetterCallback;
import com.draratro.playmemories.mobile.utility.ByteUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

/**
 * On RequestToShowSetCameraDateTime (the SetDateTime menu entry) asks whether the phone's date and
 * time are to be set on the cameras of the group, and on OK writes them to every camera's
 * DateTimeSetting as a PTP date-time string.
 */
public final class SetCameraDateTimeDialogController extends AbstractAggregatedController implements IDevicePropertyOperationSetterCallback {
    /**
     * At most one dialog is held; show and onDestroy dismiss the previous one.
     */
    public AlertDialog mDialog;
    public final MessageDialog mMessageDialog;

    public SetCameraDateTimeDialogController(final Activity activity, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, EventRooter.toEvents(EnumSet.of(EnumEventRooter.RequestToShowSetCameraDateTime)), group);
        mMessageDialog = messageDialog;
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object obj) {
        // Returns false, leaving the event unhandled, for any other event or when the activity is
        // finishing, so no dialog opens on a closing screen.
        if (event != EnumEventRooter.RequestToShowSetCameraDateTime || mActivity.isFinishing()) {
            return false;
        }
        // The time is taken when the request arrives, and that is the value written on OK, not the
        // time OK is pressed.
        show(new Date());
        return true;
    }

    public final void show(final Date date) {
        StringsKt__AppendableKt.trace();
        dismiss();
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.STRID_set_camera_datetime_dialog_title)
                .setMessage(DateFormat.getDateTimeInstance().format(date))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The pattern yields 15 characters: an 8-digit date, a T, then a 6-digit
                        // time. Locale.US keeps the digits in ASCII whatever the phone's locale
                        // is.
                        mDevicePropertyAggregator.setValue(EnumDevicePropCode.DateTimeSetting, SetCameraDateTimeDialogController.this, ByteUtil.toPtpString(new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US).format(date)), SetCameraDateTimeDialogController.this);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        mDialog.show();
    }

    public final void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public final void onSetValueFailed(final BaseCamera camera, final EnumDevicePropCode code, final EnumResponseCode responseCode) {
        // Reports the failure for the camera passed to the callback; the property code and the
        // response code are not shown.
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onSetValueSucceeded(final BaseCamera camera, final EnumDevicePropCode code) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
