package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Camera Service Client Class
 * 
 */
public class CameraClient extends OrbClient {

    /**
     * Get Event
     * @param longPollingFlag true or false. 
     * @param cb Callback
     * @param timeoutMsec Timeout value (msec)
     * @return status
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback cb, int timeoutMsec) {
        // A null callback is rejected before any request is built or sent, because both the proxy
        // and the result handler report through cb.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The request carries a single parameter, the long-polling flag, as the only element of
        // the array.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);

        // The method is sent as "getEvent" with version "1.3", and this must match the v1_3
        // structures parsed below. The result is delivered asynchronously through the proxy. The
        // returned Status reflects only the outcome of issuing the call.
        return call("getEvent", params, "1.3", new CallbackProxy(cb) {

            @Override
            public void handleResult(JSONArray result) {
                // The response must hold exactly 63 entries, one for each index 0 through 62 read
                // below. A shorter or longer array (for example 62 or 64 entries) is reported
                // through handleStatus as ILLEGAL_RESPONSE, and returnCb is not called. If a field
                // is added, this count and the argument list of returnCb must change together.
                if (result == null || result.length() != 63) {
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 5 holds a JSON array rather than an object, so it is converted to a list
                // first and then to a typed array for the callback.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams> lst5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[] arg5;
                
                // A missing or unconvertible list stays null, and the callback receives null
                // rather than an empty array. An empty list still becomes a zero-length array, so
                // callers can tell the two cases apart.
                if (lst5 == null) {
                    arg5 = null;
                } else {
                    // The target array is sized to the list, so toArray fills it and returns that
                    // same array.
                    arg5 = lst5.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[lst5.size()]);
                }

                // Index 6 is an array field and is handled the same way as index 5, including the
                // null rule.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams> lst6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[] arg6;
                
                if (lst6 == null) {
                    arg6 = null;
                } else {
                    arg6 = lst6.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[lst6.size()]);
                }

                // Index 10 is the third array field and follows the same null and empty rules as
                // indices 5 and 6.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams> lst10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[] arg10;
                
                if (lst10 == null) {
                    arg10 = null;
                } else {
                    arg10 = lst10.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[lst10.size()]);
                }


                // Arguments are matched by position. The Nth argument of returnCb comes from
                // result index N, so reordering a line here hands the wrong structure to the
                // callback. Every index except 5, 6 and 10 is read as a single object.
                cb.returnCb(com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                		arg5,
                		arg6,
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                		arg10,
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                		GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                		GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                		GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62))
                );
            }
        }, timeoutMsec);
    }

    /**
     * Get Event
     * @param longPollingFlag true or false. 
     * @param cb Callback
     * @return status
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback cb) {
        // This overload supplies no timeout of its own and forwards Integer.MIN_VALUE in place of
        // a millisecond count. How that value is treated is decided by the three-argument call
        // that receives it.
        return getEvent(longPollingFlag, cb, Integer.MIN_VALUE);
    }

}
