/*
 * Turns touches on the two zoom buttons into camera button press and release commands sent through
 * the PTP/IP client, one command at a time. Touch events post start or stop runnables to a private
 * handler thread, and the completion callbacks post to that same thread, so the busy flag, queue
 * and held direction are handled there in order. A runnable that sends a command sets
 * mIsExecuting, and while it is set new runnables queue themselves in mBacklog. When the client
 * reports success or failure, a ButtonExecutedRunnable clears the flag and replays the queue.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.zoom;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;

import java.util.LinkedList;

public final class ZoomButtonController extends AbstractController implements AbstractButton.IButtonCallback {
    public enum EnumZoomDirection {
        in,
        out;
    }

    // Requests that arrive while a button operation is still pending; replayed one at a time
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();
    public ZoomBarController mZoomBar;
    /**
     * True from sending a press or release until its ButtonExecutedRunnable runs; while true,
     * every zoom runnable queues itself instead of acting.
     */
    public boolean mIsExecuting;
    public final Handler mHandler;
    public ImageButton mZoomTButton;
    public ImageButton mZoomWButton;
    /**
     * Direction whose button is currently held, or null; a start acts only when it is null, and a
     * stop acts only when it matches the stop's own direction.
     */
    public EnumZoomDirection mZoomStarted;
    /**
     * Started in the constructor and quit in onDestroy; its looper backs mHandler.
     */
    public final HandlerThread mHandlerThread = new HandlerThread(ZoomBarController.class.toString(), 10);
    public final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent) {
            int action = motionevent.getAction();
            AdbLog.information();
            switch (action) {
            default:
                break;

            case 0: // ACTION_DOWN
                mZoomBar.mZoomBar.setVisibility(View.VISIBLE);
                switch (view.getId()) {
                default:
                    break;

                case R.id.zoom_w:
                    mHandler.post(mStartZoomOutRunnable);
                    break;

                case R.id.zoom_t:
                    mHandler.post(mStartZoomInRunnable);
                    break;
                }
                break;

            case 1: // ACTION_UP
            case 3: // ACTION_CANCEL
                mZoomBar.showWithAnimation();
                switch (view.getId()) {
                default:
                    break;

                case R.id.zoom_w:
                    AdbLog.debug();
                    mHandler.post(mStopZoomOutRunnable);
                    break;

                case R.id.zoom_t:
                    AdbLog.debug();
                    mHandler.post(mStopZoomInRunnable);
                    break;
                }
                break;
            }
            // Returning false leaves the event unconsumed, so the button's own touch handling
            // still runs.
            return false;
        }
    };
    public final Runnable mStartZoomOutRunnable = new Runnable() {

        @Override
        public final void run() {
            AdbLog.debug();
            if (mIsExecuting) {
                AdbLog.debug();
                // The same runnable object is queued, so on replay it checks the state again as it
                // is at that moment.
                mBacklog.add(this);
            } else {
                EnumZoomDirection enumzoomdirection = mZoomStarted;
                String.valueOf(mZoomStarted);
                // A second start while a direction is already held is dropped, not queued.
                if (zzcs.isNull(enumzoomdirection)) {
                    mIsExecuting = true;
                    mZoomStarted = EnumZoomDirection.out;
                    // This controller is passed as the callback, so the result comes back through
                    // onExecuted or onExecutionFailed.
                    mPtpIpClient.pressButton(EnumButton.ZoomOperationMinus, ZoomButtonController.this);
                }
            }
        }
    };
    public final Runnable mStartZoomInRunnable = new Runnable() {

        @Override
        public final void run() {
            AdbLog.debug();
            if (mIsExecuting) {
                AdbLog.debug();
                mBacklog.add(this);
            } else {
                EnumZoomDirection enumzoomdirection = mZoomStarted;
                String.valueOf(mZoomStarted);
                if (zzcs.isNull(enumzoomdirection)) {
                    mIsExecuting = true;
                    mZoomStarted = EnumZoomDirection.in;
                    mPtpIpClient.pressButton(EnumButton.ZoomOperationPlus, ZoomButtonController.this);
                }
            }
        }
    };
    public final Runnable mStopZoomOutRunnable = new Runnable() {

        @Override
        public final void run() {
            AdbLog.debug();
            if (mIsExecuting) {
                AdbLog.debug();
                mBacklog.add(this);
            } else if (mZoomStarted == EnumZoomDirection.out) {
                mIsExecuting = true;
                // Cleared at send time, so a start queued behind this release sees null on replay
                // and can press again.
                mZoomStarted = null;
                mPtpIpClient.releaseButton(EnumButton.ZoomOperationMinus, ZoomButtonController.this);
            }
        }
    };
    public final Runnable mStopZoomInRunnable = new Runnable() {

        @Override
        public final void run() {
            AdbLog.debug();
            if (mIsExecuting) {
                AdbLog.debug();
                mBacklog.add(this);
            } else if (mZoomStarted == EnumZoomDirection.in) {
                mIsExecuting = true;
                mZoomStarted = null;
                mPtpIpClient.releaseButton(EnumButton.ZoomOperationPlus, ZoomButtonController.this);
            }
        }
    };

    public ZoomButtonController(Activity activity, BaseCamera basecamera, ZoomBarController zoombarcontroller) {
        super(activity, basecamera, EnumCameraGroup.All);
        mZoomBar = zoombarcontroller;
        // The thread has to be started before getLooper so that the handler can be built here in
        // the constructor.
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Re-run on create and on configuration change, so the shared touch listener is attached to
     * the button views the activity holds at that point.
     */
    public final void bindView() {
        mZoomWButton = (ImageButton) mActivity.findViewById(R.id.zoom_w);
        mZoomTButton = (ImageButton) mActivity.findViewById(R.id.zoom_t);
        mZoomWButton.setOnTouchListener(mOnTouchListener);
        mZoomTButton.setOnTouchListener(mOnTouchListener);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        bindView();
    }

    public final void onCreate() {
        super.onCreate();
        bindView();
    }

    public final void onDestroy() {
        super.onDestroy();
        // Everything still posted to the handler is removed before the thread quits, so none of it
        // runs afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
    }

    /**
     * Posting moves the completion onto the handler thread that the zoom runnables use, whatever
     * thread the client calls this from.
     */
    public final void onExecuted(EnumButton enumbutton) {
        AdbLog.trace$1();
        mHandler.post(new ButtonExecutedRunnable(this, enumbutton));
    }

    /**
     * A failure takes the same path as a success, so a rejected command still clears the busy flag
     * and lets the backlog move on.
     */
    public final void onExecutionFailed(EnumButton enumbutton, EnumResponseCode enumresponsecode) {
        AdbLog.trace$1();
        mHandler.post(new ButtonExecutedRunnable(this, enumbutton));
    }
}
