/*
 * Timer task that drives the cancel button blink: on each tick of StandbyCancel's timer it hands a
 * BlinkRunnable to the UI thread, since Android views may only change there.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.TimerTask;

public final class CancelButtonBlinkTask extends TimerTask
{
    @NonNull
    public final StandbyCancel standbyCancel;
    
    public CancelButtonBlinkTask(@NonNull final StandbyCancel standbyCancel) {
        this.standbyCancel = standbyCancel;
    }
    
    @Override
    public final void run() {
        // dismiss cancels the timer and then clears mTimer, so a tick already underway posts
        // nothing.
        if (this.standbyCancel.mTimer == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new BlinkRunnable(this));
    }
}
