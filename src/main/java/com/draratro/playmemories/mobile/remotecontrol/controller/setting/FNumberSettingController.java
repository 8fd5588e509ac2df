/*
 * Shows a slider of F-number values and sends the chosen one to the camera. show() builds a
 * SliderSelectionDialog and update() fills it with labels and the current position.
 * onSliderSelected() sends mCandidates[index] through mProperty.setValue(), with this controller
 * as the callback. A failed set closes the dialog and shows a message, while a successful one
 * keeps the dialog open and refreshes it.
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

public final class FNumberSettingController extends AbstractSettingDialogController
{
    /**
     * Property read and written by the slider; update() dereferences it, so it must be non-null
     * before show() runs.
     */
    public EnumCameraProperty mProperty;

    public IPropertyValue[] mCandidates;

    public FNumberSettingController(final Activity activity, final EnumSet enumCameraGroupSet, final MessageController messageController, final ProcessingController processingController) {
        super(activity, enumCameraGroupSet, messageController, processingController);
    }

    public final void update() {
        if (mDestroyed) {
            return;
        }
        // Re-read on every update, and indexed by the slider position in onSliderSelected().
        mCandidates = mProperty.getValueCandidate();
        if (!mProperty.canGetValue() || !mProperty.canSetValue() || mCandidates == null || mCandidates.length == 0) {
            this.dismiss();
            return;
        }
        final ArrayList<String> list = new ArrayList<String>();
        for (final IPropertyValue propertyValue : mCandidates) {
            // Each label gets an "F" prefix, and the current value gets the same prefix so that
            // indexOf can match it. For candidates 2.8 and 4.0 with current value 4.0, the labels
            // are F2.8 and F4.0 and the index is 1. A current value that isn't in the list gives
            // -1.
            list.add("F" + propertyValue.toString());
        }
        final int index = list.indexOf("F" + mProperty.getCurrentValue().toString());
        ((SliderSelectionDialog)mSelectionDialog).updateView(list, index);
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        if (mDestroyed || !this.isShowing()) {
            return;
        }
        // Cases are EnumWebApiEvent ordinals.
        switch (enumWebApiEvent.ordinal()) {
            // Ordinal 27 refreshes the slider; ordinal 0 closes it only when the property can no
            // longer be read or written.
            case 27:
                this.update();
                break;
            case 0:
                if (!mProperty.canGetValue() || !mProperty.canSetValue()) {
                    this.dismiss();
                    break;
                }
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onSliderSelected(final int index) {
        // An out-of-range index, an empty candidate list, or a property that can no longer be set
        // closes the dialog instead of sending a request. For example, with 3 candidates an index
        // of 3 or -1 dismisses.
        if (!mProperty.canSetValue() || mCandidates == null || mCandidates.length == 0 || index < 0 || mCandidates.length <= index) {
            this.dismiss();
            return;
        }
        // Disabled so that no second selection is sent while this request is pending.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        mProperty.setValue(this, mCandidates[index]);
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        mSelectionDialog.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
        mSelectionDialog.setEnabled(true);
        mProcessingController.dismiss();
        // Stays open and re-reads the candidates so the slider shows the value just set.
        this.update();
    }

    @Override
    public final void show() {
        // Drops any dialog left from an earlier show() before building a new one.
        this.dismiss();
        mSelectionDialog = new SliderSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_FUNC_IRIS), this);
        this.update();
        mSelectionDialog.show();
    }
}
