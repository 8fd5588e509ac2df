/*
 * Drives the shoot button for normal movie recording with a two-state machine held in mState:
 * NotRecording and Recording. A button release is handed to the current state, which presses
 * MovieRec through the PtpIpClient with the shared shooting callback, and in Recording also
 * releases it. In single-camera mode, a release in NotRecording also counts analytics events. The
 * state also picks the start or stop image when updateResource runs, and updateResource then
 * refreshes visibility. Nothing in this class reassigns mState, and while mIsEnabled is false both
 * update methods do nothing.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;

import java.util.LinkedHashMap;

public class MovieRecMode extends AbstractShootMode {

    public MovieRecMode(final PtpIpClient ptpIpClient, final Activity activity) {
        super(ptpIpClient, activity, null, null);
    }

    public MovieRecMode(final PtpIpClient ptpIpClient, final Activity activity, final View view, final TabLayoutActionMode tabLayoutActionMode) {
        super(ptpIpClient, activity, view, tabLayoutActionMode);
    }

    /**
     * Public and not reassigned in this class, so NotRecording governs behaviour until other code
     * sets it.
     */
    public State mState = State.NotRecording;

    public enum State {

        NotRecording() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final MovieRecMode movieRecMode) {
                // NotRecording only presses MovieRec, whereas Recording presses and then releases
                // it.
                if (actionType == EnumVirtualMotionEvent.ActionUp) {
                    movieRecMode.mPtpIpClient.pressButton(EnumButton.MovieRec, movieRecMode.mShootingButtonCallback);

                    // [AppAnalytics]
                    // シングルモードのときだけ、露出モード別と全体の動画撮影回数を計測する。
                    DevicePropInfoDataset exposureProgramModeDataSet = movieRecMode.mPtpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.ExposureProgramMode);
                    // The exposure mode is looked up on every release, before the single-mode
                    // check, but it is used only for counting in single mode.
                    EnumExposureProgramMode exposureProgramMode = EnumExposureProgramMode.valueOf(exposureProgramModeDataSet.mCurrentValue);
                    if (CameraManagerUtil.isSingleMode()) {
                        DeviceUtil.trace(exposureProgramMode);
                        LinkedHashMap<EnumVariableParameter, String> additionalParameters = new LinkedHashMap<EnumVariableParameter, String>();

                        String strExposureMode = null;
                        // 露出モードの序数を計測用の名前に変換する。
                        switch (exposureProgramMode.ordinal()) {
                        // Ordinals are grouped onto one tracking name: 31 and 37, 32 and 38, 33
                        // and 39, 34 and 40, then 35, 41 and 53, then 36, 42 and 55. Any other
                        // ordinal leaves the name null; for example, ordinal 38 yields "Aperture".
                        case 31:
                        case 37:
                            strExposureMode = "Program Auto";
                            break;
                        case 32:
                        case 38:
                            strExposureMode = "Aperture";
                            break;
                        case 33:
                        case 39:
                            strExposureMode = "Shutter";
                            break;
                        case 34:
                        case 40:
                            strExposureMode = "Manual";
                            break;
                        case 35:
                        case 41:
                        case 53:
                            strExposureMode = "Intelligent Auto";
                            break;
                        case 36:
                        case 42:
                        case 55:
                            strExposureMode = "FlexibleFlexible";
                            break;
                        default:
                            break;
                        }
                        Tracker tracker = Tracker.Holder.sInstance;
                        // The per-exposure-mode count is sent only when the ordinal mapped to a
                        // name. The overall movie count below is sent on every single-mode release
                        // in this state.
                        if (strExposureMode != null) {
                            additionalParameters.put(EnumVariableParameter.ExposureMode, strExposureMode);
                            tracker.count(EnumVariable.RsUseFrequencyOfMovieRecordingByExposureMode, additionalParameters);
                        }

                        tracker.count(EnumVariable.RsUseFrequencyOfMovieRecording);
                    }
                }
            }

            @Override
            public void updateResource(final MovieRecMode movieRecMode) {
                // Without a button there is nothing to redraw, so no runnable is posted.
                if (movieRecMode.mActButton != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            movieRecMode.mActButton.setImageResource(R.drawable.btn_capture_rec_start);
                        }
                    };
                    ThreadUtil.runOnUiThread(runnable);
                }
            }
        },

        Recording() {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent, final MovieRecMode movieRecMode) {
                if (actionType == EnumVirtualMotionEvent.ActionUp) {
                    movieRecMode.mPtpIpClient.pressButton(EnumButton.MovieRec, movieRecMode.mShootingButtonCallback);
                    movieRecMode.mPtpIpClient.releaseButton(EnumButton.MovieRec, movieRecMode.mShootingButtonCallback);
                }
            }

            @Override
            public void updateResource(final MovieRecMode movieRecMode) {
                if (movieRecMode.mActButton != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            movieRecMode.mActButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        }
                    };
                    ThreadUtil.runOnUiThread(runnable);
                }
            }
        };

        public abstract void onUserAction(final EnumVirtualMotionEvent actionType, MotionEvent motionEvent, final MovieRecMode movieRecMode);

        public abstract void updateResource(final MovieRecMode movieRecMode);
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent actionType, final MotionEvent motionEvent) {
        DeviceUtil.isLoggable(DeviceUtil.trimTag("SHOOTING"), AdbLog.Level.VERBOSE);
        mState.onUserAction(actionType, motionEvent, this);
    }

    @Override
    public void updateVisibility() {
        // A disabled mode leaves its views untouched.
        if (!mIsEnabled) {
            return;
        }
        // Both views are required; the track switch is always hidden, and the act button is hidden
        // during group edit mode.
        if (mActButton == null || mSwitchTrack == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mSwitchTrack.setVisibility(View.GONE);
                if (isGroupEditMode()) {
                    mActButton.setVisibility(View.GONE);
                } else {
                    mActButton.setVisibility(View.VISIBLE);
                }
            }
        };
        ThreadUtil.runOnUiThread(runnable);
    }

    @Override
    public void updateResource() {
        // A disabled mode skips both the image change and the visibility refresh.
        if (!mIsEnabled) {
            return;
        }
        mState.updateResource(this);
        // Visibility is refreshed after the image change is posted; updateVisibility repeats the
        // enabled and view checks itself.
        updateVisibility();
    }

    @Override
    public void destroy() {
        // Only marks the mode as destroyed, since this mode opens no dialogs that would need
        // closing.
        mDestroyed = true;
    }

}
