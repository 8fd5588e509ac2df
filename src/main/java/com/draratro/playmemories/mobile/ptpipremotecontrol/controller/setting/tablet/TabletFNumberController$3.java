/*
 * A Runnable posted to the UI thread so that the F-number controller refreshes its buttons through
 * updateButtons.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

public final class TabletFNumberController$3 implements Runnable
{
    public final TabletFNumberController mController;

    public TabletFNumberController$3(final TabletFNumberController controller) {
        mController = controller;
    }

    @Override
    public final void run() {
        mController.updateButtons();
    }
}
