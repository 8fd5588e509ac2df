/*
 * Base for detail screens that pads their root layout so the system bars and display cutout do not
 * cover content. Subclasses name the root view, and adjustWindowInsets attaches an insets listener
 * to it.
 */
package com.draratro.playmemories.mobile.transfer.common.detail

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.common.GUIUtil

abstract class AbstractDetailViewActivity : CommonActivity() {
    abstract fun getRootViewId(): Int

    /**
     * システムバーなどに画面の一部が隠れないようにするために使う
     */
    fun adjustWindowInsets() {
        // Returns silently when the root view is not in the current layout.
        val root = findViewById<ViewGroup?>(getRootViewId()) ?: return
        val insetsTypes =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
            } else {
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            }

        ViewCompat.setOnApplyWindowInsetsListener(root, GUIUtil.getInsetsAdjustListener(insetsTypes))
        // Requesting insets now makes the new listener run at once instead of waiting for the next
        // insets change.
        findViewById<View>(android.R.id.content).requestApplyInsets()
    }
}
