/*
 * Requests the result of an editing check from the camera and hands it to the caller wrapped as a
 * CheckedEditingResult. run() follows the queueing protocol shared through AvContentOperation. It
 * adds itself to mOp.mFileOperations while work is pending or a call is in flight, and it stops in
 * a remote shooting status. Otherwise it claims mOp with mIsWebApiCalling and submits a
 * GetCheckedResultRunnable. The inner callback delivers the result or an error code, clears
 * mLastOperation and calls runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.GetCheckedResultRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.result.CheckedEditingResult;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class GetCheckResult implements Runnable {
    /**
     * This instance's reply target for the GetCheckedResultRunnable. Through GetCheckResult.this
     * it reaches mCallback and the shared mOp.
     */
    public final ConcreateGetCheckResultCallback mGetCheckedResultCallback = new ConcreateGetCheckResultCallback();
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;

    public final class ConcreateGetCheckResultCallback implements GetCheckedResultCallback {
        ConcreateGetCheckResultCallback() {
        }

        @Override
        public final void returnCb(CheckedResult message) {
            if (GetCheckResult.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            CheckedEditingResult r = new CheckedEditingResult(message);
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            RealmFlowFactory.trimTag("WEBAPI");
            GetCheckResult.this.mCallback.operationExecuted(r);
            GetCheckResult.this.mOp.mLastOperation = null;
            GetCheckResult.this.mOp.mRetryCount = 0;
            GetCheckResult.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage) {
            if (GetCheckResult.this.mOp.mDestroyed) {
                return;
            }
            EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            GetCheckResult.this.mCallback.executionFailed(errorCode);
            GetCheckResult.this.mOp.mLastOperation = null;
            GetCheckResult.this.mOp.runBackOrders();
        }
    }

    public GetCheckResult(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        if (!this.mOp.mDestroyed) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.getCheckedResult))) {
                synchronized (this.mOp) {
                    // Queue the request while other operations are pending or a call is in flight.
                    if (!this.mOp.mIsRunningBackOrder) {
                        // The queue is consulted only when mIsRunningBackOrder is false. A
                        // non-empty mFileOperations queues this request even if no call is
                        // running, which keeps queued operations in their order.
                        if (this.mOp.mFileOperations.size() > 0) {
                            this.mOp.mFileOperations.size();
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mFileOperations.add(this);
                            return;
                        }
                        // With an empty queue, a call already in flight on mOp still makes this
                        // request wait its turn.
                        if (this.mOp.mIsWebApiCalling) {
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mFileOperations.add(this);
                            return;
                        }
                    }
                    // In a remote shooting status no request is sent and mCallback is not told.
                    // runBackOrders is still called so that the queue is not held up.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        AdbAssert.notImplemented();
                        this.mOp.runBackOrders();
                        return;
                    }
                    // This is set under the lock on mOp, and the callback's runBackOrders takes
                    // over once the reply arrives.
                    this.mOp.mIsWebApiCalling = true;
                }
                StringsKt__AppendableKt.trace();
                this.mOp.mLastOperation = this;
                WebApiExecuter executer = this.mOp.mExecuter;
                // The GetCheckedResultRunnable is created and run on the thread pool only when the
                // executer has a non-null mWebApiClient.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    GetCheckedResultRunnable runnable = new GetCheckedResultRunnable(1, this.mGetCheckedResultCallback, executer);
                    DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnThreadPool(runnable);
                }
                return;
            }
            // If mOp.isSupported is false for getCheckedResult, the caller gets IllegalRequest,
            // and neither the queue nor mOp changes.
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
        }
    }

    @Override
    public final String toString() {
        return "GetCheckResult";
    }
}
