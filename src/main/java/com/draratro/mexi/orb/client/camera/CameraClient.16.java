package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams;
import java.util.List;

import org.json.JSONArray;

/**
 * A class to access to the Camera service.
 */
public class CameraClient extends OrbClient {

    /**
     * Sends the getEvent request with API version 1.5 and hands the decoded result to the
     * callback. Only longPollingFlag goes into the request parameters; timeoutSec is passed on to
     * call. The returned Status is whatever call returns for sending the request. The decoded
     * result arrives later, through the callback.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback, int timeoutSec) {
        // The callback is checked before any request is built. The response handler calls it on
        // every path, including the error path, so a null callback is rejected here.
        if ((callback == null)) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The version string goes to call alongside the method name, so it has to match the v1_5
        // structures used to decode the response.
        String apiVersion = "1.5";
        // The request parameters are a positional JSON array with a single boolean entry.
        JSONArray __p = new JSONArray();
        JsonUtil.put(__p, longPollingFlag);
        return this.call("getEvent", __p, apiVersion,
                new CallbackProxy(callback) {

                    // Runs when a result array comes back. It first checks the array's shape, then
                    // decodes each slot by index and delivers everything in one returnCb call.
                    @Override
                    public void handleResult(JSONArray resultArray) {
                        // The result must hold exactly 77 entries, indices 0 to 76, each decoded
                        // by position into one argument of returnCb. A null or differently sized
                        // array is reported through handleStatus as ILLEGAL_RESPONSE, and returnCb
                        // is not called. Adding or removing a field means changing this count
                        // together with the argument list below.
                        if (resultArray == null || resultArray.length() != 77) {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }
                // Slot 5 holds a JSON array rather than a single object, so it is converted to a
                // list and then to a typed array. If no list comes back, the array stays null, and
                // the callback gets null rather than an empty array.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams takePictures[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams> takePicturesList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 5), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams.Converter.REF);
                        if (takePicturesList != null) {
                            // Sizing the target array to the list lets toArray fill it in place
                            // and return it, so its length always equals the number of decoded
                            // entries.
                            takePictures = takePicturesList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[takePicturesList.size()]);
                        }
                // Slot 6 is also a list-valued slot and follows the same rule: null when no list
                // is produced, otherwise an array sized to the list.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams continuousErrors[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams> continuousErrorsList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 6), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams.Converter.REF);
                        if (continuousErrorsList != null) {
                            continuousErrors = continuousErrorsList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[continuousErrorsList.size()]);
                        }
                // Slot 10 is the third and last list-valued slot; the same null-or-sized-array
                // rule applies.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams storageInformations[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams> storageInformationsList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 10), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams.Converter.REF);
                        if (storageInformationsList != null) {
                            storageInformations = storageInformationsList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[storageInformationsList.size()]);
                        }

                        // Arguments are passed in the same order as the result indices, so
                        // argument n comes from slot n. Slots 5, 6 and 10 are the arrays built
                        // above; every other slot is one object decoded with its own converter.
                        // Swapping two lines here would hand one field's data to another parameter
                        // without any error, as long as their types match.
                        callback.returnCb(
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 1)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 2)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 3)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 4)),
                takePictures,
                continuousErrors,
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 7)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 8)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 9)),
                storageInformations,
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 11)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 12)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 13)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 14)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 15)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 16)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 17)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 18)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 19)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 20)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 21)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 22)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 23)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 24)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 25)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 26)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 27)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 28)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 29)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 30)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 31)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 32)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 33)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 34)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 35)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 36)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 37)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 38)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 39)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 40)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 41)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 42)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 43)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 44)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 45)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 46)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 47)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 48)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 49)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 50)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 51)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 52)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 53)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 54)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 55)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 56)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 57)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 58)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 59)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 60)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 61)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 62)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 63)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 64)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 65)),
                GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 66)),
                GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 67)),
                GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 68)),
                GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 69)),
                GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 70)),
                GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 71)),
                GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 72)),
                GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 73)),
                GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 74)),
                GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 75)),
                GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 76)));
                    }
                }, timeoutSec);
    }

}
