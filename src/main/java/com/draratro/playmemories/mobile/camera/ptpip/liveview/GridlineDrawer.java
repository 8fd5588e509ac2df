/*
 * Draws a composition grid over a live view frame and picks a translucent dark or light line color
 * from the average color of the bitmap pixels lying under the grid lines. The current GridPattern
 * comes from the grid line setting, which the constructor reads once and notifyEvent reads again
 * on each GridLineSettingChanged event. Each draw call may first sample the bitmap through the
 * pattern's getColor, which sums pixel channels into the drawer's fields and stores their average
 * in mColor. The pattern's draw then asks getLineColor for the paint color. With sampling enabled,
 * a daemon timer re-arms the mSample flag every three seconds, so pixels are read about once per
 * period instead of on every frame.
 */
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

public class GridlineDrawer implements IEventRooterListener {
    /**
     * mRed, mGreen and mBlue are running channel sums and mNSample is the pixel count. Each
     * getColor resets them to zero before sampling, and only the average written to mColor
     * outlives the call.
     */
    public int mBlue;
    /**
     * Average color of the last sample that read at least one pixel. It stays unchanged, initially
     * 0, which reads as black, when no pixel could be read.
     */
    public int mColor;
    public int mGreen;
    public int mNSample;
    /**
     * When false, draw samples the bitmap on every call and never starts the timer.
     */
    public boolean mEnableSampling;
    /**
     * Last color returned by getLineColor; 0 means none has been chosen yet, which selects the
     * middle threshold.
     */
    public int mPreviousColor;
    public int mRed;
    /**
     * Volatile because the timer thread sets it to true while the drawing thread reads and clears
     * it.
     */
    public volatile boolean mSample;
    /**
     * Null until draw starts periodic sampling, and reset to null when the None pattern stops it.
     */
    public Timer mTimer;

