/*
 * Drives the super slow recording shoot mode across a group of cameras through a single action
 * button. updateState picks a State from the statuses reported by mWebApiEvent, and changeState
 * stores it and redraws the button through that state's updateResource. Button presses arrive in
 * onMotionEventReceived and are handed to the current state's onUserAction, which on ActionUp
 * shows the activity circle and starts an aggregated camera operation. The operation's callbacks
 * report per-camera failures in a dialog and dismiss the circle when the aggregate finishes.
 * destroy only raises mDestroyed, which silences those failure dialogs.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.EnumVirtualMotionEvent;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.ArrayList;

@SuppressWarnings({"synthetic-access", "static-method"})
public class AggregatedSuperSlowRec extends AbstractAggregatedShootMode
{
    // Each constant pairs what a button press does with how the button looks and whether it is
    // enabled; Preparing and Recording ignore every press and keep the button disabled.
    public enum State
    {
        Idle
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent e, final AggregatedSuperSlowRec rec)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                // Only ActionUp starts anything; other virtual motion events are ignored in Idle.
                if (motionEvent == EnumVirtualMotionEvent.ActionUp)
                {
                    // The circle is shown before the request and is dismissed by the aggregator
                    // callback below, after the operation has finished or failed on more than one
                    // camera.
                    rec.mActivityCircle.show();

                    // mState is not changed here; it moves only when updateState later sees new
                    // camera statuses.
                    rec.mStartStopOperationAggregator.startOneOrMore(EnumCameraStartStopOperation.SuperSlowRecStandby, new ICameraStartStopOperationCallback()
                    {
                        @Override
                        public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation)
                        {
                        }

                        @Override
                        public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode result)
                        {
                            // After destroy, failures are dropped so no dialog opens for a mode
                            // that is gone.
                            if (rec.mDestroyed)
                            {
                                return;
                            }

                            rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
                        }
                    }, new ICameraStartStopOperationAggregatorCallback()
                    {
                        @Override
                        public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation)
                        {
                            // A finishing activity leaves the circle alone.
                            if (rec.mActivity.isFinishing())
                            {
                                return;
                            }

                            rec.mActivityCircle.dismiss();
                        }

                        @Override
                        public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation)
                        {
                            // Failure on more than one camera ends the wait the same way as full
                            // completion, so the circle is dismissed either way.
                            operationCompletelyExecuted(operation);
                        }
                    });
                }
            }

            @Override
            public void updateResource(final AggregatedSuperSlowRec rec, final ImageButton actButton)
            {
                actButton.setImageResource(R.drawable.btn_capture_rec_standby);
                // Enablement comes from the aggregator's canStartOneOrMore check for
                // SuperSlowRecStandby, the same operation a press would start.
                actButton.setEnabled(rec.mStartStopOperationAggregator.canStartOneOrMore(EnumCameraStartStopOperation.SuperSlowRecStandby));
            }
        },
        Preparing
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent e, final AggregatedSuperSlowRec rec)
            {
            }

            @Override
            public void updateResource(final AggregatedSuperSlowRec rec, final ImageButton actButton)
            {
                // Shows the start image but stays disabled; onUserAction above also ignores input
                // in this state.
                actButton.setImageResource(R.drawable.btn_capture_rec_start);
                actButton.setEnabled(false);
            }
        },
        Standby
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent e, final AggregatedSuperSlowRec rec)
            {
                if (motionEvent != EnumVirtualMotionEvent.ActionUp)
                {
                    return;
                }

                // The aggregated timing chooses between a buffering one-shot (ordinal 2) and
                // starting the recording (ordinals 3 and 4). updateResource below switches on the
                // same ordinals, so both switches must change together.
                final EnumSuperSlowRecTiming timing = rec.mWebApiEvent.getAggregatedSuperSlowRecTiming();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                switch (timing.ordinal())
                {
                    case 2:
                    {
                        rec.mActivityCircle.show();

                        // A one-shot SuperSlowRecBuffering request; unlike the recording branch,
                        // no sound is played.
                        rec.mOneShotOperationAggregator.execute(EnumCameraOneShotOperation.SuperSlowRecBuffering, new ICameraOneShotOperationCallback()
                        {
                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result)
                            {
                            }

                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode result)
                            {
                                if (rec.mDestroyed)
                                {
                                    return;
                                }

                                rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
                            }
                        }, new ICameraOneShotOperationAggregatorCallback()
                        {
                            @Override
                            public void operationCompletelyExecuted()
                            {
                                if (rec.mActivity.isFinishing())
                                {
                                    return;
                                }

                                rec.mActivityCircle.dismiss();
                            }

                            @Override
                            public void moreThanOneExecutionFailed()
                            {
                                operationCompletelyExecuted();
                            }
                        });
                        break;
                    }
                    case 3:
                    case 4:
                    {
                        rec.mActivityCircle.show();

                        // Uses start, not startOneOrMore as Buffering does. In this branch,
                        // updateResource below enables the button only when every camera can start
                        // SuperSlowRecRecording.
                        rec.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.SuperSlowRecRecording, new ICameraStartStopOperationCallback()
                        {
                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation)
                            {
                            }

                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode result)
                            {
                                if (rec.mDestroyed)
                                {
                                    return;
                                }

                                // Start failures get StartRecordingFailed rather than the generic
                                // WebApiExecutionFailed.
                                rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
                            }
                        }, new ICameraStartStopOperationAggregatorCallback()
                        {
                            @Override
                            public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation)
                            {
                                if (rec.mActivity.isFinishing())
                                {
                                    return;
                                }

                                rec.mActivityCircle.dismiss();
                            }

                            @Override
                            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation)
                            {
                                operationCompletelyExecuted(operation);
                            }
                        });
                        // The Command sound plays after start returns, whatever the outcome later
                        // reported to the callbacks.
                        rec.mSoundEffect.playSound(EnumSoundEffect.Command);
                        break;
                    }
                    default:
                        // An unlisted timing is only reported; no circle is shown and no operation
                        // starts.
                        DeviceUtil.shouldNeverReachHere(timing + " is unknown.");
                        break;
                }
            }

            @Override
            public void updateResource(final AggregatedSuperSlowRec rec, final ImageButton actButton)
            {
                final EnumSuperSlowRecTiming timing = rec.mWebApiEvent.getAggregatedSuperSlowRecTiming();
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                switch (timing.ordinal())
                {
                    // In the buffering branch the button shows the start image and is enabled only
                    // if the one-shot aggregator can run SuperSlowRecBuffering.
                    case 2:
                        actButton.setImageResource(R.drawable.btn_capture_rec_start);
                        actButton.setEnabled(rec.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.SuperSlowRecBuffering));
                        break;
                    case 3:
                    case 4:
                    {
                        actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        final CameraStartStopOperationAggregator aggregator = rec.mStartStopOperationAggregator;
                        boolean canStart = false;
                        // Holds the aggregator's monitor while reading mDestroyed and mOperations;
                        // a destroyed aggregator leaves canStart false.
                        synchronized (aggregator)
                        {
                            if (!aggregator.mDestroyed)
                            {
                                // Enabled only when there are cameras and every one of them can start recording.
                                if (!aggregator.mOperations.isEmpty())
                                {
                                    canStart = true;
                                    // Example: with two cameras where the second cannot start
                                    // SuperSlowRecRecording, canStart is set true, turns false at
                                    // the second camera, and the loop stops.
                                    for (final CameraStartStopOperation cameraOperation : aggregator.mOperations.values())
                                    {
                                        if (!cameraOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).canStart())
                                        {
                                            canStart = false;
                                            break;
                                        }
                                    }
                                }
                                DeviceUtil.trace(aggregator.mGroup, canStart);
                            }
                        }
                        actButton.setEnabled(canStart);
                        break;
                    }
                    default:
                        DeviceUtil.shouldNeverReachHere(timing + " is unknown.");
                        break;
                }
            }
        },
        Buffering
        {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent e, final AggregatedSuperSlowRec rec)
            {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                if (motionEvent == EnumVirtualMotionEvent.ActionUp)
                {
                    rec.mActivityCircle.show();

                    // Starts SuperSlowRecRecording on one or more cameras; updateResource below
                    // enables the button through the matching canStartOneOrMore check.
                    rec.mStartStopOperationAggregator.startOneOrMore(EnumCameraStartStopOperation.SuperSlowRecRecording, new ICameraStartStopOperationCallback()
                    {
                        @Override
                        public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation)
                        {
                        }

                        @Override
                        public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode result)
                        {
                            if (rec.mDestroyed)
                            {
                                return;
                            }

                            rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
                        }
                    }, new ICameraStartStopOperationAggregatorCallback()
                    {
                        @Override
                        public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation)
                        {
                            if (rec.mActivity.isFinishing())
                            {
                                return;
                            }

                            rec.mActivityCircle.dismiss();
                        }

                        @Override
                        public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation)
                        {
                            operationCompletelyExecuted(operation);
                        }
                    });
                    // The Command sound plays after the request is issued, as in the Standby
                    // recording branch.
                    rec.mSoundEffect.playSound(EnumSoundEffect.Command);
                }
            }

            @Override
            public void updateResource(final AggregatedSuperSlowRec rec, final ImageButton actButton)
            {
                actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                actButton.setEnabled(rec.mStartStopOperationAggregator.canStartOneOrMore(EnumCameraStartStopOperation.SuperSlowRecRecording));
            }
        },
        Recording
        {
            // Presses are ignored while recording; the button stays disabled until updateState
            // moves to another state.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent motionEvent, final MotionEvent e, final AggregatedSuperSlowRec rec)
            {
            }

            @Override
            public void updateResource(final AggregatedSuperSlowRec rec, final ImageButton actButton)
            {
                actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                actButton.setEnabled(false);
            }
        },
        ;

        /**
         * Called from onMotionEventReceived on the current state; rec gives access to the
         * aggregators, the dialog, the circle and the sound effect.
         */
        public abstract void onUserAction(EnumVirtualMotionEvent motionEvent, MotionEvent e, AggregatedSuperSlowRec rec);

        /**
         * Called by changeState and by the parameterless updateResource, both only when the button
         * is non-null.
         */
        public abstract void updateResource(AggregatedSuperSlowRec rec, ImageButton actButton);
    }

    // Starts as Idle. In this class only changeState writes it, through updateState on bindView
    // and on each camera status or available API change.
    public State mState = State.Idle;

    // All collaborators are passed to the base class; nothing is stored here.
    public AggregatedSuperSlowRec(final Activity activity, final SoundEffect soundEffect, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup group,
            final TabLayoutActionMode tabLayoutActionMode)
    {
        super(activity, soundEffect, activityCircle, messageDialog, group, tabLayoutActionMode);
        DeviceUtil.trace();
    }

    @Override
    public void bindView()
    {
        // updateState runs after the base binding, so the first state is drawn on the bound
        // button; changeState skips drawing while mActButton is null.
        super.bindView();
        this.updateState();
    }

    public final void changeState(final State state)
    {
        if (state == State.Recording)
        {
            // Tracking fires on every call with Recording, so each updateState that resolves to
            // Recording while already recording counts again.
            TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
        }
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
        this.mState = state;
        // Before a button is bound only mState changes; a later updateResource or bindView draws
        // it.
        if (this.mActButton != null)
        {
            this.mState.updateResource(this, this.mActButton);
        }
    }

    @Override
    public void destroy()
    {
        DeviceUtil.trace();
        // Only the flag is set. The failure callbacks check it and stop showing dialogs, while the
        // isFinishing checks still govern the circle.
        this.mDestroyed = true;
    }

    @Override
    public void onAvailableApiChanaged()
    {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
        // Recomputes the state, which also redraws the button's image and enablement.
        this.updateState();
    }

    @Override
    public void onCameraStatusChanaged()
    {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
        // Status changes are what move mState, through updateState's priority order.
        this.updateState();
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent motionEvent, final MotionEvent e)
    {
        // Dispatches by the current state; the State constant decides what, if anything, a press
        // starts.
        this.mState.onUserAction(motionEvent, e, this);
    }

    @Override
    public void setInUse(final boolean inUse)
    {
        super.setInUse(inUse);
        // Entering use changes nothing more. Leaving use re-enables the button whatever the
        // current state, until the next updateResource redraws it.
        if (inUse)
        {
            return;
        }
        if (this.mActButton != null)
        {
            this.mActButton.setEnabled(true);
        }
    }

    @Override
    public void updateEnability()
    {
        // Enablement depends only on whether the tab layout action mode is started, overriding the
        // state-based value until the next redraw.
        this.mActButton.setEnabled(!this.mTabLayoutActionMode.isStarted());
    }

    @Override
    public void updateResource()
    {
        if (this.mActButton == null)
        {
            return;
        }
        this.mState.updateResource(this, this.mActButton);
    }

    public final void updateState()
    {
        // Statuses are checked in a fixed priority: if any camera is recording, the mode is
        // Recording regardless of the others. Example: one camera IDLE and another
        // SuperSlowRecBuffering gives Idle, because IDLE is tested before SuperSlowRecBuffering.
        if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecRecording))
        {
            this.changeState(State.Recording);
        }
        else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecPreparing))
        {
            this.changeState(State.Preparing);
        }
        else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.IDLE))
        {
            this.changeState(State.Idle);
        }
        else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecBuffering))
        {
            this.changeState(State.Buffering);
        }
        else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecStandby))
        {
            this.changeState(State.Standby);
        }
        else
        {
            // No known status matched any camera. A copy of the statuses is taken under
            // mWebApiEvent's monitor and reported, and mState is left unchanged.
            final ArrayList<EnumCameraStatus> statuses;
            synchronized (this.mWebApiEvent)
            {
                statuses = new ArrayList<>();
                for (final EnumCameraStatus status : this.mWebApiEvent.mCameraStatuses.values())
                {
                    statuses.add(status);
                }
            }
            DeviceUtil.shouldNeverReachHere("illegal cameraState: " + statuses);
        }
    }

    @Override
    public void updateVisibility()
    {
        // Both mActButton and mSwitchTrack must be bound; then only the action button is shown,
        // with the switch track and the caution hidden.
        if (this.mActButton == null || this.mSwitchTrack == null)
        {
            return;
        }
        this.mSwitchTrack.setVisibility(View.GONE);
        this.mActCaution.setVisibility(View.GONE);
        this.mActButton.setVisibility(View.VISIBLE);
    }
}
