/*
 * Shows a cancel button while the camera is in super slow recording standby and that standby can
 * be stopped, and stops the standby when the button is tapped. bindView must run first to find the
 * button; until it does, updateVisibility does nothing, and after that each CameraStatus or
 * AvailableApiList event runs it again. When the button comes from the activity layout rather than
 * a given view, a daemon timer ticks through CancelButtonBlinkTask and BlinkRunnable to flash it,
 * and dismiss stops that timer. A tap locks the button or shows the processing indicator before
 * asking the camera to stop, and mCameraStartStopOperationCallback releases it when the answer
 * arrives, unless destroy has set mDestroyed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.EnumSet;
import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

public final class StandbyCancel implements IWebApiEventListener {
    /**
     * True only once bindView has found the button; dismiss and the visible branch of
     * updateVisibility act only then.
     */
    public boolean mBinded;
    @Nullable
    public ImageView mCancelButton;
    public final ICameraStartStopOperationCallback mCameraStartStopOperationCallback;
    public final Activity mContext;
    public volatile boolean mDestroyed;
    public final View.OnClickListener mOnClickListener;
    public final EnumMessageId.IMessageShowable mMessage;
    /**
     * Set only by the first constructor; when null, the button itself is disabled while a stop is
     * pending.
     */
    public ProcessingController mProcess;
    /**
     * Set only by the second constructor; when present, the button is looked up inside it and does
     * not blink.
     */
    @Nullable
    public View mView;
    public final CameraStartStopOperation mStartStopOperation;
    public final WebApiEvent mWebApiEvent;
    /**
     * Non-null exactly while the blink runs; CancelButtonBlinkTask reads it to skip ticks after
     * dismiss.
     */
    public Timer mTimer;

    /**
     * Used with the activity layout: mView stays null, so bindView looks the button up in the
     * activity, and pending stops are shown through the given ProcessingController.
     */
    public StandbyCancel(@NonNull final BaseCamera baseCamera, @NonNull final RemoteControlActivity context, @NonNull final MessageController message, @Nullable final ProcessingController mProcess) {
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                // Disabling the button keeps a second tap from sending another stop while the
                // first is pending.
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(false);
                }
                else {
                    StandbyCancel.this.mProcess.show();
                }
                // The result arrives at mCameraStartStopOperationCallback.
                StandbyCancel.this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).stop(StandbyCancel.this.mCameraStartStopOperationCallback);
            }
        };
        this.mCameraStartStopOperationCallback = new ICameraStartStopOperationCallback() {
            @Override
            public final void executionFailed(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation, @NonNull final EnumErrorCode enumErrorCode) {
                // Results arriving after destroy are dropped.
                if (StandbyCancel.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                // A failure re-enables the button or hides the indicator and tells the user, so
                // the tap can be retried.
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(true);
                }
                else {
                    StandbyCancel.this.mProcess.dismiss();
                }
                StandbyCancel.this.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
            }
            
            @Override
            public final void operationExecuted(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (StandbyCancel.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                // Success releases the lock in the same way; the button itself goes away when a
                // later status event makes updateVisibility call dismiss.
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(true);
                }
                else {
                    StandbyCancel.this.mProcess.dismiss();
                }
            }
        };
        StringsKt__AppendableKt.trace();
        this.mContext = context;
        this.mMessage = message;
        this.mProcess = mProcess;
        this.mStartStopOperation = baseCamera.getCameraStartStopOperation();
        this.mWebApiEvent = baseCamera.getWebApiEvent();
        // Registered last, after every field the listener reads has been set.
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList));
    }
    
    /**
     * Used with a view of its own: mProcess stays null, so a tap disables the button, and
     * updateVisibility never starts the blink.
     */
    public StandbyCancel(@NonNull final BaseCamera baseCamera, @NonNull final Activity context, @NonNull final EnumMessageId.IMessageShowable message, @Nullable final View view) {
        // Same click flow as in the other constructor.
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(false);
                }
                else {
                    StandbyCancel.this.mProcess.show();
                }
                StandbyCancel.this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).stop(StandbyCancel.this.mCameraStartStopOperationCallback);
            }
        };
        // Same result handling as in the other constructor.
        this.mCameraStartStopOperationCallback = new ICameraStartStopOperationCallback() {
            @Override
            public final void executionFailed(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation, @NonNull final EnumErrorCode enumErrorCode) {
                if (StandbyCancel.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(true);
                }
                else {
                    StandbyCancel.this.mProcess.dismiss();
                }
                StandbyCancel.this.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
            }
            
            @Override
            public final void operationExecuted(@NonNull final BaseCamera baseCamera, @NonNull final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (StandbyCancel.this.mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("ICameraStartStopOperationCallback");
                if (StandbyCancel.this.mProcess == null) {
                    StandbyCancel.this.mCancelButton.setEnabled(true);
                }
                else {
                    StandbyCancel.this.mProcess.dismiss();
                }
            }
        };
        StringsKt__AppendableKt.trace();
        this.mContext = context;
        this.mMessage = message;
        this.mView = view;
        this.mStartStopOperation = baseCamera.getCameraStartStopOperation();
        this.mWebApiEvent = baseCamera.getWebApiEvent();
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList));
    }
    
    /**
     * Finds the cancel button in the own view, or in the activity's layout without one, and wires
     * its click to the standby stop.
     */
    public final void bindView() {
        StringsKt__AppendableKt.trace();
        // The own view, when given, is searched for a different button id than the activity
        // layout.
        this.mCancelButton = (ImageView) (this.mView != null ? this.mView.findViewById(R.id.multi_super_slow_rec_standby_cancel) : this.mContext.findViewById(R.id.super_slow_rec_standby_cancel));
        if (this.mCancelButton != null) {
            this.mBinded = true;
            this.mCancelButton.setOnClickListener(this.mOnClickListener);
        }
        // The new button is synced with the current status at once, instead of waiting for the
        // next event.
        updateVisibility();
    }

    /** Stops listening to the camera and closes the view; later events and results are dropped. */
    public final void destroy() {
        // The flag is set first so that results and events arriving during teardown are dropped.
        this.mDestroyed = true;
        this.mWebApiEvent.removeListener(this);
        dismiss();
    }

    public final void dismiss() {
        // Without a bound button there is nothing to hide, and no timer can have been started.
        if (this.mBinded) {
            if (this.mTimer != null) {
                this.mTimer.cancel();
                this.mTimer = null;
                // Alpha is reset to 1 because the blink may have stopped at 0, which would leave
                // the button invisible the next time it is shown.
                this.mCancelButton.setAlpha(1.0f);
            }
            this.mCancelButton.setVisibility(View.GONE);
        }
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
            // Both events can change canStop or the standby status, so either one re-evaluates the
            // button.
            case CameraStatus: {
                this.updateVisibility();
                return;
            }
            // Unreachable while the listener is registered for only these two events.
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
    
    @Override
    public final void setupSucceeded(@NonNull final Camera camera) {
    }
    
    public final void updateVisibility() {
        if (this.mCancelButton != null) {
            // Shown only when the camera is in standby and the standby operation can be stopped;
            // otherwise dismiss hides the button and ends the blink.
            final boolean canStop = this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).canStop();
            final boolean isStandby = this.mWebApiEvent.getCameraStatus() == EnumCameraStatus.SuperSlowRecStandby;
            StringsKt__AppendableKt.trace$1();
            if (canStop && isStandby) {
                if (this.mBinded) {
                    // Blinks only for the activity-layout button, and with only one timer, which
                    // later events reuse. The daemon timer ticks first at once and then every 625
                    // ms, so the button spends 625 ms hidden and 625 ms shown.
                    if (this.mView == null && this.mTimer == null) {
                        (this.mTimer = new Timer(true)).schedule(new CancelButtonBlinkTask(this), 0L, 625L);
                    }
                    this.mCancelButton.setVisibility(View.VISIBLE);
                }
            }
            else {
                this.dismiss();
            }
        }
    }
}
