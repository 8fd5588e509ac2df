/*
 * Shows a slider dialog for picking the camera's ISO speed rate from the candidate values of
 * mProperty, and sends the chosen value to the camera. show() rebuilds the dialog and fills it
 * through updateCandidates(), which turns each candidate into a label and marks the current value.
 * A slider pick disables the dialog and shows the processing indicator until setValueSucceeded or
 * setValueFailed arrives. Success refreshes the list, and failure closes the dialog with an error
 * message.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;

public final class IsoSpeedRateSettingController extends AbstractSettingDialogController {
    /**
     * Candidate values last read from mProperty; slider indexes map straight into this array, so
     * it must be refreshed together with the dialog labels.
     */
    public IPropertyValue[] mCandidates;
    public EnumCameraProperty mProperty;

    public IsoSpeedRateSettingController(final Activity activity, final EnumSet options, final MessageController messageController, final ProcessingController processingController) {
        super(activity, options, messageController, processingController);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        // Events are dropped after destruction or while no dialog is open, so nothing is refreshed
        // off screen.
        if (mDestroyed || !isShowing()) {
            return;
        }

        // Events are told apart by their ordinal in EnumWebApiEvent.
        switch (event.ordinal()) {
        case 29:
            updateCandidates();
            return;
        case 0:
            // The dialog only makes sense while the property can be both read and written; losing
            // either closes it.
            if (!mProperty.canGetValue() || !mProperty.canSetValue()) {
                dismiss();
            }
            return;
        default:
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public final void onSliderSelected(final int index) {
        final EnumCameraProperty property = mProperty;
        // Rejects a stale or bad index: with 5 candidates, index 5 fails the length check and the
        // dialog closes instead of sending anything.
        if (!property.canSetValue() || mCandidates == null || mCandidates.length == 0 || index < 0 || mCandidates.length <= index) {
            dismiss();
            return;
        }

        // Disabled so a second pick cannot be sent while this one is pending; both result
        // callbacks enable it again.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        // Passing this routes the camera's answer back to setValueSucceeded or setValueFailed
        // below.
        property.setValue(this, mCandidates[index]);
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        mSelectionDialog.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        // A new value can change the candidate list and which entry is current, so both are read
        // again.
        updateCandidates();
    }

    @Override
    public final void show() {
        // Closes any earlier dialog before a fresh one replaces mSelectionDialog.
        dismiss();
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmd_iso_speed_rate), this);
        updateCandidates();
        mSelectionDialog.show();
    }

    public final void updateCandidates() {
        if (mDestroyed) {
            return;
        }

        // Read before the checks, so mCandidates always matches the list the slider is about to
        // show.
        mCandidates = mProperty.getValueCandidate();
        final EnumCameraProperty property = mProperty;
        if (!property.canGetValue() || !property.canSetValue() || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }

        // Each label is "ISO " plus the candidate's string, and the current value is found by
        // matching its label: candidates 100, 200, 400 with current 200 give index 1, and a
        // current value not in the list gives -1 from indexOf.
        final ArrayList<String> candidates = new ArrayList<String>();
        for (final IPropertyValue value : mCandidates) {
            candidates.add("ISO " + value.toString());
        }
        ((SliderSelectionDialog)mSelectionDialog).updateView(candidates, candidates.indexOf("ISO " + mProperty.getCurrentValue().toString()));
    }
}
