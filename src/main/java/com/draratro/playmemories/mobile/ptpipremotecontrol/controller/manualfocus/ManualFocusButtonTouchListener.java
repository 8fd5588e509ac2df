/*
 * Turns touches on the near and far manual-focus buttons into focus moves, telling a tap from a
 * hold with a 200 ms threshold. A press shows the focus seek bar at once and posts a one-step
 * runnable to a background handler thread, due after 200 ms. A release within 200 ms removes that
 * pending step and posts a shift runnable instead. The step runnables share this object's
 * executing flag and backlog, so only one step runs at a time. onCreate builds the runnables, and
 * onDestroy stops the thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController;

import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public class ManualFocusButtonTouchListener extends AbstractController implements View.OnTouchListener {
    public ChangeFocalPositionRunnable mChangeFarFocalPositionRunnable;
    public ChangeFocalPositionRunnable mChangeNearFocalPositionRunnable;
    public boolean mIsButtonDown;
    /**
     * Read and written by the step runnables; volatile, so a value set on one thread is seen on
     * others.
     */
    public volatile boolean mIsExecuting;
    public final ManualFocusSeekBar mManualFocusSeekBar;
    public ShiftFocalPositionRunnable mShiftFarFocalPositionRunnable;
    public ShiftFocalPositionRunnable mShiftNearFocalPositionRunnable;
    /**
     * Steps waiting for the running step to finish, polled one at a time on the handler thread.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();
    /**
     * Runs the posted focus runnables off the UI thread. It is started in the constructor so that
     * mHandler can be bound to its looper.
     */
    public final HandlerThread mHandlerThread = new HandlerThread(ManualFocusButtonTouchListener.class.toString(), 10);
    public final Handler mHandler;
    public final ProcessingController mProcessingController;

    public ManualFocusButtonTouchListener(final RemoteControlActivity remoteControlActivity, final BaseCamera baseCamera, final ProcessingController processingController, final ManualFocusSeekBar manualFocusSeekBar) {
        super(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        this.mManualFocusSeekBar = manualFocusSeekBar;
        this.mHandlerThread.start();
        this.mHandler = new Handler(this.mHandlerThread.getLooper());
        this.mProcessingController = processingController;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onCreate() {
        super.onCreate();
        // Minus and Plus drive the tap shifts, and the FocusStep buttons drive held presses, with
        // one of each per direction. Until onCreate runs, these fields are null.
        this.mShiftNearFocalPositionRunnable = new ShiftFocalPositionRunnable(EnumButton.NearFarMinus, this.mPtpIpClient, this);
        this.mShiftFarFocalPositionRunnable = new ShiftFocalPositionRunnable(EnumButton.NearFarPlus, this.mPtpIpClient, this);
        this.mChangeNearFocalPositionRunnable = new ChangeFocalPositionRunnable(EnumButton.FocusStepNear, this.mPtpIpClient, this.mProcessingController, this);
        this.mChangeFarFocalPositionRunnable = new ChangeFocalPositionRunnable(EnumButton.FocusStepFar, this.mPtpIpClient, this.mProcessingController, this);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public final void onDestroy() {
        super.onDestroy();
        // Pending runnables are dropped before the thread quits, so none runs after destruction.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mHandlerThread.quit();
    }

    public final boolean onTouch(final View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        StringsKt__AppendableKt.trace$1();
        // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, both of which end
        // a press. Other actions, such as moves, are ignored. Every branch returns false, leaving
        // the event unconsumed so the view's own touch handling still runs.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            final int id = view.getId();
            final Handler handler = this.mHandler;
            this.mIsButtonDown = false;
            this.mManualFocusSeekBar.showWithAnimation();
            // A release within 200 ms is a tap: cancel the pending step and shift instead
            if (motionEvent.getEventTime() - motionEvent.getDownTime() >= 200) {
                return false;
            }
            StringsKt__AppendableKt.trace$1();
            // Example: a press at 1000 ms and a release at 1150 ms give 150, which is under 200.
            // The step due around 1200 is removed before it runs, and a shift runs instead. A
            // release at 1250 gives 250, so by then the step has already been dispatched and the
            // release adds nothing.
            if (id == R.id.manual_focus_far) {
                handler.removeCallbacks(this.mChangeFarFocalPositionRunnable);
            } else if (id == R.id.manual_focus_near) {
                handler.removeCallbacks(this.mChangeNearFocalPositionRunnable);
            }
            StringsKt__AppendableKt.trace$1();
            if (id == R.id.manual_focus_far) {
                handler.post(this.mShiftFarFocalPositionRunnable);
                return false;
            } else if (id != R.id.manual_focus_near) {
                return false;
            } else {
                handler.post(this.mShiftNearFocalPositionRunnable);
                return false;
            }
        } else {
            final int id2 = view.getId();
            this.mIsButtonDown = true;
            final ManualFocusSeekBar manualFocusSeekBar = this.mManualFocusSeekBar;
            // Show the seek bar at once, without animation, while the button is held
            if (manualFocusSeekBar.mViewBound && manualFocusSeekBar.mAnimatedLayout != null
                    && manualFocusSeekBar.canGet(EnumDevicePropCode.FocalPosition)) {
                StringsKt__AppendableKt.trace();
                manualFocusSeekBar.mAnimating = false;
                manualFocusSeekBar.mAnimatedLayout.clearAnimation();
                manualFocusSeekBar.mAnimatedLayout.setVisibility(View.VISIBLE);
            }
            final Handler handler2 = this.mHandler;
            StringsKt__AppendableKt.trace();
            // The step is delayed by 200 ms, the tap threshold, so that a quick release can remove
            // it before it runs.
            if (id2 == R.id.manual_focus_far) {
                handler2.postDelayed(this.mChangeFarFocalPositionRunnable, 200);
                return false;
            } else if (id2 != R.id.manual_focus_near) {
                return false;
            } else {
                handler2.postDelayed(this.mChangeNearFocalPositionRunnable, 200);
                return false;
            }
        }
    }
}
