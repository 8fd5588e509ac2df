/*
 * Sends the camera's cancelCheckEditing Web API request as a queued operation of an
 * AvContentOperation, using the same queue-or-send rule as the other operations. The caller's
 * callback hears only of a failed request or an unsupported API. On success or when the camera is
 * in a remote-shooting status, it only advances the parent's queue through runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.CancelCheckEditingRequest;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class CancelCheckEditing implements Runnable {
    public final ConcreateCancelCheckEditingCallback mCancelCheckEditingCallback;
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;

    /**
     * Both paths return early once the parent is destroyed. Otherwise either outcome clears
     * mLastOperation, and runBackOrders releases the in-flight flag and starts the next operation.
     */
    public final class ConcreateCancelCheckEditingCallback implements CancelCheckEditingCallback {
        @Override
        public void handleStatus(final int statusCode, final String statusMessage) {
            if (CancelCheckEditing.this.mOp.mDestroyed) {
                return;
            }

            final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            CancelCheckEditing.this.mCallback.executionFailed(errorCode);
            CancelCheckEditing.this.mOp.mLastOperation = null;
            CancelCheckEditing.this.mOp.runBackOrders();
        }

        @Override
        public void returnCb() {
            if (CancelCheckEditing.this.mOp.mDestroyed) {
                return;
            }

            // No callback is invoked on success; only mRetryCount is reset.
            RealmFlowFactory.trimTag("WEBAPI");
            CancelCheckEditing.this.mOp.mLastOperation = null;
            CancelCheckEditing.this.mOp.mRetryCount = 0;
            CancelCheckEditing.this.mOp.runBackOrders();
        }
    }

    public CancelCheckEditing(final IAvContentOperationCallback callback, final AvContentOperation parent) {
        mCancelCheckEditingCallback = new ConcreateCancelCheckEditingCallback();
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
        if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.cancelCheckEditing))) {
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

            // In a remote-shooting status nothing is sent and the caller is not notified.
            // runBackOrders is still called, and it discards the waiting file operations unless a
            // streaming operation runs first.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(mOp.mWebApiEvent.getCameraStatus())) {
                new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                mOp.runBackOrders();
                return;
            }
            // This is set under the lock so that concurrent operations queue themselves;
            // runBackOrders clears it again.
            mOp.mIsWebApiCalling = true;
        }

        StringsKt__AppendableKt.trace();
        // Kept so retry() can requeue this operation.
        mOp.mLastOperation = this;
        final WebApiExecuter executer = mOp.mExecuter;
        // The request is submitted only when AdbAssert.isNotNull accepts the executer's Web API
        // client.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new CancelCheckEditingRequest(1, mCancelCheckEditingCallback, executer));
        }
    }

    @Override
    public String toString() {
        return "CancelCheckEditing";
    }
}
