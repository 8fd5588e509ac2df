/*
 * Drives the single action button of a high-frame-rate movie shooting mode across a group of
 * cameras. Aggregated shooting-state changes flow into updateState, which picks one State by
 * priority and hands it to changeState; that stores it in mState and has the state redraw the
 * button and caution icon. Touch events go to mState.onUserAction, which sends press and release
 * operations through the shared button aggregator and shows a progress circle until completion or
 * failure is reported. Every button and caution change is wrapped in ThreadUtil.runOnUiThread, and
 * the button is held disabled while the tab layout action mode is started.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.EnumVirtualMotionEvent;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

/*
 * HFRMovieRecモードを扱います。
 */
public class AggregatedHighFrameRateMode extends AbstractAggregatedShootMode implements IShootingStateAggregatedListener {
    /**
     * The state that touch handling and resource refresh delegate to. It starts as Setting until
     * the first updateState call replaces it from the aggregated camera states. It is public, so
     * other code can read or assign it directly, but only changeState also redraws the views.
     */
    public State mState;

    public AggregatedHighFrameRateMode(final Activity activity, final ActivityCircle activityCircle, final MessageDialog messageDialog, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
        // Set before any view exists, so a touch arriving before bindView is handled as Setting.
        mState = State.Setting;
        DeviceUtil.trace();
    }

    @Override
    public void bindView() {
        super.bindView();
        // Runs once the base class has bound its views, so the state chosen here can redraw the
        // button when mActButton and mActCaution are set.
        updateState();
    }

    @Override
    public void destroy() {
        DeviceUtil.trace();
        super.destroy();
    }

    @Override
    public void onAggregatedShootingStateChanged(final EnumShootingState enumShootingState) {
        // The passed state is ignored; updateState re-derives the mode state from the aggregator,
        // so the result reflects all cameras rather than only the change reported here.
        updateState();
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent enumVirtualMotionEvent, final MotionEvent motionEvent) {
        // Reading, Recording and Invalid ignore every event; Setting, Standby and Buffering act
        // only on ActionUp.
        mState.onUserAction(enumVirtualMotionEvent, motionEvent, this);
    }

