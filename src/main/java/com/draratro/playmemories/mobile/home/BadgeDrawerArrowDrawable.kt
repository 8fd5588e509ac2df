/*
 * Draws the drawer arrow icon and, while showBadge is true, adds a filled anti-aliased dot in the
 * top-right corner in the cinnabar colour.
 */
package com.draratro.playmemories.mobile.home

import android.graphics.Canvas
import android.graphics.Paint

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

import com.draratro.playmemories.mobile.R

class BadgeDrawerArrowDrawable : DrawerArrowDrawable {
    /**
     * Setting this does not trigger a redraw; draw reads it on the next pass.
     */
    var showBadge: Boolean = false
    val dotPaint: Paint = Paint()

    constructor(activity: HomeActivity) : super(activity) {
        dotPaint.color = activity.getColor(R.color.cinnabar)
        dotPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!showBadge) {
            return
        }
        // With 100x100 bounds, the centre is (90, 10) and the radius is 20, so the dot spills past
        // the top and right edges.
        canvas.drawCircle(bounds.width() * 0.9f, bounds.height() * 0.1f, bounds.width() * 0.2f, dotPaint)
    }
}
