/*
 * Shows a recording progress dialog while the camera reports the super slow recording status, and
 * lets the user cancel that recording from the dialog. Camera events arrive through notifyEvent,
 * which passes progress to updateVisibility and asks updateEnability to refresh whether the dialog
 * can be cancelled; both hand their work to the UI thread. Pressing cancel runs mCancellable,
 * which locks the dialog button or shows the processing indicator and asks the camera to stop
 * recording. mCameraStartStopOperationCallback releases that lock when the answer comes back.
 * After destroy, the volatile mDestroyed flag makes event handlers, queued UI tasks and stop
 * results return early.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecInfo;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class RecordingProgress implements IWebApiEventListener {
    /**
     * Receives the result of the stop request made in mCancellable; both outcomes release the
     * button or hide mProcess.
     */
    public final ICameraStartStopOperationCallback mCameraStartStopOperationCallback;
    @NonNull
    public final ProgressDialog.ICancellable mCancellable;
    @NonNull
    public final MessageController mMessage;
    /**
     * When null, the dialog's positive button is disabled instead, to show that a stop is in
     * flight.
     */
    @Nullable
    public final ProcessingController mProcess;
    /**
     * Volatile because destroy writes it, while camera callbacks and UI tasks that may run on
     * other threads read it.
     */
    public volatile boolean mDestroyed;
    public final ProgressDialog mProgressDialog;
    public final CameraStartStopOperation mStartStopOperation;
    public final WebApiEvent mWebApiEvent;

    public RecordingProgress(@NonNull final BaseCamera baseCamera, @NonNull final RemoteControlActivity remoteControlActivity, @NonNull final MessageController messageController, @Nullable final ProcessingController processingController) {
        this.mCancellable = new ProgressDialog.ICancellable() {
            @Override
            public final void cancel() {
                StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                // Without a processing indicator, the positive button is disabled so that a second
                // press cannot request another stop while the first is pending; getButton is
                // skipped once the activity is finishing.
                if (RecordingProgress.this.mProcess == null) {
                    final ProgressDialog progressDialog = RecordingProgress.this.mProgressDialog;
                    if (progressDialog != null) {
                        final View button = progressDialog.mActivity.isFinishing() ? null : progressDialog.mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (button != null) {
                            button.setEnabled(false);
                        }
                    }
                }
                else {
                    RecordingProgress.this.mProcess.show();
                }
                // The result comes back through mCameraStartStopOperationCallback, which
                // re-enables the button or dismisses mProcess.
                RecordingProgress.this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).stop(RecordingProgress.this.mCameraStartStopOperationCallback);
            }
        };
        this.mCameraStartStopOperationCallback = new ICameraStartStopOperationCallback() {
            @Override
            public final void executionFailed(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation, @NonNull final EnumErrorCode enumErrorCode) {
                // Results that arrive after destroy are dropped, so no view of a closed screen is
                // touched.
                if (RecordingProgress.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                // Undoes the lock taken in cancel and then reports the failure, so the user can
                // try cancelling again.
                if (RecordingProgress.this.mProcess == null) {
                    final ProgressDialog progressDialog = RecordingProgress.this.mProgressDialog;
                    if (progressDialog != null) {
                        final View button = progressDialog.mActivity.isFinishing() ? null : progressDialog.mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }
                }
                else {
                    RecordingProgress.this.mProcess.dismiss();
                }
                RecordingProgress.this.mMessage.show(EnumMessageId.WebApiExecutionFailed, null);
            }
            
            @Override
            public final void operationExecuted(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (RecordingProgress.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                // Same release as on failure, without a message; the dialog itself closes once a
                // status event reports that the camera is no longer recording.
                if (RecordingProgress.this.mProcess != null) {
                    RecordingProgress.this.mProcess.dismiss();
                }
                else {
                    final ProgressDialog progressDialog = RecordingProgress.this.mProgressDialog;
                    if (progressDialog != null) {
                        final View button = progressDialog.mActivity.isFinishing() ? null : progressDialog.mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }
                }
            }
        };
        StringsKt__AppendableKt.trace();
        this.mMessage = messageController;
        this.mProcess = processingController;
        this.mStartStopOperation = baseCamera.getCameraStartStopOperation();
        this.mWebApiEvent = baseCamera.getWebApiEvent();
        this.mProgressDialog = new ProgressDialog(remoteControlActivity);
        // Registered last, after every field the listener reads has been assigned; only these
        // three events reach notifyEvent.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.SuperSlowRecInfo));
    }
    
    @Override
    public final void errorOccurred(@NonNull final Camera camera, @NonNull final EnumErrorCode enumErrorCode) {
    }
    
    @Override
    public final void notifyEvent(@NonNull final BaseCamera baseCamera, @NonNull final EnumWebApiEvent enumWebApiEvent, @NonNull final Object value) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (enumWebApiEvent) {
            case AvailableApiList:
                this.updateEnability();
                return;
            // The status event's value is not a SuperSlowRecInfo and would be rejected by
            // updateVisibility, so an info of -1, -1 is passed to show or hide the dialog for the
            // new status.
            case CameraStatus:
                this.updateVisibility(new SuperSlowRecInfo(-1, -1));
                this.updateEnability();
                return;
            // Carries the progress that updateVisibility puts on the bar.
            case SuperSlowRecInfo:
                this.updateVisibility(value);
                this.updateEnability();
                return;
            // Unreachable while the listener stays registered for only the three events above.
            default: {
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
            }
        }
    }
    
    @Override
    public final void setupFailed(@NonNull final Camera camera, @NonNull final EnumErrorCode enumErrorCode) {
    }
    
    /**
     * Once the camera is set up, the dialog and its cancellability are synced with the current
     * status, just as after a status event.
     */
    @Override
    public final void setupSucceeded(@NonNull final Camera camera) {
        this.updateVisibility(new SuperSlowRecInfo(-1, -1));
        this.updateEnability();
    }
    
    /** Stops listening to the camera and closes the progress; later events and results are dropped. */
    public final void destroy() {
        // The flag is set first so that tasks already queued see it and return; the dialog is then
        // closed directly.
        this.mDestroyed = true;
        this.mWebApiEvent.removeListener(this);
        this.mProgressDialog.dismissDialog();
    }

    /**
     * Posts UpdateCancellableRunnable so that the cancellable state is read from the current API
     * list on the UI thread.
     */
    public final void updateEnability() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new UpdateCancellableRunnable(this));
    }
    
    public final void updateVisibility(@NonNull final Object value) {
        // A null value or one that is not a SuperSlowRecInfo fails the AdbAssert check and leaves
        // the dialog unchanged.
        if (!AdbAssert.isNotNull(value) || !AdbAssert.isTrue(value instanceof SuperSlowRecInfo)) {
            return;
        }
        StringsKt__AppendableKt.trace();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                // destroy may run between posting and running, so the flag is checked again here.
                if (RecordingProgress.this.mDestroyed) {
                    return;
                }
                // Whether the dialog is shown depends only on the camera status; the value only
                // sets the bar.
                if (RecordingProgress.this.mWebApiEvent.getCameraStatus() == EnumCameraStatus.SuperSlowRecRecording) {
                    final ProgressDialog progressDialog = RecordingProgress.this.mProgressDialog;
                    // The dialog is shown and titled once per recording; later events only update
                    // its bar.
                    if (!progressDialog.isShowing()) {
                        StringsKt__AppendableKt.trace();
                        progressDialog.showDialog(RecordingProgress.this.mCancellable, CameraManagerUtil.isMultiMode());
                        progressDialog.setTitle(App.mInstance.getResources().getString(R.string.STRID_RECORDING));
                    }
                    final ProgressDialog recordingDialog = RecordingProgress.this.mProgressDialog;
                    final SuperSlowRecInfo superSlowRecInfo = (SuperSlowRecInfo)value;
                    StringsKt__AppendableKt.trace$1();
                    // For example, mNumber 3 and mDenom 12 set max 12 and progress 3, so the bar
                    // is a quarter full; an invalid info switches the bar to indeterminate
                    // instead.
                    if (superSlowRecInfo.isValid()) {
                        recordingDialog.setIndeterminate(false);
                        recordingDialog.setMaxOfProgressBar(superSlowRecInfo.mDenom);
                        recordingDialog.setProgressOfProgressBar(superSlowRecInfo.mNumber);
                        return;
                    }
                    recordingDialog.setIndeterminate(true);
                }
                else {
                    // Any other status closes the dialog if it is showing.
                    final ProgressDialog progressDialog = RecordingProgress.this.mProgressDialog;
                    if (progressDialog.isShowing()) {
                        StringsKt__AppendableKt.trace();
                        progressDialog.dismissDialog();
                    }
                }
            }
        });
    }
}
