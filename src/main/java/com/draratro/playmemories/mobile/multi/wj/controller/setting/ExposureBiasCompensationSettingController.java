/*
 * Drives a slider for exposure bias compensation. update() turns the aggregated raw candidates
 * into signed one-decimal labels in reverse order, shows them with the current position and the
 * end labels, and keeps EnumExposureBiasCompensation objects in mCandidates at the same indexes.
 * Moving the slider sends the chosen candidate's string through the aggregator; change notices
 * move the slider through onMoreThanOneStateChanged without rebuilding the candidates.
 * mIsSettingValue blocks update() between a send and its callback, and a success schedules a full
 * update() on the UI thread.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;


import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureBiasCompensationSettingController extends AbstractSettingDialogController {
    /**
     * Candidate objects in slider order; cleared and refilled only by update().
     */
    public ArrayList mCandidates = new ArrayList(32);
    /**
     * update() and onMoreThanOneStateChanged write this with the index the slider shows.
     */
    public int mCurrentIndex;
    /**
     * Set when a slider value is sent and cleared by either callback; while set, update() does
     * nothing.
     */
    public volatile boolean mIsSettingValue;

    public ExposureBiasCompensationSettingController(Activity activity, EnumSet enumSet, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup) {
        super(activity, enumSet, messageDialog, enumCameraGroup);
    }

    /**
     * The slider is re-enabled and closed unless the controller has been destroyed, regardless of
     * whether it is showing.
     */
    public final void moreThanOneSetValueFailed(EnumDevicePropCode enumDevicePropCode) {
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.mDestroyed) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            this.mSelectionDialog.dismiss();
        }
    }

    /**
     * Only event ordinal 35 opens the slider; any other event hits the assertion helper and
     * returns false.
     */
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        int ordinal = enumEventRooter.ordinal();
        if (ordinal != 35) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    /**
     * Builds the labels from the stored mCandidates rather than fresh candidates, so only the
     * position and the plus/minus buttons change here.
     */
    public final void onMoreThanOneStateChanged(EnumDevicePropCode enumDevicePropCode) {
        int index;
        ArrayList arrayList = this.mCandidates;
        EnumDevicePropCode enumDevicePropCode2 = EnumDevicePropCode.ExposureBiasCompensation;
        if (enumDevicePropCode == enumDevicePropCode2) {
            Long aggregatedValue = this.mDevicePropertyAggregator.getAggregatedValue(enumDevicePropCode2);
            // The plus/minus buttons are enabled only when the aggregator reports a current value.
            boolean hasValue = false;
            if (aggregatedValue != null) {
                int intValue = aggregatedValue.intValue();
                AdbLog.trace$1();
                // The raw value is a signed 16-bit count of thousandths
                float bias = ((short) intValue) / 1000.0f;
                // Example: raw 1300 gives 1.3 and the label "+1.3"; raw 64836 casts to short -700,
                // giving "-0.7"; a zero bias gets a fixed label instead of a signed one.
                EnumExposureBiasCompensation enumExposureBiasCompensation = new EnumExposureBiasCompensation(intValue, bias == 0.0f ? "\u00b10.0" : String.format("%+.1f", Float.valueOf(bias)));
                // indexOf compares with equals, so a match needs a freshly built object to equal a
                // stored candidate; otherwise index is -1.
                index = arrayList.indexOf(enumExposureBiasCompensation);
                hasValue = true;
            } else {
                index = -1;
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(((EnumExposureBiasCompensation) it.next()).string);
            }
            ((SliderSelectionDialog) this.mSelectionDialog).setPlusMinusEnabled(hasValue);
            // The slider moves only when the value is found and differs from mCurrentIndex; an
            // unknown value leaves it where it was.
            if (this.mCurrentIndex != index && index != -1) {
                this.mCurrentIndex = index;
                ((SliderSelectionDialog) this.mSelectionDialog).updateView(arrayList2, index);
            }
        }
    }

    /**
     * If the property cannot be set now, the dialog is closed and nothing is sent.
     */
    public final void onSliderSelected(int index) {
        DevicePropertyAggregator devicePropertyAggregator = this.mDevicePropertyAggregator;
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ExposureBiasCompensation;
        if (!devicePropertyAggregator.canSetValue(enumDevicePropCode)) {
            dismiss();
            return;
        }
        // Progress and the flag come before the candidate lookup, so update() cannot clear
        // mCandidates while index is resolved.
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        // index points into mCandidates, which update() fills in the same order as the slider labels.
        byte[] bytes = zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(enumDevicePropCode).mDataType, zzkj.valueOf(enumDevicePropCode, ((EnumExposureBiasCompensation) this.mCandidates.get(index)).string));
        this.mDevicePropertyAggregator.setValue(enumDevicePropCode, this, bytes, this);
    }

    /**
     * After clearing the flag, a showing slider is re-enabled and a full update() is posted; it
     * can only rebuild because the flag is already false.
     */
    public final void setValueCompletelySucceeded(EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ExposureBiasCompensationSettingController.this.update();
                }
            });
        }
    }

    /**
     * The listener is added only when the value can be read, so without that no change notices
     * move the slider.
     */
    public final void show() {
        dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, ResIdTable.getString(EnumCameraProperty.ExposureBiasCompensation), this);
        update();
        this.mSelectionDialog.show();
        DevicePropertyAggregator devicePropertyAggregator = this.mDevicePropertyAggregator;
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ExposureBiasCompensation;
        if (devicePropertyAggregator.canGetValue(enumDevicePropCode)) {
            devicePropertyAggregator.addListener(this, enumDevicePropCode);
        }
    }

    public final void update() {
        EnumDevicePropCode enumDevicePropCode = EnumDevicePropCode.ExposureBiasCompensation;
        // Skips when destroyed, when the property cannot be set, or while a set is pending.
        if (!this.mDestroyed && this.mDevicePropertyAggregator.canSetValue(enumDevicePropCode) && !this.mIsSettingValue) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            this.mCandidates.clear();
            Long[] aggregatedValueCandidate = this.mDevicePropertyAggregator.getAggregatedValueCandidate(enumDevicePropCode);
            // Candidates are taken in reverse order
            for (int length = aggregatedValueCandidate.length - 1; length >= 0; length--) {
                Long l = aggregatedValueCandidate[length];
                int intValue = l.intValue();
                AdbLog.trace$1();
                float bias = ((short) intValue) / 1000.0f;
                // The same label rule as onMoreThanOneStateChanged, so both build equal objects
                // for the same raw value.
                String string = bias != 0.0f ? String.format("%+.1f", Float.valueOf(bias)) : "\u00b10.0";
                EnumExposureBiasCompensation enumExposureBiasCompensation = new EnumExposureBiasCompensation(intValue, string);
                this.mCandidates.add(enumExposureBiasCompensation);
                arrayList.add(string);
                arrayList2.add(Integer.valueOf(l.intValue()));
            }
            // The raw values go to EnumExposureBiasCompensation.setCandidates in the same reversed
            // order as the labels.
            EnumExposureBiasCompensation.setCandidates(arrayList2);
            Long aggregatedValue = this.mDevicePropertyAggregator.getAggregatedValue(enumDevicePropCode);
            int indexOf = -1;
            if (aggregatedValue != null) {
                int intValue = aggregatedValue.intValue();
                AdbLog.trace$1();
                float bias = ((short) intValue) / 1000.0f;
                // indexOf stays -1 when there is no current value or it matches no candidate.
                indexOf = this.mCandidates.indexOf(new EnumExposureBiasCompensation(intValue, bias != 0.0f ? String.format("%+.1f", Float.valueOf(bias)) : "\u00b10.0"));
            }
            // The end labels are the first and last labels with ".0" removed, so "+3.0" shows as
            // "+3" while "+1.3" is unchanged; this needs at least one candidate, since get(0)
            // throws on an empty list.
            this.mCurrentIndex = indexOf;
            ((SliderSelectionDialog) this.mSelectionDialog).updateView(arrayList, indexOf);
            ((SliderSelectionDialog) this.mSelectionDialog).updateBoundaryText(((String) arrayList.get(0)).replace(".0", ""), ((String) arrayList.get(arrayList.size() - 1)).replace(".0", ""));
        }
    }
}
