/*
 * Drives a slider dialog for the camera's shutter speed over PTP/IP. update builds the list of
 * shutter speed labels from the ShutterSpeed property dataset and pushes it, with the current
 * position, into a SliderSelectionDialog. show creates that dialog before calling update, which
 * casts and writes into mSelectionDialog. A slider pick or an auto/manual toggle disables the
 * controls, shows a progress dialog and sends a set-property request with this object as callback;
 * onSetValueSucceeded or onSetValueFailed then re-enable the controls. While the dialog is
 * showing, camera property-change and initialization notices refresh the slider on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterModeSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.IAutoManualSelectionCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeedSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback, IAutoManualSelectionCallback {
    /**
     * ShutterSpeed dataset captured by the last update; onSliderSelected uses its data type to
     * encode the chosen value, so update must have run before a selection.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;
    /**
     * Labels currently on the slider, in slider order; a slider index is looked up here, so this
     * list is rebuilt together with the view in update.
     */
    public ArrayList<String> mCandidates = new ArrayList<>();

    public ShutterSpeedSettingController(final Activity activity, final BaseCamera camera, final MessageController messageController) {
        super(activity, camera, messageController);
    }

    /**
     * Decides whether shutter speed cannot be changed through this dialog. A readable
     * HighResolutionShutterSpeed or an unreadable ShutterSpeed always yields true. In F mode with
     * ShutterModeSetting readable, the result is true only when neither ShutterSpeed nor
     * ShutterModeSetting can be set; otherwise it is true whenever ShutterSpeed cannot be set.
     * Example: F mode, ShutterModeSetting readable, ShutterSpeed read-only but ShutterModeSetting
     * settable gives false.
     */
    public final boolean isApiNotAvailable() {
        if (this.canGet(EnumDevicePropCode.HighResolutionShutterSpeed)) {
            return true;
        }
        else if (!this.canGet(EnumDevicePropCode.ShutterSpeed)) {
            return true;
        }
        else if (isFModeActivated() &&
                this.canGet(EnumDevicePropCode.ShutterModeSetting)) {
            return !this.canSet(EnumDevicePropCode.ShutterSpeed) &&
                    !this.canSet(EnumDevicePropCode.ShutterModeSetting);
        }
        else if (!this.canSet(EnumDevicePropCode.ShutterSpeed)) {
            return true;
        }
        return false;
    }

    /**
     * @brief Set the value chosen in SliderSelectionDialog
     * @param index : index of the chosen candidate
     */
    @Override
    public final void onSliderSelected(final int index) {
        // An out-of-range index, an empty or null list, or a ShutterSpeed that cannot be set
        // closes the dialog instead of sending; with three labels, only indexes 0 to 2 reach the
        // request.
        if (!this.canSet(EnumDevicePropCode.ShutterSpeed) ||
                (null == this.mCandidates) ||
                (0 == this.mCandidates.size()) ||
                (0 > index) ||
                (this.mCandidates.size() <= index)) {
            this.dismiss();
        }
        else {
            // Controls stay disabled and the progress dialog stays up until a setter callback
            // answers, so a second pick cannot be sent while the first is pending.
            this.mSelectionDialog.setEnabled(false);
            ((SliderSelectionDialog) this.mSelectionDialog).setAutoManualSwitchEnabled(false, getShutterSpeedAutoManual());
            this.mSettingProgressDialog.show();
            // The label at the index is turned back into the ShutterSpeed property value and
            // encoded as bytes in the dataset's data type.
            final byte[] data = zzkj.getBytes(this.mDevicePropInfoDataset.mDataType, zzkj.valueOf(EnumDevicePropCode.ShutterSpeed, this.mCandidates.get(index)));
            this.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ShutterSpeed, data, this);
        }
    }

    /**
     * Reads the current ShutterModeSetting: Automatic maps to Auto and every other value to
     * Manual, and null comes back when the camera reports no ShutterModeSetting dataset.
     */
    public final EnumAutoManual getShutterSpeedAutoManual() {
        final DevicePropInfoDataset shutterSpeedModeSettingInfo = this.getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting);
        if (null == shutterSpeedModeSettingInfo) {
            return null;
        }
        else {
            return (EnumShutterModeSetting.Companion.valueOf((int) shutterSpeedModeSettingInfo.mCurrentValue) == EnumShutterModeSetting.Automatic) ? EnumAutoManual.Auto : EnumAutoManual.Manual;
        }
    }

    // IAutoManualSelectionCallback
    @Override
    public final void onAutoManualSelected(@NonNull final EnumAutoManual value) {
        // The toggle is sent to the camera only in F mode with a settable ShutterModeSetting;
        // otherwise the dialog is closed.
        if (this.isFModeActivated() &&
                this.canSet(EnumDevicePropCode.ShutterModeSetting)) {
            final DevicePropInfoDataset autoShutterModeInfo = this.getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting);
            // Same lock-out as a slider pick: controls disabled and progress shown until the
            // setter callback answers.
            this.mSelectionDialog.setEnabled(false);
            ((SliderSelectionDialog) this.mSelectionDialog).setAutoManualSwitchEnabled(false, getShutterSpeedAutoManual());
            this.mSettingProgressDialog.show();
            // Raw ShutterModeSetting values: 1 for auto, 2 for manual
            final long selectedValue = (value == EnumAutoManual.Auto) ? 1 : 2;
            final byte[] data = zzkj.getBytes(autoShutterModeInfo.mDataType, selectedValue);
            this.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ShutterModeSetting, data, this);
        }
        else {
            this.dismiss();
        }
    }

    @Override
    public final void show() {
        // Any earlier dialog is closed first, then a new one is built and filled by update before
        // it is shown.
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED), this);
        this.update();
        this.mSelectionDialog.show();
    }

    /**
     * @brief Rebuild the shutter speed candidates and refresh the slider
     */
    public final synchronized void update() {
        // Synchronized so refreshes posted from several events do not rebuild the list at once;
        // after destruction nothing is touched.
        if (this.mDestroyed) {
            return;
        }
        this.mDevicePropInfoDataset = this.getDevicePropInfoDataset(EnumDevicePropCode.ShutterSpeed);
        final List<Long> candidates = this.mDevicePropInfoDataset.mGetSetValues;
        final Set<Long> setValues = this.mDevicePropInfoDataset.mSetValues;
        // The auto/manual switch is refreshed before any early return, so it is current even when
        // the slider is hidden or the dialog closes.
        this.updateAutoManualButton();
        final ArrayList<String> tempCandidates = new ArrayList<>();
        final List<Integer> tempIntValues = new ArrayList<>();
        this.mCandidates.clear();
        // With neither shutter property readable, the slider is only hidden and the dialog stays
        // open.
        if (!this.canGet(EnumDevicePropCode.ShutterSpeed) &&
                !this.canGet(EnumDevicePropCode.HighResolutionShutterSpeed)) {
            ((SliderSelectionDialog) this.mSelectionDialog).setSettingVisibility(View.INVISIBLE);
            return;
        }
        else if (this.canSet(EnumDevicePropCode.ShutterSpeed)) {
            if (this.isApiNotAvailable() ||
                    (null == setValues) ||
                    (0 == setValues.size())) {
                this.dismiss();
                return;
            }
            else {
                for (final Long candidate : candidates) {
                    if (!setValues.contains(candidate)) {
                        continue;
                    }

                    final EnumShutterSpeed shutterSpeed = EnumShutterSpeed.Companion.valueOf((int) (long) candidate);
                    this.mCandidates.add(shutterSpeed.string);
                    tempCandidates.add(shutterSpeed.string);
                    tempIntValues.add((int) (long) candidate);
                }
            }
        }
        else if (!this.isFModeActivated() ||
                !this.canGet(EnumDevicePropCode.ShutterModeSetting) ||
                !this.canGet(EnumDevicePropCode.ShutterSpeed)) {
            this.dismiss();
            return;
        }
        else {
            if ((null == candidates) ||
                    (0 == candidates.size())) {
                this.dismiss();
                return;
            }
            else {
                for (final Long candidate : candidates) {
                    final EnumShutterSpeed shutterSpeed = EnumShutterSpeed.Companion.valueOf((int) (long) candidate);
                    this.mCandidates.add(shutterSpeed.string);
                    tempCandidates.add(shutterSpeed.string);
                    tempIntValues.add((int) ((long) candidate));
                }
            }
        }
        // The integer values are handed to EnumShutterSpeed in the same order as the labels.
        EnumShutterSpeed.setCandidates(tempIntValues);
        // The current value is located by its label; if that label is not in the list, indexOf
        // gives -1 and that is passed to the view as is.
        final int currentCandidate = tempCandidates.indexOf(EnumShutterSpeed.Companion.valueOf((int) this.mDevicePropInfoDataset.mCurrentValue).string);
        ((SliderSelectionDialog) this.mSelectionDialog).setSettingVisibility(View.VISIBLE);
        ((SliderSelectionDialog) this.mSelectionDialog).updateView(tempCandidates, currentCandidate);
        ((SliderSelectionDialog) this.mSelectionDialog).setSettingEnabled(this.canSet(EnumDevicePropCode.ShutterSpeed));
    }

    /**
     * Outside F mode, or when ShutterModeSetting cannot be read, the switch shows Manual with no
     * callback. Otherwise it shows the mode by ordinal, 2 as Manual and 1 as Auto, with this
     * object as callback so toggles reach onAutoManualSelected; any other ordinal shows Manual
     * without a callback. The switch is then enabled only if ShutterModeSetting can be set.
     */
    public final void updateAutoManualButton() {
        EnumAutoManual selectedValue;
        if (!this.isFModeActivated() ||
                !this.canGet(EnumDevicePropCode.ShutterModeSetting)) {
            selectedValue = EnumAutoManual.Manual;
            ((SliderSelectionDialog) this.mSelectionDialog).updateAutoManualSwitch(selectedValue, null, false);
            return;
        }
        final DevicePropInfoDataset autoShutterModeInfo = this.getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting);
        final EnumShutterModeSetting.Companion companion = EnumShutterModeSetting.Companion;
        final EnumShutterModeSetting autoUpperMode = companion.valueOf((int) autoShutterModeInfo.mCurrentValue);
        selectedValue = (autoUpperMode == EnumShutterModeSetting.Automatic) ? EnumAutoManual.Auto : EnumAutoManual.Manual;
        switch (autoUpperMode.ordinal()) {
            case 2:
                ((SliderSelectionDialog) this.mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, this, true);
                break;
            case 1:
                ((SliderSelectionDialog) this.mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Auto, this, true);
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                ((SliderSelectionDialog) this.mSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, false);
                break;
        }
        ((SliderSelectionDialog) this.mSelectionDialog).setAutoManualSwitchEnabled(this.canSet(EnumDevicePropCode.ShutterModeSetting), selectedValue);
    }

    // DevicePropertySetter.IDevicePropertySetterCallback
    @Override
    public final void onSetValueSucceeded(final EnumDevicePropCode code) {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog is closed even when the selection dialog is no longer showing.
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }

        // View work runs on the UI thread: controls are re-enabled and update rebuilds the slider
        // from the new property state.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ((SliderSelectionDialog) ShutterSpeedSettingController.this.mSelectionDialog).setEnabled(true);
                ((SliderSelectionDialog) ShutterSpeedSettingController.this.mSelectionDialog).setAutoManualSwitchEnabled(true, getShutterSpeedAutoManual());
                ShutterSpeedSettingController.this.update();
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }
    @Override
    public final void onSetValueFailed(final EnumDevicePropCode code, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        // The failure message is shown whether or not the selection dialog is still open.
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);

        if (!this.isShowing()) {
            return;
        }

        ((SliderSelectionDialog) this.mSelectionDialog).setEnabledRunOnUiThread(true);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ((SliderSelectionDialog) ShutterSpeedSettingController.this.mSelectionDialog).setAutoManualSwitchEnabled(true, getShutterSpeedAutoManual());
            }
        };
        ThreadUtil.runOnUiThread(runnable);
        // The selection dialog is closed right after the switch re-enable work is handed to the UI
        // thread.
        this.mSelectionDialog.dismiss();
    }
    // DevicePropertySetter.IDevicePropertySetterCallback

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropertyMap) {
        // The base class handles the map first; this controller reacts only while its dialog is
        // showing and only to the three shutter-related codes.
        super.onDevicePropertyChanged(devicePropertyMap);
        if (!this.isShowing()) {
            return;
        }

        if (devicePropertyMap.containsKey(EnumDevicePropCode.ShutterSpeed) ||
                devicePropertyMap.containsKey(EnumDevicePropCode.ShutterModeSetting) ||
                devicePropertyMap.containsKey(EnumDevicePropCode.HighResolutionShutterSpeed)) {
            // When HighResolutionShutterSpeed is readable in F mode with ShutterModeSetting
            // readable, a RequestRemainShutterSpeedDialogShow event is broadcast to all camera
            // groups instead of refreshing this slider; isApiNotAvailable is always true in that
            // case.
            if (this.isFModeActivated() &&
                    this.canGet(EnumDevicePropCode.ShutterModeSetting) &&
                    this.isApiNotAvailable() &&
                    this.canGet(EnumDevicePropCode.HighResolutionShutterSpeed)) {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestRemainShutterSpeedDialogShow, null, true, EnumCameraGroup.All);
            }
            else {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        ShutterSpeedSettingController.this.update();
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        }
    }

    @Override
    public final void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset tabLayoutActionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropertyMap) {
        // The base class processes initialization first; the refresh below is posted to the UI
        // thread only while the dialog is showing.
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, devicePropertyMap);
        if (!this.isShowing()) {
            return;
        }

        // mDevicePropCodes is the set of supported device properties; the slider is refreshed only
        // when ShutterSpeed is in it.
        final EnumSet supportedDeviceProperty = (EnumSet) tabLayoutActionMode.mDevicePropCodes;
        if (supportedDeviceProperty.contains(EnumDevicePropCode.ShutterSpeed)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ShutterSpeedSettingController.this.update();
                }
            };
            ThreadUtil.runOnUiThread(runnable);
        }
    }
}
