/*
 * Draws the latest live view bitmap for one camera, scaled to fit, centred, rotated by mDegree and
 * mirrored when selfie is on, then overlays grid lines on the same area. Drawing, attach and
 * detach are synchronized on the view, so the bitmap cannot be recycled during a draw. The
 * gridline drawer exists only between attach and detach, and the size used for fitting comes from
 * onSizeChanged.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draratro.playmemories.mobile.camera.ptpip.liveview.GridlineDrawer;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;

import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

// Liveviewを表示します。
public class MultiLiveview extends View {
    public EnumSelfie mSelfie;
    public final Paint mPaint;
    public GridlineDrawer mGridlineDrawer;
    public Bitmap mBitmap;
    /**
     * Rotation in degrees; onDraw swaps the image width and height for 90 and 270.
     */
    public int mDegree;
    public int mWidth;
    public int mHeight;
    /**
     * Backs the overridden isAttachedToWindow and is flipped under the view's lock by the attach
     * and detach callbacks.
     */
    public boolean mIsDetached;

    public MultiLiveview(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        mPaint.setDither(true);
    }

    public MultiLiveview(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mSelfie = SelfieSettingUtil.getSelfieSetting();

        mPaint = new Paint();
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

        // Clearing the bitmap here makes onDraw return at its first check after detach, before it
        // reaches the gridline drawer that is nulled below.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }

        mIsDetached = true;

        // Stop the gridline timer and unregister the drawer from events
        final Timer timer = mGridlineDrawer.mTimer;
        if (timer != null) {
            timer.cancel();
            mGridlineDrawer.mTimer = null;
        }
        // Unregisters the drawer from the event router so it gets no events once the view is gone.
        EventRooter.Holder.sInstance.removeListener(mGridlineDrawer);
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

        final int imgWidth;
        final int imgHeight;
        // For quarter turns the bitmap's sides swap on screen, so fitting treats its height as the
        // width.
        if (mDegree == 90 || mDegree == 270) {
            imgWidth = mBitmap.getHeight();
            imgHeight = mBitmap.getWidth();
        } else {
            imgWidth = mBitmap.getWidth();
            imgHeight = mBitmap.getHeight();
        }
        final float scaleH = mHeight / (float) imgHeight;
        final float scaleW = mWidth / (float) imgWidth;
        // The smaller ratio makes the whole image fit. Example: a 640x480 view and a 640x360
        // bitmap at 90 degrees give a 360x640 image, scaleH 0.75, scaleW about 1.78, so scale is
        // 0.75 and the drawn size is 270x480.
        final float scale = scaleH < scaleW ? scaleH : scaleW;
        final float scaledImgWidth = imgWidth * scale;
        final float scaledImgHeight = imgHeight * scale;

        // Centres the scaled image. In the example, left is (640-270)/2 = 185, right 455, top 0
        // and bottom 480.
        float left = (mWidth - scaledImgWidth) / 2;
        float right = left + scaledImgWidth;
        float top = (mHeight - scaledImgHeight) / 2;
        float bottom = top + scaledImgHeight;

        // Move the origin to the corner the rotated bitmap starts from
        if (mDegree != 0) {
            if (mDegree == 90) {
                left = right;
                top = bottom;
            } else {
                top = bottom;
            }
        }

        // The bitmap is drawn at x = transX before rotation. In the example the origin moves to
        // (455, 480) and transX is -640, so after rotating and scaling the bitmap covers x
        // 185..455 and y 0..480.
        float transX = 0;
        if (mDegree != 0) {
            if (mDegree == 90) {
                transX = -mBitmap.getWidth();
            } else if (mDegree == 180) {
                transX = -mBitmap.getWidth();
            }
        }

        canvas.save();

        // Mirrors around the canvas centre before the fit transforms, so the picture and the grid
        // lines flip together.
        if (mSelfie == EnumSelfie.On) {
            canvas.scale(-1, 1, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        }

        canvas.drawColor(Color.TRANSPARENT);
        canvas.scale(scale, scale);
        canvas.translate(left / scale, top / scale);
        canvas.rotate(mDegree);
        canvas.drawBitmap(mBitmap, transX, 0, mPaint);

        // Grid lines use the same transformed coordinates as the bitmap and cover its full
        // rectangle.
        mGridlineDrawer.draw(canvas, mPaint, transX, 0, transX + mBitmap.getWidth(), 0 + mBitmap.getHeight(), mBitmap, mDegree, scale);

        canvas.restore();

        canvas.save();

        if (mSelfie == EnumSelfie.On) {
            canvas.scale(-1, 1, canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        }

        canvas.restore();
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        StringsKt__AppendableKt.trace$1();

        mWidth = w;
        mHeight = h;
    }

    public void setSelfie(final EnumSelfie selfie) {
        mSelfie = selfie;
    }
}
