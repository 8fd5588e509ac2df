/*
 * Slides the activity's toolbar up out of view or back down into place with view property
 * animations, hiding or showing the support action bar alongside. The activity is held as Any and
 * cast to CommonActivity in both animation methods, so those methods need a CommonActivity there.
 * Both methods return early if the layout has no toolbar view.
 */
package com.draratro.playmemories.mobile.transfer.common.detail

import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import java.io.BufferedOutputStream

abstract class AbstractActionBarAnimationController(@JvmField val activity: Any) {
    // Only the file stream creators that share this base write files; the view controllers don't.
    open fun createUri(): Uri? = null
    open fun create(): BufferedOutputStream? = null

    open fun hideActionBar(immediately: Boolean) {
        val activity = activity as CommonActivity
        val toolbar = activity.findViewById<View>(R.id.toolbar) ?: return

        // Cancelling first stops a running show animation, so the two slides do not compete for
        // translationY.
        toolbar.animate().cancel()
        (if (immediately) 0L else 250L).run {
            toolbar.animate().translationY(-toolbar.height.toFloat()).setDuration(this)
                .setInterpolator(AccelerateInterpolator(1f)).withEndAction {
                    // The action bar is hidden only when the slide ends, so the toolbar stays
                    // drawn while it moves.
                    activity.supportActionBar?.hide()
                }
        }
    }

    open fun showActionBar() {
        val activity = activity as CommonActivity
        val toolbar = activity.findViewById<View>(R.id.toolbar) ?: return
        val actionBar = activity.supportActionBar
        actionBar?.show()

        // Starting one toolbar height above the screen makes it slide down to 0 even if it was
        // already showing.
        toolbar.translationY = -toolbar.height.toFloat()
        toolbar.animate().cancel()
        toolbar.animate().translationY(0f).setDuration(250L).setInterpolator(DecelerateInterpolator(1f))
    }
}
