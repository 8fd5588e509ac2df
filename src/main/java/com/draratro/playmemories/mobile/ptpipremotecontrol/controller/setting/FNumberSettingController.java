/*
 * Runs an aperture slider dialog that sets the camera's F-number over PTP/IP. In F mode it also
 * switches the iris between automatic and manual. show() builds a SliderSelectionDialog and calls
 * update(), which rebuilds the candidates from the F-number property and sets up the auto/manual
 * switch. While the dialog is showing, property-change and initialization events post update() to
 * the UI thread. A slider pick or switch toggle locks the dialog, shows the progress dialog and
 * sends a set request, and the success and failure callbacks unlock it again.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView$5$$ExternalSyntheticOutline0;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIrisModeSetting;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.IAutoManualSelectionCallback;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class FNumberSettingController extends AbstractSettingDialogController
                                          implements DevicePropertySetter.IDevicePropertySetterCallback, IAutoManualSelectionCallback {
    /**
     * Value strings without the "F" prefix, kept in the same order as the slider labels so that a
     * slider index maps straight to an entry here. Each update() clears and refills it.
     */
    public ArrayList mCandidates;
    /**
     * F-number dataset captured by the last update(). onSliderSelected encodes the chosen value
     * with its data type, so it reflects the last refresh rather than the latest event.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;

    public FNumberSettingController(@NonNull final Activity activity, @NonNull final BaseCamera baseCamera, @NonNull final MessageController messageController) {
        super(activity, baseCamera, messageController);
    }

    @Override // IAutoManualSelectionCallback
    public void onAutoManualSelected(@NonNull final EnumAutoManual autoManual) {
        // The request is only sent when F mode is on and the iris mode is settable. Otherwise the
        // whole dialog closes.
        if (isFModeActivated() && canSet(EnumDevicePropCode.IrisModeSetting)) {
            // The slider and the switch stay locked until onSetValueSucceeded or onSetValueFailed
            // re-enables them, so a second request cannot start while one is pending.
            mSelectionDialog.setEnabled(false);
            ((SliderSelectionDialog) mSelectionDialog).setAutoManualSwitchEnabled(false, null);

            mSettingProgressDialog.show();
            final DevicePropInfoDataset iris = getDevicePropInfoDataset(EnumDevicePropCode.IrisModeSetting);
            // Raw iris mode values: 1 = automatic, 2 = manual
            final long value = (autoManual == EnumAutoManual.Auto) ? 1 : 2;
            // The mode value is encoded with the data type the camera reports for IrisModeSetting,
            // so the byte layout matches that property.
            final byte[] data = zzkj.getBytes(iris.mDataType, value);
            mPtpIpClient.setDeviceProperty(EnumDevicePropCode.IrisModeSetting, data, this);
        }
        else {
            dismiss();
        }
    }

    @Override
    public void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // The base handling runs even when the dialog is hidden. Only the refresh below depends on
        // the dialog showing.
        super.onDevicePropertyChanged(linkedHashMap);

        if (!isShowing()) {
            return;
        }
        // Any number of changed codes leads to one refresh. The loop stops at the first FNumber or
        // IrisModeSetting key, so a map holding ISO, FNumber and IrisModeSetting posts a single
        // update().
        for (final EnumDevicePropCode enumDevicePropCode : linkedHashMap.keySet()) {
            if (enumDevicePropCode == EnumDevicePropCode.FNumber || enumDevicePropCode == EnumDevicePropCode.IrisModeSetting) {
                // update() changes dialog views, so it is posted through ThreadUtil.runOnUiThread
                // instead of being run on the event's thread.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        FNumberSettingController.this.update();
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);

        // The refresh only happens when the extended device info lists FNumber among its property
        // codes. mDevicePropCodes is cast to EnumSet for the membership test.
        if (isShowing() && ((EnumSet)tabLayoutActionMode.mDevicePropCodes).contains(EnumDevicePropCode.FNumber)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FNumberSettingController.this.update();
                }
            });
        }
    }

    @Override // IDevicePropertySetterCallback
    public void onSetValueFailed(final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog closes and the failure message appears whether or not the selection
        // dialog is still showing.
        mSettingProgressDialog.dismiss();
        mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (isShowing()) {
            // The dialog is re-enabled with setEnabledRunOnUiThread because this callback is not
            // itself posted to the UI thread.
            mSelectionDialog.setEnabledRunOnUiThread(true);

            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final SliderSelectionDialog sliderSelectionDialog = (SliderSelectionDialog) mSelectionDialog;
                    final DevicePropInfoDataset iris = getDevicePropInfoDataset(EnumDevicePropCode.IrisModeSetting);
                    // The switch is restored to the camera's current iris mode. Automatic maps to
                    // Auto, any other value maps to Manual, and a missing iris dataset passes
                    // null.
                    sliderSelectionDialog.setAutoManualSwitchEnabled(true, (iris == null) ? null : (EnumIrisModeSetting.valueOf((int)iris.mCurrentValue) == EnumIrisModeSetting.Automatic ? EnumAutoManual.Auto : EnumAutoManual.Manual));
                }
            });

            // After a failed set the selection dialog closes, so the user has to reopen it to try
            // again.
            mSelectionDialog.dismiss();
        }
    }

    @Override // IDevicePropertySetterCallback
    public void onSetValueSucceeded(final EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog is dismissed before the isShowing check, so it never stays on screen
        // after a reply.
        mSettingProgressDialog.dismiss();
        if (!isShowing()) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success the controls unlock, the switch returns to the reported iris mode,
                // and update() moves the slider to the value the camera now holds.
                mSelectionDialog.setEnabled(true);

                SliderSelectionDialog sliderSelectionDialog = (SliderSelectionDialog) mSelectionDialog;
                final DevicePropInfoDataset iris = getDevicePropInfoDataset(EnumDevicePropCode.IrisModeSetting);
                sliderSelectionDialog.setAutoManualSwitchEnabled(true, (iris == null) ? null : (EnumIrisModeSetting.valueOf((int)iris.mCurrentValue) == EnumIrisModeSetting.Automatic ? EnumAutoManual.Auto : EnumAutoManual.Manual));
                update();
            }
        });
    }

    @Override
    public void onSliderSelected(final int index) {
        // The field is read once into a local, so every check and the lookup below use the same
        // list.
        final ArrayList mCandidates = this.mCandidates;
        StringsKt__AppendableKt.trace$1();
        // Each failed precondition closes the dialog instead of sending anything. With 5
        // candidates, only indices 0 to 4 get past these checks.
        if (!canSet(EnumDevicePropCode.FNumber)) {
            dismiss();
            return;
        }
        if (mCandidates == null) {
            dismiss();
            return;
        }
        if (mCandidates.size() == 0) {
            dismiss();
            return;
        }
        if (index < 0) {
            dismiss();
            return;
        }
        if (mCandidates.size() <= index) {
            dismiss();
            return;
        }
        mSelectionDialog.setEnabled(false);
        ((SliderSelectionDialog) mSelectionDialog).setAutoManualSwitchEnabled(false, null);

        mSettingProgressDialog.show();

        // The stored string at the index has no "F" label. It is turned back into a raw F-number
        // value and then encoded with the data type from the last update().
        final long value = zzkj.valueOf(EnumDevicePropCode.FNumber, (String) mCandidates.get(index));
        final byte[] data = zzkj.getBytes(mDevicePropInfoDataset.mDataType, value);
        mPtpIpClient.setDeviceProperty(EnumDevicePropCode.FNumber, data, this);
    }

    @Override
    public void show() {
        // Any open dialog is dismissed first, so only one selection dialog exists. The new one,
        // titled with the iris string, is filled by update().
        dismiss();

        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_FUNC_IRIS), this);
        mSelectionDialog.show();
        update();
    }

    public final void update() {
        final EnumDevicePropCode fNumber = EnumDevicePropCode.FNumber;
        final EnumDevicePropCode irisModeSetting = EnumDevicePropCode.IrisModeSetting;
        // After the controller is destroyed, update() leaves the dialog untouched.
        if (mDestroyed) {
            return;
        }
        // mustDismiss marks a state where the dialog must close. That happens when the F-number
        // cannot be read, or when in F mode neither the F-number nor the iris mode can be set, or
        // outside F mode when the F-number cannot be set.
        boolean mustDismiss = false;
        if (!canGet(fNumber)) {
            mustDismiss = true;
        }
        else if (isFModeActivated() && canGet(irisModeSetting)) {
            if (!canSet(fNumber) && !canSet(irisModeSetting)) {
                mustDismiss = true;
            }
        }
        else if (!canSet(fNumber)) {
            mustDismiss = true;
        }
        if (mustDismiss) {
            dismiss();
            return;
        }
        // The auto/manual switch only works when F mode is on and the iris mode is readable.
        // Otherwise it is set to Manual with a null callback and Boolean.FALSE.
        if (isFModeActivated() && canGet(irisModeSetting)) {
            final DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(irisModeSetting);
            final EnumIrisModeSetting value = EnumIrisModeSetting.valueOf((int)devicePropInfoDataset.mCurrentValue);
            EnumAutoManual enumAutoManual;
            if (value == EnumIrisModeSetting.Automatic) {
                enumAutoManual = EnumAutoManual.Auto;
            }
            else {
                enumAutoManual = EnumAutoManual.Manual;
            }
            // The switch gets this controller as callback and Boolean.TRUE only for ordinals 1
            // (Auto) and 2 (Manual). Every other ordinal falls to the default branch.
            switch (value.ordinal()) {
                default: {
                    ((SliderSelectionDialog) mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, Boolean.FALSE);
                    break;
                }
                case 1: {
                    ((SliderSelectionDialog) mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Auto, this, Boolean.TRUE);
                    break;
                }
                case 2: {
                    ((SliderSelectionDialog) mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, this, Boolean.TRUE);
                    break;
                }
            }
            ((SliderSelectionDialog) mSelectionDialog).setAutoManualSwitchEnabled(canSet(irisModeSetting), enumAutoManual);
        }
        else {
            ((SliderSelectionDialog) mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, Boolean.FALSE);
        }

        // The stored dataset is replaced here, so later slider picks use this refresh's data type.
        mDevicePropInfoDataset = getDevicePropInfoDataset(fNumber);

        final List<Long> mGetSetValues = mDevicePropInfoDataset.mGetSetValues;
        final Set<Long> mSetValues = mDevicePropInfoDataset.mSetValues;
        final ArrayList<String> list = new ArrayList<String>();
        mCandidates.clear();
        // When FNumber is settable, the candidates are the mGetSetValues entries that also appear
        // in mSetValues, kept in mGetSetValues order. For example, values a, b, c with set values
        // b, c give two candidates. A null or empty mSetValues closes the dialog.
        if (canSet(fNumber)) {
            if (mSetValues != null && mSetValues.size() != 0) {
                for (final long lng : mGetSetValues) {
                    if (mSetValues.contains(lng)) {
                        final String string = RecyclerView$5$$ExternalSyntheticOutline0.getMString(RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)lng));
                        mCandidates.add(string);
                        list.add("F".concat(string));
                    }
                }
            }
            else {
                dismiss();
                return;
            }
        }
        else if (isFModeActivated() && canSet(irisModeSetting) && canGet(fNumber)) {
            if (mGetSetValues != null) {
                if (mGetSetValues.size() != 0) {
                    for (final long lng2 : mGetSetValues) {
                        final String string2 = RecyclerView$5$$ExternalSyntheticOutline0.getMString(RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)lng2));
                        mCandidates.add(string2);
                        list.add("F".concat(string2));
                    }
                }
                else {
                    final String string3 = RecyclerView$5$$ExternalSyntheticOutline0.getMString(RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)mDevicePropInfoDataset.mCurrentValue));
                    mCandidates.add(string3);
                    list.add("F".concat(string3));
                }
            }
            else {
                dismiss();
                return;
            }
        }
        else {
            // If neither the F-number nor the iris mode in F mode can be set, there is nothing to
            // offer, so the dialog closes.
            dismiss();
            return;
        }
        ((SliderSelectionDialog) mSelectionDialog).updateView(list, list.indexOf("F".concat(RecyclerView$5$$ExternalSyntheticOutline0.getMString(RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)mDevicePropInfoDataset.mCurrentValue)))));
        ((SliderSelectionDialog) mSelectionDialog).setSettingEnabled(canSet(fNumber));
    }
}
