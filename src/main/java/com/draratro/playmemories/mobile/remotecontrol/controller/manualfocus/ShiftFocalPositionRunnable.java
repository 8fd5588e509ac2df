/*
 * Sends one shift-focal-position command to the camera in a fixed direction, one command at a
 * time. Instances share state through a ManualFocusButtonTouchListener: mIsExecuting marks a
 * command in flight, and mBacklog queues runnables that arrive while one is pending. When the
 * camera reports success or failure, the callback posts to the listener's handler, clears the flag
 * and runs the next queued runnable, which sets the flag again and sends its own command.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import androidx.annotation.WorkerThread;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;

import kotlin.text.StringsKt__AppendableKt;

public final class ShiftFocalPositionRunnable implements Runnable, ICameraOneShotOperationCallback {
    public final EnumFocalDirection mDirection;
    public final WebApiEvent mWebApiEvent;
    public final ManualFocusButtonTouchListener mListener;

    public ShiftFocalPositionRunnable(final EnumFocalDirection direction, final WebApiEvent webApiEvent, final ManualFocusButtonTouchListener listener) {
        this.mDirection = direction;
        this.mWebApiEvent = webApiEvent;
        this.mListener = listener;
    }

    @WorkerThread
    @Override
    public final void run() {
        StringsKt__AppendableKt.trace$1();
        // Does nothing, and queues nothing, while the camera does not list the shift API.
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actShiftFocalPosition)) {
            return;
        }

        // While a command is pending this runnable is queued instead of sent, so commands reach
        // the camera in order and never overlap.
        if (this.mListener.mIsExecuting) {
            StringsKt__AppendableKt.debug();
            this.mListener.mBacklog.add(this);
        } else {
            // The flag is set before execute is called so a runnable arriving meanwhile goes to
            // the backlog.
            this.mListener.mIsExecuting = true;
            EnumCameraOneShotOperation.ShiftFocalPosition.execute(this.mDirection, this);
        }
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperation, final Object result) {
        StringsKt__AppendableKt.trace$1();
        // Clearing the flag and draining the queue run on the listener's handler, so they follow
        // each other in order with other work posted there.
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public void run() {
                ShiftFocalPositionRunnable.this.mListener.mIsExecuting = false;
                // poll returns null on an empty queue, which leaves the flag cleared and ends the
                // chain. Only one entry is taken, and it queues nothing new because the flag was
                // just cleared.
                final Runnable runnable = ShiftFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation oneShotOperation, final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace$1();
        // Failure is handled the same way as success: the failed command is not retried, and the
        // next queued shift is sent.
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public void run() {
                ShiftFocalPositionRunnable.this.mListener.mIsExecuting = false;
                final Runnable runnable = ShiftFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }
}
