/*
 * Blinks the touch shutter's cancel button by flipping its alpha on each timer tick. The tick runs
 * on the Timer thread, so the view change is passed to the UI thread through ThreadUtil.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.TimerTask;

// "Cancel Touch Shutter"ボタンの点滅を行う
public final class BlinkTimerTask extends TimerTask {
    public final TouchShutterController controller;

    public BlinkTimerTask(final TouchShutterController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Once stopBlinking has set mTimer to null, a tick that still runs does nothing.
        if (this.controller.mTimer == null) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Any alpha above zero counts as shown, so the button alternates 1, 0, 1, and so
                // on.
                if (BlinkTimerTask.this.controller.mTouchShutterCancel.getAlpha() > 0.0F) {
                    BlinkTimerTask.this.controller.mTouchShutterCancel.setAlpha(0.0F);
                } else {
                    BlinkTimerTask.this.controller.mTouchShutterCancel.setAlpha(1.0F);
                }
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }
}
