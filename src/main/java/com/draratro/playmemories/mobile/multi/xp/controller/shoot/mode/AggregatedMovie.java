/*
 * Drives movie recording for a group of cameras: a four-state enum (Idle, Starting, Recording,
 * Stopping) chooses the record button image and decides how taps and camera status changes move
 * between states. Taps arrive through onMotionEventReceived and go to the current state's
 * onUserAction; a release in Idle calls startShooting and in Recording calls stopShooting, both of
 * which send MovieRec through the start/stop aggregator. Status changes arrive through
 * onCameraStatusChanaged, and each state reads mWebApiEvent to pick the next state. Every
 * transition assigns mState and then calls updateResource, so the button always follows the state
 * just set.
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

public class AggregatedMovie extends AbstractAggregatedShootMode {

    public AggregatedMovie(final Activity activity, final SoundEffect soundEffect, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, soundEffect, activityCircle, messageDialog, group, tabLayoutActionMode);
    }

    @Override
    public String toString() {
        return "MOVIE";
    }

    @Override
    public void destroy() {
        // Only raises the flag; the per-camera failure callbacks in startShooting and stopShooting
        // check it so no error dialog is shown afterwards, while requests already sent keep
        // running.
        this.mDestroyed = true;
    }

    /**
     * The enum constants hold no data of their own, so this field is the whole record of where
     * this instance is; it starts at Idle and is replaced on every transition.
     */
    public State mState = State.Idle;

    @Override
    public void onCameraStatusChanaged() {
        this.mState.onCameraStatusChanaged(this);
    }

    @Override
    public void updateResource() {
        // While the mode is disabled the button image is left unchanged, and because each state's
        // updateResource ends in updateVisibility, visibility is not touched either.
        DeviceUtil.trace(Boolean.valueOf(this.mIsEnabled));
        if (!this.mIsEnabled) {
            return;
        }
        this.mState.updateResource(this);
    }

    @Override
    public void updateVisibility() {
        DeviceUtil.trace(Boolean.valueOf(this.mIsEnabled), Boolean.valueOf(this.mActButton == null), Boolean.valueOf(this.mSwitchTrack == null));
        if (this.mIsEnabled) {
            // Only when both views exist: the switch track and caution are hidden and the action
            // button shown; when disabled nothing is changed here.
            if ((this.mActButton != null) && (this.mSwitchTrack != null)) {
                this.mSwitchTrack.setVisibility(View.GONE);
                this.mActCaution.setVisibility(View.GONE);
                this.mActButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateEnability() {
        // Enablement follows isAvailable() alone and does not depend on mState.
        this.mActButton.setEnabled(isAvailable());
    }

    /**
     * Each constant supplies the button image, the reaction to a tap and the reaction to a status
     * change; all of them take the owning movie, since state lives on it rather than on the
     * constant.
     */
    public enum State {
        Idle {
            @Override
            public void updateResource(final AggregatedMovie movie) {
                if (null != movie.mActButton) {
                    DeviceUtil.trace();
                    // Idle and Starting show the start image, Recording and Stopping the stop
                    // image, so the image changes only once recording is reported or a stop is
                    // requested.
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }

                movie.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Only a release starts recording; presses and other events are ignored in Idle.
                if (event == EnumVirtualMotionEvent.ActionUp) {
                    // Success needs no action here because the camera status events carry the move
                    // on to Recording; failure re-runs the current state's status check so a state
                    // set too early can fall back.
                    movie.startShooting(new IShootingCallback() {
                        @Override
                        public void succeeded() {
                            // do nothing.
                        }

                        @Override
                        public void failed() {
                            // Posting to the main thread handler delays the re-check until after
                            // this call returns, by which point mState has already been set to
                            // Starting below.
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    movie.mState.onCameraStatusChanaged(movie);
                                }
                            });
                        }
                    });
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    // The state changes right after the request is sent, before any camera
                    // answers, so a second tap lands in Starting, whose onUserAction does nothing.
                    movie.mState = Starting;
                    movie.updateResource();
                }
            }

            @Override
            public void onCameraStatusChanaged(final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Checks run in order and the first match wins: if statuses include both
                // MovieWaitRecStart and MovieRecording the mode goes to Starting; with none of the
                // movie statuses it stays Idle.
                if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Starting;
                    movie.updateResource();
                } else if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Recording;
                    movie.updateResource();
                } else if (canTransitStoppingStatus(movie)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Stopping;
                    movie.updateResource();
                }
            }
        },

        Starting {
            @Override
            public void updateResource(final AggregatedMovie movie) {
                if (null != movie.mActButton) {
                    DeviceUtil.trace();
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }

                movie.updateVisibility();
            }

            // Taps are ignored while a start is pending.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedMovie movie) {
            }

            @Override
            public void onCameraStatusChanaged(final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Here recording is tested before the stopping statuses, so a group reporting
                // MovieRecording and MovieSaving goes to Recording.
                if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Recording;
                    movie.updateResource();
                } else if (canTransitStoppingStatus(movie)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Stopping;
                    movie.updateResource();
                } else {
                    // Reaching this branch already rules out MovieRecording and the stopping
                    // statuses, so only MovieWaitRecStart decides: while it is present the mode
                    // stays Starting, without it the mode returns to Idle with no sound.
                    if (!movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart) && !canTransitStoppingStatus(movie) && !movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = Idle;
                        movie.updateResource();
                    }
                }
            }
        },

        Recording {
            @Override
            public void updateResource(final AggregatedMovie movie) {
                if (null != movie.mActButton) {
                    DeviceUtil.trace();
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }

                movie.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release while recording requests the stop; other events are ignored.
                if (event == EnumVirtualMotionEvent.ActionUp) {
                    movie.stopShooting(new IShootingCallback() {
                        @Override
                        public void succeeded() {
                            // do nothing.
                        }

                        @Override
                        public void failed() {
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the status is re-read from Stopping, which moves
                                    // back to Recording if MovieRecording is still reported.
                                    movie.mState.onCameraStatusChanaged(movie);
                                }
                            });
                        }
                    });
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    // Set straight after the request so further taps fall into Stopping's empty
                    // onUserAction until status events arrive.
                    movie.mState = Stopping;
                    movie.updateResource();
                }
            }

            @Override
            public void onCameraStatusChanaged(final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // With MovieRecording alone none of the branches below match, so the mode stays
                // Recording; the stopping statuses move it to Stopping.
                if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Starting;
                    movie.updateResource();
                } else if (canTransitStoppingStatus(movie)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Stopping;
                    movie.updateResource();
                } else {
                    // Only when no movie status at all is reported does recording end here, for
                    // example when the camera stops recording without a tap in this mode.
                    if (!movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart) && !canTransitStoppingStatus(movie) && !movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = Idle;
                        movie.updateResource();

                        // The notice sound marks recording ending, played on Recording or Stopping
                        // returning to Idle but not on Starting returning to Idle.
                        movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }
        },

        Stopping {
            @Override
            public void updateResource(final AggregatedMovie movie) {
                if (null != movie.mActButton) {
                    DeviceUtil.trace();
                    movie.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }

                movie.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedMovie movie) {
                // do nothing.
            }

            @Override
            public void onCameraStatusChanaged(final AggregatedMovie movie) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A new start or a recording report moves back to Starting or Recording; while
                // MovieWaitRecStop or MovieSaving remains reported, the condition below is false
                // and the mode stays in Stopping.
                if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Starting;
                    movie.updateResource();
                } else if (movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    movie.mState = Recording;
                    movie.updateResource();
                } else {
                    if (!movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStart) && !canTransitStoppingStatus(movie) && !movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieRecording)) {
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                        movie.mState = Idle;
                        movie.updateResource();

                        movie.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }
        },

        ;

        public abstract void updateResource(final AggregatedMovie movie);

        public abstract void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedMovie movie);

        public abstract void onCameraStatusChanaged(final AggregatedMovie movie);

        /**
         * True when mWebApiEvent reports MovieWaitRecStop or MovieSaving through includeOneOrMore;
         * shared by all states so they agree on what counts as stopping.
         */
        public static boolean canTransitStoppingStatus(final AggregatedMovie movie) {
            return movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieWaitRecStop) || movie.mWebApiEvent.includeOneOrMore(EnumCameraStatus.MovieSaving);
        }
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent event, final MotionEvent motionEvent) {
        // Every motion event is routed to the current state, which decides whether it starts,
        // stops or is ignored.
        this.mState.onUserAction(event, motionEvent, this);
    }

    /**
     * Returns right after sending the request; the activity circle stays shown until the aggregate
     * callback reports completion or failure.
     */
    public void startShooting(final IShootingCallback callback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        this.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.MovieRec, new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
                // Called per failed camera, so each failure shows its own dialog unless the mode
                // was destroyed.
                if (AggregatedMovie.this.mDestroyed) {
                    return;
                }
                AggregatedMovie.this.mMessageDialog.show(camera, EnumMessageId.StartShootingFailed);
            }

            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
                // When the activity is finishing, the circle is not dismissed and the shooting
                // callback is not called, so no state re-check is posted.
                if (AggregatedMovie.this.mActivity.isFinishing()) {
                    return;
                }
                AggregatedMovie.this.mActivityCircle.dismiss();
                callback.succeeded();
            }

            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
                if (AggregatedMovie.this.mActivity.isFinishing()) {
                    return;
                }
                AggregatedMovie.this.mActivityCircle.dismiss();
                // Reached when at least one camera failed; the caller then re-evaluates status to
                // leave the optimistic state.
                callback.failed();
            }
        });

        // The command sound follows sending the request and does not wait for the cameras to
        // answer.
        this.mSoundEffect.playSound(EnumSoundEffect.Command);
    }

    /**
     * Mirrors startShooting, but sends the request through stopOneOrMore, shows StopShootingFailed
     * per failed camera, and plays no command sound.
     */
    public void stopShooting(final IShootingCallback callback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        // do not play sound.
        this.mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.MovieRec, new ICameraStartStopOperationCallback() {
            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
                if (AggregatedMovie.this.mDestroyed) {
                    return;
                }
                AggregatedMovie.this.mMessageDialog.show(camera, EnumMessageId.StopShootingFailed);
            }

            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
                // Same finishing check as in startShooting: a finishing activity leaves the circle
                // shown and skips the callback.
                if (AggregatedMovie.this.mActivity.isFinishing()) {
                    return;
                }
                AggregatedMovie.this.mActivityCircle.dismiss();
                callback.succeeded();
            }

            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
                if (AggregatedMovie.this.mActivity.isFinishing()) {
                    return;
                }
                AggregatedMovie.this.mActivityCircle.dismiss();
                // Failure reaches Recording's posted re-check, which keeps or restores the state
                // from the latest camera status.
                callback.failed();
            }
        });
    }
}
