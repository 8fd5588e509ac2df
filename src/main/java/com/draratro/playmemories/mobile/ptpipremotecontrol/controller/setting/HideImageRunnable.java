/*
 * Turns the white balance icon of a WhiteBalanceController invisible and inert when posted to the
 * UI thread. update() later makes it visible again, and restores its click handler only if the
 * property can be set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.view.View;

/**
 * The icon keeps its layout space but can no longer be clicked.
 */
public final class HideImageRunnable implements Runnable {
    private final WhiteBalanceController owner;

    public HideImageRunnable(WhiteBalanceController whiteBalanceController) {
        this.owner = whiteBalanceController;
    }

    @Override
    public final void run() {
        WhiteBalanceController whiteBalanceController = this.owner;
        whiteBalanceController.mImageView.setVisibility(View.INVISIBLE);
        whiteBalanceController.mImageView.setOnClickListener(null);
        whiteBalanceController.mImageView.setEnabled(false);
    }
}
