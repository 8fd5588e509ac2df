/*
 * Shows, blinks and hides a cancel button over the live view while the camera's tracking (lock-on)
 * autofocus is on. onCreate and onConfigurationChanged look up the ImageView, read the selfie
 * setting, set mBinded and then refresh. Refreshes mostly go through updateLockOnAFLayout, which
 * acts only when TrackingFocusSetting is On, and then into the boolean overload of
 * updateLockOnAfLockReleaseButton. Tracking-status events call that path directly and keep
 * mIsTracking up to date. Tapping the button asks the camera to stop tracking focus, and mTimer
 * holds the blink timer until stopBlinking cancels it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.TouchStatusController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumTouchFocus;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

public final class LockOnAfController extends AbstractController {
    /**
     * False until a lifecycle callback has looked up the cancel view; until then the boolean
     * overload of updateLockOnAfLockReleaseButton does nothing. It is volatile so a write on one
     * thread is seen by reads on others.
     */
    public volatile boolean mBinded;
    public ImageView mLockOnAfCancel;
    public volatile boolean mIsLockOnStarted;
    /**
     * The last tracking state seen in a tracking-status event, so that repeated Tracking reports
     * do not run the show path again.
     */
    public boolean mIsTracking;
    /**
     * Non-null only while the button is blinking; the timer task also reads it as its signal to
     * stop.
     */
    public Timer mTimer;
    public EnumSelfie mSelfie;
    public TouchStatusController mTouchStatus;

    public LockOnAfController(final Activity activity, final EnumSet<EnumWebApiEvent> webApiEvent, final EnumSet<EnumEventRooter> eventRooter) {
        super(activity, webApiEvent, eventRooter);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Looks the view up again so the controller holds the one in the activity's current
        // layout, then re-applies the visible state to it.
        this.mLockOnAfCancel = (ImageView) this.mActivity.findViewById(R.id.lock_on_cancel);
        this.mSelfie = SelfieSettingUtil.getSelfieSetting();
        this.mBinded = true;
        this.updateLockOnAFLayout();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mLockOnAfCancel = (ImageView) this.mActivity.findViewById(R.id.lock_on_cancel);
        this.mSelfie = SelfieSettingUtil.getSelfieSetting();
        this.mBinded = true;
        this.updateLockOnAFLayout();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any blink timer so its task stops posting alpha changes once the controller is
        // gone.
        this.stopBlinking();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        this.updateLockOnAFLayout();
    }

    /**
     * Does nothing when no timer is running. Otherwise it cancels the timer, clears mTimer,
     * restores full alpha so the next show starts opaque, and hides the button.
     */
    public final void stopBlinking() {
        final Timer timer = this.mTimer;
        if (timer == null) {
            return;
        }
        timer.cancel();
        this.mTimer = null;
        this.mLockOnAfCancel.setAlpha(1.0F);
        this.mLockOnAfCancel.setVisibility(View.GONE);
    }

    public final void updateLockOnAFLayout() {
        final IPropertyValue val = EnumCameraProperty.TrackingFocusSetting.getCurrentValue();
        // Any other value, or no value yet, leaves the button as it is.
        if (val != null && val == EnumTrackingFocusSetting.On) {
            this.updateLockOnAfLockReleaseButton();
        }
    }

    public final void updateLockOnAfLockReleaseButton() {
        // The button is shown only when cancelTrackingFocus is offered and the cached status is
        // Tracking. A missing API, a null status or any other status hides it.
        if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.cancelTrackingFocus)) {
            final EnumTrackingFocusStatus status = this.mWebApiEvent.mTrackingFocusStatus;
            if (status == null) {
                this.updateLockOnAfLockReleaseButton(false);
            } else if (status == EnumTrackingFocusStatus.Tracking) {
                this.updateLockOnAfLockReleaseButton(true);
            } else {
                this.updateLockOnAfLockReleaseButton(false);
            }
        } else {
            this.updateLockOnAfLockReleaseButton(false);
        }
    }

    /**
     * Does nothing until mBinded is set. Showing marks the LockOnAf touch status, makes the button
     * visible and clickable, and starts blinking. Hiding removes the button and stops the
     * blinking.
     */
    public final void updateLockOnAfLockReleaseButton(final boolean show) {
        if (this.mBinded) {
            if (show) {
                this.mTouchStatus.update(EnumTouchFocus.LockOnAf, true);
                this.mLockOnAfCancel.setVisibility(View.VISIBLE);
                this.mLockOnAfCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(final View v) {
                        // Sends the stop request; the callback clears mIsLockOnStarted on this
                        // controller when the operation finishes or fails.
                        EnumCameraStartStopOperation.TrackingFocus.stop(new LockOnAfStopCallback(LockOnAfController.this));
                    }
                });
                // Keeps one timer per blink cycle, so repeated show calls leave the running timer
                // alone.
                if (this.mTimer == null) {
                    // Blink the cancel button by toggling its alpha.
                    this.mTimer = new Timer(true);
                    // Fires at once and then every 625 ms. Starting from an opaque button, alpha
                    // goes to 0 at 0 ms and back to 1 at 625 ms, so one on/off cycle takes 1250
                    // ms. The daemon timer does not keep the process alive.
                    this.mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // stopBlinking may have cleared mTimer after this run was queued; the
                            // task returns instead of touching the view.
                            if (LockOnAfController.this.mTimer == null) {
                                return;
                            }
                            // Views may only be changed on the UI thread, so the toggle is posted
                            // there from the timer thread.
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (LockOnAfController.this.mLockOnAfCancel.getAlpha() > 0.0F) {
                                        LockOnAfController.this.mLockOnAfCancel.setAlpha(0.0F);
                                    } else {
                                        LockOnAfController.this.mLockOnAfCancel.setAlpha(1.0F);
                                    }
                                }
                            });
                        }
                    }, 0L, 625L);
                    return;
                }
                return;
            }
            EnumTouchFocus touchfocus = EnumTouchFocus.LockOnAf;
            // While setTrackingFocus is still offered, the LockOnAf touch status stays true after
            // hiding; otherwise it is set false.
            if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setTrackingFocus)) {
                this.mLockOnAfCancel.setVisibility(View.GONE);
                this.mLockOnAfCancel.setOnClickListener(null);
                this.mTouchStatus.update(touchfocus, true);
                this.stopBlinking();
                return;
            }
            this.mLockOnAfCancel.setVisibility(View.GONE);
            this.mTouchStatus.update(touchfocus, false);
            this.stopBlinking();
        }
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object param) {
        // After destroy, events are swallowed but still reported as handled.
        if (this.mDestroyed) {
            return true;
        }
        // Cases are EnumEventRooter ordinals.
        switch (event.ordinal()) {
            case 6:
            case 36:
                this.updateLockOnAFLayout();
                return true;
            case 41:
                this.mSelfie = SelfieSettingUtil.getSelfieSetting();
                return true;
            case 23:
            case 24:
                this.updateLockOnAFLayout();
                return true;
            default:
                // Any event this controller did not subscribe to hits the assertion and returns
                // false.
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        if (this.mDestroyed) {
            return;
        }
        // Cases are EnumWebApiEvent ordinals.
        switch (event.ordinal()) {
            case 48:
                // Only the change into Tracking refreshes the button. NotTracking hides it, while
                // Empty and Unknown just clear the flag and leave the button as it is.
                if (param == EnumTrackingFocusStatus.Tracking) {
                    if (!this.mIsTracking) {
                        this.mIsTracking = true;
                        this.updateLockOnAfLockReleaseButton();
                    }
                } else if (param == EnumTrackingFocusStatus.NotTracking) {
                    this.updateLockOnAfLockReleaseButton(false);
                    this.mIsTracking = false;
                } else if (param == EnumTrackingFocusStatus.Empty || param == EnumTrackingFocusStatus.Unknown) {
                    this.mIsTracking = false;
                }
                return;
            case 0:
                this.updateLockOnAFLayout();
                return;
            case 49:
                // This event hides the button at once, whatever the tracking state.
                this.updateLockOnAfLockReleaseButton(false);
                return;
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }
}
