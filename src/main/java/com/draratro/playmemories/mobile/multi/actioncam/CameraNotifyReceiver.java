/*
 * Turns four kinds of web API events from one camera into toast messages for that camera. The
 * constructor subscribes to CameraStatus, TriggeredError, FormatStatus and CameraFunctionResult.
 * Later, the owner sets mDestroyed, removes the listener and nulls mCamera, after which
 * notifyEvent shows nothing. The setup and error callbacks are left empty.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.CameraNotificationToastUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;

import java.util.EnumSet;

public final class CameraNotifyReceiver implements IWebApiEventListener {
    /**
     * AcMultiController.unregisterCameras sets this flag, together with nulling mCamera.
     */
    boolean mDestroyed;
    Camera mCamera;

    public CameraNotifyReceiver(final Camera camera) {
        this.mCamera = camera;
        this.mCamera.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.FormatStatus, EnumWebApiEvent.CameraFunctionResult));
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        // Messages are sent to mCamera, the subscribed camera, not to the event's camera argument;
        // the destroyed check comes first because mCamera is null after unregistering.
        if (!this.mDestroyed) {
            switch (event) {
                case CameraStatus:
                    // Only an Error status is reported, and every other status is silent.
                    if (((CameraStatus) param).mCurrentStatus == EnumCameraStatus.Error) {
                        CameraNotificationToastUtil.showMessage(this.mCamera, EnumMessageId.ServerError);
                    }
                    break;

                case TriggeredError:
                    // Each triggered continuous error maps to its own message id through
                    // EnumMessageId.valueOf.
                    EnumMessageId id = EnumMessageId.valueOf((EnumTriggeredContinuousError) param);
                    CameraNotificationToastUtil.showMessage(this.mCamera, id);
                    break;

                case FormatStatus:
                    // Any format status other than Failure is shown as completed.
                    if ((EnumFormatStatus) param == EnumFormatStatus.Failure) {
                        CameraNotificationToastUtil.showMessage(this.mCamera, EnumMessageId.ActFormatStorageFailed);
                    }
                    else {
                        CameraNotificationToastUtil.showMessage(this.mCamera, EnumMessageId.ActFormatStorageCompleted);
                    }
                    break;

                case CameraFunctionResult:
                    // Only a failed function change shows a message, and success is silent.
                    if ((EnumChangeCameraFunctionResult) param == EnumChangeCameraFunctionResult.Failure) {
                        CameraNotificationToastUtil.showMessage(this.mCamera, EnumMessageId.WebApiExecutionFailed);
                    }
                    break;

                default:
                    // The other event types are not subscribed in the constructor, so reaching
                    // this case fails the assertion.
                    new StringBuilder().append(event).append(" is unknown.");
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    break;
            }
        }
    }
}
