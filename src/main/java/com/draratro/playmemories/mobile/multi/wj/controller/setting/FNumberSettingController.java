/*
 * Slider dialog controller for the F-number across a camera group. Instead of a numeric range, the
 * slider lists the candidate values returned by the read, each labelled with an F prefix. A
 * selection sends the candidate at that index back through the property aggregator.
 * mIsSettingValue blocks event-driven refreshes between a selection and the next read, and a
 * completed set starts that read directly. The dialog closes when reading or setting becomes
 * unavailable, when no candidates come back, or when reading fails across the group.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;

public final class FNumberSettingController extends AbstractSettingDialogController
                                             implements IPropertyKeyCallback {
    /**
     * Candidates from the last completed read. Slider index i maps to mCandidates[i], so this
     * array must match the labels currently shown.
     */
    private IPropertyValue[] mCandidates;

    /**
     * True from a selection until the next completed read or an overall set failure; update()
     * skips reads while it is set. Being volatile, a write on one thread is seen on others.
     */
    private volatile boolean mIsSettingValue;

    private EnumCameraProperty mProperty;

    public FNumberSettingController(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, activityCircle, messageDialog, group, (byte) 0);
        mProperty = EnumCameraProperty.FNumber;
        EnumSet.of(EnumEventRooter.RequestToShowFNumber);
    }

    @Override
    public final void show() {
        // Closes any earlier dialog, so only one slider is held at a time.
        dismiss();
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_FUNC_IRIS), this);
        // The read is requested before the dialog appears; the read callback fills in the slider.
        update();
        mSelectionDialog.show();
    }

    private void update() {
        if (mDestroyed) {
            return;
        }
        // The read that follows a completed set refreshes the slider instead.
        if (mIsSettingValue) {
            return;
        }
        mPropertyAggregator.getValue(mProperty, this, this);
    }

    private boolean isApiNotAvailable() {
        // True when either the get or the set API is missing.
        return !mPropertyAggregator.canGetValue(mProperty)
            || !mPropertyAggregator.canSetValue(mProperty);
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent event) {
        // Events are ignored after destroy or while no dialog is showing.
        if (mDestroyed || !isShowing()) {
            return;
        }

        switch (event) {
        case AvailableApiList:
            if (isApiNotAvailable()) {
                dismiss();
            }
            break;
        case FNumber:
            update();
            break;
        default:
            AdbAssert.shouldNeverReachHere$552c4e01();
        }
    }

    @Override
    public final void onSliderSelected(final int selected) {
        // Closes the dialog instead of setting when setting is unavailable, there are no
        // candidates, or the index is out of range; with 5 candidates, index 5 is rejected.
        if (!mPropertyAggregator.canSetValue(mProperty)
                || mCandidates == null || mCandidates.length == 0
                || selected < 0 || mCandidates.length <= selected) {
            dismiss();
            return;
        }
        mActivityCircle.show();
        mIsSettingValue = true;
        mSelectionDialog.setEnabled(false);
        // Sends the candidate object itself, so no value is rebuilt from the label.
        mPropertyAggregator.setValue(mProperty, this, mCandidates[selected], this);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object value) {
        switch (event) {
        // The dialog is shown first, then marked as opened from the menu; the event is reported as
        // not consumed.
        case RequestToShowFNumber:
            show();
            mIsRequestedFromMenu = true;
            return false;
        default:
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue val, final IPropertyValue[] candidates) {
        // none
    }

    @Override
    public final void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        final Object[] params = { key, value, ObjectUtil.toString(candidates) };
        AdbLog.trace$1b4f7664();

        mActivityCircle.dismiss();
        mIsSettingValue = false;
        // Stored before the checks, so a null or empty list also makes a later selection close the
        // dialog.
        mCandidates = candidates;

        if (isApiNotAvailable() || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }

        final ArrayList<String> valueList = new ArrayList<String>();
        for (final IPropertyValue candidate : mCandidates) {
            // Labels keep candidate order, which keeps slider indices aligned with mCandidates.
            valueList.add("F" + candidate.toString());
        }

        int indicatorIndex = -1;
        if (value != null) {
            // Matches by label text: a value whose text is X matches the label FX, and a value not
            // among the candidates gives -1. Plus and minus are enabled only when a current value
            // exists.
            indicatorIndex = valueList.indexOf("F" + value.toString());
            ((SliderSelectionDialog) mSelectionDialog).setPlusMinusEnabled(true);
        } else {
            ((SliderSelectionDialog) mSelectionDialog).setPlusMinusEnabled(false);
        }
        ((SliderSelectionDialog) mSelectionDialog).updateView(valueList, indicatorIndex);
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errCode) {
        // none
    }

    @Override
    public final void moreThanOneGetValueFailed(final IPropertyKey key) {
        final Object[] params = { key };
        AdbLog.trace$1b4f7664();

        // Reading failed across the group, so the pending set is cleared and the dialog closes.
        mActivityCircle.dismiss();
        mIsSettingValue = false;
        dismiss();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errCode) {
        // Failures are reported per camera; the flag and spinner are left to the overall
        // callbacks.
        if (mDestroyed) {
            return;
        }
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        // none
    }

    @Override
    public final void setValueCompletelySucceeded(final IPropertyKey key) {
        // Reads the aggregator directly, because update() would skip while mIsSettingValue is
        // still true. The completed read then clears it.
        mSelectionDialog.setEnabled(true);
        mPropertyAggregator.getValue(mProperty, this, this);
    }

    @Override
    public final void moreThanOneSetValueFailed$2a47dd5() {
        // The set failed overall, so the slider is unlocked and the dialog closes.
        mIsSettingValue = false;
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        mSelectionDialog.dismiss();
    }
}
