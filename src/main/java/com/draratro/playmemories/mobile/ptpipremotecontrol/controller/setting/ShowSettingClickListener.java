/*
 * Click handler that opens the white balance setting dialog by calling show() on the owner's
 * mController. update() attaches it only when the property can be set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.view.View;

public final class ShowSettingClickListener implements View.OnClickListener {
    private final WhiteBalanceController owner;

    public ShowSettingClickListener(WhiteBalanceController whiteBalanceController) {
        this.owner = whiteBalanceController;
    }

    @Override
    public final void onClick(View view) {
        this.owner.mController.show();
    }
}
