/*
 * Runs on the Timer thread at each tick and, unless stopBlinking has cleared the controller's
 * timer, posts a BlinkRunnable so the view is touched only on the UI thread.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.TimerTask;

final class BlinkTimerTask extends TimerTask {

    final AggregatedStandbyCancel cancel;

    BlinkTimerTask(AggregatedStandbyCancel aggregatedStandbyCancel) {
        cancel = aggregatedStandbyCancel;
    }

    public final void run() {
        if (cancel.mTimer == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new BlinkRunnable(this));
    }
}
