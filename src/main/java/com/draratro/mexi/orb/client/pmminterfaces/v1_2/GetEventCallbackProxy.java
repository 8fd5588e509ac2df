/*
 * Turns a sixty-element JSON result array into sixty typed values and passes them in one returnCb
 * call on a v1_2 GetEventCallback. handleResult first requires a non-null array of exactly 60
 * entries. It then converts each position with its own static PMMInterfacesClient converter,
 * reading most slots as JSON objects and three as JSON arrays. A wrong length or a
 * JsonArgumentException during conversion becomes a single handleStatus call with ILLEGAL_RESPONSE
 * instead. So each handleResult call reaches the callback through either returnCb or handleStatus,
 * never both.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback;

import org.json.JSONArray;

/**
 * Adapts the generic CallbackProxy result path to the typed GetEventCallback. The generic
 * Callbacks object goes to the superclass, while the typed callback receives the decoded values.
 */
class GetEventCallbackProxy extends CallbackProxy {
    /**
     * Gets every outcome of handleResult: the sixty decoded values on success, or an
     * ILLEGAL_RESPONSE status on a malformed array or a failed conversion.
     */
    private final GetEventCallback orbCallbacks;
    final PMMInterfacesClient client;

    /**
     * The plain Callbacks is handed to CallbackProxy through super, and the typed orbCallbacks is
     * kept here for handleResult. Both references are final and are set once.
     */
    GetEventCallbackProxy(PMMInterfacesClient client,
                    Callbacks callbacks,
                    GetEventCallback orbCallbacks) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = orbCallbacks;
    }

    @Override
    public void handleResult(JSONArray result) {
        // Exactly 60 entries are needed because each returnCb argument reads a fixed position, 0
        // through 59. A 59-element array is rejected here, as is a 61-element one, even though the
        // extra entry would never be read. Because the null test comes first, length() is never
        // called on null.
        if (result == null || result.length() != 60) {
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }

        try {
            // Java evaluates arguments left to right, so the conversions run in index order before
            // returnCb is entered. Positions 5, 6 and 10 are read with getArray and go to the
            // ...ParamsArray converters; every other position is read with getObject. If
            // conversion throws at, say, index 7, the values already built for 0 to 6 are
            // discarded and returnCb never runs. When the layout changes, the index, the getObject
            // or getArray choice, the converter and the length check above must change together.
            orbCallbacks.returnCb(
                PMMInterfacesClient.toGetEventAvailableApiListParams(JsonUtil.getObject(result, 0)),
                PMMInterfacesClient.toGetEventCameraStatusParams(JsonUtil.getObject(result, 1)),
                PMMInterfacesClient.toGetEventZoomInformationParams(JsonUtil.getObject(result, 2)),
                PMMInterfacesClient.toGetEventLiveviewStatusParams(JsonUtil.getObject(result, 3)),
                PMMInterfacesClient.toGetEventLiveviewOrientationParams(JsonUtil.getObject(result, 4)),
                PMMInterfacesClient.toGetEventTakePictureParamsArray(JsonUtil.getArray(result, 5)),
                PMMInterfacesClient.toGetEventContinuousErrorParamsArray(JsonUtil.getArray(result, 6)),
                PMMInterfacesClient.toGetEventTriggeredErrorParams(JsonUtil.getObject(result, 7)),
                PMMInterfacesClient.toGetEventSceneRecognitionParams(JsonUtil.getObject(result, 8)),
                PMMInterfacesClient.toGetEventFormatStatusParams(JsonUtil.getObject(result, 9)),
                PMMInterfacesClient.toGetEventStorageInformationParamsArray(JsonUtil.getArray(result, 10)),
                PMMInterfacesClient.toGetEventBeepModeParams(JsonUtil.getObject(result, 11)),
                PMMInterfacesClient.toGetEventCameraFunctionParams(JsonUtil.getObject(result, 12)),
                PMMInterfacesClient.toGetEventMovieQualityParams(JsonUtil.getObject(result, 13)),
                PMMInterfacesClient.toGetEventStillSizeParams(JsonUtil.getObject(result, 14)),
                PMMInterfacesClient.toGetEventCameraFunctionResultParams(JsonUtil.getObject(result, 15)),
                PMMInterfacesClient.toGetEventSteadyModeParams(JsonUtil.getObject(result, 16)),
                PMMInterfacesClient.toGetEventViewAngleParams(JsonUtil.getObject(result, 17)),
                PMMInterfacesClient.toGetEventExposureModeParams(JsonUtil.getObject(result, 18)),
                PMMInterfacesClient.toGetEventPostviewImageSizeParams(JsonUtil.getObject(result, 19)),
                PMMInterfacesClient.toGetEventSelfTimerParams(JsonUtil.getObject(result, 20)),
                PMMInterfacesClient.toGetEventShootModeParams(JsonUtil.getObject(result, 21)),
                PMMInterfacesClient.toGetEventAELockParams(JsonUtil.getObject(result, 22)),
                PMMInterfacesClient.toGetEventBracketShootModeParams(JsonUtil.getObject(result, 23)),
                PMMInterfacesClient.toGetEventCreativeStyleParams(JsonUtil.getObject(result, 24)),
                PMMInterfacesClient.toGetEventExposureCompensationParams(JsonUtil.getObject(result, 25)),
                PMMInterfacesClient.toGetEventFlashModeParams(JsonUtil.getObject(result, 26)),
                PMMInterfacesClient.toGetEventFNumberParams(JsonUtil.getObject(result, 27)),
                PMMInterfacesClient.toGetEventFocusModeParams(JsonUtil.getObject(result, 28)),
                PMMInterfacesClient.toGetEventIsoSpeedRateParams(JsonUtil.getObject(result, 29)),
                PMMInterfacesClient.toGetEventPictureEffectParams(JsonUtil.getObject(result, 30)),
                PMMInterfacesClient.toGetEventProgramShiftParams(JsonUtil.getObject(result, 31)),
                PMMInterfacesClient.toGetEventShutterSpeedParams(JsonUtil.getObject(result, 32)),
                PMMInterfacesClient.toGetEventWhiteBalanceParams(JsonUtil.getObject(result, 33)),
                PMMInterfacesClient.toGetEventTouchAFPositionParams(JsonUtil.getObject(result, 34)),
                PMMInterfacesClient.toGetEventFocusStatusParams(JsonUtil.getObject(result, 35)),
                PMMInterfacesClient.toGetEventZoomSettingParams(JsonUtil.getObject(result, 36)),
                PMMInterfacesClient.toGetEventStillQualityParams(JsonUtil.getObject(result, 37)),
                PMMInterfacesClient.toGetEventContShootingModeParams(JsonUtil.getObject(result, 38)),
                PMMInterfacesClient.toGetEventContShootingSpeedParams(JsonUtil.getObject(result, 39)),
                PMMInterfacesClient.toGetEventContShootingParams(JsonUtil.getObject(result, 40)),
                PMMInterfacesClient.toGetEventFlipSettingParams(JsonUtil.getObject(result, 41)),
                PMMInterfacesClient.toGetEventSceneSelectionParams(JsonUtil.getObject(result, 42)),
                PMMInterfacesClient.toGetEventIntervalTimeParams(JsonUtil.getObject(result, 43)),
                PMMInterfacesClient.toGetEventColorSettingParams(JsonUtil.getObject(result, 44)),
                PMMInterfacesClient.toGetEventMovieFileFormatParams(JsonUtil.getObject(result, 45)),
                PMMInterfacesClient.toGetEventTimeCodePresetParams(JsonUtil.getObject(result, 46)),
                PMMInterfacesClient.toGetEventUserBitPresetParams(JsonUtil.getObject(result, 47)),
                PMMInterfacesClient.toGetEventTimeCodeFormatParams(JsonUtil.getObject(result, 48)),
                PMMInterfacesClient.toGetEventTimeCodeRunModeParams(JsonUtil.getObject(result, 49)),
                PMMInterfacesClient.toGetEventTimeCodeMakeModeParams(JsonUtil.getObject(result, 50)),
                PMMInterfacesClient.toGetEventUserBitTimeRecParams(JsonUtil.getObject(result, 51)),
                PMMInterfacesClient.toGetEventInfraredRemoteControlParams(JsonUtil.getObject(result, 52)),
                PMMInterfacesClient.toGetEventTvColorSystemParams(JsonUtil.getObject(result, 53)),
                PMMInterfacesClient.toGetEventTrackingFocusStatusParams(JsonUtil.getObject(result, 54)),
                PMMInterfacesClient.toGetEventTrackingFocusParams(JsonUtil.getObject(result, 55)),
                PMMInterfacesClient.toGetEventBatteryInfoParams(JsonUtil.getObject(result, 56)),
                PMMInterfacesClient.toGetEventRecordingTimeParams(JsonUtil.getObject(result, 57)),
                PMMInterfacesClient.toGetEventNumberOfShotsParams(JsonUtil.getObject(result, 58)),
                PMMInterfacesClient.toGetEventAutoPowerOffParams(JsonUtil.getObject(result, 59))
            );
        } catch (JsonArgumentException e) {
            // Any JsonArgumentException from the sixty conversions ends here with its message
            // passed on, giving the callback one status instead of partial data.
            orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
