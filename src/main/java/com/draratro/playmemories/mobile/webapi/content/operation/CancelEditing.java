/*
 * Sends the camera's cancel-editing Web API request through a shared AvContentOperation, which
 * runs such requests one at a time. run() does one of three things. It queues this object on
 * mOp.mFileOperations, or it drops the request while the camera is in a remote shooting status.
 * Otherwise it marks mOp as calling, records itself as mLastOperation and submits a
 * CancelEditingRunnable to the thread pool. The reply comes back through the inner callback, which
 * clears mLastOperation and calls runBackOrders so that queued work can go on.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.CancelEditingRunnable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class CancelEditing implements Runnable {
    /**
     * A single reply target made for each instance and handed to the CancelEditingRunnable, so the
     * camera's answer returns to this operation's mOp and mCallback.
     */
    public final ConcreateCancelEditingCallback mCancelEditingCallback = new ConcreateCancelEditingCallback();
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;

    public final class ConcreateCancelEditingCallback implements CancelEditingCallback {
        ConcreateCancelEditingCallback() {
        }

        @Override
        public final void returnCb() {
            if (CancelEditing.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            CancelEditing.this.mOp.mLastOperation = null;
            CancelEditing.this.mOp.mRetryCount = 0;
            CancelEditing.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage) {
            if (CancelEditing.this.mOp.mDestroyed) {
                return;
            }
            EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            CancelEditing.this.mCallback.executionFailed(errorCode);
            CancelEditing.this.mOp.mLastOperation = null;
            CancelEditing.this.mOp.runBackOrders();
        }
    }

    public CancelEditing(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        if (!this.mOp.mDestroyed) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.cancelEditing))) {
                synchronized (this.mOp) {
                    // Queue the request while other operations are pending or a call is in flight.
                    if (!this.mOp.mIsRunningBackOrder) {
                        // Both checks run only while mIsRunningBackOrder is false, so an operation
                        // replayed from the queue goes straight on. A non-empty queue takes
                        // precedence even with no call in flight, so a new request cannot overtake
                        // older ones.
                        if (this.mOp.mFileOperations.size() > 0) {
                            this.mOp.mFileOperations.size();
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mFileOperations.add(this);
                            return;
                        } else if (this.mOp.mIsWebApiCalling) {
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mFileOperations.add(this);
                            return;
                        }
                    }
                    // In a remote shooting status the request is dropped without a call to
                    // mCallback. runBackOrders lets the rest of the queue proceed, and
                    // mIsWebApiCalling is not set on this path.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        this.mOp.runBackOrders();
                        return;
                    }
                    // This is set while the lock on mOp is held. Any later run() on an operation
                    // sharing mOp then sees a call in flight and queues itself.
                    this.mOp.mIsWebApiCalling = true;
                }
                StringsKt__AppendableKt.trace();
                this.mOp.mLastOperation = this;
                WebApiExecuter executer = this.mOp.mExecuter;
                // The runnable is submitted only when the executer's mWebApiClient is non-null.
                // The reply then arrives on mCancelEditingCallback from the pool thread.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    CancelEditingRunnable runnable = new CancelEditingRunnable(1, this.mCancelEditingCallback, executer);
                    DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnThreadPool(runnable);
                }
                return;
            }
            // This is reached when mOp.isSupported is false for cancelEditing. The caller gets
            // IllegalRequest, and nothing is queued or submitted.
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
        }
    }

    @Override
    public final String toString() {
        return "CancelEditing";
    }
}
