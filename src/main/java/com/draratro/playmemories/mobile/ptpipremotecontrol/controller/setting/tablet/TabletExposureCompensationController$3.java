/*
 * A Runnable posted through ThreadUtil.runOnUiThread, so that the exposure compensation
 * controller's updateButtons runs on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet;

public final class TabletExposureCompensationController$3 implements Runnable
{
    public final TabletExposureCompensationController mController;

    public TabletExposureCompensationController$3(final TabletExposureCompensationController controller) {
        mController = controller;
    }

    @Override
    public final void run() {
        mController.updateButtons();
    }
}
