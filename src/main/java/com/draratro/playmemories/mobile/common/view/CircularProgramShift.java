/*
 * Draws a program shift control: a dial from CircleMetrics, the F-number and shutter speed labels
 * beside it, a separator line, and rotated plus and minus icons. The setters store label strings
 * and invalidate, so onDraw shows them on the next pass. onDraw also records each button's center,
 * and onTouchEvent hit-tests ACTION_DOWN against those stored centers, notifies the listener and
 * sets the pressed flags that pick the pressed icons. ACTION_UP or ACTION_CANCEL clears both
 * flags. The horizontal and large attributes pick the layout direction and which size set every
 * measurement uses.
 */
package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.Styleables;
import com.draratro.playmemories.mobile.common.CircleMetrics;
import com.draratro.playmemories.mobile.common.DensityUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class CircularProgramShift extends View
{
    /**
     * The hit radius is compared against the distance from the touch point to a stored button
     * center on ACTION_DOWN.
     */
    private final int smallHitRadius = DensityUtils.dpToPx(2500);
    private final int largeHitRadius = DensityUtils.dpToPx(6400);

    /**
     * Each small/large pair below is selected by the large flag wherever it is used.
     */
    private final int smallTextSize = DensityUtils.dpToPx(34);
    private final int largeTextSize = DensityUtils.dpToPx(51);

    private final int smallPadding = DensityUtils.dpToPx(4);
    private final int largePadding = DensityUtils.dpToPx(6);

    private final int smallOffset = DensityUtils.dpToPx(40);
    private final int largeOffset = DensityUtils.dpToPx(60);

    private final int smallSpacing = DensityUtils.dpToPx(10);
    private final int largeSpacing = DensityUtils.dpToPx(15);

    private final int smallIconOffset = DensityUtils.dpToPx(26);
    private final int largeIconOffset = DensityUtils.dpToPx(39);

    /**
     * The listener may stay null; every callback checks it first.
     */
    private ProgramShiftListener listener = null;

    private TextPaint textPaint = new TextPaint();
    /**
     * Dial geometry is cached after the first draw; a zero in any of the three means it is not yet
     * computed.
     */
    private int dialRadius = 0;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * The constructor overwrites both flags from attributes; when an attribute is absent it
     * defaults to true, not to these field values.
     */
    private boolean horizontal = true;
    private boolean large = false;

    private String shutterSpeed = "";
    private String fNumber = "";

    /**
     * Button centers are written by onDraw and read by onTouchEvent, so hit tests use the last
     * drawn layout; before the first draw all are zero.
     */
    private int minusButtonX = 0;
    private int minusButtonY = 0;
    private int plusButtonX = 0;
    private int plusButtonY = 0;

    /**
     * The pressed flags choose the press icons in onDraw; a DOWN hit sets one and UP or CANCEL
     * clears both.
     */
    private final AtomicBoolean minusPressed = new AtomicBoolean(false);
    private final AtomicBoolean plusPressed = new AtomicBoolean(false);

    public CircularProgramShift(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable is read as horizontal and index 1 as large.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.Circular);
        horizontal = array.getBoolean(0, true);
        large = array.getBoolean(1, true);
        array.recycle();

        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // The text size is fixed at construction, so later changes to large would not resize the
        // labels.
        textPaint.setTextSize(large ? largeTextSize : smallTextSize);
        // The black shadow outlines the white labels against any background.
        textPaint.setShadowLayer(4.0f, 0.0f, 0.0f, Color.BLACK);
    }

    public void setOnCircularProgramShiftChangeListener(ProgramShiftListener listener)
    {
        this.listener = listener;
    }

    public void setShutterSpeed(String v)
    {
        shutterSpeed = v;

        invalidate();
    }

    public void setFNumber(String v)
    {
        fNumber = v;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The geometry is computed lazily because the view's size is only known after layout; once
        // all three values are nonzero they are never recomputed.
        if (centerX == 0 || centerY == 0 || dialRadius == 0)
        {
            int[] a = CircleMetrics.getCenterAndRadius(this, horizontal);
            centerX = a[0];
            centerY = a[1];
            dialRadius = a[2];
        }

        CircleMetrics.drawDial(canvas, centerX, centerY, dialRadius, horizontal, large);

        if (horizontal)
        {
            // The small set gives offset = 40 + 2*4 = 48 dp and mean = 35 dp, so the F-number is
            // centered about 83 dp left of the dial's edge.
            int offset = large ? (largeOffset + (2 * largePadding)) : (smallOffset + (2 * smallPadding));
            int mean = large ? (DensityUtils.dpToPx(105) / 2) : (DensityUtils.dpToPx(70) / 2);

            // A baseline of centerY plus half the text height centers the glyphs vertically on the
            // dial's center line.
            canvas.drawText("F" + fNumber, centerX - dialRadius - (offset + mean), centerY + CircleMetrics.getTextHeight(textPaint) / 2, textPaint);

            // Continuing the small case: 48 + 35 + 35 = 118, plus 10 spacing = 128, plus 60 = 188
            // dp, so the shutter speed is centered about 188 dp left of the dial.
            offset += mean + (large ? DensityUtils.dpToPx(105) / 2 : DensityUtils.dpToPx(70) / 2);
            offset += large ? largeSpacing : smallSpacing;
            offset += large ? DensityUtils.dpToPx(180) / 2 : DensityUtils.dpToPx(120) / 2;

            canvas.drawText(shutterSpeed, centerX - dialRadius - offset, centerY + CircleMetrics.getTextHeight(textPaint) / 2, textPaint);
        }
        else
        {
            int offset = large ? (largeOffset + (2 * largePadding)) : (smallOffset + (2 * smallPadding));
            // Vertical mode stacks both labels above the dial, centered on centerX, with the
            // F-number nearest the dial.
            canvas.drawText("F" + fNumber, centerX, centerY - dialRadius - offset, textPaint);

            // The shutter speed baseline sits one spacing plus one text height above the F-number
            // baseline.
            offset += large ? (largeSpacing + CircleMetrics.getTextHeight(textPaint)) : (smallSpacing + CircleMetrics.getTextHeight(textPaint));
            canvas.drawText(shutterSpeed, centerX, centerY - dialRadius - offset, textPaint);
        }

        // Draw separate lines between items
        Paint p = new Paint();
        p.setColor(0x99FFFFFF);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dpToPx(1));
        p.setAntiAlias(true);

        if (horizontal)
        {
            // The separator runs along the center line from padding to offset + padding outside
            // the dial's edge; in the small case that is 4 to 44 dp.
            int x = centerX - dialRadius - (large ? (largeOffset + largePadding) : (smallOffset + smallPadding));
            int y = centerY;
            int x1 = centerX - dialRadius - (large ? largePadding : smallPadding);
            int y1 = centerY;

            canvas.drawLines(new float[] { x, y, x1, y1 }, p);
        }
        else
        {
            int x = centerX;
            int y = centerY - dialRadius - (large ? (largeOffset + largePadding) : (smallOffset + smallPadding));
            int x1 = centerX;
            int y1 = centerY - dialRadius - (large ? largePadding : smallPadding);

            canvas.drawLines(new float[] { x, y, x1, y1 }, p);
        }

        // Draw plus and minus buttons
        Bitmap plusBitmap;
        Bitmap minusBitmap;

        Paint bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        if (horizontal)
        {
            // Horizontal mode rotates the source icons by 180 degrees before drawing.
            Matrix flip = new Matrix();
            flip.postRotate(180);
            Bitmap minusSource = minusPressed.get() ? BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_press) : BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_normal);
            minusBitmap = Bitmap.createBitmap(minusSource, 0, 0, minusSource.getWidth(), minusSource.getHeight(), flip, true);

            Bitmap plusSource = plusPressed.get() ? BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_press) : BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_normal);
            plusBitmap = Bitmap.createBitmap(plusSource, 0, 0, plusSource.getWidth(), plusSource.getHeight(), flip, true);
            plusSource.recycle();
        }
        else
        {
            Matrix flip = new Matrix();
            // Vertical mode rotates by 270 degrees, which turns the icons a quarter turn, so the
            // button width and height swap below.
            flip.postRotate(270);

            Bitmap minusSource = minusPressed.get() ? BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_press) : BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_normal);
            minusBitmap = Bitmap.createBitmap(minusSource, 0, 0, minusSource.getWidth(), minusSource.getHeight(), flip, true);

            Bitmap plusSource = plusPressed.get() ? BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_press) : BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_normal);
            plusBitmap = Bitmap.createBitmap(plusSource, 0, 0, plusSource.getWidth(), plusSource.getHeight(), flip, true);
            plusSource.recycle();
        }

        int plusMinusWidth = 0;
        int plusMinusHeight = 0;
        if (horizontal)
        {
            // The target rectangles match the rotation: tall in horizontal mode and wide in
            // vertical mode.
            plusMinusWidth = large ? DensityUtils.dpToPx(54) : DensityUtils.dpToPx(36);
            plusMinusHeight = large ? DensityUtils.dpToPx(84) : DensityUtils.dpToPx(56);
        }
        else
        {
            plusMinusWidth = large ? DensityUtils.dpToPx(84) : DensityUtils.dpToPx(56);
            plusMinusHeight = large ? DensityUtils.dpToPx(54) : DensityUtils.dpToPx(36);
        }

        // maxOffset is the gap from the dial's edge, and minOffset is the gap from the dial's
        // center line to the nearer edge of each button.
        int maxOffset = large ? largePadding : smallPadding;
        int minOffset = large ? largeIconOffset + DensityUtils.dpToPx(3) : smallIconOffset + DensityUtils.dpToPx(2);

        if (horizontal)
        {
            // In horizontal mode plus sits above the center line and minus below it, both just
            // outside the dial's left edge.
            canvas.drawBitmap(plusBitmap, null, new RectF(centerX - dialRadius - maxOffset - plusMinusWidth, centerY - minOffset - plusMinusHeight, centerX - dialRadius - maxOffset, centerY - minOffset), bitmapPaint);
            // The stored center is the rectangle's midpoint, which onTouchEvent uses for hit
            // testing.
            plusButtonX = centerX - dialRadius - maxOffset - plusMinusWidth / 2;
            plusButtonY = centerY - minOffset - plusMinusHeight / 2;
            canvas.drawBitmap(minusBitmap, null, new RectF(centerX - dialRadius - maxOffset - plusMinusWidth, centerY + minOffset, centerX - dialRadius - maxOffset, centerY + minOffset + plusMinusHeight), bitmapPaint);
            minusButtonX = centerX - dialRadius - maxOffset - plusMinusWidth / 2;
            minusButtonY = centerY + minOffset + plusMinusHeight / 2;
        }
        else
        {
            // In vertical mode minus sits left of centerX and plus right of it, both just above
            // the dial.
            canvas.drawBitmap(minusBitmap, null, new RectF(centerX - minOffset - plusMinusWidth, centerY - dialRadius - maxOffset - plusMinusHeight, centerX - minOffset, centerY - dialRadius - maxOffset), bitmapPaint);
            minusButtonX = centerX - minOffset - plusMinusWidth / 2;
            minusButtonY = centerY - dialRadius - maxOffset - plusMinusHeight / 2;
            canvas.drawBitmap(plusBitmap, null, new RectF(centerX + minOffset, centerY - dialRadius - maxOffset - plusMinusHeight, centerX + minOffset + plusMinusWidth, centerY - dialRadius - maxOffset), bitmapPaint);
            plusButtonX = centerX + minOffset + plusMinusWidth / 2;
            plusButtonY = centerY - dialRadius - maxOffset - plusMinusHeight / 2;
        }

        // The rotated copies are recycled after drawing; the icons are decoded and rotated again
        // on every draw.
        minusBitmap.recycle();
        plusBitmap.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean isTouch = true;

        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            boolean plus = false;
            boolean minus = false;

            // Plus is tested first, so a touch inside both hit radii counts only as plus.
            isTouch = (float) CircleMetrics.distance(x, y, plusButtonX, plusButtonY) < (large ? largeHitRadius : smallHitRadius);
            if (isTouch)
            {
                if (listener != null)
                {
                    // The listener is notified before the pressed flag is set and the redraw is
                    // requested.
                    listener.onPlusPressed();
                }
                plusPressed.set(true);
                invalidate();

                plus = true;
            }

            if (!plus)
            {
                isTouch = (float) CircleMetrics.distance(x, y, minusButtonX, minusButtonY) < (large ? largeHitRadius : smallHitRadius);
                if (isTouch)
                {
                    if (listener != null)
                    {
                        listener.onMinusPressed();
                    }
                    minusPressed.set(true);
                    invalidate();

                    minus = true;
                }
            }

            // Returning false for a DOWN that misses both buttons means the View receives no
            // further events of that gesture.
            isTouch = plus || minus;
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // UP and CANCEL are always consumed so the pressed icons are reset whatever the touch
            // position.
            isTouch = true;

            plusPressed.set(false);
            minusPressed.set(false);

            invalidate();
            break;
        }

        // Other actions, such as ACTION_MOVE, keep the initial true and are consumed unchanged.
        return isTouch;
    }
}
