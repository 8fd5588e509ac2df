/*
 * Sends a zoom command, made of a direction string and a movement string, to the camera through
 * the Web API executer, and reports the outcome to a caller-supplied callback. execute validates
 * the operation the same way touch focus does, stores the callback, raises the in-flight flag,
 * converts the ZoomParameter and calls the executer with the shared inner callback. Replies are
 * reposted to the UI thread and ignored after destroy. Here the in-flight flag is cleared before
 * the caller is notified, and success carries no result object.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.ZoomParameter;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;

import io.realm.coroutines.RealmFlowFactory;

public final class Zoom extends AbstractWebApiEventCameraOneShotOperation {
    public Zoom(final BaseCamera baseCamera, final WebApiEvent webApiEventClient, final WebApiExecuter webApiExecuter) {
        super(baseCamera, EnumCameraOneShotOperation.Zoom, webApiExecuter, webApiEventClient, EnumWebApi.actZoom);
    }

    /**
     * A single instance, kept in mActZoomCallback, serves every request and reports to the
     * mCallback stored by the latest execute.
     */
    public final class ConcreteZoomCallback implements ActZoomCallback {
        @Override
        public final void handleStatus(final int code, final String msg) {
            ThreadUtil.postToUiThread(new Runnable() { @Override public final void run() {
                if (Zoom.this.mIsDestroyed) {
                    return;
                }

                final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                errorCode.toString();
                AdbAssert.shouldNeverReachHere();
                // Clearing the flag before executionFailed lets the caller start a new zoom from
                // inside that callback.
                Zoom.this.mIsWebApiCalling = false;
                Zoom.this.mCallback.executionFailed(Zoom.this.mCamera, EnumCameraOneShotOperation.Zoom, errorCode);
            }});
        }

        @Override
        public final void returnCb(final int code) {
            ThreadUtil.postToUiThread(new Runnable() { @Override public final void run() {
                if (Zoom.this.mIsDestroyed) {
                    return;
                }
                RealmFlowFactory.trimTag("WEBAPI");
                Zoom.this.mIsWebApiCalling = false;
                // The reply carries only a code, so success is reported with a null result.
                Zoom.this.mCallback.operationExecuted(Zoom.this.mCamera, EnumCameraOneShotOperation.Zoom, null);
            }});
        }
    }

    public final ConcreteZoomCallback mActZoomCallback = new ConcreteZoomCallback();

    @Override
    public final void execute(final Object param, final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }

        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // Failures map the same way as in touch focus: IllegalRequest when the operation can't run
        // or param is null, IllegalState while a call is pending, and IllegalArgument for a param
        // that is not a ZoomParameter.
        if (!AdbAssert.isTrueThrow(canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Zoom, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Zoom, EnumErrorCode.IllegalState);
            return;
        }
        if (!AdbAssert.isNotNullThrow(param)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Zoom, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!AdbAssert.isTrueThrow(param instanceof ZoomParameter)) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Zoom, EnumErrorCode.IllegalArgument);
            return;
        }

        // These are set before the parameter is translated, so they are already in place when the
        // executer is called below.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;

        final ZoomParameter zoomParameter = (ZoomParameter) param;
        // The direction is sent as whatever EnumZoomDirection.toString returns.
        final String dirString = zoomParameter.mDirection.toString();

        // Movement value to the Web API movement string.
        String movementString;
        // For example, a ZoomParameter with movement 3 sends "start" and movement 2 sends "stop";
        // a value outside 1 to 4 reaches default, where throw null raises NullPointerException
        // before any request is sent.
        switch (zoomParameter.mMovement) {
        case 1:
            movementString = "Unknown";
            break;
        case 2:
            movementString = "stop";
            break;
        case 3:
            movementString = "start";
            break;
        case 4:
            movementString = "1shot";
            break;
        default:
            throw null;
        }

        this.mExecuter.zoom(dirString, movementString, this.mActZoomCallback);
    }
}
