/*
 * Shows, hides and dims the tablet exposure compensation minus/plus buttons according to the range
 * the camera reports. onCreate and onConfigurationChanged bind the two views and call
 * updateButtons, which also runs after setupSucceeded and for the accepted events. When the
 * property is readable and writable, it requests the value with this controller as callback.
 * getValueSucceeded stores the minimum, maximum and current step and calls show. The click
 * listeners read those fields to request a neighbouring value, and the set callbacks close the
 * processing dialog or report failure.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class TabletExposureCompensationController extends AbstractTabletButtons {
    @Override
    public final boolean canMinus() {
        // A range whose minimum equals its maximum has nothing to step to, so both buttons are
        // disabled. Otherwise minus needs room below the current value. With min -9, max 9 and
        // current -9, canMinus is false and canPlus is true.
        return (mMinEv != mMaxEv) &&
                (mMinEv < mCurrentEv);
    }

    @Override
    public final boolean canPlus() {
        return (mMinEv != mMaxEv) &&
                (mCurrentEv < mMaxEv);
    }

    /**
     * Integer range and current step from the last successful read. All three start at 0, so
     * before any read both can-methods return false.
     */
    public int mMaxEv;
    public int mCurrentEv;
    public int mMinEv;

    public TabletExposureCompensationController(final RemoteControlActivity activity, final MessageController messageController, final ProcessingController processingController, final EnumSet aDisplayingState) {
        super(activity, messageController, processingController, aDisplayingState);
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode error) {
        // A failed read hides the buttons instead of showing limits from an earlier read.
        hide();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue current, final IPropertyValue[] candidates) {
        if (current == null) {
            hide();
            return;
        }
        // Relies on the value for this property being an ExposureCompensation; any other type
        // would throw ClassCastException.
        final ExposureCompensation value = (ExposureCompensation) current;
        mMinEv = value.mMinExposureCompensation;
        mMaxEv = value.mMaxExposureCompensation;
        mCurrentEv = value.mCurrentExposureCompensation;
        show();
    }

    @Override
    public final void notifyEvent(final BaseCamera oldCamera, final EnumWebApiEvent type, final Object value2) {
        // Events that arrive before onCreate has bound the views, or after destruction, are
        // ignored.
        if (mDestroyed || mMinus == null || mPlus == null) {
            return;
        }
        // Only these two event kinds are expected to reach this controller
        switch (type.ordinal()) {
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        case 0:
        case 25:
            updateButtons();
            break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // Looks the views up again instead of keeping the earlier references, then refreshes their
        // state for the new configuration.
        mMinus = (ImageView) mActivity.findViewById(R.id.setting_table_ev_minus);
        mPlus = (ImageView) mActivity.findViewById(R.id.setting_table_ev_plus);
        updateButtons();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        mMinus = (ImageView) mActivity.findViewById(R.id.setting_table_ev_minus);
        mPlus = (ImageView) mActivity.findViewById(R.id.setting_table_ev_plus);
        updateButtons();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode error) {
        // A listener opened the processing dialog before the set attempt, so both outcomes close
        // it; a failure also shows a message.
        mProcessingController.dismiss();

        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        // Only the dialog is closed here. mCurrentEv is not updated, so the buttons change only
        // after updateButtons reads the property again.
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

        // The buttons are hidden unless the property is both readable and writable. Only then is
        // the value requested, with this controller receiving the result.
        if (!EnumCameraProperty.ExposureCompensation.canGetValue()) {
            hide();
            return;
        }

        if (!EnumCameraProperty.ExposureCompensation.canSetValue()) {
            hide();
            return;
        }

        EnumCameraProperty.ExposureCompensation.getValue(this);
    }
}
