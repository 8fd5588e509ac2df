/*
 * Click handler that updateFNumberDisplay installs when the F-number is writable; a tap calls
 * show() on the owning controller's FNumberSettingController.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.view.View;

public final class FNumberSettingClickListener implements View.OnClickListener {
    public final FNumberController fNumberController;

    public FNumberSettingClickListener(FNumberController fNumberController) {
        this.fNumberController = fNumberController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fNumberController.mFNumberSettingController.show();
    }
}
