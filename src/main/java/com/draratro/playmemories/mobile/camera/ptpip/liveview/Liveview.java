/*
 * Shows a stream of camera live-view frames, each rotated by a multiple of 90 degrees, scaled to
 * fit the view and optionally mirrored for selfie mode. A worker thread passes each frame to
 * doDraw, which stores it as the current bitmap under the view's monitor and posts an invalidate.
 * onDraw holds the same monitor while it draws the bitmap with a grid overlay. The rectangle the
 * image fills is kept in the mImage fields, sent to the autofocus frame drawer with each frame,
 * and reported to position listeners when it, the rotation or the mirroring changes.
 */
package com.draratro.playmemories.mobile.camera.ptpip.liveview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.AfFrameDrawer;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.AfFrameDrawerUpdater;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedList;
import java.util.List;

import kotlin.collections.SetsKt;

public class Liveview extends View {

    /**
     * Set on detach and cleared on attach; while it is set, incoming frames are recycled and
     * dropped.
     */
    public boolean mIsDetached;

    /**
     * View size in pixels, recorded by onSizeChanged and used by onDraw to fit the image; both
     * stay zero until the first layout.
     */
    public int mHeight;

    public int mWidth;

    /**
     * Rotation applied in onDraw, in degrees; doDraw only stores 0, 90, 180 or 270.
     */
    public int mDegree;

    /**
     * Frame currently shown; it is read and replaced only while holding this view's monitor, and
     * it is recycled when a newer frame arrives or on detach.
     */
    public Bitmap mBitmap;

    public final Paint mPaint = new Paint();

    public AfFrameDrawer mAfFrameDrawer = null;

    public final GridlineDrawer mGridline = new GridlineDrawer(true);

    public EnumSelfie mSelfie = EnumSelfie.Off;

    /**
     * Rectangle, in view pixels, that the last onDraw filled with the image; doDraw passes the
     * latest values to the autofocus frame drawer.
     */
    public float mImageLeft = 0f;
    public float mImageTop = 0f;
    public float mImageRight = 0f;
    public float mImageBottom = 0f;

    /**
     * Holds IImagePositionChangedListener entries and is cleared on detach, so earlier listeners
     * are not called after that.
     */
    public final LinkedList mListeners = new LinkedList();
    /**
     * Set when the rotation or the mirroring changes, so the next onDraw notifies listeners even
     * if the rectangle stays the same.
     */
    public boolean mIsDegreeChanged = false;
    public boolean mIsSelfieChanged = false;

