/*
 * Seeks the camera's streaming playback to mPosition, run as a Runnable against a shared
 * AvContentOperation. run() stops if the operation is destroyed and fails with IllegalRequest when
 * seeking is unsupported. Otherwise, under the operation's lock, it queues itself on
 * mStreamingOperations, finishes early, or marks a web API call as in flight. The request then
 * goes to the executer outside the lock. The inner callback reports the result to mCallback and
 * calls runBackOrders. The queue checks and flag updates in run() happen while holding the
 * operation's monitor, because other requests on the same operation share them.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class SeekStreamingPosition implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * Passed unchanged to the executer; no range check is made on the position here.
     */
    public final int mPosition;
    /**
     * One callback is created with each request; as an inner class it reaches this instance's mOp
     * and mCallback.
     */
    public final ConcreateSeekStreamingPositionCallback mSeekStreamingPositionCallback = new ConcreateSeekStreamingPositionCallback();

    public SeekStreamingPosition(final IAvContentOperationCallback callback, final AvContentOperation op, final int position) {
        this.mCallback = callback;
        this.mOp = op;
        this.mPosition = position;
    }

    @Override
    public final void run() {
        // A destroyed operation drops the request without telling the caller. The run also stops
        // when the assert helper returns false for mCallback.
        if (this.mOp.mDestroyed || !AdbAssert.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported seek fails at once, before any queue or flag state is touched.
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.seekStreamingPosition))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // While back orders are running the queue checks are skipped, so the request goes
            // straight on to the status checks instead of being queued again.
            if (!this.mOp.mIsRunningBackOrder) {
                // A non-empty queue means earlier streaming requests are waiting, so this one
                // waits behind them to keep their order.
                if (this.mOp.mStreamingOperations.size() > 0) {
                    this.mOp.mStreamingOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    // Only the latest seek request is kept in the queue
                    this.mOp.removeOperation(EnumWebApi.seekStreamingPosition);
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.seekStreamingPosition, this));
                    return;
                } else if (this.mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.seekStreamingPosition, this));
                    return;
                }
            }
            final EnumCameraStatus cameraStatus = this.mOp.mWebApiEvent.getCameraStatus();
            // In a remote-shooting status the seek is not sent. The caller is told it succeeded
            // and runBackOrders is called.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // SetStreamingContent sets mTransToPaused before sending its request. While the flag
            // holds, the seek goes to the front of the queue instead of the back, and
            // mIsWebApiCalling is left unchanged.
            if (this.mOp.mTransToPaused) {
                new StringBuilder("mTransToPaused:").append(this.mOp.mTransToPaused);
                StringsKt__AppendableKt.trace$1();
                this.mOp.mStreamingOperations.addFirst(new Pair<EnumWebApi, Runnable>(EnumWebApi.seekStreamingPosition, this));
                return;
            }
            // Set inside the lock, so a run() of another request on this operation sees the call
            // in flight and queues itself.
            this.mOp.mIsWebApiCalling = true;
        }
        StringsKt__AppendableKt.trace();
        // The executer call is made outside the lock, and its result arrives through
        // mSeekStreamingPositionCallback.
        this.mOp.mExecuter.seekStreamingPosition(this.mPosition, this.mSeekStreamingPositionCallback);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SeekStreamingPosition(");
        sb.append(this.mPosition);
        sb.append(")");
        return sb.toString();
    }

    public final class ConcreateSeekStreamingPositionCallback implements SeekStreamingPositionCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            // A reply after destruction is dropped, and runBackOrders is not called.
            if (SeekStreamingPosition.this.mOp.mDestroyed) {
                return;
            }
            // statusCode is mapped to an EnumErrorCode for the caller. statusMessage is not used.
            final EnumErrorCode unboxing = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            SeekStreamingPosition.this.mCallback.executionFailed(unboxing);
            // runBackOrders is called only after the caller has been notified, on failure as on
            // success.
            SeekStreamingPosition.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb() {
            if (SeekStreamingPosition.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            SeekStreamingPosition.this.mCallback.operationExecuted();
            SeekStreamingPosition.this.mOp.runBackOrders();
        }
    }
}
