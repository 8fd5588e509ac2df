/*
 * Click handler for the f-number plus button. It shifts the program by +1 when that operation can
 * execute, and otherwise sets the next candidate value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class TabletFNumberPlusListener implements View.OnClickListener {
    public TabletFNumberPlusListener(final TabletFNumberController controller) {
        mController = controller;
    }

    public final TabletFNumberController mController;

    @Override
    public final void onClick(final View view) {
        if (!mController.canPlus()) {
            return;
        }

        mController.mProcessingController.show();

        // Program shift takes precedence and needs no candidate list. Otherwise, with candidates
        // [A, B, C] and current B at index 1, the value at index 2, C, is requested; canPlus has
        // already checked that the index is below the last position.
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            EnumCameraOneShotOperation.ProgramShift.execute(1, mController);
            return;
        }

        final IPropertyValue value = mController.mCandidateValues.get(mController.mCandidateValues.indexOf(mController.mCurrentValue) + 1);
        EnumCameraProperty.FNumber.setValue(mController, value);
    }
}
