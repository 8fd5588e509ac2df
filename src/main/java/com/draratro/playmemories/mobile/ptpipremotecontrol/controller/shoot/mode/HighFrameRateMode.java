/*
 * Drives the shoot button for high-frame-rate movie capture as a state machine: the current
 * constant in mState decides what a button release sends to the camera and how the button, the
 * caution icon and the dialogs look. Outside code sets the state through updateState, then calls
 * updateResource and updateVisibility to redraw from it. Touches arrive in onMotionEventReceived
 * and go to the state's onUserAction, which presses or releases HFRStandby or MovieRec through the
 * PtpIpClient with the shared mShootingButtonCallback. Reading shows a shared spinner held in
 * CameraConnectionHistory.sDialog, and Recording shows the RecordingProgress dialog. Standby's
 * redraw, setInUse(false) and destroy close those dialogs again.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.connection.CameraConnectionHistory;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController$4;

import java.util.Map;

public class HighFrameRateMode extends AbstractShootMode {

    /**
     * Owns the recording progress dialog that Recording opens and that Standby, setInUse(false)
     * and destroy close. Both constructors set it, so later code reads its mProgressDialog without
     * a null check.
     */
    public RecordingProgress mRecordingProgress;

    public HighFrameRateMode(final PtpIpClient ptpIpClient, final Activity activity) {
        super(ptpIpClient, activity, null, null);
        DeviceUtil.trace();
        mRecordingProgress = new RecordingProgress(activity, ptpIpClient);
    }

    public HighFrameRateMode(final PtpIpClient ptpIpClient, final Activity activity, final View view, final TabLayoutActionMode tabLayoutActionMode) {
        super(ptpIpClient, activity, view, tabLayoutActionMode);
        DeviceUtil.trace();
        mRecordingProgress = new RecordingProgress(activity, ptpIpClient);
    }

    /**
     * Starts as Setting and changes only through assignment, normally via updateState; every
     * dispatch method reads it at call time.
     */
    public State mState = State.Setting;

    /**
     * Each constant supplies its own onUserAction and updateResource. showDialog does nothing
     * unless a constant overrides it, and only Reading and Recording do.
     */
    public enum State {

        Setting() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent event, final HighFrameRateMode highFrameRateMode) {
                DeviceUtil.trace(actionType);
                // Acts only on ActionUp. HFRStandby is released and then pressed, in that order,
                // with the same shooting callback for both calls.
                if (actionType == EnumVirtualMotionEvent.ActionUp) {
                    highFrameRateMode.mPtpIpClient.releaseButton(EnumButton.HFRStandby, highFrameRateMode.mShootingButtonCallback);
                    highFrameRateMode.mPtpIpClient.pressButton(EnumButton.HFRStandby, highFrameRateMode.mShootingButtonCallback);
                }
            }

            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                // The view changes are wrapped in a runnable and posted with
                // ThreadUtil.runOnUiThread, so they reach the views on the UI thread whatever
                // thread calls updateResource.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_standby);
                        actButton.setEnabled(true);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.GONE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        },

        Reading() {
            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_start);
                        // The button is disabled and onUserAction below is empty, so taps have no
                        // effect while the state is Reading.
                        actButton.setEnabled(false);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.GONE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode) {
                // 何もしない。
            }

            @Override
            public void showDialog(final HighFrameRateMode hfr) {
                // Without an activity there is no context to build the spinner on, so nothing is
                // shown.
                if (hfr.mActivity == null) {
                    return;
                }
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        final Activity activity = hfr.mActivity;
                        // Only one preparing spinner is kept, in the static
                        // CameraConnectionHistory.sDialog. If one already exists, no second one is
                        // created.
                        if (CameraConnectionHistory.sDialog == null) {
                            // Creation is posted once more and mDestroyed is checked inside that
                            // step. A destroy() that runs before this step executes therefore
                            // stops the spinner from appearing.
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (hfr.mDestroyed == true) {
                                        return;
                                    }
                                    CameraConnectionHistory.sDialog = new ProgressDialog(activity);
                                    CameraConnectionHistory.sDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    // The user cannot cancel the spinner; key presses go to the
                                    // listener set on the next line.
                                    CameraConnectionHistory.sDialog.setCancelable(false);
                                    CameraConnectionHistory.sDialog.setOnKeyListener(new HardwareKeyController$4());
                                    CameraConnectionHistory.sDialog.setMessage(activity.getText(R.string.STRID_PREPARING));
                                    CameraConnectionHistory.sDialog.show();
                                }
                            };
                            ThreadUtil.runOnUiThread(runnable);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        },

        Standby() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode) {
                if (actionType != EnumVirtualMotionEvent.ActionUp) {
                    return;
                }
                // Reads the camera's current HFRRECTiming property to decide how MovieRec is
                // driven. The raw mCurrentValue is cast to int before the enum lookup.
                Map<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets = highFrameRateMode.mPtpIpClient.getAllDevicePropInfoDatasets();
                DevicePropInfoDataset hfrRecTimingDataSet = devicePropInfoDatasets.get(EnumDevicePropCode.HFRRECTiming);
                EnumHFRRECTiming currentHfrRecTiming = EnumHFRRECTiming.valueOf((int) hfrRecTimingDataSet.mCurrentValue);
                DeviceUtil.trace(actionType + "," + currentHfrRecTiming);
                // Ordinal 1 presses MovieRec without releasing it, while ordinals 2 and 4 press
                // and then release it at once. Any other ordinal is reported through
                // shouldNeverReachHere and sends nothing.
                switch (currentHfrRecTiming.ordinal()) {
                    case 1:
                        highFrameRateMode.mPtpIpClient.pressButton(EnumButton.MovieRec, highFrameRateMode.mShootingButtonCallback);
                        break;
                    case 2:
                    case 4:
                        highFrameRateMode.mPtpIpClient.pressButton(EnumButton.MovieRec, highFrameRateMode.mShootingButtonCallback);
                        highFrameRateMode.mPtpIpClient.releaseButton(EnumButton.MovieRec, highFrameRateMode.mShootingButtonCallback);
                        break;
                    default:
                        DeviceUtil.shouldNeverReachHere(currentHfrRecTiming + " is unknown.");
                }
            }

            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Map<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets = highFrameRateMode.mPtpIpClient.getAllDevicePropInfoDatasets();
                        DevicePropInfoDataset hfrRecTimingDataSet = devicePropInfoDatasets.get(EnumDevicePropCode.HFRRECTiming);
                        // If the camera has not reported HFRRECTiming, the runnable returns at
                        // once. The button image is left as it was, the button is not enabled, and
                        // no dialog is closed.
                        if (hfrRecTimingDataSet == null) {
                            return;
                        }
                        EnumHFRRECTiming currentHfrRecTiming = EnumHFRRECTiming.valueOf((int) hfrRecTimingDataSet.mCurrentValue);
                        DeviceUtil.trace(currentHfrRecTiming);
                        // Ordinal 1 shows the start image, and ordinals 2 and 4 show the stop
                        // image. This follows the press-only versus press-and-release handling in
                        // onUserAction.
                        switch (currentHfrRecTiming.ordinal()) {
                            case 1:
                                actButton.setImageResource(R.drawable.btn_capture_rec_start);
                                break;
                            case 2:
                                actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                                break;
                            case 4:
                                actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                                break;
                            default:
                                DeviceUtil.shouldNeverReachHere(currentHfrRecTiming + " is unknown.");
                        }
                        // Entering Standby closes both the shared preparing spinner from Reading
                        // and the recording progress dialog from Recording. Only after that is the
                        // button enabled again.
                        CameraConnectionHistory.dismiss();
                        RecordingProgress recordingProgress = highFrameRateMode.mRecordingProgress;
                        if (recordingProgress.mProgressDialog.isShowing()) {
                            DeviceUtil.trace();
                            recordingProgress.mProgressDialog.dismissDialog();
                        }
                        actButton.setEnabled(true);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.GONE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        },

        Buffering() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode) {
                DeviceUtil.trace(actionType);
                // A release while buffering sends a full press and release of MovieRec, which
                // matches the stop image this state shows.
                if (actionType == EnumVirtualMotionEvent.ActionUp) {
                    highFrameRateMode.mPtpIpClient.pressButton(EnumButton.MovieRec, highFrameRateMode.mShootingButtonCallback);
                    highFrameRateMode.mPtpIpClient.releaseButton(EnumButton.MovieRec, highFrameRateMode.mShootingButtonCallback);
                }
            }

            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        actButton.setEnabled(true);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.GONE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        },

        Recording() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode) {
                // 何もしない。
            }

            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        actButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        // The button is disabled and onUserAction is empty, so taps do nothing
                        // while the state is Recording.
                        actButton.setEnabled(false);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.GONE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public void showDialog(final HighFrameRateMode hfr) {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        RecordingProgress recordingProgress = hfr.mRecordingProgress;
                        // The dialog is set up only when it is not already showing, so repeated
                        // updateVisibility calls do not reopen it. It is opened with
                        // RecordingProgress.mCancellable and the multi-mode flag, then titled,
                        // marked cancellable and given an indeterminate bar.
                        if (!recordingProgress.mProgressDialog.isShowing()) {
                            DeviceUtil.trace();
                            recordingProgress.mProgressDialog.showDialog(recordingProgress.mCancellable, CameraManagerUtil.isMultiMode());
                            recordingProgress.mProgressDialog.setTitle(App.mInstance.getResources().getString(R.string.STRID_RECORDING));
                            recordingProgress.mProgressDialog.setCancellable(true);
                            recordingProgress.mProgressDialog.setIndeterminate(true);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        },

        Invalid() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode) {
                // 何もしない。
            }

            @Override
            public void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // This is the only state that makes actCaution visible; every other state
                        // hides it. The button shows the still-capture image and stays disabled.
                        actButton.setImageResource(R.drawable.btn_capture_still);
                        actButton.setEnabled(false);
                        if (actCaution != null) {
                            actCaution.setVisibility(View.VISIBLE);
                        }
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }
        };

        /**
         * Default for states that have no dialog: Setting, Standby, Buffering and Invalid.
         */
        public void showDialog(final HighFrameRateMode hfr) {
            // やることがないので、継承するサブクラスにオーバーライドしないと何もしない。
        }

        public abstract void onUserAction(final EnumVirtualMotionEvent actionType, MotionEvent motionEvent, final HighFrameRateMode highFrameRateMode);

        public abstract void updateResource(final HighFrameRateMode highFrameRateMode, final ImageButton actButton, final ImageView actCaution);
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent) {
        // All touch handling, including which action types are ignored, is left to the current
        // state.
        mState.onUserAction(actionType, motionEvent, this);
    }

    @Override
    public void updateVisibility() {
        // Both views are required. Without them the method returns before the state's showDialog
        // is reached, so no dialog is opened either.
        if (mActButton == null || mSwitchTrack == null) {
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The track switch is always hidden in this mode, and the act button is hidden
                // during group edit mode.
                mSwitchTrack.setVisibility(View.GONE);
                if (isGroupEditMode()) {
                    mActButton.setVisibility(View.GONE);
                } else {
                    mActButton.setVisibility(View.VISIBLE);
                }
            }
        };
        ThreadUtil.runOnUiThread(runnable);
        // Runs on the calling thread after the visibility change is posted. Each state that shows
        // a dialog posts its own UI-thread work, so a showing dialog is opened again on every
        // call.
        mState.showDialog(this);
    }

    @Override
    public void updateResource() {
        if (mActButton == null) {
            return;
        }
        // mActCaution may be null; each state checks it before touching it.
        mState.updateResource(this, mActButton, mActCaution);
    }

    /**
     * Only stores the state; nothing is redrawn until updateResource or updateVisibility runs.
     * Entering Recording is counted for analytics every time, with no comparison against the
     * current state, so calling this twice with Recording counts twice.
     */
    public void updateState(final State state) {
        // [AppAnalytics] 高フレームレート動画を撮影
        if (state == State.Recording) {
            TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
        }
        DeviceUtil.trace(state);
        mState = state;
    }

    @Override
    public void setInUse(final boolean inUse) {
        // The base class is updated first. Becoming in use changes nothing more here, while
        // leaving use closes both dialogs on the UI thread, provided the act button exists.
        super.setInUse(inUse);
        if (inUse) {
            return;
        }
        if (mActButton == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CameraConnectionHistory.dismiss();
                RecordingProgress recordingProgress = mRecordingProgress;
                if (recordingProgress.mProgressDialog.isShowing()) {
                    DeviceUtil.trace();
                    recordingProgress.mProgressDialog.dismissDialog();
                }
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    @Override
    public void destroy() {
        DeviceUtil.trace();
        // mDestroyed is set first, so a Reading spinner post that is still pending sees it and
        // skips creating the dialog. The dismissals here run on the calling thread, and the
        // progress dialog is dismissed without an isShowing check.
        mDestroyed = true;
        CameraConnectionHistory.dismiss();
        RecordingProgress recordingProgress = mRecordingProgress;
        DeviceUtil.trace();
        recordingProgress.mProgressDialog.dismissDialog();
    }

}
