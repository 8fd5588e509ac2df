/*
 * Works out the standby cancel button's visibility and blinking from the aggregated state and the
 * action mode, with at most one blink timer at a time.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import android.view.View;

import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;

import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

final class UpdateButtonTask implements Runnable {
    private final AggregatedStandbyCancel cancel;

    public UpdateButtonTask(AggregatedStandbyCancel aggregatedStandbyCancel) {
        this.cancel = aggregatedStandbyCancel;
    }

    public final void run() {
        // Does nothing until onCreate has found the view.
        if (cancel.mCancelButton == null) {
            return;
        }

        StringsKt__AppendableKt.trace();
        if (cancel.mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRStandby)) {
            // While an action mode is started, the button stays hidden even in standby.
            if (cancel.mActionMode != null && cancel.mActionMode.isStarted()) {
                cancel.mCancelButton.setVisibility(View.GONE);
                cancel.stopBlinking();
            } else {
                cancel.mCancelButton.setVisibility(View.VISIBLE);
                // Already blinking; a second timer would double the toggle rate.
                if (cancel.mTimer != null) {
                    return;
                }
                // Blink the cancel button while the camera is in standby
                cancel.mTimer = new Timer(true);
                // Daemon timer with its first tick immediate and then one every 625 ms; each tick
                // flips alpha, so one off-and-on cycle takes 1250 ms.
                cancel.mTimer.schedule(new BlinkTimerTask(cancel), 0L, 625L);
            }
            return;
        }

        cancel.mCancelButton.setVisibility(View.GONE);
        cancel.stopBlinking();
    }
}
