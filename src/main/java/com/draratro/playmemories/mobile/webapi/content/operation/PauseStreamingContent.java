/*
 * Runs the pauseStreaming Web API call for an AvContentOperation, keeping streaming requests in
 * order on the operation's streaming queue. run() queues itself as a (pauseStreaming, this) pair
 * behind pending streaming operations or an in-flight call. While a start is in progress it puts
 * itself at the queue front instead. It answers success without a call when the camera is remote
 * shooting or streaming is already paused or pausing. Otherwise it sets mIsWebApiCalling and
 * mTransToPaused under the lock and dispatches the call, and the nested callback reports the
 * outcome and resumes the queue with runBackOrders().
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$109;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class PauseStreamingContent implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final ConcreatePauseStreamingCallback mPauseStreamingCallback;
    public final AvContentOperation mOp;

    public PauseStreamingContent(final IAvContentOperationCallback callback, final AvContentOperation op) {
        mPauseStreamingCallback = new ConcreatePauseStreamingCallback();
        mCallback = callback;
        mOp = op;
    }

    public final void run() {
        // Stops silently if the operation is destroyed or the callback check fails, since every
        // later path reports to mCallback.
        if (mOp.mDestroyed || !AdbAssert.isNotNullThrow(mCallback)) {
            return;
        }

        if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.pauseStreaming))) {
            mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }

        synchronized (mOp) {
            // Queue this operation while other streaming operations are pending or a call is in flight
            if (!mOp.mIsRunningBackOrder) {
                // Each queue entry pairs the API name with this runnable. The checks are skipped
                // while mIsRunningBackOrder is set, so a replayed entry does not requeue itself.
                if (mOp.mStreamingOperations.size() > 0) {
                    mOp.mStreamingOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    mOp.mStreamingOperations.add(new Pair(EnumWebApi.pauseStreaming, this));
                    return;
                }
                if (mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    mOp.mStreamingOperations.add(new Pair(EnumWebApi.pauseStreaming, this));
                    return;
                }
            }
            EnumCameraStatus cameraStatus = mOp.mWebApiEvent.getCameraStatus();
            cameraStatus.getClass();
            // A remote-shooting camera state is reported as success without a call, and the queue
            // is resumed.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                mCallback.operationExecuted();
                mOp.runBackOrders();
                return;
            } else if (mOp.mTransToStarted) {
                // Run again first once the pending start has finished
                StringsKt__AppendableKt.trace$1();
                // addFirst puts this entry ahead of those already queued. This path neither calls
                // runBackOrders() nor sets mIsWebApiCalling.
                mOp.mStreamingOperations.addFirst(new Pair<>(EnumWebApi.pauseStreaming, this));
                return;
            } else if (mOp.mTransToPaused || mOp.mStreamingStatus == EnumStreamingStatus.paused) {
                new StringBuilder("mTransToPaused:").append(mOp.mTransToPaused);
                EnumStreamingStatus status = mOp.mStreamingStatus;
                StringsKt__AppendableKt.trace$1();
                mCallback.operationExecuted();
                mOp.runBackOrders();
                return;
            }
            mOp.mIsWebApiCalling = true;
            // mTransToPaused marks a pause in flight, so a second pause request succeeds at once.
            // In this file only the failure callback clears it.
            mOp.mTransToPaused = true;
        }

        StringsKt__AppendableKt.trace();
        WebApiExecuter executer = mOp.mExecuter;
        ConcreatePauseStreamingCallback callback = mPauseStreamingCallback;
        // Dispatched only when the executer has a Web API client; the callback runs later, off
        // this thread.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            WebApiExecuter$109 runnable = new WebApiExecuter$109(executer, callback);
            GUIUtil$1 noop = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(runnable);
        }
    }

    public final String toString() {
        return "PauseStreamingContent";
    }

    public final class ConcreatePauseStreamingCallback implements PauseStreamingCallback {

        /**
         * Reports the converted error and clears mTransToPaused so that a later pause request
         * sends the call again.
         */
        public final void handleStatus(final int status, final String statusMessage) {
            if (mOp.mDestroyed) {
                return;
            }
            EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI");
            mCallback.executionFailed(error);
            mOp.mTransToPaused = false;
            mOp.runBackOrders();
        }

        /**
         * Reports success with no result values. mTransToPaused stays set on this path.
         */
        public final void returnCb() {
            if (mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            mCallback.operationExecuted();
            mOp.runBackOrders();
        }
    }
}
