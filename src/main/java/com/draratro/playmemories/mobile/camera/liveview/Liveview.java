/*
 * Draws camera live-view bitmaps into a SurfaceView, fitted and centered on the surface at a
 * right-angle rotation, optionally mirrored, with grid lines and focus-frame overlays on top. The
 * surface callbacks drive the shared state: surfaceCreated posts a UI-thread task that enables
 * drawing and fires a one-shot callback, surfaceChanged records the surface size, and
 * surfaceDestroyed disables drawing and unregisters the view. doDrawUncatchable binds itself to
 * the first thread that draws and checks the state again under the view's lock before locking the
 * canvas. drawFrameInfo maps frame rectangles into view coordinates and draws nine-patch images
 * through drawDrawable's cache.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Process;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoAdditionalStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoCategory;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public class Liveview extends SurfaceView implements SurfaceHolder.Callback
{
    /**
     * Called once from the posted surfaceCreated task and then set to null, so a caller registered
     * with setCallback hears about one surface creation only.
     */
    public SurfaceHolder.Callback mCallback;
    /**
     * Set true on the UI thread after the surface is created and false in surfaceDestroyed; it is
     * volatile because doDrawUncatchable reads it from its drawing thread.
     */
    public volatile boolean mCanDraw;
    /**
     * Keyed by drawable resource id, then by alpha, so each resource and alpha pair gets one
     * NinePatchDrawable whose alpha is set only once.
     */
    public final SparseArray<SparseArray<NinePatchDrawable>> mDrawableCache;
    public boolean mFirstLiveview;
    public boolean mIsAudioRecMode;
    public Paint mPaint;
    public EnumSelfie mSelfie;
    /**
     * Surface size from surfaceChanged; both values stay 0 until the first call.
     */
    public int mSurfaceHeight;
    public int mSurfaceWidth;
    /**
     * Id of the thread that first drew; 0 means no drawing thread has been recorded yet.
     */
    public long mTid;

    public Liveview(final Context context) {
        super(context);
        this.mCanDraw = false;
        this.mPaint = null;
        this.mSurfaceWidth = 0;
        this.mSurfaceHeight = 0;
        this.mFirstLiveview = false;
        this.mDrawableCache = new SparseArray<SparseArray<NinePatchDrawable>>();
        this.mSelfie = EnumSelfie.Off;
        this.mIsAudioRecMode = false;
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        this.setLayerType(View.LAYER_TYPE_NONE, null);
        // Registers this view for its own surface lifecycle callbacks, which set mCanDraw and the
        // stored surface size.
        this.getHolder().addCallback(this);
        this.mFirstLiveview = true;
        (this.mPaint = new Paint()).setDither(true);
    }

    /**
     * Draws a nine-patch resource into bounds at an alpha from 0 to 255. The resource must be a
     * nine-patch, or the cast throws ClassCastException. Bounds are set on every call because one
     * cached instance serves every frame that uses the same resource and alpha.
     */
    public final void drawDrawable(final Canvas canvas, final int resId, final Rect bounds, final int alpha) {
        // drawables are cached per resource and alpha value
        final SparseArray<SparseArray<NinePatchDrawable>> mDrawableCache = this.mDrawableCache;
        SparseArray<NinePatchDrawable> sparseArray;
        if ((sparseArray = mDrawableCache.get(resId)) == null) {
            sparseArray = new SparseArray<NinePatchDrawable>();
            mDrawableCache.put(resId, sparseArray);
        }
        NinePatchDrawable ninePatchDrawable;
        if ((ninePatchDrawable = sparseArray.get(alpha)) == null) {
            ninePatchDrawable = (NinePatchDrawable)this.getResources().getDrawable(resId, App.mInstance.getTheme());
            ninePatchDrawable.setAlpha(alpha);
            sparseArray.put(alpha, ninePatchDrawable);
        }
        ninePatchDrawable.setBounds(bounds);
        ninePatchDrawable.draw(canvas);
    }

    /**
     * Maps each focus-frame rectangle from image coordinates into view coordinates and draws the
     * image chosen by its category, status and additional status; a null map draws nothing. The
     * math fits the image to this view's own width and height, centered.
     */
    public final void drawFrameInfo(final ConcurrentHashMap<Integer, FrameData> frames, final Canvas canvas, final int rotation, final int bitmapWidth, final int bitmapHeight) {
        if (frames == null) {
            return;
        }
        final int height = this.getHeight();
        final int width = this.getWidth();
        int rotatedHeight;
        int rotatedWidth;
        // A quarter turn swaps the image's width and height.
        if (rotation == 0 || rotation == 180) {
            rotatedHeight = bitmapHeight;
            rotatedWidth = bitmapWidth;
        }
        else {
            rotatedHeight = bitmapWidth;
            rotatedWidth = bitmapHeight;
        }
        // area of the view that the image fills, centered
        int offsetY = 0;
        int scaledWidth;
        int offsetX;
        // A view taller than the image's aspect gets the full width and vertical bands: a
        // 1080x1920 view with a 640x480 image compares 4 against 1.6875, so the height is 810 and
        // offsetY is 555. A 1920x1080 view gives 2.25 against 3, so scaledWidth is 1440, offsetX
        // is 240 and offsetY stays 0.
        if ((double)height / rotatedHeight > (double)width / rotatedWidth) {
            offsetY = (height - (int)((double)rotatedHeight * width / rotatedWidth)) / 2;
            scaledWidth = width;
            offsetX = 0;
        }
        else {
            scaledWidth = (int)((double)rotatedWidth * height / rotatedHeight);
            offsetX = (width - scaledWidth) / 2;
        }
        for (final Map.Entry<Integer, FrameData> entry : frames.entrySet()) {
            final FrameData frameData = entry.getValue();
            // frame coordinates are given in units of 1/10000 of the image size
            final Rect mRect = frameData.mRect;
            // Example: left 5000 on a 640-pixel-wide bitmap gives 5000 * 640 / 10000 = 320.
            final int mLeft = mRect.left * bitmapWidth / 10000;
            final int mTop = mRect.top * bitmapHeight / 10000;
            final int mRight = mRect.right * bitmapWidth / 10000;
            final int mBottom = mRect.bottom * bitmapHeight / 10000;
            int left;
            int top;
            int bottom;
            int right;
            int frameWidth;
            // Rotates the rectangle clockwise to match the displayed image: 90 maps a point (x, y)
            // to (height - y, x), 180 to (width - x, height - y), 270 to (y, width - x), and any
            // other value leaves it as is. Example: 640x480 at 90, rect 0,0,100,50 becomes left
            // 430, top 0, right 480, bottom 100.
            if (rotation != 90) {
                if (rotation != 180) {
                    if (rotation != 270) {
                        left = mLeft;
                        top = mTop;
                        bottom = mBottom;
                        right = mRight;
                        frameWidth = bitmapWidth;
                    }
                    else {
                        left = mTop;
                        top = bitmapWidth - mRight;
                        bottom = bitmapWidth - mLeft;
                        right = mBottom;
                        frameWidth = bitmapHeight;
                    }
                }
                else {
                    left = bitmapWidth - mRight;
                    top = bitmapHeight - mBottom;
                    bottom = bitmapHeight - mTop;
                    right = bitmapWidth - mLeft;
                    frameWidth = bitmapWidth;
                }
            }
            else {
                left = bitmapHeight - mBottom;
                top = mLeft;
                bottom = mRight;
                right = bitmapHeight - mTop;
                frameWidth = bitmapHeight;
            }
            // The fit keeps the aspect ratio, so the one ratio scaledWidth / frameWidth scales
            // both axes. Example: rotation 0 with a bitmap 640 wide in a view 1080 wide maps x 320
            // to 540 before offsetX is added.
            final int scaledLeft = left * scaledWidth / frameWidth;
            final int scaledTop = top * scaledWidth / frameWidth;
            final int scaledRight = right * scaledWidth / frameWidth;
            final int scaledBottom = bottom * scaledWidth / frameWidth;
            final Rect bounds = new Rect();
            bounds.left = scaledLeft + offsetX;
            bounds.top = scaledTop + offsetY;
            bounds.right = scaledRight + offsetX;
            bounds.bottom = scaledBottom + offsetY;
            // The listed triples of category, status and additional status are all distinct, so at
            // most one image matches a frame, and any other combination draws nothing. Only
            // PhaseDetection, Normal, Invalid uses alpha 128, drawing the black line half
            // transparent beside the opaque Selected variant.
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Contrast) && frameData.mStatus.equals(EnumFrameInfoStatus.Focused) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_green, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Contrast) && frameData.mStatus.equals(EnumFrameInfoStatus.Focused) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.LargeFrame)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_wide_green, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Contrast) && frameData.mStatus.equals(EnumFrameInfoStatus.Normal) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_gray, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Contrast) && frameData.mStatus.equals(EnumFrameInfoStatus.Normal) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.LargeFrame)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_wide_gray, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.PhaseDetection) && frameData.mStatus.equals(EnumFrameInfoStatus.Focused) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_green, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.PhaseDetection) && frameData.mStatus.equals(EnumFrameInfoStatus.Focused) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.LargeFrame)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_wide_green, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.PhaseDetection) && frameData.mStatus.equals(EnumFrameInfoStatus.Normal) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_black, bounds, 128);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.PhaseDetection) && frameData.mStatus.equals(EnumFrameInfoStatus.Normal) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Selected)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_black, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.PhaseDetection) && frameData.mStatus.equals(EnumFrameInfoStatus.Normal) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.LargeFrame)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_bracket_wide_gray, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Face) && frameData.mStatus.equals(EnumFrameInfoStatus.Focused) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_green, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Face) && frameData.mStatus.equals(EnumFrameInfoStatus.Main) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_white, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Face) && frameData.mStatus.equals(EnumFrameInfoStatus.Sub) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_solid_line_gray, bounds, 255);
            }
            if (frameData.mCategory.equals(EnumFrameInfoCategory.Tracking) && frameData.mStatus.equals(EnumFrameInfoStatus.Main) && frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                this.drawDrawable(canvas, R.drawable.image_focus_frame_double_line_white, bounds, 255);
            }
            // An inverted test with continue: it draws the green double line only for Tracking,
            // Focused, Invalid.
            if (!frameData.mCategory.equals(EnumFrameInfoCategory.Tracking) || !frameData.mStatus.equals(EnumFrameInfoStatus.Focused) || !frameData.mAdditionalStatus.equals(EnumFrameInfoAdditionalStatus.Invalid)) {
                continue;
            }
            this.drawDrawable(canvas, R.drawable.image_focus_frame_double_line_green, bounds, 255);
        }
    }

    /**
     * Draws one live-view frame: the bitmap fitted and centered on the surface at 0, 90, 180 or
     * 270 degrees, then optional grid lines, then the focus frames. It returns without drawing
     * when drawing is off, when the bitmap is null or recycled, or when the surface is not usable.
     */
    public final void doDrawUncatchable(final Bitmap bitmap, final ConcurrentHashMap<Integer, FrameData> frames, final int rotation, final GridlineDrawer gridlineDrawer) {
        if (this.mFirstLiveview) {
            App.mInstance.getClass();
        }
        // An early check without the lock; it is repeated under the lock below because
        // surfaceDestroyed may clear the flag in between.
        if (!mCanDraw) {
            return;
        }
        // drawing must always happen on the thread that drew first
        final long myTid = Process.myTid();
        final long mTid = this.mTid;
        // The first call records its thread id; later calls continue only when AdbAssert.isTrue
        // accepts that they come from that same thread.
        if (mTid == 0L) {
            this.mTid = myTid;
        }
        else if (!AdbAssert.isTrue(mTid == myTid, "LIVEVIEW")) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            RealmFlowFactory.trimTag("LIVEVIEW");
            return;
        }
        final float degrees = (float)rotation;
        boolean validRotation;
        // Only right angles count as valid, and the rest of the method runs only when
        // AdbAssert.isTrueThrow accepts the check.
        if (degrees != 0.0f && degrees != 90.0f && degrees != 180.0f && degrees != 270.0f) {
            validRotation = false;
        }
        else {
            validRotation = true;
        }
        if (AdbAssert.isTrueThrow(validRotation)) {
            int imageHeight;
            int imageWidth;
            if (degrees == 90.0f || degrees == 270.0f) {
                imageHeight = bitmap.getWidth();
                imageWidth = bitmap.getHeight();
            }
            else {
                imageHeight = bitmap.getHeight();
                imageWidth = bitmap.getWidth();
            }
            final float surfaceHeight = this.mSurfaceHeight;
            final float surfaceWidth = this.mSurfaceWidth;
            final float heightScale = surfaceHeight / imageHeight;
            final float widthScale = surfaceWidth / imageWidth;
            float scale;
            // Takes the smaller scale so the whole image fits. Example: a 1080x1920 surface and a
            // 640x480 bitmap at 90 degrees give an image 480 wide and 640 high, heightScale 3 and
            // widthScale 2.25. Scale is then 2.25, with a fit rectangle of left 0, right 1080, top
            // 240 and bottom 1680.
            if (heightScale < widthScale) {
                scale = heightScale;
            }
            else {
                scale = widthScale;
            }
            final float scaledWidth = imageWidth * scale;
            float left = (surfaceWidth - scaledWidth) / 2.0f;
            final float right = scaledWidth + left;
            final float scaledHeight = imageHeight * scale;
            float top = (surfaceHeight - scaledHeight) / 2.0f;
            final float bottom = scaledHeight + top;
            // a rotated image is anchored at the corner that the rotation moves to the origin
            if (degrees != 0.0f) {
                if (degrees == 90.0f) {
                    top = bottom;
                    left = right;
                }
                else {
                    top = bottom;
                }
            }
            float bitmapX;
            // Shifting the bitmap left by its width at 90 and 180 degrees pairs with the anchor
            // above, so the rotated image lands inside the fit rectangle.
            if (degrees != 0.0f) {
                if (degrees != 90.0f) {
                    if (degrees != 180.0f) {
                        bitmapX = 0.0f;
                    }
                    else {
                        bitmapX = -bitmap.getWidth();
                    }
                }
                else {
                    bitmapX = -bitmap.getWidth();
                }
            }
            else {
                bitmapX = 0.0f;
            }
            // surfaceDestroyed and surfaceChanged are synchronized on this view too, so a destroy
            // arriving mid-frame waits until the canvas is posted. The state checks are repeated
            // under this lock.
            synchronized (this) {
                if (this.getHolder() == null) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    return;
                }
                if (!this.mCanDraw) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    return;
                }
                if (bitmap.isRecycled()) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    return;
                }
                final Surface surface = this.getHolder().getSurface();
                if (surface == null || !surface.isValid()) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    return;
                }
                Canvas canvas = null;
                try {
                    canvas = this.getHolder().lockCanvas();
                    if (canvas != null) {
                        if (this.mFirstLiveview) {
                            App.mInstance.getClass();
                            this.mFirstLiveview = false;
                        }
                        synchronized (this.getHolder()) {
                            canvas.save();
                            // Selfie mode mirrors the image horizontally about the canvas center
                            // unless audio-recording mode is on.
                            if (this.getSelfie() == EnumSelfie.On && !this.mIsAudioRecMode) {
                                canvas.scale(-1.0f, 1.0f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
                            }
                            // CLEAR mode ignores the color and wipes the canvas to transparent, so
                            // the areas beside the image keep no pixels from earlier frames.
                            canvas.drawColor(ContextCompat.getColor(this.getContext(), R.color.black), PorterDuff.Mode.CLEAR);
                            canvas.scale(scale, scale);
                            // The scale is applied first, so the offset is divided by scale to
                            // land on the fit rectangle's corner in surface pixels; with the
                            // example above this is translate(0, 1680 / 2.25).
                            canvas.translate(left / scale, top / scale);
                            canvas.rotate(degrees);
                            canvas.drawBitmap(bitmap, bitmapX, 0.0f, this.mPaint);
                            if (gridlineDrawer != null) {
                                // The drawer gets the bitmap's bounds in the transformed canvas,
                                // so its lines follow the image's scale and rotation.
                                gridlineDrawer.draw(canvas, this.mPaint, bitmapX, bitmapX + bitmap.getWidth(), 0.0f + bitmap.getHeight(), bitmap, rotation, scale);
                            }
                            // Restoring drops the scale, translation and rotation because
                            // drawFrameInfo computes view coordinates itself. The mirror is
                            // applied again so the frames line up with the mirrored image.
                            canvas.restore();
                            canvas.save();
                            if (this.getSelfie() == EnumSelfie.On && !this.mIsAudioRecMode) {
                                canvas.scale(-1.0f, 1.0f, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
                            }
                            this.drawFrameInfo(frames, canvas, rotation, bitmap.getWidth(), bitmap.getHeight());
                            canvas.restore();
                        }
                    }
                }
                catch (IllegalArgumentException ex) {
                    // Drawing exceptions are caught here so they do not reach the caller, and the
                    // finally block still posts the canvas.
                    ex.toString();
                    RealmFlowFactory.trimTag("LIVEVIEW");
                }
                catch (Exception ex) {
                    ex.toString();
                    RealmFlowFactory.trimTag("LIVEVIEW");
                }
                finally {
                    if (canvas != null) {
                        // A canvas taken by lockCanvas must be handed back before the next lock; a
                        // null canvas was never locked and is skipped.
                        this.getHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }

    public EnumSelfie getSelfie() {
        return this.mSelfie;
    }

    public void setCallback(final SurfaceHolder.Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * When true, later frames are drawn without the selfie mirror.
     */
    public void setDrawAudioRecImage(final boolean mIsAudioRecMode) {
        try {
            StringsKt__AppendableKt.trace$1();
            this.mIsAudioRecMode = mIsAudioRecMode;
        }
        catch (Exception ex) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }

    public void setSelfie(final EnumSelfie mSelfie) {
        this.mSelfie = mSelfie;
    }

    @Override
    public final synchronized void surfaceChanged(final SurfaceHolder surfaceHolder, final int format, final int mSurfaceWidth, final int mSurfaceHeight) {
        StringsKt__AppendableKt.trace();
        this.mSurfaceWidth = mSurfaceWidth;
        this.mSurfaceHeight = mSurfaceHeight;
    }

    @Override
    public final synchronized void surfaceCreated(final SurfaceHolder surfaceHolder) {
        StringsKt__AppendableKt.trace();
        // Drawing is enabled only when this posted task runs on the UI thread, so frames that
        // arrive before then are dropped.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                Liveview.this.mCanDraw = true;
                if (AdbAssert.isNotNull(Liveview.this.mCallback)) {
                    Liveview.this.mCallback.surfaceCreated(surfaceHolder);
                    Liveview.this.mCallback = null;
                }
                App.mInstance.getClass();
            }
        });
    }

    @Override
    public final synchronized void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
        StringsKt__AppendableKt.trace();
        // Clearing the flag stops later draws. After the callback is removed, that holder no
        // longer calls surfaceCreated on this view, so the flag is not set again unless the
        // callback is added again.
        this.mCanDraw = false;
        surfaceHolder.removeCallback(this);
        App.mInstance.getClass();
    }
}
