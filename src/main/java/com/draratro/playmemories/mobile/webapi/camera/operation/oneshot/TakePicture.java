/*
 * Takes a still picture through the camera web API and gives the caller the last URL the camera
 * returns. execute checks support and the busy flag, empties the backlog of the half-press shutter
 * operation, then sends actTakePicture. If the camera answers that capturing has not finished and
 * lists awaitTakePicture as available, the operation switches to awaitTakePicture. It keeps
 * re-issuing that call on the same answer, and the busy flag stays up until a URL list or a
 * different error arrives. Each reply is handled on the UI thread, and replies that arrive after
 * destroy are ignored.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.HalfPressShutter;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class TakePicture extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Each callback is one instance shared by every call; replies reach the caller through
     * mCallback.
     */
    public final ConcreteActTakePictureCallback mActTakePictureCallback = new ConcreteActTakePictureCallback();
    public final ConcreteAwaitTakePictureCallback mAwaitTakePictureCallback = new ConcreteAwaitTakePictureCallback();
    /**
     * Start/stop operation whose backlog is emptied before each shot, when it is a
     * HalfPressShutter.
     */
    public final ICameraStartStopOperation mHalfPressShutter;

    // Returns the last of the given URLs, or null when there is none.
    private String setUrls(String[] urls) {
        // A null array and an empty array both yield null, which the callers report as
        // IllegalDataFormat; for example, {a, b} yields b.
        if (AdbAssert.isNotNull(urls, "WEBAPI")) {
            if (AdbAssert.isTrue(urls.length > 0, "WEBAPI")) {
                for (String url : urls) {
                    RealmFlowFactory.trimTag("WEBAPI");
                }
                return urls[urls.length - 1];
            }
        }
        return null;
    }

    public final class ConcreteActTakePictureCallback implements ActTakePictureCallback {
        @Override
        public final void returnCb(final String[] uris) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TakePicture.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    String urls = TakePicture.this.setUrls(uris);
                    // No usable URL means the camera answered without data, so the caller gets
                    // IllegalDataFormat rather than success.
                    if (urls == null) {
                        TakePicture.this.mCallback.executionFailed(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalDataFormat);
                        TakePicture.this.mIsWebApiCalling = false;
                        return;
                    }
                    TakePicture.this.mCallback.operationExecuted(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, urls);
                    TakePicture.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TakePicture.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    // Capture is still running: the call continues with awaitTakePicture when the
                    // camera lists it, and the busy flag stays set because the await callback will
                    // finish the call. Without that API, the error goes straight to the caller.
                    if (code == EnumErrorCode.StillCaturingNotFinished) {
                        if (TakePicture.this.mEvent.mAvailableApiList.contains(EnumWebApi.awaitTakePicture)) {
                            TakePicture.this.mExecuter.awaitTakePicture(TakePicture.this.mAwaitTakePictureCallback);
                            return;
                        }
                    }
                    TakePicture.this.mCallback.executionFailed(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, code);
                    TakePicture.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public final class ConcreteAwaitTakePictureCallback implements AwaitTakePictureCallback {
        @Override
        public final void returnCb(final String[] uris) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TakePicture.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    String urls = TakePicture.this.setUrls(uris);
                    if (urls == null) {
                        TakePicture.this.mCallback.executionFailed(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalDataFormat);
                        TakePicture.this.mIsWebApiCalling = false;
                        return;
                    }
                    TakePicture.this.mCallback.operationExecuted(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, urls);
                    TakePicture.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TakePicture.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode code = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(error, "WEBAPI");
                    // Unlike the act path, this retry does not check the API list, because
                    // awaitTakePicture was only first issued after that check passed. It repeats
                    // until a URL list or a different status arrives.
                    if (code == EnumErrorCode.StillCaturingNotFinished) {
                        TakePicture.this.mExecuter.awaitTakePicture(TakePicture.this.mAwaitTakePictureCallback);
                        return;
                    }
                    TakePicture.this.mCallback.executionFailed(TakePicture.this.mCamera, EnumCameraOneShotOperation.TakePicture, code);
                    TakePicture.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public TakePicture(BaseCamera baseCamera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, ICameraStartStopOperation iCameraStartStopOperation) {
        super(baseCamera, EnumCameraOneShotOperation.TakePicture, webApiExecuter, webApiEvent, EnumWebApi.actTakePicture);
        this.mHalfPressShutter = iCameraStartStopOperation;
    }

    @Override
    public final boolean canExecute() {
        // A Dummy event method counts as supporting the shot whatever the API list holds.
        return (this.mEvent.mEventMethod instanceof Dummy) || this.mEvent.mAvailableApiList.contains(EnumWebApi.actTakePicture);
    }

    @Override
    public final void execute(ICameraOneShotOperationCallback iCameraOneShotOperationCallback) {
        // Same guard order as the other one-shot operations: a destroyed operation or a callback
        // that fails the not-null check returns silently, then IllegalRequest is checked, then
        // IllegalState.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(iCameraOneShotOperationCallback)) {
            if (!AdbAssert.isTrue(canExecute())) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalRequest);
            } else if (!AdbAssert.isFalse(this.mIsWebApiCalling)) {
                iCameraOneShotOperationCallback.executionFailed(this.mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalState);
            } else {
                this.mCallback = iCameraOneShotOperationCallback;
                this.mIsWebApiCalling = true;
                // Pending half-press work is cleared before the shot; any other start/stop
                // implementation is left untouched.
                if (AdbAssert.isTrue(this.mHalfPressShutter instanceof HalfPressShutter)) {
                    ((HalfPressShutter) this.mHalfPressShutter).mBacklog.clear();
                }
                // The reply arrives on mActTakePictureCallback and may be continued by
                // mAwaitTakePictureCallback.
                this.mExecuter.actTakePicture(this.mActTakePictureCallback);
            }
        }
    }
}
