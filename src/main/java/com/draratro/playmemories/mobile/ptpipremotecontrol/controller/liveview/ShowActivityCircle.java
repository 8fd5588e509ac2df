/*
 * Makes the bound processing screen visible when posted to the UI thread; it is the counterpart of
 * HideActivityCircle.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview;

import android.view.View;

/**
 * Shows the processing circle; runs on the UI thread.
 */
public final class ShowActivityCircle implements Runnable {
    private final ActivityCircle mActivityCircle;

    public ShowActivityCircle(final ActivityCircle activityCircle) {
        mActivityCircle = activityCircle;
    }

    @Override
    public void run() {
        // mProcessingScreen must be bound before this runs, because it is dereferenced here.
        mActivityCircle.mProcessingScreen.setVisibility(View.VISIBLE);
    }
}
