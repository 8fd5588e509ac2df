/*
 * Sends a content-sync actPairing request to the camera that carries this device's UUID and model
 * name. canExecute only requires an executer to be present. execute enforces a single pending
 * request through the in-flight flag, stores the caller's callback and starts the request. The
 * reply handler posts to the UI thread, reports a failure code or a null success result, and
 * clears the flag, unless the operation has been destroyed by then.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import android.os.Build;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class Register extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * A single callback instance receives the replies of every pairing request.
     */
    public final ConcreteActPairingCallback mActPairingCallback = new ConcreteActPairingCallback();

    public Register(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.Register, executer, event);
    }

    @Override
    public final boolean canExecute() {
        // Unlike the operations that consult the device description, this one only requires a
        // non-null executer.
        return this.mExecuter != null;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.Register;
        // If the operation is destroyed or the callback check fails, execute returns without
        // reporting anything.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrueThrow(canExecute())) {
                // A request made while another is pending fails with IllegalState, which keeps the
                // stored callback of the pending request.
                if (AdbAssert.isFalse(this.mIsWebApiCalling)) {
                    this.mCallback = callback;
                    this.mIsWebApiCalling = true;
                    Pairing pairing = new Pairing();
                    // The camera is sent the device's UUID from DeviceUtil and the Android model
                    // name from Build.MODEL.
                    pairing.uuid = DeviceUtil.getUuid();
                    pairing.friendlyName = Build.MODEL;
                    this.mExecuter.actPairing(pairing, this.mActPairingCallback);
                    return;
                }
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
                return;
            }
            callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
        }
    }

    public final class ConcreteActPairingCallback implements ActPairingCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusString) {
            // The reply is posted to the UI thread and dropped, with the flag left set, if the
            // operation was destroyed in the meantime.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!Register.this.mIsDestroyed) {
                        // The status code goes through this helper, and its result is reported as
                        // the failure reason.
                        final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = Register.this;
                        abstractCameraOneShotOperation.mCallback.executionFailed(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.Register, enumErrorCode);
                        Register.this.mIsWebApiCalling = false;
                    }
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!Register.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = Register.this;
                        // A successful pairing carries no data, so the caller receives a null
                        // result.
                        abstractCameraOneShotOperation.mCallback.operationExecuted(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.Register, null);
                        // The flag is cleared only after the caller's callback returns, so a new
                        // execute made inside that callback fails with IllegalState.
                        Register.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
