/*
 * Shows a single-choice dialog for the camera's mode dial operation and sends the picked value to
 * the camera group. notifyEvent opens the dialog for one event. show fills the dialog's label list
 * from the ModeDialOperation candidates, marks the current one, and registers the controller as a
 * PositionKeySetting listener on the device property aggregator. The nested dialog handles the
 * item click. It looks up the chosen candidate by index, stores it in EnumCameraProperty, encodes
 * it with the primary camera's data type and sends it through the aggregator.
 * mChoiceEnumItemDialog is the state shared by show and dismiss.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.SettingDetailDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.EnumModeDialOperation;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ModeDialOperationController extends AbstractSettingDialogController {
    /**
     * Holds the dialog built by the latest show(), and stays null until show() first runs.
     */
    public PositionKeySettingDialog mChoiceEnumItemDialog;

    public ModeDialOperationController(final Activity activity, final EnumSet set, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup) {
        super(activity, set, messageDialog, enumCameraGroup);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The null check lets dismiss() run before any dialog has been created.
        if (this.mChoiceEnumItemDialog != null) {
            this.mChoiceEnumItemDialog.dismiss();
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Every event except the one with ordinal 42 is ignored, and both paths return false, even
        // after the dialog is shown.
        if (enumEventRooter.ordinal() != 42) {
            return false;
        }
        this.show();
        return false;
    }

    @Override
    public final void show() {
        // Each show() replaces the field with a new dialog, and passes the controller as both the
        // callback and the aggregator callback.
        this.mChoiceEnumItemDialog = new PositionKeySettingDialog(this.mActivity, this, this);
        final PositionKeySettingDialog mChoiceEnumItemDialog = this.mChoiceEnumItemDialog;
        final IPropertyValue currentValue = EnumCameraProperty.ModeDialOperation.getCurrentValue();
        final IPropertyValue[] valueCandidate = EnumCameraProperty.ModeDialOperation.getValueCandidate();
        StringsKt__AppendableKt.trace$1();
        // This gives a first selected index from getMValue of the current value's mValue. The loop
        // below overwrites it whenever a candidate's string equals the current value's string.
        mChoiceEnumItemDialog.mSelectedValue = EnumPositionKeySetting$EnumUnboxingLocalUtility.getMValue(((EnumModeDialOperation)EnumCameraProperty.ModeDialOperation.getCurrentValue()).mValue);
        mChoiceEnumItemDialog.mSettingList = new String[valueCandidate.length];
        // mSettingList gets one label per candidate in the same order, so a click index maps
        // straight back into getValueCandidate(). For example, with three candidates where the
        // second matches the current value, mSelectedValue ends as 1.
        for (int i = 0; i < valueCandidate.length; ++i) {
            final String string = ResIdTable.getString(valueCandidate[i]);
            // When AdbAssert.isTrueThrow returns false because the resource text is empty, the
            // label falls back to the candidate's own toString().
            if (!AdbAssert.isTrueThrow(!string.equals(""))) {
                mChoiceEnumItemDialog.mSettingList[i] = valueCandidate[i].toString();
            }
            else {
                mChoiceEnumItemDialog.mSettingList[i] = string;
            }
            if (valueCandidate[i].toString().equals(currentValue.toString())) {
                mChoiceEnumItemDialog.mSelectedValue = i;
            }
        }
        // The dialog itself is the item click listener that sends the value. The extra button
        // listener only closes the dialog and sends nothing.
        mChoiceEnumItemDialog.showSettingDetailDlg(R.layout.mode_dial_operation_caption, mChoiceEnumItemDialog, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                mChoiceEnumItemDialog.dismiss();
            }
        }, null, null);
        // The PositionKeySetting listener is registered only after the dialog is already showing.
        super.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.PositionKeySetting);
    }

    /**
     * Serves as both the choice list and the property callback. show() sets mCallback and
     * mAggregatorCallback to the same outer controller.
     */
    public final class PositionKeySettingDialog extends SettingDetailDialog implements DialogInterface.OnClickListener, IPropertyKeyCallback
    {
        public final ModeDialOperationController mAggregatorCallback;
        public final ModeDialOperationController mCallback;

        public PositionKeySettingDialog(final Context context, final ModeDialOperationController mCallback, final ModeDialOperationController mAggregatorCallback) {
            super(context);
            this.mCallback = mCallback;
            this.mAggregatorCallback = mAggregatorCallback;
        }

        @Override
        public final void getValueFailed(final IPropertyKey propertyKey) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getValueSucceeded(final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            // which is an index into getValueCandidate(). It only picks the intended value while the
            // candidate order matches the list built in show().
            final DevicePropertyOperation devicePropertyOperation = CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation();
            // The dataset's mDataType decides how the candidate's integer value is packed into
            // bytes for the aggregator.
            final DevicePropInfoDataset devicePropInfoDataset = devicePropertyOperation.getDevicePropInfoDataset(EnumDevicePropCode.PositionKeySetting);
            final IPropertyValue value = EnumCameraProperty.ModeDialOperation.getValueCandidate()[which];
            // The local property value is set before the bytes are sent, so it changes even if the
            // camera later rejects the request.
            EnumCameraProperty.ModeDialOperation.setValue(this, value);
            final byte[] bytes = zzkj.getBytes(devicePropInfoDataset.mDataType, value.integerValue());
            ModeDialOperationController.this.mDevicePropertyAggregator.setValue(EnumDevicePropCode.PositionKeySetting, this.mCallback, bytes, this.mAggregatorCallback);
            // The dialog closes as soon as the request is handed to the aggregator, without
            // waiting for its result.
            this.dismiss();
        }

        @Override
        public final void setValueFailed(final BaseCamera baseCamera) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void setValueSucceeded(final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
            AdbAssert.notImplemented();
        }
    }
}
