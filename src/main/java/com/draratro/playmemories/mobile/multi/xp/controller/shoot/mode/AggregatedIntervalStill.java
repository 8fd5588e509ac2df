/*
 * Runs interval still shooting across a group of cameras as a four-state machine: Idle, Starting,
 * Recording and Stopping. The current state is held in mState. Camera status events enter through
 * onCameraStatusChanaged and touch events through onMotionEventReceived. Both hand off to the
 * current State constant, which may replace mState and then call updateResource to redraw the
 * action button. A release in Idle calls startShooting and a release in Recording calls
 * stopShooting. Each sends IntervalStillRec to the inherited aggregator behind a progress circle,
 * shows a dialog per failing camera and reports the overall result through IShootingCallback.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

/**
 * The State constants read and write this instance's inherited fields directly (mWebApiEvent,
 * mActButton, mSoundEffect), so the enum and the class share one set of state rather than passing
 * values around.
 */
public class AggregatedIntervalStill extends AbstractAggregatedShootMode {
    /**
     * Every transition follows the same two steps: assign intervalStill.mState, then call
     * intervalStill.updateResource(). That call comes back into the new constant's updateResource
     * only while mIsEnabled is true.
     */
    public enum State {
        Idle {
            @Override
            public void onCameraStatusChanaged(final AggregatedIntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Statuses are tested in a fixed order: wait-start, then recording, then
                // wait-stop. The first match wins, so an event carrying both IntervalWaitRecStart
                // and IntervalRecording moves Idle to Starting. An event with none of the three
                // leaves Idle unchanged.
                if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStart)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Starting.toString();
                    }
                    intervalStill.mState = State.Starting;
                    intervalStill.updateResource();
                } else if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalRecording)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Recording.toString();
                    }
                    intervalStill.mState = State.Recording;
                    intervalStill.updateResource();
                } else if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStop)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Stopping.toString();
                    }
                    intervalStill.mState = State.Stopping;
                    intervalStill.updateResource();
                }
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AggregatedIntervalStill intervalStill) {
                final String name = "Idle#onUserAction(" + enumVirtualMotionEvent + ")";
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Only ActionUp starts shooting; every other virtual event is ignored in Idle. The
                // switch to Starting below happens as soon as the request is sent, without waiting
                // for the aggregator's result.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    intervalStill.startShooting(new IShootingCallback() {
                        @Override
                        public void failed() {
                            // On overall failure, the current state's status handler is run again
                            // against the latest mWebApiEvent. For example, if no camera reports
                            // an interval status, Starting falls back to Idle and the start image
                            // stays.
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    intervalStill.mState.onCameraStatusChanaged(intervalStill);
                                }
                            };
                            final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                            // Because the re-check is posted rather than called directly, it runs
                            // after mState has been set to Starting below, even when failure is
                            // reported during startShooting on the main thread.
                            ThreadUtil.sMainThreadHandler.post(runnable);
                        }

                        @Override
                        public void succeeded() {
                        }
                    });
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Starting.toString();
                    }
                    intervalStill.mState = State.Starting;
                    intervalStill.updateResource();
                }
            }

            @Override
            public void updateResource(final AggregatedIntervalStill intervalStill) {
                // mActButton may not be bound yet. In that case only the image is skipped;
                // updateVisibility still runs and does its own null checks.
                if (intervalStill.mActButton != null) {
                    DeviceUtil.trace();
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }

                intervalStill.updateVisibility();
            }
        },
        Starting {
            @Override
            public void onCameraStatusChanaged(final AggregatedIntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Starting never re-tests IntervalWaitRecStart, so an event carrying only that
                // status keeps the state as it is. It returns to Idle only when all three interval
                // statuses are absent, and it plays no sound on that path.
                if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalRecording)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Recording.toString();
                    }
                    intervalStill.mState = State.Recording;
                    intervalStill.updateResource();
                } else if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStop)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Stopping.toString();
                    }
                    intervalStill.mState = State.Stopping;
                    intervalStill.updateResource();
                } else if (State.hasNoIntervalStatus(intervalStill)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Idle.toString();
                    }
                    intervalStill.mState = State.Idle;
                    intervalStill.updateResource();
                }
            }

            // Touches are ignored while a start is pending, so a second tap cannot send another
            // start request.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AggregatedIntervalStill intervalStill) {
            }

            @Override
            public void updateResource(final AggregatedIntervalStill intervalStill) {
                if (intervalStill.mActButton != null) {
                    DeviceUtil.trace();
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }

                intervalStill.updateVisibility();
            }
        },
        Recording {
            @Override
            public void onCameraStatusChanaged(final AggregatedIntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Recording goes back to Starting if a camera again reports that it is waiting to
                // start. The wait-stop test comes second, so an event carrying both statuses
                // resolves to Starting.
                if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStart)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Starting.toString();
                    }
                    intervalStill.mState = State.Starting;
                    intervalStill.updateResource();
                } else if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStop)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Stopping.toString();
                    }
                    intervalStill.mState = State.Stopping;
                    intervalStill.updateResource();
                } else if (State.hasNoIntervalStatus(intervalStill)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Idle.toString();
                    }
                    // Only the paths from Recording or Stopping to Idle play the Notice sound.
                    // This marks the end of an interval run, which a failed start (Starting to
                    // Idle) does not reach.
                    intervalStill.mState = State.Idle;
                    intervalStill.updateResource();
                    intervalStill.mSoundEffect.playSound(EnumSoundEffect.Notice);
                }
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AggregatedIntervalStill intervalStill) {
                final String name = "Recording#onUserAction(" + enumVirtualMotionEvent + ")";
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // A release while recording requests the stop, and the state moves to Stopping at
                // once. If the stop fails overall, the posted re-check restores Recording while
                // IntervalRecording is still reported, because Stopping tests it before the Idle
                // fallback.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    intervalStill.stopShooting(new IShootingCallback() {
                        @Override
                        public void failed() {
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    intervalStill.mState.onCameraStatusChanaged(intervalStill);
                                }
                            };
                            final View.OnTouchListener do_NOTHING_TOUCH_LISTENER = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                            ThreadUtil.sMainThreadHandler.post(runnable);
                        }

                        @Override
                        public void succeeded() {
                        }
                    });
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Stopping.toString();
                    }
                    intervalStill.mState = State.Stopping;
                    intervalStill.updateResource();
                }
            }

            @Override
            public void updateResource(final AggregatedIntervalStill intervalStill) {
                if (intervalStill.mActButton != null) {
                    DeviceUtil.trace();
                    // Recording and Stopping both show the stop image. Idle and Starting both show
                    // the start image.
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }

                intervalStill.updateVisibility();
            }
        },
        Stopping {
            @Override
            public void onCameraStatusChanaged(final AggregatedIntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Stopping can move back to Starting or Recording if the cameras report those
                // statuses, for example after a stop request that a camera did not carry out.
                if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStart)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Starting.toString();
                    }
                    intervalStill.mState = State.Starting;
                    intervalStill.updateResource();
                } else if (intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalRecording)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Recording.toString();
                    }
                    intervalStill.mState = State.Recording;
                    intervalStill.updateResource();
                } else if (State.hasNoIntervalStatus(intervalStill)) {
                    if (DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG)) {
                        State.Idle.toString();
                    }
                    intervalStill.mState = State.Idle;
                    intervalStill.updateResource();
                    intervalStill.mSoundEffect.playSound(EnumSoundEffect.Notice);
                }
            }

            // Touches are ignored while a stop is pending, so repeated taps send no extra stop
            // requests.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AggregatedIntervalStill intervalStill) {
            }

            @Override
            public void updateResource(final AggregatedIntervalStill intervalStill) {
                if (intervalStill.mActButton != null) {
                    DeviceUtil.trace();
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }

                intervalStill.updateVisibility();
            }
        };

        /**
         * Called from AggregatedIntervalStill.onCameraStatusChanaged after mWebApiEvent holds the
         * new status. Each constant decides its next state from that event alone.
         */
        public abstract void onCameraStatusChanaged(final AggregatedIntervalStill ais);

        public abstract void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final AggregatedIntervalStill intervalStill);

        public abstract void updateResource(final AggregatedIntervalStill intervalStill);

        /**
         * True only when the event includes none of IntervalWaitRecStart, IntervalWaitRecStop and
         * IntervalRecording. Starting, Recording and Stopping use it as their fallback to Idle;
         * Idle itself never needs it.
         */
        private static boolean hasNoIntervalStatus(final AggregatedIntervalStill intervalStill) {
            return !intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStart) && !intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalWaitRecStop) && !intervalStill.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IntervalRecording);
        }
    }

    /**
     * Set to Idle by the constructor and replaced only by the State constants, each time followed
     * by updateResource.
     */
    public State mState;

    public AggregatedIntervalStill(final Activity activity, final SoundEffect soundEffect, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, soundEffect, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
        this.mState = State.Idle;
    }

    @Override
    public void destroy() {
        // Only the flag is set here. The per-camera executionFailed callbacks check it to skip
        // dialogs, while the aggregator-level callbacks check Activity.isFinishing() instead.
        this.mDestroyed = true;
    }

    @Override
    public void onCameraStatusChanaged() {
        this.mState.onCameraStatusChanaged(this);
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent) {
        this.mState.onUserAction(enumVirtualMotionEvent, motionEvent, this);
    }

    /**
     * The circle is shown before the request and is dismissed by either aggregator outcome. If the
     * activity is finishing when that outcome arrives, the circle is left alone and
     * shootingCallback is not called.
     */
    public void startShooting(final IShootingCallback shootingCallback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        this.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.IntervalStillRec, new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                // The guard keeps a late camera failure from opening a dialog on a mode that has
                // already been destroyed.
                if (AggregatedIntervalStill.this.mDestroyed) {
                    return;
                }

                // The dialog names the camera that failed, so one failing camera in the group is
                // reported even if the operation as a whole is then judged.
                AggregatedIntervalStill.this.mMessageDialog.show(baseCamera, EnumMessageId.StartShootingFailed);
            }

            @Override
            public void operationExecuted(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (AggregatedIntervalStill.this.mActivity.isFinishing()) {
                    return;
                }

                AggregatedIntervalStill.this.mActivityCircle.dismiss();
                shootingCallback.failed();
            }

            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (AggregatedIntervalStill.this.mActivity.isFinishing()) {
                    return;
                }

                AggregatedIntervalStill.this.mActivityCircle.dismiss();
                shootingCallback.succeeded();
            }
        });
        // The Command sound plays right after the request is sent, not after it completes, so it
        // sounds even when the start later fails.
        this.mSoundEffect.playSound(EnumSoundEffect.Command);
    }

    /**
     * Mirrors startShooting, but it calls stopOneOrMore, reports StopShootingFailed per camera and
     * plays no Command sound.
     */
    public void stopShooting(final IShootingCallback shootingCallback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        this.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.IntervalStillRec, new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                if (AggregatedIntervalStill.this.mDestroyed) {
                    return;
                }

                AggregatedIntervalStill.this.mMessageDialog.show(baseCamera, EnumMessageId.StopShootingFailed);
            }

            @Override
            public void operationExecuted(final BaseCamera baseCamera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (AggregatedIntervalStill.this.mActivity.isFinishing()) {
                    return;
                }

                AggregatedIntervalStill.this.mActivityCircle.dismiss();
                shootingCallback.failed();
            }

            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                if (AggregatedIntervalStill.this.mActivity.isFinishing()) {
                    return;
                }

                AggregatedIntervalStill.this.mActivityCircle.dismiss();
                shootingCallback.succeeded();
            }
        });
    }

    @Override
    public void updateEnability() {
        // The button's enabled flag follows isAvailable() from the base class, separately from the
        // image chosen by the current state.
        this.mActButton.setEnabled(this.isAvailable());
    }

    @Override
    public void updateResource() {
        DeviceUtil.trace(this.mIsEnabled);
        // While this mode is disabled, a transition updates mState but not the screen. The button
        // catches up the next time updateResource runs with mIsEnabled true.
        if (!this.mIsEnabled) {
            return;
        }

        this.mState.updateResource(this);
    }

    @Override
    public void updateVisibility() {
        DeviceUtil.trace(this.mIsEnabled, (this.mActButton == null), (this.mSwitchTrack == null));
        // When enabled and both views are bound, this mode shows only the action button and hides
        // the switch track and the caution view. Otherwise it leaves visibility exactly as it
        // found it.
        if (this.mIsEnabled && this.mActButton != null && this.mSwitchTrack != null) {
            this.mSwitchTrack.setVisibility(View.GONE);
            this.mActCaution.setVisibility(View.GONE);
            this.mActButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String toString() {
        // A fixed label identifying this shoot mode.
        return "INTERVAL";
    }
}
