/*
 * Manages an on-screen cancel button for the HFRStandby state of a camera group. The button is
 * shown and blinks while any camera reports that state and no action mode is started; otherwise it
 * is hidden. The view lookup and click wiring happen in onCreate and again after a configuration
 * change, each time followed by posting UpdateButtonTask. Blinking uses a daemon Timer held in
 * mTimer, which BlinkTimerTask, UpdateButtonTask and stopBlinking all read; null means not
 * blinking.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedStandbyCancel extends AbstractAggregatedController implements ICameraButtonOperationCallback, IShootingStateAggregatedListener {
    public final Activity mContext;
    /**
     * Volatile so the write in onDestroy is seen by callbacks on other threads; executionFailed
     * reads it.
     */
    public volatile boolean mDestroyed;
    public final MessageDialog mMessageDialog;
    /**
     * Fetched again after each configuration change; BlinkRunnable and stopBlinking act on
     * whichever view is current.
     */
    public ImageView mCancelButton;
    public final ActivityCircle mActivityCircle;
    public final TabLayoutActionMode mActionMode;

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public final void onClick(View v) {
            StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
            // The circle is dismissed by operationCompletelyExecuted or
            // moreThanOneExecutionFailed.
            AggregatedStandbyCancel.this.mActivityCircle.show();
            AggregatedStandbyCancel.this.mButtonOperationAggregator.release(EnumButton.HFRStandby, AggregatedStandbyCancel.this, AggregatedStandbyCancel.this);
            AggregatedStandbyCancel.this.mButtonOperationAggregator.press(EnumButton.HFRStandby, AggregatedStandbyCancel.this, AggregatedStandbyCancel.this);
        }
    };
    /**
     * Non-null only while blinking: UpdateButtonTask creates it, and stopBlinking cancels and
     * clears it.
     */
    public Timer mTimer;

    public AggregatedStandbyCancel(Activity context, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup cameraGroup, TabLayoutActionMode actionMode) {
        super(context, cameraGroup);
        StringsKt__AppendableKt.trace();
        this.mContext = context;
        this.mActivityCircle = activityCircle;
        this.mMessageDialog = messageDialog;
        this.mActionMode = actionMode;
    }

    public final void onCreate() {
        if (mCreated) {
            return;
        }

        super.onCreate();
        StringsKt__AppendableKt.trace();
        // The view must exist in the current layout; if findViewById returns null, the next line
        // throws.
        mCancelButton = (ImageView) mContext.findViewById(R.id.super_slow_rec_standby_cancel);
        mCancelButton.setOnClickListener(mOnClickListener);
        ThreadUtil.runOnUiThread(new UpdateButtonTask(this));
        mShootingStateAggregator.addListener(this);
    }

    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        // Blinking stops before the listener is removed, so no timer keeps toggling the view after
        // destruction.
        stopBlinking();
        mDestroyed = true;
        mShootingStateAggregator.removeListener(this);
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The running timer targets the previous view; stopping it clears mTimer, so
        // UpdateButtonTask can start a fresh one on the new view if the group is still in standby.
        stopBlinking();
        StringsKt__AppendableKt.trace();
        // Same lookup and wiring as in onCreate, repeated because the button view is replaced.
        mCancelButton = (ImageView) mContext.findViewById(R.id.super_slow_rec_standby_cancel);
        mCancelButton.setOnClickListener(mOnClickListener);
        ThreadUtil.runOnUiThread(new UpdateButtonTask(this));
    }

    public final void onAggregatedShootingStateChanged(EnumShootingState newAggregatedState) {
        ThreadUtil.runOnUiThread(new UpdateButtonTask(this));
    }

    public final void operationExecuted(BaseCamera camera, EnumButton buttonName) {
        StringsKt__AppendableKt.trace$1();
    }

    public final void executionFailed(BaseCamera camera, EnumButton buttonName, EnumResponseCode responseCode) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }

    public final void operationCompletelyExecuted(EnumButton buttonName) {
        // mActivity comes from the base class, separate from mContext.
        if (mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mActivityCircle.dismiss();
    }

    public final void moreThanOneExecutionFailed(EnumButton buttonName) {
        if (mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mActivityCircle.dismiss();
    }

    public final void stopBlinking() {
        // Called on every hide path, so it must be harmless when nothing is blinking.
        if (mTimer == null) {
            return;
        }

        mTimer.cancel();
        // Clearing the field makes BlinkTimerTask runs that are already queued return without
        // posting.
        mTimer = null;
        // Restores full opacity before hiding, so the next time the button is shown it starts
        // visible.
        mCancelButton.setAlpha(1.0F);
        mCancelButton.setVisibility(View.GONE);
    }
}
