/*
 * Click handler for the ISO plus button: it writes the candidate just above the controller's
 * current value and shows the processing dialog until the controller's set callbacks close it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

public final class TabletIsoSpeedRatePlusListener implements View.OnClickListener {
    public final TabletIsoSpeedRateController controller;

    public TabletIsoSpeedRatePlusListener(final TabletIsoSpeedRateController controller2) {
        this.controller = controller2;
    }

    @Override
    public final void onClick(final View view) {
        // canPlus guarantees the current index is below the last one, so index + 1 below stays in
        // range.
        if (!this.controller.canPlus()) {
            return;
        }
        this.controller.mProcessingController.show();
        final TabletIsoSpeedRateController controller = this.controller;
        // Example: candidates [100, 200, 400] with current 200 sends 400.
        EnumCameraProperty.IsoSpeedRate.setValue(controller, controller.mCandidateValues.get(controller.mCandidateValues.indexOf(controller.mCurrentValue) + 1));
    }
}
