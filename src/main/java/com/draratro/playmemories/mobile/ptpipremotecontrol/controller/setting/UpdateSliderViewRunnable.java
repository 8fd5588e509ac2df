/*
 * Loads the color temperature labels into the dialog's slider on the UI thread and selects the
 * label that matches the owner's last read color temperature.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderIconSelectionDialog;

import java.util.ArrayList;

public final class UpdateSliderViewRunnable implements Runnable {
    private final ArrayList candidates;
    private final WhiteBalanceSettingController owner;

    public UpdateSliderViewRunnable(final WhiteBalanceSettingController whiteBalanceSettingController, final ArrayList list) {
        this.owner = whiteBalanceSettingController;
        this.candidates = list;
    }

    /**
     * The position comes from indexOf on the text form of mLastColorTemperature: 5500 gives
     * "5500K" at index 30, and indexOf yields -1 when no label matches.
     */
    @Override
    public final void run() {
        ((SliderIconSelectionDialog) this.owner.mSelectionDialog).updateSliderView(this.candidates, this.candidates.indexOf(new String(this.owner.mLastColorTemperature + "K")));
    }
}
