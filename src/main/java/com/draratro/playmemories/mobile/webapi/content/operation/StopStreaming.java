/*
 * Runs a stop-streaming request against the shared AvContentOperation, which it may queue, answer
 * at once or send to the camera. Under the operation's lock, run() queues itself in
 * mStreamingOperations as a (stopStreaming, this) pair when streaming work is pending or a call is
 * in flight. Otherwise it sets the calling and idle-transition flags and submits a thread-pool
 * task with mStopStreamingCallback. That callback reports the result and then calls runBackOrders,
 * and both it and run() are inert after destruction.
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
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$3;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class StopStreaming implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * A single callback instance is reused for every stopStreaming call this object issues.
     */
    public final ConcreateStopStreamingCallback mStopStreamingCallback = new ConcreateStopStreamingCallback();

    public final class ConcreateStopStreamingCallback implements StopStreamingCallback {
        @Override
        public final void handleStatus(int statusCode, String errorMessage) {
            // Late results after destruction are dropped without notifying the caller.
            if (!StopStreaming.this.mOp.mDestroyed) {
                EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                StopStreaming.this.mCallback.executionFailed(enumErrorCode);
                // The idle flag is cleared only on failure, which lets a later stop reach the web
                // API.
                StopStreaming.this.mOp.mTransToIdle = false;
                StopStreaming.this.mOp.runBackOrders();
            }
        }

        @Override
        public final void returnCb() {
            if (!StopStreaming.this.mOp.mDestroyed) {
                RealmFlowFactory.trimTag("WEBAPI");
                StopStreaming.this.mCallback.operationExecuted();
                // Replaying queued operations after success lets requests that were held back
                // behind this call proceed.
                StopStreaming.this.mOp.runBackOrders();
            }
        }
    }

    public StopStreaming(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // The request is ignored after destruction and needs a callback that passes the non-null
        // check.
        if (!this.mOp.mDestroyed && AdbAssert.isNotNullThrow(this.mCallback)) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.stopStreaming))) {
                synchronized (this.mOp) {
                    // The queueing checks apply only outside replay; replayed requests go directly
                    // to the state checks.
                    if (!this.mOp.mIsRunningBackOrder) {
                        if (this.mOp.mStreamingOperations.size() > 0) {
                            // When a pending setStreamingContent is removed from the queue, the
                            // stop is reported done at once, with no web call and nothing queued.
                            if (this.mOp.removeOperation(EnumWebApi.setStreamingContent)) {
                                StringsKt__AppendableKt.trace$1();
                                this.mCallback.operationExecuted();
                                return;
                            }
                            this.mOp.mStreamingOperations.size();
                            StringsKt__AppendableKt.trace$1();
                            // Otherwise the stop joins the tail of the queue, behind earlier
                            // streaming requests.
                            this.mOp.mStreamingOperations.add(new Pair(EnumWebApi.stopStreaming, this));
                            return;
                        } else if (this.mOp.mIsWebApiCalling) {
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mStreamingOperations.add(new Pair(EnumWebApi.stopStreaming, this));
                            return;
                        }
                    }
                    // A camera in a remote shooting status gets an immediate success, and queued
                    // work continues.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    } else if (this.mOp.mTransToPaused) {
                        StringsKt__AppendableKt.trace$1();
                        // During a pause transition, addFirst puts this stop at the head so that
                        // it is replayed before older entries.
                        this.mOp.mStreamingOperations.addFirst(new Pair(EnumWebApi.stopStreaming, this));
                        return;
                    } else if (this.mOp.mTransToIdle || this.mOp.mStreamingStatus == EnumStreamingStatus.idle) {
                        new StringBuilder("mTransToIdle:").append(this.mOp.mTransToIdle);
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    } else {
                        AvContentOperation avContentOperation = this.mOp;
                        // Setting both flags under the lock makes concurrent requests queue, and
                        // makes duplicate stops return early.
                        avContentOperation.mIsWebApiCalling = true;
                        avContentOperation.mTransToIdle = true;
                    }
                }
                StringsKt__AppendableKt.trace();
                WebApiExecuter executer = this.mOp.mExecuter;
                // A task is created only when the executer has a web API client; the call then
                // runs off the caller's thread.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    WebApiExecuter$3 task = new WebApiExecuter$3(1, this.mStopStreamingCallback, executer);
                    GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnThreadPool(task);
                }
            } else {
                // Unsupported stopStreaming fails with IllegalRequest, and the queue and flags are
                // left unchanged.
                this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            }
        }
    }

    @Override
    public final String toString() {
        return "StopStreaming";
    }
}
