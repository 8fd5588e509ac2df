/*
 * Still-picture mode that drives the group's cameras through the button aggregator. Touch down
 * presses S1. Touch up shows the activity circle, presses S2, then releases S2 and S1. Touch
 * cancel calls cancelAutoFocus. A per-camera failure on S2 opens a take-picture error dialog for
 * that camera. The circle is dismissed when the S2 press completely executes or when more than one
 * camera fails. All view updates are posted to the UI thread.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedStill extends AbstractAggregatedShootMode {
    public AggregatedStill(Activity a, ActivityCircle c, MessageDialog m, EnumCameraGroup g, TabLayoutActionMode t) {
        super(a, c, m, g, t);
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent event, final MotionEvent me) {
        Objects.toString(event);
        RealmFlowFactory.trimTag("SHOOTING");
        if (event == EnumVirtualMotionEvent.ActionDown) {
            // S1 is pressed with the no-op per-camera callback, so individual S1 failures raise no
            // dialog.
            mButtonOperationAggregator.press(EnumButton.S1, mNullButtonOperationCallback, new LoggingButtonOperationAggregatorCallback());
        } else if (event == EnumVirtualMotionEvent.ActionUp) {
            // The circle shown here is dismissed only by the S2 aggregate callback below, on
            // completion or after more than one failure, and not on an activity that is finishing.
            mActivityCircle.show();
            mButtonOperationAggregator.press(EnumButton.S2, new ICameraButtonOperationCallback() {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumButton button) {
                    StringsKt__AppendableKt.trace$1();
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumButton button, final EnumResponseCode code) {
                    StringsKt__AppendableKt.trace$1();
                    // Per-camera failures are guarded by mDestroyed, while the aggregate callbacks
                    // below are guarded by the activity finishing.
                    if (mDestroyed) {
                        return;
                    }

                    mMessageDialog.show(camera, EnumMessageId.ActTakePictureFailed);
                }
            }, new ICameraButtonOperationAggregatorCallback() {
                @Override
                public void operationCompletelyExecuted(final EnumButton button) {
                    StringsKt__AppendableKt.trace$1();
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    mActivityCircle.dismiss();
                }

                @Override
                public void moreThanOneExecutionFailed(final EnumButton button) {
                    StringsKt__AppendableKt.trace$1();
                    if (mActivity.isFinishing()) {
                        return;
                    }

                    mActivityCircle.dismiss();
                }
            });
            // The releases go out in reverse press order, S2 then S1, as soon as the S2 press call
            // returns. They use the null callbacks, so release results are neither shown nor
            // logged here.
            mButtonOperationAggregator.release(EnumButton.S2, mNullButtonOperationCallback,
                mNullCameraButtonOperationAggregatorCallback);
            mButtonOperationAggregator.release(EnumButton.S1, mNullButtonOperationCallback,
                mNullCameraButtonOperationAggregatorCallback);
        } else if (event == EnumVirtualMotionEvent.ActionCancel) {
            // Cancel takes no picture and dismisses nothing, since the circle is only shown on
            // ActionUp.
            cancelAutoFocus();
        }
    }

    @Override
    public String toString() {
        return "STILL";
    }

    @Override
    public void updateEnability() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The enabled state follows isAvailable alone, without checking mIsEnabled as the
                // other two updates do.
                mActButton.setEnabled(isAvailable());
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    @Override
    public void updateResource() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                StringsKt__AppendableKt.trace$1();
                // A disabled mode keeps its current image.
                if (!mIsEnabled) {
                    return;
                }
                if (mActButton != null) {
                    mActButton.setImageResource(R.drawable.btn_capture_still);
                }
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    @Override
    public void updateVisibility() {
        // Traces on the calling thread, before the view work is posted.
        StringsKt__AppendableKt.trace$1();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (!mIsEnabled || mActButton == null || mSwitchTrack == null) {
                    return;
                }

                mSwitchTrack.setVisibility(View.GONE);
                // Still mode always hides the caution view and the switch track, whatever the
                // camera count, unlike the null mode, which shows the caution view when cameras
                // exist.
                mActCaution.setVisibility(View.GONE);
                mActButton.setVisibility(View.VISIBLE);
            }
        };
        ThreadUtil.runOnUiThread(r);
    }
}
