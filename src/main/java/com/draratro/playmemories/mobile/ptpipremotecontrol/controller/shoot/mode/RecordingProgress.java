/*
 * Holds a progress dialog for an activity and a cancel hook that sends the HFRRecordingCancel
 * button to the camera through the PtpIpClient. The object is its own button callback, and both
 * outcomes are only traced, so a failed cancel is not reported any further.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import kotlin.text.StringsKt__AppendableKt;

public final class RecordingProgress implements AbstractButton.IButtonCallback {
    /**
     * When the dialog is cancelled, HFRRecordingCancel is pressed and then released, in that
     * order, and this object receives the results of both.
     */
    public final ProgressDialog.ICancellable mCancellable = new ProgressDialog.ICancellable() {
        @Override // com.draratro.playmemories.mobile.common.dialog.ProgressDialog.ICancellable
        public final void cancel() {
            StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
            RecordingProgress.this.mPtpIpClient.pressButton(EnumButton.HFRRecordingCancel, RecordingProgress.this);
            RecordingProgress.this.mPtpIpClient.releaseButton(EnumButton.HFRRecordingCancel, RecordingProgress.this);
        }
    };
    public final PtpIpClient mPtpIpClient;
    public final ProgressDialog mProgressDialog;

    /**
     * The dialog is built from the given activity here; the client is kept for use by the cancel
     * hook.
     */
    public RecordingProgress(Activity activity, PtpIpClient client) {
        StringsKt__AppendableKt.trace();
        this.mPtpIpClient = client;
        this.mProgressDialog = new ProgressDialog(activity);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecuted(EnumButton button) {
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * No retry or user message follows a failed response code.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecutionFailed(EnumButton button, EnumResponseCode code) {
        StringsKt__AppendableKt.trace$1();
    }
}