    /**
     * Each constant pairs a getColor, which samples pixels where its lines fall in the bitmap,
     * with a draw, which strokes those lines inside the given rectangle.
     */
    public enum GridPattern {
        None {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer) {
                // None draws nothing, so it cancels any running sampling timer and clears mSample.
                // A later draw with another pattern then creates a fresh timer.
                Timer timer = gridlineDrawer.mTimer;
                if (timer != null) {
                    timer.cancel();
                    gridlineDrawer.mTimer = null;
                    gridlineDrawer.mSample = false;
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale) {
            }
        },
        RuleOf3rdsGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                float divisions = (float) 3;
                // Sample positions assume left and top are 0, as draw passes them, so (top +
                // bottom) / 3 is a third of the bitmap height. For a 480-pixel-high bitmap the
                // sampled rows are y = 160 and y = 320.
                float rowSpacing = (top + bottom) / divisions;
                int i = 1;
                while (i < 3) {
                    // x advances by a tenth of the width from the truncated previous x, giving
                    // about ten samples per line. For width 640 they fall at x = 0, 64, ..., 576.
                    for (float x = left; (int) x < right; x = (int) x + right / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) x, (int) (((float) i) * rowSpacing), gridlineDrawer);
                    }
                    i++;
                }
                float columnSpacing = (left + right) / divisions;
                for (int j = 1; j < 3; j++) {
                    for (float y = top; (int) y < bottom; y = (int) y + bottom / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) (((float) j) * columnSpacing), (int) y, gridlineDrawer);
                    }
                }
                // A 640x480 bitmap yields 2 × 10 + 2 × 10 = 40 samples. The positive-count check
                // skips the division when the bitmap was null or recycled, which leaves mColor
                // from the previous sample.
                int sampleCount = gridlineDrawer.mNSample;
                if (sampleCount > 0) {
                    gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / sampleCount, gridlineDrawer.mGreen / sampleCount, gridlineDrawer.mBlue / sampleCount);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale) {
                // Lines go inside the rectangle given by left, top, right and bottom, not at the
                // bitmap's size. For top 0 and bottom 300, the two horizontal lines fall at y =
                // 100 and y = 200.
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                float rowSpacing = (bottom - top) / ((float) 3);
                for (int i = 1; i < 3; i++) {
                    float y = top + ((float) i) * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                }
                float columnSpacing = (right - left) / ((float) 3);
                for (int j = 1; j < 3; j++) {
                    float x = left + ((float) j) * columnSpacing;
                    canvas.drawLine(x, top, x, bottom, paint);
                }
            }
        },
        SquareGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                float divisions = (float) 4;
                // Samples three horizontal lines at the quarter heights of the bitmap.
                float rowSpacing = (top + bottom) / divisions;
                int l = 1;
                for (int i = 1; i < 4; i++) {
                    for (float x = left; (int) x < right; x = (int) x + right / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) x, (int) (((float) i) * rowSpacing), gridlineDrawer);
                    }
                }
                float horizontalSum = right + left;
                // Column sampling follows the same shape test as draw. A square bitmap gets three
                // columns at quarter widths, and any other shape gets five columns at sixths of
                // the width.
                if (Float.valueOf(bottom + top).equals(Float.valueOf(horizontalSum))) {
                    float columnSpacing = horizontalSum / divisions;
                    for (int j = 1; j < 4; j++) {
                        for (float y = top; (int) y < bottom; y = (int) y + bottom / 10.0f) {
                            GridPattern.calculateRgb(bitmap, (int) (((float) j) * columnSpacing), (int) y, gridlineDrawer);
                        }
                    }
                } else {
                    float columnSpacing = horizontalSum / ((float) 6);
                    while (l < 6) {
                        for (float y = top; (int) y < bottom; y = (int) y + bottom / 10.0f) {
                            GridPattern.calculateRgb(bitmap, (int) (((float) l) * columnSpacing), (int) y, gridlineDrawer);
                        }
                        l++;
                    }
                }
                int sampleCount = gridlineDrawer.mNSample;
                if (sampleCount > 0) {
                    gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / sampleCount, gridlineDrawer.mGreen / sampleCount, gridlineDrawer.mBlue / sampleCount);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale) {
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                // Three horizontal lines split the height into quarters.
                float rowSpacing = (bottom - top) / ((float) 4);
                for (int i = 1; i < 4; i++) {
                    float y = top + ((float) i) * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                }
                float width = right - left;
                // Float.equals compares the exact values, so only an exactly square region gets a
                // 4 × 4 grid, and any other shape gets six columns. For a 600 × 400 region the
                // rows fall at y = 100, 200 and 300, and the columns at x = 100, 200, ..., 500,
                // giving square cells.
                if (Float.valueOf(bottom - top).equals(Float.valueOf(width))) {
                    float columnSpacing = width / ((float) 4);
                    for (int j = 1; j < 4; j++) {
                        float x = left + ((float) j) * columnSpacing;
                        canvas.drawLine(x, top, x, bottom, paint);
                    }
                    // Returning here skips the six-column branch below.
                    return;
                }
                float columnSpacing = width / ((float) 6);
                for (int l = 1; l < 6; l++) {
                    float x = left + ((float) l) * columnSpacing;
                    canvas.drawLine(x, top, x, bottom, paint);
                }
            }
        },
        DiagAndSquareGrid {
            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer) {
                gridlineDrawer.mRed = 0;
                gridlineDrawer.mGreen = 0;
                gridlineDrawer.mBlue = 0;
                gridlineDrawer.mNSample = 0;
                // Only the quarter lines are sampled; the two diagonals that draw adds are not.
                float divisions = (float) 4;
                float rowSpacing = (top + bottom) / divisions;
                for (int i = 1; i < 4; i++) {
                    for (float x = left; (int) x < right; x = (int) x + right / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) x, (int) (((float) i) * rowSpacing), gridlineDrawer);
                    }
                }
                float columnSpacing = (left + right) / divisions;
                for (int j = 1; j < 4; j++) {
                    for (float y = top; (int) y < bottom; y = (int) y + bottom / 10.0f) {
                        GridPattern.calculateRgb(bitmap, (int) (((float) j) * columnSpacing), (int) y, gridlineDrawer);
                    }
                }
                int sampleCount = gridlineDrawer.mNSample;
                if (sampleCount > 0) {
                    gridlineDrawer.mColor = Color.rgb(gridlineDrawer.mRed / sampleCount, gridlineDrawer.mGreen / sampleCount, gridlineDrawer.mBlue / sampleCount);
                }
            }

            @Override // com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer.GridPattern
            public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale) {
                paint.setStrokeWidth(2);
                paint.setColor(gridlineDrawer.getLineColor());
                float rowSpacing = (bottom - top) / ((float) 4);
                for (int i = 1; i < 4; i++) {
                    float y = top + ((float) i) * rowSpacing;
                    canvas.drawLine(left, y, right, y, paint);
                }
                float columnSpacing = (right - left) / ((float) 4);
                for (int j = 1; j < 4; j++) {
                    float x = left + ((float) j) * columnSpacing;
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                // Both diagonals run corner to corner across the whole rectangle, on top of the 4
                // × 4 grid.
                canvas.drawLine(left, top, right, bottom, paint);
                canvas.drawLine(right, top, left, bottom, paint);
            }
        };

        /**
         * Adds one pixel's red, green and blue to the drawer's sums and increments mNSample; a
         * null or recycled bitmap adds nothing. Bitmap.getPixel throws IllegalArgumentException
         * for coordinates outside the bitmap, and draw catches it.
         */
        public static void calculateRgb(Bitmap bitmap, int x, int y, GridlineDrawer gridlineDrawer) {
            if (DeviceUtil.isNotNull(bitmap, "bitmap") && DeviceUtil.isFalse(bitmap.isRecycled(), "bitmap.isRecycled()")) {
                int pixel = bitmap.getPixel(x, y);
                gridlineDrawer.mRed += Color.red(pixel);
                gridlineDrawer.mGreen += Color.green(pixel);
                gridlineDrawer.mBlue += Color.blue(pixel);
                gridlineDrawer.mNSample++;
            }
        }

        /**
         * Implementations set the paint's stroke width and color before stroking. The outer draw
         * saves and restores only the color.
         */
        public abstract void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer, int rotation, float scale);

        /**
         * Samples the bitmap along the pattern's lines and stores the average color in mColor,
         * using the drawer's fields as scratch sums.
         */
        public abstract void getColor(Bitmap bitmap, float left, float top, float right, float bottom, GridlineDrawer gridlineDrawer);
    }
    /**
     * Stays None when the stored setting has no entry in mPatterns.
     */
    public GridPattern mCurrentPattern = GridPattern.None;
    /**
     * Maps each setting value to its pattern. A setting missing from this map leaves the current
     * pattern unchanged.
     */
    public final HashMap<EnumGridLine, GridPattern> mPatterns = new HashMap<>();
    public GridlineDrawer(boolean isEnableSampling) {
        this.mEnableSampling = isEnableSampling;
        // Registers for grid setting changes from all camera groups, so notifyEvent can swap the
        // pattern later.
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
        // Brightness is the largest channel divided by 255, so rgb(128, 64, 32) gives about 0.50.
        // Before any choice the cut-off is 0.5. After a dark choice, brightness must fall below
        // 0.4 to switch to light; after a light choice, it must reach 0.6 to switch to dark. At
        // 0.50 either earlier color is kept, so a brightness near the middle does not flip the
        // color on each call.
        float brightness = Math.max(Math.max(Color.red(this.mColor), Color.green(this.mColor)), Color.blue(this.mColor)) / 255.0f;
        int previousColor = this.mPreviousColor;
        int lineColor;
        if (previousColor == 0) {
            lineColor = 0.5d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else if (previousColor == 0x40000000) {
            lineColor = 0.4d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else if (previousColor == 0x40FFFFFF) {
            lineColor = 0.6d <= brightness ? 0x40000000 : 0x40FFFFFF;
        } else {
            // Any other earlier color is reported and falls back to dark.
            DeviceUtil.shouldNeverReachHere(previousColor + " is unknown.");
            lineColor = 0x40000000;
        }
        // Storing the result means each call changes state, so calling this more than once per
        // frame can move the threshold.
        this.mPreviousColor = lineColor;
        return lineColor;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Events other than GridLineSettingChanged return false. The new setting is re-read from
        // storage rather than taken from obj.
        if (!DeviceUtil.isTrue(enumEventRooter == EnumEventRooter.GridLineSettingChanged, "key == EnumEventRooter.GridLineSettingChanged")) {
            return false;
        }
        EnumGridLine gridLineSetting = GridLineSettingUtil.getGridLineSetting();
        if (this.mPatterns.containsKey(gridLineSetting)) {
            this.mCurrentPattern = this.mPatterns.get(gridLineSetting);
        }
        return true;
    }

    public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, Bitmap bitmap, int rotation, float scale) {
        if (this.mEnableSampling) {
            // The first sampling-enabled draw arms mSample itself and starts a daemon timer with
            // zero delay and a 3000 ms period; later draws reuse that timer.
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
            // Without sampling, every frame is sampled.
            this.mSample = true;
        }
        // Each armed flag allows one sample. The flag is cleared even when getColor throws, so a
        // failed frame waits for the next timer tick.
        if (this.mSample) {
            try {
                // Passing 0, 0, width and height gives the zero origin that the getColor
                // implementations assume.
                this.mCurrentPattern.getColor(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), this);
            } catch (IllegalArgumentException e) {
                DeviceUtil.shouldNeverReachHere(e);
            }
            this.mSample = false;
        }
        // The pattern's draw overwrites the paint's color, so the caller's color is saved here and
        // put back afterwards.
        int color = paint.getColor();
        this.mCurrentPattern.draw(canvas, paint, left, top, right, bottom, this, rotation, scale);
        paint.setColor(color);
    }
}
