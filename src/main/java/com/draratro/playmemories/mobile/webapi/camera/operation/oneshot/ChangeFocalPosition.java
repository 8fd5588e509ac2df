/*
 * Changes the focal position in a given direction through the actChangeFocalPosition Web API.
 * execute takes an EnumFocalDirection argument and checks availability, in-flight state and
 * argument type in that order. It then stores the callback, sets mIsWebApiCalling and sends the
 * direction's string form with the shared ConcreteActChangeFocalPositionCallback. Results are
 * posted to the UI thread and passed to the stored callback, and only after that is the in-flight
 * flag cleared.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

// フォーカス位置を変化させるワンショットなカメラ操作を表すクラス。
public final class ChangeFocalPosition extends AbstractWebApiEventCameraOneShotOperation {

    /**
     * Shared by every request; it uses whatever mCallback holds when the result arrives.
     */
    public final ConcreteActChangeFocalPositionCallback mActChangeFocalPositionCallback;

    public ChangeFocalPosition(@NonNull final BaseCamera camera, @NonNull final WebApiEvent event, @NonNull final WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.ChangeFocalPosition, executer, event, EnumWebApi.actChangeFocalPosition);

        mActChangeFocalPositionCallback = new ConcreteActChangeFocalPositionCallback();
    }

    /* ICameraOneShotOperation */
    @Override
    public final void execute(@NonNull final Object argument, @NonNull final ICameraOneShotOperationCallback callback) {
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.ChangeFocalPosition;
        // A destroyed instance ignores the request, with no callback.
        if (mIsDestroyed) {
            return;
        }

        // 引数チェック。
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrue(canExecute())) {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalRequest);
            return;
        }

        // This check comes before the argument check, so a wrong argument sent while a request is
        // pending is reported as IllegalState, not IllegalArgument.
        if (!AdbAssert.isFalse(mIsWebApiCalling)) {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalState);
            return;
        }

        // Only an EnumFocalDirection is accepted; a null argument also fails instanceof and takes
        // this branch.
        if (!AdbAssert.isTrueThrow(argument instanceof EnumFocalDirection)) {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalArgument);
            return;
        }

        mCallback = callback;
        mIsWebApiCalling = true;
        // The direction is passed to the executer as its toString value.
        mExecuter.actChangeFocalPosition(((EnumFocalDirection) argument).toString(), mActChangeFocalPositionCallback);
    }

    public final class ConcreteActChangeFocalPositionCallback implements ActChangeFocalPositionCallback {
         /* ActChangeFocalPositionCallback */
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // Success carries a null result; the flag is cleared after the caller runs, so
                    // an execute issued from inside the callback sees the request as still
                    // pending.
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.ChangeFocalPosition, null);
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

                    // The status number and a tag are handed to the helper that yields the
                    // EnumErrorCode passed to the caller.
                    EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.ChangeFocalPosition, code);
                    mIsWebApiCalling = false;
                }
            });
        }
    }
}
