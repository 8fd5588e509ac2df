/*
 * Starts super slow recording buffering on the camera as a one-shot web API call and reports the
 * outcome to a callback supplied by the caller. execute stores the callback, raises the busy flag
 * mIsWebApiCalling and hands the inner callback object to the executer. The executer's reply is
 * posted to the UI thread. There, the success path or the error path notifies the stored callback
 * and lowers the flag. Until one of those paths runs, another execute is refused with
 * IllegalState. Once the operation is destroyed, posted replies return early, notifying no one and
 * leaving the flag raised.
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
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class SuperSlowRecBuffering extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One callback instance serves every call, so at reply time it reaches the caller through the
     * outer mCallback rather than through a captured reference.
     */
    public final ConcreteActSuperSlowRecBufferingCallback mActSuperSlowRecBufferingCallback = new ConcreteActSuperSlowRecBufferingCallback();

    public final class ConcreteActSuperSlowRecBufferingCallback implements ActSuperSlowRecBufferingCallback {
        @Override
        public final void returnCb() {
            // The reply is handled on the UI thread; success carries no payload, so the caller
            // receives null as the result.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecBuffering.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    SuperSlowRecBuffering.this.mCallback.operationExecuted(SuperSlowRecBuffering.this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, null);
                    SuperSlowRecBuffering.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecBuffering.this.mIsDestroyed) {
                        return;
                    }
                    // The raw status number is turned into an EnumErrorCode, which is passed
                    // unchanged to the caller as the failure reason.
                    EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    SuperSlowRecBuffering.this.mCallback.executionFailed(SuperSlowRecBuffering.this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, code);
                    SuperSlowRecBuffering.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public SuperSlowRecBuffering(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Passes the operation kind and the actSuperSlowRecBuffering API to the base class, which
        // holds the camera, executer and event shared by the callbacks.
        super(baseCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, webApiExecuter, webApiEvent, EnumWebApi.actSuperSlowRecBuffering);
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback iCameraOneShotOperationCallback) {
        // A destroyed operation, or a callback that fails the not-null check, ends the call with
        // no notification. Otherwise the checks run in order, so an unsupported request reports
        // IllegalRequest even while a call is pending.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(iCameraOneShotOperationCallback)) {
            if (!AdbAssert.isTrue(canExecute())) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, EnumErrorCode.IllegalState);
            } else {
                // The callback and the flag are set before the executer call, so they are already
                // in place however soon the reply is posted.
                this.mCallback = iCameraOneShotOperationCallback;
                this.mIsWebApiCalling = true;
                this.mExecuter.actSuperSlowRecBuffering(this.mActSuperSlowRecBufferingCallback);
            }
        }
    }
}
