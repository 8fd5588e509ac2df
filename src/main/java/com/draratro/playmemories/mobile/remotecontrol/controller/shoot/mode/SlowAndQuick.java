/*
 * Drives a camera's movie-recording button through a four-state machine (Idle, Starting,
 * Recording, Stopping) kept in mState. Camera status events arrive through onCameraStatusChanaged
 * and user touches through onMotionEventReceived, and both go to the current State constant. That
 * constant picks the next state and may call startShooting or stopShooting. Those methods block
 * input, send the MovieRec start or stop operation, and unblock when its callback arrives, unless
 * the mode was destroyed first. Every transition passes through setState, which redraws the button
 * only while the mode is enabled.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.R;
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

public class SlowAndQuick extends AbstractShootMode {
    /**
     * Current recording phase. It starts at Idle, so the button shows the start image until the
     * first status event says otherwise. The State constants change it only through setState.
     */
    public State mState = State.Idle;

    /**
     * With a non-null sound controller, startShooting plays the Command sound, and Recording or
     * Stopping play Notice when the camera returns to Idle.
     */
    public SlowAndQuick(BaseCamera camera, Activity activity, SoundEffectController soundEffect,
            EnumMessageId.IMessageShowable message, ProcessingController processing) {
        super(camera, activity, soundEffect, message, processing);
    }

    /**
     * Passes null for the sound controller and the processing controller, so a mode built this way
     * plays no sounds.
     */
    public SlowAndQuick(BaseCamera camera, Activity activity, EnumMessageId.IMessageShowable message, View view,
            EnumCameraGroup group, TabLayoutActionMode actionMode) {
        super(camera, activity, null, message, null, view, group, actionMode);
    }

    /**
     * Static so each State constant can switch the mode it is handed. The new state is stored even
     * while disabled; only the redraw is skipped, so a later updateResource draws the image for
     * the stored state.
     */
    public static void setState(final SlowAndQuick movie, final State newState) {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
        movie.mState = newState;
        if (movie.mIsEnabled) {
            newState.updateResource(movie);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Every camera status goes to the current state, which sorts it into Starting, Recording,
     * Stopping or Idle with the State helpers.
     */
    @Override
    public void onCameraStatusChanaged(final EnumCameraStatus cameraStatus) {
        mState.onCameraStatusChanaged(cameraStatus, this);
    }

    /**
     * Touches go to the current state; only Idle and Recording act on them, and only on ActionUp.
     */
    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent motionEvent, final MotionEvent event) {
        mState.onUserAction(motionEvent, event, this);
    }

    /**
     * Input stays blocked until the camera answers. If the mode was destroyed before the answer,
     * the callback returns at once, without unblocking or telling the caller. On failure the
     * StartShootingFailed message is shown before the error code reaches the callback. The Command
     * sound plays right after the request is sent, before any result.
     */
    @Override
    public void startShooting(final IShootingCallback callback) {
        block();
        mStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec)
                .start(new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
                if (mDestroyed) {
                    return;
                }
                unblock();
                mMessage.showMessage(EnumMessageId.StartShootingFailed);
                callback.failed(errorCode);
            }

            @Override
            public void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {
                if (mDestroyed) {
                    return;
                }
                unblock();
                callback.succeeded();
            }
        });
        if (mSoundEffect != null) {
            mSoundEffect.playSound(EnumSoundEffect.Command);
        }
    }

    /**
     * Works like startShooting but sends the stop operation, shows StopShootingFailed on failure,
     * and plays no sound.
     */
    @Override
    public void stopShooting(final IShootingCallback callback) {
        block();
        mStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec)
                .stop(new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(BaseCamera camera, EnumCameraStartStopOperation operation, EnumErrorCode errorCode) {
                if (mDestroyed) {
                    return;
                }
                unblock();
                mMessage.showMessage(EnumMessageId.StopShootingFailed);
                callback.failed(errorCode);
            }

            @Override
            public void operationExecuted(BaseCamera camera, EnumCameraStartStopOperation operation) {
                if (mDestroyed) {
                    return;
                }
                unblock();
                callback.succeeded();
            }
        });
    }

    /**
     * Does nothing while disabled. Because setState also skips drawing then, this call is what
     * brings the button image in line with mState again.
     */
    @Override
    public void updateResource() {
        if (!mIsEnabled) {
            return;
        }
        mState.updateResource(this);
    }

    /**
     * Acts only when the mode is enabled and both the act button and the switch track exist. The
     * switch track is always hidden, and the act button shows only while the grid view action mode
     * is not started.
     */
    @Override
    public void updateVisibility() {
        if (mIsEnabled && mActButton != null) {
            RelativeLayout switchTrack = mSwitchTrack;
            if (switchTrack != null) {
                switchTrack.setVisibility(View.GONE);
                mSwitchTrack.setVisibility(View.GONE);
                if (mGridViewActionMode.isStarted()) {
                    mActButton.setVisibility(View.GONE);
                } else {
                    mActButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onTriggeredErrorOccured(final EnumTriggeredContinuousError error) {
    }

    /**
     * Each constant pairs a reaction to camera statuses and touches with the button image for that
     * phase. Idle and Starting use the start image; Recording and Stopping use the stop image.
     */
    public enum State {
        Idle {
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus cameraStatus, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Idle#onCameraStatusChanaged(", cameraStatus, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                // An idle status matches no branch here, so Idle stays Idle without a redraw.
                if (State.isStarting(cameraStatus)) {
                    setState(movie, State.Starting);
                } else if (State.isRecording(cameraStatus)) {
                    setState(movie, State.Recording);
                } else if (State.isStopping(cameraStatus)) {
                    setState(movie, State.Stopping);
                }
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent event, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // On ActionUp the state moves to Starting at once, without waiting for the camera.
                // Later status events then confirm it or move it on.
                if (motionEvent == EnumVirtualMotionEvent.ActionUp) {
                    movie.startShooting(new IShootingCallback() {
                        @Override
                        public void failed(final EnumErrorCode enumErrorCode) {
                            // Resynchronise the state with the camera's current status
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread with the status the camera reports
                                    // now. For example, a status outside the movie cycle makes the
                                    // current Starting state see isIdle as true and go back to
                                    // Idle.
                                    EnumCameraStatus cameraStatus = movie.mWebApiEvent.getCameraStatus();
                                    movie.mState.onCameraStatusChanaged(cameraStatus, movie);
                                }
                            });
                        }

                        @Override
                        public void succeeded() {
                        }
                    });
                    // Set after the request is sent. A failure callback that arrives later
                    // resynchronises from this state.
                    setState(movie, State.Starting);
                }
            }

            @Override
            public void updateResource(final SlowAndQuick movie) {
                ImageButton actButton = movie.mActButton;
                if (actButton != null) {
                    actButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                movie.updateVisibility();
            }
        }, 
        Starting {
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus cameraStatus, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Starting#onCameraStatusChanaged(", cameraStatus, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                // A repeated MovieWaitRecStart matches no branch and leaves the state as is. Going
                // back to Idle from here plays no Notice sound, unlike Recording and Stopping.
                if (State.isRecording(cameraStatus)) {
                    setState(movie, State.Recording);
                } else if (State.isStopping(cameraStatus)) {
                    setState(movie, State.Stopping);
                } else if (State.isIdle(cameraStatus)) {
                    setState(movie, State.Idle);
                }
            }

            // Touches are ignored while a start is pending, so a second tap cannot send another
            // start request.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final SlowAndQuick slowAndQuick) {
            }

            @Override
            public void updateResource(final SlowAndQuick movie) {
                ImageButton actButton = movie.mActButton;
                if (actButton != null) {
                    actButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                movie.updateVisibility();
            }
        }, 
        Recording {
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus cameraStatus, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Recording#onCameraStatusChanaged(", cameraStatus,
                        ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                if (State.isStarting(cameraStatus)) {
                    setState(movie, State.Starting);
                } else if (State.isStopping(cameraStatus)) {
                    setState(movie, State.Stopping);
                } else if (State.isIdle(cameraStatus)) {
                    // Notice marks the end of a recording, for example when the status jumps from
                    // MovieRecording straight to one outside the movie cycle.
                    setState(movie, State.Idle);
                    if (movie.mSoundEffect != null) {
                        movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent event, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // On ActionUp the state moves to Stopping at once; the camera's later statuses
                // decide what comes next.
                if (motionEvent == EnumVirtualMotionEvent.ActionUp) {
                    movie.stopShooting(new IShootingCallback() {
                        @Override
                        public void failed(final EnumErrorCode enumErrorCode) {
                            // Resynchronise the state with the camera's current status
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If the camera still reports MovieRecording, the Stopping
                                    // state set earlier maps that back to Recording.
                                    EnumCameraStatus cameraStatus = movie.mWebApiEvent.getCameraStatus();
                                    movie.mState.onCameraStatusChanaged(cameraStatus, movie);
                                }
                            });
                        }

                        @Override
                        public void succeeded() {
                        }
                    });
                    setState(movie, State.Stopping);
                }
            }

            @Override
            public void updateResource(final SlowAndQuick movie) {
                ImageButton actButton = movie.mActButton;
                if (actButton != null) {
                    actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                movie.updateVisibility();
            }
        }, 
        Stopping {
            @Override
            public void onCameraStatusChanaged(final EnumCameraStatus cameraStatus, final SlowAndQuick movie) {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Stopping#onCameraStatusChanaged(", cameraStatus, ")",
                        "SHOOTING"), AdbLog.Level.VERBOSE);
                // The camera can send this state back to Starting or Recording. A MovieSaving
                // status matches no branch and keeps it in Stopping until saving ends.
                if (State.isStarting(cameraStatus)) {
                    setState(movie, State.Starting);
                } else if (State.isRecording(cameraStatus)) {
                    setState(movie, State.Recording);
                } else if (State.isIdle(cameraStatus)) {
                    setState(movie, State.Idle);
                    if (movie.mSoundEffect != null) {
                        movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }

            // Touches are ignored while a stop or save is in progress.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent, final SlowAndQuick slowAndQuick) {
            }

            @Override
            public void updateResource(final SlowAndQuick movie) {
                ImageButton actButton = movie.mActButton;
                if (actButton != null) {
                    actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                movie.updateVisibility();
            }
        };

        private State() {
        }

        /**
         * Only MovieWaitRecStart counts as starting.
         */
        public static boolean isStarting(final EnumCameraStatus cameraStatus) {
            return cameraStatus == EnumCameraStatus.MovieWaitRecStart;
        }

        public static boolean isRecording(final EnumCameraStatus cameraStatus) {
            return cameraStatus == EnumCameraStatus.MovieRecording;
        }

        public static boolean isStopping(final EnumCameraStatus cameraStatus) {
            // Both waiting for the stop and saving count as stopping, so the stop image stays
            // until the file is saved.
            return cameraStatus == EnumCameraStatus.MovieWaitRecStop || cameraStatus == EnumCameraStatus.MovieSaving;
        }

        // Any status outside the movie recording cycle
        public static boolean isIdle(final EnumCameraStatus cameraStatus) {
            return !isStarting(cameraStatus) && !isStopping(cameraStatus) && !isRecording(cameraStatus);
        }

        /**
         * Implementations change state only through setState, which keeps the button image in step
         * with mState.
         */
        public abstract void onCameraStatusChanaged(final EnumCameraStatus cameraStatus, final SlowAndQuick movie);

        public abstract void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent event, final SlowAndQuick movie);

        public abstract void updateResource(final SlowAndQuick movie);
    }
}
