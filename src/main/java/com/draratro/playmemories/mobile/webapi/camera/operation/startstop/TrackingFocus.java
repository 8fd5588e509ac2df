/*
 * Starts and cancels camera tracking focus through the Web API, with requests made via start and
 * stop handled one at a time. start and stop return quietly once destroyed, assert the UI thread
 * and check canStart or canStop. They then call the executer at once or, while mIsWebApiCalling is
 * set, queue the call in mBacklog. Each result arrives on one of the two inner callbacks. These
 * post to the UI thread, report to the caller saved in mCallback, clear the in-flight flag and
 * drain the backlog.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class TrackingFocus extends AbstractWebApiEventCameraStartStopOperation
{
    /**
     * Receives every actTrackingFocus result and reports it to whichever callback mCallback holds
     * when it arrives.
     */
    public final ConcreteActTrackingFocusCallback mActTrackingFocusCallback;
    public final ConcreteCancelTrackingFocusCallback mCancelTrackingFocusCallback;
    /**
     * Another operation whose backlog is emptied each time tracking focus is requested.
     */
    public final HalfPressShutter mHalfPressShutter;

    public TrackingFocus(BaseCamera camera, WebApiEvent event, WebApiExecuter webApiExecuter, HalfPressShutter halfPressShutter)
    {
        super(camera, EnumCameraStartStopOperation.TrackingFocus, webApiExecuter, event, EnumWebApi.actTrackingFocus, EnumWebApi.cancelTrackingFocus);
        mActTrackingFocusCallback = new ConcreteActTrackingFocusCallback();
        mCancelTrackingFocusCallback = new ConcreteCancelTrackingFocusCallback();
        mHalfPressShutter = halfPressShutter;
    }

    /**
     * Sends the cancel directly and skips the checks and queueing done in stop. The callback is
     * stored before the call so the result handler can find it; any later request overwrites
     * mCallback.
     */
    public final void CancelTrackingFocus(ICameraStartStopOperationCallback callback)
    {
        mCallback = callback;
        mIsWebApiCalling = true;
        mExecuter.CancelTrackingFocus(mCancelTrackingFocusCallback);
    }

    /**
     * Sends the tracking request for the point. The half-press shutter's deferred requests are
     * dropped first and never run. Like CancelTrackingFocus, this skips the checks and queue in
     * start.
     */
    public final void actTrackingFocus(EeImagePoint point, ICameraStartStopOperationCallback callback)
    {
        mHalfPressShutter.mBacklog.clear();
        mCallback = callback;
        mIsWebApiCalling = true;
        WebApiExecuter webApiexecuter = mExecuter;
        // The coordinates pass through unchanged; a point of (0.5, 0.25) becomes
        // actTrackingFocus(0.5, 0.25, callback).
        double x = point.mX;
        double y = point.mY;
        webApiexecuter.actTrackingFocus(x, y, mActTrackingFocusCallback);
    }

    public final void start(final EeImagePoint point, final ICameraStartStopOperationCallback callback)
    {
        EnumCameraStartStopOperation operation = EnumCameraStartStopOperation.TrackingFocus;
        // A destroyed operation ignores the request and never calls back.
        if(mIsDestroyed)
        {
            return;
        }
        AdbAssert.isUiThreadThrow();
        // A refused start is reported as IllegalRequest rather than thrown. callback is
        // dereferenced without a null check here, so it must not be null.
        if(!AdbAssert.isTrue(canStart()))
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalRequest);
            return;
        }
        if(!AdbAssert.isTrueThrow(true))
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalArgument);
            return;
        }
        // point and callback are captured, so the queued request later runs with the same
        // arguments.
        if(mIsWebApiCalling)
        {
            // Deferred until the pending Web API call has returned.
            mBacklog.add(new Runnable() {

                public final void run()
                {
                    actTrackingFocus(point, callback);
                }
            });
            return;
        } else
        {
            actTrackingFocus(point, callback);
            return;
        }
    }

    public final void stop(final ICameraStartStopOperationCallback callback)
    {
        if(mIsDestroyed)
        {
            return;
        }
        AdbAssert.isUiThreadThrow();
        // Unlike start, this rejects a null callback before any other check.
        if(!AdbAssert.isNotNullThrow(callback))
        {
            return;
        }
        // If canStop is false, the callback gets IllegalRequest and nothing is sent.
        if(!AdbAssert.isTrueThrow(canStop()))
        {
            callback.executionFailed(mCamera, EnumCameraStartStopOperation.TrackingFocus, EnumErrorCode.IllegalRequest);
            return;
        }
        if(mIsWebApiCalling)
        {
            // Deferred until the pending Web API call has returned.
            mBacklog.add(new Runnable() {

                public final void run()
                {
                    CancelTrackingFocus(callback);
                }
            });
            return;
        } else
        {
            CancelTrackingFocus(callback);
            return;
        }
    }

    /**
     * Both methods hand their work to the UI thread, the thread start and stop assert, so the
     * flag, callback and backlog are only touched there.
     */
    public final class ConcreteActTrackingFocusCallback
        implements ActTrackingFocusCallback
    {

        public final void handleStatus(final int error, String statusMessage)
        {
            Runnable runnable = new Runnable() {

                public final void run()
                {
                    // Once destroyed, nothing is reported and the in-flight flag stays set, so
                    // queued requests never run.
                    if(mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        mCallback.executionFailed(mCamera, EnumCameraStartStopOperation.TrackingFocus, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                        // The flag is cleared before the backlog drains, so a queued request
                        // starts as a fresh call, which sets the flag again.
                        mIsWebApiCalling = false;
                        runBackOrders();
                        return;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        public final void returnCb()
        {
            Runnable runnable = new Runnable() {

                public final void run()
                {
                    if(mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Success is reported with the shared callback, then the flag is cleared
                        // and the backlog drained, in the same order as the failure path.
                        mCallback.operationExecuted(mCamera, EnumCameraStartStopOperation.TrackingFocus);
                        mIsWebApiCalling = false;
                        runBackOrders();
                        return;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }

    /**
     * Handles the cancel result exactly as the act callback does: failure and success are both
     * reported under the TrackingFocus operation, then the queue moves on.
     */
    public final class ConcreteCancelTrackingFocusCallback
        implements CancelTrackingFocusCallback
    {

        public final void handleStatus(final int error, String statusMessage)
        {
            Runnable runnable = new Runnable() {

                public final void run()
                {
                    if(mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        mCallback.executionFailed(mCamera, EnumCameraStartStopOperation.TrackingFocus, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                        mIsWebApiCalling = false;
                        runBackOrders();
                        return;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        public final void returnCb()
        {
            Runnable runnable = new Runnable() {

                public final void run()
                {
                    if(mIsDestroyed)
                    {
                        return;
                    } else
                    {
                        RealmFlowFactory.trimTag("WEBAPI");
                        mCallback.operationExecuted(mCamera, EnumCameraStartStopOperation.TrackingFocus);
                        mIsWebApiCalling = false;
                        runBackOrders();
                        return;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }

}
