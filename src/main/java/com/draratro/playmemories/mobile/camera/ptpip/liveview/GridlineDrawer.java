package com.draratro.playmemories.mobile.camera.ptpip.liveview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.GridLineSettingUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Draws the selected composition grid and picks a translucent dark or light line colour from the
 * average colour of the image under the lines.
 */
public class GridlineDrawer implements IEventRooterListener {
    public int mBlue;
    public int mColor;
    public int mGreen;
    public int mNSample;
    public boolean mEnableSampling;
    public int mPreviousColor;
    public int mRed;
    /**
     * Written by the timer thread and read and cleared by the drawing thread, hence volatile; true
     * means the next draw resamples the line colour.
     */
    public volatile boolean mSample;
    public Timer mTimer;

    public enum GridPattern {
        None {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer) {
                // Switching to no grid stops periodic sampling; clearing mTimer lets draw start a
                // fresh timer when a visible pattern is chosen again.
                Timer timer = gridlineDrawer.mTimer;
                if (timer != null) {
                    timer.cancel();
                    gridlineDrawer.mTimer = null;
                    gridlineDrawer.mSample = false;
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer, int i, float f5) {
            }
        },
        RuleOf3rdsGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                float f5 = (float) 3;
                // Samples roughly every tenth of the width along the two horizontal thirds: for
                // 640x480, y = 160 and 320 at x = 0, 64, ..., 576, so 10 points per line.
                float f6 = (f2 + f4) / f5;
                int i = 1;
                while (i < 3) {
                    for (float f7 = f; (int) f7 < f3; f7 = (int) f7 + f3 / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) f7, (int) (((float) i) * f6), gridlineDrawer);
                    }
                    i++;
                }
                float f8 = (f + f3) / f5;
                for (int i2 = 1; i2 < 3; i2++) {
                    for (float f9 = f2; (int) f9 < f4; f9 = (int) f9 + f4 / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) (((float) i2) * f8), (int) f9, gridlineDrawer);
                    }
                }
                // For 640x480 this averages 40 samples per channel, 20 on the horizontal lines and
                // 20 on the vertical ones.
                int i3 = gridlineDrawer.mRed;
                int i4 = gridlineDrawer.mNSample;
                if (i4 > 0) {
                    gridlineDrawer.mColor = Color.rgb(i3 / i4, gridlineDrawer.mGreen / i4, gridlineDrawer.mBlue / i4);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer, int i, float f5) {
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                float f6 = (f4 - f2) / ((float) 3);
                for (int i2 = 1; i2 < 3; i2++) {
                    float f7 = f2 + ((float) i2) * f6;
                    canvas.drawLine(f, f7, f3, f7, paint);
                }
                float f8 = (f3 - f) / ((float) 3);
                for (int i3 = 1; i3 < 3; i3++) {
                    float f9 = f + ((float) i3) * f8;
                    canvas.drawLine(f9, f2, f9, f4, paint);
                }
            }
        },
        SquareGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                float f5 = (float) 4;
                float f6 = (f2 + f4) / f5;
                int i2 = 1;
                for (int i3 = 1; i3 < 4; i3++) {
                    for (float f7 = f; (int) f7 < f3; f7 = (int) f7 + f3 / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) f7, (int) (((float) i3) * f6), gridlineDrawer);
                    }
                }
                float f8 = f3 + f;
                // Exact float equality: only a bitmap exactly as wide as it is tall gets quarter
                // columns; any other shape gets five columns at sixths of the width, e.g. x = 106,
                // 213, 320, 426, 533 for width 640.
                if (Float.valueOf(f4 + f2).equals(Float.valueOf(f8))) {
                    float f9 = f8 / f5;
                    for (int i4 = 1; i4 < 4; i4++) {
                        for (float f10 = f2; (int) f10 < f4; f10 = (int) f10 + f4 / 10.0f) {
                            GridPattern.calculateRgb(bitmap, (int) (((float) i4) * f9), (int) f10, gridlineDrawer);
                        }
                    }
                } else {
                    float f11 = f8 / ((float) 6);
                    while (i2 < 6) {
                        for (float f12 = f2; (int) f12 < f4; f12 = (int) f12 + f4 / 10.0f) {
                            GridPattern.calculateRgb(bitmap, (int) (((float) i2) * f11), (int) f12, gridlineDrawer);
                        }
                        i2++;
                    }
                }
                int i5 = gridlineDrawer.mRed;
                int i6 = gridlineDrawer.mNSample;
                if (i6 > 0) {
                    gridlineDrawer.mColor = Color.rgb(i5 / i6, gridlineDrawer.mGreen / i6, gridlineDrawer.mBlue / i6);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer, int i, float f5) {
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                float f6 = (f4 - f2) / ((float) 4);
                for (int i2 = 1; i2 < 4; i2++) {
                    float f7 = f2 + ((float) i2) * f6;
                    canvas.drawLine(f, f7, f3, f7, paint);
                }
                float f8 = f3 - f;
                // Uses the same square test as getColor, so the sampled columns match the drawn
                // ones.
                if (Float.valueOf(f4 - f2).equals(Float.valueOf(f8))) {
                    float f9 = f8 / ((float) 4);
                    for (int i3 = 1; i3 < 4; i3++) {
                        float f10 = f + ((float) i3) * f9;
                        canvas.drawLine(f10, f2, f10, f4, paint);
                    }
                    return;
                }
                float f11 = f8 / ((float) 6);
                for (int i4 = 1; i4 < 6; i4++) {
                    float f12 = f + ((float) i4) * f11;
                    canvas.drawLine(f12, f2, f12, f4, paint);
                }
            }
        },
        DiagAndSquareGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                float f5 = (float) 4;
                float f6 = (f2 + f4) / f5;
                for (int i = 1; i < 4; i++) {
                    for (float f7 = f; (int) f7 < f3; f7 = (int) f7 + f3 / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) f7, (int) (((float) i) * f6), gridlineDrawer);
                    }
                }
                float f8 = (f + f3) / f5;
                for (int i2 = 1; i2 < 4; i2++) {
                    for (float f9 = f2; (int) f9 < f4; f9 = (int) f9 + f4 / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) (((float) i2) * f8), (int) f9, gridlineDrawer);
                    }
                }
                int i3 = gridlineDrawer.mRed;
                int i4 = gridlineDrawer.mNSample;
                if (i4 > 0) {
                    gridlineDrawer.mColor = Color.rgb(i3 / i4, gridlineDrawer.mGreen / i4, gridlineDrawer.mBlue / i4);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer, int i, float f5) {
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                float f6 = (f4 - f2) / ((float) 4);
                for (int i2 = 1; i2 < 4; i2++) {
                    float f7 = f2 + ((float) i2) * f6;
                    canvas.drawLine(f, f7, f3, f7, paint);
                }
                float f8 = (f3 - f) / ((float) 4);
                for (int i3 = 1; i3 < 4; i3++) {
                    float f9 = f + ((float) i3) * f8;
                    canvas.drawLine(f9, f2, f9, f4, paint);
                }
                // The two diagonals run corner to corner of the drawing area, on top of the 4x4
                // grid.
                canvas.drawLine(f, f2, f3, f4, paint);
                canvas.drawLine(f3, f2, f, f4, paint);
            }
        };

        /**
         * Adds one pixel to the running channel sums; a null or recycled bitmap adds nothing and
         * leaves mNSample unchanged. getPixel throws IllegalArgumentException for coordinates
         * outside the bitmap, which draw catches.
         */
        public static void calculateRgb(Bitmap bitmap, int i, int i2, GridlineDrawer gridlineDrawer) {
            if (DeviceUtil.isNotNull(bitmap, "bitmap") && DeviceUtil.isFalse(bitmap.isRecycled(), "bitmap.isRecycled()")) {
                int pixel = bitmap.getPixel(i, i2);
                gridlineDrawer.mRed += Color.red(pixel);
                gridlineDrawer.mGreen += Color.green(pixel);
                gridlineDrawer.mBlue += Color.blue(pixel);
                gridlineDrawer.mNSample++;
            }
        }

        public abstract void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer, int i, float f5);

        public abstract void getColor(Bitmap bitmap, float f, float f2, float f3, float f4, GridlineDrawer gridlineDrawer);
    }
    public GridPattern mCurrentPattern = GridPattern.None;
    public final HashMap<EnumGridLine, GridPattern> mPatterns = new HashMap<>();
    /**
     * Registers for grid setting changes across all camera groups; a setting with no mapped
     * pattern leaves the current one, initially None.
     */
    public GridlineDrawer(boolean z) {
        this.mEnableSampling = z;
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.GridLineSettingChanged), EnumCameraGroup.All);
        this.mPatterns.put(EnumGridLine.Off, GridPattern.None);
        this.mPatterns.put(EnumGridLine.RuleOf3rdsGrid, GridPattern.RuleOf3rdsGrid);
        this.mPatterns.put(EnumGridLine.SquareGrid, GridPattern.SquareGrid);
        this.mPatterns.put(EnumGridLine.DiagAndSquareGrid, GridPattern.DiagAndSquareGrid);
        EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
    }

    // Picks a translucent dark or light line color; the brightness threshold depends on the previously chosen color.
    public final int getLineColor() {
        // Brightness is the largest channel over 255, e.g. rgb(128, 40, 40) gives about 0.502.
        float brightness = Math.max(Math.max(Color.red(this.mColor), Color.green(this.mColor)), Color.blue(this.mColor)) / 255.0f;
        int i = this.mPreviousColor;
        int i2;
        if (i == 0) {
            // The thresholds give hysteresis: with no previous colour the switch point is 0.5;
            // after a dark line it takes brightness below 0.4 to turn light, after a light line
            // 0.6 or more to turn dark. Brightness 0.45 keeps whichever colour was last chosen.
            i2 = 0.5d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else if (i == 0x40000000) {
            i2 = 0.4d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else if (i == 0x40FFFFFF) {
            i2 = 0.6d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else {
            DeviceUtil.shouldNeverReachHere(i + " is unknown.");
            i2 = 0x40000000;
        }
        this.mPreviousColor = i2;
        return i2;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Only GridLineSettingChanged is handled; any other key returns false.
        if (!DeviceUtil.isTrue(enumEventRooter == EnumEventRooter.GridLineSettingChanged, "key == EnumEventRooter.GridLineSettingChanged")) {
            return false;
        }
        EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
        return true;
    }

    public void draw(Canvas canvas, Paint paint, float f, float f2, float f3, float f4, Bitmap bitmap, int i, float f5) {
        if (this.mEnableSampling) {
            // With sampling enabled, a daemon timer raises mSample at once and then every 3000 ms,
            // so the colour is recomputed about once every 3 s; without it every draw resamples.
            if (this.mTimer == null) {
                this.mSample = true;
                Timer timer = new Timer(true);
                timer.schedule(new TimerTask() {
                    @Override // java.util.TimerTask, java.lang.Runnable
                    public void run() {
                        GridlineDrawer.this.mSample = true;
                    }
                }, 0, 3000);
                this.mTimer = timer;
            }
        } else {
            this.mSample = true;
        }
        if (this.mSample) {
            try {
                // Sampling uses bitmap coordinates from 0,0 to width,height, independent of the
                // drawing area passed in.
                this.mCurrentPattern.getColor(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), this);
            } catch (IllegalArgumentException e) {
                DeviceUtil.shouldNeverReachHere(e);
            }
            // Cleared even after a failed sample, so with sampling enabled a bad frame waits for
            // the next timer tick instead of retrying every frame.
            this.mSample = false;
        }
        // The pattern changes the paint colour; the caller's colour is restored afterwards, while
        // the stroke width stays as the pattern set it.
        int color = paint.getColor();
        this.mCurrentPattern.draw(canvas, paint, f, f2, f3, f4, this, i, f5);
        paint.setColor(color);
    }
}