    public Liveview(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Liveview(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @WorkerThread
    public final void doDraw(final LiveViewDataset dataset,
            final int degree) {

        Bitmap bitmap = dataset.mLiveViewImage;

        if (!SetsKt.isFalse(mIsDetached)) {
            bitmap.recycle();
            return;
        }

        // Only 0, 90, 180 and 270 are handled by onDraw; any other incoming angle asserts and
        // drops the frame.
        if (degree != 0 && degree != 90 && degree != 180 && degree != 270) {
            bitmap.recycle();
            RSSUtils.trimTag(RSSUtils.getClassName());
            SetsKt.throwAssertionError();
            return;
        }

        if (mDegree != degree) {
            mIsDegreeChanged = true;
            mDegree = degree;
        }

        AfFrameDrawer afFrameDrawer = mAfFrameDrawer;
        if (afFrameDrawer != null) {
            if (dataset.mLiveViewImage == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                // The update runs on the UI thread and uses the rectangle from the previous draw,
                // because onDraw has not yet run for this frame.
                ThreadUtil.runOnUiThread(new AfFrameDrawerUpdater(afFrameDrawer, mImageLeft,
                        mImageTop, mImageRight, mImageBottom, mDegree, EnumSelfie.On.equals(mSelfie), dataset));
            }
        }

        // onDraw is synchronized on the same object, so it never draws a bitmap during this swap;
        // the previous frame is recycled as soon as it is replaced.
        synchronized (Liveview.this) {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
            mBitmap = bitmap;
        }

        // onDraw picks up whichever frame is current when it runs, so a frame replaced before then
        // is never drawn.
        com.draratro.playmemories.mobile.common.ThreadUtil.postToUiThread(new Runnable() {

            public final void run() {
                Liveview.this.invalidate();
            }
        });
    }

    public EnumSelfie getSelfie() {
        return mSelfie;
    }

    @Override
    public final synchronized boolean isAttachedToWindow() {
        return !mIsDetached;
    }

    @Override
    public final synchronized void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdbLog.trace$1();
        mIsDetached = false;
    }

    @Override
    public final synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdbLog.trace$1();

        // Frees the current frame; onDraw returns early while mBitmap is null.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }

        if (mListeners != null) {
            mListeners.clear();
        }

        mIsDetached = true;
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {

        Bitmap bitmap = mBitmap;
        if (bitmap == null) {
            return;
        }

        if (!SetsKt.isFalse(bitmap.isRecycled())) {
            return;
        }

        super.onDraw(canvas);

        float scale;

        float offsetWidth = 0f;

        float offsetHeight = 0f;

        float imageWidth;

        float imageHeight;
        // At 90 or 270 degrees the bitmap's width and height swap on screen, so the fit uses the
        // rotated size.
        if (mDegree == 90f || mDegree == 270f) {
            imageHeight = bitmap.getWidth();
            imageWidth = bitmap.getHeight();
        } else {
            imageHeight = bitmap.getHeight();
            imageWidth = bitmap.getWidth();
        }

        float scaleHeight = ((float) mHeight) / imageHeight;
        float scaleWidth = ((float) mWidth) / imageWidth;
        // The smaller ratio fits the whole image inside the view, centred on the other axis.
        // Example: a 640x480 frame at 90 degrees in a 1080x1920 view gives 1920/640 = 3 and
        // 1080/480 = 2.25, so scale is 2.25 and the image spans 1080x1440 with leftEnd 0, topEnd
        // 240 and bottomEnd 1680.
        scale = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;

        float drawnImageWidth = imageWidth * scale;
        float leftEnd = (mWidth - drawnImageWidth) / 2f;
        float rightEnd = leftEnd + drawnImageWidth;

        float drawnImageHeight = imageHeight * scale;
        float topEnd = (mHeight - drawnImageHeight) / 2f;
        float bottomEnd = topEnd + drawnImageHeight;

        // The origin moves to a corner of the fitted rectangle chosen for the rotation: top-left
        // at 0, bottom-right at 90, bottom-left at 180 and 270.
        if (mDegree == 0f) {
            offsetWidth = leftEnd;
            offsetHeight = topEnd;
        } else if (mDegree == 90f) {
            offsetWidth = rightEnd;
            offsetHeight = bottomEnd;
        } else {
            offsetWidth = leftEnd;
            offsetHeight = bottomEnd;
        }

        // At 90 or 180 the bitmap is drawn from -width to 0 on its own x axis, and rotation about
        // the chosen corner turns that into exactly the fitted rectangle; at 0 and 270 no shift is
        // needed.
        float transX = 0;
        if (mDegree == 0f) {
            transX = 0;
        } else if (mDegree == 90f) {
            transX = -bitmap.getWidth();
        } else if (mDegree == 180f) {
            transX = -bitmap.getWidth();
        }

        canvas.save();
        {
            if (getSelfie() == EnumSelfie.On) {
                // Mirrors everything drawn afterwards, the grid included, about the canvas centre;
                // it comes first so the fit and the rotation happen inside the mirrored space.
                canvas.scale(-1, 1, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
            }

            // CLEAR mode leaves the canvas transparent before each frame.
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.CLEAR);
            canvas.scale(scale, scale);
            // The offsets are divided by scale because this translate comes after canvas.scale and
            // so is measured in scaled units.
            canvas.translate(offsetWidth / scale, offsetHeight / scale);
            canvas.rotate(mDegree);
            canvas.drawBitmap(bitmap, transX, 0.0f, mPaint);

            // Notify listeners only when the drawn image area, rotation or mirroring changed
            if ((mImageLeft != leftEnd)
                    || (mImageTop != topEnd)
                    || (mImageRight != rightEnd)
                    || (mImageBottom != bottomEnd)
                    || (mIsDegreeChanged)
                    || (mIsSelfieChanged)) {
                // Stored before listeners run, so they and the next doDraw see the new rectangle;
                // unchanged frames cause no callbacks.
                mImageLeft = leftEnd;
                mImageTop = topEnd;
                mImageRight = rightEnd;
                mImageBottom = bottomEnd;
                mIsDegreeChanged = false;
                mIsSelfieChanged = false;
                if (mListeners != null) {
                    for (final IImagePositionChangedListener nextListener : (List<IImagePositionChangedListener>) mListeners) {
                        nextListener.onChanged(mImageLeft, mImageTop, mImageRight, mImageBottom,
                                mDegree, getSelfie() == EnumSelfie.On);
                    }
                }
            }

            if (mGridline != null) {
                // The grid uses the bitmap's own transformed coordinates, so it rotates, scales
                // and mirrors with the image.
                mGridline.draw(canvas, mPaint, transX, 0.0f, transX + bitmap.getWidth(),
                        0.0f + bitmap.getHeight(), bitmap, mDegree, scale);
            }
        }
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(final int viewWidth, final int viewHeight, final int oldWidth,
            final int oldHeight) {
        super.onSizeChanged(viewWidth, viewHeight, oldWidth, oldHeight);
        AdbLog.trace$1();

        // Only recorded here; the new size takes effect on the next onDraw.
        mWidth = viewWidth;
        mHeight = viewHeight;
    }

    /**
     * Adds rather than replaces, so a listener added twice is called twice.
     */
    public void setPositionChangedListener(final IImagePositionChangedListener listener) {
        mListeners.add(listener);
    }

    public void setSelfie(final EnumSelfie selfie) {
        // Only a real change raises the flag, so setting the same mode again causes no listener
        // call.
        if (mSelfie != selfie) {
            mIsSelfieChanged = true;
            mSelfie = selfie;
        }
    }

    /**
     * Receives the image rectangle in view pixels, the rotation in degrees, and whether selfie
     * mirroring is on; it is called from onDraw.
     */
    public static interface IImagePositionChangedListener {

        void onChanged(float left, float top, float right, float bottom, int degree,
                boolean isReverse);
    }

}
