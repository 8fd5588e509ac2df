/*
 * Sends the check-editing Web API request and follows the same queueing protocol as the other
 * operations that share an AvContentOperation. run() can add this object to mOp.mFileOperations
 * when other work is pending, or skip the call in a remote shooting status. Otherwise it claims
 * mOp through mIsWebApiCalling and runs a CheckEditingRunnable on the thread pool. Both reply
 * paths of the inner callback clear mLastOperation and call runBackOrders, and only success resets
 * mRetryCount.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.CheckEditingRunnable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class CheckEditing implements Runnable {
    /**
     * This is passed to the CheckEditingRunnable as the target for the reply, and it reaches the
     * outer fields through CheckEditing.this.
     */
    public final ConcreateCheckEditingCallback mCheckEditingCallback = new ConcreateCheckEditingCallback();
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;

    public final class ConcreateCheckEditingCallback implements CheckEditingCallback {
        ConcreateCheckEditingCallback() {
        }

        @Override
        public final void returnCb() {
            if (CheckEditing.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            CheckEditing.this.mOp.mLastOperation = null;
            CheckEditing.this.mOp.mRetryCount = 0;
            CheckEditing.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage) {
            if (CheckEditing.this.mOp.mDestroyed) {
                return;
            }
            EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            CheckEditing.this.mCallback.executionFailed(errorCode);
            CheckEditing.this.mOp.mLastOperation = null;
            CheckEditing.this.mOp.runBackOrders();
        }
    }

    public CheckEditing(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        if (!this.mOp.mDestroyed) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.checkEditing))) {
                synchronized (this.mOp) {
                    // Queue the request while other operations are pending or a call is in flight.
                    if (!this.mOp.mIsRunningBackOrder) {
                        // These checks are skipped while mIsRunningBackOrder is set, so a replay
                        // does not re-add itself to the queue. A pending queue is checked before
                        // mIsWebApiCalling.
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
                    // When the camera status is in sRemoteShootingStatus, the request ends here
                    // without notifying mCallback, and runBackOrders lets any queued work proceed.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        this.mOp.runBackOrders();
                        return;
                    }
                    // Claiming mOp under its lock makes later operations queue behind this call.
                    this.mOp.mIsWebApiCalling = true;
                }
                StringsKt__AppendableKt.trace();
                // This records the request in flight; each callback path sets it back to null.
                this.mOp.mLastOperation = this;
                WebApiExecuter executer = this.mOp.mExecuter;
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    CheckEditingRunnable runnable = new CheckEditingRunnable(1, this.mCheckEditingCallback, executer);
                    DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnThreadPool(runnable);
                }
                return;
            }
            // If mOp.isSupported is false for checkEditing, the caller receives IllegalRequest
            // straight away.
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
        }
    }

    @Override
    public final String toString() {
        return "CheckEditing";
    }
}
