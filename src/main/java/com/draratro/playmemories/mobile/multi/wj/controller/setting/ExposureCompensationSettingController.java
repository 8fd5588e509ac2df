/*
 * Slider dialog controller for exposure compensation across a camera group. show() replaces any
 * open dialog and asks the shared property aggregator for the value. getValueCompletelySucceeded
 * then fills the slider with one label per integer step from min to max. A slider move sets min
 * plus the slider index, and mIsSettingValue blocks event-driven refreshes until the value is read
 * again after the set. Aggregated events either refresh the slider or close it once the value can
 * no longer be both read and set.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryInteger;

import java.util.ArrayList;
import java.util.EnumSet;

public final class ExposureCompensationSettingController extends AbstractSettingDialogController
                                                            implements IPropertyKeyCallback {
    /**
     * Last value shown on the slider. Its minimum turns slider indices back into camera values. It
     * stays null until the first completed read.
     */
    private ExposureCompensation mCurrentValue;

    /**
     * Set from a slider selection until the next completed read or an overall set failure; while
     * true, update() skips reads. Being volatile, a write on one thread is seen on others.
     */
    private volatile boolean mIsSettingValue;

    private EnumCameraProperty mProperty;

    public ExposureCompensationSettingController(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, activityCircle, messageDialog, group, (byte) 0);
        mProperty = EnumCameraProperty.ExposureCompensation;
        EnumSet.of(EnumEventRooter.RequestToShowExposureCompensation);
    }

    @Override
    public final void show() {
        AdbLog.trace();
        // Closes any earlier dialog first, so mSelectionDialog holds at most one slider.
        dismiss();
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(ResIdTable.getResId(mProperty)), this);
        // The read is requested before the dialog appears; the slider contents are filled in by
        // the read callback.
        update();
        mSelectionDialog.show();
    }

    private void update() {
        if (mDestroyed) {
            return;
        }
        // Skips reading while a set is pending. The read that follows a completed set refreshes
        // the slider instead.
        if (mIsSettingValue) {
            return;
        }
        AdbLog.trace();
        mPropertyAggregator.getValue(mProperty, this, this);
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent event) {
        // Events are ignored after destroy or while no dialog is showing.
        if (mDestroyed || !isShowing()) {
            return;
        }

        switch (event) {
        case AvailableApiList:
            // Losing either the get or the set API closes the dialog.
            final boolean isApiNotAvailable =
                !mPropertyAggregator.canGetValue(mProperty)
                || !mPropertyAggregator.canSetValue(mProperty);
            if (isApiNotAvailable) {
                dismiss();
            }
            break;
        case ExposureCompensasion:
            update();
            break;
        default:
            AdbAssert.shouldNeverReachHere$552c4e01();
        }
    }

    @Override
    public final void onSliderSelected(final int selected) {
        if (!mPropertyAggregator.canSetValue(mProperty)) {
            dismiss();
            return;
        }
        mActivityCircle.show();
        mIsSettingValue = true;
        mSelectionDialog.setEnabled(false);
        // Slider index i stands for min plus i, because the labels were built from min upward. For
        // example, with min -15, index 0 sends -15 and index 18 sends 3.
        final ArbitraryInteger newValue = ArbitraryInteger.create(selected + mCurrentValue.mMinExposureCompensation);
        mPropertyAggregator.setValue(mProperty, this, newValue, this);
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue value, final IPropertyValue[] candidates) {
        // none
    }

    @Override
    public final void getValueCompletelySucceeded(final IPropertyKey propertyKey, final IPropertyValue value, final IPropertyValue[] candidates) {
        // While the activity is finishing, nothing is updated, and the spinner and flag are left
        // as they are.
        if (mActivity.isFinishing()) {
            return;
        }

        final Object[] params = { value };
        AdbLog.trace$1b4f7664();

        // The read is done, so the spinner closes and refreshes are allowed again. This also ends
        // a set round started by onSliderSelected.
        mActivityCircle.dismiss();
        mIsSettingValue = false;
        // A missing value closes the dialog instead of showing an empty slider.
        if (value == null) {
            dismiss();
            return;
        }
        final ArrayList<String> valueList = new ArrayList<String>();
        final ExposureCompensation exposureCompensation = (ExposureCompensation) value;
        final int currentExposureCompensation = exposureCompensation.mCurrentExposureCompensation;
        // Turns the current value into a slider index, e.g. current 3 with min -15 gives 18.
        final int leftThumbIndicatorPosition = currentExposureCompensation - exposureCompensation.mMinExposureCompensation;
        // Both ends are included, so min -15 and max 15 give 31 labels.
        for (int exposureCompensationValue = exposureCompensation.mMinExposureCompensation;
                exposureCompensationValue <= exposureCompensation.mMaxExposureCompensation;
                exposureCompensationValue++) {
            valueList.add(ExposureCompensation.toString(exposureCompensationValue, exposureCompensation.mStepIndexOfExposureCompensation));
        }

        final Object[] logArgs = {
                exposureCompensation,
                exposureCompensation.mCurrentExposureCompensation,
                exposureCompensation.mMinExposureCompensation,
                exposureCompensation.mMaxExposureCompensation,
                exposureCompensation.mStepIndexOfExposureCompensation,
                valueList};
        AdbLog.trace$1b4f7664();

        // A current value of Integer.MIN_VALUE is treated as having no current value, and -1 is
        // passed instead of a position.
        if (exposureCompensation.mCurrentExposureCompensation == Integer.MIN_VALUE) {
            ((SliderSelectionDialog) mSelectionDialog).updateView(valueList, -1);
        } else {
            ((SliderSelectionDialog) mSelectionDialog).updateView(valueList, leftThumbIndicatorPosition);
        }
        ((SliderSelectionDialog) mSelectionDialog).updateBoundaryText(
                ExposureCompensation.toString(
                        exposureCompensation.mMinExposureCompensation,
                        exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", ""),
                ExposureCompensation.toString(
                        exposureCompensation.mMaxExposureCompensation,
                        exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", ""));

        // The value is stored only after the view is updated. onSliderSelected reads its min.
        mCurrentValue = exposureCompensation;
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode errorCode) {
        // none
    }

    @Override
    public final void moreThanOneGetValueFailed(final IPropertyKey key) {
        // Nothing is done after destroy.
        if (mDestroyed) {
            return;
        }
        // Re-enables the slider, clears the pending set and closes the dialog, because the value
        // could not be read across the group.
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        mIsSettingValue = false;
        dismiss();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode errorCode) {
        // Failures are reported per camera with a message; the flag and spinner are left to the
        // overall callbacks.
        if (mDestroyed) {
            return;
        }
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue value) {
        // none
    }

    @Override
    public final void setValueCompletelySucceeded(final IPropertyKey propertyKey) {
        // Reads the aggregator directly rather than through update(), which would skip while
        // mIsSettingValue is still true. The completed read then clears the flag and the spinner.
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

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object value) {
        switch (event) {
        // The dialog is shown first, then marked as opened from the menu; the event is reported as
        // not consumed.
        case RequestToShowExposureCompensation:
            show();
            mIsRequestedFromMenu = true;
            return false;
        default:
            AdbAssert.shouldNeverReachHere$552c4e01();
            return false;
        }
    }
}
