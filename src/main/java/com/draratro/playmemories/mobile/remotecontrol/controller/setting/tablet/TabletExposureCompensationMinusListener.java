/*
 * Click handler for the exposure compensation minus button; it asks the camera to set the value
 * one step below the controller's current step.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryInteger;

public final class TabletExposureCompensationMinusListener implements View.OnClickListener {
    public TabletExposureCompensationMinusListener(final TabletExposureCompensationController controller) {
        mController = controller;
    }

    public final TabletExposureCompensationController mController;

    @Override
    public final void onClick(final View view) {
        // Rechecks the range at click time. With current 3 the request is 2, and the processing
        // dialog stays open until a set callback dismisses it.
        if (!mController.canMinus()) {
            return;
        }

        mController.mProcessingController.show();

        final ArbitraryInteger value = ArbitraryInteger.create(mController.mCurrentEv - 1);
        EnumCameraProperty.ExposureCompensation.setValue(mController, value);
    }
}
