/*
 * Sends one focal-position change in a fixed direction and allows only one such request at a time.
 * The owning ManualFocusButtonTouchListener supplies the mIsExecuting flag, the mBacklog queue and
 * the handler. run sets the flag and sends the request; either camera callback clears the flag and
 * runs the next queued request on that handler. A request that arrives while another is in flight
 * is queued instead of sent.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import androidx.annotation.WorkerThread;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;

import kotlin.text.StringsKt__AppendableKt;

public final class ChangeFocalPositionRunnable implements Runnable, ICameraOneShotOperationCallback {
    public final EnumFocalDirection mDirection;
    public final WebApiEvent mWebApiEvent;
    public final ProcessingController mProcessingController;
    public final ManualFocusButtonTouchListener mListener;

    public ChangeFocalPositionRunnable(final EnumFocalDirection enumFocalDirection, final WebApiEvent webApiEvent, final ProcessingController processingController, final ManualFocusButtonTouchListener listener) {
        this.mDirection = enumFocalDirection;
        this.mWebApiEvent = webApiEvent;
        this.mProcessingController = processingController;
        this.mListener = listener;
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        StringsKt__AppendableKt.trace$1();
        // Failure is handled exactly like success: the dialog closes and the queue moves on, with
        // no message to the user. The work is posted to the listener's handler, so the flag and
        // backlog change on the same thread that runs run().
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                ChangeFocalPositionRunnable.this.mProcessingController.dismiss();
                ChangeFocalPositionRunnable.this.mListener.mIsExecuting = false;
                final Runnable next = ChangeFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (next != null) {
                    next.run();
                }
            }
        });
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        StringsKt__AppendableKt.trace$1();
        // Same steps as on failure; the result value itself is not used.
        this.mListener.mHandler.post(new Runnable() {
            @Override
            public final void run() {
                ChangeFocalPositionRunnable.this.mProcessingController.dismiss();
                ChangeFocalPositionRunnable.this.mListener.mIsExecuting = false;
                final Runnable next = ChangeFocalPositionRunnable.this.mListener.mBacklog.poll();
                if (next != null) {
                    next.run();
                }
            }
        });
    }

    @Override
    @WorkerThread
    public final void run() {
        StringsKt__AppendableKt.trace$1();
        // Without actChangeFocalPosition the request is dropped, not queued, so it is never
        // retried.
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actChangeFocalPosition)) {
            return;
        }
        // While a request is in flight this runnable queues itself. When a callback later polls
        // it, run() finds the flag cleared and sends it. For example, a far change that arrives
        // while a near change is pending waits in mBacklog until the near one gets its answer.
        if (this.mListener.mIsExecuting) {
            this.mDirection.toString();
            StringsKt__AppendableKt.debug();
            this.mListener.mBacklog.add(this);
            return;
        }
        // The flag is set before sending, so any run that comes before the answer is queued.
        this.mListener.mIsExecuting = true;
        this.mProcessingController.show();
        EnumCameraOneShotOperation.ChangeFocalPosition.execute(this.mDirection, this);
    }
}
