/*
 * Single-still shoot mode that turns touch events on the capture button into camera operations run
 * across a camera group. Pressing down half-presses the shutter through the start/stop aggregator.
 * Lifting up shows the activity circle, runs TakePicture through the one-shot aggregator and plays
 * the command sound, and cancelling calls cancelAutoFocus. Per-camera results lead to postview
 * handling or an error dialog, and the group result dismisses the circle. The mDestroyed flag set
 * by destroy stops per-camera callbacks from acting after teardown.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedStill extends AbstractAggregatedShootMode {
    public AggregatedStill(Activity activity, SoundEffect soundEffect, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, soundEffect, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onCameraStatusChanaged() {
    }

    @Override
    public final void onMotionEventReceived(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent) {
        Objects.toString(enumVirtualMotionEvent);
        RealmFlowFactory.trimTag("SHOOTING");
        // No branch matches ActionMove, so moves are ignored.
        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionDown) {
            // Half-press the shutter to start auto focus
            ShootingCallbackAdapter autoFocusCallback = new ShootingCallbackAdapter(this, null);
            // Per-camera results go to the base class's mNullStartStopOperationCallback. The group
            // outcome goes to the adapter built with this mode and a null second argument.
            this.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.HalfPressShutter, this.mNullStartStopOperationCallback, autoFocusCallback);
            return;
        }
        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
            // The circle is shown before the operation starts and is dismissed only by the
            // aggregator callback below, on both its success and its failure path.
            this.mActivityCircle.show();
            ICameraOneShotOperationCallback iCameraOneShotOperationCallback = new ICameraOneShotOperationCallback() {
                @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback
                public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object obj) {
                    // Per-camera results can arrive after destroy; once the mode is destroyed they
                    // are dropped.
                    if (AggregatedStill.this.mDestroyed) {
                        return;
                    }
                    // The result object is cast to String and becomes the first argument to the
                    // camera's postview downloader.
                    String str = (String) obj;
                    EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
                    // Ordinal 1 processes the postview through this camera's own downloader,
                    // ordinal 2 does nothing, and any other option reaches the assertion.
                    int ordinal = postviewSavingOption.ordinal();
                    if (ordinal == 1) {
                        baseCamera.getPostViewDownloader().process(str, false);
                        return;
                    }
                    if (ordinal != 2) {
                        postviewSavingOption.toString();
                        AdbAssert.shouldNeverReachHere();
                    }
                }

                @Override // com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback
                public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
                    if (AggregatedStill.this.mDestroyed) {
                        return;
                    }
                    // The message names the failing camera, so each camera that fails gets its own
                    // dialog.
                    AggregatedStill.this.mMessageDialog.show(baseCamera, EnumMessageId.ActTakePictureFailed);
                }
            };
            ICameraOneShotOperationAggregatorCallback iCameraOneShotOperationAggregatorCallback = new ICameraOneShotOperationAggregatorCallback() {
                @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback
                public final void operationCompletelyExecuted() {
                    // These checks use isFinishing rather than mDestroyed, so the circle is still
                    // dismissed after destroy as long as the activity is alive.
                    if (AggregatedStill.this.mActivity.isFinishing()) {
                        return;
                    }
                    AggregatedStill.this.mActivityCircle.dismiss();
                }

                @Override // com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback
                public final void moreThanOneExecutionFailed() {
                    if (AggregatedStill.this.mActivity.isFinishing()) {
                        return;
                    }
                    // The failure path dismisses the circle too, so it cannot stay up after a
                    // failed capture.
                    AggregatedStill.this.mActivityCircle.dismiss();
                }
            };
            this.mOneShotOperationAggregator.execute(EnumCameraOneShotOperation.TakePicture, iCameraOneShotOperationCallback, iCameraOneShotOperationAggregatorCallback);
            // The command sound plays as soon as execute has been called, not when the cameras
            // report back.
            this.mSoundEffect.playSound(EnumSoundEffect.Command);
            return;
        }
        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionCancel) {
            // ActionCancel passes null to cancelAutoFocus, which pairs with the half-press issued
            // on ActionDown.
            cancelAutoFocus(null);
        }
    }

    @Override
    public final String toString() {
        return "STILL";
    }

    @Override
    public final void destroy() {
        // Only the flag is set here; unlike the continuous mode, no listener is removed.
        this.mDestroyed = true;
    }

    @Override
    public final void updateEnability() {
        // Unlike the null mode, the caution's enabled state is left alone here. updateVisibility
        // keeps it hidden.
        this.mActButton.setEnabled(isAvailable());
    }

    @Override
    public final void updateResource() {
        StringsKt__AppendableKt.trace$1();
        if (!this.mIsEnabled || this.mActButton == null) {
            return;
        }
        // The guard is the same as in the null mode; only the drawable differs.
        this.mActButton.setImageResource(R.drawable.btn_capture_still);
    }

    @Override
    public final void updateVisibility() {
        StringsKt__AppendableKt.trace$1();
        if (!this.mIsEnabled || this.mActButton == null || this.mSwitchTrack == null) {
            return;
        }
        // Still mode shows neither the switch nor the caution, only the button.
        this.mSwitchTrack.setVisibility(View.GONE);
        this.mActCaution.setVisibility(View.GONE);
        this.mActButton.setVisibility(View.VISIBLE);
    }
}
