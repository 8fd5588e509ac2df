/*
 * When run, clears the activity's action flag so taps are accepted again.
 */
package com.draratro.playmemories.mobile

class ResetActionRunnable(private val activity: CommonActivity) : Runnable {

    public override fun run() {
        activity.mIsDoingAction = false
    }
}
