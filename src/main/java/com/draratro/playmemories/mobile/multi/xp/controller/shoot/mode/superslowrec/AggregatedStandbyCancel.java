/*
 * Shows a blinking cancel button while cameras in a group are in super slow recording standby, and
 * stops that standby when the button is tapped. Camera-status and available-API events, setup
 * success, onCreate and configuration changes all lead to updateVisibility. That method shows the
 * button only when the aggregator can stop the standby and the aggregated status includes it.
 * While the button is shown, a daemon Timer drives BlinkTask and BlinkRunnable to toggle its
 * alpha. A tap shows the activity circle until the aggregator reports the stop as complete or
 * failed.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Timer;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedStandbyCancel extends AbstractAggregatedController implements ICameraStartStopOperationCallback {
    public final Activity mContext;
    public final ActivityCircle mActivityCircle;
    public final MessageDialog mMessageDialog;
    public ImageView mCancelButton;
    /**
     * Set in onDestroy and checked by callbacks that may arrive afterwards, so late events stop
     * touching the views; volatile makes the write visible to other threads.
     */
    public volatile boolean mDestroyed;
    /**
     * Non-null exactly while blinking; BlinkTask reads it to skip ticks that fire after
     * stopBlinking has cleared it.
     */
    public Timer mTimer;

    public final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View view) {
            StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
            AggregatedStandbyCancel.this.mActivityCircle.show();
            // The circle is shown before the request so that operationCompletelyExecuted or
            // moreThanOneExecutionFailed can dismiss it.
            AggregatedStandbyCancel.this.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.SuperSlowRecStandby, AggregatedStandbyCancel.this, AggregatedStandbyCancel.this);
        }
    };

    public AggregatedStandbyCancel(final Activity context, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group) {
        // Subscribes to exactly the two events handled in notifyAggregatedEvent; adding one here
        // without a matching case there hits the assert.
        super(context, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList), group);
        StringsKt__AppendableKt.trace();
        this.mContext = context;
        this.mActivityCircle = activityCircle;
        this.mMessageDialog = messageDialog;
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
        if (this.mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // A per-camera failure shows the dialog but leaves the circle up; the aggregate callbacks
        // below dismiss it.
        this.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
        // These aggregate callbacks guard on the activity finishing rather than on mDestroyed.
        if (this.mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        this.mActivityCircle.dismiss();
    }

    @Override
    public final void moreThanOneSetupSucceeded() {
        updateVisibility();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent event) {
        if (this.mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();

        switch (event) {
        case CameraStatus:
        case AvailableApiList:
            updateVisibility();
            return;

        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();

        // The configuration change may swap the layout, so this cancels the timer, restores the
        // old button's alpha and clears mTimer. That makes updateVisibility start a fresh timer
        // against the newly found view.
        stopBlinking();

        StringsKt__AppendableKt.trace();
        this.mCancelButton = (ImageView)this.mContext.findViewById(R.id.super_slow_rec_standby_cancel);

        this.mCancelButton.setOnClickListener(this.mOnClickListener);
        updateVisibility();
    }

    @Override
    public final void onCreate() {
        // Makes repeated onCreate calls no-ops, so the listener and timer are set up only once.
        if (this.mCreated) {
            return;
        }

        super.onCreate();
        StringsKt__AppendableKt.trace();

        this.mCancelButton = (ImageView)this.mContext.findViewById(R.id.super_slow_rec_standby_cancel);

        this.mCancelButton.setOnClickListener(this.mOnClickListener);
        updateVisibility();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        stopBlinking();
        this.mDestroyed = true;
    }

    @Override
    public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
        if (this.mActivity.isFinishing()) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        this.mActivityCircle.dismiss();
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * No-op when not blinking. Otherwise cancels the timer and nulls it so pending BlinkTask ticks
     * return early, then leaves the button opaque but hidden.
     */
    public final void stopBlinking() {
        if (this.mTimer == null) {
            return;
        }

        this.mTimer.cancel();
        this.mTimer = null;
        this.mCancelButton.setAlpha(1f);
        this.mCancelButton.setVisibility(View.GONE);
    }

    public final void updateVisibility() {
        // Null until onCreate has looked up the view; events before that are ignored, and onCreate
        // calls this itself afterwards.
        if (this.mCancelButton == null) {
            return;
        }

        StringsKt__AppendableKt.trace();

        // The button is shown only while at least one camera can stop the standby.
        final CameraStartStopOperationAggregator aggregator = this.mStartStopOperationAggregator;
        boolean canStopSuperSlowRecStandby = false;
        // Locks the aggregator while walking its operations map; if it is destroyed, the flag
        // stays false and the button is hidden.
        synchronized (aggregator) {
            if (!aggregator.mDestroyed) {
                final Iterator<CameraStartStopOperation> iterator = aggregator.mOperations.values().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).canStop()) {
                        canStopSuperSlowRecStandby = true;
                        break;
                    }
                }
                StringsKt__AppendableKt.trace$1();
            }
        }
        // Both conditions are needed. For example, if one camera can stop standby but the
        // aggregated status lacks SuperSlowRecStandby, the button is hidden and blinking stops.
        if (!canStopSuperSlowRecStandby || !this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecStandby)) {
            this.mCancelButton.setVisibility(View.GONE);
            stopBlinking();
            return;
        }

        this.mCancelButton.setVisibility(View.VISIBLE);
        // Keeps an already running timer; scheduling a second one would toggle alpha twice as
        // often.
        if (this.mTimer != null) {
            return;
        }

        // A daemon timer with the first tick at 0 ms and then every 625 ms, so one off-and-on
        // blink cycle takes 1250 ms.
        this.mTimer = new Timer(true);
        this.mTimer.schedule(new BlinkTask(this), 0, 625L);
    }
}
