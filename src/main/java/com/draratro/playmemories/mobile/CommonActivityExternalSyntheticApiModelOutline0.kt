/*
 * Builds a WindowInsetsAnimation by passing the type mask, interpolator and duration in
 * milliseconds unchanged to its constructor.
 */
package com.draratro.playmemories.mobile

import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

internal object CommonActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(typeMask: Int, interpolator: Interpolator, durationMillis: Long): WindowInsetsAnimation {
        return WindowInsetsAnimation(typeMask, interpolator, durationMillis)
    }
}
