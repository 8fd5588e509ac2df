/*
 * Draws a live-view grid overlay whose line colour adapts to the image beneath it. Each
 * GridPattern constant pairs a getColor step, which averages bitmap pixels taken along that
 * pattern's own lines into mColor, with a draw step that turns mColor into translucent black or
 * white and strokes the lines. The outer draw decides when to resample: on every call, or when a
 * 3-second background timer raises mSample. The pattern follows the grid-line setting, which is
 * read at construction and again on each setting-changed event. The constants write the colour
 * sums, colours and flags directly into shared fields of the drawer.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.GridLineSettingUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GridlineDrawer
implements IEventRooterListener
{
    /**
     * One constant per grid style. Until a getColor pass has run, mColor is 0, which the draw
     * steps read as brightness 0 and so give white lines.
     */
    public enum GridPattern
    {
        None {
            // Nothing is drawn, so instead of sampling this step stops the resample timer and
            // clears the flag. With sampling enabled, the outer draw sees mTimer null on its next
            // call and starts a new timer, which this step then cancels again.
            public final void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer)
            {
                if (gridlineDrawer.mTimer != null)
                {
                    gridlineDrawer.mTimer.cancel();
                    gridlineDrawer.mTimer = null;
                    gridlineDrawer.mSample = false;
                }
            }

            // Draws nothing and leaves the paint unchanged.
            public final void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale)
            {
            }

        },
        RuleOf3rdsGrid {
            public final void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer)
            {
                // The sums are reset on each call, so mColor is the mean of this sampling pass
                // only.
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Samples lie on the same lines draw() puts the grid on, so the colour reflects
                // what the lines cross. Here left and top are 0, so the rows sit at thirds of the
                // height.
                float rowSpacing = (top + bottom) / 3F;
                int i = 1;
                do
                {
                    if (i >= 3)
                    {
                        break;
                    }
                    float rowY = i * rowSpacing;
                    // Each row gets about ten samples. With width 100, xStep is 10 and x runs 0,
                    // 10, ..., 90, and the next value, 100, ends the loop. Because x restarts from
                    // the truncated pixel, fractions are dropped: width 105 samples pixels 0, 10,
                    // ..., 100, eleven in all.
                    float xStep = right / 10F;
                    float x = left;
                    do
                    {
                        if ((float)(int)x >= right)
                        {
                            break;
                        }
                        int pixelX = (int)x;
                        calculateRgb(bitmap, pixelX, (int)rowY, gridlineDrawer);
                        x = xStep + (float)pixelX;
                    } while (true);
                    i++;
                } while (true);
                // Columns sit at thirds of the width. With width 100 they fall at x 33 and 66
                // after truncation, and each is sampled ten times down the height, so a 100x90
                // bitmap gives 40 samples.
                float columnSpacing = (left + right) / 3F;
                int j = 1;
                do
                {
                    if (j >= 3)
                    {
                        break;
                    }
                    float columnX = j * columnSpacing;
                    float yStep = bottom / 10F;
                    float y = top;
                    do
                    {
                        if ((float)(int)y >= bottom)
                        {
                            break;
                        }
                        int pixelY = (int)y;
                        calculateRgb(bitmap, (int)columnX, pixelY, gridlineDrawer);
                        y = yStep + (float)pixelY;
                    } while (true);
                    j++;
                } while (true);
                // Integer division gives each channel's mean. For example, 40 samples whose red
                // values sum to 4000 give red 100.
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale)
            {
                paint.setStrokeWidth(2);
                int red = Color.red(gridlineDrawer.mColor);
                int green = Color.green(gridlineDrawer.mColor);
                int blue = Color.blue(gridlineDrawer.mColor);
                // Brightness is the largest channel divided by 255, so a mean of (128, 100, 50)
                // gives about 0.50.
                float brightness = (float)Math.max(Math.max(red, green), blue) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int lineColor;
                // The threshold depends on the previous choice: 0.5 when there is none yet, 0.4 to
                // switch away from black, and 0.6 to switch away from white. At brightness 0.45,
                // black lines stay black and white lines stay white, so the colour does not flip
                // back and forth while brightness hovers near the middle.
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    if (0.40000000000000002D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    if (0.59999999999999998D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                {
                    // Within this class, mPreviousColor holds either its default 0 or one of the
                    // two line colours. Any other value is reported, and black is used.
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    lineColor = 0x40000000;
                }
                // This choice is kept for the next frame's threshold. The field is shared by all
                // patterns, so switching patterns keeps the last choice.
                gridlineDrawer.mPreviousColor = lineColor;
                paint.setColor(lineColor);
                // Positions are thirds of the area, measured from its top and left edges.
                // With top 0 and bottom 900 the rows fall at y 300 and 600.
                float rowSpacing = (bottom - top) / 3F;
                int i = 1;
                do
                {
                    if (i >= 3)
                    {
                        break;
                    }
                    float y = top + i * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                    i++;
                } while (true);
                // Columns likewise sit at thirds of the width, measured from left.
                float columnSpacing = (right - left) / 3F;
                int j = 1;
                do
                {
                    if (j >= 3)
                    {
                        break;
                    }
                    float x = left + j * columnSpacing;
                    canvas.drawLine(x, top, x, bottom, paint);
                    j++;
                } while (true);
            }

        },
        SquareGrid {
            public final void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer)
            {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Three rows at quarters of the height, sampled ten per row as in the
                // rule-of-thirds rows.
                float rowSpacing = (top + bottom) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float rowY = i * rowSpacing;
                    float xStep = right / 10F;
                    float x = left;
                    do
                    {
                        if ((float)(int)x >= right)
                        {
                            break;
                        }
                        int pixelX = (int)x;
                        calculateRgb(bitmap, pixelX, (int)rowY, gridlineDrawer);
                        x = xStep + (float)pixelX;
                    } while (true);
                    i++;
                } while (true);
                // Float.equals compares exact values, so the area counts as square only when its
                // summed vertical edges exactly equal its summed horizontal edges. With left and
                // top at 0, that means height equals width.
                if (Float.valueOf(top + bottom).equals(Float.valueOf(left + right)))
                {
                    // Square bitmap: three columns at quarters of the width, matching the rows.
                    float columnSpacing = (left + right) / 4F;
                    int j = 1;
                    do
                    {
                        if (j >= 4)
                        {
                            break;
                        }
                        float columnX = j * columnSpacing;
                        float yStep = bottom / 10F;
                        float y = top;
                        do
                        {
                            if ((float)(int)y >= bottom)
                            {
                                break;
                            }
                            int pixelY = (int)y;
                            calculateRgb(bitmap, (int)columnX, pixelY, gridlineDrawer);
                            y = yStep + (float)pixelY;
                        } while (true);
                        j++;
                    } while (true);
                } else
                {
                    // Otherwise the width is split into sixths, giving five columns. Width 1600
                    // puts them at x 266, 533, 800, 1066 and 1333.
                    float columnSpacing = (left + right) / 6F;
                    int l = 1;
                    do
                    {
                        if (l >= 6)
                        {
                            break;
                        }
                        float columnX = l * columnSpacing;
                        float yStep = bottom / 10F;
                        float y = top;
                        do
                        {
                            if ((float)(int)y >= bottom)
                            {
                                break;
                            }
                            int pixelY = (int)y;
                            calculateRgb(bitmap, (int)columnX, pixelY, gridlineDrawer);
                            y = yStep + (float)pixelY;
                        } while (true);
                        l++;
                    } while (true);
                }
                // Same averaging as the other patterns: the channel sums divided by the sample
                // count.
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale)
            {
                paint.setStrokeWidth(2);
                int red = Color.red(gridlineDrawer.mColor);
                int green = Color.green(gridlineDrawer.mColor);
                int blue = Color.blue(gridlineDrawer.mColor);
                float brightness = (float)Math.max(Math.max(red, green), blue) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int lineColor;
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    if (0.40000000000000002D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    if (0.59999999999999998D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                {
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    lineColor = 0x40000000;
                }
                gridlineDrawer.mPreviousColor = lineColor;
                paint.setColor(lineColor);
                // Three horizontal lines at quarters of the height.
                float rowSpacing = (bottom - top) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float y = top + i * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                    i++;
                } while (true);
                // This is the same exact-equality test as in sampling, but applied to the drawn
                // area's width and height. The column count here therefore follows the canvas
                // area, not the bitmap.
                if (Float.valueOf(bottom - top).equals(Float.valueOf(right - left)))
                {
                    // Square area: three columns at quarters, which makes a 4x4 grid of squares.
                    float columnSpacing = (right - left) / 4F;
                    int j = 1;
                    do
                    {
                        if (j >= 4)
                        {
                            break;
                        }
                        float x = left + j * columnSpacing;
                        canvas.drawLine(x, top, x, bottom, paint);
                        j++;
                    } while (true);
                } else
                {
                    // Non-square area: five columns at sixths of the width. On a 600x400 area this
                    // gives cells 100 wide and 100 tall, so the cells are square.
                    float columnSpacing = (right - left) / 6F;
                    int l = 1;
                    do
                    {
                        if (l >= 6)
                        {
                            break;
                        }
                        float x = left + l * columnSpacing;
                        canvas.drawLine(x, top, x, bottom, paint);
                        l++;
                    } while (true);
                }
            }

        },
        DiagAndSquareGrid {
            public final void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer)
            {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Only the three rows and three columns at quarters are sampled; the diagonals
                // drawn by this pattern are not.
                float rowSpacing = (top + bottom) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float rowY = i * rowSpacing;
                    float xStep = right / 10F;
                    float x = left;
                    do
                    {
                        if ((float)(int)x >= right)
                        {
                            break;
                        }
                        int pixelX = (int)x;
                        calculateRgb(bitmap, pixelX, (int)rowY, gridlineDrawer);
                        x = xStep + (float)pixelX;
                    } while (true);
                    i++;
                } while (true);
                // Columns are always at quarters here, with no square test, unlike SquareGrid.
                float columnSpacing = (left + right) / 4F;
                int j = 1;
                do
                {
                    if (j >= 4)
                    {
                        break;
                    }
                    float columnX = j * columnSpacing;
                    float yStep = bottom / 10F;
                    float y = top;
                    do
                    {
                        if ((float)(int)y >= bottom)
                        {
                            break;
                        }
                        int pixelY = (int)y;
                        calculateRgb(bitmap, (int)columnX, pixelY, gridlineDrawer);
                        y = yStep + (float)pixelY;
                    } while (true);
                    j++;
                } while (true);
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale)
            {
                paint.setStrokeWidth(2);
                int red = Color.red(gridlineDrawer.mColor);
                int green = Color.green(gridlineDrawer.mColor);
                int blue = Color.blue(gridlineDrawer.mColor);
                float brightness = (float)Math.max(Math.max(red, green), blue) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int lineColor;
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    if (0.40000000000000002D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    if (0.59999999999999998D <= (double)brightness)
                    {
                        lineColor = 0x40000000;
                    } else
                    {
                        lineColor = 0x40ffffff;
                    }
                } else
                {
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    lineColor = 0x40000000;
                }
                gridlineDrawer.mPreviousColor = lineColor;
                paint.setColor(lineColor);
                float rowSpacing = (bottom - top) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float y = top + i * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                    i++;
                } while (true);
                // Columns are always at quarters, so on a non-square area the cells are
                // rectangles.
                float columnSpacing = (right - left) / 4F;
                int j = 1;
                do
                {
                    if (j >= 4)
                    {
                        break;
                    }
                    float x = left + j * columnSpacing;
                    canvas.drawLine(x, top, x, bottom, paint);
                    j++;
                } while (true);
                // Two corner-to-corner diagonals that cross at the centre of the area.
                canvas.drawLine(left, top, right, bottom, paint);
                canvas.drawLine(right, top, left, bottom, paint);
            }

        };

        /**
         * Adds one pixel's red, green and blue to the shared sums and counts the pixel; alpha is
         * ignored. Bitmap.getPixel throws IllegalArgumentException for coordinates outside the
         * bitmap, and the outer draw catches that exception.
         */
        public static void calculateRgb(final Bitmap bitmap, final int x, final int y, final GridlineDrawer gridlineDrawer) {
            int pixel = bitmap.getPixel(x, y);
            gridlineDrawer.mRed += Color.red(pixel);
            gridlineDrawer.mGreen += Color.green(pixel);
            gridlineDrawer.mBlue += Color.blue(pixel);
            gridlineDrawer.mNSample += 1;
        }

        public abstract void draw(final Canvas canvas, final Paint paint, final float left, final float top, final float right, final float bottom, final GridlineDrawer gridlineDrawer, final int rotation, final float scale);

        /**
         * Every constant except None resets mRed, mGreen, mBlue and mNSample, refills them, and
         * then sets mColor. The outer draw always passes left and top as 0, and right and bottom
         * as the bitmap's width and height.
         */
        public abstract void getColor(final Bitmap bitmap, final float left, final float top, final float right, final float bottom, final GridlineDrawer gridlineDrawer);
    }

    /**
     * Sum of blue over the samples of the current pass.
     */
    public int mBlue;
    /**
     * Mean sampled colour from the last pass, or 0 before any pass has run.
     */
    public int mColor;
    /**
     * Starts as None and is only replaced by a pattern found in mPatterns.
     */
    public GridPattern mCurrentPattern;
    /**
     * When false, every draw call resamples. When true, resampling waits for the timer.
     */
    public boolean mEnableSampling;
    public int mGreen;
    /**
     * Number of pixels summed in the current pass; this is the divisor for the means.
     */
    public int mNSample;
    /**
     * Line colour last chosen by any pattern's draw. The value 0 means none has been chosen yet
     * and selects the 0.5 threshold.
     */
    public int mPreviousColor;
    public int mRed;
    /**
     * Set on the timer's thread, then read and cleared on the drawing thread; volatile makes the
     * timer's write visible to the drawing thread.
     */
    public volatile boolean mSample;
    /**
     * Daemon timer that raises mSample. It is null when not running, and a null value makes the
     * next sampling-enabled draw create one.
     */
    public Timer mTimer;
    /**
     * Maps each setting value to its pattern. A setting with no entry leaves the current pattern
     * in place.
     */
    public final HashMap<EnumGridLine, GridPattern> mPatterns = new HashMap<EnumGridLine, GridPattern>();

    public GridlineDrawer(final boolean isEnableSampling) {
        this.mCurrentPattern = GridPattern.None;
        this.mEnableSampling = isEnableSampling;
        // Registers for grid-line setting changes across all camera groups, so notifyEvent can
        // keep mCurrentPattern in step with the setting.
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.GridLineSettingChanged), EnumCameraGroup.All);
        this.mPatterns.put(EnumGridLine.Off, GridPattern.None);
        this.mPatterns.put(EnumGridLine.RuleOf3rdsGrid, GridPattern.RuleOf3rdsGrid);
        this.mPatterns.put(EnumGridLine.SquareGrid, GridPattern.SquareGrid);
        this.mPatterns.put(EnumGridLine.DiagAndSquareGrid, GridPattern.DiagAndSquareGrid);
        // Applies the setting already in force, so the first frame uses it without waiting for an
        // event.
        final EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
    }

    /** The single remote screen's form: the area's top edge is 0. */
    public void draw(final Canvas canvas, final Paint paint, final float left, final float right, final float bottom, final Bitmap bitmap, final int rotation, final float scale) {
        draw(canvas, paint, left, 0.0f, right, bottom, bitmap, rotation, scale);
    }

    /**
     * Resamples the line colour when flagged, then draws the current pattern over the canvas area
     * (left, top)-(right, bottom). The bitmap is read in its own pixel coordinates, from (0, 0) to
     * its width and height.
     */
    public void draw(final Canvas canvas, final Paint paint, final float left, final float top, final float right, final float bottom, final Bitmap bitmap, final int rotation, final float scale) {
        // With sampling enabled, the first draw raises mSample and starts a daemon timer that
        // fires at once and then every 3000 ms. With sampling disabled, every call resamples.
        if (this.mEnableSampling) {
            if (this.mTimer == null) {
                this.mSample = true;
                (this.mTimer = new Timer(true)).schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        GridlineDrawer.this.mSample = true;
                    }
                }, 0L, 3000L);
            }
        }
        else {
            this.mSample = true;
        }
        if (this.mSample) {
            try {
                // The bitmap is passed at its own size, so sampling covers the whole bitmap
                // whatever canvas area is being drawn.
                this.mCurrentPattern.getColor(bitmap, 0.0f, 0.0f, (float)bitmap.getWidth(), (float)bitmap.getHeight(), this);
            }
            catch (IllegalArgumentException ex) {
                // A pixel read outside the bitmap is reported. The flag is still cleared below, so
                // the next attempt waits for the next timer tick.
                DeviceUtil.shouldNeverReachHere(ex);
            }
            // Clearing the flag after the pass means that, with the timer enabled, the colour is
            // recomputed at most once per tick however often frames are drawn.
            this.mSample = false;
        }
        // The pattern's draw overwrites the paint colour, so the caller's colour is saved here and
        // restored afterwards.
        final int color = paint.getColor();
        this.mCurrentPattern.draw(canvas, paint, left, top, right, bottom, this, rotation, scale);
        paint.setColor(color);
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // Only the setting-changed event is handled. For any other key the check fails and the
        // method returns false.
        if (!DeviceUtil.isTrue(enumEventRooter == EnumEventRooter.GridLineSettingChanged, "key == EnumEventRooter.GridLineSettingChanged")) {
            return false;
        }
        // The setting is read again rather than taken from obj. A value with no mapped pattern
        // keeps the current one.
        final EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
        return true;
    }
}
