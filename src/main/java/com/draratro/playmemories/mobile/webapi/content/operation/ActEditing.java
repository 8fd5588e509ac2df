/*
 * Sends the camera's actEditing Web API request as one queued operation of an AvContentOperation.
 * When other operations are waiting or a request is in flight, run() appends itself to the
 * parent's mFileOperations queue. Otherwise it marks the parent busy, records itself as
 * mLastOperation and submits an ActEditingRequest to the thread pool. The inner callback reports
 * the outcome to the caller's IAvContentOperationCallback, clears mLastOperation and calls
 * runBackOrders, which clears the busy flag and starts the next queued operation.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.ActEditingRequest;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class ActEditing implements Runnable {
    public final AvContentOperation mOp;
    public final ConcreateActEditingCallback mActEditingCallback;
    public final IAvContentOperationCallback mCallback;

    /**
     * Both paths return early once the parent is destroyed, so the caller hears nothing after
     * teardown.
     */
    public final class ConcreateActEditingCallback implements ActEditingCallback {
        @Override
        public void handleStatus(final int statusCode, final String statusMessage) {
            if (ActEditing.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            ActEditing.this.mCallback.executionFailed(errorCode);
            ActEditing.this.mOp.mLastOperation = null;
            ActEditing.this.mOp.runBackOrders();
        }

        @Override
        public void returnCb() {
            if (ActEditing.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            // Success resets mRetryCount, while the failure path leaves it unchanged.
            ActEditing.this.mCallback.operationExecuted();
            ActEditing.this.mOp.mLastOperation = null;
            ActEditing.this.mOp.mRetryCount = 0;
            ActEditing.this.mOp.runBackOrders();
        }
    }

    public ActEditing(final IAvContentOperationCallback callback, final AvContentOperation parent) {
        mActEditingCallback = new ConcreateActEditingCallback();
        mCallback = callback;
        mOp = parent;
    }

    @Override
    public void run() {
        if (mOp.mDestroyed) {
            return;
        }

        // This is checked before taking the lock, so an unsupported API fails at once even when
        // operations are queued.
        if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.actEditing))) {
            mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }

        synchronized (mOp) {
            // Outside a runBackOrders dispatch, the operation waits behind queued operations or an
            // in-flight request so that their order is kept.
            if (!mOp.mIsRunningBackOrder) {
                if (mOp.mFileOperations.size() > 0) {
                    mOp.mFileOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    mOp.mFileOperations.add(this);
                    return;
                }
                else if (mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    mOp.mFileOperations.add(this);
                    return;
                }
            }

            // In a remote-shooting status no request is sent and the caller is told the operation
            // executed. runBackOrders then reads the same status and discards the waiting file
            // operations, unless a streaming operation runs first.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(mOp.mWebApiEvent.getCameraStatus())) {
                new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                mCallback.operationExecuted();
                mOp.runBackOrders();
                return;
            }
            // This is set under the lock so that concurrent operations queue themselves;
            // runBackOrders clears it again.
            mOp.mIsWebApiCalling = true;
        }

        StringsKt__AppendableKt.trace();
        mOp.mLastOperation = this;
        final WebApiExecuter executer = mOp.mExecuter;
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new ActEditingRequest(1, mActEditingCallback, executer));
        }
    }

    @Override
    public String toString() {
        return "ActEditing";
    }
}
