package com.draratro.playmemories.mobile.common.listener

import android.view.View
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.common.ThreadUtil

// A base for OnClickListener that prevents duplicated operation.
abstract class CustomOnClickListener(@JvmField val mActivity: CommonActivity) :
    View.OnClickListener {
    abstract fun doOnClickAction()

    /**
     * Later clicks are dropped while the activity is finishing or during the 500 ms after an
     * accepted click.
     */
    final override fun onClick(v: View?) {
        if (mActivity.isFinishing || mActivity.mIsDoingAction) {
            return
        }
        // The flag is set before the action runs, so clicks fired while the action runs are
        // ignored too.
        mActivity.mIsDoingAction = true
        doOnClickAction()

        // Accept clicks again after a short delay.
        val resetActionRunnable = Runnable { mActivity.mIsDoingAction = false }
        ThreadUtil.postDelayedOnUiThread(resetActionRunnable, 500)
    }
}
