/*
 * Toggles the cancel button between fully transparent and fully opaque on each run; any alpha
 * above zero counts as visible, so alternate ticks hide and show it.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

final class BlinkRunnable implements Runnable {
    private final BlinkTimerTask mTimerTask;

    public BlinkRunnable(BlinkTimerTask task) {
        this.mTimerTask = task;
    }

    public final void run() {
        if (mTimerTask.cancel.mCancelButton.getAlpha() > 0.0F) {
            mTimerTask.cancel.mCancelButton.setAlpha(0.0F);
        } else {
            mTimerTask.cancel.mCancelButton.setAlpha(1.0F);
        }
    }
}
