/*
 * Sends requests to a versioned JSON web API and turns the JSON answers into typed parameter
 * objects for callbacks. The answers describe device settings and state such as focus, exposure,
 * zoom, storage, battery and content lists. getContentList and getEvent each build a JSON
 * parameter array, pass it to the inherited call method with the version string, and wrap the
 * callback in an AsyncResponseHandler. That handler's onSuccess decodes the response, and its
 * onError forwards the error code and message. Decoding runs through static to... converters, one
 * per structure, each reading keys with the fields of a shared default instance as default
 * arguments. The toJsObject and toJsArray helpers turn those default instances back into JSON, so
 * reads of nested objects and arrays can also take JSON defaults.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_3;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_3.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Original;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetCurrentParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetFrameRangeDropFrameParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetHourRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetMinuteRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetSecondRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements PMMInterfaces on top of OrbClient, so the inherited call method handles transport
 * while this class only shapes parameters and decodes results. The class declares no instance
 * fields, and every converter and default instance is static. One class-level set therefore serves
 * every client object, and any per-instance state lives in OrbClient.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

    /** client name */
    private static final String CLIENT_NAME = "com.draratro.scalar.webapi.interfaces.client.pmm.PMMInterfaces";

    /** client version */
    private static final String CLIENT_VERSION = "1.3";

    /**
     * Default instances, one per decoded structure, each built with its type's no-argument
     * constructor. Converters pass their fields as the default argument for every key, so a
     * missing key is paired with whatever that constructor leaves in the field. The shown code
     * only reads these shared static objects. Writing to one would change the defaults of every
     * later decode in every client.
     */
    private static final GetEventPictureEffectParams DEF_GETEVENTPICTUREEFFECTPARAMS =
        new GetEventPictureEffectParams();
    private static final ContShootingUrlParams DEF_CONTSHOOTINGURLPARAMS =
        new ContShootingUrlParams();
    private static final GetEventTrackingFocusParams DEF_GETEVENTTRACKINGFOCUSPARAMS =
        new GetEventTrackingFocusParams();
    private static final GetEventMovieQualityParams DEF_GETEVENTMOVIEQUALITYPARAMS =
        new GetEventMovieQualityParams();
    private static final GetEventLoopRecTimeParams DEF_GETEVENTLOOPRECTIMEPARAMS =
        new GetEventLoopRecTimeParams();
    private static final GetEventContinuousErrorParams DEF_GETEVENTCONTINUOUSERRORPARAMS =
        new GetEventContinuousErrorParams();
    /**
     * The ContentInfo default, like Original and Content further down, serves two roles. Its
     * fields are defaults for single keys, and converted through toJsObject it also becomes the
     * JSON default for a whole nested object or array.
     */
    private static final ContentInfo DEF_CONTENTINFO =
        new ContentInfo();
    private static final GetEventFormatStatusParams DEF_GETEVENTFORMATSTATUSPARAMS =
        new GetEventFormatStatusParams();
    private static final GetEventCameraFunctionResultParams DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS =
        new GetEventCameraFunctionResultParams();
    /**
     * The time-code range defaults (hour here, then second, minute and frame) feed the nested
     * reads inside toTimeCodePresetCandidateParams. The current-time-code and candidate defaults
     * feed toGetEventTimeCodePresetParams.
     */
    private static final TimeCodePresetHourRangeParams DEF_TIMECODEPRESETHOURRANGEPARAMS =
        new TimeCodePresetHourRangeParams();
    private static final GetEventProgramShiftParams DEF_GETEVENTPROGRAMSHIFTPARAMS =
        new GetEventProgramShiftParams();
    private static final GetEventIntervalTimeParams DEF_GETEVENTINTERVALTIMEPARAMS =
        new GetEventIntervalTimeParams();
    private static final GetEventStorageInformationParams DEF_GETEVENTSTORAGEINFORMATIONPARAMS =
        new GetEventStorageInformationParams();
    private static final GetEventCreativeStyleParams DEF_GETEVENTCREATIVESTYLEPARAMS =
        new GetEventCreativeStyleParams();
    private static final GetEventAudioRecordingParams DEF_GETEVENTAUDIORECORDINGPARAMS =
        new GetEventAudioRecordingParams();
    private static final GetEventNumberOfShotsParams DEF_GETEVENTNUMBEROFSHOTSPARAMS =
        new GetEventNumberOfShotsParams();
    private static final GetEventPostviewImageSizeParams DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS =
        new GetEventPostviewImageSizeParams();
    private static final GetEventLiveviewOrientationParams DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS =
        new GetEventLiveviewOrientationParams();
    private static final GetEventFocusStatusParams DEF_GETEVENTFOCUSSTATUSPARAMS =
        new GetEventFocusStatusParams();
    private static final GetEventTimeCodePresetParams DEF_GETEVENTTIMECODEPRESETPARAMS =
        new GetEventTimeCodePresetParams();
    private static final GetEventExposureCompensationParams DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS =
        new GetEventExposureCompensationParams();
    /**
     * BatteryInfoParams has no type key of its own. It is the element type of the batteryInfo
     * array inside GetEventBatteryInfoParams and of getEvent slot 31.
     */
    private static final BatteryInfoParams DEF_BATTERYINFOPARAMS =
        new BatteryInfoParams();
    private static final GetEventAELockParams DEF_GETEVENTAELOCKPARAMS =
        new GetEventAELockParams();
    private static final GetEventContShootingModeParams DEF_GETEVENTCONTSHOOTINGMODEPARAMS =
        new GetEventContShootingModeParams();
    private static final GetEventMovieFileFormatParams DEF_GETEVENTMOVIEFILEFORMATPARAMS =
        new GetEventMovieFileFormatParams();
    private static final GetEventLiveviewStatusParams DEF_GETEVENTLIVEVIEWSTATUSPARAMS =
        new GetEventLiveviewStatusParams();
    private static final GetEventWhiteBalanceParams DEF_GETEVENTWHITEBALANCEPARAMS =
        new GetEventWhiteBalanceParams();
    private static final GetEventTimeCodeMakeModeParams DEF_GETEVENTTIMECODEMAKEMODEPARAMS =
        new GetEventTimeCodeMakeModeParams();
    private static final GetEventFlipSettingParams DEF_GETEVENTFLIPSETTINGPARAMS =
        new GetEventFlipSettingParams();
    private static final GetEventUserBitPresetParams DEF_GETEVENTUSERBITPRESETPARAMS =
        new GetEventUserBitPresetParams();
    private static final GetEventSteadyModeParams DEF_GETEVENTSTEADYMODEPARAMS =
        new GetEventSteadyModeParams();
    private static final GetEventInfraredRemoteControlParams DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS =
        new GetEventInfraredRemoteControlParams();
    private static final GetEventTouchAFPositionParams DEF_GETEVENTTOUCHAFPOSITIONPARAMS =
        new GetEventTouchAFPositionParams();
    private static final GetEventContShootingSpeedParams DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS =
        new GetEventContShootingSpeedParams();
    private static final GetEventIsoSpeedRateParams DEF_GETEVENTISOSPEEDRATEPARAMS =
        new GetEventIsoSpeedRateParams();
    private static final GetEventTimeCodeRunModeParams DEF_GETEVENTTIMECODERUNMODEPARAMS =
        new GetEventTimeCodeRunModeParams();
    private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS =
        new GetEventExposureModeParams();
    private static final GetEventStillQualityParams DEF_GETEVENTSTILLQUALITYPARAMS =
        new GetEventStillQualityParams();
    private static final GetEventShutterSpeedParams DEF_GETEVENTSHUTTERSPEEDPARAMS =
        new GetEventShutterSpeedParams();
    private static final GetEventFNumberParams DEF_GETEVENTFNUMBERPARAMS =
        new GetEventFNumberParams();
    private static final GetEventColorSettingParams DEF_GETEVENTCOLORSETTINGPARAMS =
        new GetEventColorSettingParams();
    private static final GetEventAutoPowerOffParams DEF_GETEVENTAUTOPOWEROFFPARAMS =
        new GetEventAutoPowerOffParams();
    private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS =
        new GetEventSelfTimerParams();
    private static final GetEventTvColorSystemParams DEF_GETEVENTTVCOLORSYSTEMPARAMS =
        new GetEventTvColorSystemParams();
    private static final TimeCodePresetSecondRangeParams DEF_TIMECODEPRESETSECONDRANGEPARAMS =
        new TimeCodePresetSecondRangeParams();
    private static final TimeCodePresetMinuteRangeParams DEF_TIMECODEPRESETMINUTERANGEPARAMS =
        new TimeCodePresetMinuteRangeParams();
    private static final GetEventFocusModeParams DEF_GETEVENTFOCUSMODEPARAMS =
        new GetEventFocusModeParams();
    private static final GetEventRecordingTimeParams DEF_GETEVENTRECORDINGTIMEPARAMS =
        new GetEventRecordingTimeParams();
    /**
     * Original is the element type of the original array inside ContentInfo, and is reached only
     * through that array.
     */
    private static final Original DEF_ORIGINAL =
        new Original();
    private static final TimeCodePresetFrameRangeDropFrameParams DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS =
        new TimeCodePresetFrameRangeDropFrameParams();
    private static final GetEventTrackingFocusStatusParams DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS =
        new GetEventTrackingFocusStatusParams();
    private static final GetEventAvailableApiListParams DEF_GETEVENTAVAILABLEAPILISTPARAMS =
        new GetEventAvailableApiListParams();
    private static final GetEventBeepModeParams DEF_GETEVENTBEEPMODEPARAMS =
        new GetEventBeepModeParams();
    /**
     * Content is the element type of the list handed to GetContentListCallback, and the widest
     * structure decoded here.
     */
    private static final Content DEF_CONTENT =
        new Content();
    private static final TimeCodePresetCandidateParams DEF_TIMECODEPRESETCANDIDATEPARAMS =
        new TimeCodePresetCandidateParams();
    private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS =
        new GetEventBracketShootModeParams();
    private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS =
        new GetEventCameraFunctionParams();
    private static final GetEventCameraStatusParams DEF_GETEVENTCAMERASTATUSPARAMS =
        new GetEventCameraStatusParams();
    private static final GetEventBatteryInfoParams DEF_GETEVENTBATTERYINFOPARAMS =
        new GetEventBatteryInfoParams();
    private static final GetEventTimeCodeFormatParams DEF_GETEVENTTIMECODEFORMATPARAMS =
        new GetEventTimeCodeFormatParams();
    private static final GetEventFlashModeParams DEF_GETEVENTFLASHMODEPARAMS =
        new GetEventFlashModeParams();
    private static final GetEventSceneRecognitionParams DEF_GETEVENTSCENERECOGNITIONPARAMS =
        new GetEventSceneRecognitionParams();
    private static final TimeCodePresetCurrentParams DEF_TIMECODEPRESETCURRENTPARAMS =
        new TimeCodePresetCurrentParams();
    private static final GetEventTriggeredErrorParams DEF_GETEVENTTRIGGEREDERRORPARAMS =
        new GetEventTriggeredErrorParams();
    private static final GetEventSceneSelectionParams DEF_GETEVENTSCENESELECTIONPARAMS =
        new GetEventSceneSelectionParams();
    private static final GetEventShootModeParams DEF_GETEVENTSHOOTMODEPARAMS =
        new GetEventShootModeParams();
    private static final GetEventWindNoiseReductionParams DEF_GETEVENTWINDNOISEREDUCTIONPARAMS =
        new GetEventWindNoiseReductionParams();
    private static final GetEventZoomSettingParams DEF_GETEVENTZOOMSETTINGPARAMS =
        new GetEventZoomSettingParams();
    private static final GetEventContShootingParams DEF_GETEVENTCONTSHOOTINGPARAMS =
        new GetEventContShootingParams();
    private static final GetEventStillSizeParams DEF_GETEVENTSTILLSIZEPARAMS =
        new GetEventStillSizeParams();
    private static final GetEventViewAngleParams DEF_GETEVENTVIEWANGLEPARAMS =
        new GetEventViewAngleParams();
    private static final GetEventTakePictureParams DEF_GETEVENTTAKEPICTUREPARAMS =
        new GetEventTakePictureParams();
    private static final GetEventUserBitTimeRecParams DEF_GETEVENTUSERBITTIMERECPARAMS =
        new GetEventUserBitTimeRecParams();
    private static final GetEventZoomInformationParams DEF_GETEVENTZOOMINFORMATIONPARAMS =
        new GetEventZoomInformationParams();

    /**
     * Full constructor: the base URI, shared info, connection timeout in milliseconds and protocol
     * go unchanged to OrbClient, with no checks added here.
     */
    public PMMInterfacesClient(URI baseUri, OrbSharedInfo sharedInfo,
                               int connectionTimeoutMsec, Protocol protocol) {
        super(baseUri, sharedInfo, connectionTimeoutMsec, protocol);
    }

    /**
     * Variant without a protocol argument. The OrbClient constructor it delegates to decides which
     * protocol results.
     */
    public PMMInterfacesClient(URI baseUri, OrbSharedInfo sharedInfo,
                               int connectionTimeoutMsec) {
        super(baseUri, sharedInfo, connectionTimeoutMsec);
    }

    /**
     * Returns the fixed interface name, identical for every instance. Being final, a subclass
     * cannot report another name.
     */
    @Override
    public final String getClientName() {
        return CLIENT_NAME;
    }

    /**
     * Returns "1.3". The same constant is also the version argument of both call invocations
     * below, so the reported version and the version sent with each request stay in step.
     */
    @Override
    public final String getClientVersion() {
        return CLIENT_VERSION;
    }

    /**
     * Decodes getEvent slot 0. Like every single-object converter here, a null JSONObject gives
     * null rather than an instance filled with defaults, so callers can tell an absent slot from a
     * present one. Four keys are read: type and the two effect strings as strings, and
     * checkAvailability as a boolean.
     */
    static GetEventPictureEffectParams toGetEventPictureEffectParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        // A new object per call, so the returned instance is never the shared DEF_ constant, and
        // editing it cannot alter later defaults.
        GetEventPictureEffectParams ret = new GetEventPictureEffectParams();

        // Only the keys named below are read, and anything else in the object is left unread. Each
        // read uses a getter matched to the field's Java type, with the DEF_ field as its default
        // argument.
        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTPICTUREEFFECTPARAMS.type);
        ret.checkAvailability = JsonUtil.getBoolean(jso, "checkAvailability", DEF_GETEVENTPICTUREEFFECTPARAMS.checkAvailability);
        ret.currentPictureEffect = JsonUtil.getString(jso, "currentPictureEffect", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffect);
        ret.currentPictureEffectOption = JsonUtil.getString(jso, "currentPictureEffectOption", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffectOption);

        return ret;
    }

    /**
     * Decodes one element of a contShootingUrl array into its two URL strings, thumbnailUrl and
     * postviewUrl. It is private and reached only through toContShootingUrlParamsArray.
     */
    private static ContShootingUrlParams toContShootingUrlParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        ContShootingUrlParams ret = new ContShootingUrlParams();

        ret.thumbnailUrl = JsonUtil.getString(jso, "thumbnailUrl", DEF_CONTSHOOTINGURLPARAMS.thumbnailUrl);
        ret.postviewUrl = JsonUtil.getString(jso, "postviewUrl", DEF_CONTSHOOTINGURLPARAMS.postviewUrl);

        return ret;
    }

    /**
     * Maps a JSON array to a Java array of the same length, element by element. Null input gives
     * null, and an empty JSON array gives a zero-length array. For a three-element array,
     * positions 0, 1 and 2 are each fetched with JsonUtil.getObject and decoded. An element for
     * which getObject yields null becomes a null entry, and the array is not shortened.
     */
    private static ContShootingUrlParams[] toContShootingUrlParamsArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        // Sizing the result from jsa.length() keeps Java indexes aligned one to one with JSON
        // positions.
        ContShootingUrlParams[] ret = new ContShootingUrlParams[jsa.length()];

        // The loop re-reads jsa.length(), but nothing changes the array inside the loop, so the
        // bound matches the allocated size.
        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toContShootingUrlParams(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 1: a type string, the current trackingFocus string and a candidate
     * string array. The default for the array is the DEF_ array passed through JsonUtil.toJsArray
     * before it is handed to getStringArray.
     */
    static GetEventTrackingFocusParams toGetEventTrackingFocusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTrackingFocusParams ret = new GetEventTrackingFocusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTRACKINGFOCUSPARAMS.type);
        ret.trackingFocus = JsonUtil.getString(jso, "trackingFocus", DEF_GETEVENTTRACKINGFOCUSPARAMS.trackingFocus);
        // The candidate list is rebuilt from JSON on each decode, so callers get a fresh array
        // they can edit without touching another decode's result.
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTTRACKINGFOCUSPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes a movie-quality structure with the same three-part shape as slot 1: a type, a
     * current value and a string candidate list.
     */
    static GetEventMovieQualityParams toGetEventMovieQualityParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventMovieQualityParams ret = new GetEventMovieQualityParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTMOVIEQUALITYPARAMS.type);
        ret.currentMovieQuality = JsonUtil.getString(jso, "currentMovieQuality", DEF_GETEVENTMOVIEQUALITYPARAMS.currentMovieQuality);
        ret.movieQualityCandidates = JsonUtil.getStringArray(jso, "movieQualityCandidates", JsonUtil.toJsArray(DEF_GETEVENTMOVIEQUALITYPARAMS.movieQualityCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 12: type, loopRecTime as a string, and its candidate strings. The time
     * value is read as text, not as a number.
     */
    static GetEventLoopRecTimeParams toGetEventLoopRecTimeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventLoopRecTimeParams ret = new GetEventLoopRecTimeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTLOOPRECTIMEPARAMS.type);
        ret.loopRecTime = JsonUtil.getString(jso, "loopRecTime", DEF_GETEVENTLOOPRECTIMEPARAMS.loopRecTime);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTLOOPRECTIMEPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes one element of the continuous-error list: type, the continuousError string and the
     * isContinued boolean. It is private and reached through the array converter below.
     */
    private static GetEventContinuousErrorParams toGetEventContinuousErrorParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventContinuousErrorParams ret = new GetEventContinuousErrorParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCONTINUOUSERRORPARAMS.type);
        ret.continuousError = JsonUtil.getString(jso, "continuousError", DEF_GETEVENTCONTINUOUSERRORPARAMS.continuousError);
        // isContinued is the only boolean in this structure, with its default taken from the DEF_
        // instance like the string keys.
        ret.isContinued = JsonUtil.getBoolean(jso, "isContinued", DEF_GETEVENTCONTINUOUSERRORPARAMS.isContinued);

        return ret;
    }

    /**
     * Decodes getEvent slot 14, a JSON array of error objects. With two objects at that slot the
     * callback receives a two-element array, and a missing slot passes null here and gives null.
     */
    static GetEventContinuousErrorParams[] toGetEventContinuousErrorParamsArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        GetEventContinuousErrorParams[] ret = new GetEventContinuousErrorParams[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toGetEventContinuousErrorParams(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes a nested ContentInfo. The original array is decoded first through toOriginalArray,
     * then the three URL strings are read. It is reached from toContent through the content key.
     */
    private static ContentInfo toContentInfo(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        ContentInfo ret = new ContentInfo();

        // The original key is read as a JSONArray whose default is DEF_CONTENTINFO.original turned
        // into JSON. If that default field is null, toJsArray returns null, so null is the default
        // handed to getArray.
        ret.original = toOriginalArray(JsonUtil.getArray(jso, "original", toJsArray(DEF_CONTENTINFO.original)));
        ret.thumbnailUrl = JsonUtil.getString(jso, "thumbnailUrl", DEF_CONTENTINFO.thumbnailUrl);
        ret.largeUrl = JsonUtil.getString(jso, "largeUrl", DEF_CONTENTINFO.largeUrl);
        ret.smallUrl = JsonUtil.getString(jso, "smallUrl", DEF_CONTENTINFO.smallUrl);

        return ret;
    }

    /**
     * Turns one Original into a JSONObject with the same three keys toOriginal reads, so a round
     * trip keeps url, fileName and stillObject paired. Null gives null.
     */
    private static JSONObject toJsObject(Original origin) {
        if (origin == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "url", origin.url);
        JsonUtil.put(ret, "fileName", origin.fileName);
        JsonUtil.put(ret, "stillObject", origin.stillObject);

        return ret;
    }

    /**
     * Turns an Original array into a JSONArray in the same order. A null entry is passed to
     * toJsObject, which returns null, and that null is what goes into ret.put.
     */
    private static JSONArray toJsArray(Original[] origins) {
        if (origins == null) {
            return null;
        }

        JSONArray ret = new JSONArray();

        // The enhanced for loop keeps JSON order equal to Java order, which the index-based
        // toOriginalArray relies on when reading the array back.
        for (Original origin : origins) {
            ret.put(toJsObject(origin));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 18: a type and a formatResult string.
     */
    static GetEventFormatStatusParams toGetEventFormatStatusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFormatStatusParams ret = new GetEventFormatStatusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFORMATSTATUSPARAMS.type);
        ret.formatResult = JsonUtil.getString(jso, "formatResult", DEF_GETEVENTFORMATSTATUSPARAMS.formatResult);

        return ret;
    }

    /**
     * Decodes getEvent slot 19: a type and a cameraFunctionResult string.
     */
    static GetEventCameraFunctionResultParams toGetEventCameraFunctionResultParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventCameraFunctionResultParams ret = new GetEventCameraFunctionResultParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.type);
        ret.cameraFunctionResult = JsonUtil.getString(jso, "cameraFunctionResult", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.cameraFunctionResult);

        return ret;
    }

    /**
     * Decodes the hour range of a time-code candidate: three ints, min, max and step. The minute,
     * second and frame range converters read the same three keys.
     */
    private static TimeCodePresetHourRangeParams toTimeCodePresetHourRangeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetHourRangeParams ret = new TimeCodePresetHourRangeParams();

        // The three ints are read independently, and nothing here checks that min is at most max
        // or that step is nonzero. Callers get exactly what the JSON or the defaults supply.
        ret.min = JsonUtil.getInt(jso, "min", DEF_TIMECODEPRESETHOURRANGEPARAMS.min);
        ret.max = JsonUtil.getInt(jso, "max", DEF_TIMECODEPRESETHOURRANGEPARAMS.max);
        ret.step = JsonUtil.getInt(jso, "step", DEF_TIMECODEPRESETHOURRANGEPARAMS.step);

        return ret;
    }

    /**
     * Decodes getEvent slot 20: a type and the isShifted boolean.
     */
    static GetEventProgramShiftParams toGetEventProgramShiftParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventProgramShiftParams ret = new GetEventProgramShiftParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTPROGRAMSHIFTPARAMS.type);
        ret.isShifted = JsonUtil.getBoolean(jso, "isShifted", DEF_GETEVENTPROGRAMSHIFTPARAMS.isShifted);

        return ret;
    }

    /**
     * Decodes getEvent slot 21: type, the interval time as a string under intervalTimeSec, and its
     * candidate strings.
     */
    static GetEventIntervalTimeParams toGetEventIntervalTimeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventIntervalTimeParams ret = new GetEventIntervalTimeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTINTERVALTIMEPARAMS.type);
        ret.intervalTimeSec = JsonUtil.getString(jso, "intervalTimeSec", DEF_GETEVENTINTERVALTIMEPARAMS.intervalTimeSec);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTINTERVALTIMEPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes one storage entry: type, storageID, the recordTarget boolean, two int counters and a
     * description string. It is private and reached through the array converter below.
     */
    private static GetEventStorageInformationParams toGetEventStorageInformationParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventStorageInformationParams ret = new GetEventStorageInformationParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.type);
        ret.storageID = JsonUtil.getString(jso, "storageID", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageID);
        // recordTarget is read as a boolean, and the two values after it are read as ints.
        ret.recordTarget = JsonUtil.getBoolean(jso, "recordTarget", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordTarget);
        ret.numberOfRecordableImages = JsonUtil.getInt(jso, "numberOfRecordableImages", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.numberOfRecordableImages);
        ret.recordableTime = JsonUtil.getInt(jso, "recordableTime", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordableTime);
        ret.storageDescription = JsonUtil.getString(jso, "storageDescription", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageDescription);

        return ret;
    }

    /**
     * Decodes getEvent slot 22, a JSON array with one object per storage entry. The Java array
     * keeps the JSON order and length.
     */
    static GetEventStorageInformationParams[] toGetEventStorageInformationParamsArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        GetEventStorageInformationParams[] ret = new GetEventStorageInformationParams[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toGetEventStorageInformationParams(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 23: type, checkAvailability, the current style name, and three int
     * adjustment values for contrast, saturation and sharpness.
     */
    static GetEventCreativeStyleParams toGetEventCreativeStyleParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventCreativeStyleParams ret = new GetEventCreativeStyleParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCREATIVESTYLEPARAMS.type);
        ret.checkAvailability = JsonUtil.getBoolean(jso, "checkAvailability", DEF_GETEVENTCREATIVESTYLEPARAMS.checkAvailability);
        ret.currentCreativeStyle = JsonUtil.getString(jso, "currentCreativeStyle", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyle);
        // The three adjustments are plain ints, with no range check applied here.
        ret.currentCreativeStyleContrast = JsonUtil.getInt(jso, "currentCreativeStyleContrast", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleContrast);
        ret.currentCreativeStyleSaturation = JsonUtil.getInt(jso, "currentCreativeStyleSaturation", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSaturation);
        ret.currentCreativeStyleSharpness = JsonUtil.getInt(jso, "currentCreativeStyleSharpness", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSharpness);

        return ret;
    }

    /**
     * Decodes getEvent slot 24: type, the audioRecording string and its string candidates.
     */
    static GetEventAudioRecordingParams toGetEventAudioRecordingParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventAudioRecordingParams ret = new GetEventAudioRecordingParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTAUDIORECORDINGPARAMS.type);
        ret.audioRecording = JsonUtil.getString(jso, "audioRecording", DEF_GETEVENTAUDIORECORDINGPARAMS.audioRecording);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTAUDIORECORDINGPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 25: a type and the numberOfShots int.
     */
    static GetEventNumberOfShotsParams toGetEventNumberOfShotsParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventNumberOfShotsParams ret = new GetEventNumberOfShotsParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTNUMBEROFSHOTSPARAMS.type);
        ret.numberOfShots = JsonUtil.getInt(jso, "numberOfShots", DEF_GETEVENTNUMBEROFSHOTSPARAMS.numberOfShots);

        return ret;
    }

    /**
     * Decodes getEvent slot 26: type, the current postview size string, and its candidate list
     * under postviewImageSizeCandidates rather than candidate.
     */
    static GetEventPostviewImageSizeParams toGetEventPostviewImageSizeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventPostviewImageSizeParams ret = new GetEventPostviewImageSizeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.type);
        ret.currentPostviewImageSize = JsonUtil.getString(jso, "currentPostviewImageSize", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.currentPostviewImageSize);
        ret.postviewImageSizeCandidates = JsonUtil.getStringArray(jso, "postviewImageSizeCandidates", JsonUtil.toJsArray(DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.postviewImageSizeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 27: a type and the liveviewOrientation string.
     */
    static GetEventLiveviewOrientationParams toGetEventLiveviewOrientationParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventLiveviewOrientationParams ret = new GetEventLiveviewOrientationParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.type);
        ret.liveviewOrientation = JsonUtil.getString(jso, "liveviewOrientation", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.liveviewOrientation);

        return ret;
    }

    /**
     * Decodes getEvent slot 28: a type and the focusStatus string.
     */
    static GetEventFocusStatusParams toGetEventFocusStatusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFocusStatusParams ret = new GetEventFocusStatusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFOCUSSTATUSPARAMS.type);
        ret.focusStatus = JsonUtil.getString(jso, "focusStatus", DEF_GETEVENTFOCUSSTATUSPARAMS.focusStatus);

        return ret;
    }

    /**
     * Decodes getEvent slot 29, the one event structure with two nested objects: the current time
     * code and the candidate ranges. The candidate object in turn holds four nested ranges.
     */
    static GetEventTimeCodePresetParams toGetEventTimeCodePresetParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTimeCodePresetParams ret = new GetEventTimeCodePresetParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTIMECODEPRESETPARAMS.type);
        // timeCodePreset is fetched with JsonUtil.getObject, whose default is the DEF_ field
        // turned into JSON by the TimeCodePresetCurrentParams overload of toJsObject. The
        // JSONObject that comes back is then decoded by toTimeCodePresetCurrentParams. A null
        // default field gives a null JSON default.
        ret.timeCodePreset = toTimeCodePresetCurrentParams(JsonUtil.getObject(jso, "timeCodePreset", toJsObject(DEF_GETEVENTTIMECODEPRESETPARAMS.timeCodePreset)));
        // Same pattern one level deeper. toJsObject(TimeCodePresetCandidateParams) serialises the
        // four default ranges, and toTimeCodePresetCandidateParams decodes whatever object comes
        // back, range by range.
        ret.candidate = toTimeCodePresetCandidateParams(JsonUtil.getObject(jso, "candidate", toJsObject(DEF_GETEVENTTIMECODEPRESETPARAMS.candidate)));

        return ret;
    }

    /**
     * Turns a current time code into JSON with the same four int keys that
     * toTimeCodePresetCurrentParams reads: hour, minute, second and frame.
     */
    private static JSONObject toJsObject(TimeCodePresetCurrentParams tc) {
        if (tc == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "hour", tc.hour);
        JsonUtil.put(ret, "minute", tc.minute);
        JsonUtil.put(ret, "second", tc.second);
        JsonUtil.put(ret, "frame", tc.frame);

        return ret;
    }

    /**
     * Turns a candidate structure into JSON by nesting the four range overloads, so each range
     * becomes a sub-object keyed hourRange, minuteRange, secondRange or frameRange. A null range
     * field gives a null value handed to put.
     */
    private static JSONObject toJsObject(TimeCodePresetCandidateParams tc) {
        if (tc == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        // Key names here must match those read in toTimeCodePresetCandidateParams, or a default
        // serialised here would not be found when decoded back.
        JsonUtil.put(ret, "hourRange", toJsObject(tc.hourRange));
        JsonUtil.put(ret, "minuteRange", toJsObject(tc.minuteRange));
        JsonUtil.put(ret, "secondRange", toJsObject(tc.secondRange));
        JsonUtil.put(ret, "frameRange", toJsObject(tc.frameRange));

        return ret;
    }

    /**
     * Decodes getEvent slot 30: type and four ints, namely the current, maximum and minimum
     * compensation and the step index.
     */
    static GetEventExposureCompensationParams toGetEventExposureCompensationParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventExposureCompensationParams ret = new GetEventExposureCompensationParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.type);
        ret.currentExposureCompensation = JsonUtil.getInt(jso, "currentExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.currentExposureCompensation);
        ret.maxExposureCompensation = JsonUtil.getInt(jso, "maxExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.maxExposureCompensation);
        ret.minExposureCompensation = JsonUtil.getInt(jso, "minExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.minExposureCompensation);
        ret.stepIndexOfExposureCompensation = JsonUtil.getInt(jso, "stepIndexOfExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.stepIndexOfExposureCompensation);

        return ret;
    }

    /**
     * Decodes one battery entry: batteryID, status, additionalStatus, the two int keys levelNumer
     * and levelDenom, and a description. Private, and used by toBatteryInfoParamsArray.
     */
    private static BatteryInfoParams toBatteryInfoParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        BatteryInfoParams ret = new BatteryInfoParams();

        ret.batteryID = JsonUtil.getString(jso, "batteryID", DEF_BATTERYINFOPARAMS.batteryID);
        ret.status = JsonUtil.getString(jso, "status", DEF_BATTERYINFOPARAMS.status);
        ret.additionalStatus = JsonUtil.getString(jso, "additionalStatus", DEF_BATTERYINFOPARAMS.additionalStatus);
        // levelNumer and levelDenom are read as separate ints, and no ratio is computed here. A
        // caller dividing them must handle a zero levelDenom itself.
        ret.levelNumer = JsonUtil.getInt(jso, "levelNumer", DEF_BATTERYINFOPARAMS.levelNumer);
        ret.levelDenom = JsonUtil.getInt(jso, "levelDenom", DEF_BATTERYINFOPARAMS.levelDenom);
        ret.description = JsonUtil.getString(jso, "description", DEF_BATTERYINFOPARAMS.description);

        return ret;
    }

    /**
     * Decodes a JSON array of battery entries. getEvent slot 31 reaches it directly, and slot 62
     * reaches it inside GetEventBatteryInfoParams.
     */
    private static BatteryInfoParams[] toBatteryInfoParamsArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        BatteryInfoParams[] ret = new BatteryInfoParams[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toBatteryInfoParams(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 32: type, the current lock state as a boolean, and aeLockCandidates as
     * a boolean array via getBooleanArray.
     */
    static GetEventAELockParams toGetEventAELockParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventAELockParams ret = new GetEventAELockParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTAELOCKPARAMS.type);
        ret.currentAELock = JsonUtil.getBoolean(jso, "currentAELock", DEF_GETEVENTAELOCKPARAMS.currentAELock);
        // This candidate list holds booleans, unlike the string lists of most other structures, so
        // the default goes through the boolean-array form of JsonUtil.toJsArray.
        ret.aeLockCandidates = JsonUtil.getBooleanArray(jso, "aeLockCandidates", JsonUtil.toJsArray(DEF_GETEVENTAELOCKPARAMS.aeLockCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 33: type, the contShootingMode string and its candidate strings.
     */
    static GetEventContShootingModeParams toGetEventContShootingModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventContShootingModeParams ret = new GetEventContShootingModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCONTSHOOTINGMODEPARAMS.type);
        ret.contShootingMode = JsonUtil.getString(jso, "contShootingMode", DEF_GETEVENTCONTSHOOTINGMODEPARAMS.contShootingMode);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTCONTSHOOTINGMODEPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 34: type, the movieFileFormat string and its candidate strings.
     */
    static GetEventMovieFileFormatParams toGetEventMovieFileFormatParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventMovieFileFormatParams ret = new GetEventMovieFileFormatParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTMOVIEFILEFORMATPARAMS.type);
        ret.movieFileFormat = JsonUtil.getString(jso, "movieFileFormat", DEF_GETEVENTMOVIEFILEFORMATPARAMS.movieFileFormat);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTMOVIEFILEFORMATPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 35: a type and the liveviewStatus boolean.
     */
    static GetEventLiveviewStatusParams toGetEventLiveviewStatusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventLiveviewStatusParams ret = new GetEventLiveviewStatusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.type);
        ret.liveviewStatus = JsonUtil.getBoolean(jso, "liveviewStatus", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.liveviewStatus);

        return ret;
    }

    /**
     * Decodes getEvent slot 36: type, checkAvailability, the white-balance mode string and the
     * colour temperature as an int.
     */
    static GetEventWhiteBalanceParams toGetEventWhiteBalanceParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventWhiteBalanceParams ret = new GetEventWhiteBalanceParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTWHITEBALANCEPARAMS.type);
        ret.checkAvailability = JsonUtil.getBoolean(jso, "checkAvailability", DEF_GETEVENTWHITEBALANCEPARAMS.checkAvailability);
        ret.currentWhiteBalanceMode = JsonUtil.getString(jso, "currentWhiteBalanceMode", DEF_GETEVENTWHITEBALANCEPARAMS.currentWhiteBalanceMode);
        ret.currentColorTemperature = JsonUtil.getInt(jso, "currentColorTemperature", DEF_GETEVENTWHITEBALANCEPARAMS.currentColorTemperature);

        return ret;
    }

    /**
     * Decodes getEvent slot 37: type, the timeCodeMakeMode string and its candidate strings.
     */
    static GetEventTimeCodeMakeModeParams toGetEventTimeCodeMakeModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTimeCodeMakeModeParams ret = new GetEventTimeCodeMakeModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTIMECODEMAKEMODEPARAMS.type);
        ret.timeCodeMakeMode = JsonUtil.getString(jso, "timeCodeMakeMode", DEF_GETEVENTTIMECODEMAKEMODEPARAMS.timeCodeMakeMode);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTTIMECODEMAKEMODEPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 38: type, the flip string and its candidate strings.
     */
    static GetEventFlipSettingParams toGetEventFlipSettingParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFlipSettingParams ret = new GetEventFlipSettingParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFLIPSETTINGPARAMS.type);
        ret.flip = JsonUtil.getString(jso, "flip", DEF_GETEVENTFLIPSETTINGPARAMS.flip);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTFLIPSETTINGPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 39: a type and the userBitPreset string, with no candidate list.
     */
    static GetEventUserBitPresetParams toGetEventUserBitPresetParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventUserBitPresetParams ret = new GetEventUserBitPresetParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTUSERBITPRESETPARAMS.type);
        ret.userBitPreset = JsonUtil.getString(jso, "userBitPreset", DEF_GETEVENTUSERBITPRESETPARAMS.userBitPreset);

        return ret;
    }

    /**
     * Decodes getEvent slot 40: type, the current steady mode and steadyModeCandidates as strings.
     */
    static GetEventSteadyModeParams toGetEventSteadyModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventSteadyModeParams ret = new GetEventSteadyModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSTEADYMODEPARAMS.type);
        ret.currentSteadyMode = JsonUtil.getString(jso, "currentSteadyMode", DEF_GETEVENTSTEADYMODEPARAMS.currentSteadyMode);
        ret.steadyModeCandidates = JsonUtil.getStringArray(jso, "steadyModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSTEADYMODEPARAMS.steadyModeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 41: type, the infraredRemoteControl string and its candidate strings.
     */
    static GetEventInfraredRemoteControlParams toGetEventInfraredRemoteControlParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventInfraredRemoteControlParams ret = new GetEventInfraredRemoteControlParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.type);
        ret.infraredRemoteControl = JsonUtil.getString(jso, "infraredRemoteControl", DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.infraredRemoteControl);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 42: type, the currentSet boolean and the touch coordinates as a double
     * array.
     */
    static GetEventTouchAFPositionParams toGetEventTouchAFPositionParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTouchAFPositionParams ret = new GetEventTouchAFPositionParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.type);
        ret.currentSet = JsonUtil.getBoolean(jso, "currentSet", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentSet);
        // currentTouchCoordinates is the only double array read here, via getDoubleArray with the
        // DEF_ array converted by the double-array form of JsonUtil.toJsArray.
        ret.currentTouchCoordinates = JsonUtil.getDoubleArray(jso, "currentTouchCoordinates", JsonUtil.toJsArray(DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentTouchCoordinates));

        return ret;
    }

    /**
     * Decodes getEvent slot 43: type, the contShootingSpeed string and its candidate strings.
     */
    static GetEventContShootingSpeedParams toGetEventContShootingSpeedParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventContShootingSpeedParams ret = new GetEventContShootingSpeedParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.type);
        ret.contShootingSpeed = JsonUtil.getString(jso, "contShootingSpeed", DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.contShootingSpeed);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 44: type, the current ISO value and its candidates, all as strings, so
     * numeric-looking values arrive as text.
     */
    static GetEventIsoSpeedRateParams toGetEventIsoSpeedRateParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventIsoSpeedRateParams ret = new GetEventIsoSpeedRateParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTISOSPEEDRATEPARAMS.type);
        ret.currentIsoSpeedRate = JsonUtil.getString(jso, "currentIsoSpeedRate", DEF_GETEVENTISOSPEEDRATEPARAMS.currentIsoSpeedRate);
        ret.isoSpeedRateCandidates = JsonUtil.getStringArray(jso, "isoSpeedRateCandidates", JsonUtil.toJsArray(DEF_GETEVENTISOSPEEDRATEPARAMS.isoSpeedRateCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 45: type, the timeCodeRunMode string and its candidate strings.
     */
    static GetEventTimeCodeRunModeParams toGetEventTimeCodeRunModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTimeCodeRunModeParams ret = new GetEventTimeCodeRunModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTIMECODERUNMODEPARAMS.type);
        ret.timeCodeRunMode = JsonUtil.getString(jso, "timeCodeRunMode", DEF_GETEVENTTIMECODERUNMODEPARAMS.timeCodeRunMode);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTTIMECODERUNMODEPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 46: type, the current exposure mode and exposureModeCandidates as
     * strings.
     */
    static GetEventExposureModeParams toGetEventExposureModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventExposureModeParams ret = new GetEventExposureModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTEXPOSUREMODEPARAMS.type);
        ret.currentExposureMode = JsonUtil.getString(jso, "currentExposureMode", DEF_GETEVENTEXPOSUREMODEPARAMS.currentExposureMode);
        ret.exposureModeCandidates = JsonUtil.getStringArray(jso, "exposureModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTEXPOSUREMODEPARAMS.exposureModeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 47: type, the stillQuality string and its candidate strings.
     */
    static GetEventStillQualityParams toGetEventStillQualityParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventStillQualityParams ret = new GetEventStillQualityParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSTILLQUALITYPARAMS.type);
        ret.stillQuality = JsonUtil.getString(jso, "stillQuality", DEF_GETEVENTSTILLQUALITYPARAMS.stillQuality);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTSTILLQUALITYPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 48: type, the current shutter speed and its candidates, all as
     * strings.
     */
    static GetEventShutterSpeedParams toGetEventShutterSpeedParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventShutterSpeedParams ret = new GetEventShutterSpeedParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSHUTTERSPEEDPARAMS.type);
        ret.currentShutterSpeed = JsonUtil.getString(jso, "currentShutterSpeed", DEF_GETEVENTSHUTTERSPEEDPARAMS.currentShutterSpeed);
        ret.shutterSpeedCandidates = JsonUtil.getStringArray(jso, "shutterSpeedCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHUTTERSPEEDPARAMS.shutterSpeedCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 49: type, currentFNumber and fNumberCandidates, all as strings.
     */
    static GetEventFNumberParams toGetEventFNumberParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFNumberParams ret = new GetEventFNumberParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFNUMBERPARAMS.type);
        ret.currentFNumber = JsonUtil.getString(jso, "currentFNumber", DEF_GETEVENTFNUMBERPARAMS.currentFNumber);
        ret.fNumberCandidates = JsonUtil.getStringArray(jso, "fNumberCandidates", JsonUtil.toJsArray(DEF_GETEVENTFNUMBERPARAMS.fNumberCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 50: type, the colorSetting string and its candidate strings.
     */
    static GetEventColorSettingParams toGetEventColorSettingParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventColorSettingParams ret = new GetEventColorSettingParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCOLORSETTINGPARAMS.type);
        ret.colorSetting = JsonUtil.getString(jso, "colorSetting", DEF_GETEVENTCOLORSETTINGPARAMS.colorSetting);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTCOLORSETTINGPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 51: type, autoPowerOff as an int, and an int candidate array.
     */
    static GetEventAutoPowerOffParams toGetEventAutoPowerOffParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventAutoPowerOffParams ret = new GetEventAutoPowerOffParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTAUTOPOWEROFFPARAMS.type);
        ret.autoPowerOff = JsonUtil.getInt(jso, "autoPowerOff", DEF_GETEVENTAUTOPOWEROFFPARAMS.autoPowerOff);
        // One of the int candidate lists, read with getIntArray, with the default passed through
        // the int-array form of JsonUtil.toJsArray.
        ret.candidate = JsonUtil.getIntArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTAUTOPOWEROFFPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 52: type, the current self-timer value as an int and
     * selfTimerCandidates as an int array.
     */
    static GetEventSelfTimerParams toGetEventSelfTimerParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventSelfTimerParams ret = new GetEventSelfTimerParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSELFTIMERPARAMS.type);
        ret.currentSelfTimer = JsonUtil.getInt(jso, "currentSelfTimer", DEF_GETEVENTSELFTIMERPARAMS.currentSelfTimer);
        ret.selfTimerCandidates = JsonUtil.getIntArray(jso, "selfTimerCandidates", JsonUtil.toJsArray(DEF_GETEVENTSELFTIMERPARAMS.selfTimerCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 53: type, the tvColorSystem string and its candidate strings.
     */
    static GetEventTvColorSystemParams toGetEventTvColorSystemParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTvColorSystemParams ret = new GetEventTvColorSystemParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTVCOLORSYSTEMPARAMS.type);
        ret.tvColorSystem = JsonUtil.getString(jso, "tvColorSystem", DEF_GETEVENTTVCOLORSYSTEMPARAMS.tvColorSystem);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTTVCOLORSYSTEMPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes the second range of a time-code candidate: min, max and step as ints. It has the
     * same shape as the hour and minute ranges.
     */
    private static TimeCodePresetSecondRangeParams toTimeCodePresetSecondRangeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetSecondRangeParams ret = new TimeCodePresetSecondRangeParams();

        ret.min = JsonUtil.getInt(jso, "min", DEF_TIMECODEPRESETSECONDRANGEPARAMS.min);
        ret.max = JsonUtil.getInt(jso, "max", DEF_TIMECODEPRESETSECONDRANGEPARAMS.max);
        ret.step = JsonUtil.getInt(jso, "step", DEF_TIMECODEPRESETSECONDRANGEPARAMS.step);

        return ret;
    }

    /**
     * Decodes the minute range of a time-code candidate: min, max and step as ints.
     */
    private static TimeCodePresetMinuteRangeParams toTimeCodePresetMinuteRangeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetMinuteRangeParams ret = new TimeCodePresetMinuteRangeParams();

        ret.min = JsonUtil.getInt(jso, "min", DEF_TIMECODEPRESETMINUTERANGEPARAMS.min);
        ret.max = JsonUtil.getInt(jso, "max", DEF_TIMECODEPRESETMINUTERANGEPARAMS.max);
        ret.step = JsonUtil.getInt(jso, "step", DEF_TIMECODEPRESETMINUTERANGEPARAMS.step);

        return ret;
    }

    /**
     * Decodes getEvent slot 54: type, currentFocusMode and focusModeCandidates as strings.
     */
    static GetEventFocusModeParams toGetEventFocusModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFocusModeParams ret = new GetEventFocusModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFOCUSMODEPARAMS.type);
        ret.currentFocusMode = JsonUtil.getString(jso, "currentFocusMode", DEF_GETEVENTFOCUSMODEPARAMS.currentFocusMode);
        ret.focusModeCandidates = JsonUtil.getStringArray(jso, "focusModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFOCUSMODEPARAMS.focusModeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 55: a type and recordingTime as an int.
     */
    static GetEventRecordingTimeParams toGetEventRecordingTimeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventRecordingTimeParams ret = new GetEventRecordingTimeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTRECORDINGTIMEPARAMS.type);
        ret.recordingTime = JsonUtil.getInt(jso, "recordingTime", DEF_GETEVENTRECORDINGTIMEPARAMS.recordingTime);

        return ret;
    }

    /**
     * Decodes one Original entry of a ContentInfo: url, fileName and stillObject, all strings.
     */
    private static Original toOriginal(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        Original ret = new Original();

        ret.url = JsonUtil.getString(jso, "url", DEF_ORIGINAL.url);
        ret.fileName = JsonUtil.getString(jso, "fileName", DEF_ORIGINAL.fileName);
        ret.stillObject = JsonUtil.getString(jso, "stillObject", DEF_ORIGINAL.stillObject);

        return ret;
    }

    /**
     * Decodes the original array of a ContentInfo into an Original array of equal length. Null
     * gives null, and an empty array gives a zero-length result.
     */
    private static Original[] toOriginalArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        Original[] ret = new Original[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toOriginal(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes the frame range of a time-code candidate: min, max and step as ints plus the
     * isDropFrame boolean.
     */
    private static TimeCodePresetFrameRangeDropFrameParams toTimeCodePresetFrameRangeDropFrameParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetFrameRangeDropFrameParams ret = new TimeCodePresetFrameRangeDropFrameParams();

        ret.min = JsonUtil.getInt(jso, "min", DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.min);
        ret.max = JsonUtil.getInt(jso, "max", DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.max);
        ret.step = JsonUtil.getInt(jso, "step", DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.step);
        // Only the frame range carries isDropFrame. The hour, minute and second ranges stop at
        // step.
        ret.isDropFrame = JsonUtil.getBoolean(jso, "isDropFrame", DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.isDropFrame);

        return ret;
    }

    /**
     * Decodes getEvent slot 56: a type and the trackingFocusStatus string.
     */
    static GetEventTrackingFocusStatusParams toGetEventTrackingFocusStatusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTrackingFocusStatusParams ret = new GetEventTrackingFocusStatusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS.type);
        ret.trackingFocusStatus = JsonUtil.getString(jso, "trackingFocusStatus", DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS.trackingFocusStatus);

        return ret;
    }

    /**
     * Decodes getEvent slot 57: a type and the names string array, which has no current-value key.
     */
    static GetEventAvailableApiListParams toGetEventAvailableApiListParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventAvailableApiListParams ret = new GetEventAvailableApiListParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTAVAILABLEAPILISTPARAMS.type);
        ret.names = JsonUtil.getStringArray(jso, "names", JsonUtil.toJsArray(DEF_GETEVENTAVAILABLEAPILISTPARAMS.names));

        return ret;
    }

    /**
     * Decodes getEvent slot 58: type, currentBeepMode and beepModeCandidates as strings.
     */
    static GetEventBeepModeParams toGetEventBeepModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventBeepModeParams ret = new GetEventBeepModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTBEEPMODEPARAMS.type);
        ret.currentBeepMode = JsonUtil.getString(jso, "currentBeepMode", DEF_GETEVENTBEEPMODEPARAMS.currentBeepMode);
        ret.beepModeCandidates = JsonUtil.getStringArray(jso, "beepModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTBEEPMODEPARAMS.beepModeCandidates));

        return ret;
    }

    /**
     * Decodes one entry of the content list returned by getContentList. It reads about forty keys
     * of mixed types plus one nested ContentInfo. Every key has its own default from DEF_CONTENT,
     * so a sparse entry still yields a full object.
     */
    private static Content toContent(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        Content ret = new Content();

        ret.uri = JsonUtil.getString(jso, "uri", DEF_CONTENT.uri);
        ret.title = JsonUtil.getString(jso, "title", DEF_CONTENT.title);
        // index, programNum and directRemoteNum are read as ints, while dispNum and
        // originalDispNum beside them are strings.
        ret.index = JsonUtil.getInt(jso, "index", DEF_CONTENT.index);
        ret.dispNum = JsonUtil.getString(jso, "dispNum", DEF_CONTENT.dispNum);
        ret.originalDispNum = JsonUtil.getString(jso, "originalDispNum", DEF_CONTENT.originalDispNum);
        ret.tripletStr = JsonUtil.getString(jso, "tripletStr", DEF_CONTENT.tripletStr);
        ret.programNum = JsonUtil.getInt(jso, "programNum", DEF_CONTENT.programNum);
        ret.programMediaType = JsonUtil.getString(jso, "programMediaType", DEF_CONTENT.programMediaType);
        ret.directRemoteNum = JsonUtil.getInt(jso, "directRemoteNum", DEF_CONTENT.directRemoteNum);
        ret.epgVisibility = JsonUtil.getString(jso, "epgVisibility", DEF_CONTENT.epgVisibility);
        ret.channelSurfingVisibility = JsonUtil.getString(jso, "channelSurfingVisibility", DEF_CONTENT.channelSurfingVisibility);
        ret.visibility = JsonUtil.getString(jso, "visibility", DEF_CONTENT.visibility);
        ret.startDateTime = JsonUtil.getString(jso, "startDateTime", DEF_CONTENT.startDateTime);
        ret.channelName = JsonUtil.getString(jso, "channelName", DEF_CONTENT.channelName);
        // fileSizeByte and, further down, sizeMB are read with getInt into int fields.
        ret.fileSizeByte = JsonUtil.getInt(jso, "fileSizeByte", DEF_CONTENT.fileSizeByte);
        // isProtected, isAlreadyPlayed and, further down, isPlayable and isBrowsable are read as
        // strings, not booleans. userContentFlag is the only boolean key of Content.
        ret.isProtected = JsonUtil.getString(jso, "isProtected", DEF_CONTENT.isProtected);
        ret.isAlreadyPlayed = JsonUtil.getString(jso, "isAlreadyPlayed", DEF_CONTENT.isAlreadyPlayed);
        ret.productID = JsonUtil.getString(jso, "productID", DEF_CONTENT.productID);
        ret.contentType = JsonUtil.getString(jso, "contentType", DEF_CONTENT.contentType);
        ret.storageUri = JsonUtil.getString(jso, "storageUri", DEF_CONTENT.storageUri);
        ret.videoCodec = JsonUtil.getString(jso, "videoCodec", DEF_CONTENT.videoCodec);
        ret.chapterCount = JsonUtil.getInt(jso, "chapterCount", DEF_CONTENT.chapterCount);
        // durationSec is the one double in Content, read with getDouble. The durationMsec next to
        // it is read as an int.
        ret.durationSec = JsonUtil.getDouble(jso, "durationSec", DEF_CONTENT.durationSec);
        ret.durationMsec = JsonUtil.getInt(jso, "durationMsec", DEF_CONTENT.durationMsec);
        // The eight string arrays from audioCodec to parentalCountry are decoded independently.
        // Nothing here checks that related lists, such as the three parental ones, have equal
        // lengths.
        ret.audioCodec = JsonUtil.getStringArray(jso, "audioCodec", JsonUtil.toJsArray(DEF_CONTENT.audioCodec));
        ret.audioFrequency = JsonUtil.getStringArray(jso, "audioFrequency", JsonUtil.toJsArray(DEF_CONTENT.audioFrequency));
        ret.audioChannel = JsonUtil.getStringArray(jso, "audioChannel", JsonUtil.toJsArray(DEF_CONTENT.audioChannel));
        ret.subtitleLanguage = JsonUtil.getStringArray(jso, "subtitleLanguage", JsonUtil.toJsArray(DEF_CONTENT.subtitleLanguage));
        ret.subtitleTitle = JsonUtil.getStringArray(jso, "subtitleTitle", JsonUtil.toJsArray(DEF_CONTENT.subtitleTitle));
        ret.parentalRating = JsonUtil.getStringArray(jso, "parentalRating", JsonUtil.toJsArray(DEF_CONTENT.parentalRating));
        ret.parentalSystem = JsonUtil.getStringArray(jso, "parentalSystem", JsonUtil.toJsArray(DEF_CONTENT.parentalSystem));
        ret.parentalCountry = JsonUtil.getStringArray(jso, "parentalCountry", JsonUtil.toJsArray(DEF_CONTENT.parentalCountry));
        ret.sizeMB = JsonUtil.getInt(jso, "sizeMB", DEF_CONTENT.sizeMB);
        ret.createdTime = JsonUtil.getString(jso, "createdTime", DEF_CONTENT.createdTime);
        ret.userContentFlag = JsonUtil.getBoolean(jso, "userContentFlag", DEF_CONTENT.userContentFlag);
        // The nested content object is fetched with a JSON default built from DEF_CONTENT.content
        // by toJsObject(ContentInfo), then decoded by toContentInfo, which in turn decodes its
        // original array.
        ret.content = toContentInfo(JsonUtil.getObject(jso, "content", toJsObject(DEF_CONTENT.content)));
        ret.folderNo = JsonUtil.getString(jso, "folderNo", DEF_CONTENT.folderNo);
        ret.fileNo = JsonUtil.getString(jso, "fileNo", DEF_CONTENT.fileNo);
        ret.contentKind = JsonUtil.getString(jso, "contentKind", DEF_CONTENT.contentKind);
        ret.isPlayable = JsonUtil.getString(jso, "isPlayable", DEF_CONTENT.isPlayable);
        ret.isBrowsable = JsonUtil.getString(jso, "isBrowsable", DEF_CONTENT.isBrowsable);
        // remotePlayType is the last key read and another string array, with its default converted
        // the same way as the audio and subtitle lists.
        ret.remotePlayType = JsonUtil.getStringArray(jso, "remotePlayType", JsonUtil.toJsArray(DEF_CONTENT.remotePlayType));

        return ret;
    }

    /**
     * Turns a ContentInfo into JSON with the same four keys toContentInfo reads. The original
     * array is serialised through toJsArray(Original[]), so each entry keeps its position.
     */
    private static JSONObject toJsObject(ContentInfo info) {
        if (info == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        // A null original field makes toJsArray return null, and that null is what is handed to
        // put under the original key.
        JsonUtil.put(ret, "original", toJsArray(info.original));
        JsonUtil.put(ret, "thumbnailUrl", info.thumbnailUrl);
        JsonUtil.put(ret, "largeUrl", info.largeUrl);
        JsonUtil.put(ret, "smallUrl", info.smallUrl);

        return ret;
    }

    /**
     * Decodes the content list for getContentList's callback: one Content per JSON element, in
     * order. A null array gives null, and an empty one gives a zero-length Content array.
     */
    static Content[] toContentArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        Content[] ret = new Content[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toContent(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes the candidate part of a time-code preset: four nested range objects, each fetched
     * with a JSON default built from the matching DEF_ range and decoded by its own converter.
     */
    private static TimeCodePresetCandidateParams toTimeCodePresetCandidateParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetCandidateParams ret = new TimeCodePresetCandidateParams();

        // Each range pairs one toJsObject overload for the default with one converter for the
        // result. The frame range uses the drop-frame variants, so that pair carries the extra
        // isDropFrame key.
        ret.hourRange = toTimeCodePresetHourRangeParams(JsonUtil.getObject(jso, "hourRange", toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.hourRange)));
        ret.minuteRange = toTimeCodePresetMinuteRangeParams(JsonUtil.getObject(jso, "minuteRange", toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.minuteRange)));
        ret.secondRange = toTimeCodePresetSecondRangeParams(JsonUtil.getObject(jso, "secondRange", toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.secondRange)));
        ret.frameRange = toTimeCodePresetFrameRangeDropFrameParams(JsonUtil.getObject(jso, "frameRange", toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.frameRange)));

        return ret;
    }

    /**
     * Serialises a minute range as min, max and step, matching the keys read by
     * toTimeCodePresetMinuteRangeParams.
     */
    private static JSONObject toJsObject(TimeCodePresetMinuteRangeParams minute) {
        if (minute == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "min", minute.min);
        JsonUtil.put(ret, "max", minute.max);
        JsonUtil.put(ret, "step", minute.step);

        return ret;
    }

    /**
     * Serialises a second range as min, max and step, matching toTimeCodePresetSecondRangeParams.
     */
    private static JSONObject toJsObject(TimeCodePresetSecondRangeParams second) {
        if (second == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "min", second.min);
        JsonUtil.put(ret, "max", second.max);
        JsonUtil.put(ret, "step", second.step);

        return ret;
    }

    /**
     * Serialises a frame range with the extra isDropFrame key, matching
     * toTimeCodePresetFrameRangeDropFrameParams.
     */
    private static JSONObject toJsObject(TimeCodePresetFrameRangeDropFrameParams frame) {
        if (frame == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "min", frame.min);
        JsonUtil.put(ret, "max", frame.max);
        JsonUtil.put(ret, "step", frame.step);
        JsonUtil.put(ret, "isDropFrame", frame.isDropFrame);

        return ret;
    }

    /**
     * Serialises an hour range as min, max and step, matching toTimeCodePresetHourRangeParams.
     * Null gives null, like every overload here.
     */
    private static JSONObject toJsObject(TimeCodePresetHourRangeParams hour) {
        if (hour == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "min", hour.min);
        JsonUtil.put(ret, "max", hour.max);
        JsonUtil.put(ret, "step", hour.step);

        return ret;
    }

    /**
     * Decodes getEvent slot 59: type, checkAvailability and two strings for the current bracket
     * mode and its option.
     */
    static GetEventBracketShootModeParams toGetEventBracketShootModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventBracketShootModeParams ret = new GetEventBracketShootModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.type);
        ret.checkAvailability = JsonUtil.getBoolean(jso, "checkAvailability", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.checkAvailability);
        ret.currentBracketShootMode = JsonUtil.getString(jso, "currentBracketShootMode", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootMode);
        ret.currentBracketShootModeOption = JsonUtil.getString(jso, "currentBracketShootModeOption", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootModeOption);

        return ret;
    }

    /**
     * Decodes getEvent slot 60: type, currentCameraFunction and cameraFunctionCandidates as
     * strings.
     */
    static GetEventCameraFunctionParams toGetEventCameraFunctionParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventCameraFunctionParams ret = new GetEventCameraFunctionParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCAMERAFUNCTIONPARAMS.type);
        ret.currentCameraFunction = JsonUtil.getString(jso, "currentCameraFunction", DEF_GETEVENTCAMERAFUNCTIONPARAMS.currentCameraFunction);
        ret.cameraFunctionCandidates = JsonUtil.getStringArray(jso, "cameraFunctionCandidates", JsonUtil.toJsArray(DEF_GETEVENTCAMERAFUNCTIONPARAMS.cameraFunctionCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 61: a type and the cameraStatus string.
     */
    static GetEventCameraStatusParams toGetEventCameraStatusParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventCameraStatusParams ret = new GetEventCameraStatusParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCAMERASTATUSPARAMS.type);
        ret.cameraStatus = JsonUtil.getString(jso, "cameraStatus", DEF_GETEVENTCAMERASTATUSPARAMS.cameraStatus);

        return ret;
    }

    /**
     * Decodes getEvent slot 62: a type plus a batteryInfo array of BatteryInfoParams. Slot 31
     * carries the same element type as a bare array.
     */
    static GetEventBatteryInfoParams toGetEventBatteryInfoParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventBatteryInfoParams ret = new GetEventBatteryInfoParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTBATTERYINFOPARAMS.type);
        // The batteryInfo array is fetched with a JSON default built from the DEF_ array by
        // toJsArray(BatteryInfoParams[]), then decoded element by element by
        // toBatteryInfoParamsArray.
        ret.batteryInfo = toBatteryInfoParamsArray(JsonUtil.getArray(jso, "batteryInfo", toJsArray(DEF_GETEVENTBATTERYINFOPARAMS.batteryInfo)));

        return ret;
    }

    /**
     * Serialises one battery entry with the six keys that toBatteryInfoParams reads, so a default
     * survives the round trip unchanged in key names.
     */
    private static JSONObject toJsObject(BatteryInfoParams batteryInfoParams) {
        if (batteryInfoParams == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "batteryID", batteryInfoParams.batteryID);
        JsonUtil.put(ret, "status", batteryInfoParams.status);
        JsonUtil.put(ret, "additionalStatus", batteryInfoParams.additionalStatus);
        JsonUtil.put(ret, "levelNumer", batteryInfoParams.levelNumer);
        JsonUtil.put(ret, "levelDenom", batteryInfoParams.levelDenom);
        JsonUtil.put(ret, "description", batteryInfoParams.description);

        return ret;
    }

    /**
     * Serialises a battery array in order, one toJsObject result per entry. A null entry yields a
     * null result from toJsObject, which is what ret.put receives.
     */
    private static JSONArray toJsArray(BatteryInfoParams[] batteries) {
        if (batteries == null) {
            return null;
        }

        JSONArray ret = new JSONArray();

        for (BatteryInfoParams battery : batteries) {
            ret.put(toJsObject(battery));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 63: type, the timeCodeFormat string and its candidate strings.
     */
    static GetEventTimeCodeFormatParams toGetEventTimeCodeFormatParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTimeCodeFormatParams ret = new GetEventTimeCodeFormatParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTIMECODEFORMATPARAMS.type);
        ret.timeCodeFormat = JsonUtil.getString(jso, "timeCodeFormat", DEF_GETEVENTTIMECODEFORMATPARAMS.timeCodeFormat);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTTIMECODEFORMATPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 64: type, currentFlashMode and flashModeCandidates as strings.
     */
    static GetEventFlashModeParams toGetEventFlashModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventFlashModeParams ret = new GetEventFlashModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTFLASHMODEPARAMS.type);
        ret.currentFlashMode = JsonUtil.getString(jso, "currentFlashMode", DEF_GETEVENTFLASHMODEPARAMS.currentFlashMode);
        ret.flashModeCandidates = JsonUtil.getStringArray(jso, "flashModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFLASHMODEPARAMS.flashModeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 65: a type and three recognition strings, namely sceneRecognition,
     * steadyRecognition and motionRecognition.
     */
    static GetEventSceneRecognitionParams toGetEventSceneRecognitionParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventSceneRecognitionParams ret = new GetEventSceneRecognitionParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSCENERECOGNITIONPARAMS.type);
        ret.sceneRecognition = JsonUtil.getString(jso, "sceneRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.sceneRecognition);
        ret.steadyRecognition = JsonUtil.getString(jso, "steadyRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.steadyRecognition);
        ret.motionRecognition = JsonUtil.getString(jso, "motionRecognition", DEF_GETEVENTSCENERECOGNITIONPARAMS.motionRecognition);

        return ret;
    }

    /**
     * Decodes the current time code inside slot 29: hour, minute, second and frame as ints. No
     * range check against the candidate ranges is made here.
     */
    private static TimeCodePresetCurrentParams toTimeCodePresetCurrentParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        TimeCodePresetCurrentParams ret = new TimeCodePresetCurrentParams();

        ret.hour = JsonUtil.getInt(jso, "hour", DEF_TIMECODEPRESETCURRENTPARAMS.hour);
        ret.minute = JsonUtil.getInt(jso, "minute", DEF_TIMECODEPRESETCURRENTPARAMS.minute);
        ret.second = JsonUtil.getInt(jso, "second", DEF_TIMECODEPRESETCURRENTPARAMS.second);
        ret.frame = JsonUtil.getInt(jso, "frame", DEF_TIMECODEPRESETCURRENTPARAMS.frame);

        return ret;
    }

    /**
     * Decodes getEvent slot 66: a type and triggeredError as a string array.
     */
    static GetEventTriggeredErrorParams toGetEventTriggeredErrorParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTriggeredErrorParams ret = new GetEventTriggeredErrorParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTRIGGEREDERRORPARAMS.type);
        ret.triggeredError = JsonUtil.getStringArray(jso, "triggeredError", JsonUtil.toJsArray(DEF_GETEVENTTRIGGEREDERRORPARAMS.triggeredError));

        return ret;
    }

    /**
     * Decodes getEvent slot 67: type, the scene string and its candidate strings.
     */
    static GetEventSceneSelectionParams toGetEventSceneSelectionParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventSceneSelectionParams ret = new GetEventSceneSelectionParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSCENESELECTIONPARAMS.type);
        ret.scene = JsonUtil.getString(jso, "scene", DEF_GETEVENTSCENESELECTIONPARAMS.scene);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTSCENESELECTIONPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 68: type, currentShootMode and shootModeCandidates as strings.
     */
    static GetEventShootModeParams toGetEventShootModeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventShootModeParams ret = new GetEventShootModeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSHOOTMODEPARAMS.type);
        ret.currentShootMode = JsonUtil.getString(jso, "currentShootMode", DEF_GETEVENTSHOOTMODEPARAMS.currentShootMode);
        ret.shootModeCandidates = JsonUtil.getStringArray(jso, "shootModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHOOTMODEPARAMS.shootModeCandidates));

        return ret;
    }

    /**
     * Decodes getEvent slot 69: type, the windNoiseReduction string and its candidate strings.
     */
    static GetEventWindNoiseReductionParams toGetEventWindNoiseReductionParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventWindNoiseReductionParams ret = new GetEventWindNoiseReductionParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTWINDNOISEREDUCTIONPARAMS.type);
        ret.windNoiseReduction = JsonUtil.getString(jso, "windNoiseReduction", DEF_GETEVENTWINDNOISEREDUCTIONPARAMS.windNoiseReduction);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTWINDNOISEREDUCTIONPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 70: type, the zoom setting string and its candidate strings.
     */
    static GetEventZoomSettingParams toGetEventZoomSettingParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventZoomSettingParams ret = new GetEventZoomSettingParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTZOOMSETTINGPARAMS.type);
        ret.zoom = JsonUtil.getString(jso, "zoom", DEF_GETEVENTZOOMSETTINGPARAMS.zoom);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTZOOMSETTINGPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 71: a type and a contShootingUrl array, each element holding a
     * thumbnail and a postview URL.
     */
    static GetEventContShootingParams toGetEventContShootingParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventContShootingParams ret = new GetEventContShootingParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTCONTSHOOTINGPARAMS.type);
        // The array default is DEF_GETEVENTCONTSHOOTINGPARAMS.contShootingUrl serialised by
        // toJsArray(ContShootingUrlParams[]). The fetched array is then decoded by
        // toContShootingUrlParamsArray.
        ret.contShootingUrl = toContShootingUrlParamsArray(JsonUtil.getArray(jso, "contShootingUrl", toJsArray(DEF_GETEVENTCONTSHOOTINGPARAMS.contShootingUrl)));

        return ret;
    }

    /**
     * Serialises one URL pair with the same two keys toContShootingUrlParams reads.
     */
    private static JSONObject toJsObject(ContShootingUrlParams url) {
        if (url == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "thumbnailUrl", url.thumbnailUrl);
        JsonUtil.put(ret, "postviewUrl", url.postviewUrl);

        return ret;
    }

    /**
     * Serialises a URL-pair array in order. A null array gives null, and null entries become null
     * results from toJsObject.
     */
    private static JSONArray toJsArray(ContShootingUrlParams[] urls) {
        if (urls == null) {
            return null;
        }

        JSONArray ret = new JSONArray();

        for (ContShootingUrlParams url : urls) {
            ret.put(toJsObject(url));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 72: type, checkAvailability, and the current aspect and size as
     * strings.
     */
    static GetEventStillSizeParams toGetEventStillSizeParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventStillSizeParams ret = new GetEventStillSizeParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTSTILLSIZEPARAMS.type);
        ret.checkAvailability = JsonUtil.getBoolean(jso, "checkAvailability", DEF_GETEVENTSTILLSIZEPARAMS.checkAvailability);
        ret.currentAspect = JsonUtil.getString(jso, "currentAspect", DEF_GETEVENTSTILLSIZEPARAMS.currentAspect);
        ret.currentSize = JsonUtil.getString(jso, "currentSize", DEF_GETEVENTSTILLSIZEPARAMS.currentSize);

        return ret;
    }

    /**
     * Decodes getEvent slot 73: type, currentViewAngle as an int and viewAngleCandidates as an int
     * array.
     */
    static GetEventViewAngleParams toGetEventViewAngleParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventViewAngleParams ret = new GetEventViewAngleParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTVIEWANGLEPARAMS.type);
        ret.currentViewAngle = JsonUtil.getInt(jso, "currentViewAngle", DEF_GETEVENTVIEWANGLEPARAMS.currentViewAngle);
        ret.viewAngleCandidates = JsonUtil.getIntArray(jso, "viewAngleCandidates", JsonUtil.toJsArray(DEF_GETEVENTVIEWANGLEPARAMS.viewAngleCandidates));

        return ret;
    }

    /**
     * Decodes one take-picture entry: a type and takePictureUrl as a string array. It is private
     * and reached through the array converter below.
     */
    private static GetEventTakePictureParams toGetEventTakePictureParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventTakePictureParams ret = new GetEventTakePictureParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTTAKEPICTUREPARAMS.type);
        ret.takePictureUrl = JsonUtil.getStringArray(jso, "takePictureUrl", JsonUtil.toJsArray(DEF_GETEVENTTAKEPICTUREPARAMS.takePictureUrl));

        return ret;
    }

    /**
     * Decodes getEvent slot 74, a JSON array of take-picture entries. Each entry can itself hold
     * several URLs, so the result is an array of objects that each carry a string array.
     */
    static GetEventTakePictureParams[] toGetEventTakePictureParamsArray(JSONArray jsa) {
        if (jsa == null) {
            return null;
        }

        GetEventTakePictureParams[] ret = new GetEventTakePictureParams[jsa.length()];

        for (int i = 0; i < jsa.length(); i++) {
            ret[i] = toGetEventTakePictureParams(JsonUtil.getObject(jsa, i));
        }

        return ret;
    }

    /**
     * Decodes getEvent slot 75: type, the userBitTimeRec string and its candidate strings.
     */
    static GetEventUserBitTimeRecParams toGetEventUserBitTimeRecParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventUserBitTimeRecParams ret = new GetEventUserBitTimeRecParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTUSERBITTIMERECPARAMS.type);
        ret.userBitTimeRec = JsonUtil.getString(jso, "userBitTimeRec", DEF_GETEVENTUSERBITTIMERECPARAMS.userBitTimeRec);
        ret.candidate = JsonUtil.getStringArray(jso, "candidate", JsonUtil.toJsArray(DEF_GETEVENTUSERBITTIMERECPARAMS.candidate));

        return ret;
    }

    /**
     * Decodes getEvent slot 76, the last slot: type and four int zoom values for the position, box
     * count, current box index and position within the current box.
     */
    static GetEventZoomInformationParams toGetEventZoomInformationParams(JSONObject jso) {
        if (jso == null) {
            return null;
        }

        GetEventZoomInformationParams ret = new GetEventZoomInformationParams();

        ret.type = JsonUtil.getString(jso, "type", DEF_GETEVENTZOOMINFORMATIONPARAMS.type);
        ret.zoomPosition = JsonUtil.getInt(jso, "zoomPosition", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPosition);
        ret.zoomNumberBox = JsonUtil.getInt(jso, "zoomNumberBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomNumberBox);
        ret.zoomIndexCurrentBox = JsonUtil.getInt(jso, "zoomIndexCurrentBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomIndexCurrentBox);
        ret.zoomPositionCurrentBox = JsonUtil.getInt(jso, "zoomPositionCurrentBox", DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPositionCurrentBox);

        return ret;
    }

    /**
     * Serialises the request source for getContentList. This is the only toJsObject overload here
     * that builds outgoing request data rather than a default for decoding.
     */
    private static JSONObject toJsObject(ContentListSource src) {
        if (src == null) {
            return null;
        }

        JSONObject ret = new JSONObject();

        JsonUtil.put(ret, "uri", src.uri);
        JsonUtil.put(ret, "stIdx", src.stIdx);
        JsonUtil.put(ret, "cnt", src.cnt);
        // type is a list, turned into a JSON array by JsonUtil.toJsArray. uri, stIdx, cnt, target,
        // view and sort are put as single values.
        JsonUtil.put(ret, "type", JsonUtil.toJsArray(src.type));
        JsonUtil.put(ret, "target", src.target);
        JsonUtil.put(ret, "view", src.view);
        JsonUtil.put(ret, "sort", src.sort);

        return ret;
    }

    /**
     * Asks for a content list and returns the int form of the status that call reports. The list
     * itself arrives later through callback.returnCb, and failures arrive through
     * callback.errorCb.
     */
    @Override
    public int getContentList(ContentListSource contentListSource,
            final GetContentListCallback callback) {
        // A null callback is rejected before anything is built or sent, returning ILLEGAL_ARGUMENT
        // as an int. Both handler methods dereference callback, so this check keeps them from
        // failing. contentListSource itself is not checked.
        if (callback == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        }

        // The request parameters are a one-element JSON array holding the serialised source. A
        // null source makes toJsObject return null, and that null is what is handed to put.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, toJsObject(contentListSource));

        // call receives the method name, the parameter array, the client version, the callback and
        // a handler built around that callback. Its returned status object is converted with
        // toInt, so the caller gets an int either way.
        return call("getContentList", params, CLIENT_VERSION, callback,
                new AsyncResponseHandler(callback) {
            @Override
            public void onSuccess(JSONObject jso) {
                // The content list is the first element of the result array. If there is no such
                // array, toContentArray passes null to the callback.
                JSONArray result = JsonUtil.getArray(jso, "result");
                // optJSONArray(0) from org.json returns null when position 0 is missing or is not
                // an array, so the callback then also gets null. An empty inner array yields a
                // zero-length Content array instead.
                callback.returnCb(toContentArray(result == null ? null : result.optJSONArray(0)));
            }

            // Errors are forwarded unchanged as code and message. No decoding happens on this
            // path.
            @Override
            public void onError(int i, String str) {
                callback.errorCb(i, str);
            }
        }).toInt();
    }

    /**
     * Requests the current event state and returns the int form of call's status. The decoded
     * state arrives as the 77 arguments of GetEventCallback.returnCb, and errors come through
     * errorCb.
     */
    @Override
    public int getEvent(boolean longPollingFlag, final GetEventCallback callback) {
        // Same guard as getContentList: a null callback returns ILLEGAL_ARGUMENT as an int and
        // nothing is sent.
        if (callback == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        }

        // The boolean flag is the only request parameter, so params is a one-element array.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);

        // Uses the same call pattern as getContentList, with the method name getEvent and the same
        // version constant.
        return call("getEvent", params, CLIENT_VERSION, callback,
                new AsyncResponseHandler(callback) {
            @Override
            public void onSuccess(JSONObject jso) {
                // Unpacks positions 0 to 76 of the first result element, in the exact order of
                // returnCb's parameters, so reordering or inserting a slot shifts every later
                // argument. String and array slots name the "result" key explicitly, while object
                // slots use the two-index getObject overload. For example, slot 14 is fetched as
                // an array and becomes a GetEventContinuousErrorParams array of the same length. A
                // slot that yields null reaches the callback as null.
                callback.returnCb(
                    toGetEventPictureEffectParams(JsonUtil.getObject(jso, 0, 0)),
                    toGetEventTrackingFocusParams(JsonUtil.getObject(jso, 0, 1)),
                    JsonUtil.getString(jso, "result", 0, 2),
                    JsonUtil.getString(jso, "result", 0, 3),
                    JsonUtil.getString(jso, "result", 0, 4),
                    JsonUtil.getString(jso, "result", 0, 5),
                    JsonUtil.getString(jso, "result", 0, 6),
                    JsonUtil.getString(jso, "result", 0, 7),
                    JsonUtil.getString(jso, "result", 0, 8),
                    JsonUtil.getString(jso, "result", 0, 9),
                    JsonUtil.getString(jso, "result", 0, 10),
                    JsonUtil.getStringArray(jso, "result", 0, 11),
                    toGetEventLoopRecTimeParams(JsonUtil.getObject(jso, 0, 12)),
                    JsonUtil.getStringArray(jso, "result", 0, 13),
                    toGetEventContinuousErrorParamsArray(JsonUtil.getArray(jso, "result", 0, 14)),
                    JsonUtil.getStringArray(jso, "result", 0, 15),
                    JsonUtil.getString(jso, "result", 0, 16),
                    JsonUtil.getString(jso, "result", 0, 17),
                    toGetEventFormatStatusParams(JsonUtil.getObject(jso, 0, 18)),
                    toGetEventCameraFunctionResultParams(JsonUtil.getObject(jso, 0, 19)),
                    toGetEventProgramShiftParams(JsonUtil.getObject(jso, 0, 20)),
                    toGetEventIntervalTimeParams(JsonUtil.getObject(jso, 0, 21)),
                    toGetEventStorageInformationParamsArray(JsonUtil.getArray(jso, "result", 0, 22)),
                    toGetEventCreativeStyleParams(JsonUtil.getObject(jso, 0, 23)),
                    toGetEventAudioRecordingParams(JsonUtil.getObject(jso, 0, 24)),
                    toGetEventNumberOfShotsParams(JsonUtil.getObject(jso, 0, 25)),
                    toGetEventPostviewImageSizeParams(JsonUtil.getObject(jso, 0, 26)),
                    toGetEventLiveviewOrientationParams(JsonUtil.getObject(jso, 0, 27)),
                    toGetEventFocusStatusParams(JsonUtil.getObject(jso, 0, 28)),
                    toGetEventTimeCodePresetParams(JsonUtil.getObject(jso, 0, 29)),
                    toGetEventExposureCompensationParams(JsonUtil.getObject(jso, 0, 30)),
                    toBatteryInfoParamsArray(JsonUtil.getArray(jso, "result", 0, 31)),
                    toGetEventAELockParams(JsonUtil.getObject(jso, 0, 32)),
                    toGetEventContShootingModeParams(JsonUtil.getObject(jso, 0, 33)),
                    toGetEventMovieFileFormatParams(JsonUtil.getObject(jso, 0, 34)),
                    toGetEventLiveviewStatusParams(JsonUtil.getObject(jso, 0, 35)),
                    toGetEventWhiteBalanceParams(JsonUtil.getObject(jso, 0, 36)),
                    toGetEventTimeCodeMakeModeParams(JsonUtil.getObject(jso, 0, 37)),
                    toGetEventFlipSettingParams(JsonUtil.getObject(jso, 0, 38)),
                    toGetEventUserBitPresetParams(JsonUtil.getObject(jso, 0, 39)),
                    toGetEventSteadyModeParams(JsonUtil.getObject(jso, 0, 40)),
                    toGetEventInfraredRemoteControlParams(JsonUtil.getObject(jso, 0, 41)),
                    toGetEventTouchAFPositionParams(JsonUtil.getObject(jso, 0, 42)),
                    toGetEventContShootingSpeedParams(JsonUtil.getObject(jso, 0, 43)),
                    toGetEventIsoSpeedRateParams(JsonUtil.getObject(jso, 0, 44)),
                    toGetEventTimeCodeRunModeParams(JsonUtil.getObject(jso, 0, 45)),
                    toGetEventExposureModeParams(JsonUtil.getObject(jso, 0, 46)),
                    toGetEventStillQualityParams(JsonUtil.getObject(jso, 0, 47)),
                    toGetEventShutterSpeedParams(JsonUtil.getObject(jso, 0, 48)),
                    toGetEventFNumberParams(JsonUtil.getObject(jso, 0, 49)),
                    toGetEventColorSettingParams(JsonUtil.getObject(jso, 0, 50)),
                    toGetEventAutoPowerOffParams(JsonUtil.getObject(jso, 0, 51)),
                    toGetEventSelfTimerParams(JsonUtil.getObject(jso, 0, 52)),
                    toGetEventTvColorSystemParams(JsonUtil.getObject(jso, 0, 53)),
                    toGetEventFocusModeParams(JsonUtil.getObject(jso, 0, 54)),
                    toGetEventRecordingTimeParams(JsonUtil.getObject(jso, 0, 55)),
                    toGetEventTrackingFocusStatusParams(JsonUtil.getObject(jso, 0, 56)),
                    toGetEventAvailableApiListParams(JsonUtil.getObject(jso, 0, 57)),
                    toGetEventBeepModeParams(JsonUtil.getObject(jso, 0, 58)),
                    toGetEventBracketShootModeParams(JsonUtil.getObject(jso, 0, 59)),
                    toGetEventCameraFunctionParams(JsonUtil.getObject(jso, 0, 60)),
                    toGetEventCameraStatusParams(JsonUtil.getObject(jso, 0, 61)),
                    toGetEventBatteryInfoParams(JsonUtil.getObject(jso, 0, 62)),
                    toGetEventTimeCodeFormatParams(JsonUtil.getObject(jso, 0, 63)),
                    toGetEventFlashModeParams(JsonUtil.getObject(jso, 0, 64)),
                    toGetEventSceneRecognitionParams(JsonUtil.getObject(jso, 0, 65)),
                    toGetEventTriggeredErrorParams(JsonUtil.getObject(jso, 0, 66)),
                    toGetEventSceneSelectionParams(JsonUtil.getObject(jso, 0, 67)),
                    toGetEventShootModeParams(JsonUtil.getObject(jso, 0, 68)),
                    toGetEventWindNoiseReductionParams(JsonUtil.getObject(jso, 0, 69)),
                    toGetEventZoomSettingParams(JsonUtil.getObject(jso, 0, 70)),
                    toGetEventContShootingParams(JsonUtil.getObject(jso, 0, 71)),
                    toGetEventStillSizeParams(JsonUtil.getObject(jso, 0, 72)),
                    toGetEventViewAngleParams(JsonUtil.getObject(jso, 0, 73)),
                    toGetEventTakePictureParamsArray(JsonUtil.getArray(jso, "result", 0, 74)),
                    toGetEventUserBitTimeRecParams(JsonUtil.getObject(jso, 0, 75)),
                    toGetEventZoomInformationParams(JsonUtil.getObject(jso, 0, 76))
                );
            }

            // Forwards the error code and message to the callback unchanged. No partial event
            // state is delivered on failure.
            @Override
            public void onError(int i, String str) {
                callback.errorCb(i, str);
            }
        }).toInt();
    }

}
