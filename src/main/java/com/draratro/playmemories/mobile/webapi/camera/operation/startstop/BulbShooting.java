/*
 * Starts and stops a camera's bulb shooting over the web API, with only one request out at a time.
 * start and stop run on the UI thread. Each checks the callback and whether the operation may
 * start or stop, then sends at once, or queues a Runnable in mBacklog while mIsWebApiCalling shows
 * a request is still out. Sending builds an executer task that runs on the thread pool. Its reply
 * reaches one of two handler objects, which move back to the UI thread, notify the stored
 * mCallback, clear the flag and call runBackOrders.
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
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$StartBulbShootingTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$StopBulbShootingTask;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class BulbShooting
extends AbstractWebApiEventCameraStartStopOperation
{
    /**
     * Both handlers are made once per instance and given to every start or stop task, so all
     * replies for this operation arrive through these two objects.
     */
    public final ConcreteStartBulbShootingCallback mStartBulbShootingCallback = new ConcreteStartBulbShootingCallback();
    public final ConcreteStopBulbShootingCallback mStopBulbShootingCallback = new ConcreteStopBulbShootingCallback();
    /**
     * The same instance that CameraStartStopOperation.initialize registers and hands to
     * ContShooting and TrackingFocus; here only its mBacklog is touched, and only when a start
     * request is sent.
     */
    public final HalfPressShutter mHalfPressShutter;

    public BulbShooting(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer, final HalfPressShutter halfPressShutter) {
        // Gives the base class this operation's kind together with the startBulbShooting and
        // stopBulbShooting web API names.
        super(camera, EnumCameraStartStopOperation.BulbShooting, executer, webApiEvent, EnumWebApi.startBulbShooting, EnumWebApi.stopBulbShooting);

        this.mHalfPressShutter = halfPressShutter;

        return;
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        // Once destroyed, requests are dropped without calling the callback, so the caller hears
        // neither success nor failure.
        if (this.mIsDestroyed) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // If canStart is false, the caller gets executionFailed with IllegalRequest at once and
        // nothing is sent or queued.
        if (!AdbAssert.isTrue(this.canStart())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.IllegalRequest);
            return;
        }

        // mCallback holds a single caller, so a request made while another is out is wrapped with
        // its own callback instead of overwriting the waiting one. Example: start, then stop
        // before the start reply; stop waits in mBacklog and the start reply still reaches the
        // start caller.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    BulbShooting.this.startBulbShooting(callback);
                }
            });
            return;
        }

        this.startBulbShooting(callback);
    }

    /**
     * Does not look at mIsWebApiCalling itself; it is reached from start or from a queued Runnable
     * that start built.
     */
    public final void startBulbShooting(final ICameraStartStopOperationCallback callback) {
        // Discards every half-press request still queued on the shared HalfPressShutter, so none
        // of them runs once bulb shooting is being started.
        this.mHalfPressShutter.mBacklog.clear();
        // The reply handlers read this field later on the UI thread, so it must name the caller of
        // the request now being sent.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        // With no web API client on the executer, the method returns here and no task is built.
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        final WebApiExecuter$StartBulbShootingTask task = new WebApiExecuter$StartBulbShootingTask(this.mExecuter, this.mStartBulbShootingCallback);
        // Not used; reading the field makes sure GUIUtil is initialized.
        final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The request runs off the UI thread; its outcome comes back through
        // mStartBulbShootingCallback.
        ThreadUtil.runOnThreadPool(task);
    }

    /**
     * handleStatus ends in executionFailed and returnCb in operationExecuted; each posts its work
     * to the UI thread, so the shared fields are only changed there.
     */
    public final class ConcreteStartBulbShootingCallback implements StartBulbShootingCallback {
        @Override
        public final void handleStatus(final int errorCode, final String errorMessage) {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A reply that arrives after destroy is dropped without notifying mCallback.
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }

                    // The failure reason given to the caller is derived from errorCode by this
                    // helper, together with the "WEBAPI" tag.
                    final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    BulbShooting.this.mCallback.executionFailed(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting, enumErrorCode);
                    // The flag is cleared before runBackOrders. If that call runs a queued
                    // startBulbShooting or stopBulbShooting, the queued call sets the flag to true
                    // again, and clearing it afterwards would undo that.
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // The success path keeps the same order as the error path: notify the caller,
                    // clear the flag, then call runBackOrders.
                    BulbShooting.this.mCallback.operationExecuted(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting);
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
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

        // If canStop is false, the caller gets executionFailed with IllegalRequest, as in start.
        if (!AdbAssert.isTrueThrow(this.canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.IllegalRequest);
            return;
        }

        // A stop asked for while a start is still out is queued, so it is sent only after the
        // start reply has been handled.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    BulbShooting.this.stopBulbShooting(callback);
                }
            });
            return;
        }

        this.stopBulbShooting(callback);
    }

    public final void stopBulbShooting(final ICameraStartStopOperationCallback callback) {
        // Unlike startBulbShooting, leaves the HalfPressShutter backlog untouched.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        final WebApiExecuter$StopBulbShootingTask task = new WebApiExecuter$StopBulbShootingTask(this.mExecuter, this.mStopBulbShootingCallback);
        // Not used; reading the field makes sure GUIUtil is initialized.
        final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The outcome comes back through mStopBulbShootingCallback.
        ThreadUtil.runOnThreadPool(task);
    }

    /**
     * Handles stop replies in the same way as the start handler, and reports them under the same
     * BulbShooting operation kind.
     */
    public final class ConcreteStopBulbShootingCallback implements StopBulbShootingCallback {
        @Override
        public final void handleStatus(final int errorCode, final String errorMessage) {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    BulbShooting.this.mCallback.executionFailed(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting, enumErrorCode);
                    // Cleared before runBackOrders for the same reason as in the start handler: a
                    // queued request that runs from there sets it again.
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            final DoNothingTouchListener touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    BulbShooting.this.mCallback.operationExecuted(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting);
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }
    }
}
