/*
 * Drives a slider dialog for shutter speed across a camera group. update$89 rebuilds mCandidates
 * from the aggregator's candidate list, passes the raw values to
 * EnumShutterSpeed.Companion.setCandidates, finds the current index and redraws the slider.
 * onSliderSelected encodes the chosen candidate and sends it through the aggregator.
 * mIsSettingValue blocks update$89 while a set is pending, and success clears it and reruns
 * update$89 on the UI thread. onMoreThanOneStateChanged moves the slider when the aggregated value
 * changes and toggles the plus/minus buttons.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;

public final class ShutterSpeedSettingController extends AbstractSettingDialogController {
    /**
     * Holds the EnumShutterSpeed candidates in slider order. update$89 rebuilds it,
     * onSliderSelected indexes it, and onMoreThanOneStateChanged searches it.
     */
    public ArrayList mCandidates;
    /**
     * Slider position of the current aggregated value. update$89 can set it to -1 when there is no
     * value or no match.
     */
    public int mCurrentIndex;
    /**
     * The success callback posts update$89 to the UI thread, so this flag is written and read on
     * different threads. volatile keeps those writes visible.
     */
    public volatile boolean mIsSettingValue;

    public ShutterSpeedSettingController(final Activity activity, final EnumSet set, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup) {
        super(activity, set, messageDialog, enumCameraGroup);
        this.mCandidates = new ArrayList();
    }

    @Override
    public final void moreThanOneSetValueFailed(final EnumDevicePropCode enumDevicePropCode) {
        // Clearing the flag lets later refreshes redraw. The rest undoes the locking done in
        // onSliderSelected and closes the dialog.
        this.mIsSettingValue = false;
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        this.mSettingProgressDialog.dismiss();
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        if (enumEventRooter.ordinal() != 30) {
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onMoreThanOneStateChanged(final EnumDevicePropCode enumDevicePropCode) {
        // Labels are rebuilt from the cached mCandidates, not from a new candidate query.
        final ArrayList<String> list = new ArrayList<String>();
        final Iterator<EnumShutterSpeed> iterator = this.mCandidates.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().toString());
        }
        final Long aggregatedValue = this.mDevicePropertyAggregator.getAggregatedValue(enumDevicePropCode);
        int indexOf;
        if (aggregatedValue != null) {
            // indexOf gives -1 when the aggregated speed is not among the cached candidates.
            indexOf = this.mCandidates.indexOf(EnumShutterSpeed.Companion.fromValue(aggregatedValue.intValue()));
            ((SliderSelectionDialog)this.mSelectionDialog).setPlusMinusEnabled(true);
        }
        else {
            ((SliderSelectionDialog)this.mSelectionDialog).setPlusMinusEnabled(false);
            // With no aggregated value, the plus/minus buttons are disabled and no slider move is
            // attempted.
            indexOf = -1;
        }
        // The slider is redrawn only on a real change to a found index. From index 3, a value at
        // index 5 moves it to 5, while a value not found leaves it at 3.
        if (this.mCurrentIndex != indexOf && indexOf != -1) {
            this.mCurrentIndex = indexOf;
            ((SliderSelectionDialog)this.mSelectionDialog).updateView(list, this.mCurrentIndex);
        }
    }

    @Override
    public final void onSliderSelected(final int index) {
        // If the aggregator cannot set the value, the whole dialog closes instead of sending.
        if (!this.mDevicePropertyAggregator.canSetValue(EnumDevicePropCode.ShutterSpeed)) {
            this.dismiss();
            return;
        }
        this.mSettingProgressDialog.show();
        // The flag is raised before sending, so any update$89 call during the request leaves the
        // list and index untouched.
        this.mIsSettingValue = true;
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        // index points into mCandidates. The candidate's string goes through zzkj.valueOf and is then
        // encoded with the primary camera's ShutterSpeed data type.
        final byte[] bytes = zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(EnumDevicePropCode.ShutterSpeed).mDataType, zzkj.valueOf(EnumDevicePropCode.ShutterSpeed, ((EnumShutterSpeed)this.mCandidates.get(index)).toString()));
        this.mDevicePropertyAggregator.setValue(EnumDevicePropCode.ShutterSpeed, this, bytes, this);
    }

    @Override
    public final void setValueCompletelySucceeded(final EnumDevicePropCode enumDevicePropCode) {
        // The flag is cleared and progress closed even after destroy. Only the re-enable and
        // refresh are skipped.
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (this.mDestroyed) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        // update$89 is posted to the UI thread to rebuild the list and index after the successful
        // set.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShutterSpeedSettingController.this.update$89();
            }
        });
    }

    @Override
    public final void show() {
        // Any earlier dialog is closed before mSelectionDialog is replaced.
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED), this);
        // The list and index are filled before the first show, so the dialog opens already
        // populated.
        this.update$89();
        this.mSelectionDialog.show();
        // A ShutterSpeed listener is added only when the aggregator can read the value.
        if (this.mDevicePropertyAggregator.canGetValue(EnumDevicePropCode.ShutterSpeed)) {
            this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.ShutterSpeed);
        }
    }

    public final void update$89() {
        // The refresh is a no-op after destroy or while a set is pending.
        if (!this.mDestroyed && !this.mIsSettingValue) {
            final ArrayList<String> list = new ArrayList<String>();
            final ArrayList<Number> list2 = new ArrayList<Number>();
            // mCandidates, the label list and the raw value list are filled in the same order, so
            // one index refers to the same speed in all three.
            this.mCandidates.clear();
            for (final Long candidate : this.mDevicePropertyAggregator.getAggregatedValueCandidate(EnumDevicePropCode.ShutterSpeed)) {
                final EnumShutterSpeed value = EnumShutterSpeed.Companion.fromValue(candidate.intValue());
                this.mCandidates.add(value);
                list.add(value.toString());
                list2.add(candidate.intValue());
            }
            EnumShutterSpeed.Companion.setCandidates(list2);
            int indexOf;
            final Long aggregatedValue = this.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.ShutterSpeed);
            if (aggregatedValue != null) {
                final EnumShutterSpeed value2 = EnumShutterSpeed.Companion.fromValue(aggregatedValue.intValue());
                indexOf = this.mCandidates.indexOf(value2);
            }
            else {
                indexOf = -1;
            }
            // For candidates a, b and c with the aggregated value mapping to c, the index becomes
            // 2. A null or unmatched value gives -1.
            this.mCurrentIndex = indexOf;
            ((SliderSelectionDialog)this.mSelectionDialog).updateView(list, indexOf);
        }
    }
}
