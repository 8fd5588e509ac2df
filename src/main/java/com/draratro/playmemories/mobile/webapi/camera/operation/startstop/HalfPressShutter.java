/*
 * Half-presses and releases a camera shutter through remote web API calls, with at most one call
 * in flight at a time. start and stop run on the UI thread and first check that the operation may
 * run. A request then either goes out at once or, while mIsWebApiCalling is set, waits in
 * mBacklog; an opposite request already waiting there cancels out with the new one and no call is
 * sent. The dispatch methods store the caller's callback in the shared mCallback and hand the
 * request to the executer's thread pool. The result callbacks post back to the UI thread, report
 * to mCallback, clear the busy flag and call runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$85;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$86;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.Iterator;

public final class HalfPressShutter extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Created once and passed to the executer on every act dispatch, so it must not hold
     * per-request state.
     */
    public final ConcreteActHalfPressShutterCallback mActHalfPressShutterCallback;
    public final ConcreteCancelHalfPressShutterCallback mCancelHalfPressShutterCallback;

    public HalfPressShutter(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Registers actHalfPressShutter as the start API and cancelHalfPressShutter as the stop
        // API with the base class, along with the shared event source and executer.
        super(camera, EnumCameraStartStopOperation.HalfPressShutter, webApiExecuter, webApiEvent, EnumWebApi.actHalfPressShutter, EnumWebApi.cancelHalfPressShutter);
        this.mActHalfPressShutterCallback = new ConcreteActHalfPressShutterCallback();
        this.mCancelHalfPressShutterCallback = new ConcreteCancelHalfPressShutterCallback();
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        // After destruction the request is dropped and the callback is never invoked.
        if (this.mIsDestroyed) {
            return;
        }
        // The result callbacks also post to the UI thread, so mBacklog, mCallback and
        // mIsWebApiCalling are touched only from that thread in this class.
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // A refused request is answered at once with IllegalRequest and is neither sent nor
        // queued.
        if (!AdbAssert.isTrue(canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.HalfPressShutter, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            // A pending cancel request and this request cancel each other out.
            Iterator<Runnable> it = this.mBacklog.iterator();
            // For example, an act is in flight, a stop queues a cancel, and then this start
            // arrives. The queued cancel's callback and this callback both get operationExecuted,
            // the cancel is removed, and the state stays as the in-flight act leaves it.
            while (it.hasNext()) {
                if (it.next() instanceof CancelHalfPressShutter) {
                    // Only the first queued cancel is removed, so with two queued cancels the
                    // second one stays.
                    Iterator<Runnable> it2 = this.mBacklog.iterator();
                    CancelHalfPressShutter cancelHalfPressShutter = null;
                    while (it2.hasNext()) {
                        Runnable next = it2.next();
                        if (next instanceof CancelHalfPressShutter) {
                            cancelHalfPressShutter = (CancelHalfPressShutter) next;
                            break;
                        }
                    }
                    if (cancelHalfPressShutter != null) {
                        cancelHalfPressShutter.mCallback.operationExecuted(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                        HalfPressShutter.this.mBacklog.remove(cancelHalfPressShutter);
                    }
                    callback.operationExecuted(this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                    return;
                }
            }
            // No stop is waiting, so this start is queued with its own callback, to be sent after
            // the current call.
            this.mBacklog.add(new ActHalfPressShutter(callback));
            return;
        }
        // Idle, so the call goes out immediately.
        actHalfPressShutter(callback);
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        // Mirrors start with the roles of act and cancel swapped; a destroyed operation ignores
        // the request.
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.HalfPressShutter, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            // A pending act request and this request cancel each other out.
            Iterator<Runnable> it = this.mBacklog.iterator();
            // For example, a cancel is in flight, a start queues an act, and then this stop
            // arrives. The queued act and this stop both report success, and the act is dropped
            // without being sent.
            while (it.hasNext()) {
                if (it.next() instanceof ActHalfPressShutter) {
                    Iterator<Runnable> it2 = this.mBacklog.iterator();
                    ActHalfPressShutter actHalfPressShutter = null;
                    while (it2.hasNext()) {
                        Runnable next = it2.next();
                        if (next instanceof ActHalfPressShutter) {
                            actHalfPressShutter = (ActHalfPressShutter) next;
                            break;
                        }
                    }
                    if (actHalfPressShutter != null) {
                        actHalfPressShutter.mCallback.operationExecuted(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                        HalfPressShutter.this.mBacklog.remove(actHalfPressShutter);
                    }
                    callback.operationExecuted(this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                    return;
                }
            }
            // No start is waiting, so the release is queued to run after the current call.
            this.mBacklog.add(new CancelHalfPressShutter(callback));
            return;
        }
        cancelHalfPressShutter(callback);
    }

    public final void actHalfPressShutter(ICameraStartStopOperationCallback callback) {
        // Only one call is outstanding at a time, so the single mCallback slot is where the result
        // callbacks report. It must be set before dispatch because the result can arrive as soon
        // as the pool thread runs.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteActHalfPressShutterCallback concreteActHalfPressShutterCallback = this.mActHalfPressShutterCallback;
        // Returns without dispatching when the executer has no web API client.
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The executer runnable runs on a pool thread and reports through the shared act callback
        // object.
        ThreadUtil.runOnThreadPool(new WebApiExecuter$85(webApiExecuter, concreteActHalfPressShutterCallback));
    }

    public final void cancelHalfPressShutter(ICameraStartStopOperationCallback callback) {
        // Same sequence as actHalfPressShutter, using the cancel API and its callback object.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        ConcreteCancelHalfPressShutterCallback concreteCancelHalfPressShutterCallback = this.mCancelHalfPressShutterCallback;
        if (!AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new WebApiExecuter$86(webApiExecuter, concreteCancelHalfPressShutterCallback));
    }

    /**
     * Receives the cancel call's outcome on a non-UI thread and moves both success and failure
     * onto the UI thread.
     */
    public final class ConcreteCancelHalfPressShutterCallback implements CancelHalfPressShutterCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // A result that arrives after destruction is dropped, so no callback fires and
                    // the backlog is not run.
                    if (HalfPressShutter.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    HalfPressShutter.this.mCallback.operationExecuted(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                    // The flag is cleared before runBackOrders, so that a queued request started
                    // there can set it again without being reset afterwards.
                    HalfPressShutter.this.mIsWebApiCalling = false;
                    HalfPressShutter.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (HalfPressShutter.this.mIsDestroyed) {
                        return;
                    }
                    // Converts the numeric status code to an EnumErrorCode before reporting
                    // failure; statusMessage is not used.
                    EnumErrorCode m = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    HalfPressShutter.this.mCallback.executionFailed(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter, m);
                    HalfPressShutter.this.mIsWebApiCalling = false;
                    HalfPressShutter.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles the act call's outcome in the same way as the cancel callback, on the UI thread.
     */
    public final class ConcreteActHalfPressShutterCallback implements ActHalfPressShutterCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (HalfPressShutter.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    HalfPressShutter.this.mCallback.operationExecuted(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                    HalfPressShutter.this.mIsWebApiCalling = false;
                    HalfPressShutter.this.runBackOrders();
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (HalfPressShutter.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode m = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    HalfPressShutter.this.mCallback.executionFailed(HalfPressShutter.this.mCamera, EnumCameraStartStopOperation.HalfPressShutter, m);
                    HalfPressShutter.this.mIsWebApiCalling = false;
                    HalfPressShutter.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Backlog entry for a start, holding its own callback so that a later stop can report to it
     * when the two cancel out.
     */
    public final class ActHalfPressShutter implements Runnable {
        public final ICameraStartStopOperationCallback mCallback;

        public ActHalfPressShutter(ICameraStartStopOperationCallback callback) {
            this.mCallback = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            HalfPressShutter.this.actHalfPressShutter(this.mCallback);
        }
    }

    /**
     * Backlog entry for a stop, holding its own callback so that a later start can report to it
     * when the two cancel out.
     */
    public final class CancelHalfPressShutter implements Runnable {
        public final ICameraStartStopOperationCallback mCallback;

        public CancelHalfPressShutter(ICameraStartStopOperationCallback callback) {
            this.mCallback = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            HalfPressShutter.this.cancelHalfPressShutter(this.mCallback);
        }
    }
}
