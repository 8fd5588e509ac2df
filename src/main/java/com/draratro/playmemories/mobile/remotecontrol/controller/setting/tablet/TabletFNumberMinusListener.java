/*
 * Click handler for the f-number minus button. It shifts the program by -1 when that operation can
 * execute, and otherwise sets the previous candidate value.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet;

import android.view.View;

import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class TabletFNumberMinusListener implements View.OnClickListener {
    public TabletFNumberMinusListener(final TabletFNumberController controller) {
        mController = controller;
    }

    public final TabletFNumberController mController;

    @Override
    public final void onClick(final View view) {
        if (!mController.canMinus()) {
            return;
        }

        mController.mProcessingController.show();

        // Program shift takes precedence and needs no candidate list. Otherwise, with candidates
        // [A, B, C] and current B at index 1, the value at index 0, A, is requested; canMinus has
        // already checked that the index is above 0.
        if (EnumCameraOneShotOperation.ProgramShift.canExecute()) {
            EnumCameraOneShotOperation.ProgramShift.execute(-1, mController);
            return;
        }

        final IPropertyValue value = mController.mCandidateValues.get(mController.mCandidateValues.indexOf(mController.mCurrentValue) - 1);
        EnumCameraProperty.FNumber.setValue(mController, value);
    }
}
