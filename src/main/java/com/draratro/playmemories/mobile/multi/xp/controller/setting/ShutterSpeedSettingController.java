/*
 * Drives a slider dialog for shutter speed across a camera group through the shared property
 * aggregator. update() requests the current value and the candidate list.
 * getValueCompletelySucceeded turns the candidates into slider labels and marks the current
 * value's position. A slider pick sets the chosen candidate, and once every camera has accepted it
 * the value is read again to refresh the slider. The volatile mIsSettingValue flag covers the span
 * from a pick to the end of that refresh, and while it is set update() issues no reads of its own.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeedSettingController extends AbstractSettingDialogController implements IPropertyKeyCallback {
    public EnumCameraProperty mProperty;
    /**
     * Candidates from the last completed read; a slider index refers to a position in this array.
     */
    public IPropertyValue[] mCandidates;
    /**
     * Set when a value is sent and cleared only when the follow-up read or a multi-camera failure
     * ends; being volatile, a write from one thread is seen by update() on another.
     */
    public volatile boolean mIsSettingValue;

    public ShutterSpeedSettingController(final Activity activity, final EnumSet enumSet, final EnumSet enumSet2, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumSet, enumSet2, activityCircle, messageDialog, enumCameraGroup);
    }

    @Override
    public final void getValueCompletelySucceeded(final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array) {
        ObjectUtil.toString(array);
        StringsKt__AppendableKt.trace$1();
        this.mActivityCircle.dismiss();
        // Clearing here ends the set-then-read cycle started in onSliderSelected, so update() may
        // issue reads again.
        this.mIsSettingValue = false;
        this.mCandidates = array;
        // Closes the dialog when the property can no longer be read or written, or when no
        // candidates were returned.
        if (!this.mPropertyAggregator.canGetValue(this.mProperty) || !this.mPropertyAggregator.canSetValue(this.mProperty) || this.mCandidates == null || this.mCandidates.length == 0) {
            this.dismiss();
            return;
        }
        final ArrayList<String> list = new ArrayList<String>();
        for (final IPropertyValue candidate : this.mCandidates) {
            list.add(candidate.toString());
        }
        int indexOf;
        if (propertyValue != null) {
            // Matching by string: with candidates 1/125, 1/250 and 1/500 and a current value of
            // 1/250 the index is 1; a current value missing from the list gives -1.
            indexOf = list.indexOf(propertyValue.toString());
            ((SliderSelectionDialog)this.mSelectionDialog).setPlusMinusEnabled(true);
        }
        else {
            ((SliderSelectionDialog)this.mSelectionDialog).setPlusMinusEnabled(false);
            // Without a current value, nothing is marked and the plus and minus steps are
            // disabled.
            indexOf = -1;
        }
        ((SliderSelectionDialog)this.mSelectionDialog).updateView(list, indexOf);
    }

    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array) {
    }

    @Override
    public final void moreThanOneGetValueFailed(final IPropertyKey propertyKey) {
        StringsKt__AppendableKt.trace$1();
        this.mActivityCircle.dismiss();
        // Clears the flag as well, so a later show() can read again.
        this.mIsSettingValue = false;
        this.dismiss();
    }

    @Override
    public final void moreThanOneSetValueFailed() {
        this.mIsSettingValue = false;
        this.mSelectionDialog.setEnabled(true);
        this.mActivityCircle.dismiss();
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent enumWebApiEvent) {
        if (this.mDestroyed || !this.isShowing()) {
            return;
        }
        final int ordinal = enumWebApiEvent.ordinal();
        // Event ordinal 0 closes the dialog once the property can no longer be read or written;
        // ordinal 31 refreshes it, and any other ordinal is asserted.
        if (ordinal == 0) {
            if (!this.mPropertyAggregator.canGetValue(this.mProperty) || !this.mPropertyAggregator.canSetValue(this.mProperty)) {
                this.dismiss();
            }
        } else if (ordinal == 31) {
            this.update();
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only router event ordinal 50 opens the dialog; other events are ignored.
        if (enumEventRooter.ordinal() != 50) {
            return false;
        }
        this.show();
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onSliderSelected(final int index) {
        // Rejects a pick outside the candidate array by closing the dialog; with three candidates,
        // index 3 or -1 closes it.
        if (!this.mPropertyAggregator.canSetValue(this.mProperty) || this.mCandidates == null || this.mCandidates.length == 0 || index < 0 || this.mCandidates.length <= index) {
            this.dismiss();
            return;
        }
        this.mActivityCircle.show();
        // Set before the request goes out, so an event arriving meanwhile cannot start a read
        // through update().
        this.mIsSettingValue = true;
        this.mSelectionDialog.setEnabled(false);
        this.mPropertyAggregator.setValue(this.mProperty, this, this.mCandidates[index], this);
    }

    @Override
    public final void setValueCompletelySucceeded(final IPropertyKey propertyKey) {
        this.mSelectionDialog.setEnabled(true);
        // Reads directly rather than through update(), because mIsSettingValue is still set and
        // update() would return without reading.
        this.mPropertyAggregator.getValue(this.mProperty, this, this);
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        if (this.mDestroyed) {
            return;
        }
        // One message per failing camera, suppressed once the controller is destroyed.
        this.mMessageDialog.show(baseCamera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
    }

    @Override
    public final void show() {
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED), this);
        // Requests the values; the slider is filled later by getValueCompletelySucceeded.
        this.update();
        this.mSelectionDialog.show();
    }

    /**
     * Synchronized so that checking the flags and starting a read happen as one step with respect
     * to other update() calls.
     */
    public final synchronized void update() {
        if (this.mDestroyed) {
            return;
        }
        if (this.mIsSettingValue) {
            return;
        }
        this.mPropertyAggregator.getValue(this.mProperty, this, this);
    }
}
