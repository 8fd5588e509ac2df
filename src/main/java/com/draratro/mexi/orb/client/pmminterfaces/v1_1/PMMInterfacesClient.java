/*
 * Sends three remote requests (deleteContent, getEvent and getSettingsTree) through the inherited
 * OrbClient call, and turns the JSON results into typed structures for the caller's callback. Each
 * public method rejects a null callback, packs its argument into a positional JSONArray, and wraps
 * the callback in a CallbackProxy. The proxy's handleResult checks the result length, converts the
 * entries with the static toX readers and then calls returnCb, or calls handleStatus with
 * ILLEGAL_RESPONSE. The readers take each field's default from a default-constructed DEF_
 * instance, and the toJsObject/toJsArray encoders turn request arguments and nested defaults back
 * into JSON.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_1;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_1.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.ApiInfo;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.ApiMapping;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTreeList;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements PMMInterfaces on top of OrbClient. Every field declared here is static and final, so
 * instances differ only in what the superclass constructors stored, and every client shares the
 * same converters and default instances.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * Each DEF_ struct is built once with its no-argument constructor, and its fields are passed
	 * as the default argument of every JsonUtil read for that type. The code here reads these
	 * instances but never assigns to their fields, and one instance serves every conversion made
	 * by every client.
	 */
	private static final GetEventShutterSpeedParams DEF_GETEVENTSHUTTERSPEEDPARAMS = new GetEventShutterSpeedParams();

	/**
	 * Its settings array is the default for a top-level tree. toSettingsTree first encodes it with
	 * toJsArray, because JsonUtil.getArray takes its default as a JSONArray, not as a
	 * SettingsTreeList[].
	 */
	private static final SettingsTree DEF_SETTINGSTREE = new SettingsTree();

	private static final GetEventFNumberParams DEF_GETEVENTFNUMBERPARAMS = new GetEventFNumberParams();

	private static final GetEventPictureEffectParams DEF_GETEVENTPICTUREEFFECTPARAMS = new GetEventPictureEffectParams();

	private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS = new GetEventSelfTimerParams();

	private static final GetEventFocusModeParams DEF_GETEVENTFOCUSMODEPARAMS = new GetEventFocusModeParams();

	private static final GetEventMovieQualityParams DEF_GETEVENTMOVIEQUALITYPARAMS = new GetEventMovieQualityParams();

	private static final GetEventContinuousErrorParams DEF_GETEVENTCONTINUOUSERRORPARAMS = new GetEventContinuousErrorParams();

	private static final GetEventFormatStatusParams DEF_GETEVENTFORMATSTATUSPARAMS = new GetEventFormatStatusParams();

	private static final GetEventAvailableApiListParams DEF_GETEVENTAVAILABLEAPILISTPARAMS = new GetEventAvailableApiListParams();

	private static final GetEventCameraFunctionResultParams DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS = new GetEventCameraFunctionResultParams();

	private static final GetEventProgramShiftParams DEF_GETEVENTPROGRAMSHIFTPARAMS = new GetEventProgramShiftParams();

	private static final GetEventBeepModeParams DEF_GETEVENTBEEPMODEPARAMS = new GetEventBeepModeParams();

	private static final GetEventStorageInformationParams DEF_GETEVENTSTORAGEINFORMATIONPARAMS = new GetEventStorageInformationParams();

	private static final GetEventCreativeStyleParams DEF_GETEVENTCREATIVESTYLEPARAMS = new GetEventCreativeStyleParams();

	private static final GetEventPostviewImageSizeParams DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS = new GetEventPostviewImageSizeParams();

	private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS = new GetEventBracketShootModeParams();

	private static final GetEventLiveviewOrientationParams DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS = new GetEventLiveviewOrientationParams();

	private static final GetEventFocusStatusParams DEF_GETEVENTFOCUSSTATUSPARAMS = new GetEventFocusStatusParams();

	private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS = new GetEventCameraFunctionParams();

	private static final GetEventExposureCompensationParams DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS = new GetEventExposureCompensationParams();

	private static final GetEventCameraStatusParams DEF_GETEVENTCAMERASTATUSPARAMS = new GetEventCameraStatusParams();

	private static final GetEventAELockParams DEF_GETEVENTAELOCKPARAMS = new GetEventAELockParams();

	private static final GetEventLiveviewStatusParams DEF_GETEVENTLIVEVIEWSTATUSPARAMS = new GetEventLiveviewStatusParams();

	private static final GetEventWhiteBalanceParams DEF_GETEVENTWHITEBALANCEPARAMS = new GetEventWhiteBalanceParams();

	private static final GetEventFlashModeParams DEF_GETEVENTFLASHMODEPARAMS = new GetEventFlashModeParams();

	private static final GetEventSceneRecognitionParams DEF_GETEVENTSCENERECOGNITIONPARAMS = new GetEventSceneRecognitionParams();

	/**
	 * Supplies defaults for every node of a settings tree at any depth, because toSettingsTreeList
	 * reaches itself again through toSettingsTreeListArray for each nested settings array.
	 */
	private static final SettingsTreeList DEF_SETTINGSTREELIST = new SettingsTreeList();

	private static final GetEventTriggeredErrorParams DEF_GETEVENTTRIGGEREDERRORPARAMS = new GetEventTriggeredErrorParams();

	private static final GetEventShootModeParams DEF_GETEVENTSHOOTMODEPARAMS = new GetEventShootModeParams();

	/**
	 * toApiMapping encodes its getApi, setApi and commandApi members with toJsObject(ApiInfo) on
	 * each run, so they can be given to JsonUtil.getObject as JSONObject defaults.
	 */
	private static final ApiMapping DEF_APIMAPPING = new ApiMapping();

	private static final GetEventSteadyModeParams DEF_GETEVENTSTEADYMODEPARAMS = new GetEventSteadyModeParams();

	private static final GetEventTouchAFPositionParams DEF_GETEVENTTOUCHAFPOSITIONPARAMS = new GetEventTouchAFPositionParams();

	/**
	 * Default name and version for each ApiInfo read inside an apiMapping.
	 */
	private static final ApiInfo DEF_APIINFO = new ApiInfo();

	private static final GetEventIsoSpeedRateParams DEF_GETEVENTISOSPEEDRATEPARAMS = new GetEventIsoSpeedRateParams();

	private static final GetEventStillSizeParams DEF_GETEVENTSTILLSIZEPARAMS = new GetEventStillSizeParams();

	private static final GetEventViewAngleParams DEF_GETEVENTVIEWANGLEPARAMS = new GetEventViewAngleParams();

	private static final GetEventTakePictureParams DEF_GETEVENTTAKEPICTUREPARAMS = new GetEventTakePictureParams();

	private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS = new GetEventExposureModeParams();

	private static final GetEventZoomInformationParams DEF_GETEVENTZOOMINFORMATIONPARAMS = new GetEventZoomInformationParams();

	/**
	 * Constructor.
	 *
	 * @param uri             URI of server
	 * @param orbSharedInfo   OrbSharedInfo
	 * @param timeout         timeout value
	 * @param protocol        communication protocol
	 */
	public PMMInterfacesClient(URI uri, OrbSharedInfo orbSharedInfo, int timeout, Protocol protocol) {
		// Hands the URI, shared info, timeout and protocol to OrbClient unchanged; this class adds
		// no instance state of its own.
		super(uri, orbSharedInfo, timeout, protocol);
	}

	/**
	 * Constructor.
	 *
	 * @param uri             URI of server
	 * @param orbSharedInfo   OrbSharedInfo
	 * @param timeout         timeout value
	 */
	public PMMInterfacesClient(URI uri, OrbSharedInfo orbSharedInfo, int timeout) {
		// Like the four-argument form, but calls the OrbClient constructor that takes no protocol.
		super(uri, orbSharedInfo, timeout);
	}

	@Override
	public final String getClientName() {
		// Returns the constant declared below, not a name taken from the runtime class.
		return CLIENT_NAME;
	}

	@Override
	public final String getClientVersion() {
		return CLIENT_VERSION;
	}

	/**
	 * Fully qualified name of the implemented interface, returned by getClientName.
	 */
	private static final String CLIENT_NAME = "com.draratro.scalar.webapi.interfaces.client.pmm.PMMInterfaces";

	/**
	 * Returned by getClientVersion and also passed as the version argument of every call. Changing
	 * it therefore alters both what the client reports and the version sent with deleteContent,
	 * getEvent and getSettingsTree.
	 */
	private static final String CLIENT_VERSION = "1.1";

	/**
	 * Builds one getEvent entry. A null JSONObject gives null rather than an object full of
	 * defaults, so the callback can tell an absent entry from one whose keys were left out.
	 */
	static GetEventShutterSpeedParams toGetEventShutterSpeedParams(JSONObject jsObj) {
		GetEventShutterSpeedParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventShutterSpeedParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSHUTTERSPEEDPARAMS.type);
			srcObj.currentShutterSpeed = JsonUtil.getString(jsObj, "currentShutterSpeed", DEF_GETEVENTSHUTTERSPEEDPARAMS.currentShutterSpeed);
			// The default is a String[], so JsonUtil.toJsArray first turns it into a JSONArray to
			// match the default parameter of getStringArray, and the read yields a String[] again.
			srcObj.shutterSpeedCandidates = JsonUtil.getStringArray(jsObj, "shutterSpeedCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHUTTERSPEEDPARAMS.shutterSpeedCandidates));
		}

		return srcObj;
	}

	/**
	 * Reads the single getSettingsTree result. Only the settings array is copied; it goes through
	 * toSettingsTreeListArray, which converts each element and its children, so a tree of any
	 * depth is rebuilt in one call.
	 */
	static SettingsTree toSettingsTree(JSONObject jsObj) {
		SettingsTree srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new SettingsTree();
			// The default goes from object to JSON and back: DEF_SETTINGSTREE.settings is encoded
			// by toJsArray, given to getArray as the default, and then decoded like any array
			// received from the server.
			srcObj.settings = toSettingsTreeListArray(JsonUtil.getArray(jsObj, "settings", toJsArray(DEF_SETTINGSTREE.settings)));
		}

		return srcObj;
	}

	/**
	 * Encodes a SettingsTreeList with the same ten keys that toSettingsTreeList reads. In this
	 * file it is reached only through toJsArray, while building JSON defaults for nested reads.
	 */
	private static JSONObject toJsObject(SettingsTreeList srcObj) {
		JSONObject jsObj;

		if (srcObj == null) {
			jsObj = null;
		} else
		{
			jsObj = new JSONObject();

			JsonUtil.put(jsObj, "usage", srcObj.usage);
			JsonUtil.put(jsObj, "title", srcObj.title);
			JsonUtil.put(jsObj, "titleTextID", srcObj.titleTextID);
			JsonUtil.put(jsObj, "guide", srcObj.guide);
			JsonUtil.put(jsObj, "guideTextID", srcObj.guideTextID);
			JsonUtil.put(jsObj, "type", srcObj.type);
			JsonUtil.put(jsObj, "deviceUIInfo", srcObj.deviceUIInfo);
			// Children go through the array overload, which calls back into this method, so a
			// whole subtree is encoded recursively. A null child array yields null from toJsArray.
			JsonUtil.put(jsObj, "settings", toJsArray(srcObj.settings));
			// A null apiMapping yields null from the ApiMapping overload, so the key is put with a
			// null value instead of an empty object.
			JsonUtil.put(jsObj, "apiMapping", toJsObject(srcObj.apiMapping));
			JsonUtil.put(jsObj, "isAvailable", srcObj.isAvailable);
		};

		return jsObj;
	}

	/**
	 * Encodes each element with toJsObject in order, so the JSONArray has the same length and
	 * order as the input. A null input array gives null, not an empty JSONArray.
	 */
	private static JSONArray toJsArray(SettingsTreeList[] array) {
		JSONArray jsArray;

		if (array == null) {
			jsArray = null;
		} else {
			jsArray = new JSONArray();
			for(SettingsTreeList element : array) {
				jsArray.put(toJsObject(element));
			}
		};

		return jsArray;
	}

	/**
	 * Same pattern as the shutter speed reader: two strings plus a string array of candidates,
	 * each read with its DEF_GETEVENTFNUMBERPARAMS field as the default.
	 */
	static GetEventFNumberParams toGetEventFNumberParams(JSONObject jsObj) {
		GetEventFNumberParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventFNumberParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTFNUMBERPARAMS.type);
			srcObj.currentFNumber = JsonUtil.getString(jsObj, "currentFNumber", DEF_GETEVENTFNUMBERPARAMS.currentFNumber);
			srcObj.fNumberCandidates = JsonUtil.getStringArray(jsObj, "fNumberCandidates", JsonUtil.toJsArray(DEF_GETEVENTFNUMBERPARAMS.fNumberCandidates));
		}

		return srcObj;
	}

	/**
	 * Mixes the boolean checkAvailability with two strings. The boolean default is whatever a
	 * freshly constructed GetEventPictureEffectParams holds.
	 */
	static GetEventPictureEffectParams toGetEventPictureEffectParams(JSONObject jsObj) {
		GetEventPictureEffectParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventPictureEffectParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTPICTUREEFFECTPARAMS.type);
			srcObj.checkAvailability = JsonUtil.getBoolean(jsObj, "checkAvailability", DEF_GETEVENTPICTUREEFFECTPARAMS.checkAvailability);
			srcObj.currentPictureEffect = JsonUtil.getString(jsObj, "currentPictureEffect", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffect);
			srcObj.currentPictureEffectOption = JsonUtil.getString(jsObj, "currentPictureEffectOption", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffectOption);
		}

		return srcObj;
	}

	static GetEventSelfTimerParams toGetEventSelfTimerParams(JSONObject jsObj) {
		GetEventSelfTimerParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventSelfTimerParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSELFTIMERPARAMS.type);
			srcObj.currentSelfTimer = JsonUtil.getInt(jsObj, "currentSelfTimer", DEF_GETEVENTSELFTIMERPARAMS.currentSelfTimer);
			// Candidates here are integers: the int[] default is converted with toJsArray and read
			// back with getIntArray.
			srcObj.selfTimerCandidates = JsonUtil.getIntArray(jsObj, "selfTimerCandidates", JsonUtil.toJsArray(DEF_GETEVENTSELFTIMERPARAMS.selfTimerCandidates));
		}

		return srcObj;
	}

	static GetEventFocusModeParams toGetEventFocusModeParams(JSONObject jsObj) {
		GetEventFocusModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventFocusModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTFOCUSMODEPARAMS.type);
			srcObj.currentFocusMode = JsonUtil.getString(jsObj, "currentFocusMode", DEF_GETEVENTFOCUSMODEPARAMS.currentFocusMode);
			srcObj.focusModeCandidates = JsonUtil.getStringArray(jsObj, "focusModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFOCUSMODEPARAMS.focusModeCandidates));
		}

		return srcObj;
	}

	static GetEventMovieQualityParams toGetEventMovieQualityParams(JSONObject jsObj) {
		GetEventMovieQualityParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventMovieQualityParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTMOVIEQUALITYPARAMS.type);
			srcObj.currentMovieQuality = JsonUtil.getString(jsObj, "currentMovieQuality", DEF_GETEVENTMOVIEQUALITYPARAMS.currentMovieQuality);
			srcObj.movieQualityCandidates = JsonUtil.getStringArray(jsObj, "movieQualityCandidates", JsonUtil.toJsArray(DEF_GETEVENTMOVIEQUALITYPARAMS.movieQualityCandidates));
		}

		return srcObj;
	}

	/**
	 * Reached only through toGetEventContinuousErrorParamsArray, because getEvent reads this entry
	 * as an array of objects.
	 */
	private static GetEventContinuousErrorParams toGetEventContinuousErrorParams(JSONObject jsObj) {
		GetEventContinuousErrorParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventContinuousErrorParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTCONTINUOUSERRORPARAMS.type);
			srcObj.continuousError = JsonUtil.getString(jsObj, "continuousError", DEF_GETEVENTCONTINUOUSERRORPARAMS.continuousError);
			srcObj.isContinued = JsonUtil.getBoolean(jsObj, "isContinued", DEF_GETEVENTCONTINUOUSERRORPARAMS.isContinued);
		}

		return srcObj;
	}

	/**
	 * Decodes index 6 of the getEvent result. The output has exactly jsArray.length() slots,
	 * filled in index order, and a slot stays null wherever JsonUtil.getObject yields null. A null
	 * array gives null; an empty array gives a zero-length array, so [] yields new
	 * GetEventContinuousErrorParams[0].
	 */
	static GetEventContinuousErrorParams[] toGetEventContinuousErrorParamsArray(JSONArray jsArray) {
		if (jsArray != null) {
			GetEventContinuousErrorParams[] array = new GetEventContinuousErrorParams[jsArray.length()];
			for (int i = 0; i < jsArray.length(); i++) {
				array[i] = toGetEventContinuousErrorParams(JsonUtil.getObject(jsArray, i));
			}
			return array;
		}

		return null;
	}

	/**
	 * Carries only a type and the formatResult string.
	 */
	static GetEventFormatStatusParams toGetEventFormatStatusParams(JSONObject jsObj) {
		GetEventFormatStatusParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventFormatStatusParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTFORMATSTATUSPARAMS.type);
			srcObj.formatResult = JsonUtil.getString(jsObj, "formatResult", DEF_GETEVENTFORMATSTATUSPARAMS.formatResult);
		}

		return srcObj;
	}

	/**
	 * Element 0 of the getEvent result; the names are copied out as a String[].
	 */
	static GetEventAvailableApiListParams toGetEventAvailableApiListParams(JSONObject jsObj) {
		GetEventAvailableApiListParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventAvailableApiListParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTAVAILABLEAPILISTPARAMS.type);
			srcObj.names = JsonUtil.getStringArray(jsObj, "names", JsonUtil.toJsArray(DEF_GETEVENTAVAILABLEAPILISTPARAMS.names));
		}

		return srcObj;
	}

	/**
	 * A type plus a single result string, with no candidates.
	 */
	static GetEventCameraFunctionResultParams toGetEventCameraFunctionResultParams(JSONObject jsObj) {
		GetEventCameraFunctionResultParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventCameraFunctionResultParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.type);
			srcObj.cameraFunctionResult = JsonUtil.getString(jsObj, "cameraFunctionResult", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.cameraFunctionResult);
		}

		return srcObj;
	}

	/**
	 * Holds only a type and the isShifted flag.
	 */
	static GetEventProgramShiftParams toGetEventProgramShiftParams(JSONObject jsObj) {
		GetEventProgramShiftParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventProgramShiftParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTPROGRAMSHIFTPARAMS.type);
			srcObj.isShifted = JsonUtil.getBoolean(jsObj, "isShifted", DEF_GETEVENTPROGRAMSHIFTPARAMS.isShifted);
		}

		return srcObj;
	}

	static GetEventBeepModeParams toGetEventBeepModeParams(JSONObject jsObj) {
		GetEventBeepModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventBeepModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTBEEPMODEPARAMS.type);
			srcObj.currentBeepMode = JsonUtil.getString(jsObj, "currentBeepMode", DEF_GETEVENTBEEPMODEPARAMS.currentBeepMode);
			srcObj.beepModeCandidates = JsonUtil.getStringArray(jsObj, "beepModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTBEEPMODEPARAMS.beepModeCandidates));
		}

		return srcObj;
	}

	/**
	 * Reads six fields, two of them ints. It is used only by the array reader below, because
	 * getEvent's index 10 holds an array of these objects.
	 */
	private static GetEventStorageInformationParams toGetEventStorageInformationParams(JSONObject jsObj) {
		GetEventStorageInformationParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventStorageInformationParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.type);
			srcObj.storageID = JsonUtil.getString(jsObj, "storageID", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageID);
			srcObj.recordTarget = JsonUtil.getBoolean(jsObj, "recordTarget", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordTarget);
			srcObj.numberOfRecordableImages = JsonUtil.getInt(jsObj, "numberOfRecordableImages", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.numberOfRecordableImages);
			srcObj.recordableTime = JsonUtil.getInt(jsObj, "recordableTime", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordableTime);
			srcObj.storageDescription = JsonUtil.getString(jsObj, "storageDescription", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageDescription);
		}

		return srcObj;
	}

	/**
	 * Same loop as the continuous-error array reader, applied to result index 10; length and order
	 * follow the received array.
	 */
	static GetEventStorageInformationParams[] toGetEventStorageInformationParamsArray(JSONArray jsArray) {
		if (jsArray != null) {
			GetEventStorageInformationParams[] array = new GetEventStorageInformationParams[jsArray.length()];
			for (int i = 0; i < jsArray.length(); i++) {
				array[i] = toGetEventStorageInformationParams(JsonUtil.getObject(jsArray, i));
			}
			return array;
		}

		return null;
	}

	/**
	 * The three int fields after the style name are each read with their own DEF_ value as the
	 * default, so each key is looked up independently of the others.
	 */
	static GetEventCreativeStyleParams toGetEventCreativeStyleParams(JSONObject jsObj) {
		GetEventCreativeStyleParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventCreativeStyleParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTCREATIVESTYLEPARAMS.type);
			srcObj.checkAvailability = JsonUtil.getBoolean(jsObj, "checkAvailability", DEF_GETEVENTCREATIVESTYLEPARAMS.checkAvailability);
			srcObj.currentCreativeStyle = JsonUtil.getString(jsObj, "currentCreativeStyle", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyle);
			srcObj.currentCreativeStyleContrast = JsonUtil.getInt(jsObj, "currentCreativeStyleContrast", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleContrast);
			srcObj.currentCreativeStyleSaturation = JsonUtil.getInt(jsObj, "currentCreativeStyleSaturation", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSaturation);
			srcObj.currentCreativeStyleSharpness = JsonUtil.getInt(jsObj, "currentCreativeStyleSharpness", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSharpness);
		}

		return srcObj;
	}

	static GetEventPostviewImageSizeParams toGetEventPostviewImageSizeParams(JSONObject jsObj) {
		GetEventPostviewImageSizeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventPostviewImageSizeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.type);
			srcObj.currentPostviewImageSize = JsonUtil.getString(jsObj, "currentPostviewImageSize", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.currentPostviewImageSize);
			srcObj.postviewImageSizeCandidates = JsonUtil.getStringArray(jsObj, "postviewImageSizeCandidates", JsonUtil.toJsArray(DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.postviewImageSizeCandidates));
		}

		return srcObj;
	}

	static GetEventBracketShootModeParams toGetEventBracketShootModeParams(JSONObject jsObj) {
		GetEventBracketShootModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventBracketShootModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.type);
			srcObj.checkAvailability = JsonUtil.getBoolean(jsObj, "checkAvailability", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.checkAvailability);
			srcObj.currentBracketShootMode = JsonUtil.getString(jsObj, "currentBracketShootMode", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootMode);
			srcObj.currentBracketShootModeOption = JsonUtil.getString(jsObj, "currentBracketShootModeOption", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootModeOption);
		}

		return srcObj;
	}

	static GetEventLiveviewOrientationParams toGetEventLiveviewOrientationParams(JSONObject jsObj) {
		GetEventLiveviewOrientationParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventLiveviewOrientationParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.type);
			srcObj.liveviewOrientation = JsonUtil.getString(jsObj, "liveviewOrientation", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.liveviewOrientation);
		}

		return srcObj;
	}

	static GetEventFocusStatusParams toGetEventFocusStatusParams(JSONObject jsObj) {
		GetEventFocusStatusParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventFocusStatusParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTFOCUSSTATUSPARAMS.type);
			srcObj.focusStatus = JsonUtil.getString(jsObj, "focusStatus", DEF_GETEVENTFOCUSSTATUSPARAMS.focusStatus);
		}

		return srcObj;
	}

	static GetEventCameraFunctionParams toGetEventCameraFunctionParams(JSONObject jsObj) {
		GetEventCameraFunctionParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventCameraFunctionParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTCAMERAFUNCTIONPARAMS.type);
			srcObj.currentCameraFunction = JsonUtil.getString(jsObj, "currentCameraFunction", DEF_GETEVENTCAMERAFUNCTIONPARAMS.currentCameraFunction);
			srcObj.cameraFunctionCandidates = JsonUtil.getStringArray(jsObj, "cameraFunctionCandidates", JsonUtil.toJsArray(DEF_GETEVENTCAMERAFUNCTIONPARAMS.cameraFunctionCandidates));
		}

		return srcObj;
	}

	/**
	 * Copies four ints exactly as received. Nothing here checks that current lies between min and
	 * max or that the step index is within any range.
	 */
	static GetEventExposureCompensationParams toGetEventExposureCompensationParams(JSONObject jsObj) {
		GetEventExposureCompensationParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventExposureCompensationParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.type);
			srcObj.currentExposureCompensation = JsonUtil.getInt(jsObj, "currentExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.currentExposureCompensation);
			srcObj.maxExposureCompensation = JsonUtil.getInt(jsObj, "maxExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.maxExposureCompensation);
			srcObj.minExposureCompensation = JsonUtil.getInt(jsObj, "minExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.minExposureCompensation);
			srcObj.stepIndexOfExposureCompensation = JsonUtil.getInt(jsObj, "stepIndexOfExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.stepIndexOfExposureCompensation);
		}

		return srcObj;
	}

	static GetEventCameraStatusParams toGetEventCameraStatusParams(JSONObject jsObj) {
		GetEventCameraStatusParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventCameraStatusParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTCAMERASTATUSPARAMS.type);
			srcObj.cameraStatus = JsonUtil.getString(jsObj, "cameraStatus", DEF_GETEVENTCAMERASTATUSPARAMS.cameraStatus);
		}

		return srcObj;
	}

	/**
	 * aeLockCandidates is a boolean array, read with getBooleanArray after its boolean[] default
	 * is converted with toJsArray.
	 */
	static GetEventAELockParams toGetEventAELockParams(JSONObject jsObj) {
		GetEventAELockParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventAELockParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTAELOCKPARAMS.type);
			srcObj.currentAELock = JsonUtil.getBoolean(jsObj, "currentAELock", DEF_GETEVENTAELOCKPARAMS.currentAELock);
			srcObj.aeLockCandidates = JsonUtil.getBooleanArray(jsObj, "aeLockCandidates", JsonUtil.toJsArray(DEF_GETEVENTAELOCKPARAMS.aeLockCandidates));
		}

		return srcObj;
	}

	static GetEventLiveviewStatusParams toGetEventLiveviewStatusParams(JSONObject jsObj) {
		GetEventLiveviewStatusParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventLiveviewStatusParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.type);
			srcObj.liveviewStatus = JsonUtil.getBoolean(jsObj, "liveviewStatus", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.liveviewStatus);
		}

		return srcObj;
	}

	/**
	 * Combines a boolean, a mode string and an int colour temperature in one entry.
	 */
	static GetEventWhiteBalanceParams toGetEventWhiteBalanceParams(JSONObject jsObj) {
		GetEventWhiteBalanceParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventWhiteBalanceParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTWHITEBALANCEPARAMS.type);
			srcObj.checkAvailability = JsonUtil.getBoolean(jsObj, "checkAvailability", DEF_GETEVENTWHITEBALANCEPARAMS.checkAvailability);
			srcObj.currentWhiteBalanceMode = JsonUtil.getString(jsObj, "currentWhiteBalanceMode", DEF_GETEVENTWHITEBALANCEPARAMS.currentWhiteBalanceMode);
			srcObj.currentColorTemperature = JsonUtil.getInt(jsObj, "currentColorTemperature", DEF_GETEVENTWHITEBALANCEPARAMS.currentColorTemperature);
		}

		return srcObj;
	}

	static GetEventFlashModeParams toGetEventFlashModeParams(JSONObject jsObj) {
		GetEventFlashModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventFlashModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTFLASHMODEPARAMS.type);
			srcObj.currentFlashMode = JsonUtil.getString(jsObj, "currentFlashMode", DEF_GETEVENTFLASHMODEPARAMS.currentFlashMode);
			srcObj.flashModeCandidates = JsonUtil.getStringArray(jsObj, "flashModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFLASHMODEPARAMS.flashModeCandidates));
		}

		return srcObj;
	}

	/**
	 * Three recognition results, all read as plain strings.
	 */
	static GetEventSceneRecognitionParams toGetEventSceneRecognitionParams(JSONObject jsObj) {
		GetEventSceneRecognitionParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventSceneRecognitionParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSCENERECOGNITIONPARAMS.type);
			srcObj.sceneRecognition = JsonUtil.getString(jsObj, "sceneRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.sceneRecognition);
			srcObj.steadyRecognition = JsonUtil.getString(jsObj, "steadyRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.steadyRecognition);
			srcObj.motionRecognition = JsonUtil.getString(jsObj, "motionRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.motionRecognition);
		}

		return srcObj;
	}

	/**
	 * The recursive core of the settings tree reader. settings goes back through
	 * toSettingsTreeListArray, which calls this method for each child, so depth is limited only by
	 * the received JSON and the call stack. apiMapping is decoded by toApiMapping, which in turn
	 * uses toApiInfo.
	 */
	private static SettingsTreeList toSettingsTreeList(JSONObject jsObj) {
		SettingsTreeList srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new SettingsTreeList();
			srcObj.usage = JsonUtil.getString(jsObj, "usage", DEF_SETTINGSTREELIST.usage);
			srcObj.title = JsonUtil.getString(jsObj, "title", DEF_SETTINGSTREELIST.title);
			srcObj.titleTextID = JsonUtil.getString(jsObj, "titleTextID", DEF_SETTINGSTREELIST.titleTextID);
			srcObj.guide = JsonUtil.getString(jsObj, "guide", DEF_SETTINGSTREELIST.guide);
			srcObj.guideTextID = JsonUtil.getString(jsObj, "guideTextID", DEF_SETTINGSTREELIST.guideTextID);
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_SETTINGSTREELIST.type);
			srcObj.deviceUIInfo = JsonUtil.getString(jsObj, "deviceUIInfo", DEF_SETTINGSTREELIST.deviceUIInfo);
			// Each node encodes DEF_SETTINGSTREELIST.settings into JSON again for its default, so
			// that encoding runs once per node read.
			srcObj.settings = toSettingsTreeListArray(JsonUtil.getArray(jsObj, "settings", toJsArray(DEF_SETTINGSTREELIST.settings)));
			// The default mapping is likewise encoded to JSON on every node, and then decoded by
			// toApiMapping if the key's value is used.
			srcObj.apiMapping = toApiMapping(JsonUtil.getObject(jsObj, "apiMapping", toJsObject(DEF_SETTINGSTREELIST.apiMapping)));
			srcObj.isAvailable = JsonUtil.getBoolean(jsObj, "isAvailable", DEF_SETTINGSTREELIST.isAvailable);
		}

		return srcObj;
	}

	/**
	 * The inverse of toApiMapping, using the same six keys. Its three ApiInfo members are encoded
	 * by toJsObject(ApiInfo), so a null member becomes a null value.
	 */
	private static JSONObject toJsObject(ApiMapping srcObj) {
		JSONObject jsObj;

		if (srcObj == null) {
			jsObj = null;
		} else
		{
			jsObj = new JSONObject();

			JsonUtil.put(jsObj, "service", srcObj.service);
			JsonUtil.put(jsObj, "getApi", toJsObject(srcObj.getApi));
			JsonUtil.put(jsObj, "setApi", toJsObject(srcObj.setApi));
			JsonUtil.put(jsObj, "commandApi", toJsObject(srcObj.commandApi));
			JsonUtil.put(jsObj, "target", srcObj.target);
			JsonUtil.put(jsObj, "targetSuppl", srcObj.targetSuppl);
		};

		return jsObj;
	}

	/**
	 * Shared by toSettingsTree and toSettingsTreeList. For example, a settings array of three
	 * objects gives a SettingsTreeList[3], each element built by toSettingsTreeList, which may
	 * recurse again.
	 */
	private static SettingsTreeList[] toSettingsTreeListArray(JSONArray jsArray) {
		if (jsArray != null) {
			SettingsTreeList[] array = new SettingsTreeList[jsArray.length()];
			for (int i = 0; i < jsArray.length(); i++) {
				array[i] = toSettingsTreeList(JsonUtil.getObject(jsArray, i));
			}
			return array;
		}

		return null;
	}

	/**
	 * triggeredError is read as a string array, not as a single string.
	 */
	static GetEventTriggeredErrorParams toGetEventTriggeredErrorParams(JSONObject jsObj) {
		GetEventTriggeredErrorParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventTriggeredErrorParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTTRIGGEREDERRORPARAMS.type);
			srcObj.triggeredError = JsonUtil.getStringArray(jsObj, "triggeredError", JsonUtil.toJsArray(DEF_GETEVENTTRIGGEREDERRORPARAMS.triggeredError));
		}

		return srcObj;
	}

	/**
	 * Same type, current-value and candidates layout as the other mode readers.
	 */
	static GetEventShootModeParams toGetEventShootModeParams(JSONObject jsObj) {
		GetEventShootModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventShootModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSHOOTMODEPARAMS.type);
			srcObj.currentShootMode = JsonUtil.getString(jsObj, "currentShootMode", DEF_GETEVENTSHOOTMODEPARAMS.currentShootMode);
			srcObj.shootModeCandidates = JsonUtil.getStringArray(jsObj, "shootModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHOOTMODEPARAMS.shootModeCandidates));
		}

		return srcObj;
	}

	/**
	 * Decodes one apiMapping. getApi, setApi and commandApi are each JSON objects turned into
	 * ApiInfo by toApiInfo, which returns null when handed null.
	 */
	private static ApiMapping toApiMapping(JSONObject jsObj) {
		ApiMapping srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new ApiMapping();
			srcObj.service = JsonUtil.getString(jsObj, "service", DEF_APIMAPPING.service);
			srcObj.getApi = toApiInfo(JsonUtil.getObject(jsObj, "getApi", toJsObject(DEF_APIMAPPING.getApi)));
			srcObj.setApi = toApiInfo(JsonUtil.getObject(jsObj, "setApi", toJsObject(DEF_APIMAPPING.setApi)));
			srcObj.commandApi = toApiInfo(JsonUtil.getObject(jsObj, "commandApi", toJsObject(DEF_APIMAPPING.commandApi)));
			srcObj.target = JsonUtil.getString(jsObj, "target", DEF_APIMAPPING.target);
			srcObj.targetSuppl = JsonUtil.getString(jsObj, "targetSuppl", DEF_APIMAPPING.targetSuppl);
		}

		return srcObj;
	}

	/**
	 * Two-key encoder, used here only to make JSONObject defaults for toApiMapping.
	 */
	private static JSONObject toJsObject(ApiInfo srcObj) {
		JSONObject jsObj;

		if (srcObj == null) {
			jsObj = null;
		} else
		{
			jsObj = new JSONObject();

			JsonUtil.put(jsObj, "name", srcObj.name);
			JsonUtil.put(jsObj, "version", srcObj.version);
		};

		return jsObj;
	}

	/**
	 * Reads a current mode string and its string candidates.
	 */
	static GetEventSteadyModeParams toGetEventSteadyModeParams(JSONObject jsObj) {
		GetEventSteadyModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventSteadyModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSTEADYMODEPARAMS.type);
			srcObj.currentSteadyMode = JsonUtil.getString(jsObj, "currentSteadyMode", DEF_GETEVENTSTEADYMODEPARAMS.currentSteadyMode);
			srcObj.steadyModeCandidates = JsonUtil.getStringArray(jsObj, "steadyModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSTEADYMODEPARAMS.steadyModeCandidates));
		}

		return srcObj;
	}

	/**
	 * currentTouchCoordinates is read with getDoubleArray, after the default double[] has gone
	 * through JsonUtil.toJsArray.
	 */
	static GetEventTouchAFPositionParams toGetEventTouchAFPositionParams(JSONObject jsObj) {
		GetEventTouchAFPositionParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventTouchAFPositionParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.type);
			srcObj.currentSet = JsonUtil.getBoolean(jsObj, "currentSet", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentSet);
			srcObj.currentTouchCoordinates = JsonUtil.getDoubleArray(jsObj, "currentTouchCoordinates", JsonUtil.toJsArray(DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentTouchCoordinates));
		}

		return srcObj;
	}

	/**
	 * Leaf of the settings tree decoding: it reads just a name and a version string, with the
	 * DEF_APIINFO values as defaults.
	 */
	private static ApiInfo toApiInfo(JSONObject jsObj) {
		ApiInfo srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new ApiInfo();
			srcObj.name = JsonUtil.getString(jsObj, "name", DEF_APIINFO.name);
			srcObj.version = JsonUtil.getString(jsObj, "version", DEF_APIINFO.version);
		}

		return srcObj;
	}

	/**
	 * The ISO rate and its candidates are read as strings, not as numbers.
	 */
	static GetEventIsoSpeedRateParams toGetEventIsoSpeedRateParams(JSONObject jsObj) {
		GetEventIsoSpeedRateParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventIsoSpeedRateParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTISOSPEEDRATEPARAMS.type);
			srcObj.currentIsoSpeedRate = JsonUtil.getString(jsObj, "currentIsoSpeedRate", DEF_GETEVENTISOSPEEDRATEPARAMS.currentIsoSpeedRate);
			srcObj.isoSpeedRateCandidates = JsonUtil.getStringArray(jsObj, "isoSpeedRateCandidates", JsonUtil.toJsArray(DEF_GETEVENTISOSPEEDRATEPARAMS.isoSpeedRateCandidates));
		}

		return srcObj;
	}

	static GetEventStillSizeParams toGetEventStillSizeParams(JSONObject jsObj) {
		GetEventStillSizeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventStillSizeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTSTILLSIZEPARAMS.type);
			srcObj.checkAvailability = JsonUtil.getBoolean(jsObj, "checkAvailability", DEF_GETEVENTSTILLSIZEPARAMS.checkAvailability);
			srcObj.currentAspect = JsonUtil.getString(jsObj, "currentAspect", DEF_GETEVENTSTILLSIZEPARAMS.currentAspect);
			srcObj.currentSize = JsonUtil.getString(jsObj, "currentSize", DEF_GETEVENTSTILLSIZEPARAMS.currentSize);
		}

		return srcObj;
	}

	/**
	 * Unlike most mode readers, the current value and the candidates here are ints.
	 */
	static GetEventViewAngleParams toGetEventViewAngleParams(JSONObject jsObj) {
		GetEventViewAngleParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventViewAngleParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTVIEWANGLEPARAMS.type);
			srcObj.currentViewAngle = JsonUtil.getInt(jsObj, "currentViewAngle", DEF_GETEVENTVIEWANGLEPARAMS.currentViewAngle);
			srcObj.viewAngleCandidates = JsonUtil.getIntArray(jsObj, "viewAngleCandidates", JsonUtil.toJsArray(DEF_GETEVENTVIEWANGLEPARAMS.viewAngleCandidates));
		}

		return srcObj;
	}

	/**
	 * Reached only through the array reader below, which serves getEvent index 5.
	 */
	private static GetEventTakePictureParams toGetEventTakePictureParams(JSONObject jsObj) {
		GetEventTakePictureParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventTakePictureParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTTAKEPICTUREPARAMS.type);
			srcObj.takePictureUrl = JsonUtil.getStringArray(jsObj, "takePictureUrl", JsonUtil.toJsArray(DEF_GETEVENTTAKEPICTUREPARAMS.takePictureUrl));
		}

		return srcObj;
	}

	/**
	 * Decodes index 5 of the getEvent result, slot by slot, with the same null and empty rules as
	 * the other array readers.
	 */
	static GetEventTakePictureParams[] toGetEventTakePictureParamsArray(JSONArray jsArray) {
		if (jsArray != null) {
			GetEventTakePictureParams[] array = new GetEventTakePictureParams[jsArray.length()];
			for (int i = 0; i < jsArray.length(); i++) {
				array[i] = toGetEventTakePictureParams(JsonUtil.getObject(jsArray, i));
			}
			return array;
		}

		return null;
	}

	static GetEventExposureModeParams toGetEventExposureModeParams(JSONObject jsObj) {
		GetEventExposureModeParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventExposureModeParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTEXPOSUREMODEPARAMS.type);
			srcObj.currentExposureMode = JsonUtil.getString(jsObj, "currentExposureMode", DEF_GETEVENTEXPOSUREMODEPARAMS.currentExposureMode);
			srcObj.exposureModeCandidates = JsonUtil.getStringArray(jsObj, "exposureModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTEXPOSUREMODEPARAMS.exposureModeCandidates));
		}

		return srcObj;
	}

	/**
	 * Four integer zoom fields, each read separately with its own default.
	 */
	static GetEventZoomInformationParams toGetEventZoomInformationParams(JSONObject jsObj) {
		GetEventZoomInformationParams srcObj;

		if (jsObj == null) {
			srcObj = null;
		} else {
			srcObj = new GetEventZoomInformationParams();
			srcObj.type = JsonUtil.getString(jsObj, "type", DEF_GETEVENTZOOMINFORMATIONPARAMS.type);
			srcObj.zoomPosition = JsonUtil.getInt(jsObj, "zoomPosition", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPosition);
			srcObj.zoomNumberBox = JsonUtil.getInt(jsObj, "zoomNumberBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomNumberBox);
			srcObj.zoomIndexCurrentBox = JsonUtil.getInt(jsObj, "zoomIndexCurrentBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomIndexCurrentBox);
			srcObj.zoomPositionCurrentBox = JsonUtil.getInt(jsObj, "zoomPositionCurrentBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPositionCurrentBox);
		}

		return srcObj;
	}

	/**
	 * Encodes the deleteContent argument as an object whose uri key holds the URI list converted
	 * by JsonUtil.toJsArray. A null ContentURIs gives null.
	 */
	private static JSONObject toJsObject(ContentURIs srcObj) {
		JSONObject jsObj;

		if (srcObj == null) {
			jsObj = null;
		} else
		{
			jsObj = new JSONObject();

			JsonUtil.put(jsObj, "uri", JsonUtil.toJsArray(srcObj.uri));
		};

		return jsObj;
	}

	/**
	 * Encodes the getSettingsTree argument as an object with the single key usage.
	 */
	private static JSONObject toJsObject(SettingsUsage srcObj) {
		JSONObject jsObj;

		if (srcObj == null) {
			jsObj = null;
		} else
		{
			jsObj = new JSONObject();

			JsonUtil.put(jsObj, "usage", srcObj.usage);
		};

		return jsObj;
	}

	@Override
	public int deleteContent(ContentURIs uris, final DeleteContentCallback callback) {
		// A null callback is rejected before anything is sent, and the int code of
		// ILLEGAL_ARGUMENT is returned.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		// The request parameters form a positional array whose one element is the encoded
		// ContentURIs.
		JSONArray params = new JSONArray();
		JsonUtil.put(params, toJsObject(uris));

        // The proxy receives the raw result array and turns it into a call on the caller's
        // callback. The callback is also passed to call on its own, next to the proxy.
        final CallbackProxy proxy = new CallbackProxy(callback) {
			@Override
			public void handleResult(JSONArray result) {
				// Success means a non-null, empty result, and returnCb then takes no arguments.
				// Any result with an element, for example [{}], is reported as ILLEGAL_RESPONSE.
				if ((result != null) && (result.length() == 0)) {
					try {
						callback.returnCb();
					} catch (JsonArgumentException jae) {
						// A JsonArgumentException raised inside the try is turned into
						// ILLEGAL_RESPONSE with the exception's message, so the callback receives
						// a status instead of the exception.
						callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), jae.getMessage());
					}
				} else {
					callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
				}
			}
		};

		// Returns the int code of the Status that call gives back. The result itself reaches the
		// caller only through the proxy.
		return call("deleteContent", params, CLIENT_VERSION, callback, proxy).toInt();
	}

	@Override
	public int getEvent(boolean longPollingFlag, final GetEventCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		JSONArray params = new JSONArray();
		// longPollingFlag is sent as the only parameter, as a JSON boolean.
		JsonUtil.put(params, longPollingFlag);

        final CallbackProxy proxy = new CallbackProxy(callback) {
			@Override
			public void handleResult(JSONArray result) {
				// The result must hold exactly 36 entries. A result of 35 entries, for instance,
				// is rejected with "Invalid length or null", and none of it is converted.
				if ((result != null) && (result.length() == 36)) {
					try {
						// Arguments are passed by position, so result index i must line up with
						// the i-th parameter of returnCb. Indices 5, 6 and 10 are read as arrays
						// and decoded with the array readers, and every other index as a single
						// object. Wherever getObject or getArray yields null, the matching
						// converter passes null on.
						callback.returnCb(
                                             toGetEventAvailableApiListParams(JsonUtil.getObject(result, 0)),
                                             toGetEventCameraStatusParams(JsonUtil.getObject(result, 1)),
                                             toGetEventZoomInformationParams(JsonUtil.getObject(result, 2)),
                                             toGetEventLiveviewStatusParams(JsonUtil.getObject(result, 3)),
                                             toGetEventLiveviewOrientationParams(JsonUtil.getObject(result, 4)),
                                             toGetEventTakePictureParamsArray(JsonUtil.getArray(result, 5)),
                                             toGetEventContinuousErrorParamsArray(JsonUtil.getArray(result, 6)),
                                             toGetEventTriggeredErrorParams(JsonUtil.getObject(result, 7)),
                                             toGetEventSceneRecognitionParams(JsonUtil.getObject(result, 8)),
                                             toGetEventFormatStatusParams(JsonUtil.getObject(result, 9)),
                                             toGetEventStorageInformationParamsArray(JsonUtil.getArray(result, 10)),
                                             toGetEventBeepModeParams(JsonUtil.getObject(result, 11)),
                                             toGetEventCameraFunctionParams(JsonUtil.getObject(result, 12)),
                                             toGetEventMovieQualityParams(JsonUtil.getObject(result, 13)),
                                             toGetEventStillSizeParams(JsonUtil.getObject(result, 14)),
                                             toGetEventCameraFunctionResultParams(JsonUtil.getObject(result, 15)),
                                             toGetEventSteadyModeParams(JsonUtil.getObject(result, 16)),
                                             toGetEventViewAngleParams(JsonUtil.getObject(result, 17)),
                                             toGetEventExposureModeParams(JsonUtil.getObject(result, 18)),
                                             toGetEventPostviewImageSizeParams(JsonUtil.getObject(result, 19)),
                                             toGetEventSelfTimerParams(JsonUtil.getObject(result, 20)),
                                             toGetEventShootModeParams(JsonUtil.getObject(result, 21)),
                                             toGetEventAELockParams(JsonUtil.getObject(result, 22)),
                                             toGetEventBracketShootModeParams(JsonUtil.getObject(result, 23)),
                                             toGetEventCreativeStyleParams(JsonUtil.getObject(result, 24)),
                                             toGetEventExposureCompensationParams(JsonUtil.getObject(result, 25)),
                                             toGetEventFlashModeParams(JsonUtil.getObject(result, 26)),
                                             toGetEventFNumberParams(JsonUtil.getObject(result, 27)),
                                             toGetEventFocusModeParams(JsonUtil.getObject(result, 28)),
                                             toGetEventIsoSpeedRateParams(JsonUtil.getObject(result, 29)),
                                             toGetEventPictureEffectParams(JsonUtil.getObject(result, 30)),
                                             toGetEventProgramShiftParams(JsonUtil.getObject(result, 31)),
                                             toGetEventShutterSpeedParams(JsonUtil.getObject(result, 32)),
                                             toGetEventWhiteBalanceParams(JsonUtil.getObject(result, 33)),
                                             toGetEventTouchAFPositionParams(JsonUtil.getObject(result, 34)),
                                             toGetEventFocusStatusParams(JsonUtil.getObject(result, 35))
											 );
					} catch (JsonArgumentException jae) {
						// A JsonArgumentException from any of the 36 conversions, or from
						// returnCb, cancels the whole event: the callback then gets only
						// handleStatus and no partial data.
						callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), jae.getMessage());
					}
				} else {
					callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
				}
			}
		};

		// Same flow as deleteContent; the status of sending the request is returned, and the
		// decoded event arrives through the proxy.
		return call("getEvent", params, CLIENT_VERSION, callback, proxy).toInt();
	}

	@Override
	public int getSettingsTree(SettingsUsage usage, final GetSettingsTreeCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		JSONArray params = new JSONArray();
		// toJsObject(SettingsUsage) encodes usage as an object with one usage key; a null usage
		// gives a null parameter element.
		JsonUtil.put(params, toJsObject(usage));

        final CallbackProxy proxy = new CallbackProxy(callback) {
			@Override
			public void handleResult(JSONArray result) {
				// Exactly one result element, the settings tree object, is accepted; an empty or
				// longer result is reported as ILLEGAL_RESPONSE.
				if ((result != null) && (result.length() == 1)) {
					try {
						// toSettingsTree rebuilds the whole tree recursively before returnCb runs,
						// so a deep tree is fully decoded inside this handler.
						callback.returnCb(
                                             toSettingsTree(JsonUtil.getObject(result, 0))
											 );
					} catch (JsonArgumentException jae) {
						callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), jae.getMessage());
					}
				} else {
					callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
				}
			}
		};

		// Returns the int code of the Status from call; the tree itself is delivered only through
		// the proxy.
		return call("getSettingsTree", params, CLIENT_VERSION, callback, proxy).toInt();
	}

}
