/*
 * Runs a stop-editing-mode request against the shared AvContentOperation, which it may queue,
 * answer at once or send to the camera. Under the operation's lock, run() appends itself to
 * mFileOperations when file work is already queued or a web API call is in flight. Otherwise it
 * sets the init-transition and calling flags, records itself as mLastOperation and submits a
 * thread-pool task carrying mStopEditingModeCallback. The callback clears mLastOperation, reports
 * the result, and then calls runBackOrders so queued file operations can continue.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$129;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class StopEditingMode implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * This callback is shared by every call this object makes and reports through the same
     * mCallback.
     */
    public final ConcreateStopEditingModeCallback mStopEditingModeCallback = new ConcreateStopEditingModeCallback();

    public final class ConcreateStopEditingModeCallback implements StopEditingModeCallback {
        @Override
        public final void handleStatus(int statusCode, String errorMessage) {
            // Results that arrive after destruction are ignored.
            if (!StopEditingMode.this.mOp.mDestroyed) {
                EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                StopEditingMode.this.mCallback.executionFailed(enumErrorCode);
                // Clearing mLastOperation and the init flag on failure lets a new stop request
                // reach the web API again.
                StopEditingMode.this.mOp.mLastOperation = null;
                StopEditingMode.this.mOp.mTransToInit = false;
                StopEditingMode.this.mOp.runBackOrders();
            }
        }

        @Override
        public final void returnCb(ContentChangedInfo contentChangedInfo) {
            if (!StopEditingMode.this.mOp.mDestroyed) {
                RealmFlowFactory.trimTag("WEBAPI");
                Boolean contentChanged = contentChangedInfo.contentChanged;
                RealmFlowFactory.trimTag("WEBAPI");
                // The camera's contentChanged value is passed straight to the caller.
                StopEditingMode.this.mCallback.operationExecuted(contentChangedInfo.contentChanged);
                StopEditingMode.this.mOp.mLastOperation = null;
                // mRetryCount is reset only on success; the failure path leaves it as it is.
                StopEditingMode.this.mOp.mRetryCount = 0;
                StopEditingMode.this.mOp.runBackOrders();
            }
        }
    }

    public StopEditingMode(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // Unlike the streaming operations, there is no non-null check on the callback here before
        // it is used.
        if (!this.mOp.mDestroyed) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.stopEditingMode))) {
                synchronized (this.mOp) {
                    // During replay of queued orders the queueing checks are skipped so that the
                    // queued request actually runs.
                    if (!this.mOp.mIsRunningBackOrder) {
                        // Any pending file operation sends this request to the back of the same
                        // queue, which keeps file operations in order.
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
                    // In a remote shooting status the request is answered with FALSE for content
                    // changed, and queued work resumes.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted(Boolean.FALSE);
                        this.mOp.runBackOrders();
                        return;
                    } else if (this.mOp.mTransToInit || this.mOp.mEditingStatus == EnumEditingStatus.init) {
                        new StringBuilder("mTransToInit:").append(this.mOp.mTransToInit);
                        EnumEditingStatus editingStatus = this.mOp.mEditingStatus;
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted(Boolean.FALSE);
                        this.mOp.runBackOrders();
                        return;
                    } else {
                        AvContentOperation avContentOperation = this.mOp;
                        // The flags are set inside the lock so that a concurrent request sees the
                        // call in flight and queues instead.
                        avContentOperation.mTransToInit = true;
                        avContentOperation.mIsWebApiCalling = true;
                    }
                }
                StringsKt__AppendableKt.trace();
                AvContentOperation avContentOperation2 = this.mOp;
                // mLastOperation is set after the lock is released and is cleared again by either
                // callback path.
                avContentOperation2.mLastOperation = this;
                WebApiExecuter executer = avContentOperation2.mExecuter;
                // The task is submitted only when the executer has a web API client.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    WebApiExecuter$129 task = new WebApiExecuter$129(executer, this.mStopEditingModeCallback);
                    GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnThreadPool(task);
                }
                return;
            }
            // An unsupported API fails with IllegalRequest and changes no shared state.
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
        }
    }

    @Override
    public final String toString() {
        return "StopEditingMode";
    }
}
