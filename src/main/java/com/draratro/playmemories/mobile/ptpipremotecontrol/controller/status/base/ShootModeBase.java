/*
 * Derives one shooting-mode value from camera properties and keeps it in mCurrentShootMode. The
 * subclass implements updateShootMode, which this class calls after PTP initialization and on
 * every non-empty property change. updateCurrentShootMode tests properties in a fixed priority,
 * stops at the first match, and falls back to StillShoot. checkShutterSpeed is a helper that also
 * writes the field when it returns true.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.vision.zzii$$ExternalSyntheticOutline0;
import com.google.android.gms.internal.vision.zzko$$ExternalSyntheticOutline1;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBulbTimerSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class ShootModeBase extends AbstractController {
    /**
     * Starts as None. Every completed updateCurrentShootMode call leaves a value here, and
     * checkShutterSpeed also writes it.
     */
    public EnumEventRooter mCurrentShootMode = EnumEventRooter.None;

    public ShootModeBase(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
    }

    @Override
    public final void onPtpInitialized(@NonNull final PtpIpDeviceInfo deviceInfo, @NonNull final SDIExtDeviceInfoDataset tabLayoutActionMode, @NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        // The subclass's update runs only after the superclass has processed the initialization
        // data.
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, devicePropInfoDatasetMap);
        StringsKt__AppendableKt.trace();
        updateShootMode();
    }

    @Override
    public final synchronized void onDevicePropertyChanged(@NonNull final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetMap) {
        synchronized (this) {
            StringsKt__AppendableKt.trace$1();
            // An empty change map returns without recomputing, so mCurrentShootMode keeps its
            // previous value.
            if (devicePropInfoDatasetMap.isEmpty()) {
                return;
            }
            updateShootMode();
        }
    }

    /**
     * Each test needs its property to be both supported and readable; a property that fails either
     * check is skipped, not treated as an error. The first match writes the mode and returns, so
     * order sets priority: HFR, movie recording, exposure program, still capture category, noise
     * reduction, bulb timer, bulb shutter, then StillShoot.
     */
    public final void updateCurrentShootMode() {
        StringsKt__AppendableKt.trace();

        // The HFR state is used only when HFRRECTiming is also supported and readable, even though
        // only HFRRecordingState's value is read.
        if (isSupported(EnumDevicePropCode.HFRRecordingState) && canGet(EnumDevicePropCode.HFRRecordingState)) {
            if (isSupported(EnumDevicePropCode.HFRRECTiming) && canGet(EnumDevicePropCode.HFRRECTiming)) {
                // Ordinal of the HFR recording state
                int currentHfrMode = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                        zzii$$ExternalSyntheticOutline0._valueOf((int) getDevicePropInfoDataset(EnumDevicePropCode.HFRRecordingState).mCurrentValue));
                // Ordinals 1 to 6 each map to one HFR mode and return. Ordinal 0 or any ordinal
                // above 6 makes the assertion call and then falls through to the movie check below
                // instead of returning.
                switch (currentHfrMode) {
                    case 1:
                        mCurrentShootMode = EnumEventRooter.HFRInvalid;
                        return;
                    case 2:
                        mCurrentShootMode = EnumEventRooter.HFRSetting;
                        return;
                    case 3:
                        mCurrentShootMode = EnumEventRooter.HFRStandby;
                        return;
                    case 4:
                        mCurrentShootMode = EnumEventRooter.HFRBuffering;
                        return;
                    case 5:
                        mCurrentShootMode = EnumEventRooter.HFRRecording;
                        return;
                    case 6:
                        mCurrentShootMode = EnumEventRooter.HFRReading;
                        return;
                    default:
                        AdbAssert.shouldNeverReachHere();
                        break;
                }
            }
        }

        StringsKt__AppendableKt.trace();
        if (isSupported(EnumDevicePropCode.MovieRecordingState) && canGet(EnumDevicePropCode.MovieRecordingState)) {
            // Ordinal of the movie recording state
            int currentMovieRecordingState = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(
                    zzko$$ExternalSyntheticOutline1._valueOf((int) getDevicePropInfoDataset(EnumDevicePropCode.MovieRecordingState).mCurrentValue));
            // Only ordinal 2 selects MovieRecording; any other state continues to the exposure
            // program check.
            if (currentMovieRecordingState == 2) {
                mCurrentShootMode = EnumEventRooter.MovieRecording;
                return;
            }
        }

        StringsKt__AppendableKt.trace();
        if (isSupported(EnumDevicePropCode.ExposureProgramMode) && canGet(EnumDevicePropCode.ExposureProgramMode)) {
            EnumExposureProgramMode currentProgramMode = EnumExposureProgramMode.valueOf(
                    (int) getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode).mCurrentValue);
            // Panorama is tested before movie, so a mode contained in both sets yields
            // PanoramaShoot.
            if (EnumExposureProgramMode.PANORAMA_SHOOT.contains(currentProgramMode)) {
                mCurrentShootMode = EnumEventRooter.PanoramaShoot;
                return;
            } else if (EnumExposureProgramMode.MOVIE_RECORDING.contains(currentProgramMode)) {
                mCurrentShootMode = EnumEventRooter.MovieNotRecording;
                return;
            }
        }

        StringsKt__AppendableKt.trace();
        if (isSupported(EnumDevicePropCode.StillCaptureMode) && canGet(EnumDevicePropCode.StillCaptureMode)) {
            EnumStillCaptureModeCategory currentCategory = EnumStillCaptureMode.valueOf(
                    (int) getDevicePropInfoDataset(EnumDevicePropCode.StillCaptureMode).mCurrentValue).mCategory;
            // Only the Continuous and ContinuousBracket categories match; other still capture
            // modes fall through.
            if (currentCategory == EnumStillCaptureModeCategory.Continuous
                    || currentCategory == EnumStillCaptureModeCategory.ContinuousBracket) {
                mCurrentShootMode = EnumEventRooter.ContinuousShoot;
                return;
            }
        }

        StringsKt__AppendableKt.trace();
        // The value is never read: a supported, readable noise reduction time alone selects
        // NoiseReduction.
        if (isSupported(EnumDevicePropCode.RemainingNoiseReductionTime) && canGet(EnumDevicePropCode.RemainingNoiseReductionTime)) {
            mCurrentShootMode = EnumEventRooter.NoiseReduction;
            return;
        }

        StringsKt__AppendableKt.trace();
        if (isSupported(EnumDevicePropCode.BulbTimerSetting) && canGet(EnumDevicePropCode.BulbTimerSetting)) {
            EnumBulbTimerSetting bulbTimerSetting = EnumBulbTimerSetting.Companion.valueOf(
                    (int) getDevicePropInfoDataset(EnumDevicePropCode.BulbTimerSetting).mCurrentValue);
            // Example: with the timer ON and a shutter speed whose getValue() is 0, the result is
            // BulbTimerShoot when RemainingBulbExposureTime can be read, and IdleBulbTimerShoot
            // otherwise. With the timer ON and a nonzero speed, the shutter check fails here and
            // again below, and the result is StillShoot.
            if (bulbTimerSetting == EnumBulbTimerSetting.ON) {
                if (checkShutterSpeed()) {
                    // checkShutterSpeed has already written BulbShoot; both branches replace it.
                    // Here only canGet is checked, not isSupported.
                    if (canGet(EnumDevicePropCode.RemainingBulbExposureTime)) {
                        mCurrentShootMode = EnumEventRooter.BulbTimerShoot;
                    } else {
                        mCurrentShootMode = EnumEventRooter.IdleBulbTimerShoot;
                    }
                    return;
                }
            }
        }

        // Reached when the timer is off, unreadable, or paired with a nonzero speed; a zero-valued
        // shutter speed still yields BulbShoot here.
        if (checkShutterSpeed()) {
            return;
        }

        mCurrentShootMode = EnumEventRooter.StillShoot;
    }

    /**
     * Returns true and writes BulbShoot when a supported, readable shutter speed has getValue() 0.
     * Otherwise it returns false and leaves mCurrentShootMode unchanged, so a caller must set the
     * mode itself in the false case.
     */
    public final boolean checkShutterSpeed() {
        StringsKt__AppendableKt.trace();
        if (isSupported(EnumDevicePropCode.ShutterSpeed) && canGet(EnumDevicePropCode.ShutterSpeed)) {
            EnumShutterSpeed currentShutterSpeed = EnumShutterSpeed.Companion.valueOf(
                    (int) getDevicePropInfoDataset(EnumDevicePropCode.ShutterSpeed).mCurrentValue);

            if (currentShutterSpeed.getValue() == 0) {
                mCurrentShootMode = EnumEventRooter.BulbShoot;
                return true;
            }
        }
        return false;
    }

    /**
     * Called after super.onPtpInitialized and on every non-empty property change; the subclass
     * decides how the mode is refreshed and can use updateCurrentShootMode for that.
     */
    public abstract void updateShootMode();
}
