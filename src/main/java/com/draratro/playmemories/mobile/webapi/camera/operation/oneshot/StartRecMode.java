/*
 * Switches the camera into recording mode as a one-shot operation. canExecute always returns true,
 * so execute turns a request away only when the instance is destroyed, the callback is null or a
 * call is pending. Otherwise it queues a StartRecModeRunnable, and ConcreteStartRecModeCallback
 * brings the answer back to the UI thread for the stored mCallback.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.StartRecModeRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;

import io.realm.coroutines.RealmFlowFactory;

public final class StartRecMode extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * A single instance answers every request and reads mCallback when the result arrives.
     */
    public final ConcreteStartRecModeCallback mStartRecModeCallback = new ConcreteStartRecModeCallback();

    public final class ConcreteStartRecModeCallback implements StartRecModeCallback {
        @Override
        public final void returnCb(int result) {
            // The int result from the camera is ignored; success is reported with a null result.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartRecMode.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    StartRecMode.this.mCallback.operationExecuted(StartRecMode.this.mCamera, EnumCameraOneShotOperation.StartRecMode, null);
                    // Cleared after the caller returns, so an execute made inside
                    // operationExecuted gets IllegalState.
                    StartRecMode.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartRecMode.this.mIsDestroyed) {
                        return;
                    }
                    // Unlike the sibling operations, the status is mapped with
                    // EnumErrorCode.valueOf rather than the tagged helper.
                    EnumErrorCode code = EnumErrorCode.valueOf(error);
                    code.toString();
                    AdbAssert.shouldNeverReachHere();
                    StartRecMode.this.mCallback.executionFailed(StartRecMode.this.mCamera, EnumCameraOneShotOperation.StartRecMode, code);
                    StartRecMode.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StartRecMode(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraOneShotOperation.StartRecMode, webApiExecuter, webApiEvent);
    }

    /**
     * Always true, so no support check can reject a request.
     */
    @Override
    public final boolean canExecute() {
        return true;
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback callback) {
        // A destroyed instance or a null callback returns with no report.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            // A pending call is the only reason for rejection, reported as IllegalState.
            if (!AdbAssert.isFalseThrow(this.mIsWebApiCalling)) {
                callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartRecMode, EnumErrorCode.IllegalState);
                return;
            }
            // The callback and flag are set before the runnable is queued, so the handlers find
            // the caller.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            WebApiExecuter executer = this.mExecuter;
            if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new StartRecModeRunnable(executer, this.mStartRecModeCallback));
            }
        }
    }
}
