/*
 * Drives movie recording on the camera: start and stop requests go through the WebApiExecuter, and
 * at most one of them is in flight at a time. Calls made on the UI thread while mIsWebApiCalling
 * is set are wrapped in Runnables and queued in mBacklog. Otherwise they store the caller in
 * mCallback and hand the call to the thread pool. The two callback classes post each result back
 * to the UI thread, report success or a mapped error code under the MovieRec kind, clear the busy
 * flag and call runBackOrders.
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
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class MovieRec extends AbstractWebApiEventCameraStartStopOperation
{
    /**
     * Assigned in the constructor after super returns; they are shared by all start and stop
     * requests made on this instance.
     */
    public final ConcreteStartMovieRecCallback mStartMovieRecCallback;
    public final ConcreteStopMovieRecCallback mStopMovieRecCallback;

    /**
     * Turns the start reply, which arrives off the UI thread, into a call on mCallback made from
     * the UI thread.
     */
    public final class ConcreteStartMovieRecCallback implements StartMovieRecCallback
    {
        @Override
        public final void handleStatus(final int statusCode, String statusMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    // A destroyed operation ignores late replies, so the caller is never told and
                    // mIsWebApiCalling keeps its value.
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    // The status code is mapped to an EnumErrorCode, so the caller learns the kind
                    // of failure but not the message text.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    MovieRec.this.mCallback.executionFailed(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec, errorCode);
                    // The flag is cleared before runBackOrders, so a queued request run from there
                    // is sent instead of being queued again.
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }


        @Override
        public final void returnCb(int displaycount)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    MovieRec.this.mCallback.operationExecuted(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Mirrors the start callback but handles the stop reply; both report under
     * EnumCameraStartStopOperation.MovieRec, so the caller cannot tell start from stop by the kind
     * alone.
     */
    public final class ConcreteStopMovieRecCallback implements StopMovieRecCallback
    {
        @Override
        public final void handleStatus(final int statusCode, String statusMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    MovieRec.this.mCallback.executionFailed(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec, errorCode);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb(String thumbnailUrl)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run()
                {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    MovieRec.this.mCallback.operationExecuted(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }
    }

    public MovieRec(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter)
    {
        // Ties this operation to the movie start and stop WebApi identifiers.
        super(camera, EnumCameraStartStopOperation.MovieRec, webApiExecuter, webApiEvent, EnumWebApi.startMovieRec, EnumWebApi.stopMovieRec);
        this.mStartMovieRecCallback = new ConcreteStartMovieRecCallback();
        this.mStopMovieRecCallback = new ConcreteStopMovieRecCallback();
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback)
    {
        if (this.mIsDestroyed) {
            return;
        }
        // The UI-thread check keeps mCallback, mIsWebApiCalling and mBacklog on the thread where
        // the callbacks post their results.
        AdbAssert.isUiThreadThrow();
        if (AdbAssert.isNotNullThrow(callback)) {
            // A request that canStart() rejects is answered at once with IllegalRequest and never
            // reaches the backlog.
            if (!AdbAssert.isTrue(canStart())) {
                callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.MovieRec, EnumErrorCode.IllegalRequest);
                return;
            }
            // For example, with a stop still in flight, this start is queued and sent only after
            // the stop's result has been reported.
            if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run()
                    {
                        MovieRec.this.startMovieRec(callback);
                    }
                });
                return;
            }
            startMovieRec(callback);
        }
    }

    public final void startMovieRec(ICameraStartStopOperationCallback callback)
    {
        // mCallback holds one caller at a time, which the backlog makes enough because a request
        // is only sent once the previous one has reported.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStartMovieRecCallback concreteStartMovieRecCallback = this.mStartMovieRecCallback;
        // Without a WebApi client nothing is sent, and the caller hears neither success nor
        // failure.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StartMovieRecRunnable(webApiExecuter, concreteStartMovieRecCallback));
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (AdbAssert.isNotNullThrow(callback)) {
            // A stop that canStop() rejects gets IllegalRequest right away.
            if (!AdbAssert.isTrueThrow(canStop())) {
                callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.MovieRec, EnumErrorCode.IllegalRequest);
                return;
            }
            if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run()
                    {
                        MovieRec.this.stopMovieRec(callback);
                    }
                });
                return;
            }
            // No request is in flight, so the stop is sent now.
            stopMovieRec(callback);
        }
    }

    public final void stopMovieRec(ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteStopMovieRecCallback concreteStopMovieRecCallback = this.mStopMovieRecCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The stop outcome comes back through mStopMovieRecCallback on a worker thread.
        ThreadUtil.runOnThreadPool(new WebApiExecuter.StopMovieRecRunnable(webApiExecuter, concreteStopMovieRecCallback));
    }
}
