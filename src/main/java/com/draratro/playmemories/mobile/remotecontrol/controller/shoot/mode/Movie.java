/*
 * Drives the single record button of a remote movie mode as a four-state machine (Idle, Starting,
 * Recording, Stopping) held in mState. Camera status events arrive through onCameraStatusChanaged
 * and touch events through onMotionEventReceived, and both are handed to the current State
 * constant, which may reassign mState and redraw the button. A button release in Idle calls
 * startShooting and in Recording calls stopShooting; each blocks the UI, fires the MovieRec start
 * or stop operation, and unblocks when the camera answers. On failure the state is recomputed from
 * the latest camera status in mWebApiEvent, so the button follows the camera again instead of
 * staying in Starting or Stopping.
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

import javax.annotation.Nonnull;

public class Movie extends AbstractShootMode
{
    /**
     * Constructor taking a sound effect controller and a processing dialog controller, both
     * forwarded unchanged to the base class; neither is marked non-null, and the mSoundEffect
     * checks below tolerate a null sound controller.
     */
    public Movie(@Nonnull final BaseCamera camera, @Nonnull final Activity activity, final SoundEffectController soundEffect, @Nonnull final EnumMessageId.IMessageShowable message, final ProcessingController processingController)
    {
        super(camera, activity, soundEffect, message, processingController);
    }

    /**
     * Each constant implements all three callbacks and switches state by writing core.mState
     * directly. The button image is redrawn only while core.mIsEnabled is true, so a disabled mode
     * still tracks the camera and shows the right image once updateResource runs later.
     */
    public enum State
    {
        Idle
        {
            @Override
            public void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Idle#onCameraStatusChanaged(", cameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // Idle follows the camera into whichever movie phase it reports; for example
                // MovieRecording jumps straight to Recording without passing through Starting. Any
                // non-movie status leaves Idle unchanged.
                if (cameraStatus == EnumCameraStatus.MovieWaitRecStart)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Starting;
                    if (core.mIsEnabled)
                    {
                        Starting.updateResource(core);
                    }
                }
                else if (cameraStatus == EnumCameraStatus.MovieRecording)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Recording;
                    if (core.mIsEnabled)
                    {
                        Recording.updateResource(core);
                    }
                }
                else if (cameraStatus == EnumCameraStatus.MovieWaitRecStop || cameraStatus == EnumCameraStatus.MovieSaving)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Stopping;
                    if (core.mIsEnabled)
                    {
                        Stopping.updateResource(core);
                    }
                }
            }

            @Override
            public void updateResource(@Nonnull final Movie core)
            {
                // mActButton is null-checked here and in every state, while updateVisibility still
                // runs either way and does its own check.
                if (core.mActButton != null)
                {
                    core.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                core.updateVisibility();
            }

            @Override
            public void onUserAction(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent event, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Only the release starts recording; presses and any other virtual events are
                // ignored in Idle.
                if (motionEvent == EnumVirtualMotionEvent.ActionUp)
                {
                    final IShootingCallback callback = new IShootingCallback()
                    {
                        @Override
                        public void succeeded()
                        {
                        }

                        @Override
                        public void failed(@Nonnull final EnumErrorCode errorCode)
                        {
                            // Resynchronize the state with the camera's current status on the UI thread
                            ThreadUtil.sMainThreadHandler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // mState is read when the posted task runs, not when the
                                    // failure arrives; by then it is normally Starting, set just
                                    // after startShooting below, so Starting's rules map the
                                    // camera's status back, e.g. a non-movie status returns to
                                    // Idle.
                                    Movie.State state = core.mState;
                                    EnumCameraStatus cameraStatus = core.mWebApiEvent.getCameraStatus();
                                    Movie movie = core;
                                    state.onCameraStatusChanaged(cameraStatus, movie);
                                }
                            });
                        }
                    };
                    // The state moves to Starting at once rather than waiting for
                    // MovieWaitRecStart, and because Starting ignores user actions, a second
                    // release cannot issue another start request.
                    core.startShooting(callback);
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Starting;
                    if (core.mIsEnabled)
                    {
                        Starting.updateResource(core);
                    }
                }
            }
        },

        Starting
        {
            @Override
            public void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Starting#onCameraStatusChanaged(", cameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // From Starting, MovieRecording advances to Recording, while MovieWaitRecStop or
                // MovieSaving skip ahead to Stopping.
                if (cameraStatus == EnumCameraStatus.MovieRecording)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Recording;
                    if (core.mIsEnabled)
                    {
                        Recording.updateResource(core);
                    }
                }
                else if (cameraStatus == EnumCameraStatus.MovieWaitRecStop || cameraStatus == EnumCameraStatus.MovieSaving)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Stopping;
                    if (core.mIsEnabled)
                    {
                        Stopping.updateResource(core);
                    }
                }
                else if (cameraStatus != EnumCameraStatus.MovieWaitRecStart && cameraStatus != EnumCameraStatus.MovieRecording && cameraStatus != EnumCameraStatus.MovieWaitRecStop && cameraStatus != EnumCameraStatus.MovieSaving)
                {
                    // Reached for any status outside the four movie phases, returning silently to
                    // Idle; MovieWaitRecStart itself keeps the state at Starting, since the
                    // earlier branches catch the other three.
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Idle;
                    if (core.mIsEnabled)
                    {
                        Idle.updateResource(core);
                    }
                }
            }

            @Override
            public void updateResource(@Nonnull final Movie core)
            {
                if (core.mActButton != null)
                {
                    core.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                core.updateVisibility();
            }

            // No user action is handled while a start is pending.
            @Override
            public void onUserAction(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent event, @Nonnull final Movie core)
            {
            }
        },

        Recording
        {
            @Override
            public void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Recording#onCameraStatusChanaged(", cameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // Recording can drop back to Starting if the camera reports MovieWaitRecStart
                // again; MovieRecording keeps the state as it is.
                if (cameraStatus == EnumCameraStatus.MovieWaitRecStart)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Starting;
                    if (core.mIsEnabled)
                    {
                        Starting.updateResource(core);
                    }
                }
                else if (cameraStatus == EnumCameraStatus.MovieWaitRecStop || cameraStatus == EnumCameraStatus.MovieSaving)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Stopping;
                    if (core.mIsEnabled)
                    {
                        Stopping.updateResource(core);
                    }
                }
                else if (cameraStatus != EnumCameraStatus.MovieWaitRecStart && cameraStatus != EnumCameraStatus.MovieRecording && cameraStatus != EnumCameraStatus.MovieWaitRecStop && cameraStatus != EnumCameraStatus.MovieSaving)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Idle;
                    if (core.mIsEnabled)
                    {
                        Idle.updateResource(core);
                    }
                    // Leaving Recording for a non-movie status plays the Notice sound, which a
                    // return from Starting to Idle does not; the sound is skipped when no sound
                    // controller is present.
                    if (core.mSoundEffect != null)
                    {
                        core.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }

            @Override
            public void updateResource(@Nonnull final Movie core)
            {
                if (core.mActButton != null)
                {
                    // Both Recording and Stopping show the stop image, so the button keeps its
                    // stop appearance until the state returns to Idle or Starting.
                    core.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                core.updateVisibility();
            }

            @Override
            public void onUserAction(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent event, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release while recording requests a stop; as in Idle, presses are ignored.
                if (motionEvent == EnumVirtualMotionEvent.ActionUp)
                {
                    IShootingCallback callback = new IShootingCallback()
                    {
                        @Override
                        public void succeeded()
                        {
                        }

                        @Override
                        public void failed(@Nonnull final EnumErrorCode errorCode)
                        {
                            // Resynchronize the state with the camera's current status on the UI thread
                            ThreadUtil.sMainThreadHandler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Here mState is normally Stopping, whose rules send
                                    // MovieRecording back to Recording, so a failed stop restores
                                    // the stop button while the camera keeps recording.
                                    Movie.State state = core.mState;
                                    EnumCameraStatus cameraStatus = core.mWebApiEvent.getCameraStatus();
                                    Movie movie = core;
                                    state.onCameraStatusChanaged(cameraStatus, movie);
                                }
                            });
                        }
                    };
                    core.stopShooting(callback);
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    // Stopping is entered immediately, and its empty onUserAction means further
                    // taps cannot send another stop request.
                    core.mState = Stopping;
                    if (core.mIsEnabled)
                    {
                        Stopping.updateResource(core);
                    }
                }
            }
        },

        Stopping
        {
            @Override
            public void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus, @Nonnull final Movie core)
            {
                DeviceUtil.isLoggable(GeneratedOutlineSupport.outline21("Stopping#onCameraStatusChanaged(", cameraStatus, ")", "SHOOTING"), AdbLog.Level.VERBOSE);
                // Stopping leaves for Starting or Recording if the camera reports those phases,
                // and stays put on MovieWaitRecStop or MovieSaving.
                if (cameraStatus == EnumCameraStatus.MovieWaitRecStart)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Starting;
                    if (core.mIsEnabled)
                    {
                        Starting.updateResource(core);
                    }
                }
                else if (cameraStatus == EnumCameraStatus.MovieRecording)
                {
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Recording;
                    if (core.mIsEnabled)
                    {
                        Recording.updateResource(core);
                    }
                }
                else if (cameraStatus != EnumCameraStatus.MovieWaitRecStart && cameraStatus != EnumCameraStatus.MovieRecording && cameraStatus != EnumCameraStatus.MovieWaitRecStop && cameraStatus != EnumCameraStatus.MovieSaving)
                {
                    // As in Recording, returning to Idle from Stopping plays the Notice sound.
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    core.mState = Idle;
                    if (core.mIsEnabled)
                    {
                        Idle.updateResource(core);
                    }
                    if (core.mSoundEffect != null)
                    {
                        core.mSoundEffect.playSound(EnumSoundEffect.Notice);
                    }
                }
            }

            @Override
            public void updateResource(@Nonnull final Movie core)
            {
                if (core.mActButton != null)
                {
                    core.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                core.updateVisibility();
            }

            // No user action is handled while a stop is pending.
            @Override
            public void onUserAction(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent event, @Nonnull final Movie core)
            {
            }
        };

        public abstract void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus, @Nonnull final Movie core);

        /**
         * The raw MotionEvent is not marked non-null and none of the four states reads it; only
         * the virtual event decides the action.
         */
        public abstract void onUserAction(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent motionEvent2, @Nonnull final Movie core);

        public abstract void updateResource(@Nonnull final Movie core);
    }

    /**
     * Constructor for the variant bound to a parent view, camera group and tab action mode; it
     * passes null for both the sound effect and processing controllers.
     */
    public Movie(@Nonnull final BaseCamera camera, @Nonnull final Activity activity, @Nonnull final EnumMessageId.IMessageShowable message, @Nonnull final View parent, @Nonnull final EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionModeInstance)
    {
        super(camera, activity, null, message, null, parent, enumCameraGroup, tabLayoutActionModeInstance);
    }

    @Override
    public void destroy()
    {
        super.destroy();
    }

    @Override
    public void onCameraStatusChanaged(@Nonnull final EnumCameraStatus cameraStatus)
    {
        // Delegates to the current state, which may replace mState during the call.
        this.mState.onCameraStatusChanaged(cameraStatus, this);
    }

    /**
     * Triggered continuous errors are ignored in movie mode.
     */
    @Override
    public void onTriggeredErrorOccured(@Nonnull final EnumTriggeredContinuousError error)
    {
    }

    @Override
    public void onMotionEventReceived(@Nonnull final EnumVirtualMotionEvent motionEvent, final MotionEvent event)
    {
        // User input is routed to the current state, so the same touch starts or stops recording
        // depending on mState.
        this.mState.onUserAction(motionEvent, event, this);
    }

    @Override
    public void startShooting(@Nonnull final IShootingCallback callback)
    {
        // The block taken here is released by unblock in either outcome handler, except after
        // destroy, where both handlers return early and leave it in place.
        this.block();

        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec).start(new ICameraStartStopOperationCallback()
        {
            @Override
            public void operationExecuted(@Nonnull final BaseCamera camera, @Nonnull final EnumCameraStartStopOperation cameraOperation)
            {
                // Once the mode is destroyed the result is dropped entirely: no unblock, no
                // callback, no tracking.
                if (Movie.this.mDestroyed)
                {
                    return;
                }

                Movie.this.unblock();
                callback.succeeded();
                // Usage tracking is recorded only after the camera confirms the start.
                TrackerUtility.trackRsUseFrequencyOfMovieRecording();
            }

            @Override
            public void executionFailed(@Nonnull final BaseCamera camera, @Nonnull final EnumCameraStartStopOperation cameraOperation, @Nonnull final EnumErrorCode errorCode)
            {
                if (Movie.this.mDestroyed)
                {
                    return;
                }

                Movie.this.unblock();
                // The StartShootingFailed message is shown before the caller's callback runs, and
                // the callback then resynchronizes the state.
                Movie.this.mMessage.showMessage(EnumMessageId.StartShootingFailed);
                callback.failed(errorCode);
            }
        });
        // The Command sound plays once the start request is issued, before its outcome is known,
        // and only when a sound controller exists.
        if (this.mSoundEffect != null)
        {
            this.mSoundEffect.playSound(EnumSoundEffect.Command);
        }
    }

    @Override
    public void stopShooting(@Nonnull final IShootingCallback callback)
    {
        // Same block and unblock pattern as startShooting, but the outcome goes to
        // MovieStopCallback, and no sound or tracking follows a stop.
        this.block();
        this.mStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec).stop(new MovieStopCallback(this, callback));
    }

    @Override
    public void updateResource()
    {
        // A disabled mode skips redrawing; the state keeps changing and the next call while
        // enabled draws the current image.
        if (!this.mIsEnabled)
        {
            return;
        }
        this.mState.updateResource(this);
    }

    @Override
    public void updateVisibility()
    {
        // Nothing is changed unless the mode is enabled and both views exist. The switch track is
        // always hidden in movie mode, and the record button is hidden while the grid view action
        // mode is started.
        if (this.mIsEnabled && this.mActButton!=null && this.mSwitchTrack!=null)
        {
            this.mSwitchTrack.setVisibility(View.GONE);
            if (mGridViewActionMode.isStarted())
            {
                this.mActButton.setVisibility(View.GONE);
            }
            else
            {
                this.mActButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts at Idle; it is public because the State constants reassign it on every transition.
     */
    public State mState = State.Idle;
}
