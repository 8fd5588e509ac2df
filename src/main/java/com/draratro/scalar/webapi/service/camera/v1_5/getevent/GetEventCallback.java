/*
 * Declares a callback contract for code that receives camera event data: an implementer gets a
 * typed struct for each event category, all in one returnCb call. The interface extends
 * CallbackHandler, so an implementation can be used wherever that handler type is accepted, and it
 * must override returnCb. Every parameter type comes from the v1_5 common struct package.
 * Same-named structs in the v1_6 package, such as GetEventAutoPowerOffParams or
 * GetEventBeepVolumeParams, are distinct types and cannot be passed here. Arguments are matched
 * only by position, so the declared order decides which value reaches which parameter.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams;

@SuppressWarnings("all")
public interface GetEventCallback extends com.draratro.mexi.webapi.CallbackHandler {

    /**
     * Each parameter is a reference type, so the language lets any argument be null, and an
     * implementation that dereferences one without a check relies on the caller to supply it. Only
     * takePicture, continuousError and storageInformation are arrays and can carry several
     * entries; every other category arrives as one struct. Adding, removing or reordering a
     * parameter changes the method signature, so every implementation and every caller must change
     * with it, or they will no longer compile or will bind values to the wrong names.
     */
    public void returnCb(GetEventAvailableApiListParams availableApiList,
                         GetEventCameraStatusParams cameraStatus,
                         GetEventZoomInformationParams zoomInformation,
                         GetEventLiveviewStatusParams liveviewStatus,
                         GetEventLiveviewOrientationParams liveviewOrientation,
                         GetEventTakePictureParams[] takePicture,
                         GetEventContinuousErrorParams[] continuousError,
                         GetEventTriggeredErrorParams triggeredError,
                         GetEventSceneRecognitionParams sceneRecognition,
                         GetEventFormatStatusParams formatStatus,
                         GetEventStorageInformationParams[] storageInformation,
                         GetEventBeepModeParams beepMode,
                         GetEventCameraFunctionParams cameraFunction,
                         GetEventMovieQualityParams movieQuality,
                         GetEventStillSizeParams stillSize,
                         GetEventCameraFunctionResultParams cameraFunctionResult,
                         GetEventSteadyModeParams steadyMode,
                         GetEventViewAngleParams viewAngle,
                         GetEventExposureModeParams exposureMode,
                         GetEventPostviewImageSizeParams postviewImageSize,
                         GetEventSelfTimerParams selfTimer,
                         GetEventShootModeParams shootMode,
                         GetEventAELockParams aeLock,
                         GetEventBracketShootModeParams bracketShootMode,
                         GetEventCreativeStyleParams creativeStyle,
                         GetEventExposureCompensationParams exposureCompensation,
                         GetEventFlashModeParams flashMode,
                         GetEventFNumberParams fNumber,
                         GetEventFocusModeParams focusMode,
                         GetEventIsoSpeedRateParams isoSpeedRate,
                         GetEventPictureEffectParams pictureEffect,
                         GetEventProgramShiftParams programShift,
                         GetEventShutterSpeedParams shutterSpeed,
                         GetEventWhiteBalanceParams whiteBalance,
                         GetEventTouchAFPositionParams touchAfPosition,
                         GetEventFocusStatusParams focusStatus,
                         GetEventZoomSettingParams zoomSetting,
                         GetEventStillQualityParams stillQuality,
                         GetEventContShootingModeParams contShootingMode,
                         GetEventContShootingSpeedParams contShootingSpeed,
                         GetEventContShootingParams contShooting,
                         GetEventFlipSettingParams flipSetting,
                         GetEventSceneSelectionParams sceneSelection,
                         GetEventIntervalTimeParams intervalTime,
                         GetEventColorSettingParams colorSetting,
                         GetEventMovieFileFormatParams movieFileFormat,
                         GetEventTimeCodePresetParams timeCodePreset,
                         GetEventUserBitPresetParams userBitPreset,
                         GetEventTimeCodeFormatParams timeCodeFormat,
                         GetEventTimeCodeRunModeParams timeCodeRunMode,
                         GetEventTimeCodeMakeModeParams timeCodeMakeMode,
                         GetEventUserBitTimeRecParams userBitTimeRec,
                         GetEventInfraredRemoteControlParams infraredRemoteControl,
                         GetEventTvColorSystemParams tvColorSystem,
                         GetEventTrackingFocusStatusParams trackingFocusStatus,
                         GetEventTrackingFocusParams trackingFocus,
                         GetEventBatteryInfoParams batteryInfo,
                         GetEventRecordingTimeParams recordingTime,
                         GetEventNumberOfShotsParams numberOfShots,
                         GetEventAutoPowerOffParams autoPowerOff,
                         GetEventLoopRecTimeParams loopRecTime,
                         GetEventAudioRecordingParams audioRecording,
                         GetEventWindNoiseReductionParams windNoiseReduction,
                         GetEventSilentShootingSettingParams silentShootingSetting,
                         GetEventBulbCapturingTimeParams bulbCapturingTime,
                         GetEventBulbShootingParams bulbShooting,
                         GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting,
                         GetEventIntervalShotsParams intervalShots,
                         GetEventIntervalAutoExposureParams intervalAutoExposure,
                         GetEventViewAngleModeParams viewAngleMode,
                         GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode,
                         GetEventShootingFromPowerOffParams shootingFromPowerOff,
                         GetEventZoomScaleParams zoomScale,
                         GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList,
                         GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode,
                         GetEventGpsStatusParams gpsStatus);
}
