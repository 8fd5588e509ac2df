/*
 * Runs the camera's loop-recording start and stop requests through the WebApiExecuter, one request
 * at a time. start and stop are called on the UI thread. Each either sends its request at once or,
 * while mIsWebApiCalling shows a request in flight, queues it in mBacklog. The request runs on a
 * thread pool, and its result comes back to one of the two callback objects. That object posts to
 * the UI thread, reports success or an error code to the stored mCallback, clears the busy flag
 * and calls runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class LoopRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * One instance serves every start request; the caller it answers is whichever callback sits in
     * mCallback when the result is handled.
     */
    public final ConcreteStartLoopRecCallback mStartLoopRecCallback = new ConcreteStartLoopRecCallback();
    public final ConcreteStopLoopRecCallback mStopLoopRecCallback = new ConcreteStopLoopRecCallback();

    /**
     * Gets the start result on a worker thread and posts its handling to the UI thread, the same
     * thread start and stop assert, so mCallback and mIsWebApiCalling are read and written there.
     */
    public final class ConcreteStartLoopRecCallback implements StartLoopRecCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    // Once the operation is destroyed, the result is dropped: no callback runs,
                    // and the busy flag is left as it was.
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    LoopRec.this.mCallback.operationExecuted(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec);
                    // Cleared before runBackOrders, so a request started from there does not see
                    // the flag still set and get put back into mBacklog.
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status becomes an EnumErrorCode; the status message is not
                    // passed on to the caller.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, errorCode);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }
    }

    public final class ConcreteStopLoopRecCallback implements StopLoopRecCallback
    {
        @Override
        public final void returnCb()
        {
            // Handled the same way as a start result: posted to the UI thread and reported under
            // the LoopRec operation kind.
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");

                    LoopRec.this.mCallback.operationExecuted(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(int statusCode, String statusMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, errorCode);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }
    }

    public LoopRec(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter)
    {
        // Hands the base class the LoopRec operation kind together with the start and stop WebApi
        // identifiers for loop recording.
        super(camera, EnumCameraStartStopOperation.LoopRec, webApiExecuter, webApiEvent, EnumWebApi.startLoopRec, EnumWebApi.stopLoopRec);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // When canStart() is false, the caller gets IllegalRequest at once, and nothing is sent or
        // queued.
        if (!AdbAssert.isTrue(canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec,EnumErrorCode.IllegalRequest);
            return;
        }
        // The deferred Runnable keeps this callback, so mCallback is only replaced when this
        // request's turn comes and the earlier result still reaches its own caller.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                public final void run()
                {
                    LoopRec.this.startLoopRec(callback);
                }
            });
            return;
        }
        startLoopRec(callback);
    }

    public final void startLoopRec(ICameraStartStopOperationCallback callback) {
        // Set before sending, because the result handlers read mCallback rather than getting the
        // callback passed in.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStartLoopRecCallback concreteStartLoopRecCallback = this.mStartLoopRecCallback;
        // With no WebApi client in the executer, the request is not sent and neither callback
        // method of the caller is invoked.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The call runs off the UI thread, and its outcome arrives through mStartLoopRecCallback.
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StartLoopRecRunnable(1, concreteStartLoopRecCallback, webApiExecuter));
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (AdbAssert.isNotNullThrow(callback)) {
            // As with start, a false canStop() is reported to the caller as IllegalRequest,
            // without sending or queueing anything.
            if (!AdbAssert.isTrueThrow(canStop())) {
                callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec, EnumErrorCode.IllegalRequest);
                return;
            }
            // A stop made while a start is still in flight waits in mBacklog, so the two requests
            // reach the camera in the order they were made.
            if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run()
                    {
                        LoopRec.this.stopLoopRec(callback);
                    }
                });
                return;
            }
            stopLoopRec(callback);
        }
    }

    public final void stopLoopRec(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStopLoopRecCallback concreteStopLoopRecCallback = this.mStopLoopRecCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The outcome arrives through mStopLoopRecCallback, which reports it under the same
        // LoopRec operation kind as a start.
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StopLoopRecRunnable(webApiExecuter, concreteStopLoopRecCallback));
    }
}
