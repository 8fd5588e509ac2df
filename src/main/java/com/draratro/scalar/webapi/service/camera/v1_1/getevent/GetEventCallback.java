/*
 * Declares how a getEvent result reaches its consumer: one call to returnCb that hands over each
 * event category as its own positional parameter. The parameter types come from the v1_1
 * common.struct package, where types such as GetEventStillSizeParams and
 * GetEventZoomInformationParams are plain field holders with a Converter that builds them from a
 * JSONObject. Take picture, continuous error and storage information arrive as arrays, so an
 * implementation must loop over them, while every other category arrives as a single object.
 * Because the interface extends CallbackHandler, an implementation can be passed wherever that
 * type is expected.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams;

/**
 * Receives the result of getEvent.
 */
public interface GetEventCallback extends CallbackHandler {

    /**
     * Receives 36 parameters in a fixed order, so callers and implementers must agree on position;
     * adding, removing or moving one changes the signature for every implementation at once.
     * Nothing here states which arguments may be null, so an implementation checks each before
     * reading it. For example, a storageInformationParamAr of length two gives two
     * GetEventStorageInformationParams, each with its own storageID and recordableTime, where
     * recordableTime is -1 if that entry lacked the key.
     */
    void returnCb(GetEventAvailableApiListParams availableApiListParam,
            GetEventCameraStatusParams cameraStatusParam,
            GetEventZoomInformationParams zoomInformationParam,
            GetEventLiveviewStatusParams liveviewStatusParam,
            GetEventLiveviewOrientationParams liveviewOrientationParam,
            GetEventTakePictureParams[] takePictureParamAr,
            GetEventContinuousErrorParams[] continuousErrorParamAr,
            GetEventTriggeredErrorParams triggeredErrorParam,
            GetEventSceneRecognitionParams sceneRecognitionParam,
            GetEventFormatStatusParams formatStatusParam,
            GetEventStorageInformationParams[] storageInformationParamAr,
            GetEventBeepModeParams beepModeParam,
            GetEventCameraFunctionParams cameraFunctionParam,
            GetEventMovieQualityParams movieQualityParam,
            GetEventStillSizeParams stillSizeParam,
            GetEventCameraFunctionResultParams cameraFunctionResultParam,
            GetEventSteadyModeParams steadyModeParam,
            GetEventViewAngleParams viewAngleParam,
            GetEventExposureModeParams exposureModeParam,
            GetEventPostviewImageSizeParams postviewImageSizeParam,
            GetEventSelfTimerParams selfTimerParam,
            GetEventShootModeParams shootModeParam,
            GetEventAELockParams aELockParam,
            GetEventBracketShootModeParams bracketShootModeParam,
            GetEventCreativeStyleParams creativeStyleParam,
            GetEventExposureCompensationParams exposureCompensationParam,
            GetEventFlashModeParams flashModeParam,
            GetEventFNumberParams fNumberParam,
            GetEventFocusModeParams focusModeParam,
            GetEventIsoSpeedRateParams isoSpeedRateParam,
            GetEventPictureEffectParams pictureEffectParam,
            GetEventProgramShiftParams programShiftParam,
            GetEventShutterSpeedParams shutterSpeedParam,
            GetEventWhiteBalanceParams whiteBalanceParam,
            GetEventTouchAFPositionParams touchAFPositionParams,
            GetEventFocusStatusParams focusStatusParams);
}
