/*
 * Click handler for the shutter speed minus button: it shows the processing dialog, then either
 * sends a ProgramShift step of -1 or writes the candidate just below the current value, with the
 * controller's callbacks closing the dialog.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

public final class TabletShutterSpeedMinusListener implements View.OnClickListener {
    public final TabletShutterSpeedController controller;

    public TabletShutterSpeedMinusListener(final TabletShutterSpeedController controller2) {
        this.controller = controller2;
    }

    @Override
    public final void onClick(final View view) {
        if (!this.controller.canMinus()) {
            return;
        }
        this.controller.mProcessingController.show();
        // ProgramShift takes priority whenever it can run; the controller is its callback and the
        // candidate list is not read at all.
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            EnumCameraOneShotOperation.ProgramShift.execute(Integer.valueOf(-1), this.controller);
            return;
        }
        // Reached only without ProgramShift, where canMinus has already ensured an index of at
        // least 1; e.g. current at index 2 sends the candidate at index 1.
        EnumCameraProperty.ShutterSpeed.setValue(this.controller, this.controller.mCandidateValues.get(this.controller.mCandidateValues.indexOf(this.controller.mCurrentValue) - 1));
    }
}
