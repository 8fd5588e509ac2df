/*
 * Drives the tablet layout's shutter speed minus and plus buttons, which act either through the
 * ProgramShift one-shot operation or by writing the ShutterSpeed property. updateButtons reads
 * ShutterSpeed with this controller as the callback, and the result fills the current value and
 * candidate list shared with canMinus, canPlus and the click listeners. The buttons stay available
 * when the property is readable and is either writable or shiftable through ProgramShift. Property
 * writes and operations both end by closing the processing dialog, with a failure message on
 * error.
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

/* 
 * Description: TabletModeのシャッタースピードボタンを制御します。
 *  
 */
public final class TabletShutterSpeedController extends AbstractTabletButtons implements ICameraOneShotOperationCallback {
    /**
     * Candidate shutter speeds in camera order; the listeners step through them only when
     * ProgramShift cannot run.
     */
    public ArrayList<IPropertyValue> mCandidateValues;
    public IPropertyValue mCurrentValue;

    public TabletShutterSpeedController(final RemoteControlActivity activity, final MessageController messageController, final ProcessingController processingController, final EnumSet enumSet) {
        super(activity, messageController, processingController, enumSet);
    }

    @Override
    public final boolean canMinus() {
        // When ProgramShift can run, minus is allowed without looking at the list, because the
        // listener then sends a shift step instead of a value; otherwise the current index must be
        // above 0.
        return EnumCameraOneShotOperation.ProgramShift.canExecute() || (!this.mCandidateValues.isEmpty() && this.mCurrentValue != null && this.mCandidateValues.indexOf(this.mCurrentValue) > 0);
    }

    @Override
    public final boolean canPlus() {
        // Same split for plus: ProgramShift alone is enough; without it, the current value must
        // sit below the last candidate, e.g. index 1 of 3 passes and index 2 does not.
        return EnumCameraOneShotOperation.ProgramShift.canExecute() || (!this.mCandidateValues.isEmpty() && this.mCurrentValue != null && this.mCandidateValues.indexOf(this.mCurrentValue) < this.mCandidateValues.size() - 1);
    }

    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
        // A failed ProgramShift is reported the same way as a failed property write.
        this.mProcessingController.dismiss();
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue currentValue, final IPropertyValue[] array) {
        // A null current value hides the buttons and keeps the earlier value and list.
        if (currentValue == null) {
            hide();
            return;
        }
        this.mCurrentValue = currentValue;
        this.mCandidateValues = new ArrayList<>(Arrays.asList(array));
        show();
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Skips events that arrive before the views are found or after destruction.
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        // Only the two events this controller listens to are expected here
        final int ordinal = enumWebApiEvent.ordinal();
        // Only ordinals 0 and 31 lead to a refresh here; any other event trips the assertion and
        // is dropped.
        if (ordinal != 0 && ordinal != 31) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        updateButtons();
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // Looks both views up again for the layout now in use before refreshing them.
        this.mMinus = (ImageView)this.mActivity.findViewById(R.id.setting_table_shutter_speed_minus);
        this.mPlus = (ImageView)this.mActivity.findViewById(R.id.setting_table_shutter_speed_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mMinus = (ImageView)this.mActivity.findViewById(R.id.setting_table_shutter_speed_minus);
        this.mPlus = (ImageView)this.mActivity.findViewById(R.id.setting_table_shutter_speed_plus);
        updateButtons();
    }

    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object result) {
        // A completed ProgramShift only closes the dialog; its result object is not used.
        this.mProcessingController.dismiss();
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        this.mProcessingController.dismiss();
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
        // Only the dialog is closed; mCurrentValue changes only when getValueSucceeded runs again.
        this.mProcessingController.dismiss();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        updateButtons();
    }

    public final void updateButtons() {
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        if (!EnumCameraProperty.ShutterSpeed.canGetValue()) {
            hide();
            return;
        }
        // A shutter speed that cannot be written still keeps the buttons when ProgramShift can
        // run, since the listeners can shift instead of writing a value; only when neither is
        // possible are they hidden.
        if (!EnumCameraProperty.ShutterSpeed.canSetValue() && !EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            hide();
            return;
        }
        // The outcome arrives through getValueSucceeded or getValueFailed on this controller.
        EnumCameraProperty.ShutterSpeed.getValue(this);
    }
}
