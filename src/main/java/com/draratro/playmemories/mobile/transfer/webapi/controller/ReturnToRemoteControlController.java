/*
 * Tracks the camera status from CameraStatus events and holds the callbacks used when leaving the
 * contents screens for remote shooting. The constructor takes the primary camera's remote root and
 * registers for CameraStatus only, and setupSucceeded seeds mStatus. When
 * mFinishTransferFunctionActivities is set and a status of ContentsTransfer arrives, notifyEvent
 * clears the flag, sets CameraFunction to RemoteShooting and shows the SetCameraFunction progress.
 * If the stop or the switch fails, its progress is dismissed and WebApiExecutionFailedCritially is
 * shown. mDestroyed silences every callback.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * State behind the return-to-remote-control confirmation of the WebAPI contents screens: the
 * camera status it follows, and the callbacks its OK path hands to the camera. While streaming,
 * the stream is stopped first and the function switch follows once the status is back to
 * ContentsTransfer, as MessageController2 does.
 */
public final class ReturnToRemoteControlController implements IWebApiEventListener {
    public final CommonActivity mActivity;
    public final MessageController2 mMessenger;
    public final ProcessingController2 mProcesser;
    public final WebApiEvent mWebApiEvent;
    public final RemoteRoot mRoot;
    /**
     * Unknown until setupSucceeded or the first CameraStatus event.
     */
    public EnumCameraStatus mStatus = EnumCameraStatus.Unknown;
    /**
     * Means a switch to remote shooting is waiting on the status. It is cleared when the switch is
     * sent or the stop fails, so one setting sends at most one switch.
     */
    public boolean mFinishTransferFunctionActivities;
    public boolean mDestroyed;

    public ReturnToRemoteControlController(final CommonActivity activity, final MessageController2 messenger, final ProcessingController2 processer, final WebApiEvent webApiEvent) {
        this.mActivity = activity;
        this.mMessenger = messenger;
        this.mProcesser = processer;
        this.mWebApiEvent = webApiEvent;
        // Read once here from whichever camera is primary at construction.
        this.mRoot = CameraManagerUtil.getInstance().getPrimaryCamera().getRemoteRoot();
        // Only CameraStatus events are asked for; notifyEvent still checks the event type.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
    }

    /**
     * Only failure is handled here; a successful switch is followed through the
     * CameraFunctionResult event.
     */
    public final IPropertyKeyCallback mPropertyKeyCallback = new IPropertyKeyCallback() {
        @Override
        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue resultValue) {
        }

        @Override
        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
            if (ReturnToRemoteControlController.this.mDestroyed) {
                return;
            }
            // Dismisses the progress that notifyEvent showed before sending the switch.
            ReturnToRemoteControlController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.SetCameraFunction);
            ReturnToRemoteControlController.this.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }

        @Override
        public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] validValues) {
        }

        @Override
        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
        }
    };

    /**
     * Only failure is handled here; a successful stop is followed through the CameraStatus event.
     */
    public final IAvContentOperationCallback mAvContentOperationCallback = new IAvContentOperationCallback() {
        @Override
        public final void executionFailed(final EnumErrorCode errorCode) {
            if (ReturnToRemoteControlController.this.mDestroyed) {
                return;
            }
            // Clearing the flag keeps a later ContentsTransfer status from sending the switch
            // after the stop failed.
            ReturnToRemoteControlController.this.mFinishTransferFunctionActivities = false;
            ReturnToRemoteControlController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.StopStreaming);
            ReturnToRemoteControlController.this.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
        }

        @Override
        public final void executionFailed(final Object param, final EnumErrorCode errorCode) {
            // The parameterised result forms are not expected from the stop, so they are left
            // unimplemented.
            AdbAssert.notImplemented();
        }

        @Override
        public final void operationExecuted() {
        }

        @Override
        public final void operationExecuted(final Object prim) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object[] obj) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object param1, final Object param2) {
            AdbAssert.notImplemented();
        }
    };

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        if (this.mDestroyed || event != EnumWebApiEvent.CameraStatus) {
            return;
        }
        // The cast holds because only CameraStatus events get past the check above.
        this.mStatus = ((CameraStatus) value).mCurrentStatus;
        // The stream has stopped: the switch that the confirmation asked for goes out now.
        if (this.mFinishTransferFunctionActivities && this.mStatus == EnumCameraStatus.ContentsTransfer) {
            // Cleared before sending, so a repeated ContentsTransfer event does not send a second
            // switch.
            this.mFinishTransferFunctionActivities = false;
            StringsKt__AppendableKt.trace();
            EnumCameraProperty.CameraFunction.setValue(this.mPropertyKeyCallback, EnumCameraFunction.RemoteShooting);
            this.mProcesser.show(ProcessingController2.EnumProcess.SetCameraFunction);
        }
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        // Takes the event source's current status, so mStatus is known before the first
        // CameraStatus event arrives.
        this.mStatus = this.mWebApiEvent.getCameraStatus();
    }
}
