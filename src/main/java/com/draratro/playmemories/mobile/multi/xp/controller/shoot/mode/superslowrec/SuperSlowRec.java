/*
 * Runs the super slow recording shoot mode by mapping the camera statuses reported through the web
 * API event onto one of five states. Each state decides what a tap on the action button does and
 * how that button looks. Status and available-API callbacks feed updateState, which calls
 * changeState, which then has the current state redraw the button. Motion events go to the current
 * state, which starts camera operations through the shared aggregators and shows the activity
 * circle until the aggregator callbacks dismiss it. Two helpers, a standby-cancel control and a
 * recording-progress display, are created in the constructor, wired up in bindView and torn down
 * in destroy.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffectController;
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

public final class SuperSlowRec extends AbstractAggregatedShootMode {

	@Override
    public final void destroy() {
        AdbLog.trace();
        super.destroy();

        final StandbyCancel standbyCancel = this.mStandbyCancell;
        AdbLog.trace();
        standbyCancel.stopBlinking();
        standbyCancel.mDestroyed = true;
        standbyCancel.mWebApiEventAggregator.removeListener(standbyCancel);

        final RecordingProgress recordingProgress = this.mRecordingProgress;
        AdbLog.trace();
        recordingProgress.mDestroyed = true;
        recordingProgress.mWebApiEventAggregator.removeListener(recordingProgress);
        final ProgressDialog progressDialog = recordingProgress.mProgressDialog;
        AdbLog.trace();
        progressDialog.dismissDialog();
    }

	/**
	 * Both helpers are built here and never replaced, so bindView and destroy can use them without
	 * null checks.
	 */
	public SuperSlowRec(final Activity activity, final SoundEffectController soundEffect, final ActivityCircle activityCircle, final MessageDialog messageDialog) {
		super(activity, soundEffect, activityCircle, messageDialog);
        AdbLog.trace();
        this.mStandbyCancell = new StandbyCancel(activity, activityCircle, messageDialog);
        this.mRecordingProgress = new RecordingProgress(activity, activityCircle, messageDialog);
	}

	@Override
	public final void bindView() {
		super.bindView();

		// Hook up the standby cancel button.
		final StandbyCancel standbyCancel = this.mStandbyCancell;
		AdbLog.trace();
		standbyCancel.mCancelButton = (ImageView) ((Activity) standbyCancel.mContext).findViewById(2131558657);
		standbyCancel.mCancelButton.setOnClickListener(standbyCancel.mOnClickListener);
		standbyCancel.updateVisibility();

		// Before bindView the action button may still be null, which turns updateResource into a
		// no-op. Re-running updateState here makes the freshly bound button match the current
		// camera status.
		this.updateState();
	}

	@Override
	public final void onMotionEventReceived(final EnumVirtualMotionEvent action, final MotionEvent event) {
		this.mState.onUserAction(action, this);
	}

	@Override
	public final void onCameraStatusChanaged() {
        AdbLog.verbose$16da05f7("SHOOTING");
		this.updateState();
	}

	@Override
	public final void onAvailableApiChanaged() {
        AdbLog.verbose$16da05f7("SHOOTING");
		this.updateState();
	}

	/**
	 * Statuses are checked in a fixed priority: Recording, then Preparing, then Buffering, then
	 * Standby, otherwise Idle. For example, a status set holding both SuperSlowRecBuffering and
	 * SuperSlowRecStandby yields Buffering. The inner else can only run if neither of those two
	 * statuses is present, which the outer condition has already ruled out.
	 */
	private void updateState() {
		if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecRecording)) {
    		this.changeState(State.Recording);
    	} else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecPreparing)) {
    		this.changeState(State.Preparing);
    	} else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecBuffering) || this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecStandby)) {
    		if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecBuffering)) {
        		this.changeState(State.Buffering);
        	} else if (this.mWebApiEvent.includeOneOrMore(EnumCameraStatus.SuperSlowRecStandby)) {
        		this.changeState(State.Standby);
        	} else {
        		new StringBuilder("illegal cameraState: ").append(this.mWebApiEvent.getCameraStatuses());
        		AdbAssert.shouldNeverReachHere$552c4e01();
        	}
    	} else {
    		this.changeState(State.Idle);
    	}
	}

	@Override
	public final void updateVisibility() {
		if (this.mActButton != null && this.mSwitchTrack != null) {
			this.mSwitchTrack.setVisibility(View.GONE);
			this.mActCaution.setVisibility(View.GONE);
			this.mActButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void updateResource() {
		if (this.mActButton != null) {
			this.mState.updateResource(this, this.mActButton);
		}
	}

	@Override
	public final void setInUse(final boolean inUse) {
		super.setInUse(inUse);

		if (!inUse) {
			if (this.mActButton != null) {
				this.mActButton.setEnabled(true);
			}
		}
	}

	/**
	 * Idle is the starting state until the first updateState call maps real camera statuses.
	 */
	private State mState = State.Idle;
	private StandbyCancel mStandbyCancell;
	private RecordingProgress mRecordingProgress;

	/**
	 * The new state is not compared with the current one. Every status or available-API change
	 * that still maps to Recording therefore calls the tracker again and redraws the button. That
	 * redraw matters for Standby, whose button depends on the trigger timing, which can change
	 * while the state stays the same.
	 */
	private void changeState(final State state) {
		if (state == State.Recording) {
			TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
		}
		new StringBuilder("State changed to [").append(state.toString()).append("].");
		AdbLog.debug$16da05f7("SHOOTING");
		this.mState = state;
        this.updateResource();
	}

	/**
	 * Each constant implements both tap handling and button appearance. The SuperSlowRec instance
	 * is passed in so that a state can reach the aggregators, dialogs and destroyed flag.
	 */
	enum State {
		Idle() {
			@Override
			public final void onUserAction(final EnumVirtualMotionEvent action, final SuperSlowRec rec) {
                new StringBuilder("Idle#onUserAction(").append(action).append(")");
                AdbLog.verbose$16da05f7("SHOOTING");
				// A tap asks the cameras to enter super slow standby. The activity circle is shown
				// until the aggregator reports that the operation completed or that at least one
				// execution failed. Each individual camera failure also shows an execution-failed
				// message for that camera.
				if (action == EnumVirtualMotionEvent.ActionUp) {
                    rec.mActivityCircle.show();
					rec.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.SuperSlowRecStandby,
							new ICameraStartStopOperationCallback() {
								@Override
								public final void operationExecuted(final Camera camera, final EnumCameraStartStopOperation operation, final Object result) {
								}

								@Override
								public final void executionFailed(final Camera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
					                // Every callback checks the destroyed flag, because results
					                // can arrive after the mode has been torn down.
					                if (!rec.mDestroyed) {
    									rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    								}
								}
							},
                            new ICameraStartStopOperationAggregatorCallback() {

                                @Override
                                public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
                                    if (!rec.mDestroyed) {
                                        rec.mActivityCircle.dismiss();
                                    }
                                }

                                @Override
                                public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
                                    if (!rec.mDestroyed) {
                                        rec.mActivityCircle.dismiss();
                                    }
                                }

                            });
				}
			}

			@Override
			final void updateResource(final SuperSlowRec rec, final ImageButton button) {
				button.setImageResource(2130837601);
				// Enabled only while the aggregator reports that standby can be started.
				button.setEnabled(rec.mStartStopOperationAggregator.canStart(EnumCameraStartStopOperation.SuperSlowRecStandby));
			}
		},

		Preparing() {
			@Override
			final void onUserAction(final EnumVirtualMotionEvent action, final SuperSlowRec rec) {
			}

			@Override
			final void updateResource(final SuperSlowRec rec, final ImageButton button) {
				button.setImageResource(2130837605);
				// Preparing is transient on the camera side, so taps are ignored and the button is
				// disabled.
				button.setEnabled(false);
			}
		},

		Standby() {
			@Override
			final void onUserAction(final EnumVirtualMotionEvent action, final SuperSlowRec rec) {
				if (action == EnumVirtualMotionEvent.ActionUp) {
                    // The aggregated trigger timing decides the meaning of a tap in standby.
                    // StartTrigger sends a one-shot buffering command. EndTrigger and
                    // EndTriggerHalf start recording directly. Any other value hits the assertion.
                    final EnumSuperSlowRecTiming timing = rec.mWebApiEvent.getAggregatedSuperSlowRecTiming();
                    new StringBuilder("Standby#onUserAction(").append(action).append(",").append(timing).append(")");
                    AdbLog.verbose$16da05f7("SHOOTING");
					switch (timing) {
					case StartTrigger:
						rec.mActivityCircle.show();
						// The buffering command uses the one-shot aggregator, so its completion
						// callbacks take no operation argument, unlike the start-stop callbacks.
						rec.mOneShotOperationAggregator.execute(EnumCameraOneShotOperation.SuperSlowRecBuffering,
								new ICameraOneShotOperationCallback() {
									@Override
									public final void operationExecuted(final Camera camera, final EnumCameraOneShotOperation operation, final Object result) {
									}

									@Override
									public final void executionFailed(final Camera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
                						if (!rec.mDestroyed) {
    										rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
    									}
									}
								},
                                new ICameraOneShotOperationAggregatorCallback() {

                                    @Override
                                    public final void operationCompletelyExecuted$5c0664b() {
            							if (!rec.mDestroyed) {
    										rec.mActivityCircle.dismiss();
    									}
                                    }

                                    @Override
                                    public final void moreThanOneExecutionFailed$5c0664b() {
                						if (!rec.mDestroyed) {
    										rec.mActivityCircle.dismiss();
    									}
                                    }
                                });
						break;

					case EndTrigger:
					case EndTriggerHalf:
						rec.mActivityCircle.show();
						rec.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.SuperSlowRecRecording,
								new ICameraStartStopOperationCallback() {
									@Override
									public final void operationExecuted(final Camera camera, final EnumCameraStartStopOperation operation, final Object result) {
									}

									@Override
									public final void executionFailed(final Camera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
										if (!rec.mDestroyed) {
											// A recording start failure shows the
											// start-recording-failed message rather than the
											// generic execution-failed one used for standby and
											// buffering.
											rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
										}
									}
								},
	                            new ICameraStartStopOperationAggregatorCallback() {

	                                @Override
	                                public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
	        							if (!rec.mDestroyed) {
											rec.mActivityCircle.dismiss();
										}
	                                }

	                                @Override
	                                public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
	        							if (!rec.mDestroyed) {
											rec.mActivityCircle.dismiss();
										}
	                                }
	                            });
						// The command sound plays right after the start request is issued, without
						// waiting for its result.
						rec.mSoundEffect.playSound(EnumSoundEffect.Command);
						break;

					default:
						new StringBuilder().append(timing).append(" is unknown.");
						AdbAssert.shouldNeverReachHere$552c4e01();
						break;
					}
				}
			}

			@Override
			final void updateResource(final SuperSlowRec rec, final ImageButton button) {
				// Uses the same timing split as onUserAction, so the button's image and enabled
				// flag always describe what a tap in this state would do.
				final EnumSuperSlowRecTiming timing = rec.mWebApiEvent.getAggregatedSuperSlowRecTiming();
                new StringBuilder("Standby#updateResource(").append(timing).append(")");
                AdbLog.verbose$16da05f7("SHOOTING");
				switch (timing) {

				case StartTrigger:
					button.setImageResource(2130837605);
					// For StartTrigger, the button is enabled only while the one-shot aggregator
					// can execute buffering.
					button.setEnabled(rec.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.SuperSlowRecBuffering));
					break;

				case EndTrigger:
				case EndTriggerHalf:
					button.setImageResource(2130837609);
					// For the end-trigger timings, the button is enabled only while recording can
					// be started.
					button.setEnabled(rec.mStartStopOperationAggregator.canStart(EnumCameraStartStopOperation.SuperSlowRecRecording));
					break;

				default:
					new StringBuilder().append(timing).append(" is unknown.");
					AdbAssert.shouldNeverReachHere$552c4e01();
					break;
				}
			}
		},

		Buffering() {
			@Override
			final void onUserAction(final EnumVirtualMotionEvent action, final SuperSlowRec rec) {
                new StringBuilder("Buffering#onUserAction(").append(action).append(")");
                AdbLog.verbose$16da05f7("SHOOTING");
				if (action == EnumVirtualMotionEvent.ActionUp) {
					rec.mActivityCircle.show();
					rec.mStartStopOperationAggregator.start(EnumCameraStartStopOperation.SuperSlowRecRecording,
							new ICameraStartStopOperationCallback() {
								@Override
								public final void operationExecuted(final Camera camera, final EnumCameraStartStopOperation operation, final Object result) {
								}

								@Override
								public final void executionFailed(final Camera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
									if (!rec.mDestroyed) {
										rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
									}
								}
							},
                            new ICameraStartStopOperationAggregatorCallback() {

                                @Override
                                public final void operationCompletelyExecuted(final EnumCameraStartStopOperation operation) {
        							if (!rec.mDestroyed) {
										rec.mActivityCircle.dismiss();
									}
                                }

                                @Override
                                public final void moreThanOneExecutionFailed(final EnumCameraStartStopOperation operation) {
        							if (!rec.mDestroyed) {
										rec.mActivityCircle.dismiss();
									}
                                }
                            });
					rec.mSoundEffect.playSound(EnumSoundEffect.Command);
				}
			}

			@Override
			final void updateResource(final SuperSlowRec rec, final ImageButton button) {
				button.setImageResource(2130837609);
				// Shares its image with the end-trigger standby button, because in both cases a
				// tap starts recording.
				button.setEnabled(rec.mStartStopOperationAggregator.canStart(EnumCameraStartStopOperation.SuperSlowRecRecording));
			}
		},

		Recording() {
			@Override
			final void onUserAction(final EnumVirtualMotionEvent action, final SuperSlowRec rec) {
			}

			@Override
			final void updateResource(final SuperSlowRec rec, final ImageButton button) {
				button.setImageResource(2130837609);
				button.setEnabled(false);
			}
		};

		/**
		 * Called from onMotionEventReceived with the current state.
		 */
		abstract void onUserAction(EnumVirtualMotionEvent action, SuperSlowRec rec);
		/**
		 * Called from updateResource, and only after the action button is bound.
		 */
		abstract void updateResource(SuperSlowRec rec, ImageButton button);
	}
}