    @Override
    public void setInUse(final boolean inUse) {
        super.setInUse(inUse);

        // Switching into use changes nothing more here; switching out re-enables the button so a
        // disable left by changeState or updateEnability under action mode does not persist.
        if (inUse) {
            return;
        }
        // The button does not exist before bindView.
        if (mActButton == null) {
            return;
        }

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActButton.setEnabled(true);
            }
        });
    }

    @Override
    public void updateEnability() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null mTabLayoutActionMode counts as not started. mState is not consulted, so
                // this replaces whatever enabled flag the current state last set.
                mActButton.setEnabled(!(mTabLayoutActionMode != null && mTabLayoutActionMode.isStarted()));
            }
        });
    }

    @Override
    public void updateResource() {
        // Both views are required because every State writes to both.
        if (mActButton == null || mActCaution == null) {
            return;
        }
        mState.updateResource(this, mActButton, mActCaution);
    }

    public final void updateState() {
        // In movie mode the method returns early and mState keeps its previous value.
        if (mShootingStateAggregator.getAggregatedShootingState().isMovieMode()) {
            return;
        }
        // Checks run in fixed priority (Recording, Reading, Setting, Buffering, Standby, Invalid)
        // and the first match wins. Example: one camera in HFRStandby and another in HFRRecording
        // gives Recording, so the button shows the stop image disabled even though one camera is
        // still in standby.
        if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRRecording)) {
            changeState(State.Recording);
        } else if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRReading)) {
            changeState(State.Reading);
        } else if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRSetting)) {
            changeState(State.Setting);
        } else if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRBuffering)) {
            changeState(State.Buffering);
        } else if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRStandby)) {
            changeState(State.Standby);
        } else if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.HFRInvalid)) {
            changeState(State.Invalid);
        } else {
            // No HFR state matched: the problem is reported and mState stays unchanged.
            DeviceUtil.shouldNeverReachHere("illegal ShootMode: " + mShootingStateAggregator.getAggregatedShootingState());
        }
    }

    @Override
    public void updateVisibility() {
        if (mActButton == null || mSwitchTrack == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The switch track is hidden so the action button is the only control shown in
                // this mode.
                mSwitchTrack.setVisibility(View.GONE);
                mActButton.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void changeState(final State state) {
        // There is no comparison with the previous mState, so each call with Recording is tracked,
        // including repeated ones while already recording.
        if (state == State.Recording) {
            TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
        }

        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
        // Assigned before the redraw so the state's updateResource and any later touch see the new
        // state.
        mState = state;
        // Before bindView the views are null; the state is still stored, and bindView's
        // updateState redraws it later.
        if (mActButton != null && mActCaution != null) {
            state.updateResource(this, mActButton, mActCaution);
        }

        // Under action mode the button is disabled after the state's redraw, so an enable set by
        // Setting, Standby or Buffering does not leave it usable.
        final boolean isStarted = mTabLayoutActionMode != null && mTabLayoutActionMode.isStarted();
        if (isStarted && mActButton != null) {
            if (mActButton.isEnabled()) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActButton.setEnabled(false);
                    }
                });
            }
        }
    }

    // Timing values are distinguished by the ordinal of EnumHFRRECTiming
    public enum State {
        /**
         * On ActionUp, sends a release and then a press of HFRStandby. Only the press has real
         * callbacks: the progress circle is dismissed when a camera reports success or the
         * aggregator reports completion or failure. A per-camera failure shows
         * WebApiExecutionFailed unless the mode has been destroyed.
         */
        Setting() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedHighFrameRateMode rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (event == EnumVirtualMotionEvent.ActionUp) {
                    rec.mActivityCircle.show();
                    // The release carries the null callbacks, so only the following press reports
                    // back to the user.
                    rec.mButtonOperationAggregator.release(EnumButton.HFRStandby, rec.mNullButtonOperationCallback, rec.mNullCameraButtonOperationAggregatorCallback);
                    rec.mButtonOperationAggregator.press(EnumButton.HFRStandby, new ICameraButtonOperationCallback() {
                        @Override
                        public void executionFailed(final BaseCamera camera, final EnumButton button, final EnumResponseCode response) {
                            // After destroy no dialog is shown for a late failure.
                            if (rec.mDestroyed) {
                                return;
                            }
                            rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
                        }

                        @Override
                        public void operationExecuted(final BaseCamera camera, final EnumButton button) {
                            // Dismissal is skipped once the activity is finishing, since the
                            // circle belongs to it.
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }
                    }, new ICameraButtonOperationAggregatorCallback() {
                        @Override
                        public void moreThanOneExecutionFailed(final EnumButton button) {
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }

                        @Override
                        public void operationCompletelyExecuted(final EnumButton button) {
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }
                    });
                }
            }

            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The property is read when the runnable runs, so the button reflects the
                        // aggregated timing at that moment. A missing value falls back to
                        // Undefined.
                        final Long timing = rec.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.HFRRECTiming);
                        final EnumHFRRECTiming timingEnum = timing != null ? EnumHFRRECTiming.valueOf(timing.intValue()) : EnumHFRRECTiming.Undefined;

                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                        final int ordinal = timingEnum.ordinal();
                        // Ordinals 1, 2 and 4 are exactly the cases Standby.onUserAction can act
                        // on, so the button is enabled only for them. Any other value disables it
                        // and shows the caution.
                        if (ordinal == 1 || ordinal == 2 || ordinal == 4) {
                            actButton.setImageResource(R.drawable.btn_capture_rec_standby);
                            actButton.setEnabled(true);
                            actCaution.setVisibility(View.GONE);
                        } else {
                            actButton.setImageResource(R.drawable.btn_capture_still);
                            actButton.setEnabled(false);
                            actCaution.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        },
        /**
         * Shows the record-start image with the button disabled; touches are ignored.
         */
        Reading() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event,
                                     final MotionEvent motionEvent,
                                     final AggregatedHighFrameRateMode rec) {
                // (ボタンが無効なので）何もしない
            }

            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_start);
                        actButton.setEnabled(false);
                        actCaution.setVisibility(View.GONE);
                    }
                });
            }
        },
        /**
         * On ActionUp, the action depends on the aggregated HFRRECTiming read at touch time:
         * ordinal 1 sends a MovieRec press, ordinals 2 and 4 send a press and then a release, and
         * any other value sends nothing. The progress circle is shown only on the two known paths.
         */
        Standby() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedHighFrameRateMode rec) {
                // ACTION_DOWN and other events are dropped, so a full tap triggers exactly one
                // operation.
                if (event != EnumVirtualMotionEvent.ActionUp) {
                    return;
                }
                final Long timing = rec.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.HFRRECTiming);
                final EnumHFRRECTiming timingEnum = timing != null ? EnumHFRRECTiming.valueOf(timing.intValue()) : EnumHFRRECTiming.Undefined;
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                switch(timingEnum.ordinal()) {
                    // Only a press is sent here; its callbacks dismiss the circle, and a
                    // per-camera failure shows WebApiExecutionFailed unless destroyed.
                    case 1:
                        rec.mActivityCircle.show();
                        rec.mButtonOperationAggregator.press(EnumButton.MovieRec, new ICameraButtonOperationCallback() {
                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumButton button, final EnumResponseCode response) {
                                if (rec.mDestroyed) {
                                    return;
                                }
                                rec.mMessageDialog.show(camera, EnumMessageId.WebApiExecutionFailed);
                            }

                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }
                        }, new ICameraButtonOperationAggregatorCallback() {
                            @Override
                            public void moreThanOneExecutionFailed(final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }

                            @Override
                            public void operationCompletelyExecuted(final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }
                        });
                        break;
                    // The press carries the null callbacks and the release carries the real ones,
                    // so success, failure and dismissal are reported for the release. A failed
                    // release shows StartRecordingFailed.
                    case 2:
                    case 4:
                        rec.mActivityCircle.show();
                        rec.mButtonOperationAggregator.press(EnumButton.MovieRec, rec.mNullButtonOperationCallback, rec.mNullCameraButtonOperationAggregatorCallback);
                        rec.mButtonOperationAggregator.release(EnumButton.MovieRec, new ICameraButtonOperationCallback() {
                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumButton button, final EnumResponseCode response) {
                                rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
                            }

                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }
                        }, new ICameraButtonOperationAggregatorCallback() {
                            @Override
                            public void moreThanOneExecutionFailed(final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }

                            @Override
                            public void operationCompletelyExecuted(final EnumButton button) {
                                if (rec.mActivity.isFinishing()) {
                                    return;
                                }
                                rec.mActivityCircle.dismiss();
                            }
                        });
                        break;
                    default:
                        // No button operation and no progress circle for an unexpected timing
                        // value.
                        DeviceUtil.shouldNeverReachHere(timingEnum + " is unknown.");
                        break;
                }
            }

            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Long timing = rec.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.HFRRECTiming);
                        final EnumHFRRECTiming timingEnum = timing != null ? EnumHFRRECTiming.valueOf(timing.intValue()) : EnumHFRRECTiming.Undefined;
                        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);

                        // Example: ordinal 4 selects the stop image and falls through to the
                        // shared tail, which enables the button and hides the caution.
                        switch(timingEnum.ordinal()) {
                            case 1:
                                actButton.setImageResource(R.drawable.btn_capture_rec_start);
                                break;
                            case 2:
                            case 4:
                                actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                                break;
                            // Returns early so the shared tail below does not re-enable the button
                            // or hide the caution.
                            default:
                                actButton.setImageResource(R.drawable.btn_capture_still);
                                actButton.setEnabled(false); // 撮影ボタンを無効にする
                                actCaution.setVisibility(View.VISIBLE); // 警告を出す
                                return;
                        }
                        actButton.setEnabled(true);
                        actCaution.setVisibility(View.GONE);
                    }
                });
            }
        },
        /**
         * On ActionUp, sends only a release of MovieRec, with no press. A per-camera failure shows
         * StartRecordingFailed; the circle is dismissed on success, completion or aggregated
         * failure unless the activity is finishing.
         */
        Buffering() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedHighFrameRateMode rec) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                if (event == EnumVirtualMotionEvent.ActionUp) {
                    rec.mActivityCircle.show();
                    rec.mButtonOperationAggregator.release(EnumButton.MovieRec, new ICameraButtonOperationCallback() {
                        @Override
                        public void executionFailed(final BaseCamera camera, final EnumButton button, final EnumResponseCode response) {
                            rec.mMessageDialog.show(camera, EnumMessageId.StartRecordingFailed);
                        }

                        @Override
                        public void operationExecuted(final BaseCamera camera, final EnumButton button) {
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }
                    }, new ICameraButtonOperationAggregatorCallback() {
                        @Override
                        public void moreThanOneExecutionFailed(final EnumButton button) {
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }

                        @Override
                        public void operationCompletelyExecuted(final EnumButton button) {
                            if (rec.mActivity.isFinishing()) {
                                return;
                            }
                            rec.mActivityCircle.dismiss();
                        }
                    });
                }
            }

            // The stop image with the button enabled, the only state besides Setting and Standby
            // that accepts touches.
            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        actButton.setEnabled(true);
                        actCaution.setVisibility(View.GONE);
                    }
                });
            }
        },
        /**
         * Shows the stop image but disabled, so recording cannot be interrupted from this button;
         * touches are ignored.
         */
        Recording() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event,
                                     final MotionEvent motionEvent,
                                     final AggregatedHighFrameRateMode rec) {
                // (ボタンが無効なので）何もしない
            }

            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        actButton.setEnabled(false);
                        actCaution.setVisibility(View.GONE);
                    }
                });
            }
        },
        /**
         * Same look as Setting and Standby with an unusable timing: still image, disabled button,
         * caution visible. Touches are ignored.
         */
        Invalid() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumVirtualMotionEvent,
                                     final MotionEvent motionEvent,
                                     final AggregatedHighFrameRateMode rec) {
                // (ボタンが無効なので）何もしない
            }

            @Override
            public void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_still);
                        actButton.setEnabled(false);
                        actCaution.setVisibility(View.VISIBLE); // 警告を出す
                    }
                });
            }
        };

        /**
         * Takes the mode instance as a parameter because enum constants are shared singletons with
         * no outer instance; implementations reach the mode's aggregators, dialog, progress circle
         * and activity through it.
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final AggregatedHighFrameRateMode rec);

        /**
         * Callers check both views for null first. Each implementation wraps its view changes in
         * ThreadUtil.runOnUiThread.
         */
        public abstract void updateResource(final AggregatedHighFrameRateMode rec, final ImageButton actButton, final ImageView actCaution);
    }
}
