package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service. Each request goes out through OrbClient.call with a JSON
 * parameter array, and a CallbackProxy turns the positional response into typed arguments for the
 * caller's callback.
 */
public class CameraClient extends OrbClient {

    /**
     * Sends "getEvent" at API version 1.2 with longPollingFlag as its only parameter. The returned
     * Status comes from call; the parsed event data reaches orbCallback only through the proxy
     * built here. The timeout is passed on to call unchanged.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback orbCallback, int timeout) {

        // Checked before anything is built or sent, so no request goes out without a receiver. The
        // failure is thrown rather than returned as a Status.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // This version must match the v1_2 struct converters and callback used below, because they
        // assume the 60-slot result layout. Changing it on its own would parse a different layout
        // with the wrong converters.
        final String version = "1.2";
        final JSONArray params = new JSONArray();
        // The request body is a one-element array, so true is sent as [true].
        JsonUtil.put(params, longPollingFlag);

        // Only successful results are mapped here. The proxy is handed to call and is the only
        // path from the response to orbCallback.returnCb.
        CallbackProxy proxy = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The layout is positional, so any other length is rejected instead of partly
                // parsed. With 59 or 61 entries, the callback gets ILLEGAL_RESPONSE through
                // handleStatus and returnCb is never called. A new event field needs this count,
                // the index list and the callback signature changed together.
                if (result == null || result.length() != 60) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Array entries stay null when the response holds no array at that index.
                List takePictureList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5),
                        GetEventTakePictureParams.Converter.REF);
                // Slot 5 carries a list rather than a single object. A null list stays null
                // instead of becoming a zero-length array. The list is untyped, so the cast
                // depends on toArray filling and returning the typed array passed in, which is
                // sized exactly to the list.
                GetEventTakePictureParams[] takePictures = takePictureList == null ? null
                        : (GetEventTakePictureParams[]) takePictureList.toArray(
                                new GetEventTakePictureParams[takePictureList.size()]);
                // Slot 6 is also a list. It is converted the same way, and null is kept as null.
                List continuousErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6),
                        GetEventContinuousErrorParams.Converter.REF);
                GetEventContinuousErrorParams[] continuousErrors = continuousErrorList == null ? null
                        : (GetEventContinuousErrorParams[]) continuousErrorList.toArray(
                                new GetEventContinuousErrorParams[continuousErrorList.size()]);
                // Slot 10 is the third and last list-valued slot. Every other slot from 0 to 59 is
                // read as a single object with getObject.
                List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10),
                        GetEventStorageInformationParams.Converter.REF);
                GetEventStorageInformationParams[] storageInformations = storageInformationList == null ? null
                        : (GetEventStorageInformationParams[]) storageInformationList.toArray(
                                new GetEventStorageInformationParams[storageInformationList.size()]);

                // Arguments are passed in slot order, 0 through 59. Each struct type is distinct,
                // so the compiler catches swapped arguments. Only the index inside each getObject
                // call ties a slot to its field, though, and a wrong index there still compiles.
                // The pre-built arrays for slots 5, 6 and 10 go in at their own positions.
                orbCallback.returnCb(
                    GetEventAvailableApiListParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 0)),
                    GetEventCameraStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 1)),
                    GetEventZoomInformationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 2)),
                    GetEventLiveviewStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 3)),
                    GetEventLiveviewOrientationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 4)),
                    takePictures,
                    continuousErrors,
                    GetEventTriggeredErrorParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 7)),
                    GetEventSceneRecognitionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 8)),
                    GetEventFormatStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 9)),
                    storageInformations,
                    GetEventBeepModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 11)),
                    GetEventCameraFunctionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 12)),
                    GetEventMovieQualityParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 13)),
                    GetEventStillSizeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 14)),
                    GetEventCameraFunctionResultParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 15)),
                    GetEventSteadyModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 16)),
                    GetEventViewAngleParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 17)),
                    GetEventExposureModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 18)),
                    GetEventPostviewImageSizeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 19)),
                    GetEventSelfTimerParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 20)),
                    GetEventShootModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 21)),
                    GetEventAELockParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 22)),
                    GetEventBracketShootModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 23)),
                    GetEventCreativeStyleParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 24)),
                    GetEventExposureCompensationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 25)),
                    GetEventFlashModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 26)),
                    GetEventFNumberParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 27)),
                    GetEventFocusModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 28)),
                    GetEventIsoSpeedRateParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 29)),
                    GetEventPictureEffectParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 30)),
                    GetEventProgramShiftParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 31)),
                    GetEventShutterSpeedParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 32)),
                    GetEventWhiteBalanceParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 33)),
                    GetEventTouchAFPositionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 34)),
                    GetEventFocusStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 35)),
                    GetEventZoomSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 36)),
                    GetEventStillQualityParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 37)),
                    GetEventContShootingModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 38)),
                    GetEventContShootingSpeedParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 39)),
                    GetEventContShootingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 40)),
                    GetEventFlipSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 41)),
                    GetEventSceneSelectionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 42)),
                    GetEventIntervalTimeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 43)),
                    GetEventColorSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 44)),
                    GetEventMovieFileFormatParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 45)),
                    GetEventTimeCodePresetParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 46)),
                    GetEventUserBitPresetParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 47)),
                    GetEventTimeCodeFormatParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 48)),
                    GetEventTimeCodeRunModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 49)),
                    GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 50)),
                    GetEventUserBitTimeRecParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 51)),
                    GetEventInfraredRemoteControlParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 52)),
                    GetEventTvColorSystemParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 53)),
                    GetEventTrackingFocusStatusParams.Converter.REF.fromJson(
                            JsonUtil.getObject(result, 54)),
                    GetEventTrackingFocusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 55)),
                    GetEventBatteryInfoParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 56)),
                    GetEventRecordingTimeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 57)),
                    GetEventNumberOfShotsParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 58)),
                    GetEventAutoPowerOffParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 59)));

                // At the moment we have 60 parameters.

            }
        };

        // The name "getEvent" and the version string together select the remote method. The Status
        // returned here reflects only what call reports; the event contents arrive later through
        // the proxy, or not at all if the length check fails.
        return call("getEvent", params, version, proxy, timeout);
    }


    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback orbCallback) {
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }

}
