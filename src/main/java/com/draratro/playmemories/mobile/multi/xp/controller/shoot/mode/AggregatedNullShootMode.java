/*
 * Fallback shoot mode that cannot capture: lifting a finger from the button only shows a
 * batch-shooting-failed message. It ignores camera status changes and enables the button and
 * caution together from isAvailable. It draws the null capture image and hides the switch track
 * while showing the button. The caution is shown only if the camera group currently has at least
 * one camera.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedNullShootMode extends AbstractAggregatedShootMode {
    public AggregatedNullShootMode(Activity activity, SoundEffect soundEffect, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, soundEffect, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onCameraStatusChanaged() {
    }

    @Override
    public final void onMotionEventReceived(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent) {
        Objects.toString(enumVirtualMotionEvent);
        RealmFlowFactory.trimTag("SHOOTING");
        // ActionDown, ActionMove and ActionCancel do nothing, so one tap produces exactly one
        // failure message.
        if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
            this.mMessageDialog.showMessage(EnumMessageId.BatchShootingFailed);
        }
    }

    @Override
    public final String toString() {
        return "NULL";
    }

    @Override
    public final void updateEnability() {
        // The value is read once so the button and the caution cannot disagree within one update.
        boolean isAvailable = isAvailable();
        this.mActButton.setEnabled(isAvailable);
        this.mActCaution.setEnabled(isAvailable);
    }

    @Override
    public final void updateResource() {
        StringsKt__AppendableKt.trace$1();
        // Nothing is drawn while the mode is disabled or before the button view exists, which
        // makes an early call a no-op.
        if (!this.mIsEnabled || this.mActButton == null) {
            return;
        }
        this.mActButton.setImageResource(R.drawable.btn_capture_null);
    }

    @Override
    public final void updateVisibility() {
        StringsKt__AppendableKt.trace$1();
        // The button and track are both used below, so if either is missing, or the mode is
        // disabled, the whole update is skipped.
        if (!this.mIsEnabled || this.mActButton == null || this.mSwitchTrack == null) {
            return;
        }
        // This mode has no switch, so the track is hidden.
        this.mSwitchTrack.setVisibility(View.GONE);
        this.mActButton.setVisibility(View.VISIBLE);
        // Example: if CameraManagerUtil returns an empty list for mGroup, the caution is hidden;
        // with one or more cameras it is shown.
        if (CameraManagerUtil.getInstance().getCameras(this.mGroup).isEmpty()) {
            this.mActCaution.setVisibility(View.GONE);
        } else {
            this.mActCaution.setVisibility(View.VISIBLE);
        }
    }
}
