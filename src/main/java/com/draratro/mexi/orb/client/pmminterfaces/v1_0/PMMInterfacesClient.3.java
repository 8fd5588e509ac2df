package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentOriginal;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventContinuousError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventErrorInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventTriggeredError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsCandidate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the PMMInterfaces API, built on OrbClient. The static helpers below turn JSON objects
 * into camera, system and content structs. Each field is read from the key with the same name.
 * When that key is absent, the value comes from a default-constructed instance of the struct.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * Each DEF_ instance is a default-constructed struct whose field values serve as fallbacks for
	 * missing keys. Every parse shares these instances, so writing to any of their fields would
	 * change the result of all later conversions.
	 */
	private static final GetEventFocusModeParams DEF_GETEVENTFOCUSMODEPARAMS = new GetEventFocusModeParams();
	private static final LoopRecTimeSupportedParams DEF_LOOPRECTIMESUPPORTEDPARAMS = new LoopRecTimeSupportedParams();
	private static final AppSpecificSettingsInfo DEF_APPSPECIFICSETTINGSINFO = new AppSpecificSettingsInfo();
	private static final StillSizeParams DEF_STILLSIZEPARAMS = new StillSizeParams();
	private static final StillQualitySupportedParams DEF_STILLQUALITYSUPPORTEDPARAMS = new StillQualitySupportedParams();
	private static final GetEventAvailableApiListParams DEF_GETEVENTAVAILABLEAPILISTPARAMS = new GetEventAvailableApiListParams();
	private static final GetEventBeepModeParams DEF_GETEVENTBEEPMODEPARAMS = new GetEventBeepModeParams();
	private static final ColorSettingParams DEF_COLORSETTINGPARAMS = new ColorSettingParams();
	private static final MovieFileFormatSupportedParams DEF_MOVIEFILEFORMATSUPPORTEDPARAMS = new MovieFileFormatSupportedParams();
	private static final ZoomSettingSupportedParams DEF_ZOOMSETTINGSUPPORTEDPARAMS = new ZoomSettingSupportedParams();
	private static final ZoomSettingAvailableParams DEF_ZOOMSETTINGAVAILABLEPARAMS = new ZoomSettingAvailableParams();
	private static final LoopRecTimeParams DEF_LOOPRECTIMEPARAMS = new LoopRecTimeParams();
	private static final GetEventCameraStatusParams DEF_GETEVENTCAMERASTATUSPARAMS = new GetEventCameraStatusParams();
	private static final ZoomSettingParams DEF_ZOOMSETTINGPARAMS = new ZoomSettingParams();
	private static final IntervalTimeParams DEF_INTERVALTIMEPARAMS = new IntervalTimeParams();
	private static final ContentSource DEF_CONTENTSOURCE = new ContentSource();
	private static final EditedContentOriginal DEF_EDITEDCONTENTORIGINAL = new EditedContentOriginal();
	private static final GetEventShootModeParams DEF_GETEVENTSHOOTMODEPARAMS = new GetEventShootModeParams();
	private static final AppSpecificEventErrorInfo DEF_APPSPECIFICEVENTERRORINFO = new AppSpecificEventErrorInfo();
	private static final AutoPowerOffParams DEF_AUTOPOWEROFFPARAMS = new AutoPowerOffParams();
	private static final ColorSettingSupportedParams DEF_COLORSETTINGSUPPORTEDPARAMS = new ColorSettingSupportedParams();
	private static final AutoPowerOffSupportedParams DEF_AUTOPOWEROFFSUPPORTEDPARAMS = new AutoPowerOffSupportedParams();

	static GetEventFocusModeParams toGetEventFocusModeParams(JSONObject obj) {
		// A null object yields null, not a default-filled struct, and every converter in this
		// class does the same, so callers must check for null. Defaults apply only to keys missing
		// from an object that is present.
		if (obj == null)
			return null;

		GetEventFocusModeParams params = new GetEventFocusModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTFOCUSMODEPARAMS.type);
		params.currentFocusMode = JsonUtil.getString(obj, "currentFocusMode", DEF_GETEVENTFOCUSMODEPARAMS.currentFocusMode);
		// The default String array is wrapped with JsonUtil.toJsArray because getStringArray takes
		// its fallback as JSON. The other string-array fields below follow the same pattern.
		params.focusModeCandidates = JsonUtil.getStringArray(obj, "focusModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFOCUSMODEPARAMS.focusModeCandidates));
		return params;
	}

	static LoopRecTimeSupportedParams toLoopRecTimeSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		LoopRecTimeSupportedParams params = new LoopRecTimeSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_LOOPRECTIMESUPPORTEDPARAMS.candidate));
		return params;
	}

	private static AppSpecificSettingsInfo toAppSpecificSettingsInfo(JSONObject obj) {
		if (obj == null)
			return null;

		AppSpecificSettingsInfo params = new AppSpecificSettingsInfo();
		params.target = JsonUtil.getString(obj, "target", DEF_APPSPECIFICSETTINGSINFO.target);
		params.currentValue = JsonUtil.getString(obj, "currentValue", DEF_APPSPECIFICSETTINGSINFO.currentValue);
		params.deviceUIInfo = JsonUtil.getString(obj, "deviceUIInfo", DEF_APPSPECIFICSETTINGSINFO.deviceUIInfo);
		params.title = JsonUtil.getString(obj, "title", DEF_APPSPECIFICSETTINGSINFO.title);
		params.titleTextID = JsonUtil.getString(obj, "titleTextID", DEF_APPSPECIFICSETTINGSINFO.titleTextID);
		params.type = JsonUtil.getString(obj, "type", DEF_APPSPECIFICSETTINGSINFO.type);
		params.isAvailable = JsonUtil.getBoolean(obj, "isAvailable", DEF_APPSPECIFICSETTINGSINFO.isAvailable);
		// The default candidate array is turned back into JSON so that it passes through the same
		// element conversion as a value read from the message. A null default stays null, because
		// toJsArray returns null for null.
		params.candidate = toAppSpecificSettingsCandidateArray(JsonUtil.getArray(obj, "candidate", toJsArray(DEF_APPSPECIFICSETTINGSINFO.candidate)));
		return params;
	}

	/**
	 * Converts structs back to JSON so that a default array can be handed to JsonUtil.getArray.
	 * Null in gives null out, and an empty array gives an empty JSONArray.
	 */
	private static JSONArray toJsArray(AppSpecificSettingsCandidate[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificSettingsCandidate obj : objs) {
			// A null element becomes null through toJsObject and is still appended, so positions
			// stay the same as in the struct array.
			array.put(toJsObject(obj));
		}
		return array;
	}

	private static JSONObject toJsObject(AppSpecificSettingsCandidate obj) {
		if (obj == null)
			return null;

		// These keys must match the JSON keys of a candidate object, because this JSON stands in
		// for the message value when "candidate" is absent. A mismatched name would drop that
		// default value.
		JSONObject params = new JSONObject();
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "titleTextID", obj.titleTextID);
		JsonUtil.put(params, "iconUrl", obj.iconUrl);
		JsonUtil.put(params, "value", obj.value);
		JsonUtil.put(params, "isAvailable", obj.isAvailable);
		JsonUtil.put(params, "max", obj.max);
		JsonUtil.put(params, "min", obj.min);
		JsonUtil.put(params, "step", obj.step);
		return params;
	}

	static AppSpecificSettingsInfo[] toAppSpecificSettingsInfoArray(JSONArray array) {
		if (array == null)
			return null;

		// The result has exactly array.length() slots, so indices match the source array; an empty
		// JSON array gives an empty struct array. If JsonUtil.getObject gives null for an index,
		// that slot holds null rather than being removed.
		AppSpecificSettingsInfo[] objs = new AppSpecificSettingsInfo[array.length()];
		for (int i = 0; i < array.length(); i++) {
			// toAppSpecificSettingsInfo is private, so within this class an
			// AppSpecificSettingsInfo is built through this array conversion.
			objs[i] = toAppSpecificSettingsInfo(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	static StillSizeParams toStillSizeParams(JSONObject obj) {
		if (obj == null)
			return null;

		StillSizeParams params = new StillSizeParams();
		params.aspect = JsonUtil.getString(obj, "aspect", DEF_STILLSIZEPARAMS.aspect);
		params.size = JsonUtil.getString(obj, "size", DEF_STILLSIZEPARAMS.size);
		return params;
	}

	static StillSizeParams[] toStillSizeParamsArray(JSONArray array) {
		if (array == null)
			return null;

		StillSizeParams[] objs = new StillSizeParams[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toStillSizeParams(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	static StillQualitySupportedParams toStillQualitySupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		StillQualitySupportedParams params = new StillQualitySupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_STILLQUALITYSUPPORTEDPARAMS.candidate));
		return params;
	}

	static GetEventAvailableApiListParams toGetEventAvailableApiListParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventAvailableApiListParams params = new GetEventAvailableApiListParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTAVAILABLEAPILISTPARAMS.type);
		params.names = JsonUtil.getStringArray(obj, "names", JsonUtil.toJsArray(DEF_GETEVENTAVAILABLEAPILISTPARAMS.names));
		return params;
	}

	static GetEventBeepModeParams toGetEventBeepModeParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventBeepModeParams params = new GetEventBeepModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTBEEPMODEPARAMS.type);
		params.currentBeepMode = JsonUtil.getString(obj, "currentBeepMode", DEF_GETEVENTBEEPMODEPARAMS.currentBeepMode);
		params.beepModeCandidates = JsonUtil.getStringArray(obj, "beepModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTBEEPMODEPARAMS.beepModeCandidates));
		return params;
	}

	static ColorSettingParams toColorSettingParams(JSONObject obj) {
		if (obj == null)
			return null;

		ColorSettingParams params = new ColorSettingParams();
		params.colorSetting = JsonUtil.getString(obj, "colorSetting", DEF_COLORSETTINGPARAMS.colorSetting);
		return params;
	}

	static MovieFileFormatSupportedParams toMovieFileFormatSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		MovieFileFormatSupportedParams params = new MovieFileFormatSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_MOVIEFILEFORMATSUPPORTEDPARAMS.candidate));
		return params;
	}

	static ZoomSettingSupportedParams toZoomSettingSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingSupportedParams params = new ZoomSettingSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_ZOOMSETTINGSUPPORTEDPARAMS.candidate));
		return params;
	}

	static ZoomSettingAvailableParams toZoomSettingAvailableParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingAvailableParams params = new ZoomSettingAvailableParams();
		params.zoom = JsonUtil.getString(obj, "zoom", DEF_ZOOMSETTINGAVAILABLEPARAMS.zoom);
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_ZOOMSETTINGAVAILABLEPARAMS.candidate));
		return params;
	}

	static LoopRecTimeParams toLoopRecTimeParams(JSONObject obj) {
		if (obj == null)
			return null;

		LoopRecTimeParams params = new LoopRecTimeParams();
		// Kept as a string, exactly as received, with no numeric parsing.
		params.loopRecTimeMin = JsonUtil.getString(obj, "loopRecTimeMin", DEF_LOOPRECTIMEPARAMS.loopRecTimeMin);
		return params;
	}

	static GetEventCameraStatusParams toGetEventCameraStatusParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventCameraStatusParams params = new GetEventCameraStatusParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTCAMERASTATUSPARAMS.type);
		params.cameraStatus = JsonUtil.getString(obj, "cameraStatus", DEF_GETEVENTCAMERASTATUSPARAMS.cameraStatus);
		return params;
	}

	static ZoomSettingParams toZoomSettingParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingParams params = new ZoomSettingParams();
		params.zoom = JsonUtil.getString(obj, "zoom", DEF_ZOOMSETTINGPARAMS.zoom);
		return params;
	}

	static IntervalTimeParams toIntervalTimeParams(JSONObject obj) {
		if (obj == null)
			return null;

		IntervalTimeParams params = new IntervalTimeParams();
		// Kept as a string, exactly as received, with no numeric parsing.
		params.intervalTimeSec = JsonUtil.getString(obj, "intervalTimeSec", DEF_INTERVALTIMEPARAMS.intervalTimeSec);
		return params;
	}

	private static ContentSource toContentSource(JSONObject obj) {
		if (obj == null)
			return null;

		ContentSource params = new ContentSource();
		params.source = JsonUtil.getString(obj, "source", DEF_CONTENTSOURCE.source);
		return params;
	}

	static ContentSource[] toContentSourceArray(JSONArray array) {
		if (array == null)
			return null;

		// Same layout rule as the other array converters: one slot per JSON element, with null
		// kept in place.
		ContentSource[] objs = new ContentSource[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toContentSource(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	private static EditedContentOriginal toEditedContentOriginal(JSONObject obj) {
		if (obj == null)
			return null;

		EditedContentOriginal params = new EditedContentOriginal();
		params.url = JsonUtil.getString(obj, "url", DEF_EDITEDCONTENTORIGINAL.url);
		params.fileName = JsonUtil.getString(obj, "fileName", DEF_EDITEDCONTENTORIGINAL.fileName);
		params.stillObject = JsonUtil.getString(obj, "stillObject", DEF_EDITEDCONTENTORIGINAL.stillObject);
		return params;
	}

	private static EditedContentOriginal[] toEditedContentOriginalArray(JSONArray array) {
		if (array == null)
			return null;

		// Same layout rule as the other array converters: one slot per JSON element, with null
		// kept in place.
		EditedContentOriginal[] objs = new EditedContentOriginal[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toEditedContentOriginal(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	static GetEventShootModeParams toGetEventShootModeParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventShootModeParams params = new GetEventShootModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSHOOTMODEPARAMS.type);
		params.currentShootMode = JsonUtil.getString(obj, "currentShootMode", DEF_GETEVENTSHOOTMODEPARAMS.currentShootMode);
		params.shootModeCandidates = JsonUtil.getStringArray(obj, "shootModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHOOTMODEPARAMS.shootModeCandidates));
		return params;
	}

	private static AppSpecificEventErrorInfo toAppSpecificEventErrorInfo(JSONObject obj) {
		if (obj == null)
			return null;

		AppSpecificEventErrorInfo params = new AppSpecificEventErrorInfo();
		// Both lists fall back on the default struct's arrays through the same JSON round trip as
		// candidate in toAppSpecificSettingsInfo. Each key is looked up on its own, so a missing
		// continuousError does not affect triggeredError.
		params.continuousError = toAppSpecificEventContinuousErrorArray(JsonUtil.getArray(obj, "continuousError", toJsArray(DEF_APPSPECIFICEVENTERRORINFO.continuousError)));
		params.triggeredError = toAppSpecificEventTriggeredErrorArray(JsonUtil.getArray(obj, "triggeredError", toJsArray(DEF_APPSPECIFICEVENTERRORINFO.triggeredError)));
		return params;
	}

	private static JSONArray toJsArray(AppSpecificEventTriggeredError[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificEventTriggeredError obj : objs) {
			array.put(toJsObject(obj));
		}
		return array;
	}

	/**
	 * Writes error, title and detail; the continuous-error form below adds one more key.
	 */
	private static JSONObject toJsObject(AppSpecificEventTriggeredError obj) {
		if (obj == null)
			return null;

		JSONObject params = new JSONObject();
		JsonUtil.put(params, "error", obj.error);
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "detail", obj.detail);
		return params;
	}

	private static JSONArray toJsArray(AppSpecificEventContinuousError[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificEventContinuousError obj : objs) {
			array.put(toJsObject(obj));
		}
		return array;
	}

	private static JSONObject toJsObject(AppSpecificEventContinuousError obj) {
		if (obj == null)
			return null;

		JSONObject params = new JSONObject();
		JsonUtil.put(params, "error", obj.error);
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "detail", obj.detail);
		// isContinued is the only key the continuous-error form adds to the triggered-error keys.
		JsonUtil.put(params, "isContinued", obj.isContinued);
		return params;
	}

	static AutoPowerOffParams toAutoPowerOffParams(JSONObject obj) {
		if (obj == null)
			return null;

		AutoPowerOffParams params = new AutoPowerOffParams();
		// autoPowerOff is read as an int, and its supported candidates as an int array.
		// loopRecTimeMin and intervalTimeSec are read as strings despite their numeric names. Keep
		// each getter matched to the field type the struct declares.
		params.autoPowerOff = JsonUtil.getInt(obj, "autoPowerOff", DEF_AUTOPOWEROFFPARAMS.autoPowerOff);
		return params;
	}

	static ColorSettingSupportedParams toColorSettingSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		ColorSettingSupportedParams params = new ColorSettingSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_COLORSETTINGSUPPORTEDPARAMS.candidate));
		return params;
	}

	static AutoPowerOffSupportedParams toAutoPowerOffSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		AutoPowerOffSupportedParams params = new AutoPowerOffSupportedParams();
		// The default int array goes through JsonUtil.toJsArray so getIntArray can take it as the
		// fallback value.
		params.candidate = JsonUtil.getIntArray(obj, "candidate", JsonUtil.toJsArray(DEF_AUTOPOWEROFFSUPPORTEDPARAMS.candidate));
		return params;
	}

}
