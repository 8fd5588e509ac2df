/*
 * Drives the ISO slider dialog for a camera connected over PTP-IP. It reads the ISO, current-ISO,
 * gain-control and exposure-index device properties to decide three things: whether the dialog may
 * show, which values the slider offers, and whether an auto/manual switch appears. show creates
 * the dialog and calls update, which builds one of three layouts: a settable ISO list, a single
 * read-only current-ISO entry, or the switch alone. A slider pick or switch toggle sends a
 * property write through mPtpIpClient and disables the controls until the success or failure
 * callback restores them. Property-change and initialization callbacks post update to the UI
 * thread while the dialog is showing.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.zzkj;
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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainControlSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOCurrentSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionIsoDialog;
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

/**
 * Serves as its own callback for property writes and for auto/manual selections made in
 * SliderSelectionIsoDialog.
 */
public final class IsoSpeedRateSettingController extends AbstractSettingDialogController implements DevicePropertySetter.IDevicePropertySetterCallback, IAutoManualSelectionCallback
{
    /**
     * Dataset of the property the slider last reflected, either ISOSensitivity or
     * ISOCurrentSensitivity depending on the update path. onSliderSelected takes its data type to
     * encode the write.
     */
    public DevicePropInfoDataset mDevicePropInfoDataset;
    /**
     * EnumISOSensitivity entries in slider order. onSliderSelected uses the slider index directly
     * on this list, so the list must match what the dialog last displayed.
     */
    public final ArrayList mCandidates = new ArrayList();
    /**
     * Holds the single EnumISOCurrentSensitivity shown in the current-ISO layout. The same list
     * object is handed to the dialog as its mCurrentValues.
     */
    public final ArrayList mCurrentValues = new ArrayList();
    /**
     * A change to any of these properties triggers a refresh in onDevicePropertyChanged.
     */
    public final EnumSet<EnumDevicePropCode> OBSERVING_DEVICE_PROPERTIES;

    public IsoSpeedRateSettingController(Activity activity, BaseCamera camera, MessageController controller)
    {
        super(activity, camera, controller);
        OBSERVING_DEVICE_PROPERTIES = EnumSet.of(EnumDevicePropCode.ISOSensitivity, EnumDevicePropCode.ISOCurrentSensitivity, EnumDevicePropCode.GainControlSetting, EnumDevicePropCode.ExposureIndex);
    }

    /**
     * Returns null after an assertion for any other dialog type, including null, since instanceof
     * is false for null. Every caller dismisses on null.
     */
    public static SliderSelectionIsoDialog castToSliderSelectionIsoDialog(AbstractSelectionDialog dialog)
    {
        if (!(dialog instanceof SliderSelectionIsoDialog)) {
            AdbAssert.shouldNeverReachHere();
            return null;
        } else {
            return (SliderSelectionIsoDialog)dialog;
        }
    }

    /**
     * When gain is automatic and ISOCurrentSensitivity is readable, ISO counts as readable.
     * Otherwise the result falls back to ISOSensitivity; e.g. auto gain without
     * current-sensitivity support still checks ISOSensitivity.
     */
    public final Boolean canGetIso()
    {
        if (isFModeAuto() && canGet(EnumDevicePropCode.ISOCurrentSensitivity)) {
            return Boolean.valueOf(true);
        } else {
            return Boolean.valueOf(canGet(EnumDevicePropCode.ISOSensitivity));
        }
    }

