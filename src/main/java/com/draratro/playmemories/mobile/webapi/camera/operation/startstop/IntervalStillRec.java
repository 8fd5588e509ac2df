/*
 * Starts and stops interval still recording on a camera through remote web API calls, with at most
 * one call in flight at a time. start and stop run on the UI thread and answer IllegalRequest when
 * the base checks refuse. Otherwise they queue the request in mBacklog as a runnable while
 * mIsWebApiCalling is set, or send it at once. Unlike the half-press operation, queued starts and
 * stops never cancel each other, so each one waits for the backlog to run. Results arrive on pool
 * threads, are posted to the UI thread and reported to the shared mCallback, and then the busy
 * flag is cleared and runBackOrders is called.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$23;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$24;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class IntervalStillRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * A single instance is reused for every start dispatch, so results are matched to requests
     * only through mCallback.
     */
    public final ConcreteStartIntervalStillRecCallback mStartIntervalStillRecCallback;
    public final ConcreteStopIntervalStillRecCallback mStopIntervalStillRecCallback;

    public IntervalStillRec(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Registers startIntervalStillRec and stopIntervalStillRec as the start and stop APIs with
        // the base class.
        super(baseCamera, EnumCameraStartStopOperation.IntervalStillRec, webApiExecuter, webApiEvent, EnumWebApi.startIntervalStillRec, EnumWebApi.stopIntervalStillRec);
        this.mStartIntervalStillRecCallback = new ConcreteStartIntervalStillRecCallback();
        this.mStopIntervalStillRecCallback = new ConcreteStopIntervalStillRecCallback();
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        // After destruction the request is dropped without invoking the callback.
        if (this.mIsDestroyed) {
            return;
        }
        // Keeps all changes to the backlog and the busy flag on the UI thread, where the result
        // callbacks also run.
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // A refused start is reported right away with IllegalRequest and is not queued.
        if (!AdbAssert.isTrue(canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // The runnable captures this request's callback, because mCallback is overwritten by
            // whichever call is dispatched in the meantime.
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    IntervalStillRec.this.startIntervalStillRec(callback);
                }
            });
        } else {
            // Idle, so the start is sent immediately.
            startIntervalStillRec(callback);
        }
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        // Mirrors start for the stop API; a destroyed operation ignores the request.
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrueThrow(canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // Queued like a start; a pending start ahead of it is not removed, so both are sent
            // one after the other.
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    IntervalStillRec.this.stopIntervalStillRec(callback);
                }
            });
        } else {
            stopIntervalStillRec(callback);
        }
    }

    public final void startIntervalStillRec(ICameraStartStopOperationCallback callback) {
        // mCallback is set before the busy flag and the dispatch, so the result callback, which
        // may run as soon as the pool thread finishes, reports to this caller.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStartIntervalStillRecCallback concreteStartIntervalStillRecCallback = this.mStartIntervalStillRecCallback;
        // Returns without dispatching when the executer has no web API client.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // Runs the start request on the thread pool, with the shared start callback receiving the
        // result.
        ThreadUtil.runOnThreadPool(new WebApiExecuter$23(webApiExecuter, concreteStartIntervalStillRecCallback));
    }

    public final void stopIntervalStillRec(ICameraStartStopOperationCallback callback) {
        // Same sequence as startIntervalStillRec, using the stop API and its callback object.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStopIntervalStillRecCallback concreteStopIntervalStillRecCallback = this.mStopIntervalStillRecCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new WebApiExecuter$24(webApiExecuter, concreteStopIntervalStillRecCallback));
    }

    public final class ConcreteStartIntervalStillRecCallback implements StartIntervalStillRecCallback {
        /**
         * The int argument is ignored; any return counts as success.
         */
        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (IntervalStillRec.this.mIsDestroyed) {
                        return;
                    }
                    // The caller is notified before the busy flag is cleared and runBackOrders is
                    // called, so a backlog entry started there cannot overwrite mCallback before
                    // this report.
                    RealmFlowFactory.trimTag("WEBAPI");
                    IntervalStillRec.this.mCallback.operationExecuted(IntervalStillRec.this.mCamera, EnumCameraStartStopOperation.IntervalStillRec);
                    IntervalStillRec.this.mIsWebApiCalling = false;
                    IntervalStillRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (IntervalStillRec.this.mIsDestroyed) {
                        return;
                    }
                    // Maps the numeric status to an EnumErrorCode for the failure report;
                    // statusMessage is not used.
                    EnumErrorCode m = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    IntervalStillRec.this.mCallback.executionFailed(IntervalStillRec.this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, m);
                    IntervalStillRec.this.mIsWebApiCalling = false;
                    IntervalStillRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles the stop call's result exactly like the start callback, including dropping results
     * that arrive after destruction.
     */
    public final class ConcreteStopIntervalStillRecCallback implements StopIntervalStillRecCallback {
        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (IntervalStillRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    IntervalStillRec.this.mCallback.operationExecuted(IntervalStillRec.this.mCamera, EnumCameraStartStopOperation.IntervalStillRec);
                    IntervalStillRec.this.mIsWebApiCalling = false;
                    IntervalStillRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (IntervalStillRec.this.mIsDestroyed) {
                        return;
                    }
                    // Failure also clears the busy flag and runs the backlog, so queued requests
                    // still proceed after an error.
                    EnumErrorCode m = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    IntervalStillRec.this.mCallback.executionFailed(IntervalStillRec.this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, m);
                    IntervalStillRec.this.mIsWebApiCalling = false;
                    IntervalStillRec.this.runBackOrders();
                }
            });
        }
    }
}
