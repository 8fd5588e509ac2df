/*
 * Runs on the zoom controller's handler thread after a press or release command completes or
 * fails. It clears the controller's busy flag, then drains queued zoom requests until one of them
 * starts a new button operation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.zoom;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class ButtonExecutedRunnable implements Runnable {
    public final ZoomButtonController controller;
    public final EnumButton executedButton;

    public ButtonExecutedRunnable(ZoomButtonController zoombuttoncontroller, EnumButton enumbutton) {
        controller = zoombuttoncontroller;
        executedButton = enumbutton;
    }

    @Override
    public final void run() {
        controller.mIsExecuting = false;
        int ordinal = executedButton.ordinal();
        // Only ordinals 25 and 26 replay the backlog; any other button is reported as unreachable,
        // though the busy flag is already cleared.
        if (ordinal != 25 && ordinal != 26) {
            executedButton.toString();
            zzcs.shouldNeverReachHere();
        } else {
            // Replay queued zoom requests until one is sent, if any
            Runnable runnable = controller.mBacklog.poll();
            while (runnable != null) {
                runnable.run();
                // A replayed request that sends a command sets mIsExecuting again, so stopping
                // here leaves the rest queued for that command's own callback.
                if (controller.mIsExecuting) {
                    break;
                }
                runnable = controller.mBacklog.poll();
            }
        }
    }
}
