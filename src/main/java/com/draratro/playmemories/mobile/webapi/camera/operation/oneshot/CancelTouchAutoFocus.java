/*
 * Sends the cancelTouchAFPosition Web API request once for each accepted call and reports the
 * outcome. execute checks state in a fixed order, stores the caller's callback and sets
 * mIsWebApiCalling, then hands the shared ConcreteCancelTouchAFPositionCallback to the executer.
 * That callback posts its result to the UI thread, forwards it to the stored caller and only then
 * clears the in-flight flag.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;

import io.realm.coroutines.RealmFlowFactory;

// タッチ方式のオートフォーカスを中止するワンショットなカメラ操作を表すクラス。
public final class CancelTouchAutoFocus extends AbstractWebApiEventCameraOneShotOperation {

    /**
     * One instance is reused for every request and reads mCallback when a result arrives; execute
     * only replaces mCallback while no request is in flight.
     */
    public final ConcreteCancelTouchAFPositionCallback mCancelTouchAFPositionCallback;

    public CancelTouchAutoFocus(@NonNull final BaseCamera camera, @NonNull final WebApiEvent event, @NonNull final WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.CancelTouchAutoFocus, executer, event, EnumWebApi.cancelTouchAFPosition);

        mCancelTouchAFPositionCallback = new ConcreteCancelTouchAFPositionCallback();
    }

    /* ICameraOneShotOperation */
    @Override
    public final void execute(@NonNull final ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.CancelTouchAutoFocus;
        // A destroyed instance returns without calling back at all.
        if (mIsDestroyed) {
            return;
        }

        // 引数チェック。
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // Checks run in order: an unavailable API gives IllegalRequest, then a request already in
        // flight gives IllegalState, and both failures go to the given callback.
        if (!AdbAssert.isTrueThrow(canExecute())) {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalRequest);
            return;
        }

        if (!AdbAssert.isFalse(mIsWebApiCalling)) {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalState);
            return;
        }

        // The callback and the flag are set before the request is sent, so a result that arrives
        // quickly finds them already in place.
        mCallback = callback;
        mIsWebApiCalling = true;
        mExecuter.cancelTouchAFPosition(mCancelTouchAFPositionCallback);
    }

    public final class ConcreteCancelTouchAFPositionCallback implements CancelTouchAFPositionCallback {
         /* CancelTouchAFPositionCallback */
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // The flag is cleared only after the caller runs, so an execute issued from
                    // inside operationExecuted still sees mIsWebApiCalling set and takes the
                    // IllegalState branch.
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.CancelTouchAutoFocus, null);
                    mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The numeric status is mapped through EnumErrorCode.valueOf(int), and again
                    // the flag is cleared only after the caller has been notified.
                    EnumErrorCode code = EnumErrorCode.valueOf(error);
                    code.toString();

                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.CancelTouchAutoFocus, code);
                    mIsWebApiCalling = false;
                }
            });
        }
    }
}
