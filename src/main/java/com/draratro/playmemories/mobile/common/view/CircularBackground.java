/*
 * Paints a circular backdrop: on draw it measures centre and radius through CircleMetrics once,
 * caches them, and passes them with the alignment flag to CircleMetrics.drawBackground.
 */
package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.draratro.playmemories.mobile.Styleables;
import com.draratro.playmemories.mobile.common.CircleMetrics;

public class CircularBackground extends View {
    private int m_radius;
    private int m_centerX;
    private int m_centerY;
    private boolean m_rightAligned;

    public CircularBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_radius = 0;
        m_centerX = 0;
        m_centerY = 0;
        m_rightAligned = true;

        // Attribute 0 of the Circular styleable picks right alignment, true when absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.Circular);
        m_rightAligned = typedArray.getBoolean(0, true);

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Measured once; a zero centre coordinate or radius makes every later draw measure again.
        if(m_centerX == 0 || m_centerY == 0 || m_radius == 0) {
            int centralPosition[] = CircleMetrics.calculateCenterAndRadius(this, m_rightAligned);
            m_centerX = centralPosition[0];
            m_centerY = centralPosition[1];
            m_radius = centralPosition[2];
        }
        CircleMetrics.drawBackground(canvas, m_centerX, m_centerY, m_radius, m_rightAligned, this);
    }

}
