/*
 * Starts and cancels super slow recording on a camera through the web API, reporting each outcome
 * to an ICameraStartStopOperationCallback. start() and stop() run on the UI thread and check that
 * the operation is allowed. They then either send the request at once or, while another request is
 * still out, add it to mBacklog. Each request runs as a task on the thread pool, and its result
 * arrives in one of two callback objects. Those objects post back to the UI thread, report to
 * mCallback, clear mIsWebApiCalling and call runBackOrders, so at most one request from this
 * object is in flight at a time.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.ActSuperSlowRecRecordingTask;
import com.draratro.playmemories.mobile.webapi.CancelSuperSlowRecRecordingTask;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

/**
 * 「スーパースローレコーディング」の開始と中止を実行します。
 */
public final class SuperSlowRecRecording extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Passes the superclass this operation's enum value and the act/cancel pair of web APIs it is
     * tied to.
     */
    public SuperSlowRecRecording(final BaseCamera baseCamera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, webApiExecuter, webApiEvent, EnumWebApi.actSuperSlowRecRecording, EnumWebApi.cancelSuperSlowRecRecording);
    }

    /**
     * Receives the result of the act request, which arrives on a thread other than the UI thread.
     */
    public final class ConcreteActSuperSlowRecRecordingCallback implements ActSuperSlowRecRecordingCallback {
        @Override
        public final void returnCb() {
            // Posting to the UI thread keeps every read and write of mCallback, mIsWebApiCalling
            // and mBacklog on the thread that start() and stop() assert.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // After the operation is destroyed, a late result is dropped and the caller's
                    // callback is never invoked.
                    if (SuperSlowRecRecording.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The caller is told before mIsWebApiCalling is cleared, so a start() or
                    // stop() made from inside that callback still sees the flag set and lands in
                    // mBacklog, where runBackOrders can take it up.
                    SuperSlowRecRecording.this.mCallback.operationExecuted(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording);
                    SuperSlowRecRecording.this.mIsWebApiCalling = false;
                    SuperSlowRecRecording.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecRecording.this.mIsDestroyed) {
                        return;
                    }
                    // The status code, with the "WEBAPI" tag, is passed to m, and the resulting
                    // EnumErrorCode is what executionFailed receives.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    SuperSlowRecRecording.this.mCallback.executionFailed(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, errorCode);
                    SuperSlowRecRecording.this.mIsWebApiCalling = false;
                    SuperSlowRecRecording.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles the cancel result the same way as the act result, and reports the same enum value,
     * so the caller gets operationExecuted with SuperSlowRecRecording after both a start and a
     * stop.
     */
    public final class ConcreteCancelSuperSlowRecRecordingCallback implements CancelSuperSlowRecRecordingCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecRecording.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    SuperSlowRecRecording.this.mCallback.operationExecuted(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording);
                    SuperSlowRecRecording.this.mIsWebApiCalling = false;
                    SuperSlowRecRecording.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecRecording.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    SuperSlowRecRecording.this.mCallback.executionFailed(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, errorCode);
                    SuperSlowRecRecording.this.mIsWebApiCalling = false;
                    SuperSlowRecRecording.this.runBackOrders();
                }
            });
        }
    }

    /**
     * One callback instance per direction is reused for every request; this works because
     * mIsWebApiCalling lets only one request out at a time.
     */
    public final ConcreteActSuperSlowRecRecordingCallback mActSuperSlowRecRecordingCallback = new ConcreteActSuperSlowRecRecordingCallback();
    public final ConcreteCancelSuperSlowRecRecordingCallback mCancelSuperSlowRecRecordingCallback = new ConcreteCancelSuperSlowRecRecordingCallback();

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // When canStart() is false, IllegalRequest is reported synchronously and no web request is
        // made.
        if (!AdbAssert.isTrue(canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // The queued closure captures this call's callback and later calls
            // startSuperSlowRecRecording directly, so canStart() and mIsDestroyed are not checked
            // again when it runs.
            this.mBacklog.add(new Runnable() {
                @Override
                public void run() {
                    SuperSlowRecRecording.this.startSuperSlowRecRecording(callback);
                }
            });
        } else {
            startSuperSlowRecRecording(callback);
        }
    }

    /**
     * Sets the reply target and the busy flag before the task is queued, because the result
     * callbacks read mCallback and clear the flag.
     */
    public final void startSuperSlowRecRecording(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteActSuperSlowRecRecordingCallback concreteActSuperSlowRecRecordingCallback = this.mActSuperSlowRecRecordingCallback;
        // Without a web API client no task is queued, so no result callback will arrive for this
        // request.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // Runs the request off the UI thread; its outcome comes back through
        // mActSuperSlowRecRecordingCallback.
        ThreadUtil.runOnThreadPool(new ActSuperSlowRecRecordingTask(webApiExecuter, concreteActSuperSlowRecRecordingCallback));
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrueThrow(canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public void run() {
                    SuperSlowRecRecording.this.stopSuperSlowRecRecording(callback);
                }
            });
        } else {
            stopSuperSlowRecRecording(callback);
        }
    }

    /**
     * Same steps as startSuperSlowRecRecording, but sends the cancel request and routes its result
     * to mCancelSuperSlowRecRecordingCallback.
     */
    public final void stopSuperSlowRecRecording(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteCancelSuperSlowRecRecordingCallback concreteCancelSuperSlowRecRecordingCallback = this.mCancelSuperSlowRecRecordingCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new CancelSuperSlowRecRecordingTask(webApiExecuter, concreteCancelSuperSlowRecRecordingCallback));
    }
}
