/*
 * Toggles the cancel button's alpha: any alpha above zero, even a partial one, becomes 0, and 0
 * becomes fully opaque 1.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

public final class BlinkRunnable implements Runnable {
    public final BlinkTask task;

    public BlinkRunnable(final BlinkTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.cancel.mCancelButton.getAlpha() > 0f) {
            this.task.cancel.mCancelButton.setAlpha(0f);
        } else {
            this.task.cancel.mCancelButton.setAlpha(1f);
        }
    }
}
