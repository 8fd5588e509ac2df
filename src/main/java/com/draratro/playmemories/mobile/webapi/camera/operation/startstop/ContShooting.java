/*
 * Starts and stops a camera's continuous shooting over the web API, letting only one request be
 * out at a time. start and stop run on the UI thread and check the callback and canStart or
 * canStop. If mIsWebApiCalling shows a request is still out, they queue a Runnable in mBacklog;
 * otherwise they send at once. A send stores the caller in mCallback and runs an executer task on
 * the thread pool. The reply reaches one of two handler objects, which post back to the UI thread,
 * notify mCallback, clear the flag and call runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$StartContShootingTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$StopContShootingTask;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class ContShooting
extends AbstractWebApiEventCameraStartStopOperation
{
    /**
     * Created once and reused by every start or stop task, so all replies for this operation
     * arrive through these two handlers.
     */
    public final ConcreteStartContShootingCallback mStartContShootingCallback = new ConcreteStartContShootingCallback();
    public final ConcreteStopContShootingCallback mStopContShootingCallback = new ConcreteStopContShootingCallback();
    /**
     * The HalfPressShutter shared with TrackingFocus and BulbShooting; starting continuous
     * shooting empties its mBacklog.
     */
    public final HalfPressShutter mHalfPressShutter;

    public ContShooting(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer, final HalfPressShutter halfPressShutter) {
        // Gives the base class the ContShooting kind and the startContShooting and
        // stopContShooting web API names.
        super(camera, EnumCameraStartStopOperation.ContShooting, executer, webApiEvent, EnumWebApi.startContShooting, EnumWebApi.stopContShooting);

        this.mHalfPressShutter = halfPressShutter;

        return;
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        // A destroyed instance ignores the request and never calls the callback.
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // When canStart is false, the caller is told IllegalRequest right away and no request is
        // sent or queued.
        if (!AdbAssert.isTrue(this.canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.IllegalRequest);
            return;
        }

        // A request made while another is out is held back with its own callback captured, so the
        // pending reply still goes to the first caller. Example: start then stop in quick
        // succession; stop is sent only after the start reply is handled.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    ContShooting.this.startContShooting(callback);
                }
            });
            return;
        }

        this.startContShooting(callback);
    }

    /**
     * Sends without checking mIsWebApiCalling; callers reach it through start or a queued
     * Runnable.
     */
    public final void startContShooting(final ICameraStartStopOperationCallback callback) {
        // Throws away every half-press request still waiting on the shared HalfPressShutter, so
        // none of them runs after continuous shooting has been asked to start.
        this.mHalfPressShutter.mBacklog.clear();
        // The reply handlers report to whatever this field holds when the reply is handled on the
        // UI thread.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        // Without a web API client on the executer, the method returns before building a task.
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        final WebApiExecuter$StartContShootingTask task = new WebApiExecuter$StartContShootingTask(this.mExecuter, this.mStartContShootingCallback);
        // Not used; reading the field makes sure GUIUtil is initialized.
        final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The request runs off the UI thread; the outcome returns through
        // mStartContShootingCallback.
        ThreadUtil.runOnThreadPool(task);
    }

    /**
     * handleStatus reports failure and returnCb reports success; each moves its work onto the UI
     * thread before reading or changing shared fields.
     */
    public final class ConcreteStartContShootingCallback implements StartContShootingCallback {
        @Override
        public final void handleStatus(final int errorCode, final String errorMessage) {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Replies that land after destroy are dropped and mCallback is not notified.
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }

                    // The failure reason given to the caller comes from errorCode through this
                    // helper, along with the "WEBAPI" tag.
                    final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    ContShooting.this.mCallback.executionFailed(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting, enumErrorCode);
                    // The flag is cleared before runBackOrders. If that call runs a queued
                    // startContShooting or stopContShooting, the flag is set to true again, and
                    // clearing it later would lose that.
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // On success: notify the caller, clear the flag, then call runBackOrders, in
                    // the same order as the failure path.
                    ContShooting.this.mCallback.operationExecuted(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting);
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }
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

        // When canStop is false, the caller gets executionFailed with IllegalRequest, as in start.
        if (!AdbAssert.isTrueThrow(this.canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.IllegalRequest);
            return;
        }

        // A stop made while the start request is still out waits in mBacklog until the start reply
        // has been handled.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    ContShooting.this.stopContShooting(callback);
                }
            });
            return;
        }

        this.stopContShooting(callback);
    }

    public final void stopContShooting(final ICameraStartStopOperationCallback callback) {
        // Unlike startContShooting, leaves the shared HalfPressShutter backlog as it is.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        final WebApiExecuter$StopContShootingTask task = new WebApiExecuter$StopContShootingTask(this.mExecuter, this.mStopContShootingCallback);
        // Not used; reading the field makes sure GUIUtil is initialized.
        final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The outcome returns through mStopContShootingCallback.
        ThreadUtil.runOnThreadPool(task);
    }

    /**
     * Mirrors the start handler for stop replies and reports them under the ContShooting operation
     * kind.
     */
    public final class ConcreteStopContShootingCallback implements StopContShootingCallback {
        @Override
        public final void handleStatus(final int errorCode, final String errorMessage) {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    ContShooting.this.mCallback.executionFailed(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting, enumErrorCode);
                    // Cleared before runBackOrders, for the same reason as in the start handler.
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // Stop success is reported as operationExecuted for ContShooting, so the
                    // caller tells start from stop only by which request it made.
                    ContShooting.this.mCallback.operationExecuted(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting);
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }
    }
}
