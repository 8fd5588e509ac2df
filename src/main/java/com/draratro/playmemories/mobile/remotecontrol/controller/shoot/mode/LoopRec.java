/*
 * Drives the loop recording shoot mode as a four-state machine (Idle, Starting, Recording,
 * Stopping) held in mState. Camera status events reach the current state through
 * onCameraStatusChanaged, and touch events reach it through onMotionEventReceived. Each state
 * picks the next state and assigns mState itself. Releasing the capture button in Idle or
 * Recording issues the loop recording start or stop operation and moves to Starting or Stopping at
 * once, without waiting for the camera. When the mode is enabled, each transition repaints the
 * capture button and its visibility through the new state's updateResource.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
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

public class LoopRec extends AbstractShootMode {
    /**
     * Current state. It starts as Idle and is replaced only by the State handlers below, so it
     * reflects the last camera status or user action the mode processed.
     */
    public State mState = State.Idle;

    /**
     * Each constant implements the three callbacks for its phase. A transition always sets
     * movie.mState first, then calls the target constant's updateResource only if the mode is
     * enabled. A disabled mode therefore still tracks state and can repaint later through
     * updateResource().
     */
    public enum State {
        Idle {
            // From Idle the loop statuses map directly: LoopWaitRecStart goes to Starting,
            // LoopRecording to Recording, and LoopWaitRecStop or LoopSaving to Stopping. Any other
            // status leaves the mode Idle with no repaint.
            public final void onCameraStatusChanaged(EnumCameraStatus status, LoopRec movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Idle#onCameraStatusChanaged(", status, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                if (status == EnumCameraStatus.LoopWaitRecStart) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Starting;
                    if (movie.mIsEnabled) {
                        State.Starting.updateResource(movie);
                    }
                } else if (status == EnumCameraStatus.LoopRecording) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Recording;
                    if (movie.mIsEnabled) {
                        State.Recording.updateResource(movie);
                    }
                } else if (status == EnumCameraStatus.LoopWaitRecStop || status == EnumCameraStatus.LoopSaving) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Stopping;
                    if (movie.mIsEnabled) {
                        State.Stopping.updateResource(movie);
                    }
                }
            }

            // Only ActionUp starts recording; other virtual events are ignored in Idle.
            public final void onUserAction(EnumVirtualMotionEvent e, MotionEvent keyEvent, LoopRec movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (e == EnumVirtualMotionEvent.ActionUp) {
                    // The request is asynchronous. Success needs no action here because the camera
                    // status events that follow drive the state.
                    movie.startShooting(new IShootingCallback() {
                        public final void failed(EnumErrorCode errorCode) {
                            // On failure the state is re-derived on the main thread from the
                            // camera's latest reported status. Since mState is already Starting by
                            // then, the Starting handler resolves it; for example, a status
                            // outside the loop cycle sends the mode back to Idle.
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                public final void run() {
                                    movie.mState.onCameraStatusChanaged(movie.mWebApiEvent.getCameraStatus(), movie);
                                }
                            });
                        }

                        public final void succeeded() {
                        }
                    });
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    // Entering Starting right after issuing the request, before its callback
                    // fires, makes further taps do nothing until the camera reports progress.
                    movie.mState = State.Starting;
                    if (movie.mIsEnabled) {
                        State.Starting.updateResource(movie);
                    }
                }
            }

            // Idle and Starting both show the start-recording image; Recording and Stopping show
            // the stop image.
            public final void updateResource(LoopRec movie) {
                if (movie.mActButton != null) {
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                movie.updateVisibility();
            }
        },
        Starting {
            // Taps are ignored while starting, so a second press cannot issue another start while
            // one is pending.
            @Override
            public final void onUserAction(EnumVirtualMotionEvent e, MotionEvent keyEvent, LoopRec movie) {
            }

            // LoopRecording moves to Recording, and LoopWaitRecStop or LoopSaving moves to
            // Stopping. LoopWaitRecStart keeps the mode in Starting. Any other status returns to
            // Idle, without the notice sound that Recording and Stopping play in the same case.
            public final void onCameraStatusChanaged(EnumCameraStatus status, LoopRec movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Starting#onCameraStatusChanaged(", status, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                boolean isKnownStatus = false;
                if (status == EnumCameraStatus.LoopRecording) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Recording;
                    if (movie.mIsEnabled) {
                        State.Recording.updateResource(movie);
                    }
                } else {
                    boolean isStopping;
                    if (status == EnumCameraStatus.LoopWaitRecStop || status == EnumCameraStatus.LoopSaving) {
                        isStopping = true;
                    } else {
                        isStopping = false;
                    }
                    if (isStopping) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = State.Stopping;
                        if (movie.mIsEnabled) {
                            State.Stopping.updateResource(movie);
                        }
                    } else {
                        boolean isWaitingStart;
                        if (status == EnumCameraStatus.LoopWaitRecStart) {
                            isWaitingStart = true;
                        } else {
                            isWaitingStart = false;
                        }
                        // At this point isStopping is false, so isKnownStatus is true only for
                        // LoopWaitRecStart, which leaves the mode in Starting.
                        if (isWaitingStart || isStopping) {
                            isKnownStatus = true;
                        }
                        // Any status outside the loop recording cycle returns to Idle
                        if (!(isKnownStatus || status == EnumCameraStatus.LoopRecording)) {
                            DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                            movie.mState = State.Idle;
                            if (movie.mIsEnabled) {
                                State.Idle.updateResource(movie);
                            }
                        }
                    }
                }
            }

            public final void updateResource(LoopRec movie) {
                if (movie.mActButton != null) {
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                movie.updateVisibility();
            }
        },
        Recording {
            @Override
            public final void onUserAction(EnumVirtualMotionEvent e, MotionEvent keyEvent, LoopRec movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Only ActionUp stops recording; other virtual events are ignored.
                if (e == EnumVirtualMotionEvent.ActionUp) {
                    // Failure follows the same path as a failed start: the latest camera status is
                    // replayed through the current state on the main thread. Here that state is
                    // Stopping, so a refused stop that still reports LoopRecording lands back in
                    // Recording.
                    movie.stopShooting(new IShootingCallback() {
                        public final void failed(EnumErrorCode errorCode) {
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                public final void run() {
                                    movie.mState.onCameraStatusChanaged(movie.mWebApiEvent.getCameraStatus(), movie);
                                }
                            });
                        }

                        public final void succeeded() {
                        }
                    });
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    // Stopping is entered before the stop request completes, so further taps are
                    // ignored until the camera reports a new status.
                    movie.mState = State.Stopping;
                    if (movie.mIsEnabled) {
                        State.Stopping.updateResource(movie);
                    }
                }
            }

            // LoopWaitRecStart goes to Starting, and LoopWaitRecStop or LoopSaving goes to
            // Stopping. LoopRecording falls through every test and keeps the mode in Recording.
            public final void onCameraStatusChanaged(EnumCameraStatus status, LoopRec movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Recording#onCameraStatusChanaged(", status,
                        ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                if (status == EnumCameraStatus.LoopWaitRecStart) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Starting;
                    if (movie.mIsEnabled) {
                        State.Starting.updateResource(movie);
                    }
                } else if (status == EnumCameraStatus.LoopWaitRecStop || status == EnumCameraStatus.LoopSaving) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Stopping;
                    if (movie.mIsEnabled) {
                        State.Stopping.updateResource(movie);
                    }
                } else {
                    // Each status that reaches this branch and is not LoopRecording fails all
                    // three tests below, so it moves the mode to Idle.
                    boolean isWaitingStart;
                    if (status == EnumCameraStatus.LoopWaitRecStart) {
                        isWaitingStart = true;
                    } else {
                        isWaitingStart = false;
                    }
                    boolean isStopping = status == EnumCameraStatus.LoopWaitRecStop
                            || status == EnumCameraStatus.LoopSaving;
                    if (!(isWaitingStart || isStopping || status == EnumCameraStatus.LoopRecording)) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = State.Idle;
                        if (movie.mIsEnabled) {
                            State.Idle.updateResource(movie);
                        }
                        // The notice sound plays when recording leaves the loop cycle directly. It
                        // is skipped when no sound controller is set.
                        if (movie.mSoundEffect != null) {
                            movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                        }
                    }
                }
            }

            public final void updateResource(LoopRec movie) {
                if (movie.mActButton != null) {
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                movie.updateVisibility();
            }
        },
        Stopping {
            @Override
            public final void onUserAction(EnumVirtualMotionEvent e, MotionEvent keyEvent, LoopRec movie) {
            }

            // A restart is accepted while stopping: LoopWaitRecStart goes to Starting and
            // LoopRecording goes back to Recording. LoopWaitRecStop and LoopSaving keep the mode
            // in Stopping. Any other status ends the cycle with Idle plus the notice sound.
            public final void onCameraStatusChanaged(EnumCameraStatus status, LoopRec movie) {
                boolean isWaitingStart;
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Stopping#onCameraStatusChanaged(", status, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                if (status == EnumCameraStatus.LoopWaitRecStart) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Starting;
                    if (movie.mIsEnabled) {
                        State.Starting.updateResource(movie);
                    }
                } else if (status == EnumCameraStatus.LoopRecording) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = State.Recording;
                    if (movie.mIsEnabled) {
                        State.Recording.updateResource(movie);
                    }
                } else {
                    if (status == EnumCameraStatus.LoopWaitRecStart) {
                        isWaitingStart = true;
                    } else {
                        isWaitingStart = false;
                    }
                    boolean isStopping = status == EnumCameraStatus.LoopWaitRecStop
                            || status == EnumCameraStatus.LoopSaving;
                    if (!(isWaitingStart || isStopping || status == EnumCameraStatus.LoopRecording)) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = State.Idle;
                        if (movie.mIsEnabled) {
                            State.Idle.updateResource(movie);
                        }
                        if (movie.mSoundEffect != null) {
                            movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                        }
                    }
                }
            }

            // The stop image stays on the button until the camera leaves the stop phase.
            public final void updateResource(LoopRec movie) {
                if (movie.mActButton != null) {
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                movie.updateVisibility();
            }
        };

        /**
         * Every constant overrides all three methods; LoopRec forwards its events to whichever
         * constant mState holds.
         */
        public abstract void onCameraStatusChanaged(EnumCameraStatus enumCameraStatus, LoopRec loopRec);

        public abstract void onUserAction(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent, LoopRec loopRec);

        public abstract void updateResource(LoopRec loopRec);
    }

    /**
     * Supplies a sound effect controller and a processing controller to the base mode.
     */
    public LoopRec(BaseCamera camera, Activity activity, SoundEffectController soundEffect, EnumMessageId.IMessageShowable message, ProcessingController processing) {
        super(camera, activity, soundEffect, message, processing);
    }

    /**
     * Passes null where the other constructor passes the sound and processing controllers. Sound
     * calls in this class therefore check mSoundEffect for null before playing.
     */
    public LoopRec(BaseCamera camera, Activity activity, EnumMessageId.IMessageShowable message, View parent, EnumCameraGroup group, TabLayoutActionMode action) {
        super(camera, activity, null, message, null, parent, group, action);
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Delegates to the current state, which may replace mState during the call.
     */
    public void onCameraStatusChanaged(EnumCameraStatus status) {
        this.mState.onCameraStatusChanaged(status, this);
    }

    /**
     * Touch events are routed the same way, so what a tap does depends entirely on the current
     * state.
     */
    public void onMotionEventReceived(EnumVirtualMotionEvent e, MotionEvent keyEvent) {
        this.mState.onUserAction(e, keyEvent, this);
    }

    /**
     * Triggered continuous errors cause no state change in this mode; camera status events alone
     * drive it.
     */
    public void onTriggeredErrorOccured(EnumTriggeredContinuousError error) {
    }

    /**
     * block() is paired with unblock() in both outcomes of the operation callback. Once the mode
     * is destroyed, neither outcome unblocks, shows a message or notifies the caller.
     */
    public void startShooting(IShootingCallback callback) {
        block();
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.LoopRec).start(new ICameraStartStopOperationCallback() {
            public final void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
                if (!LoopRec.this.mDestroyed) {
                    unblock();
                    // The failure message is shown before the caller's callback runs, and that
                    // callback replays the camera status.
                    LoopRec.this.mMessage.showMessage(EnumMessageId.StartShootingFailed);
                    callback.failed(errorCode);
                }
            }

            public final void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {
                if (!LoopRec.this.mDestroyed) {
                    unblock();
                    callback.succeeded();
                    // Usage is tracked only after a start succeeds, never on stop.
                    TrackerUtility.trackRsUseFrequencyOfMovieRecording();
                }
            }
        });
        // The command sound plays as soon as the request is issued, not after it succeeds.
        // stopShooting plays no sound.
        if (this.mSoundEffect != null) {
            this.mSoundEffect.playSound(EnumSoundEffect.Command);
        }
    }

    /**
     * Mirrors startShooting with the stop operation and the StopShootingFailed message, and
     * without usage tracking.
     */
    public void stopShooting(IShootingCallback callback) {
        block();
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.LoopRec).stop(new ICameraStartStopOperationCallback() {
            public final void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
                if (!LoopRec.this.mDestroyed) {
                    unblock();
                    LoopRec.this.mMessage.showMessage(EnumMessageId.StopShootingFailed);
                    callback.failed(errorCode);
                }
            }

            public final void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {
                if (!LoopRec.this.mDestroyed) {
                    unblock();
                    callback.succeeded();
                }
            }
        });
    }

    /**
     * Repaints from the current state only when enabled. This is how state changes made while
     * disabled become visible later, since the transitions skipped their repaint.
     */
    public void updateResource() {
        if (this.mIsEnabled) {
            this.mState.updateResource(this);
            return;
        }
    }

    /**
     * The switch track is always hidden in this mode, and the capture button hides while the grid
     * action mode is started. Nothing changes unless the mode is enabled and both views exist.
     */
    public void updateVisibility() {
        if (this.mIsEnabled && this.mActButton != null && this.mSwitchTrack != null) {
            this.mSwitchTrack.setVisibility(View.GONE);
            if (this.mGridViewActionMode.isStarted()) {
                this.mActButton.setVisibility(View.GONE);
            } else {
                this.mActButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
