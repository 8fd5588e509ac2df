/*
 * Drives a movie-record button that acts on a group of cameras at once, as a two-state machine
 * held in mState. Aggregated shooting-state reports move mState between NotRecording and
 * Recording. A user ActionUp asks the current state to press or release MovieRec through
 * mButtonOperationAggregator. Each state also picks the button image, and the update methods post
 * their view changes to the UI thread. A successful start or stop is broadcast to all groups
 * through EventRooter.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

public class AggregatedMovie extends AbstractAggregatedShootMode {
    /**
     * Starts as NotRecording and is then reassigned by the State constants themselves when cameras
     * report a change, so the button follows what the cameras report rather than what the user
     * pressed.
     */
    public State mState;

    public AggregatedMovie(Activity activity, ActivityCircle activityCircle, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
        this.mState = State.NotRecording;
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Passes the report to the current state, whose implementations ignore the given value and ask
     * mShootingStateAggregator about the whole group instead.
     */
    public void onAggregatedShootingStateChanged(EnumShootingState enumShootingState) {
        this.mState.onAggregatedShootingStateChanged(enumShootingState, this);
    }

    /**
     * Only ActionUp is acted on by either state, so a tap starts or stops recording once, on
     * release.
     */
    public void onMotionEventReceived(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent) {
        this.mState.onUserAction(enumVirtualMotionEvent, motionEvent, this);
    }

    /**
     * Shows the progress circle, then presses MovieRec through the aggregator with two callbacks.
     * Each camera's failure gets its own dialog, and each camera's success dismisses the circle.
     * The aggregate callback dismisses it again and calls failed or succeeded. While the activity
     * is finishing, the aggregate callback skips the dismiss and never calls iShootingCallback.
     */
    public void startShooting(final IShootingCallback iShootingCallback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        this.mButtonOperationAggregator.press(EnumButton.MovieRec, new ICameraButtonOperationCallback() {
            public final void executionFailed(BaseCamera baseCamera, EnumButton enumButton, EnumResponseCode enumResponseCode) {
                DeviceUtil.trace(baseCamera, enumButton, enumResponseCode);
                // Once destroy() has set mDestroyed, a late camera failure shows no dialog.
                if (!AggregatedMovie.this.mDestroyed) {
                    AggregatedMovie.this.mMessageDialog.show(baseCamera, EnumMessageId.StartShootingFailed);
                }
            }

            public final void operationExecuted(BaseCamera baseCamera, EnumButton enumButton) {
                DeviceUtil.trace(baseCamera, enumButton);
                // Checking isFinishing keeps the circle from being dismissed while the activity is
                // closing.
                if (!AggregatedMovie.this.mActivity.isFinishing()) {
                    AggregatedMovie.this.mActivityCircle.dismiss();
                }
            }
        }, new ICameraButtonOperationAggregatorCallback() {
            public final void moreThanOneExecutionFailed(EnumButton enumButton) {
                if (!AggregatedMovie.this.mActivity.isFinishing()) {
                    AggregatedMovie.this.mActivityCircle.dismiss();
                    iShootingCallback.failed();
                }
            }

            public final void operationCompletelyExecuted(EnumButton enumButton) {
                if (!AggregatedMovie.this.mActivity.isFinishing()) {
                    AggregatedMovie.this.mActivityCircle.dismiss();
                    iShootingCallback.succeeded();
                }
            }
        });
    }

    /**
     * Mirror of startShooting that releases MovieRec instead. Unlike the start path, one camera's
     * success does not dismiss the circle, so it stays up until an aggregate callback fires.
     */
    public void stopShooting(final IShootingCallback iShootingCallback) {
        DeviceUtil.trace();
        this.mActivityCircle.show();
        this.mButtonOperationAggregator.release(EnumButton.MovieRec, new ICameraButtonOperationCallback() {
            public final void executionFailed(BaseCamera baseCamera, EnumButton enumButton, EnumResponseCode enumResponseCode) {
                DeviceUtil.trace(baseCamera, enumButton, enumResponseCode);
                if (!AggregatedMovie.this.mDestroyed) {
                    AggregatedMovie.this.mMessageDialog.show(baseCamera, EnumMessageId.StopShootingFailed);
                }
            }

            public final void operationExecuted(BaseCamera baseCamera, EnumButton enumButton) {
                DeviceUtil.trace(baseCamera, enumButton);
            }
        }, new ICameraButtonOperationAggregatorCallback() {
            public final void moreThanOneExecutionFailed(EnumButton enumButton) {
                DeviceUtil.trace(enumButton);
                if (!AggregatedMovie.this.mActivity.isFinishing()) {
                    AggregatedMovie.this.mActivityCircle.dismiss();
                    iShootingCallback.failed();
                }
            }

            public final void operationCompletelyExecuted(EnumButton enumButton) {
                DeviceUtil.trace(enumButton);
                if (!AggregatedMovie.this.mActivity.isFinishing()) {
                    AggregatedMovie.this.mActivityCircle.dismiss();
                    iShootingCallback.succeeded();
                }
            }
        });
    }

    /**
     * Posts to the UI thread so the button is only touched there, whatever thread calls this;
     * enablement comes from isAvailable() at the moment the runnable runs.
     */
    public void updateEnability() {
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                AggregatedMovie.this.mActButton.setEnabled(AggregatedMovie.this.isAvailable());
            }
        });
    }

    /**
     * Does nothing while the mode is disabled; otherwise the current state sets its image and then
     * refreshes visibility.
     */
    public void updateResource() {
        DeviceUtil.trace(Boolean.valueOf(this.mIsEnabled));
        if (this.mIsEnabled) {
            this.mState.updateResource(this);
        }
    }

    public void updateVisibility() {
        DeviceUtil.trace(Boolean.valueOf(this.mIsEnabled), Boolean.valueOf(this.mActButton == null), Boolean.valueOf(this.mSwitchTrack == null));
        // Skips silently when either view is still null; the check runs on the caller's thread,
        // before the runnable is posted.
        if (this.mIsEnabled && this.mActButton != null && this.mSwitchTrack != null) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public final void run() {
                    // In movie mode the switch track and the caution are hidden and only the
                    // capture button is shown.
                    AggregatedMovie.this.mSwitchTrack.setVisibility(View.GONE);
                    AggregatedMovie.this.mActCaution.setVisibility(View.GONE);
                    AggregatedMovie.this.mActButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Fixed label for this mode, used wherever it is printed.
     */
    public String toString() {
        return "MOVIE";
    }

    /**
     * Each constant implements the three operations for one phase. A constant changes state by
     * assigning the other constant to the owner's mState in onAggregatedShootingStateChanged and
     * then calling updateResource.
     */
    public enum State {
        NotRecording {
            public final void onAggregatedShootingStateChanged(EnumShootingState enumShootingState, AggregatedMovie aggregatedMovie) {
                // Enters Recording as soon as at least one camera reports MovieRecording; for
                // example, with one of three cameras recording and two idle, the group counts as
                // recording.
                if (aggregatedMovie.mShootingStateAggregator.includeOneOrMore(EnumShootingState.MovieRecording)) {
                    aggregatedMovie.mState = Recording;
                    aggregatedMovie.mState.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    aggregatedMovie.updateResource();
                }
            }

            public final void onUserAction(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent, AggregatedMovie aggregatedMovie) {
                String message = "Setting#onUserAction(" + enumVirtualMotionEvent + ")";
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release while not recording starts shooting, but mState is left alone here and
                // waits for the cameras' own state report.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    aggregatedMovie.startShooting(new IShootingCallback() {
                        public final void failed() {
                            DeviceUtil.trace();
                        }

                        public final void succeeded() {
                            DeviceUtil.trace();
                            // On full success all groups are told movies are recording, with
                            // Boolean.TRUE. Failure only traces, because executionFailed has
                            // already shown a dialog per failing camera.
                            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.MovieRecording, Boolean.TRUE, true);
                        }
                    });
                }
            }

            // Sets the start-record image on the UI thread when the button exists. It then always
            // calls updateVisibility, which makes its own null checks.
            public final void updateResource(final AggregatedMovie aggregatedMovie) {
                if (aggregatedMovie.mActButton != null) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        public final void run() {
                            DeviceUtil.trace();
                            aggregatedMovie.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                        }
                    });
                }
                aggregatedMovie.updateVisibility();
            }
        },
        Recording {
            public final void onAggregatedShootingStateChanged(EnumShootingState enumShootingState, AggregatedMovie aggregatedMovie) {
                // Leaves Recording only once no camera reports MovieRecording; with one of three
                // cameras still recording, the state stays Recording.
                if (!aggregatedMovie.mShootingStateAggregator.includeOneOrMore(EnumShootingState.MovieRecording)) {
                    aggregatedMovie.mState = NotRecording;
                    aggregatedMovie.mState.toString();
                    DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.DEBUG);
                    aggregatedMovie.updateResource();
                }
            }

            public final void onUserAction(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent, AggregatedMovie aggregatedMovie) {
                String message = "Recording#onUserAction(" + enumVirtualMotionEvent + ")";
                DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
                // A release while recording stops shooting; the move back to NotRecording again
                // waits for the aggregated report.
                if (enumVirtualMotionEvent == EnumVirtualMotionEvent.ActionUp) {
                    aggregatedMovie.stopShooting(new IShootingCallback() {
                        public final void failed() {
                            DeviceUtil.trace();
                        }

                        public final void succeeded() {
                            DeviceUtil.trace();
                            // After a complete stop, all groups are told recording has ended, with
                            // Boolean.FALSE.
                            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.MovieNotRecording, Boolean.FALSE, true);
                        }
                    });
                }
            }

            // Shows the stop-record image, so the same button now acts as stop.
            public final void updateResource(final AggregatedMovie aggregatedMovie) {
                if (aggregatedMovie.mActButton != null) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        public final void run() {
                            DeviceUtil.trace();
                            aggregatedMovie.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        }
                    });
                }
                aggregatedMovie.updateVisibility();
            }
        };

        /**
         * Called on each aggregated report; the argument carries one reported state, while the
         * decision rests on the aggregator's view of the whole group.
         */
        public abstract void onAggregatedShootingStateChanged(EnumShootingState enumShootingState, AggregatedMovie aggregatedMovie);

        /**
         * Receives both the classified virtual event and the raw MotionEvent; both constants
         * decide on the virtual event alone.
         */
        public abstract void onUserAction(EnumVirtualMotionEvent enumVirtualMotionEvent, MotionEvent motionEvent, AggregatedMovie aggregatedMovie);

        /**
         * Must pick this state's image and refresh visibility; the owner calls it only while the
         * mode is enabled.
         */
        public abstract void updateResource(AggregatedMovie aggregatedMovie);
    }
}
