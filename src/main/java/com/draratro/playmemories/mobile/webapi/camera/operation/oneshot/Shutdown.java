/*
 * Shuts the camera down as a one-shot operation by asking its app-control service to terminate the
 * camera app. execute first confirms that the device description lists terminateApp and that no
 * call is already pending. It then queues a TerminateAppRunnable on the thread pool.
 * ConcreteTerminateAppCallback receives the answer, moves it to the UI thread, tells the stored
 * mCallback and clears mIsWebApiCalling, the two pieces of state it shares with execute.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.TerminateAppRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class Shutdown extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Parsed device description; canExecute reads the app-control method table from it on every
     * call.
     */
    public final DeviceDescription mDdXml;
    /**
     * One instance serves every request from this operation, and it reads mCallback only when the
     * answer arrives.
     */
    public final ConcreteTerminateAppCallback mTerminateAppCallback = new ConcreteTerminateAppCallback();

    public final class ConcreteTerminateAppCallback implements TerminateAppCallback {
        @Override
        public final void returnCb() {
            // The answer is posted to the UI thread, so the caller's callback and the busy flag
            // are only touched there.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Once destroyed, the result is dropped and nobody is told.
                    if (Shutdown.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Success carries no result object. The flag is cleared only after the caller
                    // returns, so an execute call made from inside this callback is refused with
                    // IllegalState.
                    Shutdown.this.mCallback.operationExecuted(Shutdown.this.mCamera, EnumCameraOneShotOperation.Shutdown, null);
                    Shutdown.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Shutdown.this.mIsDestroyed) {
                        return;
                    }
                    // The raw int status is converted by the helper with the "WEBAPI" tag before
                    // the failure is reported.
                    Shutdown.this.mCallback.executionFailed(Shutdown.this.mCamera, EnumCameraOneShotOperation.Shutdown, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI"));
                    Shutdown.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public Shutdown(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, DeviceDescription deviceDescription) {
        super(baseCamera, EnumCameraOneShotOperation.Shutdown, webApiExecuter, webApiEvent);
        this.mDdXml = deviceDescription;
    }

    /**
     * True only when the app-control service has a method table and that table has an entry for
     * terminateApp. A missing table and a missing entry both give false.
     */
    @Override
    public final boolean canExecute() {
        GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        boolean canTerminate = (getMethodTypes == null || getMethodTypes.get(EnumWebApi.terminateApp) == null) ? false : true;
        StringsKt__AppendableKt.trace$1();
        return canTerminate;
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.Shutdown;
        // A destroyed instance or a null callback returns with no report. Support is checked
        // before the busy state, so an unsupported camera reports IllegalRequest even while a call
        // is pending.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrueThrow(canExecute())) {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
            } else {
                // The callback is stored and the flag is set before the runnable is queued, so the
                // handlers always find the caller to notify.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                WebApiExecuter executer = this.mExecuter;
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new TerminateAppRunnable(executer, this.mTerminateAppCallback));
                }
            }
        }
    }
}
