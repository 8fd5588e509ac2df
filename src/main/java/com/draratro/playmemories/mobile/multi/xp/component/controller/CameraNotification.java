/*
 * Turns four kinds of camera events into user-facing messages on a shared MessageDialog. The base
 * controller is given the four subscribed event kinds. notifyEvent then maps each delivered value
 * to a message id: format results, failed function changes, error camera states and triggered
 * errors. Once the controller is destroyed, events are ignored.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;

import com.google.android.gms.internal.vision.zzhx;
import com.google.zxing.common.detector.MathUtils;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;

import java.util.EnumSet;

public final class CameraNotification extends AbstractController {
    public final MessageDialog mMessageDialog;

    public CameraNotification(Activity activity, BaseCamera camera, MessageDialog messageDialog, EnumCameraGroup cameraGroup) {
        super(activity, camera, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.TriggeredError, EnumWebApiEvent.FormatStatus, EnumWebApiEvent.CameraFunctionResult), cameraGroup);

        MathUtils.trace();

        mMessageDialog = messageDialog;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent result, Object resultValue) {
        // Events that arrive after destruction are dropped, so no dialog is shown for a camera
        // screen that is gone.
        if (this.mDestroyed) {
            return;
        }
        MessageDialog messageDialog = this.mMessageDialog;
        switch (result) {
        case FormatStatus:
            // Any format status other than Failure is reported as completed.
            if ((EnumFormatStatus) resultValue == EnumFormatStatus.Failure) {
                messageDialog.show(mCamera, EnumMessageId.ActFormatStorageFailed);
            } else {
                messageDialog.show(mCamera, EnumMessageId.ActFormatStorageCompleted);
            }
            break;

        case CameraFunctionResult:
            // Only Failure produces a message; other function-change results are silent.
            if ((EnumChangeCameraFunctionResult) resultValue == EnumChangeCameraFunctionResult.Failure) {
                this.mMessageDialog.show(mCamera, EnumMessageId.WebApiExecutionFailed);
            }
            break;

        case CameraStatus:
            // Only the Error status shows a message; every other camera status is ignored here.
            if (((CameraStatus) resultValue).mCurrentStatus == EnumCameraStatus.Error) {
                this.mMessageDialog.show(mCamera, EnumMessageId.ServerError);
            }
            break;

        case TriggeredError:
            EnumTriggeredContinuousError triggeredError = (EnumTriggeredContinuousError) resultValue;
            // The message id is derived from the triggered error value through
            // EnumMessageId.valueOf, so each triggered error kind maps to its own message.
            this.mMessageDialog.show(mCamera, EnumMessageId.valueOf(triggeredError));
            break;
        default:
            // Reached only for event kinds outside the four this controller subscribed to.
            result.toString();
            zzhx.shouldNeverReachHere();
            break;
        }
    }
}
