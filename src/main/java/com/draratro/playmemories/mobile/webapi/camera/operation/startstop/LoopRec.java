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

/**
 * Starts and stops loop recording through the camera web API, with at most one request in flight.
 * Requests that arrive while one is pending wait in mBacklog.
 */
public final class LoopRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Each direction has one callback instance, reused for every request this operation sends.
     */
    public final ConcreteStartLoopRecCallback mStartLoopRecCallback = new ConcreteStartLoopRecCallback();
    public final ConcreteStopLoopRecCallback mStopLoopRecCallback = new ConcreteStopLoopRecCallback();

    public final class ConcreteStartLoopRecCallback implements StartLoopRecCallback
    {
        @Override
        public final void returnCb()
        {
            // The result arrives off the UI thread. Posting keeps mCallback, mIsWebApiCalling and
            // the backlog on the UI thread, which is where start and stop run.
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    // After destroy the result is dropped, so no callback fires and queued
                    // requests never run.
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The caller is told before the busy flag clears and the backlog runs, because
                    // a queued request overwrites mCallback when it starts.
                    LoopRec.this.mCallback.operationExecuted(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(int paramErrorCode, String paramErrorMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped to an EnumErrorCode under the WEBAPI tag before
                    // it is reported.
                    EnumErrorCode localErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(paramErrorCode, "WEBAPI");
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, localErrorCode);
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
        public final void handleStatus(int paramErrorCode, String paramErrorMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode localErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(paramErrorCode, "WEBAPI");
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, localErrorCode);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }
    }

    public LoopRec(BaseCamera paramBaseCamera, WebApiEvent paramWebApiEvent, WebApiExecuter paramWebApiExecuter)
    {
        // The base class is given the start/stop web API pair that this operation maps to.
        super(paramBaseCamera, EnumCameraStartStopOperation.LoopRec, paramWebApiExecuter, paramWebApiEvent, EnumWebApi.startLoopRec, EnumWebApi.stopLoopRec);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback paramCallback) {
        // A destroyed operation ignores the request and never calls the callback.
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(paramCallback)) {
            return;
        }
        // If starting is not allowed now, the caller gets IllegalRequest at once and nothing is
        // queued.
        if (!AdbAssert.isTrue(canStart())) {
            paramCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec,EnumErrorCode.IllegalRequest);
            return;
        }
        // A call is already pending. This request is queued with its own callback and sent after
        // the current result is handled.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                public final void run()
                {
                    LoopRec.this.startLoopRec(paramCallback);
                }
            });
            return;
        }
        startLoopRec(paramCallback);
    }

    public final void startLoopRec(ICameraStartStopOperationCallback paramCallback) {
        // These are set before dispatch, so the posted result reaches this caller and later
        // requests queue behind it.
        this.mCallback = paramCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter localWebApiExecuter = this.mExecuter;
        ConcreteStartLoopRecCallback localConcreteStartLoopRecCallback = this.mStartLoopRecCallback;
        if (!AdbAssert.isNotNull(localWebApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The call runs on the thread pool and its outcome returns through mStartLoopRecCallback.
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StartLoopRecRunnable(1, localConcreteStartLoopRecCallback, localWebApiExecuter));
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback paramCallback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (AdbAssert.isNotNullThrow(paramCallback)) {
            if (!AdbAssert.isTrueThrow(canStop())) {
                paramCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec, EnumErrorCode.IllegalRequest);
                return;
            }
            // Stop follows the same rule as start: while busy, the request waits in the backlog
            // with its own callback.
            if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run()
                    {
                        LoopRec.this.stopLoopRec(paramCallback);
                    }
                });
                return;
            }
            stopLoopRec(paramCallback);
        }
    }

    public final void stopLoopRec(ICameraStartStopOperationCallback paramCallback) {
        this.mCallback = paramCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter localWebApiExecuter = this.mExecuter;
        ConcreteStopLoopRecCallback localConcreteStopLoopRecCallback = this.mStopLoopRecCallback;
        if (!AdbAssert.isNotNull(localWebApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The outcome comes back through mStopLoopRecCallback and is handled on the UI thread.
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StopLoopRecRunnable(localWebApiExecuter, localConcreteStopLoopRecCallback));
    }
}
