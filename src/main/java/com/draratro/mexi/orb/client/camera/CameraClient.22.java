package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Camera service client built on OrbClient. getEvent sends one boolean parameter and maps the
 * positional result array onto one typed struct or struct array per slot.
 */
public class CameraClient extends OrbClient {

    /**
     * Sends the getEvent request and, on the callback, converts the returned
     * JSON array into the typed event values.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback cb, int timeout) {
        // The API name sent with the request. It must match the method the remote service exposes
        // for this result layout.
        String apiName = "getEvent";
        // The "1.8" protocol version matches the v1_8 struct converters used to decode the reply.
        // Changing one without the other would parse the reply with the wrong layout.
        String protocolVersion = "1.8";
        // The result handler uses cb without checking it, so a missing callback is rejected before
        // any request is built or sent. This failure is thrown to the caller directly rather than
        // reported as a Status.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Request parameters are positional, so the order of put calls defines the wire order.
        JSONArray requestParams = new JSONArray();
        // The request carries a single parameter, the long-polling flag, at position 0.
        JsonUtil.put(requestParams, longPollingFlag);

        // The Status returned here is whatever call returns. The decoded event values reach cb
        // only through handleResult in the proxy below. The timeout is passed on unchanged.
        return call(apiName, requestParams, protocolVersion,
                new CallbackProxy(cb) {

                    // Invoked with the raw result array. Its length is checked before any slot is
                    // read.
                    @Override
                    public void
                            handleResult(JSONArray returnObjs) {
                        // The result array must hold exactly 84 slots, indices 0 through 83,
                        // because every value below is read by its fixed position. A reply with 83
                        // or 85 entries is rejected as a whole instead of being partly mapped. To
                        // add a new event field, raise this count to 85 and read the new field at
                        // index 84. Add it as the last returnCb argument so positions and
                        // parameters stay aligned.
                        if (returnObjs == null || returnObjs.length() != 84) {
                            // A malformed reply is reported through handleStatus with
                            // ILLEGAL_RESPONSE, not through returnCb. The callback sees either a
                            // status or the decoded values for this reply, never both.
                            cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                            // Without this return, a null array would be dereferenced below. A
                            // short array would be read at indices past its end.
                            return;
                        }
                        // Slots 5, 6 and 10 hold JSON arrays of entries, not single objects. They
                        // are read with getArray and converted element by element before the
                        // callback is built. Every other slot is read with getObject and passed to
                        // a single fromJson.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams> tempReturn5 = JsonUtil
                                .fromJsonArray(
                                        JsonUtil.getArray(returnObjs, 5),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams.Converter.REF);
                        // A null list stays null here and is not turned into an empty array, so
                        // the callback receives null for this slot. The array is sized from the
                        // list, so a list of 3 entries gives a 3-element array.
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[] returnVal5 = (tempReturn5 == null) ? null
                                : tempReturn5
                                        .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[tempReturn5
                                                .size()]);
                        // Slot 6 follows the same list-then-array conversion as slot 5.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams> tempReturn6 = JsonUtil
                                .fromJsonArray(
                                        JsonUtil.getArray(returnObjs, 6),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams.Converter.REF);
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[] returnVal6 = (tempReturn6 == null) ? null
                                : tempReturn6
                                        .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[tempReturn6
                                                .size()]);
                        // Slot 10 is the third and last array-valued slot. All remaining slots are
                        // single objects.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams> tempReturn10 = JsonUtil
                                .fromJsonArray(JsonUtil.getArray(returnObjs,
                                        10),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams.Converter.REF);
                        // The same null-preserving conversion as slots 5 and 6, written with the
                        // condition reversed. A null list still becomes a null argument, and a
                        // list of n entries becomes an n-element array.
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[] returnVal10 = (tempReturn10 != null) ? tempReturn10
                                .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[tempReturn10
                                        .size()]) : null;

                        // Arguments are given strictly in slot order, 0 to 83. The pre-converted
                        // arrays for slots 5, 6 and 10 sit at their own positions. The returnCb
                        // signature is matched by position only, so reordering, dropping or
                        // inserting an argument shifts every later value onto the wrong parameter.
                        // The last two types, at slots 82 and 83, use the imported short names.
                        // They come from the same v1_8 struct package as the rest.
                        cb.returnCb(
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                0)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                1)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                2)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                3)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                4)),
                                returnVal5,
                                returnVal6,
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                7)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                8)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                9)),
                                returnVal10,
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                11)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                12)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                13)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                14)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                15)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                16)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                17)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                18)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                19)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                20)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                21)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                22)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                23)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                24)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                25)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                26)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                27)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                28)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                29)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                30)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                31)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                32)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                33)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                34)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                35)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                36)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                37)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                38)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                39)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                40)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                41)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                42)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                43)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                44)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                45)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                46)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                47)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                48)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                49)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                50)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                51)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                52)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                53)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                54)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                55)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                56)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                57)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                58)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                59)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                60)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                61)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                62)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                63)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                64)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                65)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                66)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                67)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                68)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                69)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                70)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                71)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                72)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                73)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                74)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                75)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                76)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                77)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                78)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                79)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                80)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                81)),
                                GetEventWirelessFlashSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                82)),
                                GetEventRecordingVideoFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                83)));
                        // Nothing follows the callback. Each reply leads to exactly one call on
                        // cb, either returnCb or handleStatus.
                        return;
                    }
                }, timeout);
    }
}
