package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSilentShootingSettingParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service. Parameters go out as a positional JSON array, and each response
 * is decoded back into the callback's typed arguments.
 */
public class CameraClient extends OrbClient {
    /**
     * Sends "getEvent" at version "1.4" with longPollingFlag as its only parameter. The decoded
     * result reaches callback later through handleResult or handleStatus. The returned Status is
     * whatever call reports for sending the request.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback callback, int timeoutSec) {
        // Rejected up front because the response handler uses callback without a null test. A null
        // callback would otherwise fail only once a response arrives, away from the caller.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The parameters are positional, so longPollingFlag must stay at index 0.
        JSONArray jsonparams = new JSONArray();
        JsonUtil.put(jsonparams, longPollingFlag);
        // The version "1.4" goes with the 66-entry layout decoded below. Changing one without the
        // other breaks decoding.
        return call("getEvent", jsonparams, "1.4", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Only a result of exactly 66 entries, indexes 0 to 65, is decoded. A null result
                // or any other length, even a longer one, goes to handleStatus instead. Adding a
                // response field means changing this count, the index list and the returnCb
                // signature together.
                if (result != null && result.length() == 66) {
                    // array-valued entries stay null when the response carries no list
                    List takePictureList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams.Converter.REF);
                    // A null list stays a null array, so an absent entry stays distinguishable
                    // from an empty one. The target array is sized to the list, so toArray fills
                    // it in place.
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[] takePictureParams = takePictureList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[]) takePictureList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                    // Index 6 is decoded like index 5: a list, turned into a typed array, or null
                    // when absent.
                    List continuousErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[] continuousErrorParams = continuousErrorList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[]) continuousErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                    // Index 10 is also a list, handled like indexes 5 and 6.
                    List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[] storageInformationParams = storageInformationList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                    // Arguments follow response positions 0 to 65 in order. The list entries at 5,
                    // 6 and 10 are passed as the arrays built above, and every other position is
                    // read with getObject and decoded by its own converter. Reordering an argument
                    // here silently hands one field's data to another parameter of the same kind.
                    // Only positions 63 to 65 use the short imported names; they are still the
                    // same v1_4 structures.
                    callback.returnCb(com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                    		takePictureParams,
                    		continuousErrorParams,
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                    		storageInformationParams,
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
                    		GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
                    		GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
                    		GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)));
                }
                else {
                    // For this response callback gets either this status or returnCb, never both.
                    // The message does not say whether the result was null or had the wrong
                    // length.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeoutSec);
    }

    /**
     * Overload without a timeout. It forwards Integer.MIN_VALUE as timeoutSec, leaving how that
     * value is treated to call.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback) {
          return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
      }
}
