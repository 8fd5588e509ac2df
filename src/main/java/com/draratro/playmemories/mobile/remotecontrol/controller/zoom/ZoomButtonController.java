/*
 * Turns touches on the W and T buttons into camera zoom commands that run on a background
 * HandlerThread. A press schedules a continuous zoom start 200 ms later. Releasing sooner cancels
 * that start and sends a one-shot zoom instead, while a longer hold ends with a stop in the same
 * direction. Only one zoom operation is outstanding at a time: mIsExecuting is set before each
 * execute and cleared in the callbacks. Runnables that arrive while an operation is busy wait in
 * mBacklog and are drained once the result comes back. mZoomStarted remembers which continuous
 * direction is running, so stops and one-shots can pair with it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.zoom;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumZoomDirection;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.ZoomParameter;

import java.util.LinkedList;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class ZoomButtonController extends AbstractController implements ICameraOneShotOperationCallback {
    /**
     * Runnables deferred while a zoom operation is outstanding, in run order. In the shown code
     * every read and write happens on mHandler's thread, because the callbacks repost their work
     * there.
     */
    public final LinkedList<Runnable> mBacklog;
    public final ZoomBarController mZoomBar;

    public ImageButton mZoomWButton;
    public ImageButton mZoomTButton;
    /**
     * Holds the direction of a continuous zoom that has been started and not yet stopped. It is
     * null when no continuous zoom is running.
     */
    public EnumZoomDirection mZoomStarted;
    /**
     * Not volatile. It relies on being touched only from the single handler thread.
     */
    public boolean mIsExecuting;

    public final HandlerThread mHandlerThread;
    public final Handler mHandler;

    public ZoomButtonController(final RemoteControlActivity activity, final ZoomBarController zoomBar) {
        super(activity);
        mBacklog = new LinkedList<Runnable>();
        mHandlerThread = new HandlerThread(ZoomBarController.class.toString(), Process.THREAD_PRIORITY_BACKGROUND);
        mZoomBar = zoomBar;

        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Called again after a configuration change, because the buttons are looked up anew and need
     * the listener attached again.
     */
    public final void bindView() {
        mZoomWButton = (ImageButton) mActivity.findViewById(R.id.zoom_w);
        mZoomTButton = (ImageButton) mActivity.findViewById(R.id.zoom_t);
        mZoomWButton.setOnTouchListener(mOnTouchListener);
        mZoomTButton.setOnTouchListener(mOnTouchListener);
    }

    public final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            final Runnable startZoomInRunnable = mStartZoomInRunnable;
            final Runnable startZoomOutRunnable = mStartZoomOutRunnable;
            final ZoomBarController zoomBar = mZoomBar;
            final Handler handler = mHandler;

            final int action = event.getAction();
            // Returning false at the end leaves the event unconsumed, so the button's own press
            // handling still runs.
            StringsKt__AppendableKt.information();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The start is only scheduled here, 200 ms ahead. A quick tap can then remove
                    // it before any continuous zoom begins. W maps to zoom out and T to zoom in.
                    zoomBar.mZoomBar.setVisibility(View.VISIBLE);
                    switch (v.getId()) {
                        case R.id.zoom_w:
                            handler.postDelayed(startZoomOutRunnable, 200);
                            break;

                        case R.id.zoom_t:
                            handler.postDelayed(startZoomInRunnable, 200);
                            break;

                        default:
                            break;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is handled like a release, so a continuous zoom still gets
                // its stop.
                case MotionEvent.ACTION_UP:
                    zoomBar.showWithAnimation();
                    StringsKt__AppendableKt.information();
                    StringsKt__AppendableKt.information();
                    StringsKt__AppendableKt.information();

                    // touch time
                    if ((event.getEventTime() - event.getDownTime()) < 200) {
                        switch (v.getId()) {
                            case R.id.zoom_w:
                                StringsKt__AppendableKt.debug();
                                handler.removeCallbacks(startZoomOutRunnable);
                                StringsKt__AppendableKt.debug();
                                handler.post(mOneShotZoomOutRunnable);
                                break;

                            case R.id.zoom_t:
                                StringsKt__AppendableKt.debug();
                                handler.removeCallbacks(startZoomInRunnable);
                                StringsKt__AppendableKt.debug();
                                handler.post(mOneShotZoomInRunnable);
                                break;

                            default:
                                break;
                        }
                    } else {
                        // The stop runnable does nothing unless mZoomStarted matches its
                        // direction, so a stop posted after a skipped start sends no command.
                        switch (v.getId()) {
                            case R.id.zoom_w:
                                StringsKt__AppendableKt.debug();
                                handler.post(mStopZoomOutRunnable);
                                break;

                            case R.id.zoom_t:
                                StringsKt__AppendableKt.debug();
                                handler.post(mStopZoomInRunnable);
                                break;

                            default:
                                break;
                        }
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    // ==========================================================================================
    // life cycle

    @Override
    public void onCreate() {
        super.onCreate();
        bindView();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        bindView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued starts, stops and one-shots, then ends the looper. Callbacks arriving after
        // this post to a looper that has quit, so their work does not run.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
    }

    // ==========================================================================================
    // operation callbacks

    @Override
    public void operationExecuted(final BaseCamera baseCamera, final EnumCameraOneShotOperation operation, final Object result) {
        // Moves the completion onto mHandler's thread, the same thread on which the runnables set
        // mIsExecuting and fill mBacklog.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mIsExecuting = false;
                switch (operation) {
                    case Zoom:
                        // Runs queued runnables in order until one of them starts a new operation
                        // and sets mIsExecuting; the rest wait for that operation's callback.
                        // Runnables that return early leave the flag false, so draining continues.
                        // Example: a backlog of [stopIn, oneShotOut] runs stopIn, which executes
                        // and sets the flag, so oneShotOut runs on the next callback.
                        Runnable nextRunnable = mBacklog.poll();
                        while (nextRunnable != null) {
                            nextRunnable.run();
                            nextRunnable = mIsExecuting ? null : mBacklog.poll();
                        }
                        break;

                    default:
                        operation.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
            }
        });
    }

    @Override
    public void executionFailed(final BaseCamera baseCamera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failure frees the slot and drains the backlog just like success does, so a
                // failed zoom does not block later presses.
                mIsExecuting = false;
                switch (operation) {
                    case Zoom:
                        Runnable nextRunnable = mBacklog.poll();
                        while (nextRunnable != null) {
                            nextRunnable.run();
                            nextRunnable = mIsExecuting ? null : mBacklog.poll();
                        }
                        break;

                    default:
                        operation.toString();
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
            }
        });
    }

    // ==========================================================================================

    public final Runnable mStartZoomOutRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            // While an operation is outstanding, the start re-queues itself at the tail and runs
            // again after the next callback.
            if (mIsExecuting) {
                StringsKt__AppendableKt.debug();
                mBacklog.add(this);
                return;
            }

            Objects.toString(mZoomStarted);
            // The start goes ahead only if AdbAssert.isNull accepts mZoomStarted.
            if (!AdbAssert.isNull(mZoomStarted)) {
                return;
            }
            mIsExecuting = true;
            // The direction is recorded before execute, so a stop that gets queued while this
            // start is outstanding finds a match when it later runs.
            mZoomStarted = EnumZoomDirection.out;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.out, 3), ZoomButtonController.this);
        }
    };

    public final Runnable mStartZoomInRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            if (mIsExecuting) {
                StringsKt__AppendableKt.debug();
                mBacklog.add(this);
                return;
            }

            Objects.toString(mZoomStarted);
            if (!AdbAssert.isNull(mZoomStarted)) {
                return;
            }
            mIsExecuting = true;
            mZoomStarted = EnumZoomDirection.in;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.in, 3), ZoomButtonController.this);
        }
    };

    public final Runnable mStopZoomOutRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            // This is the usual path when the button is released before the start operation's
            // callback: the stop waits in the backlog and runs right after the start completes.
            if (mIsExecuting) {
                StringsKt__AppendableKt.debug();
                mBacklog.add(this);
                return;
            }

            // A stop is sent only for the direction that was actually started, so no unpaired stop
            // reaches the camera.
            if (mZoomStarted != EnumZoomDirection.out) {
                return;
            }
            mIsExecuting = true;
            // Cleared before execute, so a new start is accepted once this stop completes.
            mZoomStarted = null;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.out, 2), ZoomButtonController.this);
        }
    };

    public final Runnable mStopZoomInRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            if (mIsExecuting) {
                StringsKt__AppendableKt.debug();
                mBacklog.add(this);
                return;
            }

            if (mZoomStarted != EnumZoomDirection.in) {
                return;
            }
            mIsExecuting = true;
            mZoomStarted = null;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.in, 2), ZoomButtonController.this);
        }
    };

    public final Runnable mOneShotZoomOutRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            // Unlike start and stop, a one-shot that arrives while an operation is outstanding is
            // dropped rather than queued.
            if (mIsExecuting) {
                return;
            }

            Objects.toString(mZoomStarted);
            // If a continuous zoom is active, the one-shot puts itself at the head of the backlog
            // and issues the matching stop right away. When the stop's callback drains the
            // backlog, this one-shot runs first with mZoomStarted already cleared.
            if (!AdbAssert.isNull(mZoomStarted)) {
                mBacklog.addFirst(this);
                runStopZoom(ZoomButtonController.this);
                return;
            }

            mIsExecuting = true;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.out, 4), ZoomButtonController.this);
        }
    };

    public final Runnable mOneShotZoomInRunnable = new Runnable() {
        @Override
        public void run() {
            StringsKt__AppendableKt.debug();

            if (mIsExecuting) {
                return;
            }

            Objects.toString(mZoomStarted);
            if (!AdbAssert.isNull(mZoomStarted)) {
                mBacklog.addFirst(this);
                runStopZoom(ZoomButtonController.this);
                return;
            }

            mIsExecuting = true;
            EnumCameraOneShotOperation.Zoom.execute(new ZoomParameter(EnumZoomDirection.in, 4), ZoomButtonController.this);
        }
    };

    /**
     * Runs the stop matching mZoomStarted directly on the calling thread rather than posting it.
     * This lets the stop start executing ahead of the one-shot just queued at the head of the
     * backlog.
     */
    public static void runStopZoom(final ZoomButtonController zoomButtonController) {
        if (!AdbAssert.isNotNull(zoomButtonController.mZoomStarted)) {
            return;
        }

        switch (zoomButtonController.mZoomStarted) {
            case out:
                zoomButtonController.mStopZoomOutRunnable.run();
                break;

            case in:
                zoomButtonController.mStopZoomInRunnable.run();
                break;

            default:
                zoomButtonController.mZoomStarted.toString();
                AdbAssert.shouldNeverReachHere();
        }
    }
}
