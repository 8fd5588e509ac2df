/*
 * Builds and drives the ISO slider for one camera group over PTP-IP. show() replaces any open
 * dialog, fills it through update() and then subscribes to ISO changes on the device property
 * aggregator, so each later aggregated change calls update() again while the dialog shows. A
 * slider pick is encoded and written through the same aggregator. mIsSettingValue is raised in
 * onSliderSelected and cleared by either result callback, and while it is raised update() leaves
 * the list and the slider as they are.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionIsoDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * ISO slider of the PTP-IP multi screen: the ISO values every camera of the group offers, the
 * aggregated current value marked, the chosen one written to all of them through the device
 * property aggregator.
 */
public final class IsoSensitivitySettingController extends AbstractSettingDialogController {
    /**
     * In the order of the slider's labels, so a slider index names the entry here.
     */
    public ArrayList mCandidates;
    /**
     * Volatile because it is raised on selection, cleared in the result callbacks and read by
     * update() to skip rebuilding while a write runs.
     */
    public volatile boolean mIsSettingValue;

    public IsoSensitivitySettingController(final Activity activity, final EnumSet<EnumEventRooter> eventSubscription, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, eventSubscription, messageDialog, group);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object obj) {
        // Only RequestToShowIso opens the slider; any other event returns false at once.
        if (event != EnumEventRooter.RequestToShowIso) {
            return false;
        }
        show();
        mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void show() {
        StringsKt__AppendableKt.trace();
        dismiss();
        mSelectionDialog = new SliderSelectionIsoDialog(mActivity, this);
        // update() fills the new dialog before show() so it opens with its values, and the
        // property listener is added only after that.
        update();
        mSelectionDialog.show();
        mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.ISOSensitivity);
    }

    public final void update() {
        final EnumDevicePropCode code = EnumDevicePropCode.ISOSensitivity;
        // Nothing is rebuilt after destroy, while the value cannot be set or while a set runs.
        if (mDestroyed || !mDevicePropertyAggregator.canSetValue(code) || mIsSettingValue) {
            return;
        }
        // labels and mCandidates are filled in the same loop, so position i of one always names
        // position i of the other.
        final ArrayList labels = new ArrayList();
        mCandidates.clear();
        for (final Long value : mDevicePropertyAggregator.getAggregatedValueCandidate(code)) {
            final EnumISOSensitivity iso = EnumISOSensitivity.valueOf(value.longValue());
            mCandidates.add(iso);
            labels.add(iso.getISOValue());
        }
        // Example: if the aggregated value maps to the third candidate, index is 2 and the slider
        // marks that entry.
        final Long current = mDevicePropertyAggregator.getAggregatedValue(code);
        // -1 when the cameras differ or the value is not offered.
        final int index = current == null ? -1 : mCandidates.indexOf(EnumISOSensitivity.valueOf(current.longValue()));
        // The posted Runnable gets a copy, so a later update() clearing mCandidates cannot change
        // the list it hands to the dialog.
        final ArrayList candidates = new ArrayList(mCandidates);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog may have been replaced or closed before this runs, so its type is
                // checked again on the UI thread.
                if (mSelectionDialog instanceof SliderSelectionIsoDialog) {
                    ((SliderSelectionIsoDialog) mSelectionDialog).updateIsoView(index, candidates, labels);
                }
            }
        });
    }

    @Override
    public final void onSliderSelected(final int index) {
        StringsKt__AppendableKt.trace();
        // An index outside the candidate list, such as -1, is ignored and the dialog stays
        // enabled.
        if (index < 0 || index >= mCandidates.size()) {
            return;
        }
        // The slider is disabled and the progress dialog shown before the write starts, and the
        // flag set next makes update() return early until a result arrives.
        mSelectionDialog.setEnabledRunOnUiThread(false);
        mSettingProgressDialog.show();
        mIsSettingValue = true;
        final EnumDevicePropCode code = EnumDevicePropCode.ISOSensitivity;
        // Encoded with the data type the primary camera reports for this property.
        final byte[] bytes = zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(code).mDataType, ((EnumISOSensitivity) mCandidates.get(index)).mValue);
        // This controller is both the per-camera and the aggregated callback; the outcome returns
        // through setValueCompletelySucceeded or moreThanOneSetValueFailed.
        mDevicePropertyAggregator.setValue(code, this, bytes, this);
    }

    @Override
    public final void onMoreThanOneStateChanged(final EnumDevicePropCode code) {
        // State changes are dropped while the activity is finishing or no dialog is showing.
        if (!mActivity.isFinishing() && code == EnumDevicePropCode.ISOSensitivity && isShowing()) {
            update();
        }
    }

    @Override
    public final void setValueCompletelySucceeded(final EnumDevicePropCode code) {
        mIsSettingValue = false;
        mSettingProgressDialog.dismiss();
        if (isShowing()) {
            mSelectionDialog.setEnabledRunOnUiThread(true);
        }
    }

    @Override
    public final void moreThanOneSetValueFailed(final EnumDevicePropCode code) {
        // Failure clears the flag like success does, but it also closes the slider instead of
        // leaving it open.
        mIsSettingValue = false;
        mSettingProgressDialog.dismiss();
        if (isShowing()) {
            mSelectionDialog.setEnabledRunOnUiThread(true);
            mSelectionDialog.dismiss();
        }
    }
}
