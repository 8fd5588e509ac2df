/*
 * Builds a MediaStatusLayout for each card slot, numbered 1 and 2, using the controller's activity
 * and dual-slot flag. It stores them in mLayoutSlot1 and mLayoutSlot2, which
 * MediaStatusController.updateLayout later reads. Meant to run on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;

final class MediaLayoutCreator implements Runnable {
    private final MediaStatusController controller;

    public MediaLayoutCreator(final MediaStatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        final MediaStatusController controller = this.controller;

        Activity activity = controller.mActivity;
        boolean dualSlot = controller.mIsDualSlot;
        controller.mLayoutSlot1 = new MediaStatusLayout(activity, 1, dualSlot);

        activity = controller.mActivity;
        dualSlot = controller.mIsDualSlot;
        controller.mLayoutSlot2 = new MediaStatusLayout(activity, 2, dualSlot);
    }
}
