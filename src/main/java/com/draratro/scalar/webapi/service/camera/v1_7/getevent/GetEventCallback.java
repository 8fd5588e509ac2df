/*
 * Declares the callback through which a get-event result arrives: a single returnCb call hands
 * over every event category at once, each as its own typed struct from the common.struct package.
 * An implementation reads the arguments it needs and can ignore the rest. Because it extends
 * CallbackHandler, an instance can be passed wherever that handler type is accepted.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams;

/**
 * The interface adds no fields and one method of its own, so every implementer must supply
 * returnCb with the full signature below, even when it uses only a few of the arguments.
 */
public interface GetEventCallback extends CallbackHandler {
    /**
     * Arguments are positional, and each has its own struct type, so swapping or inserting one
     * makes existing callers fail to compile instead of silently passing a value into the wrong
     * slot. takePicture, continuousError and storageInformation are arrays and can carry several
     * entries in one call, while every other category arrives as a single object. All parameters
     * are object references, so the signature allows any of them to be null, and an implementation
     * should check one before dereferencing it. Adding a category means changing this one
     * signature, which affects every implementer and every caller together.
     */
    public void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aELock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff, GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording, GetEventWindNoiseReductionParams windNoiseReduction, GetEventSilentShootingSettingParams silentShootingSetting, GetEventBulbCapturingTimeParams bulbCapturingTime, GetEventBulbShootingParams bulbShooting, GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, GetEventIntervalShotsParams intervalShots, GetEventIntervalAutoExposureParams intervalAutoExposure, GetEventViewAngleModeParams viewAngleMode, GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, GetEventShootingFromPowerOffParams shootingFromPowerOff, GetEventZoomScaleParams zoomScale, GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode, GetEventGpsStatusParams gpsStatus, GetEventSuperSlowRecTimingParams superSlowRecTiming, GetEventSuperSlowRecInfoParams superSlowRecInfo, GetEventFocalPositionParams focalPosition, GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo, GetEventNearModeInPFParams nearModeInPF);
}
