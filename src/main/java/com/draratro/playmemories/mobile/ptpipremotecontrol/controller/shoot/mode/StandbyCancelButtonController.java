/*
 * Drives a blinking cancel button tied to the HFRStandby control. notifyEvent records whether the
 * current event should show the button. On the UI thread it then hides the button when the camera
 * does not support HFRStandby, or shows it and starts a daemon timer that flips its alpha every
 * 625 ms. onCreate and onConfigurationChanged look the button up in the activity and wire its
 * click to send HFRStandby, and the configuration change also reapplies the last recorded
 * visibility. mIsVisible, mTimer and mCancelButton are shared by the event handler, the timer
 * thread and the UI runnables.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.StringsKt__AppendableKt;

public final class StandbyCancelButtonController extends AbstractController implements AbstractButton.IButtonCallback {
    /**
     * Bound by onCreate or onConfigurationChanged; the show path skips all its work while this is
     * null.
     */
    public ImageView mCancelButton;
    /**
     * Last decision made by notifyEvent, reused by onConfigurationChanged so the button keeps its
     * state after the view is looked up again.
     */
    public boolean mIsVisible;
    /**
     * Blink timer, non-null only while the button is being shown. hide cancels it and sets it back
     * to null, and each tick checks for null before posting a toggle.
     */
    public Timer mTimer;

    public StandbyCancelButtonController(Activity activity, BaseCamera camera, EnumSet<EnumEventRooter> eventConfiguration, EnumCameraGroup cameraGroup) {
        super(activity, camera, eventConfiguration, cameraGroup);
    }

    /**
     * Stops blinking before hiding. The alpha is reset to 1 only when a timer was running, because
     * a tick may have left the button at alpha 0, which would keep it invisible the next time it
     * is shown.
     */
    public final void hide() {
        if (this.mCancelButton != null) {
            if (this.mTimer != null) {
                this.mTimer.cancel();
                this.mTimer = null;
                this.mCancelButton.setAlpha(1.0f);
            }
            this.mCancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, whatever the event. The flag is copied into a final local so the posted
     * runnable acts on this event's decision even if a later event changes mIsVisible before it
     * runs.
     */
    @Override
    public final boolean notifyEvent(EnumEventRooter action, Object obj) {
        // only a single event kind shows the cancel button; every other one hides it
        switch (action.ordinal()) {
            // The match is on the enum's position, not its name, so reordering EnumEventRooter
            // changes which event shows the button.
            case 47:
                this.mIsVisible = true;
                break;
            default:
                this.mIsVisible = false;
                break;
        }
        final boolean isVisible = this.mIsVisible;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Support is checked on every update, so a camera without the HFRStandby control
                // gets the button hidden even for a showing event.
                if (!StandbyCancelButtonController.this.isSupported(EnumControlCode.HFRStandby)) {
                    StandbyCancelButtonController.this.hide();
                } else if (isVisible) {
                    // If the button is not bound, neither the timer nor the visibility change
                    // happens.
                    if (StandbyCancelButtonController.this.mCancelButton != null) {
                        // A timer is started only once; repeated showing events keep the running
                        // blink instead of stacking a second timer.
                        if (StandbyCancelButtonController.this.mTimer == null) {
                            // Timer(true) runs its thread as a daemon, so it does not keep the
                            // process alive.
                            StandbyCancelButtonController.this.mTimer = new Timer(true);
                            StandbyCancelButtonController.this.mTimer.schedule(new TimerTask() {
                                @Override // java.util.TimerTask, java.lang.Runnable
                                public final void run() {
                                    // hide may have cleared the timer between ticks; in that case
                                    // no toggle is posted.
                                    if (StandbyCancelButtonController.this.mTimer == null) {
                                        return;
                                    }
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            // Each tick flips the alpha between 1 and 0 on the UI
                                            // thread. With the 625 ms period, the button is
                                            // visible for 625 ms and hidden for 625 ms, a 1250 ms
                                            // blink cycle.
                                            if (StandbyCancelButtonController.this.mCancelButton.getAlpha() > 0.0f) {
                                                StandbyCancelButtonController.this.mCancelButton.setAlpha(0.0f);
                                            } else {
                                                StandbyCancelButtonController.this.mCancelButton.setAlpha(1.0f);
                                            }
                                        }
                                    });
                                }
                            }, 0, 625L);
                        }
                        StandbyCancelButtonController.this.mCancelButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    StandbyCancelButtonController.this.hide();
                }
            }
        });
        return true;
    }

    /**
     * Looks the button up again, re-registers the click, then repeats notifyEvent's UI logic using
     * the stored mIsVisible. A timer that is already running is kept, and because each tick reads
     * mCancelButton when it runs, it blinks the newly found view.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        this.mCancelButton = (ImageView) this.mActivity.findViewById(R.id.super_slow_rec_standby_cancel);
        this.mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                // A click releases HFRStandby first and then presses it, the reverse of the
                // press-then-release order used for the other buttons here. The results come back
                // to onExecuted or onExecutionFailed.
                StandbyCancelButtonController.this.mPtpIpClient.releaseButton(EnumButton.HFRStandby, StandbyCancelButtonController.this);
                StandbyCancelButtonController.this.mPtpIpClient.pressButton(EnumButton.HFRStandby, StandbyCancelButtonController.this);
            }
        });
        final boolean isVisible = this.mIsVisible;
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (!StandbyCancelButtonController.this.isSupported(EnumControlCode.HFRStandby)) {
                    StandbyCancelButtonController.this.hide();
                } else if (isVisible) {
                    if (StandbyCancelButtonController.this.mCancelButton != null) {
                        if (StandbyCancelButtonController.this.mTimer == null) {
                            StandbyCancelButtonController.this.mTimer = new Timer(true);
                            StandbyCancelButtonController.this.mTimer.schedule(new TimerTask() {
                                @Override // java.util.TimerTask, java.lang.Runnable
                                public final void run() {
                                    if (StandbyCancelButtonController.this.mTimer == null) {
                                        return;
                                    }
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            if (StandbyCancelButtonController.this.mCancelButton.getAlpha() > 0.0f) {
                                                StandbyCancelButtonController.this.mCancelButton.setAlpha(0.0f);
                                            } else {
                                                StandbyCancelButtonController.this.mCancelButton.setAlpha(1.0f);
                                            }
                                        }
                                    });
                                }
                            }, 0, 625L);
                        }
                        StandbyCancelButtonController.this.mCancelButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    StandbyCancelButtonController.this.hide();
                }
            }
        });
    }

    /**
     * Binds the button and its click on creation but sets no visibility; the button's state is
     * first decided by the next notifyEvent.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        this.mCancelButton = (ImageView) this.mActivity.findViewById(R.id.super_slow_rec_standby_cancel);
        this.mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                StringsKt__AppendableKt.anonymousTrace("View.OnClickListener");
                StandbyCancelButtonController.this.mPtpIpClient.releaseButton(EnumButton.HFRStandby, StandbyCancelButtonController.this);
                StandbyCancelButtonController.this.mPtpIpClient.pressButton(EnumButton.HFRStandby, StandbyCancelButtonController.this);
            }
        });
    }

    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecuted(EnumButton button) {
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * A failed HFRStandby response is only traced; the button stays as it was and nothing is
     * retried.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.button.AbstractButton.IButtonCallback
    public final void onExecutionFailed(EnumButton button, EnumResponseCode code) {
        StringsKt__AppendableKt.trace$1();
    }
}
