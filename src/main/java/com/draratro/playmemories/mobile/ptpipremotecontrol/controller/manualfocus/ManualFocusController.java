package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNearFarEnableStatus;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The manual focus area: near/far buttons and the focal position bar with its labels.
 * ManualFocusZoomSwitchController builds its children and decides when it is shown.
 */
public final class ManualFocusController extends AbstractController {
    public ManualFocusButtons mButtons;
    public ManualFocusSeekBar mSeekBar;

    public ManualFocusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    /**
     * The camera can move the focus near and far (in one operation or in steps) and allows it now.
     */
    public final boolean isAvailable() {
        final DevicePropInfoDataset dataset = getDevicePropInfoDataset(EnumDevicePropCode.NearFarEnableStatus);
        return (isSupported(EnumControlCode.NearFar) || (isSupported(EnumControlCode.FocusStepNear) && isSupported(EnumControlCode.FocusStepFar)))
                && dataset != null && EnumNearFarEnableStatus.valueOf((int) dataset.mCurrentValue) == EnumNearFarEnableStatus.Enable;
    }

    /**
     * Shows the area with the bar at the current focal position, or hides it. The bar is not
     * animated while a button is held; the touch listener starts it on release.
     */
    public final void update$1(final boolean enabled) {
        StringsKt__AppendableKt.trace$1();
        mActivity.findViewById(R.id.remote_control_activity_manual_focus_layout).setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled || !mSeekBar.mViewBound || !canGet(EnumDevicePropCode.FocalPosition)) {
            return;
        }
        final DevicePropInfoDataset focalPosition = getDevicePropInfoDataset(EnumDevicePropCode.FocalPosition);
        // The bar counts from 0, so positions are shifted by the minimum.
        mSeekBar.mSeekBar.setMax((int) (focalPosition.mMaxValue - focalPosition.mMinValue));
        mSeekBar.mSeekBar.setProgress((int) (focalPosition.mCurrentValue - focalPosition.mMinValue));
        mSeekBar.mSeekBar.setEnabled(false);
        if (!mButtons.mOnTouchListener.mIsButtonDown) {
            mSeekBar.showWithAnimation();
        }
    }
}
