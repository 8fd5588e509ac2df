/*
 * Drives a slider dialog for the aperture, offered as a list of candidate values. show() builds
 * the dialog and requests the value. Each completed get stores the candidates, checks that the
 * property is still usable and fills the slider with "F"-prefixed labels. A slider move sends the
 * candidate at the same index and keeps the slider disabled until the set completes and a fresh
 * get refreshes it. mIsSettingValue keeps value-change events from starting a get while a set is
 * pending.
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
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class FNumberSettingController extends AbstractSettingDialogController implements IPropertyKeyCallback {
    /**
     * Set when a slider value is sent, and cleared by a completed get or by an aggregate failure.
     */
    public volatile boolean mIsSettingValue;
    public EnumCameraProperty mProperty;
    /**
     * Candidates from the last completed get, in the same order as the slider labels, so a slider
     * index picks the value to send.
     */
    public IPropertyValue[] mCandidates;

    public FNumberSettingController(final Activity activity, final EnumSet<EnumWebApiEvent> apiEvents, final EnumSet<EnumEventRooter> progressEvents, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        super(activity, apiEvents, progressEvents, activityCircle, messageDialog, group);
    }

    @Override
    public void show() {
        dismiss();
        // Each show builds a new dialog after closing the old one.
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_FUNC_IRIS), this);
        if (!mDestroyed && !mIsSettingValue) {
            mPropertyAggregator.getValue(mProperty, this, this);
        }
        mSelectionDialog.show();
    }

    @Override
    public void notifyAggregatedEvent(final EnumWebApiEvent event) {
        // Nothing is done for events while the dialog is not on screen.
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
        case 27:
            // the value changed, so fetch it again
            if (!mDestroyed && !mIsSettingValue) {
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
        case 55:
            // request to open this setting dialog
            FNumberSettingController.this.show();
            // Set after show() returns, so the new dialog counts as opened from the menu when
            // onDismiss later reads it.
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
    public void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] candidates) {
        ObjectUtil.toString(candidates);
        StringsKt__AppendableKt.trace$1();

        mActivityCircle.dismiss();
        mIsSettingValue = false;

        // 設定値が無効になった場合に、強制的に設定画面を閉じる必要があるので、有効かどうかの検査は必要
        mCandidates = candidates;
        // Closes the dialog when the property is no longer gettable or settable, or when no
        // candidates came back.
        if (!mPropertyAggregator.canGetValue(mProperty) || !mPropertyAggregator.canSetValue(mProperty)
                || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }
        final ArrayList<String> candidatesList = new ArrayList<String>();
        for (IPropertyValue prop : mCandidates) {
            // A candidate whose toString is "5.6" becomes "F5.6".
            candidatesList.add("F" + prop.toString());
        }
        int currentIndex;
        // The current value is found by building the same label, so a value not among the
        // candidates gives -1. A null value also gives -1 and turns off the plus and minus
        // controls.
        if (currentValue != null) {
            ((SliderSelectionDialog) mSelectionDialog).setPlusMinusEnabled(true);
            currentIndex = candidatesList.indexOf("F" + currentValue.toString());
        } else {
            ((SliderSelectionDialog) mSelectionDialog).setPlusMinusEnabled(false);
            currentIndex = -1;
        }
        ((SliderSelectionDialog) mSelectionDialog).updateView(candidatesList, currentIndex);
    }

    @Override
    public void moreThanOneGetValueFailed(final IPropertyKey key) {
        StringsKt__AppendableKt.trace$1();
        // Every get failed, so the circle and flag are reset and the dialog is closed.
        mActivityCircle.dismiss();
        mIsSettingValue = false;

        dismiss();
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
    public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }
        // Shows a failure message for the camera passed in, unless the controller is destroyed.
        mMessageDialog.show(camera, EnumMessageId.SetPropertyFailed);
    }

    @Override
    public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        // 設定しただけでは何も処理しない
    }

    @Override
    public void setValueCompletelySucceeded(final IPropertyKey key) {
        if (mDestroyed) {
            return;
        }
        // Unlocks the slider and fetches again; that result dismisses the circle and clears
        // mIsSettingValue.
        mSelectionDialog.setEnabled(true);
        mPropertyAggregator.getValue(mProperty, this, this);
    }

    @Override
    public void moreThanOneSetValueFailed() {
        mIsSettingValue = false;
        mSelectionDialog.setEnabled(true);
        mActivityCircle.dismiss();
        // The dialog's own dismiss is called, which skips the destroyed and showing checks in
        // dismiss().
        mSelectionDialog.dismiss();
    }

    @Override
    public void onSliderSelected(final int indexSelected) {
        // The index must lie in 0..length-1 of the stored candidates. With 5 candidates, an index
        // of 5 or -1 closes the dialog instead.
        if (!mPropertyAggregator.canSetValue(mProperty)
                || mCandidates == null || mCandidates.length == 0 ||
                (indexSelected < 0 || mCandidates.length <= indexSelected)) {
            dismiss();
            return;
        }
        mActivityCircle.show();
        mIsSettingValue = true;
        mSelectionDialog.setEnabled(false);
        // Indexes match because the labels were built from mCandidates in order.
        mPropertyAggregator.setValue(mProperty, this, mCandidates[indexSelected], this);
    }
}
