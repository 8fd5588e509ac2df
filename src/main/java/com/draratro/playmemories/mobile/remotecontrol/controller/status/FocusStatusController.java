/*
 * Shows the camera's focus state as one status icon, choosing a drawable per status or hiding the
 * icon. The icon is looked up on creation and after each configuration change, then drawn from the
 * status cached in mWebApiEvent, while focus events pass their new status straight to update. One
 * status blinks the icon: a daemon Timer posts a visibility toggle to the UI thread every 625 ms,
 * and mTimer serves as the flag that stopBlinking clears.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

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
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;

import java.util.EnumSet;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusStatusController extends AbstractController {
    public ImageView mImageView;
    /**
     * Set when blinking starts and cleared by stopBlinking; the timer task and each posted toggle
     * read it to see whether the blink was stopped.
     */
    public Timer mTimer;

    public FocusStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> enumSetEventListened) {
        super(activity, enumSetEventListened);
    }

    /**
     * Serves both first creation and a rebuilt layout: the view is looked up again and redrawn
     * from the cached status.
     */
    public final void bindView() {
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_focus_status_icon);
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        update(this.mWebApiEvent.mFocusStatus);
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventListened, final Object objChanged) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        switch (eventListened.ordinal()) {
            case 35:
                update((EnumFocusStatus) objChanged);
                break;
            default:
                eventListened.toString(); AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // Stopping first matters: with mTimer still set, the blink case in update would skip the
        // new view, leaving it without the focused drawable while the old timer keeps toggling it.
        stopBlinking();
        bindView();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        bindView();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        update(this.mWebApiEvent.mFocusStatus);
    }

    public final void stopBlinking() {
        if (this.mTimer == null) {
            return;
        }
        // Cancelling stops future runs, but toggles already posted still execute; they find mTimer
        // null and hide the icon instead of flipping it.
        this.mTimer.cancel();
        this.mTimer = null;
    }

    /**
     * Each non-blink branch stops a running blink first, so a leftover timer cannot flip the icon
     * after it has been redrawn for another status.
     */
    public final void update(final EnumFocusStatus enumFocusStatus) {
        final ImageView imageView = this.mImageView;
        if (this.mDestroyed || imageView == null) {
            return;
        }
        // A null status hides the icon but keeps its layout space (INVISIBLE), and it drops any
        // click listener.
        if (enumFocusStatus == null) {
            stopBlinking();
            imageView.setVisibility(View.INVISIBLE);
            imageView.setOnClickListener(null);
            return;
        }
        imageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        switch (enumFocusStatus.ordinal()) {
            case 2:
                stopBlinking();
                imageView.setVisibility(View.INVISIBLE);
                break;

            case 3:
                stopBlinking();
                imageView.setImageResource(R.drawable.icon_focusing_state);
                imageView.setVisibility(View.VISIBLE);
                break;

            case 4:
                stopBlinking();
                imageView.setImageResource(R.drawable.icon_focused_state);
                imageView.setVisibility(View.VISIBLE);
                break;

            case 5:
                stopBlinking();
                imageView.setImageResource(R.drawable.icon_focused_following_subject_movement_state);
                imageView.setVisibility(View.VISIBLE);
                break;

            case 6:
                // blink the focused icon until the timer is stopped
                if (this.mTimer != null) {
                    // A repeat of the blinking status leaves the running timer alone, so the blink
                    // is not restarted by each event.
                    break;
                }
                imageView.setImageResource(R.drawable.icon_focused_state);
                // Daemon timer, so its thread does not keep the process alive; the local copy lets
                // the task cancel this exact timer whatever mTimer holds later.
                final Timer timer = new Timer(true);
                this.mTimer = timer;
                this.mTimer.schedule(new TimerTask() {
                    @Override
                    public final void run() {
                        if (FocusStatusController.this.mTimer == null) {
                            return;
                        }
                        // After destroy the task cancels its own timer but leaves mTimer set.
                        if (FocusStatusController.this.mDestroyed) {
                            timer.cancel();
                            return;
                        }
                        final Runnable runnable = new Runnable() {
                            @Override
                            public final void run() {
                                if (FocusStatusController.this.mTimer == null) {
                                    FocusStatusController.this.mImageView.setVisibility(View.INVISIBLE);
                                    return;
                                }
                                // Each tick flips visibility, so with a 625 ms period the icon is
                                // shown for 625 ms and hidden for 625 ms, a 1250 ms cycle.
                                if (FocusStatusController.this.mImageView.getVisibility() == View.VISIBLE) {
                                    FocusStatusController.this.mImageView.setVisibility(View.INVISIBLE);
                                } else {
                                    FocusStatusController.this.mImageView.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        ThreadUtil.runOnUiThread(runnable);
                    }
                }, 0L, 625L);
                return;

            default:
                AdbAssert.shouldNeverReachHere();
                stopBlinking();
                imageView.setVisibility(View.INVISIBLE);
                imageView.setOnClickListener(null);
                break;
        }
    }
}
