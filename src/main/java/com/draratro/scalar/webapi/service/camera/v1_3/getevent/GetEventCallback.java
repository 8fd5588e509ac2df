/*
 * Declares the callback through which a getEvent result is handed back. Its single returnCb method
 * receives one argument per event category, each typed as a Params struct from the common.struct
 * package. Three categories arrive as arrays: takePicture, continuousShooting and
 * storageInformation. All others arrive as single objects. Because the interface extends
 * CallbackHandler, an implementation can be passed wherever that base handler type is expected,
 * and returnCb is the result-specific entry point it adds.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;

/**
 * returnCb takes 63 positional parameters, each of a distinct type. A call with two arguments
 * swapped therefore fails to compile rather than passing data to the wrong slot. Adding, removing
 * or reordering a parameter changes the signature and breaks every implementor and every caller at
 * once. Some names differ from their types: continuousShooting is typed
 * GetEventContinuousErrorParams and takePictureError is typed GetEventTriggeredErrorParams, so
 * match arguments by type when wiring a caller. Nothing in the declaration forbids null arguments,
 * so implementors should check each one before use.
 */
public interface GetEventCallback extends CallbackHandler {

    /**
     * Returns a result.
     *
     * @param availableApiList
     *
     * @param cameraStatus
     *
     * @param zoomInformation
     *
     * @param liveviewStatus
     *
     * @param liveviewOrientation
     *
     * @param takePicture
     *
     * @param continuousShooting
     *
     * @param takePictureError
     *
     * @param sceneRecognition
     *
     * @param formatStatus
     *
     * @param storageInformation
     *
     * @param beepMode
     *
     * @param cameraFunction
     *
     * @param movieQuality
     *
     * @param stillSize
     *
     * @param cameraFunctionResult
     *
     * @param steadyMode
     *
     * @param viewAngle
     *
     * @param exposureMode
     *
     * @param postviewImageSize
     *
     * @param selfTimer
     *
     * @param shootMode
     *
     * @param aeLock
     *
     * @param bracketShootMode
     *
     * @param creativeStyle
     *
     * @param exposureCompensation
     *
     * @param flashMode
     *
     * @param fNumber
     *
     * @param focusMode
     *
     * @param isoSpeedRate
     *
     * @param pictureEffect
     *
     * @param programShift
     *
     * @param shutterSpeed
     *
     * @param whiteBalance
     *
     * @param touchAFPosition
     *
     * @param focusStatus
     *
     * @param zoomSetting
     *
     * @param stillQuality
     *
     * @param contShootingMode
     *
     * @param contShootingSpeed
     *
     * @param spContShooting
     *
     * @param flipSetting
     *
     * @param sceneSelection
     *
     * @param intervalTime
     *
     * @param colorSetting
     *
     * @param movieFileFormat
     *
     * @param spTimeCodePreset
     *
     * @param spUserBitPreset
     *
     * @param spTimeCodeFormat
     *
     * @param spTimeCodeRunMode
     *
     * @param spTimeCodeMakeMode
     *
     * @param spUserBitTimeRec
     *
     * @param spInfraredRemoteControl
     *
     * @param spTvColorSystem
     *
     * @param trackingFocusStatus
     *
     * @param trackingFocus
     *
     * @param batteryInfo
     *
     * @param recordingTime
     *
     * @param numberOfShots
     *
     * @param autoPowerOff
     *
     * @param loopRecTime
     *
     * @param audioRecording
     *
     * @param windNoiseReduction
     */
    void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus,
                  GetEventZoomInformationParams zoomInformation,
                  GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousShooting,
                  GetEventTriggeredErrorParams takePictureError, GetEventSceneRecognitionParams sceneRecognition,
                  GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation,
                  GetEventBeepModeParams beepMode,
                  GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality,
                  GetEventStillSizeParams stillSize,
                  GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode,
                  GetEventViewAngleParams viewAngle,
                  GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize,
                  GetEventSelfTimerParams selfTimer,
                  GetEventShootModeParams shootMode, GetEventAELockParams aeLock,
                  GetEventBracketShootModeParams bracketShootMode,
                  GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation,
                  GetEventFlashModeParams flashMode,
                  GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode,
                  GetEventIsoSpeedRateParams isoSpeedRate,
                  GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift,
                  GetEventShutterSpeedParams shutterSpeed,
                  GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition,
                  GetEventFocusStatusParams focusStatus,
                  GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality,
                  GetEventContShootingModeParams contShootingMode,
                  GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams spContShooting,
                  GetEventFlipSettingParams flipSetting,
                  GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime,
                  GetEventColorSettingParams colorSetting,
                  GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams spTimeCodePreset,
                  GetEventUserBitPresetParams spUserBitPreset,
                  GetEventTimeCodeFormatParams spTimeCodeFormat, GetEventTimeCodeRunModeParams spTimeCodeRunMode,
                  GetEventTimeCodeMakeModeParams spTimeCodeMakeMode,
                  GetEventUserBitTimeRecParams spUserBitTimeRec, GetEventInfraredRemoteControlParams spInfraredRemoteControl,
                  GetEventTvColorSystemParams spTvColorSystem,
                  GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus,
                  GetEventBatteryInfoParams batteryInfo,
                  GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots,
                  GetEventAutoPowerOffParams autoPowerOff,
                  GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording,
                  GetEventWindNoiseReductionParams windNoiseReduction);
}
