/*
 * Runs a start-streaming request against the shared AvContentOperation, which it may queue, answer
 * at once or send to the camera. run() checks under the operation's lock whether streaming work is
 * queued or a web API call is in flight. If either holds, it parks itself in mStreamingOperations
 * as a (startStreaming, this) pair. Otherwise it sets the calling and starting flags and hands a
 * task carrying mStartStreamingCallback to the thread pool. That callback reports the outcome to
 * mCallback and calls runBackOrders so queued work can proceed; it and run() do nothing once the
 * operation is destroyed.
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
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$36;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class StartStreaming implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * One callback instance serves every call this object makes, so both of its methods act on the
     * same mOp and mCallback.
     */
    public final ConcreateStartStreamingCallback mStartStreamingCallback = new ConcreateStartStreamingCallback();

    public final class ConcreateStartStreamingCallback implements StartStreamingCallback {
        @Override
        public final void handleStatus(int statusCode, String errorMessage) {
            // A result that arrives after the operation is destroyed is dropped, and the caller
            // hears nothing.
            if (!StartStreaming.this.mOp.mDestroyed) {
                EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                StartStreaming.this.mCallback.executionFailed(enumErrorCode);
                // Clearing the starting flag on failure lets a later start request reach the web
                // API instead of being answered as already starting.
                StartStreaming.this.mOp.mTransToStarted = false;
                // Queued operations are replayed only after this request has finished, whether it
                // succeeded or failed.
                StartStreaming.this.mOp.runBackOrders();
            }
        }

        @Override
        public final void returnCb() {
            if (!StartStreaming.this.mOp.mDestroyed) {
                RealmFlowFactory.trimTag("WEBAPI");
                StartStreaming.this.mCallback.operationExecuted();
                StartStreaming.this.mOp.runBackOrders();
            }
        }
    }

    public StartStreaming(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // Nothing happens after destruction; the callback must pass the non-null check before the
        // request is considered.
        if (!this.mOp.mDestroyed && AdbAssert.isNotNullThrow(this.mCallback)) {
            if (AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.startStreaming))) {
                // The checks and flag updates below share mOp's monitor, so two requests cannot
                // both see no call in flight and start web API calls together.
                synchronized (this.mOp) {
                    // While queued work is being replayed, the queueing checks are skipped and the
                    // request goes straight to the state checks below.
                    if (!this.mOp.mIsRunningBackOrder) {
                        if (this.mOp.mStreamingOperations.size() > 0) {
                            // A pending pauseStreaming that removeOperation takes off the queue is
                            // cancelled by this start: the start is reported done with no web call
                            // and nothing is queued.
                            if (this.mOp.removeOperation(EnumWebApi.pauseStreaming)) {
                                StringsKt__AppendableKt.trace$1();
                                this.mCallback.operationExecuted();
                                return;
                            }
                            this.mOp.mStreamingOperations.size();
                            StringsKt__AppendableKt.trace$1();
                            // Appending to the tail keeps requests in arrival order behind earlier
                            // streaming work.
                            this.mOp.mStreamingOperations.add(new Pair(EnumWebApi.startStreaming, this));
                            return;
                        } else if (this.mOp.mIsWebApiCalling) {
                            StringsKt__AppendableKt.trace$1();
                            this.mOp.mStreamingOperations.add(new Pair(EnumWebApi.startStreaming, this));
                            return;
                        }
                    }
                    // In a remote shooting camera status the request is reported as done without
                    // any call, and queued work continues.
                    if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    } else if (this.mOp.mTransToPaused) {
                        StringsKt__AppendableKt.trace$1();
                        // While a pause is in progress, addFirst puts this start at the head,
                        // ahead of older entries, so it is the next one replayed.
                        this.mOp.mStreamingOperations.addFirst(new Pair(EnumWebApi.startStreaming, this));
                        return;
                    } else if (this.mOp.mTransToStarted || this.mOp.mStreamingStatus == EnumStreamingStatus.started) {
                        new StringBuilder("mTransToStarted:").append(this.mOp.mTransToStarted);
                        EnumStreamingStatus streamingStatus = this.mOp.mStreamingStatus;
                        StringsKt__AppendableKt.trace$1();
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    } else {
                        AvContentOperation avContentOperation = this.mOp;
                        // Both flags are set before the lock is released: mIsWebApiCalling makes
                        // later requests queue, and mTransToStarted makes duplicate starts return
                        // early.
                        avContentOperation.mIsWebApiCalling = true;
                        avContentOperation.mTransToStarted = true;
                    }
                }
                StringsKt__AppendableKt.trace();
                WebApiExecuter executer = this.mOp.mExecuter;
                // The task is submitted only when the executer holds a web API client.
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    WebApiExecuter$36 task = new WebApiExecuter$36(1, this.mStartStreamingCallback, executer);
                    GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    // The call runs on the thread pool, so run() returns without waiting, and the
                    // result comes back through mStartStreamingCallback.
                    ThreadUtil.runOnThreadPool(task);
                }
            } else {
                // An API the operation does not support fails with IllegalRequest, and the queue
                // and flags are left untouched.
                this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            }
        }
    }

    @Override
    public final String toString() {
        return "StartStreaming";
    }
}
