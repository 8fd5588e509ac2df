/*
 * Draws live-view bitmaps onto a SurfaceView, scaled to fit the surface, centred and rotated by a
 * multiple of 90 degrees. An optional focus overlay and focus-frame markers are drawn on top.
 * doDraw works out the scale, translation and rotation, and hands them to drawImage. drawImage
 * locks the canvas, applies an optional selfie mirror, draws the bitmap and overlay, and then
 * calls drawFocusFrames. drawFocusFrames maps frame areas given on a 0..10000 scale into view
 * pixels and draws cached nine-patch images. Surface callbacks record the surface size and clear
 * the draw flag, and drawing is pinned to the first thread that draws.
 */
package com.draratro.playmemories.mobile.remotecontrol.liveview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.DensityUtils;
import com.draratro.playmemories.mobile.common.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.common.log.Assertions;
import com.draratro.playmemories.mobile.common.log.TraceLog;
import com.draratro.playmemories.mobile.remotecontrol.liveview.focus.FocusFrame;
import com.draratro.playmemories.mobile.remotecontrol.liveview.focus.FocusStatus;
import com.draratro.playmemories.mobile.remotecontrol.liveview.focus.FocusType;
import com.draratro.playmemories.mobile.remotecontrol.liveview.focus.FrameStyle;
import com.draratro.playmemories.mobile.remotecontrol.setting.SelfieMode;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public class Liveview extends SurfaceView
                      implements SurfaceHolder.Callback {
    private final String logTag = Liveview.class.getSimpleName();

    private android.graphics.Paint mPaint;
    /**
     * Last size reported by surfaceChanged; doDraw divides these by the bitmap size to get the fit
     * ratio, so they stay 0 until the surface has been sized.
     */
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;

    /**
     * True from init until the first canvas is locked; while true, each doDraw call also notifies
     * the app of a live-view state change.
     */
    private boolean mInitialized = false;
    /**
     * Thread id of the first thread that reached the drawing checks; 0 means unclaimed, and
     * setDrawAudioRecImage resets it so another thread can claim drawing.
     */
    private long mTid;
    /**
     * Volatile because it is read by the drawing thread and written from surface callbacks; it is
     * only cleared in this class, and doDraw and drawImage both bail out while it is false.
     */
    volatile boolean mCanDraw = false;
    SurfaceHolder.Callback mCallback;

    /**
     * Cache keyed first by drawable resource id and then by alpha, so each resource/alpha pair
     * keeps its own drawable and setAlpha on one never affects another.
     */
    private final SparseArray<SparseArray<NinePatchDrawable>> mDrawableCache = new SparseArray<SparseArray<NinePatchDrawable>>();

    public Liveview(Context context) {
        super(context);
        init();
    }

    public Liveview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Liveview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Layer type NONE keeps this view off a separate software or hardware layer; the call
        // exists only from Honeycomb on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // Registers this view for its own surface lifecycle callbacks; mCallback set below is only
        // stored, never invoked by this class.
        getHolder().addCallback(this);
        mInitialized = true;
        mPaint = new android.graphics.Paint();
        // Dithering on the shared paint applies to every bitmap drawn with it, including the focus
        // overlay, which reuses mPaint.
        mPaint.setDither(true);
    }

    public void setCallback(final SurfaceHolder.Callback callback) {
        mCallback = callback;
    }

    /**
     * Synchronized with the drawing methods, so the size fields never change halfway through a
     * frame's layout.
     */
    @Override
    public synchronized void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        new StringBuilder("mSurfaceWidth = ").append(mSurfaceWidth).append(" mSurfaceHeight = ").append(mSurfaceHeight);
        TraceLog.exit();
        // Redraws the audio-only placeholder at the new size; this does nothing unless audio-only
        // mode is on.
        drawAudioOnlyImage();
    }

    @Override
    public synchronized void surfaceCreated(final SurfaceHolder holder) {
        // Surface-creation handling is handed to a task run through DensityUtils rather than done
        // inline on the callback thread.
        DensityUtils.execute(new SurfaceCreatedTask(this, holder));
    }

    @Override
    public synchronized void surfaceDestroyed(final SurfaceHolder holder) {
        // Clearing the flag first makes any doDraw or drawImage that runs afterwards return before
        // it touches the destroyed surface.
        mCanDraw = false;
        App.getInstance().onLiveviewStateChanged();
    }

    /**
     * Validates the frame, then derives the fit-and-centre transform. Example for a 640x480 bitmap
     * on a 1920x1080 surface at degree 0: vRatio is 1080/480 = 2.25 and hRatio is 1920/640 = 3.
     * The smaller value, 2.25, is used, giving a 1440x1080 image with dstLeft 240 and dstTop 0.
     * Exceptions are passed to Assertions instead of being thrown to the caller.
     */
    public final synchronized void doDraw(final Bitmap bitmap, final ConcurrentHashMap<?, FocusFrame> focusFrameMap, final int degree, final FocusOverlay focusOverlay) {
        try {
            if (mInitialized) {
                App.getInstance().onLiveviewStateChanged();
            }
            if (!mCanDraw) {
                return;
            }
            long tid = Process.myTid();
            // The first caller claims drawing; later calls from any other thread fail the
            // assertion and are dropped, so frames come from a single thread.
            if (mTid == 0) {
                mTid = tid;
            } else {
                if (!Assertions.isTrueWithTag(mTid == tid, "LIVEVIEW", "mTid[" + mTid + "] != tid[" + tid + "]")) {
                    return;
                }
            }

            if (bitmap == null || bitmap.isRecycled()) {
                AppLog.warning("LIVEVIEW", "Liveview#doDraw:bitmap is null or recycled.");
                return;
            }

            // Only right-angle rotations are supported, because the width/height swap and the
            // corner choices below assume them.
            if (!Assertions.isTrue(degree == 0  ||
                               degree == 90 ||
                               degree == 180||
                               degree == 270, "degree is invalid. [" + degree + "]")) {
                return;
            }

            int width;
            int height;
            // At 90 and 270 degrees the rotated image is as wide as the bitmap is tall, so the two
            // sides are swapped before fitting. Example: a 640x480 bitmap at 90 degrees on
            // 1920x1080 gives ratio 1080/640 = 1.6875, an 810-pixel-wide image, dstLeft 555 and
            // dstRight 1365.
            if (degree == 90 || degree == 270) {
                width  = bitmap.getHeight();
                height = bitmap.getWidth();
            } else {
                width  = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            final float vRatio = (float)mSurfaceHeight / height;
            final float hRatio = (float)mSurfaceWidth  / width;
            float ratio;
            // Scale the Liveview Image with a ratio so that it fits on the Surface.
            if (vRatio < hRatio) {
                ratio = vRatio;
            } else {
                ratio = hRatio;
            }
            // Half of the leftover space on each axis centres the image; on the axis that set the
            // ratio, the leftover is zero.
            final float dstLeft   = (mSurfaceWidth - width  * ratio) / 2.0f;
            final float dstRight  = dstLeft + width  * ratio;
            final float dstTop    = (mSurfaceHeight - height * ratio) / 2.0f;
            final float dstBottom = dstTop  + height * ratio;

            // The image is drawn as follows:
            //    (1) Scale(Ratio)  --- (1)
            //  ----- (a degree other than ZERO degree should be set below if required) ----//
            //    (2) Translate     --- (2)
            //    (3) Rotate        --- (3)
            //  ---- (Then drawBitmap()) -------------------------------------------------//
            //
            final float scaleX = ratio;
            final float scaleY = scaleX;
            final float transX;
            final float transY;
            // Picks which corner of the destination rectangle becomes the canvas origin. Degree 0
            // uses top-left, 90 uses bottom-right, and 180 and 270 both use bottom-left.
            if (degree == 0.0f) {
                transX = dstLeft;
                transY = dstTop;
            } else if (degree == 90.0f) {
                transX = dstRight;
                transY = dstBottom;
            } else {
                transX = dstLeft;
                transY = dstBottom;
            }
            final float rotateX;
            final float rotateY;
            // Offset at which the bitmap is drawn after rotation: shifted left by its own width
            // for 90 and 180, and left at the origin for 0 and 270.
            if (degree == 0.0f) {
                rotateX = 0.0f;
                rotateY = 0.0f;
            } else if (degree == 90.0f) {
                rotateX = -bitmap.getWidth();
                rotateY = 0.0f;
            } else if (degree == 180.0f) {
                rotateX = -bitmap.getWidth();
                rotateY = 0.0f;
            } else {
                rotateX = 0.0f;
                rotateY = 0.0f;
            }
            drawImage(bitmap, focusFrameMap, degree, scaleX, scaleY, transX, transY, rotateX, rotateY, focusOverlay);
        } catch (Exception e) {
            Assertions.handleException(e);
        }
    }

    /**
     * Draws one frame inside a single lock/post cycle. The image layer is drawn under one
     * save/restore and the focus frames under another, so frame drawing does not inherit the
     * bitmap's scale, translate or rotate. The guards repeat doDraw's checks because surface state
     * can change between the two calls.
     */
    private synchronized void drawImage(final Bitmap bitmap, final ConcurrentHashMap<?, FocusFrame> focusFrameMap, final int degree,
            final float scaleX, final float scaleY,
            final float transX, final float tranxY,
            final float rotateX, final float rotateY, final FocusOverlay focusOverlay) {
        if (getHolder() == null) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:getHolder() is null.");
            return;
        }
        if (!mCanDraw) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:mCanDraw is false.");
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:bitmap is null or recycled.");
            return;
        }
        Surface surface = getHolder().getSurface();
        // lockCanvas on an invalid surface gives no canvas, so this is checked before locking.
        if (surface == null || !surface.isValid()) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:surface is null or invalid.");
            return;
        }
        Canvas canvas = null;
        try {
            canvas = getHolder().lockCanvas();
            if (canvas == null) return;
            // Clearing mInitialized here makes the initial state notification stop once a canvas
            // has actually been obtained.
            if (mInitialized) {
                App.getInstance().onLiveviewStateChanged();
                mInitialized = false;
            }
            // Holds the holder's lock while drawing, in addition to this view's monitor.
            synchronized (getHolder()) {
                canvas.save();
                // The selfie mirror flips horizontally about the canvas centre and is applied
                // before scaling, so it mirrors the final on-screen image; the audio-only
                // placeholder is never mirrored.
                if (getSelfie() == SelfieMode.On && !mIsAudioRecImage) {
                    canvas.scale(-1, 1, canvas.getWidth()/2f, canvas.getHeight()/2f);
                }
                // CLEAR mode erases every pixel to transparent, whatever the colour argument, so
                // no earlier frame shows around a letterboxed image.
                canvas.drawColor(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.CLEAR);
                canvas.scale(scaleX, scaleY);
                // The scale is already in effect, so the surface-pixel translation is divided by
                // the scale to land on the intended corner.
                canvas.translate(transX / scaleX, tranxY / scaleY);
                canvas.rotate(degree);
                canvas.drawBitmap(bitmap, rotateX, rotateY, mPaint);

                if (focusOverlay != null) {
                    final Paint paint = mPaint;
                    // The overlay gets the bitmap's drawn rectangle in the rotated, scaled canvas
                    // space, so its drawing lines up with the image.
                    final float right = rotateX + bitmap.getWidth();
                    final float bottom = rotateY + bitmap.getHeight();
                    // start the periodic refresh of the overlay on first use
                    if (focusOverlay.timer == null) {
                        // On first use, a daemon Timer is created and the refresh task is
                        // scheduled at once and then every 3000 ms. needsUpdate is set so the very
                        // first frame already has overlay data.
                        focusOverlay.needsUpdate = true;
                        focusOverlay.timer = new Timer(true);
                        focusOverlay.timer.schedule(new OverlayRefreshTask(focusOverlay), 0L, 3000L);
                    }
                    if (focusOverlay.needsUpdate) {
                        try {
                            focusOverlay.renderer.update(bitmap, rotateX, right, bottom, focusOverlay);
                        } catch (IllegalArgumentException iae) {
                            Assertions.handleException(iae);
                        }
                        // The flag is cleared even when update threw, so a failing bitmap is not
                        // retried until the refresh task marks the overlay again.
                        focusOverlay.needsUpdate = false;
                    }
                    // The renderer draws with the shared mPaint, so its colour is saved and put
                    // back to keep later frames from picking up the overlay colour.
                    final int color = paint.getColor();
                    focusOverlay.renderer.draw(canvas, paint, rotateX, right, bottom, focusOverlay);
                    paint.setColor(color);
                }

                // Restoring drops the mirror, scale, translate and rotate, so the focus frames
                // below start from untransformed surface coordinates.
                canvas.restore();

                // draw the focus frames
                canvas.save();
                // The mirror is applied again because the restore removed it; this keeps the
                // frames over the mirrored image.
                if (getSelfie() == SelfieMode.On && !mIsAudioRecImage) {
                    canvas.scale(-1, 1, canvas.getWidth()/2f, canvas.getHeight()/2f);
                }
                this.drawFocusFrames(focusFrameMap, canvas, degree, bitmap.getWidth(), bitmap.getHeight());
                canvas.restore();
            }
        } catch (IllegalArgumentException iae) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:IllegalArgumentException" + iae.toString());
        } catch (Exception e) {
            AppLog.warning("LIVEVIEW", "Liveview#drawImage:Exception:" + e.toString());
        } finally {
            // Posting only happens when a canvas was actually locked; every early return after a
            // successful lock still runs this finally block.
            if (canvas != null) {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     *  Draws the focus frames on the live view.
     */
    private void drawFocusFrames(final ConcurrentHashMap<?, FocusFrame> focusFrameMap, final Canvas canvas, final int degree, final int width, final int height)
    {
        // Fits the rotated image into this view's getWidth/getHeight (not the surface fields),
        // then maps each frame from the 0..10000 area scale to view pixels. The frame image is
        // chosen from type, status and style.
        if(focusFrameMap == null) {
            return;
        }
        int actualWidth, actualHeight, offsetLeft = 0, offsetTop = 0;
        int actualHeightWithOffset, actualWidthWithOffset;

        // calculate the actual size of the live view being previewed.
        actualWidth = 0;
        actualHeight = 0;
        actualHeightWithOffset = getHeight();
        actualWidthWithOffset = getWidth();
        if (degree == 0 || degree == 180) {
            actualWidth = width;
            actualHeight = height;
        } else {
            actualWidth = height;
            actualHeight = width;
        }
        // Compares aspect ratios to find the limiting side. Example at degree 0: a 640x480 image
        // in a 1920x1080 view gives 1080/480 = 2.25, which is not greater than 3. The else branch
        // then yields a 1440x1080 image with offsetLeft (1920-1440)/2 = 240.
        if ((double)actualHeightWithOffset / (double)actualHeight > (double)actualWidthWithOffset / (double)actualWidth) {
            actualHeight = (int)((double)actualHeight * (double)actualWidthWithOffset / (double)actualWidth);
            actualWidth = actualWidthWithOffset;
            offsetTop = (actualHeightWithOffset - actualHeight) / 2;
        } else {
            actualWidth = (int)((double)actualWidth * (double)actualHeightWithOffset / (double)actualHeight);
            actualHeight = actualHeightWithOffset;
            offsetLeft = (actualWidthWithOffset - actualWidth) / 2;
        }

        // resize the focus frames by the size of the live view.
        for (Map.Entry<?, FocusFrame> entry : focusFrameMap.entrySet()) {
            FocusFrame frame = entry.getValue();

            // before resize
            int left   = frame.area.left * width / 10000;
            int right  = frame.area.right * width / 10000;
            int top    = frame.area.top * height / 10000;
            int bottom = frame.area.bottom * height / 10000;

            // temporary values
            int tl = left;
            int tr = right;
            int tt = top;
            int tb = bottom;

            int tw = 0;

            // change the margin by the degrees of the screen
            switch (degree) {
                // At 90 degrees the bitmap's vertical extent becomes horizontal, measured from the
                // far edge; its horizontal extent becomes vertical.
                case 90 : {
                    tl = height - bottom;
                    tr = height - top;
                    tt = left;
                    tb = right;
                    tw = height;
                    break;
                }
                case 180 : {
                    tt = height - bottom;
                    tb = height - top;
                    tl = width - right;
                    tr = width - left;
                    tw = width;
                    break;
                }
                // At 270 degrees the bitmap's vertical extent becomes horizontal as is, and its
                // horizontal extent becomes vertical, measured from the far edge.
                case 270 : {
                    tl = top;
                    tt = width - right;
                    tr = bottom;
                    tb = width - left;
                    tw = height;
                    break;
                }
                default : {
                    tw = width;
                    break;
                }
            }

            // resize the frame with the actual size of the live view.
            left   = tl * actualWidth / tw;
            top    = tt * actualWidth / tw;
            right  = tr * actualWidth / tw;
            bottom = tb * actualWidth / tw;

            // reposition the frame by changing the margin from the border of image to the border of live view.
            Rect frameRect = new Rect();
            frameRect.left = left + offsetLeft;
            frameRect.top = top + offsetTop;
            frameRect.right = right + offsetLeft;
            frameRect.bottom = bottom + offsetTop;

            //  draw the focus frames.
            if (frame.type.equals(FocusType.Contrast)   &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_green, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Contrast)   &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.LargeFrame)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_wide_green, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Contrast)   &&
                    frame.status.equals(FocusStatus.Normal)  &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_gray, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Contrast)   &&
                    frame.status.equals(FocusStatus.Normal)  &&
                    frame.style.equals(FrameStyle.LargeFrame)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_wide_gray, frameRect, 255);
            }
            if (frame.type.equals(FocusType.PhaseDetection)   &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_green, frameRect, 255);
            }
            if (frame.type.equals(FocusType.PhaseDetection)   &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.LargeFrame)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_wide_green, frameRect, 255);
            }
            if (frame.type.equals(FocusType.PhaseDetection)   &&
                    frame.status.equals(FocusStatus.Normal)  &&
                    frame.style.equals(FrameStyle.Invalid)) {
                // Phase-detection frames in the Normal/Invalid state are drawn at alpha 128, half
                // of the 255 used by every other case.
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_black, frameRect, 128);
            }
            if (frame.type.equals(FocusType.PhaseDetection)   &&
                    frame.status.equals(FocusStatus.Normal)  &&
                    frame.style.equals(FrameStyle.Selected)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_black, frameRect, 255);
            }
            if (frame.type.equals(FocusType.PhaseDetection)   &&
                    frame.status.equals(FocusStatus.Normal)  &&
                    frame.style.equals(FrameStyle.LargeFrame)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_bracket_wide_gray, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Face)    &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_green, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Face)    &&
                    frame.status.equals(FocusStatus.Main)    &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_white, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Face)    &&
                    frame.status.equals(FocusStatus.Sub)     &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_solid_line_gray, frameRect,  255);
            }
            if (frame.type.equals(FocusType.Tracking) &&
                    frame.status.equals(FocusStatus.Main)    &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_double_line_white, frameRect, 255);
            }
            if (frame.type.equals(FocusType.Tracking) &&
                    frame.status.equals(FocusStatus.Focused) &&
                    frame.style.equals(FrameStyle.Invalid)) {
                this.drawFocusFrame(canvas, R.drawable.image_focus_frame_double_line_green, frameRect, 255);
            }
        }
    }

    /** 
     *  Draws the focus frame on the canvas.
     *  @param resId Resource ID of the image to be drawn.
     *  @param rect Border of the frame image.
     *  @param alpha Alpha value of the frame image.
     */
    private void drawFocusFrame(final Canvas canvas, final int resId, final Rect rect, final int alpha) {
        // Drawables are created lazily per resource and per alpha. Each draw calls setBounds
        // before drawing, so one cached drawable can serve many frames in the same pass.
        SparseArray<NinePatchDrawable> cache = mDrawableCache.get(resId);
        if (cache == null) {
            cache = new SparseArray<NinePatchDrawable>();
            mDrawableCache.put(resId, cache);
        }
        NinePatchDrawable drawable = cache.get(alpha);
        if (drawable == null) {
            // From API 21 the resource is resolved against the application theme; older levels use
            // the unthemed overload.
            if (DeviceUtil.isApi21OrHigher()) {
                drawable = (NinePatchDrawable)getResources().getDrawable(resId, App.getInstance().getTheme());
            } else {
                drawable = (NinePatchDrawable)getResources().getDrawable(resId);
            }
            // Alpha is set once when the drawable is created; the cache key carries it, so it
            // never has to be set again.
            drawable.setAlpha(alpha);
            cache.put(alpha, drawable);
        }
        drawable.setBounds(rect);
        drawable.draw(canvas);
    }

    /**
     * While true, surface changes and mode toggles draw the bundled audio-only image, and the
     * selfie mirror is skipped.
     */
    private boolean mIsAudioRecImage = false;
    public void setDrawAudioRecImage(final boolean isAudioRecImage) {
        try {
            (new Object[1])[0] = isAudioRecImage;
            AppLog.enter();
            mIsAudioRecImage = isAudioRecImage;
            // Releases the drawing-thread claim, so the placeholder drawn next from this caller's
            // thread can pass the thread check in doDraw.
            mTid = 0;
            drawAudioOnlyImage();
        } catch (Exception e) {
            Assertions.handleException(e);
        }
    }

    /**
     * Decodes the placeholder resource and draws it with no focus frames, no overlay and no
     * rotation.
     */
    private void drawAudioOnlyImage() {
        if (mIsAudioRecImage) {
            AppLog.trace();
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_liveview_only_sound);
            doDraw(bitmap, null, 0, null);
            // doDraw draws and posts synchronously before returning, so the bitmap is no longer
            // needed and is recycled right away to free its pixels.
            bitmap.recycle();
        }
    }

    private SelfieMode mSelfie = SelfieMode.Off;
    /**
     * Read twice per frame in drawImage, so a change takes effect on the next drawn frame.
     */
    public SelfieMode getSelfie() {
        return mSelfie;
    }

    public void setSelfie(final SelfieMode selfie) {
        mSelfie = selfie;
    }
}
