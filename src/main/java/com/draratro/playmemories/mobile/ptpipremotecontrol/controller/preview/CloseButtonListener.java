/*
 * Forwards clicks on the preview close button to the owning BackToRemoteController, which opens
 * the exit confirmation dialog with its own activity as context.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.preview;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {
    public final BackToRemoteController mController;

    public CloseButtonListener(final BackToRemoteController controller) {
        this.mController = controller;
    }

    @Override
    public final void onClick(final View v) {
        this.mController.showDialog(this.mController.mActivity);
    }
}
