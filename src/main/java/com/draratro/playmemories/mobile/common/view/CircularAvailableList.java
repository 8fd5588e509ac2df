/*
 * Draws a list of text values on an arc around a computed circle, showing the neighbours of the
 * current index and leaving the current slot itself empty. onDraw measures the circle once through
 * CircleMetrics and caches a table of points in sixths of a slot. drawItems then picks each
 * neighbour's point from its distance to the current index minus m_scrollOffset. setCurrentItem
 * moves the index and runs m_scrollTask at a fixed rate on a single-thread executor until
 * stopScrolling shuts it down and zeroes the offset. Nothing is drawn until fadeIn sets m_visible,
 * and any visibility change clears it again.
 */
package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.Styleables;
import com.draratro.playmemories.mobile.common.CircleMetrics;
import com.draratro.playmemories.mobile.common.CollectionUtils;
import com.draratro.playmemories.mobile.common.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CircularAvailableList extends View
{
    private final int m_smallTextSize;
    private final int m_largeTextSize;
    private final int m_smallRadius;
    private final int m_largeRadius;
    private final TextPaint m_textPaint;
    /**
     * Sub-steps between two neighbouring slots. The position table in onDraw is built with a
     * literal 6 per slot, so changing this value alone misaligns the indexes in drawItems.
     */
    private final int m_stepCount;
    private final long m_scrollIntervalMs;
    private final int m_rightVisibleCount;
    private final int m_centerVisibleCount;
    /**
     * Centre angle of the visible arc in degrees. 180 points left of the circle centre and 270
     * points up, since y grows downward on a canvas.
     */
    private final int m_rightArcAngle;
    private final int m_centerArcAngle;

    private int m_radius;
    private int m_centerX;
    private int m_centerY;
    private ArrayList m_items;
    private int m_index;
    /**
     * Sub-step shift subtracted from every item's slot in drawItems. startScrolling sets it to
     * plus or minus m_stepCount and stopScrolling returns it to 0. Its magnitude must stay within
     * m_stepCount, or the table lookups run past either end of the position lists.
     */
    int m_scrollOffset;
    /**
     * Screen points for every sub-step position along the arc, built lazily in onDraw. Null makes
     * the next draw rebuild them.
     */
    private List m_xPositions;
    private List m_yPositions;
    private boolean m_rightAligned;
    private boolean m_largeLayout;
    private ScheduledExecutorService m_scrollExecutor;
    private final Runnable m_scrollTask;
    /**
     * Gate for drawItems: set by fadeIn and cleared by setVisibility, so a view made visible
     * without fadeIn stays blank.
     */
    final AtomicBoolean m_visible;

    public CircularAvailableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_rightVisibleCount = 5;
        m_centerVisibleCount = 3;
        m_rightArcAngle = 180;
        m_centerArcAngle = 270;

        m_smallTextSize = DensityUtils.dpToPx(18);
        m_largeTextSize = DensityUtils.dpToPx(38);
        m_smallRadius = DensityUtils.dpToPx(26);
        m_largeRadius = DensityUtils.dpToPx(44);
        m_xPositions = null;
        m_yPositions = null;
        m_radius = 0;
        m_centerX = 0;
        m_centerY = 0;
        m_rightAligned = true;
        m_largeLayout = false;
        m_items = new ArrayList();
        m_index = -1;
        m_scrollOffset = 0;
        m_visible = new AtomicBoolean(false);
        m_scrollExecutor = null;

        m_textPaint = new TextPaint();

        m_scrollTask = new ScrollTask(this);

        m_stepCount = 6;
        m_scrollIntervalMs = 25L;

        // Attribute 0 selects right alignment and attribute 1 the large layout, both true when
        // absent, which overrides the false set above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.Circular);
        m_rightAligned = typedArray.getBoolean(0, true);
        m_largeLayout = typedArray.getBoolean(1, true);

        typedArray.recycle();
        m_textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
        m_textPaint.setStyle(android.graphics.Paint.Style.FILL);
        m_textPaint.setAntiAlias(true);
        float textSize;
        if(m_largeLayout) {
            textSize = m_largeTextSize;
        } else {
            textSize = m_smallTextSize;
        }
        m_textPaint.setTextSize(textSize);
    }

    /**
     * Starts a scroll by pushing every item one full slot off its target, positive when
     * toIncrease. It then runs m_scrollTask on a new executor after 50 ms and every 25 ms after
     * that. Each call creates another executor, so callers stop the previous one first.
     */
    private void startScrolling(boolean toIncrease) {
        if(toIncrease)
            m_scrollOffset = m_stepCount;
        else
            m_scrollOffset = -m_stepCount;
        m_scrollExecutor = Executors.newSingleThreadScheduledExecutor();
        m_scrollExecutor.scheduleAtFixedRate(m_scrollTask, 50L, m_scrollIntervalMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the schedule, drops the executor so the next start creates a fresh one, and puts items
     * back on their rest slots.
     */
    final void stopScrolling() {
        if(m_scrollExecutor != null) {
            m_scrollExecutor.shutdown();
            m_scrollExecutor = null;
        }
        m_scrollOffset = 0;
    }

    final public void fadeIn() {
        m_visible.set(true);
        android.view.animation.AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(250L);
        startAnimation(fadeIn);
    }

    final public void fadeOut() {
        android.view.animation.AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(250L);
        // m_visible stays true here. Fill-after holds the view transparent once the 250 ms fade
        // ends.
        fadeOut.setAnimationListener(new FadeOutListener(this));
        startAnimation(fadeOut);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change clears the running fade and m_visible, keeping items hidden until the
        // next fadeIn.
        if(getVisibility() != visibility) {
            clearAnimation();
            m_visible.set(false);
            super.setVisibility(visibility);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Measured on the first draw and kept. If any of the three values is 0, the measurement
        // repeats on every draw.
        if(m_centerX == 0 || m_centerY == 0 || m_radius == 0) {
            int centralPosition[] = CircleMetrics.calculateCenterAndRadius(this, m_rightAligned);
            m_centerX = centralPosition[0];
            m_centerY = centralPosition[1];
            m_radius = centralPosition[2];
        }
        if(!CollectionUtils.allNotNull(m_xPositions, m_yPositions)) {
            m_xPositions = new ArrayList();
            m_yPositions = new ArrayList();
            int objectRadius_ = m_largeLayout ? m_largeRadius : m_smallRadius;
            int visibleCount = m_rightAligned ? m_rightVisibleCount : m_largeLayout ? m_rightVisibleCount : m_centerVisibleCount;
            int arcAngle = m_rightAligned ? m_rightArcAngle : m_centerArcAngle;
            // Integer division gives 90/6 = 15 degrees per slot for five items and 90/4 = 22 for
            // three.
            int angleStep_ = 90 / (visibleCount + 1);

            // Covers two extra slots beyond each visible edge, in sixths of a slot. For five items
            // base runs from -24 to 24, giving 49 entries at 180 + 15*base/6 degrees, from 120 to
            // 240. List entry k holds base k-24.
            for(int base = (-(visibleCount - 1) / 2 - 2) * 6; base <= ((visibleCount - 1) / 2 + 2) * 6; base++) {
                m_xPositions.add(Integer.valueOf(m_centerX + (int)((double)(m_radius + objectRadius_) * Math.cos(CircleMetrics.toRadians((int)((float)arcAngle + (float)(angleStep_ * base) / 6F))))));
                m_yPositions.add(Integer.valueOf(m_centerY + (int)((double)(m_radius + objectRadius_) * Math.sin(CircleMetrics.toRadians((int)((float)arcAngle + (float)(angleStep_ * base) / 6F))))));
            }

        }
        drawItems(canvas);
    }

    public ArrayList getList() {
        return m_items;
    }

    /**
     * Cancels any scroll in progress and redraws; m_index is left as it was.
     */
    public void setList(ArrayList items) {
        m_items = items;
        stopScrolling();
        invalidate();
    }

    public int getCurrentItem() {
        return m_index;
    }

    /**
     * Items start shifted opposite to the index change, so going from 5 to 3 calls
     * startScrolling(true) and the offset begins at +6. An index past the size is clamped to the
     * size and a negative one to 0. A repeated index does nothing.
     */
    public void setCurrentItem(int index) {
        if(index > m_items.size()) {
            stopScrolling();
            startScrolling(false);
            m_index = m_items.size();
        } else
        if(index < 0) {
            stopScrolling();
            startScrolling(true);
            m_index = 0;
        } else
        if(m_index == -1) {
            stopScrolling();
            m_index = index;
            invalidate();
        }else
        if(m_index != index) {
            stopScrolling();
            startScrolling(m_index > index);
            m_index = index;
        }
    }

    /**
     * Returns at once for a null or empty list or while m_visible is false. Items must be Strings,
     * as each is cast before drawing.
     */
    private void drawItems(Canvas canvas) {
        if(m_items == null || m_items.size() == 0 || !m_visible.get()) {
            return;
        }
        int rightVisibleCount;
        if(m_rightAligned){
        	rightVisibleCount = m_rightVisibleCount;
        }else{
        	if(m_largeLayout){
        		rightVisibleCount = m_rightVisibleCount;
        	}else{
        		rightVisibleCount = m_centerVisibleCount;
        	}
        	m_textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        }

        if(m_rightAligned) {
            m_textPaint.setTextAlign(android.graphics.Paint.Align.RIGHT);
        }

        // For five slots, step runs from -3 to 3: two neighbours on each side plus one slot each
        // way that shows only while scrolling.
        for(int step = -(rightVisibleCount - 1) / 2 - 1; step <= (rightVisibleCount - 1) / 2 + 1; step++) {
            // The current item itself is not drawn, nor any item that is scrolling through the center slot.
            if(0 <= m_index + step && m_index + step <= m_items.size() - 1 && step != 0 && ((step * m_stepCount) - m_scrollOffset >= m_stepCount || (step * m_stepCount) - m_scrollOffset <= -m_stepCount)) {
                // Nearest neighbours are drawn brightest and the rest at a lower alpha. The
                // outermost step is transparent at rest, so items slide in from beyond the edge
                // while m_scrollOffset is nonzero.
                switch(Math.abs(step)) {
                case 1:
                    m_textPaint.setColor(0xCDFFFFFF);
                    break;

                default:
	                if(Math.abs(step) <= (rightVisibleCount - 1) / 2) {
	                    m_textPaint.setColor(0x66FFFFFF);
	                }else{
		                if(Math.abs(step) <= (rightVisibleCount - 1) / 2 + 1) {
		                	m_textPaint.setColor(m_scrollOffset != 0 ? 0x66FFFFFF : 0x00FFFFFF);
		                }else{
		                	m_textPaint.setColor(0x00FFFFFF);
		                }
	                }
            		break;
                }

                String item = (String)m_items.get(m_index + step);
                // Right-aligned text is moved down by half the height CircleMetrics.getTextHeight
                // reports; centred text keeps the point's y.
                int extraAdjustment = m_rightAligned ? CircleMetrics.getTextHeight(m_textPaint) / 2 : 0;
                // The table index is the item's sub-step position shifted so the first entry is 0;
                // for five items that is step*6 - offset + 24. Step 2 at rest gives 36, which is
                // base 12 at 210 degrees. With offset 6 it gives 30, one slot nearer the centre.
                int x = ((Integer)m_xPositions.get((step * m_stepCount - m_scrollOffset) - (-(rightVisibleCount - 1) / 2 - 2) * m_stepCount)).intValue();
                int y = ((Integer)m_yPositions.get((step * m_stepCount - m_scrollOffset) - (-(rightVisibleCount - 1) / 2 - 2) * m_stepCount)).intValue() + extraAdjustment;

                // startsWith puts each known prefix at index 0, so only the value after it is
                // drawn; any other string is drawn whole.
                if(item.startsWith("[F]")) {
                    String numeral = item.substring(item.indexOf("[F]") + 3);
                    canvas.drawText(numeral, x, y, m_textPaint);
                }else
                if(item.startsWith("[+/-]")) {
                    String numeral = item.substring(item.indexOf("[+/-]") + 5);
                    canvas.drawText(numeral, x, y, m_textPaint);
                }else
                if(item.startsWith("[ISO]")) {
                    String numeral = item.substring(item.indexOf("[ISO]") + 5);
                    canvas.drawText(numeral, x, y, m_textPaint);
                }else {
                    canvas.drawText(item, x, y, m_textPaint);
                }
            }
        }

    }

    /**
     * Drops the cached points so they are rebuilt on the first draw after reattaching; centre and
     * radius stay cached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m_xPositions = null;
        m_yPositions = null;
    }
}
