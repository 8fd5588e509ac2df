/*
 * Shows one line of shooting status in a TextView: high-frame-rate movie state, movie recording
 * time, the movie self-timer countdown, and bulb exposure progress (elapsed time, remaining time,
 * noise reduction, bulb timer length). updateLayout$1 reads the camera's property map in a fixed
 * order, and each block that applies overwrites the text, so the last applicable block wins. The
 * recording and HFR flags set by the early blocks gate the later ones, and they persist between
 * updates. Property changes reach the base class only when they touch OBSERVING_DEVICE_PROPERTIES.
 * Events can trigger a redraw or an error message, and configuration changes rebind the view
 * before updating.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.vision.zzii$$ExternalSyntheticOutline0;
import com.google.android.gms.internal.vision.zzko$$ExternalSyntheticOutline1;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBulbTimerSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeElapsedBulbExposureTime;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingNoiseReductionTime;
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.ShootingStatusBase;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.EnumScreenMode;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * 現在どのモードか、露出制御中か等、カメラの状態のコントロール
 */
public final class ShootingStatusController extends ShootingStatusBase {
    /**
     * Used only by notifyEvent, to show CouldNotExecuteError when a shooting execution fails.
     */
    public final MessageController mMessageController;

    /**
     * Looks up the status TextView. onConfigurationChanged calls this again so that mTextView
     * points at the view in the current layout.
     */
    @Override
    public final void bindView$4() {
        this.mTextView = (TextView) this.mActivity.findViewById(R.id.current_status);
    }

