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
     * Each pattern samples the bitmap along its own lines to pick a contrasting line colour
     * (getColor) and then draws those lines (draw). Both take the area as left, top, right,
     * bottom.
     */
    public enum GridPattern
    {
        None {
            public final void getColor(Bitmap bitmap, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer)
            {
                // Switching to Off stops the periodic resampling. Because mTimer becomes null, the
                // next draw with sampling enabled creates a fresh timer, and a newly chosen
                // pattern samples on its first frame.
                if (gridlineDrawer.mTimer != null)
                {
                    gridlineDrawer.mTimer.cancel();
                    gridlineDrawer.mTimer = null;
                    gridlineDrawer.mSample = false;
                }
            }

            public final void draw(Canvas canvas, Paint paint, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer, int i, float f4)
            {
            }

        },
        RuleOf3rdsGrid {
            public final void getColor(Bitmap bitmap, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer)
            {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Samples lie on the same lines draw() puts the grid on, so the colour reflects
                // what the lines cross. Here f and f1 are 0, so the rows sit at thirds of the
                // height.
                float f4 = (f1 + f3) / 3F;
                int i = 1;
                do
                {
                    if (i >= 3)
                    {
                        break;
                    }
                    float f5 = i;
                    float f6 = f5 * f4;
                    // The step is a tenth of the right edge, and x is truncated to a whole pixel
                    // before each step. For width 640 this samples x = 0, 64, ..., 576, which is
                    // ten points per line.
                    float f7 = f2 / 10F;
                    float f8 = f;
                    do
                    {
                        if ((float)(int)f8 >= f2)
                        {
                            break;
                        }
                        int i1 = (int)f8;
                        // For a 640x480 bitmap the rows are y 160 and 320 and the columns x 213
                        // and 426, giving 40 samples in all.
                        calculateRgb(bitmap, i1, (int)f6, gridlineDrawer);
                        f8 = f7 + (float)i1;
                    } while (true);
                    i++;
                } while (true);
                float f9 = (f + f2) / 3F;
                int j = 1;
                do
                {
                    if (j >= 3)
                    {
                        break;
                    }
                    float f10 = j;
                    float f11 = f10 * f9;
                    float f12 = f3 / 10F;
                    float f13 = f1;
                    do
                    {
                        if ((float)(int)f13 >= f3)
                        {
                            break;
                        }
                        int k = (int)f13;
                        calculateRgb(bitmap, (int)f11, k, gridlineDrawer);
                        f13 = f12 + (float)k;
                    } while (true);
                    j++;
                } while (true);
                // This is the integer mean of every sample above. mNSample counts calls to
                // calculateRgb, so at least one point must be sampled before this division.
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer, int i, float f4)
            {
                paint.setStrokeWidth(2);
                int j = Color.red(gridlineDrawer.mColor);
                int k = Color.green(gridlineDrawer.mColor);
                int l = Color.blue(gridlineDrawer.mColor);
                // Brightness is the largest channel over 255. An average of (120, 100, 90) gives
                // 120/255, about 0.47.
                float f5 = (float)Math.max(Math.max(j, k), l) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int i1;
                // Zero means no colour has been chosen yet, so the plain 0.5 threshold applies.
                // Only the three values assigned below are expected.
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)f5)
                    {
                        // Alpha 0x40 is 64 of 255, about a quarter opacity.
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    // Once black is chosen it stays black until brightness drops below 0.4, so an
                    // average hovering near 0.5 does not make the lines flip colour between
                    // samples.
                    if (0.40000000000000002D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    // Once white is chosen the lines go back to black only at brightness 0.6 or
                    // above. For example, 0.55 keeps white here but would pick black on a first
                    // frame.
                    if (0.59999999999999998D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                {
                    // Any other stored value is reported and treated as black.
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    i1 = 0x40000000;
                }
                gridlineDrawer.mPreviousColor = i1;
                paint.setColor(i1);
                // Positions are thirds of the area, measured from its top and left edges.
                // With top 0 and bottom 900 the rows fall at y 300 and 600.
                float f6 = (f3 - f1) / 3F;
                int i2 = 1;
                do
                {
                    if (i2 >= 3)
                    {
                        break;
                    }
                    float f7 = i2;
                    float f8 = f1 + f7 * f6;
                    canvas.drawLine(f, f8, f2, f8, paint);
                    i2++;
                } while (true);
                float f9 = (f2 - f) / 3F;
                int j1 = 1;
                do
                {
                    if (j1 >= 3)
                    {
                        break;
                    }
                    float f10 = j1;
                    float f11 = f + f10 * f9;
                    canvas.drawLine(f11, f1, f11, f3, paint);
                    j1++;
                } while (true);
            }

        },
        SquareGrid {
            public final void getColor(Bitmap bitmap, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer)
            {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Three rows at quarters of the height, sampled the same way as the rule-of-thirds
                // rows.
                float f4 = (f1 + f3) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float f5 = i;
                    float f6 = f5 * f4;
                    float f7 = f2 / 10F;
                    float f8 = f;
                    do
                    {
                        if ((float)(int)f8 >= f2)
                        {
                            break;
                        }
                        int i1 = (int)f8;
                        calculateRgb(bitmap, i1, (int)f6, gridlineDrawer);
                        f8 = f7 + (float)i1;
                    } while (true);
                    i++;
                } while (true);
                // Float.equals compares exact values, so the area counts as square only when its
                // summed vertical edges exactly equal its summed horizontal edges. With f and f1
                // at 0, that means height equals width.
                if (Float.valueOf(f1 + f3).equals(Float.valueOf(f + f2)))
                {
                    float f9 = (f + f2) / 4F;
                    int j = 1;
                    do
                    {
                        if (j >= 4)
                        {
                            break;
                        }
                        float f10 = j;
                        float f11 = f10 * f9;
                        float f12 = f3 / 10F;
                        float f13 = f1;
                        do
                        {
                            if ((float)(int)f13 >= f3)
                            {
                                break;
                            }
                            int k = (int)f13;
                            calculateRgb(bitmap, (int)f11, k, gridlineDrawer);
                            f13 = f12 + (float)k;
                        } while (true);
                        j++;
                    } while (true);
                } else
                {
                    // Non-square areas get five columns at sixths of the width, against three rows
                    // at quarters of the height. For 1500x1000 both spacings are 250, which gives
                    // square cells on a 3:2 frame.
                    float f14 = (f + f2) / 6F;
                    int l = 1;
                    do
                    {
                        if (l >= 6)
                        {
                            break;
                        }
                        float f15 = l;
                        float f16 = f15 * f14;
                        float f17 = f3 / 10F;
                        float f18 = f1;
                        do
                        {
                            if ((float)(int)f18 >= f3)
                            {
                                break;
                            }
                            int i1 = (int)f18;
                            calculateRgb(bitmap, (int)f16, i1, gridlineDrawer);
                            f18 = f17 + (float)i1;
                        } while (true);
                        l++;
                    } while (true);
                }
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer, int i, float f4)
            {
                paint.setStrokeWidth(2);
                int j = Color.red(gridlineDrawer.mColor);
                int k = Color.green(gridlineDrawer.mColor);
                int l = Color.blue(gridlineDrawer.mColor);
                float f5 = (float)Math.max(Math.max(j, k), l) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int i1;
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    if (0.40000000000000002D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    if (0.59999999999999998D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                {
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    i1 = 0x40000000;
                }
                gridlineDrawer.mPreviousColor = i1;
                paint.setColor(i1);
                // Three rows at quarters of the height. The columns below follow the same square
                // test as the sampling.
                float f6 = (f3 - f1) / 4F;
                int j1 = 1;
                do
                {
                    if (j1 >= 4)
                    {
                        break;
                    }
                    float f7 = j1;
                    float f8 = f1 + f7 * f6;
                    canvas.drawLine(f, f8, f2, f8, paint);
                    j1++;
                } while (true);
                // This must stay the same test as in getColor, so the sampled columns match the
                // drawn ones.
                if (Float.valueOf(f3 - f1).equals(Float.valueOf(f2 - f)))
                {
                    float f9 = (f2 - f) / 4F;
                    int k1 = 1;
                    do
                    {
                        if (k1 >= 4)
                        {
                            break;
                        }
                        float f10 = k1;
                        float f11 = f + f10 * f9;
                        canvas.drawLine(f11, f1, f11, f3, paint);
                        k1++;
                    } while (true);
                } else
                {
                    float f12 = (f2 - f) / 6F;
                    int l1 = 1;
                    do
                    {
                        if (l1 >= 6)
                        {
                            break;
                        }
                        float f13 = l1;
                        float f14 = f + f13 * f12;
                        canvas.drawLine(f14, f1, f14, f3, paint);
                        l1++;
                    } while (true);
                }
            }

        },
        DiagAndSquareGrid {
            public final void getColor(Bitmap bitmap, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer)
            {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Only the 4x4 grid lines are sampled. The two diagonals drawn in draw() are not.
                float f4 = (f1 + f3) / 4F;
                int i = 1;
                do
                {
                    if (i >= 4)
                    {
                        break;
                    }
                    float f5 = i;
                    float f6 = f5 * f4;
                    float f7 = f2 / 10F;
                    float f8 = f;
                    do
                    {
                        if ((float)(int)f8 >= f2)
                        {
                            break;
                        }
                        int i1 = (int)f8;
                        calculateRgb(bitmap, i1, (int)f6, gridlineDrawer);
                        f8 = f7 + (float)i1;
                    } while (true);
                    i++;
                } while (true);
                float f9 = (f + f2) / 4F;
                int j = 1;
                do
                {
                    if (j >= 4)
                    {
                        break;
                    }
                    float f10 = j;
                    float f11 = f10 * f9;
                    float f12 = f3 / 10F;
                    float f13 = f1;
                    do
                    {
                        if ((float)(int)f13 >= f3)
                        {
                            break;
                        }
                        int k = (int)f13;
                        calculateRgb(bitmap, (int)f11, k, gridlineDrawer);
                        f13 = f12 + (float)k;
                    } while (true);
                    j++;
                } while (true);
                gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / gridlineDrawer.mNSample, gridlineDrawer.mGreen / gridlineDrawer.mNSample, gridlineDrawer.mBlue / gridlineDrawer.mNSample);
            }

            public final void draw(Canvas canvas, Paint paint, float f, float f1, float f2, float f3, GridlineDrawer gridlineDrawer, int i, float f4)
            {
                paint.setStrokeWidth(2);
                int j = Color.red(gridlineDrawer.mColor);
                int k = Color.green(gridlineDrawer.mColor);
                int l = Color.blue(gridlineDrawer.mColor);
                float f5 = (float)Math.max(Math.max(j, k), l) / 255F;
                // Translucent black on bright images, translucent white on dark ones, with hysteresis
                int i1;
                if (gridlineDrawer.mPreviousColor == 0)
                {
                    if (0.5D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40000000)
                {
                    if (0.40000000000000002D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                if (gridlineDrawer.mPreviousColor == 0x40ffffff)
                {
                    if (0.59999999999999998D <= (double)f5)
                    {
                        i1 = 0x40000000;
                    } else
                    {
                        i1 = 0x40ffffff;
                    }
                } else
                {
                    DeviceUtil.shouldNeverReachHere((new StringBuilder()).append(gridlineDrawer.mPreviousColor).append(" is unknown.").toString());
                    i1 = 0x40000000;
                }
                gridlineDrawer.mPreviousColor = i1;
                paint.setColor(i1);
                float f6 = (f3 - f1) / 4F;
                int j1 = 1;
                do
                {
                    if (j1 >= 4)
                    {
                        break;
                    }
                    float f7 = j1;
                    float f8 = f1 + f7 * f6;
                    canvas.drawLine(f, f8, f2, f8, paint);
                    j1++;
                } while (true);
                float f9 = (f2 - f) / 4F;
                int k1 = 1;
                do
                {
                    if (k1 >= 4)
                    {
                        break;
                    }
                    float f10 = k1;
                    float f11 = f + f10 * f9;
                    canvas.drawLine(f11, f1, f11, f3, paint);
                    k1++;
                } while (true);
                // The diagonals run corner to corner: top-left to bottom-right, then top-right to
                // bottom-left.
                canvas.drawLine(f, f1, f2, f3, paint);
                canvas.drawLine(f2, f1, f, f3, paint);
            }

        };

        /**
         * Sums stay well inside int range. Each call adds at most 255 per channel, and a pattern
         * takes roughly ten samples per line.
         */
        public static void calculateRgb(final Bitmap bitmap, final int i, final int j, final GridlineDrawer gridlineDrawer) {
            int pixel = bitmap.getPixel(i, j);
            gridlineDrawer.mRed += Color.red(pixel);
            gridlineDrawer.mGreen += Color.green(pixel);
            gridlineDrawer.mBlue += Color.blue(pixel);
            gridlineDrawer.mNSample += 1;
        }

        public abstract void draw(final Canvas p0, final Paint p1, final float p2, final float p3, final float p4, final float p5, final GridlineDrawer p6, final int p7, final float p8);

        public abstract void getColor(final Bitmap p0, final float p1, final float p2, final float p3, final float p4, final GridlineDrawer p5);
    }

    public int mBlue;
    /**
     * Average colour of the last sample. mPreviousColor holds the last chosen line colour and is 0
     * before the first pattern draws.
     */
    public int mColor;
    public GridPattern mCurrentPattern;
    public boolean mEnableSampling;
    public int mGreen;
    public int mNSample;
    public int mPreviousColor;
    public int mRed;
    /**
     * Written by the timer thread and read by the drawing thread, hence volatile.
     */
    public volatile boolean mSample;
    public Timer mTimer;
    /**
     * Maps each grid-line setting to the pattern that draws it. It is filled once, in the
     * constructor.
     */
    public final HashMap<EnumGridLine, GridPattern> mPatterns = new HashMap<EnumGridLine, GridPattern>();

    /**
     * Registers for grid-line setting changes across all camera groups, then picks the pattern for
     * the current setting. A setting absent from mPatterns leaves None.
     */
    public GridlineDrawer(final boolean isEnableSampling) {
        this.mCurrentPattern = GridPattern.None;
        this.mEnableSampling = isEnableSampling;
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.GridLineSettingChanged), EnumCameraGroup.All);
        this.mPatterns.put(EnumGridLine.Off, GridPattern.None);
        this.mPatterns.put(EnumGridLine.RuleOf3rdsGrid, GridPattern.RuleOf3rdsGrid);
        this.mPatterns.put(EnumGridLine.SquareGrid, GridPattern.SquareGrid);
        this.mPatterns.put(EnumGridLine.DiagAndSquareGrid, GridPattern.DiagAndSquareGrid);
        final EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
    }

    /** The single remote screen's form: the area's top edge is 0. */
    public void draw(final Canvas canvas, final Paint paint, final float n, final float n3, final float n4, final Bitmap bitmap, final int n5, final float n6) {
        draw(canvas, paint, n, 0.0f, n3, n4, bitmap, n5, n6);
    }

    /**
     * Resamples the line colour when flagged, then draws the current pattern over the canvas area
     * (n, n2)-(n3, n4). The bitmap is read in its own pixel coordinates, from (0, 0) to its width
     * and height.
     */
    public void draw(final Canvas canvas, final Paint paint, final float n, final float n2, final float n3, final float n4, final Bitmap bitmap, final int n5, final float n6) {
        if (this.mEnableSampling) {
            // With sampling enabled, the colour is refreshed every 3000 ms. A daemon timer, which
            // never keeps the process alive, raises the flag that the next frame consumes. Setting
            // the flag before scheduling makes the first frame sample too.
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
            // Without the timer, every frame samples.
            this.mSample = true;
        }
        if (this.mSample) {
            try {
                // Bitmap.getPixel throws IllegalArgumentException for a point outside the bitmap.
                // That is reported, and mColor keeps its previous value because it is only
                // assigned after all samples.
                this.mCurrentPattern.getColor(bitmap, 0.0f, 0.0f, (float)bitmap.getWidth(), (float)bitmap.getHeight(), this);
            }
            catch (IllegalArgumentException ex) {
                DeviceUtil.shouldNeverReachHere(ex);
            }
            // The flag is cleared even after a failure, so with the timer a failed sample waits
            // for the next tick.
            this.mSample = false;
        }
        // Patterns set their own colour on the shared Paint, so the caller's colour is put back
        // afterwards.
        final int color = paint.getColor();
        this.mCurrentPattern.draw(canvas, paint, n, n2, n3, n4, this, n5, n6);
        paint.setColor(color);
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object o) {
        // Only GridLineSettingChanged is subscribed. Anything else is reported and returns false.
        if (!DeviceUtil.isTrue(enumEventRooter == EnumEventRooter.GridLineSettingChanged, "key == EnumEventRooter.GridLineSettingChanged")) {
            return false;
        }
        final EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        // An unmapped setting keeps the previous pattern.
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
        return true;
    }
}
