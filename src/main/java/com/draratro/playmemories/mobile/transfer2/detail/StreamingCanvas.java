/*
 * Takes streamed bitmaps and passes each to a CustomSurfaceView, recycling the bitmap afterwards,
 * and tracks whether anything has been drawn. Each change to that flag posts a DrawnRunnable to
 * the UI thread. The constructor registers the object with EventDispatcher for Stop events. A Stop
 * clears the drawn flag unless isStopped is set.
 */
package com.draratro.playmemories.mobile.transfer2.detail;

import android.app.Activity;
import android.graphics.Bitmap;

import com.draratro.playmemories.mobile.common.UiThread;
import com.draratro.playmemories.mobile.common.log.ActivityUtil;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.transfer2.TransferEvent;
import com.draratro.playmemories.mobile.transfer2.TransferEventListener;
import com.draratro.playmemories.mobile.transfer2.event.EventDispatcher;
import com.draratro.playmemories.mobile.webapi.content.image.StreamingListener;

import java.util.EnumSet;

public final class StreamingCanvas implements TransferEventListener, StreamingListener {
    /**
     * Volatile so that setDrawn can compare it outside the lock.
     */
    volatile boolean isDrawn;
    boolean isCanvasReady;
    boolean isStopped;
    final StreamingCanvas$CustomSurfaceView surfaceView;

    public StreamingCanvas(final StreamingCanvas$CustomSurfaceView surfaceView) {
        AppLog.trace(this);
        this.surfaceView = surfaceView;
        EventDispatcher.addListener(this, EnumSet.of(
                        TransferEvent.Stop
                        ));
    }

    @Override
    public final boolean drawBitmap(final Bitmap bitmap) {
        boolean ret;
        ret = ActivityUtil.check(bitmap, "bitmap") && ActivityUtil.check(bitmap.isRecycled(), "bitmap.isRecycled()");
        if (!ret) {
            return ret;
        }
        // The flag is set before the draw, so it turns true even if the surface cannot draw yet.
        this.setDrawn(true);

        // Passes on the surface's destroyed flag as the result.
        ret = this.surfaceView.drawBitmap(bitmap);

        // The bitmap is recycled whatever the draw result, so callers must not use it afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return ret;
    }

    public final void setDrawn(final boolean drawn) {
        // Acting only on a change means repeated frames post one DrawnRunnable, not one each.
        if (this.isDrawn != drawn) {
            AppLog.trace(new Object[] { "drawn:" + drawn });
            synchronized (this) {
                this.isDrawn = drawn;
                UiThread.runOnUiThread(new DrawnRunnable(this));
            }
        }
    }

    @Override
    public final boolean onTransferEvent(final TransferEvent event, final Activity activity, final Object object) {
        boolean ret = false;

        // Once isStopped is set, events are ignored and false is returned.
        if (this.isStopped) return ret;

        AppLog.trace(event);

        switch (event) {
            case Stop:
                this.setDrawn(false);
                ret = true;
                break;

            default:
                ActivityUtil.logError(event + " is unknown.");
                break;
        }
        return ret;
    }
}
