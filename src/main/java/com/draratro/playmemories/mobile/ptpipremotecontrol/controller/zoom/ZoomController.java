package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.zoom;

import android.app.Activity;
import android.view.View;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.NoneZoomBarInformation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The zoom bar and the T/W buttons of the remote screen. ManualFocusZoomSwitchController decides
 * when they are shown and calls update$1 on every property change.
 */
public final class ZoomController extends AbstractController {
    public final ZoomBarController mZoomBar;
    public final ZoomButtonController mZoomButton;

    public ZoomController(final Activity activity, final BaseCamera camera) {
        super(activity, camera, EnumCameraGroup.All);
        mZoomBar = new ZoomBarController(activity, camera, EnumCameraGroup.All);
        mZoomButton = new ZoomButtonController(activity, camera, mZoomBar);
        mControllers.add(mZoomBar);
        mControllers.add(mZoomButton);
    }

    /**
     * The camera takes zoom operations now and reports where the zoom stands.
     */
    public final boolean isAvailable() {
        final DevicePropInfoDataset dataset = getDevicePropInfoDataset(EnumDevicePropCode.ZoomOperationEnableStatus);
        return isSupported(EnumControlCode.ZoomOperation) && dataset != null
                && EnumZoomOperationEnableStatus.valueOf((int) dataset.mCurrentValue) == EnumZoomOperationEnableStatus.Enable
                && canGet(EnumDevicePropCode.ZoomBarInformation);
    }

    /**
     * Shows the buttons, and the bar at the zoom position within the current box, or hides them.
     */
    public final void update$1(final boolean enabled) {
        StringsKt__AppendableKt.trace$1();
        final int visibility = enabled ? View.VISIBLE : View.GONE;
        mZoomButton.mZoomWButton.setVisibility(visibility);
        mZoomButton.mZoomTButton.setVisibility(visibility);
        if (!enabled) {
            mZoomBar.mZoomBar.clearAnimation();
            mZoomBar.mZoomBar.setVisibility(View.GONE);
            return;
        }
        final int position = new NoneZoomBarInformation((int) getDevicePropInfoDataset(EnumDevicePropCode.ZoomBarInformation).mCurrentValue).mZoomPositionInCurrentBox;
        // Shown again after it was hidden, or when the zoom moved; on phones the bar then fades out.
        if (mZoomBar.mZoomBar.getVisibility() == View.GONE || mZoomBar.mZoomBar.getProgress() != position) {
            mZoomBar.mZoomBar.setProgress(position);
            mZoomBar.mZoomBar.setVisibility(View.VISIBLE);
            mZoomBar.showWithAnimation();
        }
    }
}
