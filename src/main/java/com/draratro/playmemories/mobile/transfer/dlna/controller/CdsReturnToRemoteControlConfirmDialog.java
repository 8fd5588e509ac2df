package com.draratro.playmemories.mobile.transfer.dlna.controller;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The confirmation shown before returning to remote control (return button or Back); OK hands
 * over to CdsReturnToRemoteControlController.
 */
public final class CdsReturnToRemoteControlConfirmDialog {
    public final CommonActivity mActivity;
    public final ConfirmDialog mConfirm = new ConfirmDialog();
    public final CdsProcessingController mProcesser;
    public final CdsReturnToRemoteControlController mReturnToCdsControl;
    public boolean mDestroyed;
    /**
     * Set when the confirmation was opened by the return button; CdsCameraStatusController then
     * also sends BackKeyDown. Cleared when the confirmation is cancelled.
     */
    public boolean mCameraIconPressed;

    public CdsReturnToRemoteControlConfirmDialog(final CommonActivity activity, final CdsProcessingController processer, final CdsReturnToRemoteControlController controller) {
        this.mActivity = activity;
        this.mProcesser = processer;
        this.mReturnToCdsControl = controller;
    }

    public final ConfirmDialog.IConfirmDialogListener mConfirmDialogListener = new ConfirmDialog.IConfirmDialogListener() {
        @Override
        public final void onCancelClicked() {
            if (CdsReturnToRemoteControlConfirmDialog.this.mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
            CdsReturnToRemoteControlConfirmDialog.this.mCameraIconPressed = false;
        }

        @Override
        public final void onOkClicked() {
            if (CdsReturnToRemoteControlConfirmDialog.this.mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
            CdsReturnToRemoteControlConfirmDialog.this.mReturnToCdsControl.returnToRemoteControl();
        }
    };
}
