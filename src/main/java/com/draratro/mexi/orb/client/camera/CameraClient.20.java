package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for camera service methods. Each method builds positional JSON parameters and delegates
 * to call, and a CallbackProxy decodes the positional result array into typed values for the
 * caller's callback.
 */
public class CameraClient extends OrbClient {
	
	/**
	 * Calls getEvent (API version 1.7). A result that is null or does not hold
	 * exactly 82 entries is reported to the callback as an illegal response.
	 * 
	 * @param longPollingFlag
	 * @param callback
	 * @param timeoutMillis
	 * @return status
	 */
	public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback, int timeoutMillis) {
		// A null callback is rejected before the parameters are built or call is invoked, so this
		// method reaches call only with a callback to report to.
		if (callback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		// The request carries exactly one positional parameter, the flag appended below.
		JSONArray params = new JSONArray();

		JsonUtil.put(params, longPollingFlag);

		// The anonymous CallbackProxy below can only capture a final local, and the parameter is
		// not declared final. This copy is the reference every result or status is delivered to.
		final com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback orbCallback = callback;

		// The method name and the version string "1.7" must stay in step with the v1_7 struct
		// converters used to decode the reply. The timeout is passed through unchanged, and the
		// Status returned is whatever call returns.
		return call("getEvent", params, "1.7", new CallbackProxy(orbCallback) {
			@Override
			public void handleResult(JSONArray result) {
				// The length check is exact, so an array that is longer than 82 entries is
				// rejected just like a shorter one. Indexes 0 to 81 map one-to-one, in order, onto
				// the returnCb arguments. Adding or removing a field means changing this count,
				// the index used for every field, and the argument list together.
				if (result != null && result.length() == 82) {
					// Slots 5, 6 and 10 are the only ones read as JSON arrays; all others are read
					// as objects. When fromJsonArray yields null, the callback receives null for
					// that field rather than an empty array.
					List pictureUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams.Converter.REF);
					// toArray is given a typed array sized to the list so that the cast to the
					// struct array type holds. A plain toArray() would return Object[], and this
					// cast would throw ClassCastException.
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[] camera_pictureUrl = pictureUrlList == null ? null : (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[]) pictureUrlList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[pictureUrlList.size()]);
					List continuousShootingErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams.Converter.REF);
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[] camera_continuousShootingError = continuousShootingErrorList == null ? null : (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[]) continuousShootingErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[continuousShootingErrorList.size()]);
					List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams.Converter.REF);
					// This is the same conversion as slots 5 and 6 with the null test inverted: a
					// null list gives null, and a non-null list gives an array of the same size.
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[] camera_storageInformation = storageInformationList != null ? (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[storageInformationList.size()]) : null;
					// Every argument position equals its index in the result array. Object slots
					// are decoded here in place, while slots 5, 6 and 10 reuse the arrays built
					// above. Reordering any line shifts a value into the wrong callback parameter
					// without any error at compile time.
					orbCallback.returnCb(com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
					camera_pictureUrl,
					camera_continuousShootingError,
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
					camera_storageInformation,
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 66)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 67)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 68)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 69)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 70)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 71)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 72)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 73)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 74)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 75)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 76)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 77)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 78)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 79)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 80)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 81)));
				} else {
					// On this path returnCb is never called, so each result reaches the callback
					// through exactly one of returnCb or handleStatus. A null result and a
					// wrong-length result share the same status code and message.
					orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
				}
			}
		}, timeoutMillis);
	}

}
