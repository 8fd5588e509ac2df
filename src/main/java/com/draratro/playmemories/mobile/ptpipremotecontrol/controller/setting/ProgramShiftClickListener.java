/*
 * Click handler that updateFNumberDisplay installs whenever program shift can be executed; a tap
 * calls show() on the owning controller's ProgramShiftSettingController.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.view.View;

public final class ProgramShiftClickListener implements View.OnClickListener {
    public final FNumberController fNumberController;

    public ProgramShiftClickListener(FNumberController fNumberController) {
        this.fNumberController = fNumberController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fNumberController.mProgramShiftSettingController.show();
    }
}
