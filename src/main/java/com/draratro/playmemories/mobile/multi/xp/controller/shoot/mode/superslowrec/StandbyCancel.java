/*
 * Drives a blinking cancel button that stops super slow recording standby. The constructor
 * subscribes to camera status and available API list events. Each of these events, and a
 * successful setup, re-runs updateVisibility. While standby can be stopped and at least one camera
 * reports standby, it shows the button and starts a daemon Timer that toggles its alpha; otherwise
 * it hides the button and stops the timer. A click shows the activity circle and asks the
 * start/stop aggregator to stop standby, with this object receiving both per-camera results and
 * the aggregated outcome.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.IWebApiEventAggregatedListener;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

public final class StandbyCancel implements ICameraStartStopOperationAggregatorCallback, IWebApiEventAggregatedListener, ICameraStartStopOperationCallback {
    final WebApiEventAggregator mWebApiEventAggregator;
    final CameraStartStopOperationAggregator mStartStopOperationAggregator;
    final Context mContext;
          /**
           * Once set, the event, failure and completion callbacks return without touching the UI.
           */
          volatile boolean mDestroyed;

    protected ActivityCircle mActivityCircle;
    protected MessageDialog mMessageDialog;

    /**
     * While this is null, updateVisibility returns early, so nothing is shown or blinked.
     */
    ImageView mCancelButton;
          /**
           * Non-null exactly while blinking: created in updateVisibility and reset to null by
           * stopBlinking.
           */
          Timer mTimer;

    public StandbyCancel(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog) {
        AdbLog.trace();

        mContext = activity;
        mActivityCircle = activityCircle;
        mMessageDialog = messageDialog;

        IMultipleCameraManager multipleCameraManager = (IMultipleCameraManager) CameraManagerUtil.getInstance();
        mWebApiEventAggregator = multipleCameraManager.getWebApiEventAggregator();
        mStartStopOperationAggregator = multipleCameraManager.getStartStopOperationAggregator();

        mWebApiEventAggregator.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.AvailableApiList));
    }

    final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            AdbLog.anonymousTrace("View.OnClickListener");
            mActivityCircle.show();

            // This object receives both per-camera results and the aggregated result of stopping
            // standby.
            mStartStopOperationAggregator.stop(EnumCameraStartStopOperation.SuperSlowRecStandby, StandbyCancel.this, StandbyCancel.this);
        }
    };

    /**
     * Cancelling the timer stops further ticks; alpha is restored to fully opaque so that the next
     * time the button appears it is not left invisible by a mid-blink tick.
     */
    final void stopBlinking() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mCancelButton.setAlpha(1.0f);
            mCancelButton.setVisibility(View.GONE);
        }
    }

    final void updateVisibility() {
        if (mCancelButton == null) {
            return;
        }

        AdbLog.trace();

        // Both conditions are required: the aggregator must allow stopping standby, and at least
        // one camera must report standby status.
        if (mStartStopOperationAggregator.canStop(EnumCameraStartStopOperation.SuperSlowRecStandby) && mWebApiEventAggregator.includeOneOrMore(EnumCameraStatus.SuperSlowRecStandby)) {
            mCancelButton.setVisibility(View.VISIBLE);
            if (mTimer == null) {
                // A daemon timer thread does not keep the process alive; the null check above
                // means only one timer blinks at a time.
                mTimer = new Timer(true);
                mTimer.schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        // A tick that runs after stopBlinking sees null and skips the toggle.
                        if (mTimer == null) {
                            return;
                        }

                        // The alpha is changed on the UI thread. Each tick flips it between 0 and
                        // 1, so with the 625 ms period the button is hidden 625 ms and visible 625
                        // ms, a 1250 ms cycle; the first tick, at 0 ms, hides it.
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (mCancelButton.getAlpha() > 0.0f) {
                                    mCancelButton.setAlpha(0.0f);
                                } else {
                                    mCancelButton.setAlpha(1.0f);
                                }
                            }
                        });
                    }
                }, 0L, 625L); // 点滅間隔
            }
        } else {
            // The button is hidden even when no timer is running, because stopBlinking only
            // touches the button when a timer exists.
            mCancelButton.setVisibility(View.GONE);
            stopBlinking();
        }
    }

    @Override
    public final void moreThanOneSetupSucceeded() {
        // Recomputes the button state from the current aggregated state.
        updateVisibility();
    }

    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent type) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {type};
        AdbLog.trace$1b4f7664();

        switch (type) {
        case CameraStatus:
            // fall-through
        case AvailableApiList:
            // Either event can change the conditions that updateVisibility checks.
            updateVisibility();
            break;

        default:
            new StringBuilder().append(type).append(" is unknown.");
            // Only the two subscribed event types are expected here.
            AdbAssert.shouldNeverReachHere$552c4e01();
        }
    }

    @Override
    public final void operationExecuted(final Camera camera, final EnumCameraStartStopOperation operation, final Object result) {
        // Per-camera success is only traced; the circle waits for the aggregated callback.
        Object[] os = {camera, operation};
        AdbLog.trace$1b4f7664();
    }

    @Override
    public final void executionFailed(final Camera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {camera, operation, errorCode};
        AdbLog.trace$1b4f7664();

        // One message per failing camera; the circle stays until an aggregated callback dismisses
        // it.
        mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    }

    @Override
    public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {operation};
        AdbLog.trace$1b4f7664();

        // Ends the spinner shown by the click once the stop has finished.
        mActivityCircle.dismiss();
    }

    @Override
    public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return;
        }
        Object[] os = {operation};
        AdbLog.trace$1b4f7664();

        // Failure of the stop also dismisses the spinner.
        mActivityCircle.dismiss();
    }
}
