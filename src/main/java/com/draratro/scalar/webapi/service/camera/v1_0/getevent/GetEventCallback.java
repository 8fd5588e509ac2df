/*
 * Declares the callback that a getEvent request reports into. GetEvent.getEvent takes one of these
 * along with its long-polling flag, and returnCb carries the result. Each event kind has its own
 * parameter, typed as a params struct from the common struct package, for example
 * GetEventZoomInformationParams or GetEventWhiteBalanceParams, whose nested Converter maps it from
 * a JSONObject. Three kinds arrive as arrays: takePicture, continuousError and storageInformation,
 * with one element per entry. Every other kind arrives as a single object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;

/**
 * Receives the result of getEvent.
 */
public interface GetEventCallback extends CallbackHandler {

    /**
     * All 35 parameters are positional, so an implementer reads each event by its argument
     * position. Adding, removing or reordering a parameter changes the signature, which breaks
     * every implementer and every caller at once. Each parameter has its own distinct type, so a
     * caller that swaps two arguments fails to compile instead of sending data to the wrong place.
     * A new event kind needs its own params struct, an import here and a new parameter, and the
     * code that calls returnCb has to change along with it.
     */
    void returnCb(GetEventAvailableApiListParams availableApiList,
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
            GetEventTouchAFPositionParams touchAFPosition);
}
