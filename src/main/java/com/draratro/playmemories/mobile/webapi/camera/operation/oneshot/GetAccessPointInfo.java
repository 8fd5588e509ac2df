/*
 * Runs one getAccessPointInfo web API call against a camera and delivers the result to the
 * caller's callback on the UI thread. canExecute allows the call only when the camera's device
 * description lists that method under the system service. execute stores the caller's callback,
 * sets the in-flight flag and starts the request with the shared inner callback. Each reply path
 * posts back to the UI thread, reports a failure code or the returned parameters, and then clears
 * the flag, so each instance has at most one request pending.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class GetAccessPointInfo extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One callback instance is reused for every request, and its replies go to whichever caller
     * callback execute stored last.
     */
    public final ConcreteGetAccessPointInfoCallback mGetAccessPointInfoCallback = new ConcreteGetAccessPointInfoCallback();
    /**
     * Device description that canExecute reads to find which system service methods the camera
     * offers.
     */
    public final DeviceDescription mDdXml;

    public GetAccessPointInfo(final BaseCamera camera, final WebApiEvent cameraEvent, final WebApiExecuter executer, final DeviceDescription ddXml) {
        super(camera, EnumCameraOneShotOperation.GetAccessPointInfo, executer, cameraEvent);
        this.mDdXml = ddXml;
    }

    @Override
    public final boolean canExecute() {
        // A missing method table and a missing getAccessPointInfo entry both count as unsupported,
        // so canExecute returns false in either case.
        GetMethodTypes getServiceMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        if (getServiceMethodTypes == null || getServiceMethodTypes.get(EnumWebApi.getAccessPointInfo) == null) {
            return false;
        }
        return true;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.GetAccessPointInfo;
        // After destroy, execute returns without calling the caller's callback at all.
        if (!this.mIsDestroyed) {
            if (AdbAssert.isNotNullThrow(callback)) {
                if (AdbAssert.isTrueThrow(canExecute())) {
                    // A second call while a request is pending fails with IllegalState, so
                    // mCallback, which the pending reply still needs, is not overwritten.
                    if (AdbAssert.isFalse(this.mIsWebApiCalling)) {
                        this.mCallback = callback;
                        this.mIsWebApiCalling = true;
                        this.mExecuter.getAccessPointInfo(this.mGetAccessPointInfoCallback);
                    } else {
                        callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
                        return;
                    }
                } else {
                    callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public final class ConcreteGetAccessPointInfoCallback implements GetAccessPointInfoCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusString) {
            // Replies are moved to the UI thread before the caller is told. If the operation was
            // destroyed meanwhile, the reply is dropped and the flag is not cleared.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetAccessPointInfo.this.mIsDestroyed) {
                        // The status code is passed through this helper, and the value it returns
                        // is reported as the failure reason.
                        final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = GetAccessPointInfo.this;
                        abstractCameraOneShotOperation.mCallback.executionFailed(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, enumErrorCode);
                        // The flag is cleared only after the caller's callback returns, so an
                        // execute issued from inside that callback fails with IllegalState.
                        GetAccessPointInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }

        @Override
        public final void returnCb(final CurrentAccessPointInfoParams currentAccessPointParam) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetAccessPointInfo.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        AbstractCameraOneShotOperation abstractCameraOneShotOperation = GetAccessPointInfo.this;
                        // The returned access point parameters are handed to the caller as the
                        // operation result.
                        abstractCameraOneShotOperation.mCallback.operationExecuted(abstractCameraOneShotOperation.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, currentAccessPointParam);
                        GetAccessPointInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
