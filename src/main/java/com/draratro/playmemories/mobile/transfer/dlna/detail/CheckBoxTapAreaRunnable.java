/*
 * Places the controller's checkbox tap area below the action bar by offsetting it by the height of
 * the action bar area view.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

public final class CheckBoxTapAreaRunnable implements Runnable {
    private final CdsDetailViewController controller;

    public CheckBoxTapAreaRunnable(final CdsDetailViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.mCheckBoxTapArea.setTranslationY((float)this.controller.mActionBarAreaSize.getHeight());
    }
}
