/*
 * Drives the tablet f-number minus/plus buttons, which either run a program shift or step through
 * the camera's list of f-number candidates. updateButtons hides the buttons unless the value can
 * be read and can be either written or shifted, then requests the value. getValueSucceeded stores
 * the current value and a copy of the candidates and calls show. The click listeners use these
 * fields. The set and one-shot operation callbacks close the processing dialog and report any
 * failure with a message.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.content.res.Configuration;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletFNumberController extends AbstractTabletButtons implements ICameraOneShotOperationCallback {
    @Override
    public final boolean canMinus() {
        // While program shift can execute, both directions are allowed without consulting the
        // candidate list; the listeners then shift instead of setting a value.
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            return true;
        }
        if (!mCandidateValues.isEmpty() && (mCurrentValue != null)) {
            // Candidates are treated as an ordered list, and minus means the previous entry. With
            // candidates [A, B, C] and current A, indexOf gives 0, so minus is unavailable.
            return mCandidateValues.indexOf(mCurrentValue) > 0;
        } else {
            return false;
        }
    }

    @Override
    public final boolean canPlus() {
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            return true;
        }
        if (!mCandidateValues.isEmpty() && (mCurrentValue != null)) {
            // With three candidates, plus needs the current index to be below 2, so current C at
            // index 2 disables it.
            return mCandidateValues.indexOf(mCurrentValue) < (mCandidateValues.size() - 1);
        } else {
            return false;
        }
    }

    /**
     * Ordered candidates and the current value from the last successful read. The listeners index
     * into this list by the current value's position.
     */
    public ArrayList<IPropertyValue> mCandidateValues;
    public IPropertyValue mCurrentValue;

    public TabletFNumberController(final RemoteControlActivity activity, final MessageController messageController, final ProcessingController processingController, final EnumSet aDisplayingState) {
        super(activity, messageController, processingController, aDisplayingState);
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode error) {
        // Called when a program shift fails; it is handled like a failed set, closing the dialog
        // and showing the same message.
        mProcessingController.dismiss();

        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode error) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue current, final IPropertyValue[] candidates) {
        if (current == null) {
            hide();
            return;
        }

        mCurrentValue = current;
        // Copies the candidate array into a new list owned by this controller, so canMinus,
        // canPlus and the listeners share one snapshot until the next read.
        mCandidateValues = new ArrayList<>(Arrays.asList(candidates));
        show();
    }

    @Override
    public final void notifyEvent(final BaseCamera oldCamera, final EnumWebApiEvent type, final Object value2) {
        // Ignored until onCreate binds the views, and after destruction.
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }
        // Only these two event kinds are expected to reach this controller
        switch (type.ordinal()) {
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        case 0:
        case 27:
            updateButtons();
            break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // Rebinds both views after a configuration change and refreshes them.
        mMinus = (ImageView) mActivity.findViewById(R.id.setting_table_f_number_minus);
        mPlus = (ImageView) mActivity.findViewById(R.id.setting_table_f_number_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mMinus = (ImageView) mActivity.findViewById(R.id.setting_table_f_number_minus);
        mPlus = (ImageView) mActivity.findViewById(R.id.setting_table_f_number_plus);
        updateButtons();
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object value) {
        // A successful shift only closes the dialog; the new value appears once updateButtons
        // reads the property again.
        mProcessingController.dismiss();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode error) {
        mProcessingController.dismiss();

        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        // mCurrentValue is not changed here; the next read in updateButtons refreshes it.
        mProcessingController.dismiss();
    }

    @Override
    public final void setupSucceeded(final Camera oldCamera) {
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        updateButtons();
    }

    public final void updateButtons() {
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }

        if (!EnumCameraProperty.FNumber.canGetValue()) {
            hide();
            return;
        }

        // The buttons are hidden only when the value can be neither set nor shifted. A read-only
        // f-number with program shift available still shows both buttons.
        if (!EnumCameraProperty.FNumber.canSetValue() && !EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            hide();
            return;
        }

        EnumCameraProperty.FNumber.getValue(this);
    }
}
