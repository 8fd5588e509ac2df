/*
 * Deletes content on the camera, identified by an array of URIs, through the shared
 * AvContentOperation queue. run() first rejects unsupported or oversized requests. It then queues,
 * fails in a remote shooting status, or claims mOp and submits a DeleteContentRunnable. The inner
 * callback reports success with operationExecuted() and failure with executionFailed. An
 * IllegalState status goes to mOp.retry() instead, until mRetryCount exceeds 3.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.DeleteContentRunnable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.DeleteContentMethodCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteContent implements Runnable {
    public final ConcreateDeleteContentCallback mDeleteContentCallback = new ConcreateDeleteContentCallback();
    public final DeleteContentMethodCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * The URIs to delete. run() accepts at most 100 of them, and they are passed unchanged to the
     * DeleteContentRunnable and to toString.
     */
    public final String[] mUris;

    public final class ConcreateDeleteContentCallback implements DeleteContentCallback {
        ConcreateDeleteContentCallback() {
        }

        @Override
        public final void returnCb() {
            if (DeleteContent.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            DeleteContent.this.mCallback.operationExecuted();
            DeleteContent.this.mOp.mLastOperation = null;
            DeleteContent.this.mOp.mRetryCount = 0;
            DeleteContent.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage) {
            if (DeleteContent.this.mOp.mDestroyed) {
                return;
            }
            // The status is converted directly with EnumErrorCode.valueOf. The other operations
            // use the "WEBAPI" helper instead.
            EnumErrorCode e = EnumErrorCode.valueOf(statusCode);
            // An IllegalState error is retried up to the retry limit before failing.
            if (e != EnumErrorCode.IllegalState || DeleteContent.this.mOp.mRetryCount > 3) {
                e.toString();
                RealmFlowFactory.trimTag("WEBAPI");
                DeleteContent.this.mCallback.executionFailed(e);
                DeleteContent.this.mOp.mLastOperation = null;
                DeleteContent.this.mOp.runBackOrders();
                return;
            }
            e.toString();
            RealmFlowFactory.trimTag("WEBAPI");
            // Unlike the failure branch, mLastOperation still points at this operation and
            // runBackOrders is not called before mOp.retry().
            DeleteContent.this.mOp.retry();
        }
    }

    public DeleteContent(DeleteContentMethodCallback callback, AvContentOperation op, String[] uris) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUris = uris;
    }

    @Override
    public final void run() {
        if (!this.mOp.mDestroyed) {
            // Both conditions are checked before the lock is taken. For example, 100 URIs pass,
            // while 101 URIs or an unsupported deleteContent make the caller get IllegalRequest.
            if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.deleteContent)) || !AdbAssert.isTrue(this.mUris.length <= 100)) {
                this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
                return;
            }
            synchronized (this.mOp) {
                // Queue the request while other operations are pending or a call is in flight.
                if (!this.mOp.mIsRunningBackOrder) {
                    // Only while no back order is being run: a pending queue comes first, then a
                    // call in flight, and either one makes this deletion wait in mFileOperations.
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
                if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                    new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                    StringsKt__AppendableKt.trace$1();
                    // In a remote shooting status nothing is deleted, so the caller is told the
                    // operation failed.
                    this.mCallback.executionFailed(EnumErrorCode.IllegalState);
                    this.mOp.runBackOrders();
                    return;
                }
                // Claiming mOp here, inside the lock, is what makes later operations queue behind
                // this deletion.
                this.mOp.mIsWebApiCalling = true;
            }
            ObjectUtil.toString(this.mUris);
            StringsKt__AppendableKt.trace$1();
            this.mOp.mLastOperation = this;
            WebApiExecuter executer = this.mOp.mExecuter;
            // The runnable receives the executer, the URIs and this instance's callback, and it is
            // submitted only when mWebApiClient is non-null.
            if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                DeleteContentRunnable runnable = new DeleteContentRunnable(executer, this.mUris, this.mDeleteContentCallback, 1);
                DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnThreadPool(runnable);
            }
        }
    }

    @Override
    public final String toString() {
        // The URIs, passed through ObjectUtil.toString, are part of the label, whereas the other
        // operations return a fixed name.
        return "DeleteContent(" + ObjectUtil.toString(this.mUris) + ")";
    }
}
