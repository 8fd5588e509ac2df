/*
 * Sends the camera a set of access point details as a one-shot operation and reports the outcome
 * to a caller-supplied callback. canExecute looks in the device description's system-service
 * method table for setAccessPointInfo. execute checks state, stores the caller's callback, raises
 * mIsWebApiCalling and queues a WebApiSetAccessPointInfoTask on the thread pool with the inner
 * callback. That callback posts the result to the UI thread. There, unless the operation was
 * destroyed, it reports success or a mapped error code and then clears the in-flight flag.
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
import com.draratro.playmemories.mobile.webapi.WebApiSetAccessPointInfoTask;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class SetAccessPointInfo extends AbstractWebApiEventCameraOneShotOperation {

    // SetAccessPointInfoのCallback
    public final class ConcreteSetAccessPointInfoCallback implements SetAccessPointInfoCallback {
        public ConcreteSetAccessPointInfoCallback() {}

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the operation was destroyed before this runnable ran, the result is
                    // dropped: the caller is not notified and the in-flight flag is left as it
                    // was.
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // The caller is notified before the flag is cleared, so an execute call made
                    // from inside operationExecuted still sees a request in flight and gets
                    // IllegalState.
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, null);
                    mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String string) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The raw integer status is mapped to an EnumErrorCode with the "WEBAPI" tag;
                    // the status message string is not used.
                    EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, enumErrorCode);
                    mIsWebApiCalling = false;
                }
            });
        }
    }

    /**
     * One instance serves every request from this operation and holds no per-request data; the
     * result is routed only through the single mCallback stored by execute.
     */
    public final ConcreteSetAccessPointInfoCallback mSetAccessPointInfoCallback;
    public final DeviceDescription mDdXml;

    public SetAccessPointInfo(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final DeviceDescription deviceDescription) {
        super(camera, EnumCameraOneShotOperation.SetAccessPointInfo, executer, event);
        this.mSetAccessPointInfoCallback = new ConcreteSetAccessPointInfoCallback();
        this.mDdXml = deviceDescription;
    }

    @Override
    public final boolean canExecute() {
        // Supported only when the device description has a system-service method table with a
        // setAccessPointInfo entry; a missing table or entry gives false, which execute turns into
        // IllegalRequest.
        GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        return ((getMethodTypes != null) && (getMethodTypes.get(EnumWebApi.setAccessPointInfo) != null));
    }

    @Override
    public final void execute(final Object object, final ICameraOneShotOperationCallback callback) {
        // A destroyed operation returns without calling back at all.
        if (this.mIsDestroyed) {
            return;
        }
        
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrueThrow(canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, EnumErrorCode.IllegalRequest);
            return;
        }

        // 既にSetAccessPointInfoが呼ばれている場合は失敗とする
        if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, EnumErrorCode.IllegalState);
            return;
        }

        // The callback and flag are set before the task is queued, so when the result handler runs
        // later on the UI thread, mCallback is already in place.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter executer = this.mExecuter;
        // Callers must pass an AccessPointInfoParams here; any other non-null type makes this cast
        // throw ClassCastException.
        final AccessPointInfoParams params = (AccessPointInfoParams) object;
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            // The request runs off the UI thread, and its result comes back through
            // mSetAccessPointInfoCallback.
            ThreadUtil.runOnThreadPool(new WebApiSetAccessPointInfoTask(executer, params, this.mSetAccessPointInfoCallback, 1));
        }
    }
}