    /**
     * True only when F mode is active, gain control is settable, and neither ISO nor exposure
     * index can be read. In that case the dialog has nothing to offer but the auto/manual switch.
     */
    public final Boolean canShowAutoManualSwitchOnlyDialog()
    {
        if (isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting)) {
            return Boolean.valueOf(!canGetIso().booleanValue() && !canGet(EnumDevicePropCode.ExposureIndex));
        } else {
            return Boolean.valueOf(false);
        }
    }

    /**
     * The first case is the direct one: ISO is settable and is not superseded by a readable
     * automatic-gain current value. Failing that, in F mode with settable gain control the dialog
     * still shows if ISO can at least be read.
     */
    public final Boolean canShowIsoDialog()
    {
        if (!(isFModeAuto() && canGet(EnumDevicePropCode.ISOCurrentSensitivity)) && canSet(EnumDevicePropCode.ISOSensitivity)) {
            return Boolean.valueOf(true);
        }
        if (isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting)) {
            return canGetIso();
        } else {
            return Boolean.valueOf(false);
        }
    }

    /**
     * Returns false unless all three hold: F mode is active, gain control is readable, and its
     * current value maps to EnumGainControlSetting.Automatic.
     */
    public final boolean isFModeAuto()
    {
        boolean isAuto = false;
        if (isFModeActivated()) {
            EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.GainControlSetting;
            if (canGet(enumdevicepropcode) && EnumGainControlSetting.Companion.valueOf((int)getDevicePropInfoDataset(enumdevicepropcode).mCurrentValue) == EnumGainControlSetting.Automatic) {
                isAuto = true;
            }
        }
        return isAuto;
    }

    /**
     * Does nothing while the dialog is hidden. Callers pass a null mode while a property write is
     * in flight.
     */
    public final void setAutoManualSwitchEnabled(boolean enabled, EnumAutoManual enumautomanual)
    {
        if (!isShowing())
        {
            return;
        }
        SliderSelectionIsoDialog slideriso = castToSliderSelectionIsoDialog(mSelectionDialog);
        if (slideriso == null)
        {
            dismiss();
        } else
        {
            slideriso.setAutoManualSwitchEnabled(enabled, enumautomanual);
        }
    }

    /**
     * Uses the same guards as setAutoManualSwitchEnabled. update passes visible false on its path
     * outside F mode.
     */
    public final void updateAutoManualSwitch(EnumAutoManual enumautomanual, IsoSpeedRateSettingController controller, Boolean visible)
    {
        if (!isShowing())
        {
            return;
        }
        SliderSelectionIsoDialog slideriso = castToSliderSelectionIsoDialog(mSelectionDialog);
        if (slideriso == null)
        {
            dismiss();
        } else
        {
            slideriso.updateAutoManualSwitch(enumautomanual, controller, visible);
        }
    }

    /**
     * Rebuilds mCandidates from ISOSensitivity. When the property is settable, it keeps only
     * values present in both mGetSetValues and mSetValues, in mGetSetValues order; e.g. list [a,
     * b, c] with set {a, c} gives [a, c]. A missing or empty allowed-value collection dismisses
     * the dialog.
     */
    public final void updateISOSensitivityView() {
        if (!isShowing()) {
            return;
        }
        StringsKt__AppendableKt.trace();
        SliderSelectionIsoDialog sliderSelectionIsoDialog = castToSliderSelectionIsoDialog(this.mSelectionDialog);
        if (sliderSelectionIsoDialog == null) {
            dismiss();
            return;
        }
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ISOSensitivity;
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(enumDevicePropCode);
        // Stored before the canGet check, so this dataset is what onSliderSelected later reads.
        this.mDevicePropInfoDataset = devicePropInfoDataset;
        List<Long> list = devicePropInfoDataset.mGetSetValues;
        Set<Long> set = devicePropInfoDataset.mSetValues;
        if (!canGet(enumDevicePropCode)) {
            dismiss();
            return;
        }
        // Display values in the same order as mCandidates, so one slider index names the same
        // entry in both lists.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.mCandidates;
        // Cleared before any early dismiss below, so a refresh that bails out leaves no stale
        // candidates behind.
        arrayList2.clear();
        boolean enabled;
        if (canSet(enumDevicePropCode)) {
            if (set == null || set.size() == 0) {
                dismiss();
                return;
            }
            for (Long value : list) {
                if (set.contains(value)) {
                    EnumISOSensitivity valueOf = EnumISOSensitivity.valueOf((int) value.longValue());
                    arrayList2.add(valueOf);
                    arrayList.add(valueOf.getISOValue());
                }
            }
            enabled = true;
        } else if (isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting) && canGet(enumDevicePropCode)) {
            if (list == null || list.size() == 0) {
                dismiss();
                return;
            }
            // Read-only list: all values are shown, but the slider cannot be moved
            for (Long value : list) {
                EnumISOSensitivity valueOf2 = EnumISOSensitivity.valueOf((int) value.longValue());
                arrayList2.add(valueOf2);
                arrayList.add(valueOf2.getISOValue());
            }
            enabled = false;
        } else {
            enabled = true;
        }
        // indexOf yields -1 when the current value is not among the candidates, e.g. a value
        // outside the settable set. The dialog receives that index unchanged.
        int indexOf = arrayList2.indexOf(EnumISOSensitivity.valueOf(this.mDevicePropInfoDataset.mCurrentValue));
        sliderSelectionIsoDialog.updateIsoView(indexOf, arrayList2, arrayList);
        sliderSelectionIsoDialog.setSettingEnabled(enabled);
    }

    /**
     * Writes GainControlSetting as "Automatic" or "Manual", encoded by zzkj with the dataset's
     * data type. Before sending, the slider and switch are disabled and the progress dialog is
     * shown; the set callbacks undo this. If gain control is not settable, the dialog is dismissed
     * instead.
     */
    @Override
    public final void onAutoManualSelected(@NonNull EnumAutoManual enumAutoManual) {
        enumAutoManual.name();
        StringsKt__AppendableKt.trace$1();
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.GainControlSetting;
        if (!canSet(enumDevicePropCode)) {
            dismiss();
            return;
        }
        DevicePropInfoDataset devicePropInfoDataset = getDevicePropInfoDataset(enumDevicePropCode);
        this.mSelectionDialog.setEnabled(false);
        setAutoManualSwitchEnabled(false, null);
        this.mSettingProgressDialog.show();
        byte[] bytes = zzkj.getBytes(devicePropInfoDataset.mDataType, zzkj.valueOf(enumDevicePropCode, enumAutoManual == EnumAutoManual.Auto ? "Automatic" : "Manual"));
        this.mPtpIpClient.setDeviceProperty(enumDevicePropCode, bytes, this);
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        Boolean keepOtherDialog;
        // Refreshes only while showing and only for changes touching OBSERVING_DEVICE_PROPERTIES.
        // update is posted with ThreadUtil.runOnUiThread because it changes dialog views.
        super.onDevicePropertyChanged(linkedHashMap);
        if (isShowing() && AbstractController.isRelated(linkedHashMap, this.OBSERVING_DEVICE_PROPERTIES)) {
            if (isFModeActivated() && canGet(EnumDevicePropCode.GainControlSetting)) {
                // keepOtherDialog true means another dialog should stay shown instead of this one.
                // Then no refresh is scheduled and the method returns early.
                if (canShowIsoDialog()) {
                    keepOtherDialog = Boolean.FALSE;
                } else if (isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting)) {
                    keepOtherDialog = Boolean.valueOf(canGet(EnumDevicePropCode.ExposureIndex));
                } else {
                    // Without settable gain control, the other dialog is kept when ISO is
                    // unreadable but exposure index is settable.
                    keepOtherDialog = Boolean.valueOf(!canGetIso().booleanValue() && canSet(EnumDevicePropCode.ExposureIndex));
                }
                if (keepOtherDialog.booleanValue()) {
                    // Sent to EnumCameraGroup.All.
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestRemainIsoDialogShow, null, true, EnumCameraGroup.All);
                    return;
                }
            }
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    IsoSpeedRateSettingController.this.update();
                }
            });
        }
    }

    /**
     * Refreshes only when ISOSensitivity appears among the property codes in the initialization
     * dataset. The cast treats mDevicePropCodes as an EnumSet.
     */
    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap);
        if (!isShowing()) {
            return;
        }
        if (((EnumSet)tabLayoutActionMode.mDevicePropCodes).contains(EnumDevicePropCode.ISOSensitivity)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    IsoSpeedRateSettingController.this.update();
                }
            });
        }
    }

    /**
     * The progress dialog is hidden and a message shown even if the dialog has already closed. If
     * it is still showing, the controls are re-enabled and the switch restored from the gain
     * control's current value.
     */
    @Override
    public final void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                IsoSpeedRateSettingController isoSpeedRateSettingController = IsoSpeedRateSettingController.this;
                DevicePropInfoDataset devicePropInfoDataset = isoSpeedRateSettingController.getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting);
                EnumAutoManual enumAutoManual = null;
                // A missing gain-control dataset leaves the mode null when the switch is
                // re-enabled.
                if (devicePropInfoDataset != null) {
                    enumAutoManual = EnumGainControlSetting.Companion.valueOf((int) devicePropInfoDataset.mCurrentValue) == EnumGainControlSetting.Automatic ? EnumAutoManual.Auto : EnumAutoManual.Manual;
                }
                isoSpeedRateSettingController.setAutoManualSwitchEnabled(true, enumAutoManual);
            }
        });
        this.mSelectionDialog.dismiss();
    }

    /**
     * Once the write is accepted, the controls are restored and update redraws from the refreshed
     * properties. All of this happens inside one UI-thread runnable, so update sees the switch
     * already re-enabled.
     */
    @Override
    public final void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mSettingProgressDialog.dismiss();
        if (!isShowing()) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                IsoSpeedRateSettingController.this.mSelectionDialog.setEnabled(true);
                final IsoSpeedRateSettingController isoSpeedRateSettingController = IsoSpeedRateSettingController.this;
                DevicePropInfoDataset devicePropInfoDataset = isoSpeedRateSettingController.getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting);
                EnumAutoManual enumAutoManual = null;
                if (devicePropInfoDataset != null) {
                    enumAutoManual = EnumGainControlSetting.Companion.valueOf((int) devicePropInfoDataset.mCurrentValue) == EnumGainControlSetting.Automatic ? EnumAutoManual.Auto : EnumAutoManual.Manual;
                }
                isoSpeedRateSettingController.setAutoManualSwitchEnabled(true, enumAutoManual);
                isoSpeedRateSettingController.update();
            }
        });
    }

    /**
     * i must lie in [0, size) of mCandidates; e.g. with 5 candidates, i = 5 dismisses. The chosen
     * candidate's mString is encoded using mDevicePropInfoDataset's data type.
     */
    @Override
    public final void onSliderSelected(int i) {
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ISOSensitivity;
        if (!canSet(enumDevicePropCode)) {
            dismiss();
            return;
        }
        ArrayList arrayList = this.mCandidates;
        if (arrayList != null && arrayList.size() != 0 && i >= 0 && arrayList.size() > i) {
            this.mSelectionDialog.setEnabled(false);
            setAutoManualSwitchEnabled(false, null);
            this.mSettingProgressDialog.show();
            this.mPtpIpClient.setDeviceProperty(enumDevicePropCode, zzkj.getBytes(this.mDevicePropInfoDataset.mDataType, zzkj.valueOf(enumDevicePropCode, ((EnumISOSensitivity) arrayList.get(i)).mString)), this);
            return;
        }
        dismiss();
    }

    /**
     * Dismisses any previous dialog so only one SliderSelectionIsoDialog exists. update returns
     * early when nothing is showing, so show must come before it.
     */
    @Override
    public final void show() {
        dismiss();
        this.mSelectionDialog = new SliderSelectionIsoDialog(this.mActivity, this);
        this.mSelectionDialog.show();
        update();
    }

    public final void update()
    {
        if (mDestroyed || !isShowing())
            return;
        SliderSelectionIsoDialog slideriso = castToSliderSelectionIsoDialog(mSelectionDialog);
        if (slideriso == null) {
            dismiss();
            return;
        }
        // Dismisses when neither the ISO list nor the switch-only layout is possible.
        if (!canShowIsoDialog().booleanValue() && !canShowAutoManualSwitchOnlyDialog().booleanValue()) {
            dismiss();
            return;
        }
        // Manual is only a default. Outside F mode, or when gain is unreadable, this value reaches
        // the final updateAutoManualSwitch call with the switch hidden.
        EnumAutoManual enumautomanual = EnumAutoManual.Manual;
        if (isFModeActivated()) {
            EnumDevicePropCode enumdevicepropcode = EnumDevicePropCode.GainControlSetting;
            if (canGet(enumdevicepropcode))
            {
                enumautomanual = EnumGainControlSetting.Companion.valueOf((int)getDevicePropInfoDataset(enumdevicepropcode).mCurrentValue) != EnumGainControlSetting.Automatic ? EnumAutoManual.Manual : EnumAutoManual.Auto;
                // The switch is enabled only when gain control is settable.
                setAutoManualSwitchEnabled(canSet(enumdevicepropcode), enumautomanual);
                if (canShowAutoManualSwitchOnlyDialog().booleanValue()) {
                    updateAutoManualSwitch(enumautomanual, this, Boolean.valueOf(true));
                    // INVISIBLE hides the slider while keeping its layout space.
                    slideriso.setSettingVisibility(View.INVISIBLE);
                    return;
                }
                // Case 1 shows the settable ISO list. Case 0 prefers the current-ISO readout and
                // falls back to the ISO list. Any other ordinal asserts and dismisses.
                switch (enumautomanual.ordinal())
                {
                default:
                    AdbAssert.shouldNeverReachHere();
                    dismiss();
                    break;

                case 1:
                    StringsKt__AppendableKt.debug();
                    updateISOSensitivityView();
                    updateAutoManualSwitch(enumautomanual, this, Boolean.valueOf(true));
                    break;

                case 0:
                {
                    StringsKt__AppendableKt.debug();
                    EnumDevicePropCode currentCode = EnumDevicePropCode.ISOCurrentSensitivity;
                    if (canGet(currentCode)) {
                        // Auto mode: show the camera's current ISO as a single read-only entry
                        ArrayList currentValues = mCurrentValues;
                        if (isShowing()) {
                            StringsKt__AppendableKt.trace();
                            SliderSelectionIsoDialog currentDialog = castToSliderSelectionIsoDialog(mSelectionDialog);
                            if (currentDialog == null) {
                                dismiss();
                            } else {
                                mDevicePropInfoDataset = getDevicePropInfoDataset(currentCode);
                                if (!canGet(currentCode)) {
                                    dismiss();
                                } else {
                                    ArrayList<String> list = new ArrayList<>();
                                    currentValues.clear();
                                    EnumISOCurrentSensitivity sensitivity = EnumISOCurrentSensitivity.valueOf(mDevicePropInfoDataset.mCurrentValue);
                                    // The displayed value keeps only the low 24 bits; e.g. raw
                                    // 0x10000190 shows "400".
                                    list.add(String.valueOf(sensitivity.value & 0xffffffL));
                                    currentValues.add(sensitivity);
                                    currentDialog.updateView(list, 0);
                                    currentDialog.mCurrentValues = currentValues;
                                    currentDialog.setUnitIcon((EnumISOCurrentSensitivity) currentValues.get(0));
                                    // The extension line is shown when the top four bits equal 1;
                                    // e.g. 0x10000190 sets it, 0x00000190 does not.
                                    currentDialog.updateExtensionLine((((EnumISOCurrentSensitivity) currentValues.get(0)).value & 0xf0000000L) == 268435456L);
                                    currentDialog.setSettingEnabled(false);
                                }
                            }
                        }
                    } else
                    if (canGet(EnumDevicePropCode.ISOSensitivity)) {
                        updateISOSensitivityView();
                    } else {
                        AdbAssert.shouldNeverReachHere();
                        dismiss();
                        return;
                    }
                    // The switch reports Auto whichever branch filled the slider.
                    updateAutoManualSwitch(EnumAutoManual.Auto, this, Boolean.valueOf(true));
                    break;
                }
                }
                // Makes the slider visible again, since an earlier switch-only refresh may have
                // hidden it.
                slideriso.setSettingVisibility(View.VISIBLE);
                return;
            }
        }
        // Outside F mode, or without readable gain control, shows the plain ISO list with the
        // switch hidden.
        StringsKt__AppendableKt.debug();
        updateISOSensitivityView();
        updateAutoManualSwitch(enumautomanual, null, Boolean.valueOf(false));
    }
}
