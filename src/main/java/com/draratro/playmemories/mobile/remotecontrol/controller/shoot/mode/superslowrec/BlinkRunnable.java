/*
 * Toggles the standby cancel button between fully hidden and fully shown on each run;
 * CancelButtonBlinkTask posts it to the UI thread on every timer tick.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

public final class BlinkRunnable implements Runnable
{
    private final CancelButtonBlinkTask task;
    
    public BlinkRunnable(final CancelButtonBlinkTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        // Any alpha above zero, even 0.5, counts as shown and goes to 0.
        if (this.task.standbyCancel.mCancelButton.getAlpha() > 0.0f) {
            this.task.standbyCancel.mCancelButton.setAlpha(0.0f);
        }
        else {
            this.task.standbyCancel.mCancelButton.setAlpha(1.0f);
        }
    }
}
