/*
 * Runs loop recording for a group of cameras as a four-state machine held in mState. Camera status
 * updates arrive through onCameraStatusChanaged and user presses through onMotionEventReceived,
 * and both are passed to the current State constant. That constant reads the loop statuses in
 * mWebApiEvent, picks the next state and refreshes the action button. Start and stop requests go
 * through mStartStopOperationAggregator, which reports failures per camera and then one outcome
 * for the whole group. When the group outcome is a failure, the state re-reads the camera status
 * on the main thread.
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

public class AggregatedLoopRec extends AbstractAggregatedShootMode {

    /**
     * Each constant implements three hooks: drawing the button, handling a press and evaluating
     * the camera status. A transition assigns rec.mState and then calls rec.updateResource(), so
     * the icon always follows the new state.
     */
    public enum State {
        /**
         * No recording is in progress; this is also the state right after construction, before any
         * camera status has been read.
         */
        Idle {
            @Override
            public void updateResource(final AggregatedLoopRec rec) {
                // The button may not be inflated yet; the visibility pass still runs and does its
                // own null checks.
                if (rec.mActButton != null) {
                    DeviceUtil.trace();
                    rec.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                rec.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent action, final MotionEvent event, final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // Only the release of a press triggers a start; every other virtual motion event
                // is ignored.
                if (action == EnumVirtualMotionEvent.ActionUp) {
                    // The state moves to Starting right after the request is issued, before the
                    // cameras answer, so further releases are ignored while the start is pending
                    // because Starting does nothing on user actions.
                    rec.startShooting(new IShootingCallback() {
                        @Override
                        public void succeeded() {
                        }

                        @Override
                        public void failed() {
                            // 失敗時はカメラステータスから状態を再評価する
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    rec.mState.onCameraStatusChanaged(rec);
                                }
                            });
                        }
                    });
                    Starting.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Starting;
                    rec.updateResource();
                }
            }

            // The checks are ordered: waiting-to-start wins over recording, and recording wins
            // over the stopping statuses; if none is present the state stays Idle. Example:
            // statuses {LoopRecording, LoopSaving} lead to Recording, not Stopping.
            @Override
            public void onCameraStatusChanaged(final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart)) {
                    Starting.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Starting;
                    rec.updateResource();
                } else if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Recording.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Recording;
                    rec.updateResource();
                } else if (canTransitStoppingStatus(rec)) {
                    Stopping.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Stopping;
                    rec.updateResource();
                }
            }
        },

        /**
         * A start has been requested, or a camera reports LoopWaitRecStart; the start icon stays
         * shown.
         */
        Starting {
            @Override
            public void updateResource(final AggregatedLoopRec rec) {
                if (rec.mActButton != null) {
                    DeviceUtil.trace();
                    rec.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                }
                rec.updateVisibility();
            }

            // Presses are ignored until the cameras report a status that leads out of this state.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent action, final MotionEvent event, final AggregatedLoopRec rec) {
            }

            // Example: with only LoopWaitRecStart present the state stays Starting; with no loop
            // status at all, as after a failed start, it drops back to Idle.
            @Override
            public void onCameraStatusChanaged(final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Recording.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Recording;
                    rec.updateResource();
                } else if (canTransitStoppingStatus(rec)) {
                    Stopping.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Stopping;
                    rec.updateResource();
                } else if (!rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart) && !canTransitStoppingStatus(rec) && !rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Idle.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Idle;
                    rec.updateResource();
                }
            }
        },

        /**
         * At least one camera reports LoopRecording; the button shows the stop icon.
         */
        Recording {
            @Override
            public void updateResource(final AggregatedLoopRec rec) {
                if (rec.mActButton != null) {
                    DeviceUtil.trace();
                    rec.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                rec.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent action, final MotionEvent event, final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release sends a stop to the group through stopOneOrMore and moves to Stopping
                // at once, before the result arrives, so repeated releases do nothing.
                if (action == EnumVirtualMotionEvent.ActionUp) {
                    rec.stopShooting(new IShootingCallback() {
                        @Override
                        public void succeeded() {
                        }

                        @Override
                        public void failed() {
                            // 失敗時はカメラステータスから状態を再評価する
                            ThreadUtil.sMainThreadHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    rec.mState.onCameraStatusChanaged(rec);
                                }
                            });
                        }
                    });
                    Stopping.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Stopping;
                    rec.updateResource();
                }
            }

            // Recording is kept while LoopRecording remains and neither LoopWaitRecStart nor a
            // stopping status appears.
            @Override
            public void onCameraStatusChanaged(final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart)) {
                    Starting.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Starting;
                    rec.updateResource();
                } else if (canTransitStoppingStatus(rec)) {
                    Stopping.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Stopping;
                    rec.updateResource();
                } else if (!rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart) && !canTransitStoppingStatus(rec) && !rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Idle.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Idle;
                    rec.updateResource();
                    // The Notice sound plays only when Recording or Stopping returns to Idle,
                    // never when Starting falls back to Idle.
                    rec.mSoundEffect.playSound(EnumSoundEffect.Notice);
                }
            }
        },

        /**
         * A stop has been requested, or a camera reports LoopWaitRecStop or LoopSaving; the stop
         * icon stays until the cameras leave these statuses.
         */
        Stopping {
            @Override
            public void updateResource(final AggregatedLoopRec rec) {
                if (rec.mActButton != null) {
                    DeviceUtil.trace();
                    rec.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                }
                rec.updateVisibility();
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent action, final MotionEvent event, final AggregatedLoopRec rec) {
            }

            @Override
            public void onCameraStatusChanaged(final AggregatedLoopRec rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart)) {
                    Starting.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Starting;
                    rec.updateResource();
                } else if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Recording.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Recording;
                    rec.updateResource();
                } else if (!rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStart) && !canTransitStoppingStatus(rec) && !rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopRecording)) {
                    Idle.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    rec.mState = Idle;
                    rec.updateResource();
                    // The same Notice sound as on leaving Recording, here marking the end of the
                    // stop sequence.
                    rec.mSoundEffect.playSound(EnumSoundEffect.Notice);
                }
            }
        },
        ;

        /**
         * True when any camera reports either of the two statuses that follow a stop request;
         * every state's status evaluation uses it.
         */
        public static boolean canTransitStoppingStatus(final AggregatedLoopRec rec) {
            if (rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopWaitRecStop) || rec.mWebApiEvent.includeOneOrMore(EnumCameraStatus.LoopSaving)) {
                return true;
            }
            return false;
        }

        public abstract void updateResource(final AggregatedLoopRec rec);

        public abstract void onUserAction(final EnumVirtualMotionEvent action, final MotionEvent event, final AggregatedLoopRec rec);

        public abstract void onCameraStatusChanaged(final AggregatedLoopRec rec);
    }

    /**
     * The current state; the State constants replace it, and each transition also refreshes the
     * button.
     */
    public State mState;

    public AggregatedLoopRec(final Activity activity, final SoundEffect se, final ActivityCircle ac,
            final MessageDialog dialog, final EnumCameraGroup group, final TabLayoutActionMode mode) {
        super(activity, se, ac, dialog, group, mode);
        // Begins Idle whatever the cameras are doing; the first status update moves it to the
        // matching state.
        mState = State.Idle;
    }

    /**
     * Only sets the flag that suppresses the per-camera failure dialogs; the group callbacks check
     * whether the activity is finishing instead.
     */
    @Override
    public void destroy() {
        mDestroyed = true;
    }

    @Override
    public void onCameraStatusChanaged() {
        // Delegates to the current state, so the reaction to a status change depends on the last
        // transition.
        mState.onCameraStatusChanaged(this);
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent action, final MotionEvent event) {
        // Delegates to the current state; only Idle and Recording act on presses.
        mState.onUserAction(action, event, this);
    }

    public void startShooting(final IShootingCallback callback) {
        DeviceUtil.trace();

        // The progress circle stays shown until the aggregator reports the group outcome, either
        // success or failure.
        mActivityCircle.show();
        // The first callback fires for each camera, the second once for the whole group.
        mStartStopOperationAggregator.start(EnumCameraStartStopOperation.LoopRec, new ICameraStartStopOperationCallback() {
            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
            }
            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
                if (mDestroyed) {
                    return;
                }
                mMessageDialog.show(camera, EnumMessageId.StartShootingFailed);
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
                // When the activity is finishing, both the dismiss and the callback are skipped,
                // so no re-evaluation of the state happens.
                if (mActivity.isFinishing()) {
                    return;
                }
                mActivityCircle.dismiss();
                callback.failed();
            }
            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
                if (mActivity.isFinishing()) {
                    return;
                }
                mActivityCircle.dismiss();
                callback.succeeded();
            }
        });
        // The Command sound plays as soon as the request is issued, before any camera answers;
        // stopShooting plays none.
        mSoundEffect.playSound(EnumSoundEffect.Command);
    }

    public void stopShooting(final IShootingCallback callback) {
        DeviceUtil.trace();

        mActivityCircle.show();
        // Unlike the start, the stop goes through stopOneOrMore on the aggregator, using the same
        // two-callback scheme.
        mStartStopOperationAggregator.stopOneOrMore(EnumCameraStartStopOperation.LoopRec, new ICameraStartStopOperationCallback() {
            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
            }

            // Each failing camera gets its own dialog with the stop-failure message, unless
            // destroy() has already run.
            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
                if (mDestroyed) {
                    return;
                }
                mMessageDialog.show(camera, EnumMessageId.StopShootingFailed);
            }
        }, new ICameraStartStopOperationAggregatorCallback() {
            @Override
            public void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
                if (mActivity.isFinishing()) {
                    return;
                }
                mActivityCircle.dismiss();
                callback.succeeded();
            }

            @Override
            public void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
                if (mActivity.isFinishing()) {
                    return;
                }
                mActivityCircle.dismiss();
                callback.failed();
            }
        });
    }

    /**
     * Enabling the button follows isAvailable() and is independent of the state machine.
     */
    @Override
    public void updateEnability() {
        mActButton.setEnabled(isAvailable());
    }

    @Override
    public void updateResource() {
        DeviceUtil.trace(mIsEnabled);
        // While the mode is disabled no state draws anything, so icon changes made by transitions
        // are lost until the next refresh.
        if (!mIsEnabled) {
            return;
        }
        mState.updateResource(this);
    }

    @Override
    public void updateVisibility() {
        DeviceUtil.trace(mIsEnabled, mActButton == null, mSwitchTrack == null);
        // Runs only when the mode is enabled and both the button and the switch track exist.
        if (!mIsEnabled || mActButton == null || mSwitchTrack == null) {
            return;
        }
        // Loop recording uses the plain action button, so the switch track and the caution view
        // are hidden.
        mSwitchTrack.setVisibility(View.GONE);
        mActCaution.setVisibility(View.GONE);
        mActButton.setVisibility(View.VISIBLE);
    }

    /**
     * A fixed tag for this mode that does not change with mState.
     */
    @Override
    public String toString() {
        return "LOOPREC";
    }
}
