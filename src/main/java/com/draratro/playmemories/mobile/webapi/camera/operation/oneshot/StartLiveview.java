/*
 * Starts the camera's live-view stream and hands the stream URL back to the caller. execute checks
 * the callback, then support, then the busy state, and if all pass it queues a
 * StartLiveviewRunnable on the thread pool. ConcreteStartLiveviewCallback posts the outcome to the
 * UI thread, notifies the stored mCallback and clears mIsWebApiCalling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.StartLiveviewRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class StartLiveview extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Shared by every request from this operation, and it reads mCallback at the time each answer
     * arrives.
     */
    public final ConcreteStartLiveviewCallback mStartLiveviewCallback = new ConcreteStartLiveviewCallback();

    public final class ConcreteStartLiveviewCallback implements StartLiveviewCallback {
        @Override
        public final void returnCb(final String url) {
            // The URL from the camera is passed on unchanged as the operation result, on the UI
            // thread.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destruction the answer is dropped and the busy flag stays set.
                    if (StartLiveview.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    StartLiveview.this.mCallback.operationExecuted(StartLiveview.this.mCamera, EnumCameraOneShotOperation.StartLiveview, url);
                    // Cleared after the caller returns, so a re-entrant execute from inside
                    // operationExecuted gets IllegalState.
                    StartLiveview.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveview.this.mIsDestroyed) {
                        return;
                    }
                    // The int status becomes an error code through the helper with the "WEBAPI"
                    // tag.
                    StartLiveview.this.mCallback.executionFailed(StartLiveview.this.mCamera, EnumCameraOneShotOperation.StartLiveview, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                    StartLiveview.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    /**
     * canExecute is not overridden here, so the superclass decides support, and it receives
     * EnumWebApi.startLiveview.
     */
    public StartLiveview(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraOneShotOperation.StartLiveview, webApiExecuter, webApiEvent, EnumWebApi.startLiveview);
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.StartLiveview;
        if (this.mIsDestroyed) {
            return;
        }
        // With no callback there is nobody to report to, so the call is logged under the
        // "LIVEVIEW" tag and ends.
        if (!AdbAssert.isNotNullThrow(callback)) {
            RealmFlowFactory.trimTag("LIVEVIEW");
            return;
        }
        // An unsupported request gives IllegalRequest and a pending call gives IllegalState, with
        // support tested first.
        if (!AdbAssert.isTrue(canExecute())) {
            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
        } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
        } else {
            // The callback and flag are set before queueing so the handlers see them when the
            // result returns.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            WebApiExecuter executer = this.mExecuter;
            if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new StartLiveviewRunnable(executer, this.mStartLiveviewCallback));
            }
        }
    }
}
