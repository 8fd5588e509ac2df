/*
 * Consumer loop of the downloader. It takes each fetched StreamingImage from the pool's zzdu
 * queue, decodes its bytes into a Bitmap, and draws the bitmap centred and scaled to fit on the
 * StreamingCanvas surface. It then posts a StreamingImageDownloader$4 to the UI thread with the
 * image's duration and position, and hands the image back through pushReservedImage. Drawing
 * happens while holding the surface view's lock, so the surface size and mCanDraw are read
 * together. The loop ends when the downloader is destroyed, when a null image is taken, or when
 * the surface reports it was destroyed; in that last case it destroys the downloader itself.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.gcm.zzs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.detail.StreamingCanvas;

import java.util.concurrent.ArrayBlockingQueue;

public final class StreamingImageDownloader$3 implements Runnable {
    public final StreamingImageDownloader downloader;

    public StreamingImageDownloader$3(final StreamingImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        while (true) {
            StreamingImageDownloader downloader = this.downloader;
            if (downloader.mDestroyed) {
                return;
            }
            while (true) {
                if (downloader.mDestroyed) {
                    return;
                }

                final zzs pool = downloader.mPool;
                pool.getClass();
                StreamingImage image = null;
                try {
                    // Blocks until the producer queues a frame.
                    image = (StreamingImage) ((ArrayBlockingQueue) pool.zzdu).take();
                } catch (final InterruptedException e) {
                    AdbAssert.shouldNeverReachHere$1();
                }
                if (!AdbAssert.isNotNull(image)) {
                    break;
                }

                Bitmap bitmap = null;
                if (image != null) {
                    try {
                        // An image size of -1 marks a frame with no image data. Such a frame skips
                        // decoding but still reports progress and is returned to the pool.
                        if (image.mImageSize != -1) {
                            bitmap = BitmapFactory.decodeByteArray(image.mImageData, 0, image.mImageSize,
                                    StreamingImageDownloader.mOptions);
                        }
                    } catch (final Exception e2) {
                        AdbAssert.shouldNeverReachHere$1();
                    }
                }
                boolean bDestroyed = false;
                if (AdbAssert.isNotNull(bitmap)) {
                    StreamingCanvas canvas = (StreamingCanvas) downloader.mCanvas;
                    canvas.getClass();
                    if (AdbAssert.isNotNull(bitmap) && AdbAssert.isFalse(bitmap.isRecycled())) {
                        canvas.setDrawn(true);
                        StreamingCanvas.CustomSurfaceView surfaceView = canvas.mSurfaceView;
                        synchronized (surfaceView) {
                            if (AdbAssert.isTrue(surfaceView.mCanDraw)) {
                                float imageHeight = bitmap.getHeight();
                                float imageWidth = bitmap.getWidth();
                                // The smaller of the two scale factors is used so the whole image
                                // fits. Example: a 1080x1920 surface and a 640x480 image give fitY
                                // 4 and fitX 1.6875, so fitRatio is 1.6875. The drawn size is then
                                // 1080x810, diffX is 0 and diffY is 555.
                                float fitY = surfaceView.mSurfaceHeight / imageHeight;
                                float fitX = surfaceView.mSurfaceWidth / imageWidth;
                                float fitRatio;
                                if (fitY <= fitX) {
                                    fitRatio = fitY;
                                } else {
                                    fitRatio = fitX;
                                }
                                float diffX = (surfaceView.mSurfaceWidth - imageWidth * fitRatio) / 2.0f;
                                float diffY = (surfaceView.mSurfaceHeight - imageHeight * fitRatio) / 2.0f;
                                try {
                                    Canvas c = surfaceView.getHolder().lockCanvas();
                                    if (!AdbAssert.isNotNull(c)) {
                                        // A null canvas means the surface cannot be drawn on now.
                                        // Its destroyed flag is still read so that a torn-down
                                        // surface ends the loop.
                                        bDestroyed = surfaceView.mDestroyed;
                                    } else {
                                        c.drawColor(ContextCompat.getColor(surfaceView.getContext(), R.color.black), PorterDuff.Mode.CLEAR);
                                        // Because the canvas is scaled, the offsets are divided by
                                        // fitRatio. In the example, 555 / 1.6875 is about 329
                                        // units in scaled space, which lands 555 pixels down on
                                        // screen.
                                        c.scale(fitRatio, fitRatio);
                                        c.drawBitmap(bitmap, diffX / fitRatio, diffY / fitRatio, surfaceView.mPaint);
                                        surfaceView.getHolder().unlockCanvasAndPost(c);
                                        bDestroyed = surfaceView.mDestroyed;
                                    }
                                } catch (final Exception e4) {
                                    AdbAssert.shouldNeverReachHere$1();
                                    bDestroyed = surfaceView.mDestroyed;
                                }
                            } else {
                                bDestroyed = surfaceView.mDestroyed;
                            }
                        }
                    }

                    // Each decode produces a new bitmap, so it is released right after its single
                    // draw.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    // A destroyed surface destroys the whole downloader, which also stops the
                    // producer and closes the connection.
                    if (!AdbAssert.isFalse(bDestroyed)) {
                        downloader.destroy();
                        break;
                    }
                }

                // Listeners are called on the UI thread. The image goes back to the pool only
                // after its duration and position have been copied into the task.
                StreamingImageDownloader$4 progressTask = new StreamingImageDownloader$4(downloader, image.mDuration, image.mPlaybackPosition);
                GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(progressTask);
                downloader.mPool.pushReservedImage(image);
            }
        }
    }
}
