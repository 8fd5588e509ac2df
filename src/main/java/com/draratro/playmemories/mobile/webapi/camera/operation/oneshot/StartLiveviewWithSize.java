/*
 * Starts live view at a size the caller chooses and returns the stream URL. execute runs a chain
 * of checks and reports only the first that fails: callback present, supported, not busy, size
 * present, size an ArbitraryString. If all pass, it gives the size's text and
 * ConcreteStartLiveviewCallback to WebApiExecuter.startLiveviewWithSize. The callback moves the
 * outcome to the UI thread, notifies mCallback and clears mIsWebApiCalling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class StartLiveviewWithSize extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One callback instance is reused for every request and reads mCallback when the answer
     * arrives.
     */
    public final ConcreteStartLiveviewCallback mStartLiveviewCallback = new ConcreteStartLiveviewCallback();

    public final class ConcreteStartLiveviewCallback implements StartLiveviewCallback {
        @Override
        public final void returnCb(final String url) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A destroyed instance drops the answer without calling back or clearing the
                    // flag.
                    if (StartLiveviewWithSize.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The camera's URL is the result object. The flag is cleared after the caller
                    // returns, so execute called from here is refused.
                    StartLiveviewWithSize.this.mCallback.operationExecuted(StartLiveviewWithSize.this.mCamera, EnumCameraOneShotOperation.StartLiveview, url);
                    StartLiveviewWithSize.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveviewWithSize.this.mIsDestroyed) {
                        return;
                    }
                    // The int status is converted by the helper with the "WEBAPI" tag.
                    StartLiveviewWithSize.this.mCallback.executionFailed(StartLiveviewWithSize.this.mCamera, EnumCameraOneShotOperation.StartLiveview, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                    StartLiveviewWithSize.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StartLiveviewWithSize(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Support comes from the superclass, since canExecute is not overridden here, with
        // EnumWebApi.startLiveviewWithSize passed up.
        super(baseCamera, EnumCameraOneShotOperation.StartLiveviewWithSize, webApiExecuter, webApiEvent, EnumWebApi.startLiveviewWithSize);
    }

    @Override
    public final void execute(Object size, ICameraOneShotOperationCallback callback) {
        // Both size failures, a null size and a wrong type, report this IllegalArgument code.
        EnumErrorCode errorCode = EnumErrorCode.IllegalArgument;
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.StartLiveviewWithSize;
        if (this.mIsDestroyed) {
            return;
        }
        // A null callback only logs under the "LIVEVIEW" tag, and no later branch runs.
        if (!AdbAssert.isNotNullThrow(callback)) {
            RealmFlowFactory.trimTag("LIVEVIEW");
        } else if (!AdbAssert.isTrue(canExecute())) {
            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
        } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
        } else if (!AdbAssert.isNotNullThrow(size)) {
            callback.executionFailed(this.mCamera, operation, errorCode);
        } else if (!AdbAssert.isTrueThrow(size instanceof ArbitraryString)) {
            callback.executionFailed(this.mCamera, operation, errorCode);
        } else {
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            // The flag is already set here, so a second execute during the call is refused. The
            // executer receives size.toString() and the callback directly, rather than this class
            // queueing a runnable.
            this.mExecuter.startLiveviewWithSize(size.toString(), this.mStartLiveviewCallback);
        }
    }
}
