/*
 * Receives the camera's answer to a touch-AF position request and applies it to the shared
 * TouchAfController. Success and failure follow the same path. Each draws the result frame, unless
 * the LiveviewFrameInfo property is on, then clears mIsAfStarted, then takes a picture through the
 * touch shutter when zacr.isTouchShutterEnabled returns true for the controller's event state.
 * Only a success in single mode adds to the usage count.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import com.google.android.gms.common.api.internal.zacr;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class TouchAfOperationCallback implements ICameraOneShotOperationCallback {
    /**
     * The shared controller that receives the frame update, the started flag and the touch-shutter
     * call.
     */
    public final TouchAfController controller;

    public TouchAfOperationCallback(final TouchAfController controller) {
        this.controller = controller;
    }

    @Override
    public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode error) {
        StringsKt__AppendableKt.information();

        IPropertyValue frameInfoMode = EnumCameraProperty.LiveviewFrameInfo.getCurrentValue();
        // The frame is drawn only when LiveviewFrameInfo is unset or false. Passing null makes
        // updateTouchAFFrame show the failure frame.
        if ((frameInfoMode == null) || (!frameInfoMode.booleanValue())) {
            controller.updateTouchAFFrame(null);
        }

        // The flag is cleared before a picture is taken, on failure as well, so a failed focus
        // still ends the AF phase and can still fire the touch shutter.
        controller.mIsAfStarted = false;
        if (zacr.isTouchShutterEnabled(controller.mWebApiEvent)) {
            controller.mTouchShutter.takePicture();
        }
    }

    @Override
    public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object resultObject) {
        // The result object must be a TouchAfPositionResult, since the cast would throw otherwise.
        TouchAfPositionResult result = (TouchAfPositionResult) resultObject;

        IPropertyValue frameInfoMode = EnumCameraProperty.LiveviewFrameInfo.getCurrentValue();
        if ((frameInfoMode == null) || (!frameInfoMode.booleanValue())) {
            controller.updateTouchAFFrame(result);
        }

        StringsKt__AppendableKt.information();

        controller.mIsAfStarted = false;
        if (zacr.isTouchShutterEnabled(controller.mWebApiEvent)) {
            controller.mTouchShutter.takePicture();
        }

        // Usage is counted only when CameraManagerUtil.isSingleMode returns true. Otherwise the
        // method ends after the picture step.
        if (!CameraManagerUtil.isSingleMode()) {
            return;
        }

        StringsKt__AppendableKt.trace();
        // タッチAF実行回数のカウント
        Tracker.Holder.sInstance.count(EnumVariable.RsUseFrequencyOfTouchAf);
    }
}
