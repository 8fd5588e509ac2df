/*
 * Click handler that updateFNumberDisplay installs when the F-number cannot be set but F mode is
 * active and IrisModeSetting is writable; a tap opens the same F-number dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.view.View;

public final class FNumberSettingSecondClickListener implements View.OnClickListener {
    public final FNumberController fNumberController;

    public FNumberSettingSecondClickListener(FNumberController fNumberController) {
        this.fNumberController = fNumberController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fNumberController.mFNumberSettingController.show();
    }
}
