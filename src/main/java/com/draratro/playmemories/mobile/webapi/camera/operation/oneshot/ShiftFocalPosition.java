/*
 * Asks the camera to move its focal position one step in a given direction, as a one-shot
 * operation. The superclass constructor is given actShiftFocalPosition, and the inherited
 * canExecute decides whether the operation is supported. execute checks state, requires an
 * EnumFocalDirection argument, and queues a WebApiShiftFocalPositionTask that carries the
 * direction's string form. The inner callback posts results to the UI thread. There, unless the
 * operation was destroyed, it reports success or a mapped error and then clears mIsWebApiCalling.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiShiftFocalPositionTask;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class ShiftFocalPosition extends AbstractWebApiEventCameraOneShotOperation {

    // ShiftFocalPosition の Callback
    public final class ConcreteActShiftFocalPositionCallback implements ActShiftFocalPositionCallback {
        public ConcreteActShiftFocalPositionCallback() {}

        @Override
        public final void returnCb() {
            // Both result paths run on the UI thread, where the caller's callback and the
            // in-flight flag are handled.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // A destroyed operation drops the result and does not notify the caller.
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // The caller is notified before the flag is cleared, so an execute call made
                    // inside operationExecuted is rejected with IllegalState.
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, null);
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
                    // the message string is ignored.
                    EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, enumErrorCode);
                    mIsWebApiCalling = false;
                }
            });
        }
    }

    /**
     * Built once when the field is initialised and shared by every request from this operation.
     */
    public final ConcreteActShiftFocalPositionCallback mActShiftFocalPositionCallback = new ConcreteActShiftFocalPositionCallback();

    public ShiftFocalPosition(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.ShiftFocalPosition, executer, event, EnumWebApi.actShiftFocalPosition);
    }

    @Override
    public final void execute(final Object actShiftFocalPositionParameters, final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // An unsupported device gets IllegalRequest before any state is changed.
        if (!AdbAssert.isTrue(canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, EnumErrorCode.IllegalRequest);
            return;
        }

        // 既にActShiftFocalPositionが呼ばれている場合は失敗とする
        if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, EnumErrorCode.IllegalState);
            return;
        }

        // ActShiftFocalPosition のパラメータが EnumFocalDirection の設定値になっているかチェック
        if (!AdbAssert.isTrueThrow(actShiftFocalPositionParameters instanceof EnumFocalDirection)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, EnumErrorCode.IllegalArgument);
            return;
        }

        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter executer = this.mExecuter;
        // The direction is sent as its toString() value, so that string must be what the camera's
        // Web API expects for this call.
        final String actShiftFocalPositionType = ((EnumFocalDirection) actShiftFocalPositionParameters).toString();
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            // The request runs on the thread pool, and its result comes back through
            // mActShiftFocalPositionCallback.
            ThreadUtil.runOnThreadPool(new WebApiShiftFocalPositionTask(executer, actShiftFocalPositionType, this.mActShiftFocalPositionCallback));
        }
    }
}
