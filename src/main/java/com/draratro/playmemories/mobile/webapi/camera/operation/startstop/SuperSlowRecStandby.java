/*
 * Starts and stops super slow recording standby on a camera through the web API, reporting each
 * outcome to an ICameraStartStopOperationCallback. Calls to start() and stop() must come from the
 * UI thread; a request is rejected if canStart() or canStop() fails, queued in mBacklog if one is
 * already in flight, and otherwise sent at once. The request runs as a task on the thread pool.
 * Its result callback posts back to the UI thread, reports to mCallback, clears mIsWebApiCalling
 * and calls runBackOrders. mIsDestroyed silences every path once set.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.StartSuperSlowRecStandbyTask;
import com.draratro.playmemories.mobile.webapi.StopSuperSlowRecStandbyTask;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

/**
 * 「スーパースローレコーディング スタンバイ」の開始と停止を実行します。
 */
public final class SuperSlowRecStandby extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Gives the superclass the standby enum value and the start/stop pair of web APIs this
     * operation drives.
     */
    public SuperSlowRecStandby(final BaseCamera baseCamera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, webApiExecuter, webApiEvent, EnumWebApi.startSuperSlowRecStandby, EnumWebApi.stopSuperSlowRecStandby);
    }

    /**
     * Receives the outcome of the start-standby request on a worker thread and moves the handling
     * to the UI thread.
     */
    public final class ConcreteStartSuperSlowRecStandbyCallback implements StartSuperSlowRecStandbyCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // A result that arrives after destruction is ignored, and the caller hears
                    // nothing.
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Reporting first and clearing the busy flag second means a start() or stop()
                    // made from inside this callback is queued rather than sent at once;
                    // runBackOrders then gets the chance to run it.
                    SuperSlowRecStandby.this.mCallback.operationExecuted(SuperSlowRecStandby.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }

        /**
         * Failure path; statusMessage is ignored.
         */
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    // The code and the "WEBAPI" tag are passed to m, and its EnumErrorCode result
                    // goes to executionFailed.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    SuperSlowRecStandby.this.mCallback.executionFailed(SuperSlowRecStandby.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, errorCode);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles the stop-standby result exactly like the start result, with the same enum value, so
     * the caller cannot tell the two directions apart from the callback alone.
     */
    public final class ConcreteStopSuperSlowRecStandbyCallback implements StopSuperSlowRecStandbyCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    SuperSlowRecStandby.this.mCallback.operationExecuted(SuperSlowRecStandby.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    SuperSlowRecStandby.this.mCallback.executionFailed(SuperSlowRecStandby.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, errorCode);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Created once and reused for every request, which relies on mIsWebApiCalling keeping at most
     * one request outstanding.
     */
    public final ConcreteStartSuperSlowRecStandbyCallback mStartSuperSlowRecStandbyCallback = new ConcreteStartSuperSlowRecStandbyCallback();
    public final ConcreteStopSuperSlowRecStandbyCallback mStopSuperSlowRecStandbyCallback = new ConcreteStopSuperSlowRecStandbyCallback();

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // A refused start is reported synchronously as IllegalRequest without any web traffic.
        if (!AdbAssert.isTrue(canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // The closure keeps this call's callback and later calls startSuperSlowRecStandby
            // directly, skipping the canStart() and mIsDestroyed checks.
            this.mBacklog.add(new Runnable() {
                @Override
                public void run() {
                    SuperSlowRecStandby.this.startSuperSlowRecStandby(callback);
                }
            });
        } else {
            startSuperSlowRecStandby(callback);
        }
    }

    /**
     * mCallback and mIsWebApiCalling are set before the task is queued, since the result handlers
     * depend on both.
     */
    public final void startSuperSlowRecStandby(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStartSuperSlowRecStandbyCallback concreteStartSuperSlowRecStandbyCallback = this.mStartSuperSlowRecStandbyCallback;
        // With no web API client the method returns before queuing a task, so no result will come
        // back for this call.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new StartSuperSlowRecStandbyTask(webApiExecuter, concreteStartSuperSlowRecStandbyCallback));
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
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public void run() {
                    SuperSlowRecStandby.this.stopSuperSlowRecStandby(callback);
                }
            });
        } else {
            stopSuperSlowRecStandby(callback);
        }
    }

    /**
     * Counterpart of startSuperSlowRecStandby for the stop request, with its result delivered to
     * mStopSuperSlowRecStandbyCallback.
     */
    public final void stopSuperSlowRecStandby(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStopSuperSlowRecStandbyCallback concreteStopSuperSlowRecStandbyCallback = this.mStopSuperSlowRecStandbyCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new StopSuperSlowRecStandbyTask(webApiExecuter, concreteStopSuperSlowRecStandbyCallback));
    }
}
