/*
 * Draws one camera's live-view bitmap scaled to fit the view, rotated by mDegree and optionally
 * mirrored for selfie, with gridlines drawn over it. Attaching creates a GridlineDrawer. Detaching
 * recycles the bitmap, cancels the drawer's timer and removes the drawer from EventRooter. The
 * attach, detach, attachment query and draw methods are synchronized on the view, so detach cannot
 * release the bitmap or drawer while a draw is under way.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draratro.playmemories.mobile.camera.liveview.GridlineDrawer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;

import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

public class MultiLiveview extends View {

    public int mWidth;

    public int mHeight;

    /**
     * Rotation in degrees. The placement code in onDraw handles 0, 90, 180 and 270.
     */
    public int mDegree;

    public boolean mIsDetached;

    public Bitmap mBitmap;

    public GridlineDrawer mGridlineDrawer;

    public EnumSelfie mSelfie = SelfieSettingUtil.getSelfieSetting();

    public final Paint mPaint = new Paint();

    public MultiLiveview(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MultiLiveview(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    private void init() {
        mPaint.setDither(true);
    }

    @Override
    public final synchronized boolean isAttachedToWindow() {
        return !mIsDetached;
    }

    @Override
    public final synchronized void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringsKt__AppendableKt.trace$1();
        mIsDetached = false;
        mGridlineDrawer = new GridlineDrawer(false);
    }

    @Override
    public final synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringsKt__AppendableKt.trace$1();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mIsDetached = true;
        final Timer timer = mGridlineDrawer.mTimer;
        if (timer != null) {
            timer.cancel();
            mGridlineDrawer.mTimer = null;
        }
        EventRooter.Holder.sInstance.removeListener(mGridlineDrawer);
        // Detach nulls mBitmap in the same synchronized method, so a later onDraw stops at its
        // null check before it reaches the nulled drawer.
        mGridlineDrawer = null;
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        if (mBitmap == null) {
            return;
        }

        if (!AdbAssert.isFalse(mBitmap.isRecycled())) {
            return;
        }

        super.onDraw(canvas);

        float bWidth, bHeight, right, bottom, x, y;

        // A quarter turn swaps the bitmap's sides, so the fit is computed from the rotated width
        // and height.
        if (mDegree == 90 || mDegree == 270) {
            bWidth = mBitmap.getHeight();
            bHeight = mBitmap.getWidth();
        } else {
            bWidth = mBitmap.getWidth();
            bHeight = mBitmap.getHeight();
        }

        // Fit-inside scale. For a 1000x500 view and a 640x480 bitmap at 90 degrees, bWidth is 480
        // and bHeight is 640. The ratio is min(0.78125, 2.083) = 0.78125, giving a 375x500 box
        // with x 312.5, right 687.5, y 0 and bottom 500.
        final float ratio = Math.min(mHeight / bHeight, mWidth / bWidth);
        bWidth *= ratio;
        bHeight *= ratio;
        x = (mWidth - bWidth) / 2.0F;
        right = x + bWidth;
        y = (mHeight - bHeight) / 2.0F;
        bottom = y + bHeight;
        // Moves the origin to the box corner where the rotated bitmap's origin must land. At 90
        // this is (687.5, 500) in the example; at 180 and 270 it is the bottom-left corner.
        switch (mDegree) {
        case 0:
            break;
        case 90:
            x = right;
            y = bottom;
            break;
        default:
            y = bottom;
            break;
        }

        // At 90 and 180 the bitmap is drawn shifted left by its own width. In the example,
        // translating by (880, 640), rotating 90 and drawing at x -640 places the bitmap over x
        // 312.5 to 687.5 and y 0 to 500 once scaled.
        float preturn = 0.0F;
        switch (mDegree) {
        case 90:
        case 180:
            preturn = -mBitmap.getWidth();
            break;
        default:
            break;
        }

        canvas.save();
        // The selfie mirror flips around the canvas center before the scale is applied, so the
        // whole fitted image is mirrored.
        if (mSelfie == EnumSelfie.On) {
            canvas.scale(-1.0F, 1.0F, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        }
        canvas.drawColor(Color.TRANSPARENT);
        canvas.scale(ratio, ratio);
        // The translation is divided by ratio because it is applied after the scale.
        canvas.translate(x / ratio, y / ratio);
        canvas.rotate(mDegree);
        canvas.drawBitmap(mBitmap, preturn, 0.0F, mPaint);

        // draw Gridline
        mGridlineDrawer.draw(canvas, mPaint, preturn, 0.0F, preturn + mBitmap.getWidth(), 0.0F + mBitmap.getHeight(), mBitmap, mDegree, ratio);

        canvas.restore();
        canvas.save();
        if (mSelfie == EnumSelfie.On) {
            canvas.scale(-1.0F, 1.0F, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        }

        canvas.restore();
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        StringsKt__AppendableKt.trace$1();
        // These stored sizes drive the fit in onDraw.
        mWidth = w;
        mHeight = h;
    }

    /**
     * Takes effect at the next onDraw, because this setter does not invalidate the view.
     */
    public void setSelfie(final EnumSelfie selfie) {
        mSelfie = selfie;
    }
}
