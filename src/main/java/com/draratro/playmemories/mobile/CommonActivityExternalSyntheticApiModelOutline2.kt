/*
 * Sets the given insets controller's system bar behavior to a fixed constant.
 */
package com.draratro.playmemories.mobile

import android.view.WindowInsetsController

internal object CommonActivityExternalSyntheticApiModelOutline2 {
    @JvmStatic
    fun m(windowInsetsController: WindowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2)
    }
}
