/*
 * setVisible starts or stops the blink, and the runnable reposts itself every 4000 ms to flip the
 * item until the pending post is removed.
 */
package com.draratro.playmemories.mobile.bluetooth.poweronoff;

import android.os.Handler;
import android.view.MenuItem;

/**
 * Toggles the visibility of the scan progress menu item every few seconds while it is shown.
 */
public class ScanProgressController {
    public MenuItem mMenuItem;

    public boolean mIsVisible = false;

    private boolean mIsShown = false;

    public ScanProgressController() {
        // Handler binds to the creating thread's looper, so the menu item is changed on that
        // thread.
        mHandler = new Handler();
    }

    public synchronized void setVisible(final boolean isVisible) {
        // Without a menu item the call is dropped and mIsShown stays unchanged, so a later call
        // can still apply.
        if(null == mMenuItem) {
            return;
        }
        else if(mIsShown == isVisible) {
            return;
        }

        mIsShown = isVisible;
        mIsVisible = isVisible;
        mMenuItem.setVisible(isVisible);

        if(isVisible) {
            mHandler.postDelayed(mTickerRunnable, 4000);
        }
        else {
            mHandler.removeCallbacks(mTickerRunnable);
        }
    }

    public Handler mHandler;
    public Runnable mTickerRunnable = new Runnable() {
        @Override
        public void run() {
            mIsVisible = !mIsVisible;
            ScanProgressController.this.mMenuItem.setVisible(mIsVisible);
            ScanProgressController.this.mHandler.postDelayed(ScanProgressController.this.mTickerRunnable, 4000);
        }
    };
}
