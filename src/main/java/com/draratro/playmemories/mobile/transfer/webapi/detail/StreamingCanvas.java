/*
 * Shows or hides a SurfaceView according to a drawn flag, and clears the surface whenever its size
 * changes. The inner view turns surface lifecycle callbacks into an mCanDraw gate: the flag is set
 * only by a runnable posted to the UI thread after creation, and is cleared on destruction. The
 * outer class registers for the Stop transfer event when constructed, and on that event resets the
 * drawn flag, which posts a visibility update to the UI thread. Each object synchronizes on itself
 * for its own state.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class StreamingCanvas implements IRemoteContentCanvas, TransferEventRooter.ITransferEventListener {
    public boolean mActivated;
    public boolean mDestroyed;
    public volatile boolean mDrawn;
    public final CustomSurfaceView mSurfaceView;

    public static class CustomSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        public Paint mPaint;
        public int mSurfaceHeight;
        public int mSurfaceWidth;
        public volatile boolean mCanDraw;
        public volatile boolean mDestroyed;

        public CustomSurfaceView(Context context) {
           super(context);
        }

        /**
         * Erases the whole surface with PorterDuff CLEAR, so the pixels become transparent rather
         * than black. It returns without drawing while mCanDraw is false or when lockCanvas yields
         * null, and it catches any exception from locking or posting and reports it through an
         * assert.
         */
        public final synchronized void clear() {
            StringsKt__AppendableKt.trace();
            if (!AdbAssert.isTrue(this.mCanDraw)) {
                return;
            }
            try {
                Canvas lockCanvas = getHolder().lockCanvas();
                if (!AdbAssert.isNotNull(lockCanvas)) {
                    return;
                }
                lockCanvas.drawColor(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.CLEAR);
                getHolder().unlockCanvasAndPost(lockCanvas);
            } catch (Exception e) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }

        @Override
        public final synchronized void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            StringsKt__AppendableKt.trace$1();
            this.mSurfaceWidth = width;
            this.mSurfaceHeight = height;
            // This clears only once the enable runnable posted from surfaceCreated has run; before
            // that, clear returns early.
            clear();
        }

        @Override
        public final synchronized void surfaceCreated(SurfaceHolder surfaceHolder) {
            StringsKt__AppendableKt.trace$1();
            this.mDestroyed = false;
            // Drawing is enabled through a post rather than set here, so it takes effect only
            // after this callback returns. The runnable rechecks mDestroyed under the view lock,
            // so a surfaceDestroyed arriving in between leaves mCanDraw false.
            Runnable enableDrawing = new Runnable() {
                @Override
                public final void run() {
                    synchronized (CustomSurfaceView.this) {
                        if (!CustomSurfaceView.this.mDestroyed) {
                            CustomSurfaceView.this.mCanDraw = true;
                            return;
                        }
                    }
                }
            };
            ThreadUtil.postDelayedOnUiThread(enableDrawing, 0);
        }

        @Override
        public final synchronized void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            StringsKt__AppendableKt.trace$1();
            // Setting mDestroyed stops an enable runnable that is still pending from turning
            // drawing back on after the surface is gone.
            this.mDestroyed = true;
            this.mCanDraw = false;
        }
    }

    public StreamingCanvas(CustomSurfaceView customSurfaceView) {
        StringsKt__AppendableKt.trace$1();
        this.mSurfaceView = customSurfaceView;
        // Only Stop is subscribed, so notifyEvent treats any other event as unexpected.
        TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.Stop));
    }

    @Override
    public final boolean notifyEvent(EnumTransferEventRooter enumTransferEventRooter, Activity activity, Object obj) {
        // Once mDestroyed is set, events are ignored and reported as unhandled.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // An event whose ordinal is not 10 is asserted as unreachable and returns false.
        if (enumTransferEventRooter.ordinal() != 10) {
            enumTransferEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        // Resetting the drawn state hides the surface view, and returning true marks the event as
        // handled.
        setDrawn(false);
        return true;
    }

    public final synchronized void setDrawn(boolean drawn) {
        // Only a real change posts a UI update, so repeated calls with the same value do nothing.
        if (this.mDrawn != drawn) {
            new StringBuilder("drawn:").append(drawn);
            StringsKt__AppendableKt.trace$1();
            this.mDrawn = drawn;
            Runnable updateVisibility = new Runnable() {
                @Override
                public final void run() {
                    StreamingCanvas streamingCanvas = StreamingCanvas.this;
                    // mDrawn is read when this runs, not when it was posted, so quick toggles end
                    // at the latest value.
                    streamingCanvas.mSurfaceView.setVisibility(streamingCanvas.mDrawn ? View.VISIBLE : View.GONE);
                }
            };
            ThreadUtil.runOnUiThread(updateVisibility);
        }
    }
}
