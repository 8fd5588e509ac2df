/*
 * Counts liveview frames: update bumps two frame counters, and startFpsCounter zeroes all three
 * and schedules mUpdateFpsTask one second later.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.os.Handler;

final class FpsCounter
{
    Handler mFpsHandler;
    iLiveviewDrawable mLiveviewDrawable;
    Runnable mUpdateFpsTask;
    int mFpsCounter;
    int mFpsAveCounter;
    int mFpsSecCounter;

    public final void startFpsCounter()
    {
        mFpsCounter = 0;
        mFpsAveCounter = 0;
        mFpsSecCounter = 0;
        // Removing pending posts first keeps a restart from queuing a second copy of the task.
        mFpsHandler.removeCallbacks(mUpdateFpsTask);
        mFpsHandler.postDelayed(mUpdateFpsTask, 1000);
    }

    public final void update()
    {
        mFpsCounter++;
        mFpsAveCounter++;
    }
}
