package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecTimingParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Camera service client built on OrbClient. getEvent wraps its callback in a CallbackProxy that
 * checks and decodes the reply before passing it on.
 */
public class CameraClient extends OrbClient {

    // Version 1.6 getEvent: the response must hold exactly 81 entries, which are unpacked in order.
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback cb, int reqId) {
        // Checked before any request is built, since cb is the only path for both results and
        // error status. A null here throws instead of sending a call whose reply would have
        // nowhere to go.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The request carries a single positional parameter, the long-polling flag.
        JSONArray paramArray = new JSONArray();
        JsonUtil.put(paramArray, longPollingFlag);

        // cb is captured by the anonymous proxy, so it must stay effectively final; reassigning it
        // in this method would no longer compile.
        CallbackProxy proxy = new CallbackProxy(cb) {
            @Override
            public void handleResult(JSONArray jsonResult) {
                // Any count other than 81 is rejected, so extra trailing entries are refused as
                // well. On rejection returnCb is never called and the caller only sees
                // handleStatus with ILLEGAL_RESPONSE.
                if ((jsonResult == null) || (jsonResult.length() != 81)) {
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Only entries 5, 6 and 10 are read as JSON arrays in this response. They are
                // converted to typed arrays before returnCb because its arguments for those slots
                // are plain arrays, while every other index is read as a single object.
                JSONArray array;
                // Stays null when the converted list is null, so the callback can receive null in
                // this slot rather than an empty array.
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[] ar0 = null;
                // Index 5 holds the take-picture entries.
                array = JsonUtil.getArray(jsonResult, 5);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams> takePictureList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams.Converter.REF);
                // Only a null list is skipped; an empty list still yields a zero-length array.
                if (takePictureList != null) {
                    // Sizing the target array to the list gives toArray an exact fit, so the
                    // result has the list's element type and length.
                    ar0 = takePictureList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                }
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[] ar1 = null;
                // Index 6 holds the continuous-error entries. The shared variable array is
                // overwritten here, so the previous conversion must finish before the next
                // getArray.
                array = JsonUtil.getArray(jsonResult, 6);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams> continuousErrorList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams.Converter.REF);
                if (continuousErrorList != null) {
                    ar1 = continuousErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                }
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[] ar2 = null;
                // Index 10 holds the storage-information entries, which is why the object reads
                // below jump from 9 to 11.
                array = JsonUtil.getArray(jsonResult, 10);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams> storageInformationList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams.Converter.REF);
                if (storageInformationList != null) {
                    ar2 = storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                }
                // Arguments follow response index order 0 through 80, with the three pre-built
                // arrays placed at positions 5, 6 and 10. A new field must be added at its index
                // here, in the callback signature and in the length check together, or every later
                // argument shifts by one.
                cb.returnCb(
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 0)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 1)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 2)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 3)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 4)),
                    ar0,
                    ar1,
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 7)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 8)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 9)),
                    ar2,
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 11)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 12)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 13)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 14)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 15)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 16)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 17)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 18)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 19)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 20)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 21)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 22)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 23)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 24)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 25)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 26)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 27)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 28)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 29)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 30)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 31)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 32)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 33)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 34)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 35)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 36)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 37)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 38)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 39)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 40)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 41)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 42)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 43)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 44)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 45)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 46)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 47)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 48)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 49)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 50)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 51)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 52)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 53)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 54)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 55)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 56)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 57)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 58)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 59)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 60)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 61)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 62)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 63)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 64)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 65)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 66)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 67)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 68)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 69)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 70)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 71)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 72)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 73)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 74)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 75)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 76)),
                    GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 77)),
                    GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 78)),
                    GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 79)),
                    GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 80))
                );
            }
        };
        // The status returned is the result of issuing the call with method name getEvent and
        // version 1.6. The decoded event data reaches the caller only through the proxy and cb.
        Status status = call("getEvent", paramArray, "1.6", proxy, reqId);
        return status;
    }

}
