/*
 * Drives the tablet minus/plus buttons for shutter speed, which can work in three modes:
 * high-resolution shutter speed adjustment, program shift, or stepping through ShutterSpeed
 * values. updateButtons shows the buttons when high-resolution adjustment can move either way.
 * Otherwise it rebuilds mCandidates and mCurrentPosition from the ShutterSpeed dataset when that
 * property is supported and readable and either settable or program shift can run; in every other
 * case it hides them. canMinus and canPlus check program shift first, then high-resolution
 * adjustment, then the candidate list. Refreshes come on create, on configuration change, after
 * PTP initialization and on relevant property changes, and both the set-value and button callbacks
 * close the progress dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

import android.content.res.Configuration;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletShutterSpeedController extends AbstractTabletButtons implements DevicePropertySetter.IDevicePropertySetterCallback, AbstractButton.IButtonCallback {
    /**
     * Settable ShutterSpeed values in the order of the dataset's mGetSetValues; only the
     * candidate-list path of updateButtons rebuilds it, so it keeps its previous contents while
     * high-resolution adjustment shows the buttons.
     */
    public ArrayList mCandidates = new ArrayList();
    /**
     * Index of the current ShutterSpeed value in mCandidates, or -1 when that value is not a
     * candidate.
     */
    public int mCurrentPosition;
    public DevicePropInfoDataset mDevicePropInfoDataset;

    public TabletShutterSpeedController(RemoteControlActivity activity, BaseCamera camera, MessageController messageController) {
        super(activity, camera, messageController);
    }

    /**
     * Gives false for a null dataset, when either the control or the property is unsupported, or
     * when the property is not enabled; otherwise minus is blocked only when the current value
     * equals the dataset's maximum.
     */
    public final boolean canExecuteHighResolutionSSAdjustMinus() {
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.HighResolutionShutterSpeed);
        if (devicePropInfoDataset == null) {
            return false;
        }
        return isSupported(EnumControlCode.HighResolutionSSAdjust) && isSupported(EnumDevicePropCode.HighResolutionShutterSpeed) && devicePropInfoDataset.mIsEnable == EnumIsEnable.True && devicePropInfoDataset.mCurrentValue != devicePropInfoDataset.mMaxValue;
    }

    /**
     * Same conditions as the minus check, but plus is blocked when the current value equals the
     * dataset's minimum.
     */
    public final boolean canExecuteHighResolutionSSAdjustPlus() {
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.HighResolutionShutterSpeed);
        if (devicePropInfoDataset == null) {
            return false;
        }
        return isSupported(EnumControlCode.HighResolutionSSAdjust) && isSupported(EnumDevicePropCode.HighResolutionShutterSpeed) && devicePropInfoDataset.mIsEnable == EnumIsEnable.True && devicePropInfoDataset.mCurrentValue != devicePropInfoDataset.mMinValue;
    }

    @Override
    public final boolean canMinus() {
        // When program shift can run, minus is allowed whatever the candidates hold.
        if (!canExecuteProgramShift()) {
            // When high-resolution adjustment is available, its own limit decides even if the
            // candidate list would allow a step.
            if (isHighResolutionSSAdjustAvailable()) {
                return canExecuteHighResolutionSSAdjustMinus();
            }
            // Otherwise it needs two or more candidates and a position above 0.
            if (this.mCandidates.size() <= 1 || this.mCurrentPosition <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean canPlus() {
        ArrayList candidates = this.mCandidates;
        if (!canExecuteProgramShift()) {
            if (isHighResolutionSSAdjustAvailable()) {
                return canExecuteHighResolutionSSAdjustPlus();
            }
            // With four candidates, positions 0 to 2 allow plus; a position of -1 also passes.
            if (candidates.size() <= 1 || this.mCurrentPosition >= candidates.size() - 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same three conditions as the minus and plus checks, without the limit comparison; a null
     * dataset gives false.
     */
    public final boolean isHighResolutionSSAdjustAvailable() {
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.HighResolutionShutterSpeed);
        if (devicePropInfoDataset == null) {
            return false;
        }
        return isSupported(EnumControlCode.HighResolutionSSAdjust) && isSupported(EnumDevicePropCode.HighResolutionShutterSpeed) && devicePropInfoDataset.mIsEnable == EnumIsEnable.True;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The buttons are looked up again before the refresh, as in onCreate.
        this.mMinus = (ImageView) this.mActivity.findViewById(R.id.setting_table_shutter_speed_minus);
        this.mPlus = (ImageView) this.mActivity.findViewById(R.id.setting_table_shutter_speed_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        // The views must be found before updateButtons, which does nothing while mMinus or mPlus
        // is null.
        this.mMinus = (ImageView) this.mActivity.findViewById(R.id.setting_table_shutter_speed_minus);
        this.mPlus = (ImageView) this.mActivity.findViewById(R.id.setting_table_shutter_speed_plus);
        updateButtons();
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        synchronized (this) {
        }
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        // Refreshes when ShutterSpeed changed; when ExposureProgramMode changed and ProgramShift
        // is supported; or when HighResolutionShutterSpeed changed and both the
        // HighResolutionSSAdjust control and that property are supported. Any other change returns
        // here.
        if (!devicePropMap.containsKey(EnumDevicePropCode.ShutterSpeed) && (!isSupported(EnumControlCode.ProgramShift) || !devicePropMap.containsKey(EnumDevicePropCode.ExposureProgramMode))) {
            if (!devicePropMap.containsKey(EnumDevicePropCode.HighResolutionShutterSpeed) || !isSupported(EnumControlCode.HighResolutionSSAdjust) || !isSupported(EnumDevicePropCode.HighResolutionShutterSpeed)) {
                return;
            }
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TabletShutterSpeedController.this.updateButtons();
            }
        });
    }

    @Override
    public final void onExecuted(EnumButton button) {
        StringsKt__AppendableKt.trace$1();
        // Button executions close the progress dialog the same way the set-value callbacks do; a
        // failure also shows the SetPropertyFailed message.
        this.mSettingProgressDialog.dismiss();
    }

    @Override
    public final void onExecutionFailed(EnumButton button, EnumResponseCode response) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset actionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropMap) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropMap);
        // The refresh here is queued without checking which properties the map holds.
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TabletShutterSpeedController.this.updateButtons();
            }
        });
    }

    @Override
    public final void onSetValueFailed(EnumDevicePropCode deviceProp, EnumResponseCode response) {
        StringsKt__AppendableKt.trace$1();
        // Both set outcomes dismiss the progress dialog; only a failure shows the
        // SetPropertyFailed message.
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode deviceProp) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
    }

    public final void updateButtons() {
        if (!this.mDestroyed && this.mMinus != null && this.mPlus != null) {
            // High-resolution adjustment takes precedence and shows the buttons without touching
            // mCandidates or mCurrentPosition.
            if (canExecuteHighResolutionSSAdjustPlus() || canExecuteHighResolutionSSAdjustMinus()) {
                show();
            } else if (isSupported(EnumDevicePropCode.ShutterSpeed) && canGet(EnumDevicePropCode.ShutterSpeed)) {
                EnumDevicePropCode shutterSpeed = EnumDevicePropCode.ShutterSpeed;
                // Program shift alone is enough to build the list and show the buttons, even when
                // ShutterSpeed itself cannot be set.
                if (canSet(shutterSpeed) || canExecuteProgramShift()) {
                    DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(shutterSpeed);
                    this.mDevicePropInfoDataset = devicePropInfoDataset;
                    List<Long> getSetValues = devicePropInfoDataset.mGetSetValues;
                    Set<Long> setValues = devicePropInfoDataset.mSetValues;
                    this.mCandidates.clear();
                    // Keeps only values that are also settable; mGetSetValues [A, B, C] with
                    // mSetValues {A, C} gives candidates [A, C].
                    for (Long value : getSetValues) {
                        if (setValues.contains(value)) {
                            this.mCandidates.add(value);
                        }
                    }
                    long currentValue = this.mDevicePropInfoDataset.mCurrentValue;
                    if (EnumShutterSpeed.Companion.valueOf((int) currentValue) == new EnumShutterSpeed(-1, "")) {
                        hide();
                        return;
                    }
                    // The value is boxed as Long to match the candidates; -1 here makes the
                    // list-based canMinus false, though program shift can still allow minus.
                    this.mCurrentPosition = this.mCandidates.indexOf(Long.valueOf(currentValue));
                    show();
                    return;
                }
                // ShutterSpeed is readable but can neither be set nor shifted, so the buttons are
                // hidden.
                hide();
            } else {
                hide();
            }
        }
    }
}
