/*
 * Stops the camera's live-view stream as a one-shot operation. execute checks the callback, then
 * support, then the busy state, and then queues a CancelEditingRunnable built from 0, the stop
 * callback and the executer. ConcreteStopLiveviewCallback posts the outcome to the UI thread,
 * notifies the stored mCallback and clears mIsWebApiCalling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.CancelEditingRunnable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class StopLiveview extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Shared by every request from this operation, and it reads mCallback only when the answer
     * comes back.
     */
    public final ConcreteStopLiveviewCallback mStopLiveviewCallback = new ConcreteStopLiveviewCallback();

    public final class ConcreteStopLiveviewCallback implements StopLiveviewCallback {
        @Override
        public final void returnCb(int result) {
            // The int result is not used; success reports a null result.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destruction the answer is dropped and the flag stays set.
                    if (StopLiveview.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    StopLiveview.this.mCallback.operationExecuted(StopLiveview.this.mCamera, EnumCameraOneShotOperation.StopLiveview, null);
                    // Cleared after the caller returns, so re-entering execute from
                    // operationExecuted is refused with IllegalState.
                    StopLiveview.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StopLiveview.this.mIsDestroyed) {
                        return;
                    }
                    // The int status is converted through the helper with the "WEBAPI" tag.
                    StopLiveview.this.mCallback.executionFailed(StopLiveview.this.mCamera, EnumCameraOneShotOperation.StopLiveview, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                    StopLiveview.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StopLiveview(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // canExecute is inherited, and the superclass receives EnumWebApi.stopLiveview.
        super(baseCamera, EnumCameraOneShotOperation.StopLiveview, webApiExecuter, webApiEvent, EnumWebApi.stopLiveview);
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.StopLiveview;
        // A destroyed instance or a null callback ends the call with no report.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            // Support is tested before busy, so an unsupported camera reports IllegalRequest even
            // while a call is pending.
            if (!AdbAssert.isTrueThrow(canExecute())) {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
            } else {
                // Set before queueing so the callback handlers see the caller and the flag.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                WebApiExecuter executer = this.mExecuter;
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    // The runnable takes the int first, the callback second and the executer last.
                    ThreadUtil.runOnThreadPool(new CancelEditingRunnable(0, this.mStopLiveviewCallback, executer));
                }
            }
        }
    }
}
