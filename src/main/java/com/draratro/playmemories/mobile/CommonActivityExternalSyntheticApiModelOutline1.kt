/*
 * Lets the given window's content extend behind the system bars.
 */
package com.draratro.playmemories.mobile

import android.view.Window

internal object CommonActivityExternalSyntheticApiModelOutline1 {
    @JvmStatic
    fun m(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }
}
