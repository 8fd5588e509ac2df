/*
 * Drives a slider dialog for exposure compensation, whose value arrives as an integer range with a
 * current position rather than a candidate list. show() builds the dialog and asks the property
 * aggregator for the value. The completed get fills the slider labels and bound texts and keeps
 * the value in mCurrentValue. Moving the slider turns its index back into an integer using that
 * stored minimum, disables the slider and sends a set; on success the slider is re-enabled and the
 * value fetched again. mIsSettingValue blocks new gets while a set is in flight.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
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
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensationSettingController extends AbstractSettingDialogController implements IPropertyKeyCallback {
    /**
     * Property key used for every get and set, and also for choosing the dialog title through
     * ResIdTable.
     */
    public EnumCameraProperty mProperty;
    /**
     * Last value received. Its minimum is the offset between a slider index and the exposure value
     * it sends.
     */
    public ExposureCompensation mCurrentValue;
    /**
     * True from a slider set until a completed get or an aggregate failure clears it. It is
     * checked before requesting a value.
     */
    public volatile boolean mIsSettingValue;

    public ExposureCompensationSettingController(final Activity activity, final EnumSet<EnumWebApiEvent> apiEvents, final EnumSet<EnumEventRooter> progressEvents, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, apiEvents, progressEvents, activityCircle, messageDialog, group);
    }

    @Override
    public void show() {
        StringsKt__AppendableKt.trace();
        dismiss();

        // A new dialog replaces the previous one on every show, after the dismiss above.
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(ResIdTable.getResId(mProperty)), this);

        if (!mDestroyed && !mIsSettingValue) {
            StringsKt__AppendableKt.trace();
            mPropertyAggregator.getValue(mProperty, this, this);
        }
        mSelectionDialog.show();
    }

    @Override
    public void notifyAggregatedEvent(final EnumWebApiEvent event) {
        // Events are ignored while no dialog is on screen.
        if (mDestroyed || !isShowing()) {
            return;
        }
        switch (event.ordinal()) {
        case 0:
            // the property may no longer be available
            if (!mPropertyAggregator.canGetValue(mProperty)
                    || !mPropertyAggregator.canSetValue(mProperty)) {
                dismiss();
            }
            break;
        case 25:
            // the value changed, so fetch it again
            if (!mDestroyed && !mIsSettingValue) {
                StringsKt__AppendableKt.trace();
                mPropertyAggregator.getValue(mProperty, this, this);
            }
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter event, final Object param) {
        switch (event.ordinal()) {
        case 54:
            // request to open this setting dialog
            ExposureCompensationSettingController.this.show();
            // Set after show() returns, so the newly shown dialog counts as opened from the menu
            // when onDismiss later reads it.
            mIsRequestedFromMenu = true;
            break;
        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return false;
    }

    @Override
    public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        // Results arriving while the activity is finishing are dropped, leaving the circle and
        // flag untouched.
        if (mActivity.isFinishing()) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        mActivityCircle.dismiss();
        mIsSettingValue = false;

        // A null value leaves nothing to show, so the dialog is closed.
        if (value == null) {
            dismiss();
            return;
        }

        final ArrayList<String> valuesList = new ArrayList<String>();
        final ExposureCompensation exposureCompensation = (ExposureCompensation) value;
        // Position of the current value in a label list that starts at the minimum: current 3 with
        // minimum -9 gives index 12.
        final int currentIndex = exposureCompensation.mCurrentExposureCompensation - exposureCompensation.mMinExposureCompensation;
        // One label for each integer step from the minimum to the maximum inclusive, so a range of
        // -9..9 gives 19 labels.
        for (int i = exposureCompensation.mMinExposureCompensation; i <= exposureCompensation.mMaxExposureCompensation; i++) {
            final String iString = ExposureCompensation.toString(i, exposureCompensation.mStepIndexOfExposureCompensation);
            valuesList.add(iString);
        }
        StringsKt__AppendableKt.trace$1();
        // Integer.MIN_VALUE as the current value means there is none to mark, so -1 is passed
        // instead of the computed index.
        if (exposureCompensation.mCurrentExposureCompensation == Integer.MIN_VALUE) {
            ((SliderSelectionDialog) mSelectionDialog).updateView(valuesList, -1);
        } else {
            ((SliderSelectionDialog) mSelectionDialog).updateView(valuesList, currentIndex);
        }
        final SliderSelectionDialog sliderDialog = (SliderSelectionDialog) mSelectionDialog;
        // Bound labels have every ".0" substring removed from the formatted text before they are
        // shown at the slider ends.
        final String lowerBound = ExposureCompensation.toString(exposureCompensation.mMinExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", "");
        final String upperBound = ExposureCompensation.toString(exposureCompensation.mMaxExposureCompensation, exposureCompensation.mStepIndexOfExposureCompensation).replace(".0", "");
        ((TextView) sliderDialog.mView.findViewById(R.id.slider_dialog_lower_bound)).setText(lowerBound);
        ((TextView) sliderDialog.mView.findViewById(R.id.slider_dialog_upper_bound)).setText(upperBound);

        // Stored last, so onSliderSelected only works from a value whose labels are already on
        // screen.
        mCurrentValue = exposureCompensation;
    }

    @Override
    public void setValueCompletelySucceeded(final IPropertyKey key) {
        // Re-enables the slider and fetches again. That get's result dismisses the circle and
        // clears mIsSettingValue.
        mSelectionDialog.setEnabled(true);
        mPropertyAggregator.getValue(mProperty, this, this);
    }

    @Override
    public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode aErrorCode) {
        // nothing to do
    }

    @Override
    public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        // nothing to do
    }

    @Override
    public void moreThanOneGetValueFailed(final IPropertyKey key) {
        if (mDestroyed) {
            return;
        }
        // All gets failed, so the slider, circle and flag are restored and the dialog is closed.
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        mIsSettingValue = false;
        dismiss();
    }

    @Override
    public void moreThanOneSetValueFailed() {
        // The dialog's own dismiss is called rather than dismiss(), so the mDestroyed and
        // isShowing checks are not applied here.
        mIsSettingValue = false;
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        mSelectionDialog.dismiss();
    }

    @Override
    public void setValueFailed(final BaseCamera camera,
            final IPropertyKey key, final EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }
        // Shows a failure message for the camera passed in, unless the controller is destroyed.
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public void setValueSucceeded(final BaseCamera camera,
            final IPropertyKey key, final IPropertyValue value) {
        // 設定しただけでは何も処理しない
    }

    @Override
    public void onSliderSelected(final int index) {
        // If the property can no longer be set, the dialog closes instead of sending a value.
        if (!mPropertyAggregator.canSetValue(mProperty)) {
            dismiss();
            return;
        }
        // The circle, the flag and the disabled slider stay until a set or get callback restores
        // them.
        mActivityCircle.show();
        mIsSettingValue = true;
        mSelectionDialog.setEnabled(false);
        // The slider index is offset by mCurrentValue's minimum, so a get must have succeeded
        // first. With a -9..9 range, index 12 sends 3, the value shown at that position.
        final ArbitraryInteger valueToTiwu = ArbitraryInteger.create(index + mCurrentValue.mMinExposureCompensation);
        mPropertyAggregator.setValue(mProperty, this, valueToTiwu, this);
    }
}
