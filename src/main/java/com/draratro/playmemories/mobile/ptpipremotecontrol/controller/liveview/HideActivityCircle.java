package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.view.View;

/**
 * Hides the processing circle once live view frames arrive; runs on the UI thread.
 */
public final class HideActivityCircle implements Runnable {
    private final ActivityCircle mActivityCircle;

    public HideActivityCircle(final ActivityCircle activityCircle) {
        mActivityCircle = activityCircle;
    }

    @Override
    public void run() {
        mActivityCircle.mProcessingScreen.setVisibility(View.GONE);
    }
}
