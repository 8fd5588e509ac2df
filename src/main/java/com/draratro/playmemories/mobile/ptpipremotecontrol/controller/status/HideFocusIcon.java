/*
 * Posted by FocusStatusController.update to hide the focus icon on the UI thread when focus
 * indication is unsupported or cannot be read.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.view.View;

final class HideFocusIcon implements Runnable {
    private final FocusStatusController controller;

    public HideFocusIcon(final FocusStatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.mImageView.setVisibility(View.INVISIBLE);
    }
}