    @Override
    public final void updateLayout$1(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        String textRecordingTime;
        String textElapsedBulbTime;
        String textBulbNoiseReduction;
        String textBulbCountDown;
        String textBulbTimer;
        if (this.mDestroyed) {
            return;
        }
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        // Every block below that applies calls setText on the view, so priority follows code
        // order. For example, when the elapsed bulb time and the bulb timer both apply, the bulb
        // timer text is what remains.
        this.mTextView.setText("");
        // Ordinal 1 clears mIsRecording and ordinal 2 sets it. Ordinals 0 and 3 leave the flag as
        // the previous update left it, because it is a field.
        if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.MovieRecordingState)) {
            final DevicePropInfoDataset devicePropInfoDataset = allDevicePropInfoDatasets.get(EnumDevicePropCode.MovieRecordingState);
            if (devicePropInfoDataset != null) {
                switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                        zzko$$ExternalSyntheticOutline1._valueOf((int) devicePropInfoDataset.mCurrentValue))) {
                    case 0:
                        break;
                    case 1:
                        this.mIsRecording = false;
                        break;
                    case 2:
                        this.mIsRecording = true;
                        break;
                    case 3:
                        break;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
            }
        }
        if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.HFRRecordingState)) {
            final DevicePropInfoDataset devicePropInfoDataset2 = allDevicePropInfoDatasets.get(EnumDevicePropCode.HFRRecordingState);
            if (devicePropInfoDataset2 != null) {
                zzii$$ExternalSyntheticOutline0.getMString(zzii$$ExternalSyntheticOutline0._valueOf((int) devicePropInfoDataset2.mCurrentValue));
                StringsKt__AppendableKt.debug();
            }
            final DevicePropInfoDataset devicePropInfoDataset3 = allDevicePropInfoDatasets.get(EnumDevicePropCode.HFRRecordingState);
            final Context mActivity = this.mActivity;
            if (devicePropInfoDataset3 != null) {
                // Ordinals 0 and 1 turn HFR mode off, and 2 and 6 turn it on without any text.
                // Ordinals 3, 4 and 5 turn it on and show standby, buffering or movie-rec text in
                // their own colours. Every later block requires mIsHFRMode to be false, so text
                // set here is final for this update. An unknown ordinal asserts and counts as off.
                switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                        zzii$$ExternalSyntheticOutline0._valueOf((int) devicePropInfoDataset3.mCurrentValue))) {
                    case 0:
                    case 1:
                        this.mIsHFRMode = false;
                        break;
                    case 2:
                        this.mIsHFRMode = true;
                        break;
                    case 3:
                        this.mTextView.setVisibility(View.VISIBLE);
                        this.mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.stby));
                        this.mTextView.setText(mActivity.getString(R.string.STRID_STBY));
                        this.mIsHFRMode = true;
                        break;
                    case 4:
                        this.mTextView.setVisibility(View.VISIBLE);
                        this.mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.buffering));
                        this.mTextView.setText(mActivity.getString(R.string.STRID_BUFFERING));
                        this.mIsHFRMode = true;
                        break;
                    case 5:
                        this.mTextView.setVisibility(View.VISIBLE);
                        this.mTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
                        this.mTextView.setText(mActivity.getString(R.string.STRID_CMN_MOVIEREC));
                        this.mIsHFRMode = true;
                        break;
                    case 6:
                        this.mIsHFRMode = true;
                        break;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        this.mIsHFRMode = false;
                        break;
                }
            }
        }
        // Runs only when neither recording nor HFR mode is on. Ordinal 1 shows the counting-down
        // text in white, while ordinals 0 and 2 leave the text as it is.
        if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.MovieRecSelfTimerStatus) && !this.mIsRecording && !this.mIsHFRMode) {
            final DevicePropInfoDataset devicePropInfoDataset4 = allDevicePropInfoDatasets.get(EnumDevicePropCode.MovieRecSelfTimerStatus);
            if (devicePropInfoDataset4 != null) {
                final int value = (int) devicePropInfoDataset4.mCurrentValue;
                // Unmatched values fall back to Undefined
                EnumMovieRecSelfTimerStatus status = EnumMovieRecSelfTimerStatus.Undefined;
                for (final EnumMovieRecSelfTimerStatus candidate : EnumMovieRecSelfTimerStatus.values()) {
                    if (candidate.value == value) {
                        status = candidate;
                        break;
                    }
                }
                switch (status.ordinal()) {
                    case 0:
                    case 2:
                        break;
                    case 1:
                        this.mTextView.setVisibility(View.VISIBLE);
                        this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.white));
                        this.mTextView.setText(this.mActivity.getString(R.string.STRID_shooting_counting_down));
                        break;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
            }
        }
        // Applies only while recording outside HFR mode. It shows the movie-rec label, a space and
        // the formatted recording time, all in red.
        if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.RecordingTime) && this.mIsRecording && !this.mIsHFRMode) {
            final DevicePropInfoDataset devicePropInfoDataset5 = allDevicePropInfoDatasets.get(EnumDevicePropCode.RecordingTime);
            if (devicePropInfoDataset5 != null) {
                textRecordingTime = zzkj.toString(EnumDevicePropCode.RecordingTime, devicePropInfoDataset5.mCurrentValue);
                StringsKt__AppendableKt.trace$1();
                this.mTextView.setVisibility(View.VISIBLE);
                this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.red));
                this.mTextView.setText(this.mActivity.getString(R.string.STRID_CMN_MOVIEREC) + " " + textRecordingTime);
            }
        }
        // All bulb-related readouts and the bulb flags are handled only when neither recording nor
        // HFR mode is on. Otherwise mIsBulbMode and mIsBulbTimerMode keep their previous values.
        if (!this.mIsRecording && !this.mIsHFRMode) {
            final EnumDevicePropCode shutterSpeed = EnumDevicePropCode.ShutterSpeed;
            if (!this.mDestroyed) {
                StringsKt__AppendableKt.trace();
                if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.ElapsedBulbExposureTime)) {
                    final DevicePropInfoDataset devicePropInfoDataset6 = allDevicePropInfoDatasets.get(EnumDevicePropCode.ElapsedBulbExposureTime);
                    // Shown only when the property is readable and isShowingLiveView$1 is false.
                    // If the range value is not valid, the current text is left unchanged.
                    if (this.canGet(EnumDevicePropCode.ElapsedBulbExposureTime) && !isShowingLiveView$1()) {
                        final RangeElapsedBulbExposureTime rangeElapsedBulbExposureTime = new RangeElapsedBulbExposureTime(devicePropInfoDataset6.mCurrentValue);
                        if (rangeElapsedBulbExposureTime.isValid()) {
                            textElapsedBulbTime = rangeElapsedBulbExposureTime.toString();
                            StringsKt__AppendableKt.trace$1();
                            this.mTextView.setVisibility(View.VISIBLE);
                            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.white));
                            this.mTextView.setText(textElapsedBulbTime);
                        }
                    }
                }
                if (allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.RemainingBulbExposureTime)) {
                    final DevicePropInfoDataset devicePropInfoDataset7 = allDevicePropInfoDatasets.get(EnumDevicePropCode.RemainingBulbExposureTime);
                    if (this.canGet(EnumDevicePropCode.RemainingBulbExposureTime) && !isShowingLiveView$1()) {
                        final int remainingSeconds = (int)devicePropInfoDataset7.mCurrentValue;
                        // Values outside 0..65535 show nothing. Example: 3725 gives hours 1 and
                        // minutes (3725-3600)/60 = 2, leaving 3725-3720 = 5 seconds, so
                        // "01:02:05". The largest value, 65535, gives "18:12:15".
                        if (remainingSeconds >= 0 && remainingSeconds <= 65535) {
                            final int hours = remainingSeconds / 60 / 60;
                            final int minutes = (remainingSeconds - hours * 3600) / 60;
                            textBulbCountDown = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds - (minutes * 60 + hours * 3600));
                            StringsKt__AppendableKt.trace$1();
                            this.mTextView.setVisibility(View.VISIBLE);
                            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.white));
                            this.mTextView.setText(this.mActivity.getString(R.string.STRID_MSG_BULB_EXPOSURE_COUNT_DOWN) + " " + textBulbCountDown);
                        }
                    }
                }
                final EnumDevicePropCode remainingNoiseReductionTime = EnumDevicePropCode.RemainingNoiseReductionTime;
                if (allDevicePropInfoDatasets.containsKey(remainingNoiseReductionTime)) {
                    final DevicePropInfoDataset devicePropInfoDataset8 = allDevicePropInfoDatasets.get(remainingNoiseReductionTime);
                    final Context mActivity2 = this.mActivity;
                    if (this.canGet(remainingNoiseReductionTime) && !isShowingLiveView$1()) {
                        final long mCurrentValue = devicePropInfoDataset8.mCurrentValue;
                        final RangeRemainingNoiseReductionTime rangeRemainingNoiseReductionTime = new RangeRemainingNoiseReductionTime(mCurrentValue);
                        // The shutter speed is read through getDevicePropInfoDataset, not from the
                        // map. A value of 0 is what the ShutterSpeed block below treats as bulb.
                        final EnumShutterSpeed speed = EnumShutterSpeed.Companion.valueOf((int)this.getDevicePropInfoDataset(shutterSpeed).mCurrentValue);
                        if (rangeRemainingNoiseReductionTime.isValid()) {
                            // When 4 or fewer remain and the shutter is not in bulb mode, the
                            // finish message replaces the countdown. Otherwise the text is the
                            // STRID_AMC_STR_01214 string, the leftover label and the range text,
                            // joined by spaces.
                            if (mCurrentValue <= 4L && speed.getValue() != 0) {
                                StringsKt__AppendableKt.trace();
                                this.mTextView.setVisibility(View.VISIBLE);
                                this.mTextView.setTextColor(ContextCompat.getColor(mActivity2, R.color.white));
                                this.mTextView.setText(mActivity2.getString(R.string.STRID_noise_reduction_finish));
                            }
                            else {
                                textBulbNoiseReduction = rangeRemainingNoiseReductionTime.toString();
                                StringsKt__AppendableKt.trace$1();
                                final String string2 = mActivity2.getString(R.string.STRID_AMC_STR_01214);
                                final String string = mActivity2.getString(R.string.STRID_noise_reduction_leftover);
                                final StringBuilder sb = new StringBuilder();
                                sb.append(string2);
                                sb.append(" ");
                                sb.append(string);
                                sb.append(" ");
                                sb.append(textBulbNoiseReduction);
                                final String string3 = sb.toString();
                                this.mTextView.setVisibility(View.VISIBLE);
                                this.mTextView.setTextColor(ContextCompat.getColor(mActivity2, R.color.white));
                                this.mTextView.setText(string3);
                            }
                        }
                    }
                }
                // True only when ShutterSpeed is readable and its value is 0. If the key is
                // absent, the value from the last update is kept.
                if (allDevicePropInfoDatasets.containsKey(shutterSpeed)) {
                    final DevicePropInfoDataset devicePropInfoDataset9 = allDevicePropInfoDatasets.get(shutterSpeed);
                    this.mIsBulbMode = (this.canGet(shutterSpeed) && EnumShutterSpeed.Companion.valueOf((int)devicePropInfoDataset9.mCurrentValue).getValue() == 0);
                }
                final EnumDevicePropCode bulbTimerSetting = EnumDevicePropCode.BulbTimerSetting;
                // Whenever the key is present, the flag is reset to false unless the setting is
                // readable and equals ON.
                if (allDevicePropInfoDatasets.containsKey(bulbTimerSetting)) {
                    final DevicePropInfoDataset devicePropInfoDataset10 = allDevicePropInfoDatasets.get(bulbTimerSetting);
                    final boolean canGet = this.canGet(bulbTimerSetting);
                    boolean mIsBulbTimerMode = false;
                    if (canGet) {
                        final int timerSetting = (int)devicePropInfoDataset10.mCurrentValue;
                        if (EnumBulbTimerSetting.Companion.valueOf(timerSetting) == EnumBulbTimerSetting.ON) {
                            mIsBulbTimerMode = true;
                        }
                    }
                    this.mIsBulbTimerMode = mIsBulbTimerMode;
                }
                // The configured timer length is shown only when both flags are on and neither
                // remaining bulb time nor remaining noise reduction time can be read.
                if (this.mIsBulbMode && this.mIsBulbTimerMode) {
                    final EnumDevicePropCode bulbExposureTimeSetting = EnumDevicePropCode.BulbExposureTimeSetting;
                    final DevicePropInfoDataset devicePropInfoDataset11 = this.getDevicePropInfoDataset(bulbExposureTimeSetting);
                    if (this.canGet(bulbExposureTimeSetting)) {
                        int timerSeconds = (int)devicePropInfoDataset11.mCurrentValue;
                        if (timerSeconds >= 0 && timerSeconds <= 65535 && !this.canGet(EnumDevicePropCode.RemainingBulbExposureTime) && !this.canGet(EnumDevicePropCode.RemainingNoiseReductionTime)) {
                            // Clamp the timer to 2..900 seconds
                            if (timerSeconds > 900) {
                                timerSeconds = 900;
                            }
                            if (timerSeconds < 2) {
                                timerSeconds = 2;
                            }
                            // Examples after clamping: 900 gives "00:15:00", 75 gives "00:01:15",
                            // and 0 is raised to 2, giving "00:00:02".
                            final int hours = timerSeconds / 60 / 60;
                            final int minutes = (timerSeconds - hours * 3600) / 60;
                            textBulbTimer = String.format("%02d:%02d:%02d", hours, minutes, timerSeconds - (minutes * 60 + hours * 3600));
                            StringsKt__AppendableKt.trace$1();
                            this.mTextView.setVisibility(View.VISIBLE);
                            this.mTextView.setTextColor(ContextCompat.getColor(this.mActivity, R.color.white));
                            this.mTextView.setText(this.mActivity.getString(R.string.STRID_FUNC_BULB_TIMER) + " " + textBulbTimer);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * These flags outlive a single updateLayout$1 call. Each one is only rewritten when its
     * property is present, and only outside recording and HFR mode.
     */
    public boolean mIsBulbMode = false;
    public boolean mIsBulbTimerMode = false;

    /**
     * Set by the movie and HFR recording state blocks. They decide which later status blocks may
     * run.
     */
    public boolean mIsHFRMode = false;
    public boolean mIsRecording = false;
    
    /**
     * Assigned by bindView$4 and reassigned after each configuration change.
     */
    public TextView mTextView;

    /**
     * onDevicePropertyChanged uses this set to drop change notifications that cannot affect the
     * status line.
     */
    public final EnumSet<EnumDevicePropCode> OBSERVING_DEVICE_PROPERTIES = EnumSet.of(
    EnumDevicePropCode.MovieRecordingState,
            new EnumDevicePropCode[] { 
            EnumDevicePropCode.RecordingTime,
            EnumDevicePropCode.HFRRecordingState, 
            EnumDevicePropCode.ShutterSpeed, 
            EnumDevicePropCode.MovieRecSelfTimerStatus, 
            EnumDevicePropCode.BulbTimerSetting, 
            EnumDevicePropCode.BulbExposureTimeSetting,
            EnumDevicePropCode.ElapsedBulbExposureTime,
            EnumDevicePropCode.RemainingBulbExposureTime, 
            EnumDevicePropCode.RemainingNoiseReductionTime 
            });


    /**
     * Returns false only on a phone in landscape with the Setting screen mode. That is the only
     * case in which the bulb elapsed, remaining and noise reduction readouts are drawn.
     */
    public static boolean isShowingLiveView$1() {
        if (QrUtil.isPhone() && GUIUtil.isLandscape() && EnumScreenMode.getCurrentScreenMode() == EnumScreenMode.Setting) {
            return false;
        }
        return true;
    }

    public ShootingStatusController(final RemoteControlActivity remoteControlActivity, final BaseCamera baseCamera, final MessageController messageController) {
        // Registers the controller for every camera group through the base constructor.
        super(remoteControlActivity, baseCamera, EnumCameraGroup.All);
        this.mMessageController = messageController;
    }
    
    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        if (!AbstractController.isRelated(linkedHashMap, this.OBSERVING_DEVICE_PROPERTIES)) {
            return;
        }
        super.onDevicePropertyChanged(linkedHashMap);
    }
    
    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // The base class handles the event first, and the method always reports false.
        super.notifyEvent(enumEventRooter, obj);
        // When live view drawing starts outside portrait, the status is redrawn from the client's
        // full property map.
        if (enumEventRooter == EnumEventRooter.RequestToStartDrawingLiveview && !GUIUtil.isPortrait()) {
            this.updateLayout$1(this.mPtpIpClient.getAllDevicePropInfoDatasets());
        }
        else if (enumEventRooter == EnumEventRooter.ShootingExecutionFailed) {
            this.mMessageController.showMessage(EnumMessageId.CouldNotExecuteError);
        }
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The view is rebound before update$4 runs, so the update writes into the view of the new
        // layout.
        bindView$4();
        update$4(this.mPtpIpClient.getAllDevicePropInfoDatasets());
    }
}
