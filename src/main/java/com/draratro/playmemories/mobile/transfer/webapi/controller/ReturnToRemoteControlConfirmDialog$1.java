/*
 * Listener for the return-to-remote-control confirmation. Cancel clears the dialog's
 * camera-icon-pressed flag. OK mirrors the transfer-function branch of
 * MessageController2.performAction, but on the ReturnToRemoteControlController. While the camera
 * is streaming, OK requests stopStreaming and sets that controller's finish flag; otherwise it
 * sets the camera function to RemoteShooting under the SetCameraFunction indicator. Both buttons
 * do nothing once the dialog is destroyed.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

import kotlin.text.StringsKt__AppendableKt;

public final class ReturnToRemoteControlConfirmDialog$1 implements ConfirmDialog.IConfirmDialogListener {
    public final ReturnToRemoteControlConfirmDialog dialog;

    public ReturnToRemoteControlConfirmDialog$1(ReturnToRemoteControlConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClicked() {
        ReturnToRemoteControlConfirmDialog dialog = this.dialog;
        if (dialog.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
        dialog.mCameraIconPressed = false;
    }

    @Override
    public final void onOkClicked() {
        ReturnToRemoteControlConfirmDialog dialog = this.dialog;
        if (dialog.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
        final ReturnToRemoteControlController mReturnToCdsControl = dialog.mReturnToCdsControl;
        // Status, root, callbacks and the progress controller are all taken from the controller,
        // not from this dialog's own fields.
        final ProcessingController2 mProcesser = mReturnToCdsControl.mProcesser;
        StringsKt__AppendableKt.trace$1();
        if (mReturnToCdsControl.mStatus == EnumCameraStatus.Streaming) {
            mProcesser.show(ProcessingController2.EnumProcess.StopStreaming);
            mReturnToCdsControl.mRoot.mOperation.stopStreaming(mReturnToCdsControl.mAvContentOperationCallback);
            mReturnToCdsControl.mFinishTransferFunctionActivities = true;
            // Returns so that no function change is requested while streaming is still being
            // stopped.
            return;
        }
        StringsKt__AppendableKt.trace();
        EnumCameraFunction function = EnumCameraFunction.RemoteShooting;
        EnumCameraProperty.CameraFunction.setValue(mReturnToCdsControl.mPropertyKeyCallback, function);
        mProcesser.show(ProcessingController2.EnumProcess.SetCameraFunction);
    }
}
