/*
 * Drives the remote-control shutter for interval still shooting with a four-state machine (Idle,
 * Starting, Recording, Stopping) held in mState. Camera status events arrive through
 * onCameraStatusChanaged and touches through onMotionEventReceived, and both go to the current
 * State constant, which picks the next state and, when the mode is enabled, redraws the action
 * button. Start and stop requests go through mStartStopOperation after block(), and their
 * callbacks unblock the mode unless it has been destroyed. A failed request posts a re-read of the
 * camera's current status to the main thread, so mState is brought back in line with the camera.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public class IntervalStill extends AbstractShootMode {
    /**
     * Current shooting state; both constructors set it to Idle and, in this class, only the State
     * handlers reassign it.
     */
    public State mState;

    /**
     * Each constant implements the three callbacks for its own state, so behaviour depends on
     * which constant mState holds. Transitions assign mState first and only redraw when mIsEnabled
     * is true, so a disabled mode still tracks the camera and catches up on the next
     * updateResource().
     */
    public enum State {
        Idle {
            @Override
            public void updateResource(final IntervalStill intervalStill) {
                // The button may not be bound yet; Idle shows the start image.
                if (intervalStill.mActButton != null) {
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                intervalStill.updateVisibility();
            }

            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Idle#onCameraStatusChanaged(", enumCameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // Idle jumps straight to whichever interval status the camera reports, so it can
                // reach Recording or Stopping without passing through Starting; any other status
                // leaves Idle unchanged and plays no sound.
                if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStart) {
                    intervalStill.mState = Starting;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Starting.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus == EnumCameraStatus.IntervalRecording) {
                    intervalStill.mState = Recording;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Recording.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStop) {
                    intervalStill.mState = Stopping;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Stopping.updateResource(intervalStill);
                    }
                }
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Only the release of a touch starts shooting; other motion events are ignored.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    // Success needs no work here because the move to Recording comes from the
                    // camera's IntervalRecording status event.
                    intervalStill.startShooting(new IShootingCallback() {
                        @Override
                        public void succeeded() {
                        }

                        @Override
                        public void failed(final EnumErrorCode enumErrorCode) {
                            // On failure the state is rebuilt from the last known camera status on
                            // the main thread; with mState set to Starting below, a non-interval
                            // status sends it back to Idle.
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    intervalStill.onCameraStatusChanaged(intervalStill.mWebApiEvent.getCameraStatus());
                                }
                            });
                        }
                    });

                    // Moves to Starting as soon as the request is issued, without waiting for the
                    // camera, so a second tap is ignored by Starting.onUserAction.
                    intervalStill.mState = Starting;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Starting.updateResource(intervalStill);
                    }
                }
            }
        },

        Starting {
            @Override
            public void updateResource(final IntervalStill intervalStill) {
                // Starting keeps the start image; the button only switches to stop once Recording
                // or Stopping is reached.
                if (intervalStill.mActButton != null) {
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                intervalStill.updateVisibility();
            }

            // Touches are ignored while the camera is starting.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final IntervalStill intervalStill) {
            }

            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Starting#onCameraStatusChanaged(", enumCameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // IntervalWaitRecStart keeps Starting, IntervalRecording and IntervalWaitRecStop
                // move forward, and anything else returns to Idle. Trace: a tap in Idle sets
                // Starting, the camera reports IntervalWaitRecStart (no change), then
                // IntervalRecording, which sets Recording and draws the stop image.
                if (enumCameraStatus == EnumCameraStatus.IntervalRecording) {
                    intervalStill.mState = Recording;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Recording.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStop) {
                    intervalStill.mState = Stopping;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Stopping.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus != EnumCameraStatus.IntervalWaitRecStart
                        && enumCameraStatus != EnumCameraStatus.IntervalWaitRecStop
                        && enumCameraStatus != EnumCameraStatus.IntervalRecording) {
                    // The camera is no longer in any interval shooting status
                    intervalStill.mState = Idle;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Idle.updateResource(intervalStill);
                    }
                }
            }
        },

        Recording {
            @Override
            public void updateResource(final IntervalStill intervalStill) {
                if (intervalStill.mActButton != null) {
                    // Recording and Stopping both show the stop image.
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                intervalStill.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release while recording asks the camera to stop; this block() is paired with
                // the unblock() in IntervalStillStopCallback, the same path stopShooting uses.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    intervalStill.block();
                    // Failure resyncs from the camera status on the main thread; mState is already
                    // Stopping by then, so a non-interval status goes to Idle through the Stopping
                    // handler and plays the notice sound.
                    intervalStill.mStartStopOperation.getOperation(EnumCameraStartStopOperation.IntervalStillRec).stop(
                        new IntervalStillStopCallback(
                            intervalStill,
                            new IShootingCallback() {
                                @Override
                                public void succeeded() {
                                }

                                @Override
                                public void failed(final EnumErrorCode enumErrorCode) {
                                    ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            intervalStill.onCameraStatusChanaged(intervalStill.mWebApiEvent.getCameraStatus());
                                        }
                                    });
                                }
                            }));
                    // Stopping is entered before the camera answers, so further touches are
                    // ignored until a status event arrives.
                    intervalStill.mState = Stopping;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Stopping.updateResource(intervalStill);
                    }
                }
            }

            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Recording#onCameraStatusChanaged(", enumCameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // IntervalRecording keeps Recording, while IntervalWaitRecStart moves back to
                // Starting.
                if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStart) {
                    intervalStill.mState = Starting;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Starting.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStop) {
                    intervalStill.mState = Stopping;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Stopping.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus != EnumCameraStatus.IntervalWaitRecStart
                        && enumCameraStatus != EnumCameraStatus.IntervalWaitRecStop
                        && enumCameraStatus != EnumCameraStatus.IntervalRecording) {
                    // The camera is no longer in any interval shooting status
                    intervalStill.mState = Idle;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Idle.updateResource(intervalStill);
                    }
                    // Leaving interval shooting from Recording or Stopping plays the notice sound,
                    // unlike the return to Idle from Starting; mSoundEffect is null-checked
                    // because the second constructor passes null for the sound argument.
                    if (intervalStill.mSoundEffect != null) {
                        intervalStill.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }
        },

        Stopping {
            @Override
            public void updateResource(final IntervalStill intervalStill) {
                if (intervalStill.mActButton != null) {
                    intervalStill.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                intervalStill.updateVisibility();
            }

            // Touches are ignored while the camera is stopping.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final IntervalStill intervalStill) {
            }

            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus, final IntervalStill intervalStill) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Stopping#onCameraStatusChanaged(", enumCameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // IntervalWaitRecStop keeps Stopping; a start or recording status from the camera
                // moves the state back to Starting or Recording.
                if (enumCameraStatus == EnumCameraStatus.IntervalWaitRecStart) {
                    intervalStill.mState = Starting;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Starting.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus == EnumCameraStatus.IntervalRecording) {
                    intervalStill.mState = Recording;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Recording.updateResource(intervalStill);
                    }
                } else if (enumCameraStatus != EnumCameraStatus.IntervalWaitRecStart
                        && enumCameraStatus != EnumCameraStatus.IntervalWaitRecStop
                        && enumCameraStatus != EnumCameraStatus.IntervalRecording) {
                    // The camera is no longer in any interval shooting status
                    intervalStill.mState = Idle;
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    if (intervalStill.mIsEnabled) {
                        Idle.updateResource(intervalStill);
                    }
                    if (intervalStill.mSoundEffect != null) {
                        intervalStill.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }
        };

        /**
         * Sets the action button image for this state and reapplies visibility; transition code
         * calls it only when mIsEnabled is true.
         */
        public abstract void updateResource(final IntervalStill intervalStill);

        /**
         * Handles a touch in this state; Starting and Stopping do nothing.
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final IntervalStill intervalStill);

        /**
         * Picks the next state for a camera status and may replace mState on the owning mode.
         */
        public abstract void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus, final IntervalStill intervalStill);
    }

    /**
     * Starts in Idle whatever the camera is doing; the first status event moves it into the
     * matching state.
     */
    public IntervalStill(final BaseCamera camera, final Activity activity, final SoundEffectController soundEffect, final EnumMessageId.IMessageShowable message, final ProcessingController processingController) {
        super(camera, activity, soundEffect, message, processingController);
        this.mState = State.Idle;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void onCameraStatusChanaged(final EnumCameraStatus enumCameraStatus) {
        // Status events are dispatched to the current state's handler, which may replace mState.
        this.mState.onCameraStatusChanaged(enumCameraStatus, this);
    }

    @Override
    public void onTriggeredErrorOccured(final EnumTriggeredContinuousError enumTriggeredContinuousError) {
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent) {
        // Touches are dispatched to the current state, so the same tap starts shooting in Idle and
        // stops it in Recording.
        this.mState.onUserAction(enumVirtualMotionEvent, motionEvent, this);
    }

    @Override
    public void startShooting(final IShootingCallback shootingCallback) {
        // block() comes before the request; each callback unblocks unless the mode was destroyed,
        // in which case it returns without touching the UI or the caller's callback.
        this.block();
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.IntervalStillRec).start(new ICameraStartStopOperationCallback() {
            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation) {
                // After destroy neither unblock nor the caller's callback runs.
                if (IntervalStill.this.mDestroyed) {
                    return;
                }
                IntervalStill.this.unblock();
                shootingCallback.succeeded();
                // Usage is counted only on success and only when CameraManagerUtil.isSingleMode()
                // holds.
                if (CameraManagerUtil.isSingleMode()) {
                    DeviceUtil.trace();
                    Tracker.Holder.sInstance.count(EnumVariable.RsUseFrequencyOfIntervalStillRecording);
                }
            }

            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode) {
                if (IntervalStill.this.mDestroyed) {
                    return;
                }
                IntervalStill.this.unblock();
                // Shows StartShootingFailed before handing the error code to the caller.
                IntervalStill.this.mMessage.showMessage(EnumMessageId.StartShootingFailed);
                shootingCallback.failed(enumErrorCode);
            }
        });
        // The command sound plays as soon as the request is issued, before its outcome is known.
        if (this.mSoundEffect != null) {
            this.mSoundEffect.playSound(EnumSoundEffect.Command);
        }
    }

    @Override
    public void stopShooting(final IShootingCallback shootingCallback) {
        // Same block/stop pairing as Recording.onUserAction but with the caller's callback; no
        // state change happens here, it comes from later camera status events.
        this.block();
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.IntervalStillRec).stop(new IntervalStillStopCallback(this, shootingCallback));
    }

    @Override
    public void updateResource() {
        // When disabled nothing is drawn; mState still changes and is drawn on the next call made
        // while enabled.
        if (this.mIsEnabled) {
            this.mState.updateResource(this);
        }
    }

    @Override
    public void updateVisibility() {
        // Does nothing unless the mode is enabled and both views exist; the switch track is always
        // hidden in this mode, and the action button hides while the grid action mode is started.
        if (this.mIsEnabled && this.mActButton != null && this.mSwitchTrack != null) {
            this.mSwitchTrack.setVisibility(View.GONE);
            if (this.mGridViewActionMode.isStarted()) {
                this.mActButton.setVisibility(View.GONE);
            } else {
                this.mActButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the mode for a panel within a camera group, passing null for the sound effect and
     * processing controller; it also starts in Idle.
     */
    public IntervalStill(final BaseCamera camera, final Activity activity, EnumMessageId.IMessageShowable message,
            final View panel, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode gridViewActionMode) {
        super(camera, activity, null, message, null, panel, enumCameraGroup, gridViewActionMode);
        this.mState = State.Idle;
    }
}
