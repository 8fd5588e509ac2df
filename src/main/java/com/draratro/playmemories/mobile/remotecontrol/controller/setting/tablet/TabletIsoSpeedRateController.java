/*
 * Drives the tablet layout's ISO speed rate minus and plus buttons from the camera's IsoSpeedRate
 * property. Every refresh goes through updateButtons: from onCreate, a configuration change,
 * camera setup or a web API event. It checks that the property can be both read and written, then
 * requests its value with this controller as the callback. getValueSucceeded stores the current
 * value and candidate list that canMinus, canPlus and the click listeners read, and a failed or
 * null read hides the buttons. The set callbacks only close the processing dialog, adding a
 * failure message on error, and do not refresh the buttons themselves.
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
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/* 
 * Description: TabletModeのISOスピードレートボタンを制御します。
 *  
 */
public final class TabletIsoSpeedRateController extends AbstractTabletButtons {
    /**
     * Candidate ISO values in the order the camera reported them; minus and plus move one index
     * down or up in this list, which is replaced whole on each successful read.
     */
    public ArrayList<IPropertyValue> mCandidateValues;
    /**
     * Value the camera last reported as current; while it is null, both canMinus and canPlus
     * return false.
     */
    public IPropertyValue mCurrentValue;

    public TabletIsoSpeedRateController(final RemoteControlActivity activity, final MessageController messageController, final ProcessingController processingController, final EnumSet enumSet) {
        super(activity, messageController, processingController, enumSet);
    }

    @Override
    public final boolean canMinus() {
        // Minus is possible only when the current value sits past the first candidate. Example:
        // candidates [100, 200, 400] with current 200 gives index 1 > 0, so true; current 100
        // gives 0, so false; a value not in the list gives -1, also false.
        if (this.mCandidateValues.isEmpty()) {
            return false;
        }
        final IPropertyValue propertyValue = this.mCurrentValue;
        return propertyValue != null && this.mCandidateValues.indexOf(propertyValue) > 0;
    }

    @Override
    public final boolean canPlus() {
        // Plus needs an index below size - 1: with three candidates, current at index 1 gives 1 <
        // 2, true, while index 2 gives 2 < 2, false.
        if (this.mCandidateValues.isEmpty()) {
            return false;
        }
        final IPropertyValue propertyValue = this.mCurrentValue;
        return propertyValue != null && this.mCandidateValues.indexOf(propertyValue) < this.mCandidateValues.size() - 1;
    }

    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue currentValue, final IPropertyValue[] array) {
        // A null current value leaves nothing to show, so the buttons are hidden and the
        // previously stored value and list are kept.
        if (currentValue == null) {
            hide();
            return;
        }
        this.mCurrentValue = currentValue;
        // Copies the array into a fresh list, so each read replaces the list the listeners index
        // into.
        this.mCandidateValues = new ArrayList<>(Arrays.asList(array));
        show();
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object value) {
        // Events can arrive before onCreate has looked up the button views or after the controller
        // is destroyed; in either case there is nothing to update.
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        // Only the two events this controller listens to are expected here
        final int ordinal = enumWebApiEvent.ordinal();
        // Only ordinals 0 and 29 lead to a refresh; anything else trips the assertion and is
        // dropped.
        if (ordinal != 0 && ordinal != 29) {
            AdbAssert.shouldNeverReachHere();
            return;
        }
        updateButtons();
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // Looks both views up again so the fields refer to the views of the layout now in use,
        // then refreshes them.
        this.mMinus = (ImageView)this.mActivity.findViewById(R.id.setting_table_iso_minus);
        this.mPlus = (ImageView)this.mActivity.findViewById(R.id.setting_table_iso_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mMinus = (ImageView)this.mActivity.findViewById(R.id.setting_table_iso_minus);
        this.mPlus = (ImageView)this.mActivity.findViewById(R.id.setting_table_iso_plus);
        updateButtons();
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        // Closes the processing dialog opened by the click listener and reports the failure; the
        // stored current value and candidates are left unchanged.
        this.mProcessingController.dismiss();
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
        // Only the dialog is closed; mCurrentValue is not updated here and changes only when
        // getValueSucceeded runs again.
        this.mProcessingController.dismiss();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        updateButtons();
    }

    /**
     * Applies the same guards as notifyEvent, then requires the property to be both readable and
     * writable, since the buttons exist to change it; otherwise they are hidden. Visibility is
     * settled later in getValueSucceeded or getValueFailed.
     */
    public final void updateButtons() {
        if (this.mDestroyed || this.mMinus == null || this.mPlus == null) {
            return;
        }
        if (!EnumCameraProperty.IsoSpeedRate.canGetValue()) {
            hide();
            return;
        }
        if (!EnumCameraProperty.IsoSpeedRate.canSetValue()) {
            hide();
            return;
        }
        EnumCameraProperty.IsoSpeedRate.getValue(this);
    }
}
