package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventContinuousError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventProgress;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This client implements PMMInterfaces on top of OrbClient. The static helpers below turn JSON
 * objects from the service into the camera, content and system structs, and turn EditingInfo back
 * into JSON.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * One default-constructed instance per struct. Its field values are the fallbacks used
	 * whenever a key is missing from the JSON. These instances are shared by every parse, so
	 * writing to any of their fields would change the result of all later conversions of that
	 * type.
	 */
	private static final GetEventCreativeStyleParams DEF_GETEVENTCREATIVESTYLEPARAMS = new GetEventCreativeStyleParams();
	private static final StillQualityAvailableParams DEF_STILLQUALITYAVAILABLEPARAMS = new StillQualityAvailableParams();
	private static final AppSpecificEventProgress DEF_APPSPECIFICEVENTPROGRESS = new AppSpecificEventProgress();
	private static final StillQualityParams DEF_STILLQUALITYPARAMS = new StillQualityParams();
	private static final AppSpecificEventContinuousError DEF_APPSPECIFICEVENTCONTINUOUSERROR = new AppSpecificEventContinuousError();
	private static final GetEventPostviewImageSizeParams DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS = new GetEventPostviewImageSizeParams();
	private static final ContShootingSpeedParams DEF_CONTSHOOTINGSPEEDPARAMS = new ContShootingSpeedParams();
	private static final CheckedResult DEF_CHECKEDRESULT = new CheckedResult();
	private static final GetEventWhiteBalanceParams DEF_GETEVENTWHITEBALANCEPARAMS = new GetEventWhiteBalanceParams();
	private static final IntervalTimeAvailableParams DEF_INTERVALTIMEAVAILABLEPARAMS = new IntervalTimeAvailableParams();
	private static final GetEventSteadyModeParams DEF_GETEVENTSTEADYMODEPARAMS = new GetEventSteadyModeParams();
	private static final GetEventTouchAFPositionParams DEF_GETEVENTTOUCHAFPOSITIONPARAMS = new GetEventTouchAFPositionParams();
	private static final GetEventIsoSpeedRateParams DEF_GETEVENTISOSPEEDRATEPARAMS = new GetEventIsoSpeedRateParams();
	private static final TvColorSystemAvailableParams DEF_TVCOLORSYSTEMAVAILABLEPARAMS = new TvColorSystemAvailableParams();
	private static final StreamingStatus DEF_STREAMINGSTATUS = new StreamingStatus();
	private static final ColorSettingAvailableParams DEF_COLORSETTINGAVAILABLEPARAMS = new ColorSettingAvailableParams();
	private static final EditingData DEF_EDITINGDATA = new EditingData();
	private static final GetEventShutterSpeedParams DEF_GETEVENTSHUTTERSPEEDPARAMS = new GetEventShutterSpeedParams();
	private static final GetEventFNumberParams DEF_GETEVENTFNUMBERPARAMS = new GetEventFNumberParams();
	private static final TrackingFocusSupportedParams DEF_TRACKINGFOCUSSUPPORTEDPARAMS = new TrackingFocusSupportedParams();
	private static final SceneSelectionSupportedParams DEF_SCENESELECTIONSUPPORTEDPARAMS = new SceneSelectionSupportedParams();

	/**
	 * Every toX converter in this class follows the same pattern. A null object gives null instead
	 * of a struct filled with defaults. Each key that is missing takes the value from the matching
	 * DEF_ instance. Changing a field initializer in a struct therefore changes what these
	 * converters produce for sparse JSON.
	 */
	static GetEventCreativeStyleParams toGetEventCreativeStyleParams(JSONObject obj) {
		GetEventCreativeStyleParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventCreativeStyleParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTCREATIVESTYLEPARAMS.type);
			// checkAvailability is read as a boolean. When the key is absent, the default
			// instance's value is used, not the value false.
			rt.checkAvailability = JsonUtil.getBoolean(obj, "checkAvailability", DEF_GETEVENTCREATIVESTYLEPARAMS.checkAvailability);
			rt.currentCreativeStyle = JsonUtil.getString(obj, "currentCreativeStyle", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyle);
			rt.currentCreativeStyleContrast = JsonUtil.getInt(obj, "currentCreativeStyleContrast",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleContrast);
			rt.currentCreativeStyleSaturation = JsonUtil.getInt(obj, "currentCreativeStyleSaturation",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSaturation);
			rt.currentCreativeStyleSharpness = JsonUtil.getInt(obj, "currentCreativeStyleSharpness",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSharpness);
		}
		return rt;
	}

	static StillQualityAvailableParams toStillQualityAvailableParams(JSONObject obj) {
		StillQualityAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StillQualityAvailableParams();
			rt.stillQuality = JsonUtil.getString(obj, "stillQuality", DEF_STILLQUALITYAVAILABLEPARAMS.stillQuality);
			// The default candidate array is converted to a JSONArray so that getStringArray can
			// apply one fallback path. A missing "candidate" key yields whatever the
			// default-constructed struct holds, which may be null.
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_STILLQUALITYAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * valNumber and valDenom are read as separate ints, and no division is done here. A valDenom
	 * of 0 is passed through unchanged, so any ratio must be guarded by the caller. For example, 3
	 * and 4 means three of four steps.
	 */
	private static AppSpecificEventProgress toAppSpecificEventProgress(JSONObject obj) {
		AppSpecificEventProgress rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventProgress();
			rt.valNumber = JsonUtil.getInt(obj, "valNumber", DEF_APPSPECIFICEVENTPROGRESS.valNumber);
			rt.valDenom = JsonUtil.getInt(obj, "valDenom", DEF_APPSPECIFICEVENTPROGRESS.valDenom);
			rt.remainTime = JsonUtil.getString(obj, "remainTime", DEF_APPSPECIFICEVENTPROGRESS.remainTime);
		}
		return rt;
	}

	static StillQualityParams toStillQualityParams(JSONObject obj) {
		StillQualityParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StillQualityParams();
			rt.stillQuality = JsonUtil.getString(obj, "stillQuality", DEF_STILLQUALITYPARAMS.stillQuality);
		}
		return rt;
	}

	private static AppSpecificEventContinuousError toAppSpecificEventContinuousError(JSONObject obj) {
		AppSpecificEventContinuousError rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventContinuousError();
			rt.error = JsonUtil.getString(obj, "error", DEF_APPSPECIFICEVENTCONTINUOUSERROR.error);
			rt.title = JsonUtil.getString(obj, "title", DEF_APPSPECIFICEVENTCONTINUOUSERROR.title);
			rt.detail = JsonUtil.getString(obj, "detail", DEF_APPSPECIFICEVENTCONTINUOUSERROR.detail);
			// isContinued comes from the JSON boolean. It falls back to the default struct's value
			// only when the key is missing.
			rt.isContinued = JsonUtil.getBoolean(obj, "isContinued", DEF_APPSPECIFICEVENTCONTINUOUSERROR.isContinued);
		}
		return rt;
	}

	/**
	 * The result has the same length and order as arr, and element i comes from arr[i]. A null arr
	 * yields null, not an empty array, so callers can tell an absent list from an empty one.
	 */
	private static AppSpecificEventContinuousError[] toAppSpecificEventContinuousErrorArray(JSONArray arr) {
		AppSpecificEventContinuousError[] rt;
		if (arr == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventContinuousError[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				rt[i] = toAppSpecificEventContinuousError(JsonUtil.getObject(arr, i));
			}
		}
		return rt;
	}

	static GetEventPostviewImageSizeParams toGetEventPostviewImageSizeParams(JSONObject obj) {
		GetEventPostviewImageSizeParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventPostviewImageSizeParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.type);
			rt.currentPostviewImageSize = JsonUtil.getString(obj, "currentPostviewImageSize",
					DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.currentPostviewImageSize);
			rt.postviewImageSizeCandidates = JsonUtil.getStringArray(obj, "postviewImageSizeCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.postviewImageSizeCandidates));
		}
		return rt;
	}

	static ContShootingSpeedParams toContShootingSpeedParams(JSONObject obj) {
		ContShootingSpeedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new ContShootingSpeedParams();
			rt.contShootingSpeed = JsonUtil.getString(obj, "contShootingSpeed", DEF_CONTSHOOTINGSPEEDPARAMS.contShootingSpeed);
		}
		return rt;
	}

	static CheckedResult toCheckedResult(JSONObject obj) {
		CheckedResult rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new CheckedResult();
			// isAvailableEditing and the three strings are read separately. A missing key leaves
			// only that field at its default.
			rt.isAvailableEditing = JsonUtil.getBoolean(obj, "isAvailableEditing", DEF_CHECKEDRESULT.isAvailableEditing);
			rt.estimatedTime = JsonUtil.getString(obj, "estimatedTime", DEF_CHECKEDRESULT.estimatedTime);
			rt.titleForAct = JsonUtil.getString(obj, "titleForAct", DEF_CHECKEDRESULT.titleForAct);
			rt.detailForAct = JsonUtil.getString(obj, "detailForAct", DEF_CHECKEDRESULT.detailForAct);
		}
		return rt;
	}

	static GetEventWhiteBalanceParams toGetEventWhiteBalanceParams(JSONObject obj) {
		GetEventWhiteBalanceParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventWhiteBalanceParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTWHITEBALANCEPARAMS.type);
			rt.checkAvailability = JsonUtil.getBoolean(obj, "checkAvailability", DEF_GETEVENTWHITEBALANCEPARAMS.checkAvailability);
			rt.currentWhiteBalanceMode = JsonUtil.getString(obj, "currentWhiteBalanceMode",
					DEF_GETEVENTWHITEBALANCEPARAMS.currentWhiteBalanceMode);
			// The color temperature is read as an int, independently of currentWhiteBalanceMode.
			// The two values are not checked against each other here.
			rt.currentColorTemperature = JsonUtil.getInt(obj, "currentColorTemperature",
					DEF_GETEVENTWHITEBALANCEPARAMS.currentColorTemperature);
		}
		return rt;
	}

	static IntervalTimeAvailableParams toIntervalTimeAvailableParams(JSONObject obj) {
		IntervalTimeAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new IntervalTimeAvailableParams();
			rt.intervalTimeSec = JsonUtil.getString(obj, "intervalTimeSec", DEF_INTERVALTIMEAVAILABLEPARAMS.intervalTimeSec);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_INTERVALTIMEAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	static GetEventSteadyModeParams toGetEventSteadyModeParams(JSONObject obj) {
		GetEventSteadyModeParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventSteadyModeParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSTEADYMODEPARAMS.type);
			rt.currentSteadyMode = JsonUtil.getString(obj, "currentSteadyMode", DEF_GETEVENTSTEADYMODEPARAMS.currentSteadyMode);
			rt.steadyModeCandidates = JsonUtil.getStringArray(obj, "steadyModeCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTSTEADYMODEPARAMS.steadyModeCandidates));
		}
		return rt;
	}

	static GetEventTouchAFPositionParams toGetEventTouchAFPositionParams(JSONObject obj) {
		GetEventTouchAFPositionParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventTouchAFPositionParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.type);
			rt.currentSet = JsonUtil.getBoolean(obj, "currentSet", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentSet);
			// The coordinates are read as doubles, not ints. Any fractional position from the JSON
			// is kept as it is.
			rt.currentTouchCoordinates = JsonUtil.getDoubleArray(obj, "currentTouchCoordinates",
					JsonUtil.toJsArray(DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentTouchCoordinates));
		}
		return rt;
	}

	static GetEventIsoSpeedRateParams toGetEventIsoSpeedRateParams(JSONObject obj) {
		GetEventIsoSpeedRateParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventIsoSpeedRateParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTISOSPEEDRATEPARAMS.type);
			rt.currentIsoSpeedRate = JsonUtil.getString(obj, "currentIsoSpeedRate", DEF_GETEVENTISOSPEEDRATEPARAMS.currentIsoSpeedRate);
			rt.isoSpeedRateCandidates = JsonUtil.getStringArray(obj, "isoSpeedRateCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTISOSPEEDRATEPARAMS.isoSpeedRateCandidates));
		}
		return rt;
	}

	static TvColorSystemAvailableParams toTvColorSystemAvailableParams(JSONObject obj) {
		TvColorSystemAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new TvColorSystemAvailableParams();
			rt.tvColorSystem = JsonUtil.getString(obj, "tvColorSystem", DEF_TVCOLORSYSTEMAVAILABLEPARAMS.tvColorSystem);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_TVCOLORSYSTEMAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	static StreamingStatus toStreamingStatus(JSONObject obj) {
		StreamingStatus rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StreamingStatus();
			// status and factor are plain strings, copied without validation.
			rt.status = JsonUtil.getString(obj, "status", DEF_STREAMINGSTATUS.status);
			rt.factor = JsonUtil.getString(obj, "factor", DEF_STREAMINGSTATUS.factor);
		}
		return rt;
	}

	static ColorSettingAvailableParams toColorSettingAvailableParams(JSONObject obj) {
		ColorSettingAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new ColorSettingAvailableParams();
			rt.colorSetting = JsonUtil.getString(obj, "colorSetting", DEF_COLORSETTINGAVAILABLEPARAMS.colorSetting);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_COLORSETTINGAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	static EditingData toEditingData(JSONObject obj) {
		EditingData rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new EditingData();
			// The default EditingInfo[] is turned back into a JSONArray, because JsonUtil.getArray
			// takes a JSON fallback. When "editingInfo" is absent, the default therefore goes
			// through the same element conversion as a received array.
			rt.editingInfo = toEditingInfoArray(JsonUtil.getArray(obj, "editingInfo", toJsArray(DEF_EDITINGDATA.editingInfo)));
		}
		return rt;
	}

	/**
	 * Inverse of the EditingInfo parsing, used here only to turn the default array into a fallback
	 * value. Field names must match the keys read back, or the defaults would be lost on the round
	 * trip.
	 */
	private static JSONObject toJsObject(EditingInfo obj) {
		JSONObject rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new JSONObject();
			JsonUtil.put(rt, "editingType", obj.editingType);
			JsonUtil.put(rt, "maxNum", obj.maxNum);
			JsonUtil.put(rt, "availableContentTypes", toJsArray(obj.availableContentTypes));
			JsonUtil.put(rt, "titleForAct", obj.titleForAct);
			JsonUtil.put(rt, "iconUrlForAct", obj.iconUrlForAct);
		}
		return rt;
	}

	/**
	 * Builds one JSON object per EditingInfo and keeps the input order. A null array gives null
	 * rather than an empty JSONArray. A null element is passed to put as whatever toJsObject
	 * returns for null, which is null.
	 */
	private static JSONArray toJsArray(EditingInfo[] objs) {
		JSONArray rt;
		if (objs == null) {
			rt = null;
		} else {
			rt = new JSONArray();
			for (EditingInfo obj : objs) {
				rt.put(PMMInterfacesClient.toJsObject(obj));
			}
		}
		return rt;
	}

	static GetEventShutterSpeedParams toGetEventShutterSpeedParams(JSONObject obj) {
		GetEventShutterSpeedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventShutterSpeedParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSHUTTERSPEEDPARAMS.type);
			rt.currentShutterSpeed = JsonUtil.getString(obj, "currentShutterSpeed", DEF_GETEVENTSHUTTERSPEEDPARAMS.currentShutterSpeed);
			rt.shutterSpeedCandidates = JsonUtil.getStringArray(obj, "shutterSpeedCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHUTTERSPEEDPARAMS.shutterSpeedCandidates));
		}
		return rt;
	}

	static GetEventFNumberParams toGetEventFNumberParams(JSONObject obj) {
		GetEventFNumberParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventFNumberParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTFNUMBERPARAMS.type);
			rt.currentFNumber = JsonUtil.getString(obj, "currentFNumber", DEF_GETEVENTFNUMBERPARAMS.currentFNumber);
			rt.fNumberCandidates = JsonUtil.getStringArray(obj, "fNumberCandidates", JsonUtil.toJsArray(DEF_GETEVENTFNUMBERPARAMS.fNumberCandidates));
		}
		return rt;
	}

	static TrackingFocusSupportedParams toTrackingFocusSupportedParams(JSONObject obj) {
		TrackingFocusSupportedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new TrackingFocusSupportedParams();
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_TRACKINGFOCUSSUPPORTEDPARAMS.candidate));
		}
		return rt;
	}

	static SceneSelectionSupportedParams toSceneSelectionSupportedParams(JSONObject obj) {
		SceneSelectionSupportedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new SceneSelectionSupportedParams();
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_SCENESELECTIONSUPPORTEDPARAMS.candidate));
		}
		return rt;
	}

}
