/*
 * SurfaceView that draws single bitmaps scaled to fit and centred, leaving bars on the longer
 * side. Surface callbacks record the size and a destroyed flag. On creation, a
 * SurfaceCreatedRunnable is posted to the UI thread, delayed 1000 ms only on API 18. drawBitmap
 * does nothing while canDraw is false, and surfaceDestroyed clears canDraw. The callbacks and
 * drawBitmap are synchronized on the view, so a draw never overlaps a size change or destruction.
 */
package com.draratro.playmemories.mobile.transfer2.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.log.ActivityUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;

public class StreamingCanvas$CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Both flags are volatile because they are read from threads other than the one setting them.
     */
    volatile boolean isDestroyed;
    volatile boolean canDraw;
    private Paint paint;
    private int surfaceWidth;
    private int surfaceHeight;
    private final int drawDelayMs;

    public StreamingCanvas$CustomSurfaceView(final Context context) {
        super(context);
        this.paint = null;
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        AppLog.trace(this);
        /* Android 4.3 では Surface 生成後、一定時間待ってから処理を行う
         * その他のバージョンではこの待機を行わない
         */
        this.drawDelayMs = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2 ? 1000 : 0;
        this.getHolder().addCallback(this);
        this.paint = new Paint();
        this.paint.setDither(true);
    }

    @Override
    public synchronized void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        AppLog.trace(this);
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    @Override
    public synchronized void surfaceCreated(final SurfaceHolder holder) {
        AppLog.trace(this);
        this.isDestroyed = false;
        UiThread.postDelayed(new SurfaceCreatedRunnable(this), this.drawDelayMs);
    }

    @Override
    public synchronized void surfaceDestroyed(final SurfaceHolder holder) {
        AppLog.trace(this);
        this.isDestroyed = true;
        this.canDraw = false;
    }

    /**
     * Returns the destroyed flag, not whether drawing succeeded, so false means only that the
     * surface still exists.
     */
    public final synchronized boolean drawBitmap(final Bitmap bitmap) {
        if (!ActivityUtil.isTrue(this.canDraw, "mCanDraw")) {
            return this.isDestroyed;
        }

        final int bitmapHeight = bitmap.getHeight();
        final int bitmapWidth = bitmap.getWidth();
        // The scale is the smaller of the height and width ratios. Example: a 1920x1080 surface
        // and a 640x480 bitmap give 2.25 against 3.0, so 2.25. The bitmap is drawn at 1440x1080,
        // with left 240 and top 0.
        float rate = (float) this.surfaceHeight / bitmapHeight;
        final float tmpRate = (float) this.surfaceWidth / bitmapWidth;
        if (rate > tmpRate) {
            rate = tmpRate;
        }
        final float left = (this.surfaceWidth - bitmapWidth * rate) / 2;
        final float top = (this.surfaceHeight - bitmapHeight * rate) / 2;
        try {
            // lockCanvas may return null when the surface is not ready, and the method then
            // returns without drawing.
            final Canvas canvas = this.getHolder().lockCanvas();
            if (!ActivityUtil.check(canvas, "canvas")) {
                return this.isDestroyed;
            }

            canvas.drawColor(R.color.black, PorterDuff.Mode.CLEAR);
            // The canvas is scaled, so the offsets are divided by rate to land at the intended
            // screen pixels.
            canvas.scale(rate, rate);
            canvas.drawBitmap(bitmap, left / rate, top / rate, this.paint);
            this.getHolder().unlockCanvasAndPost(canvas);
        } catch (final Exception e) {
            // Drawing errors are logged rather than thrown, and the destroyed flag is still
            // returned.
            ActivityUtil.logError(e);
        }
        return this.isDestroyed;
    }
}
