/*
 * Sends a touch autofocus request to the camera through the Web API executer and reports the
 * outcome to a callback supplied by the caller. execute checks the state and the parameter, stores
 * the callback, raises the in-flight flag, and passes the point's x and y with the shared inner
 * callback object. The executer replies through handleStatus on error or returnCb on success. Both
 * hand the work to the UI thread, do nothing once the operation is destroyed, and clear the
 * in-flight flag after notifying the caller. A successful reply becomes a TouchAfPositionResult
 * holding the reply's AF result and the parsed AF type.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;

import io.realm.coroutines.RealmFlowFactory;

public final class TouchAutoFocus extends AbstractWebApiEventCameraOneShotOperation {
    public TouchAutoFocus(final BaseCamera baseCamera, final WebApiEvent webApiEventClient, final WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraOneShotOperation.TouchAutoFocus, webApiExecuter, webApiEventClient, EnumWebApi.setTouchAFPosition);
    }

    /**
     * One instance, held in mSetTouchAFPositionCallback, is reused for every request, so its
     * replies go to whichever mCallback execute stored last.
     */
    public final class ConcreteSetTouchAFPositionCallback implements SetTouchAFPositionCallback {
        @Override
        public final void handleStatus(final int code, final String msg) {
            // The reply is handled on the UI thread, not on the thread that delivered it.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override public final void run() {
                    // Once destroyed, the caller hears nothing and mIsWebApiCalling is left as it
                    // was.
                    if (TouchAutoFocus.this.mIsDestroyed) {
                        return;
                    }
                    // The raw status code is mapped to an error code and passed straight to
                    // executionFailed.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                    errorCode.toString();
                    TouchAutoFocus.this.mCallback.executionFailed(TouchAutoFocus.this.mCamera, EnumCameraOneShotOperation.TouchAutoFocus, errorCode);
                    // The flag is cleared only after the caller is told, so an execute called from
                    // inside executionFailed is still refused with IllegalState.
                    TouchAutoFocus.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb(final int code, final TouchAFPositionParams touchAfPosition) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override public final void run() {
                    final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.TouchAutoFocus;

                    if (TouchAutoFocus.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // When the check on the payload fails, the reply is reported as
                    // IllegalDataFormat instead of a result.
                    if (!AdbAssert.isNotNull(touchAfPosition, "WEBAPI")) {
                        TouchAutoFocus.this.mCallback.executionFailed(TouchAutoFocus.this.mCamera, operation, EnumErrorCode.IllegalDataFormat);
                        TouchAutoFocus.this.mIsWebApiCalling = false;
                        return;
                    }

                    final Boolean afResult = touchAfPosition.AFResult;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String afType = touchAfPosition.AFType;
                    RealmFlowFactory.trimTag("WEBAPI");

                    EnumAfType type;
                    try {
                        // The string must match an EnumAfType constant name exactly, including
                        // case; a null string throws NullPointerException, which the catch below
                        // also handles.
                        type = EnumAfType.valueOf(touchAfPosition.AFType);
                    } catch (IllegalArgumentException | NullPointerException e) {
                        // An AF type the app does not know, or a missing one, is reported as Unknown.
                        AdbAssert.shouldNeverReachHere();
                        type = EnumAfType.Unknown;
                    }

                    TouchAutoFocus.this.mCallback.operationExecuted(
                            TouchAutoFocus.this.mCamera,
                            operation,
                            new TouchAfPositionResult(
                                    touchAfPosition.AFResult,
                                    type));

                    // As in handleStatus, the flag is cleared after operationExecuted returns.
                    TouchAutoFocus.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public final ConcreteSetTouchAFPositionCallback mSetTouchAFPositionCallback = new ConcreteSetTouchAFPositionCallback();

    @Override
    public final void execute(final Object param, final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }

        // Without a callback there is nobody to report to, so this returns silently, as the
        // destroyed case does.
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // The checks run in order and each one reports a different code: not executable gives
        // IllegalRequest, busy gives IllegalState, a null param gives IllegalRequest, and a param
        // that is not an EeImagePoint gives IllegalArgument.
        if (!AdbAssert.isTrueThrow(canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TouchAutoFocus, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TouchAutoFocus, EnumErrorCode.IllegalState);
            return;
        }
        if (!AdbAssert.isNotNullThrow(param)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TouchAutoFocus, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!AdbAssert.isTrueThrow(param instanceof EeImagePoint)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TouchAutoFocus, EnumErrorCode.IllegalArgument);
            return;
        }

        final EeImagePoint eeImagePoint = (EeImagePoint) param;

        // The callback and flag are set before the request goes out, so a second execute issued
        // before the reply arrives is refused with IllegalState.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        this.mExecuter.setTouchAFPosition(eeImagePoint.mX, eeImagePoint.mY, this.mSetTouchAFPositionCallback);
    }
}
