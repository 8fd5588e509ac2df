/*
 * Sends three requests (content count, event polling and system information) through the call
 * mechanism inherited from OrbClient, and supplies static converters that rebuild the avcontent,
 * camera and system structs from JSON objects. Every converter returns null for a null source and
 * otherwise fills a fresh struct key by key. For each key it hands JsonUtil the matching field of
 * a shared default instance as the fallback. Nested and array fields take a second path: the
 * default struct is first turned back into JSON, so the reading and writing helpers must use the
 * same keys. Request outcomes reach callers only through their callbacks; each request method
 * itself returns just an int status code.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_2;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_2.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetCurrentParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetFrameRangeDropFrameParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetHourRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetMinuteRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.TimeCodePresetSecondRangeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds no instance fields of its own: each instance carries only what its constructor hands to
 * OrbClient, and everything else here is static, so all clients share the converters and default
 * instances.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

    // Client information

    private static final String CLIENT_NAME = "com.draratro.scalar.webapi.interfaces.client.pmm.PMMInterfaces";

    /**
     * Returned by getClientVersion and also passed as the version argument of every call in the
     * request methods, so changing this string changes what all three requests send.
     */
    private static final String CLIENT_VERSION = "1.2";

    // static default parameters

    private static final GetEventPictureEffectParams DEF_GETEVENTPICTUREEFFECTPARAMS = new GetEventPictureEffectParams();

    /**
     * Each DEF_ constant is a struct built with its no-argument constructor, whose field values
     * serve only as fallbacks for the converters. They are shared by every conversion on every
     * thread, and their fields are writable from outside, so assigning to one would silently
     * change the fallback for all later conversions; treat them as read-only.
     */
    private static final ContShootingUrlParams DEF_CONTSHOOTINGURLPARAMS = new ContShootingUrlParams();

    private static final GetEventTrackingFocusParams DEF_GETEVENTTRACKINGFOCUSPARAMS = new GetEventTrackingFocusParams();

    private static final GetEventMovieQualityParams DEF_GETEVENTMOVIEQUALITYPARAMS = new GetEventMovieQualityParams();

    private static final GetEventContinuousErrorParams DEF_GETEVENTCONTINUOUSERRORPARAMS = new GetEventContinuousErrorParams();

    private static final GetEventFormatStatusParams DEF_GETEVENTFORMATSTATUSPARAMS = new GetEventFormatStatusParams();

    private static final GetEventCameraFunctionResultParams DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS = new GetEventCameraFunctionResultParams();

    /**
     * Supplies per-key fallbacks inside an hour range object (min, max, step), which is separate
     * from the whole-object fallback taken from DEF_TIMECODEPRESETCANDIDATEPARAMS.hourRange.
     */
    private static final TimeCodePresetHourRangeParams DEF_TIMECODEPRESETHOURRANGEPARAMS = new TimeCodePresetHourRangeParams();

    private static final GetEventProgramShiftParams DEF_GETEVENTPROGRAMSHIFTPARAMS = new GetEventProgramShiftParams();

    private static final GetEventIntervalTimeParams DEF_GETEVENTINTERVALTIMEPARAMS = new GetEventIntervalTimeParams();

    private static final GetEventStorageInformationParams DEF_GETEVENTSTORAGEINFORMATIONPARAMS = new GetEventStorageInformationParams();

    private static final GetEventCreativeStyleParams DEF_GETEVENTCREATIVESTYLEPARAMS = new GetEventCreativeStyleParams();

    private static final GetEventNumberOfShotsParams DEF_GETEVENTNUMBEROFSHOTSPARAMS = new GetEventNumberOfShotsParams();

    private static final GetEventPostviewImageSizeParams DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS = new GetEventPostviewImageSizeParams();

    private static final GetEventLiveviewOrientationParams DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS = new GetEventLiveviewOrientationParams();

    private static final GetEventFocusStatusParams DEF_GETEVENTFOCUSSTATUSPARAMS = new GetEventFocusStatusParams();

    /**
     * Its nested timeCodePreset and candidate fields are serialized with toJsObject on every
     * conversion to act as whole-object fallbacks, so their values feed two levels of defaulting.
     */
    private static final GetEventTimeCodePresetParams DEF_GETEVENTTIMECODEPRESETPARAMS = new GetEventTimeCodePresetParams();

    private static final GetEventExposureCompensationParams DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS = new GetEventExposureCompensationParams();

    /**
     * Used per element by toBatteryInfoParams, while the batteryInfo array fallback of the
     * enclosing event comes from DEF_GETEVENTBATTERYINFOPARAMS instead.
     */
    private static final BatteryInfoParams DEF_BATTERYINFOPARAMS = new BatteryInfoParams();

    private static final GetEventAELockParams DEF_GETEVENTAELOCKPARAMS = new GetEventAELockParams();

    private static final GetEventContShootingModeParams DEF_GETEVENTCONTSHOOTINGMODEPARAMS = new GetEventContShootingModeParams();

    private static final GetEventMovieFileFormatParams DEF_GETEVENTMOVIEFILEFORMATPARAMS = new GetEventMovieFileFormatParams();

    private static final GetEventLiveviewStatusParams DEF_GETEVENTLIVEVIEWSTATUSPARAMS = new GetEventLiveviewStatusParams();

    private static final GetEventWhiteBalanceParams DEF_GETEVENTWHITEBALANCEPARAMS = new GetEventWhiteBalanceParams();

    private static final GetEventTimeCodeMakeModeParams DEF_GETEVENTTIMECODEMAKEMODEPARAMS = new GetEventTimeCodeMakeModeParams();

    private static final GetEventFlipSettingParams DEF_GETEVENTFLIPSETTINGPARAMS = new GetEventFlipSettingParams();

    private static final GetEventUserBitPresetParams DEF_GETEVENTUSERBITPRESETPARAMS = new GetEventUserBitPresetParams();

    private static final GetEventSteadyModeParams DEF_GETEVENTSTEADYMODEPARAMS = new GetEventSteadyModeParams();

    private static final GetEventInfraredRemoteControlParams DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS = new GetEventInfraredRemoteControlParams();

    private static final GetEventTouchAFPositionParams DEF_GETEVENTTOUCHAFPOSITIONPARAMS = new GetEventTouchAFPositionParams();

    private static final GetEventContShootingSpeedParams DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS = new GetEventContShootingSpeedParams();

    private static final GetEventIsoSpeedRateParams DEF_GETEVENTISOSPEEDRATEPARAMS = new GetEventIsoSpeedRateParams();

    private static final GetEventTimeCodeRunModeParams DEF_GETEVENTTIMECODERUNMODEPARAMS = new GetEventTimeCodeRunModeParams();

    private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS = new GetEventExposureModeParams();

    private static final GetEventStillQualityParams DEF_GETEVENTSTILLQUALITYPARAMS = new GetEventStillQualityParams();

    private static final GetEventShutterSpeedParams DEF_GETEVENTSHUTTERSPEEDPARAMS = new GetEventShutterSpeedParams();

    /**
     * Only its count field is ever read, by toContentCount.
     */
    private static final ContentCount DEF_CONTENTCOUNT = new ContentCount();

    private static final GetEventFNumberParams DEF_GETEVENTFNUMBERPARAMS = new GetEventFNumberParams();

    private static final GetEventColorSettingParams DEF_GETEVENTCOLORSETTINGPARAMS = new GetEventColorSettingParams();

    private static final GetEventAutoPowerOffParams DEF_GETEVENTAUTOPOWEROFFPARAMS = new GetEventAutoPowerOffParams();

    private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS = new GetEventSelfTimerParams();

    private static final GetEventTvColorSystemParams DEF_GETEVENTTVCOLORSYSTEMPARAMS = new GetEventTvColorSystemParams();

    private static final TimeCodePresetSecondRangeParams DEF_TIMECODEPRESETSECONDRANGEPARAMS = new TimeCodePresetSecondRangeParams();

    private static final TimeCodePresetMinuteRangeParams DEF_TIMECODEPRESETMINUTERANGEPARAMS = new TimeCodePresetMinuteRangeParams();

    private static final GetEventFocusModeParams DEF_GETEVENTFOCUSMODEPARAMS = new GetEventFocusModeParams();

    /**
     * Provides one fallback per system information key; none of them is compared with anything in
     * this class.
     */
    private static final SystemInformation DEF_SYSTEMINFORMATION = new SystemInformation();

    private static final GetEventRecordingTimeParams DEF_GETEVENTRECORDINGTIMEPARAMS = new GetEventRecordingTimeParams();

    private static final TimeCodePresetFrameRangeDropFrameParams DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS = new TimeCodePresetFrameRangeDropFrameParams();

    private static final GetEventTrackingFocusStatusParams DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS = new GetEventTrackingFocusStatusParams();

    private static final GetEventAvailableApiListParams DEF_GETEVENTAVAILABLEAPILISTPARAMS = new GetEventAvailableApiListParams();

    private static final GetEventBeepModeParams DEF_GETEVENTBEEPMODEPARAMS = new GetEventBeepModeParams();

    /**
     * Its four range fields are converted to JSON objects by the toJsObject overloads and used as
     * fallbacks when a response lacks hourRange, minuteRange, secondRange or frameRange.
     */
    private static final TimeCodePresetCandidateParams DEF_TIMECODEPRESETCANDIDATEPARAMS = new TimeCodePresetCandidateParams();

    private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS = new GetEventBracketShootModeParams();

    private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS = new GetEventCameraFunctionParams();

    private static final GetEventCameraStatusParams DEF_GETEVENTCAMERASTATUSPARAMS = new GetEventCameraStatusParams();

    private static final GetEventBatteryInfoParams DEF_GETEVENTBATTERYINFOPARAMS = new GetEventBatteryInfoParams();

    private static final GetEventTimeCodeFormatParams DEF_GETEVENTTIMECODEFORMATPARAMS = new GetEventTimeCodeFormatParams();

    private static final GetEventFlashModeParams DEF_GETEVENTFLASHMODEPARAMS = new GetEventFlashModeParams();

    private static final GetEventSceneRecognitionParams DEF_GETEVENTSCENERECOGNITIONPARAMS = new GetEventSceneRecognitionParams();

    private static final TimeCodePresetCurrentParams DEF_TIMECODEPRESETCURRENTPARAMS = new TimeCodePresetCurrentParams();

    private static final GetEventTriggeredErrorParams DEF_GETEVENTTRIGGEREDERRORPARAMS = new GetEventTriggeredErrorParams();

    private static final GetEventSceneSelectionParams DEF_GETEVENTSCENESELECTIONPARAMS = new GetEventSceneSelectionParams();

    private static final GetEventShootModeParams DEF_GETEVENTSHOOTMODEPARAMS = new GetEventShootModeParams();

    private static final GetEventZoomSettingParams DEF_GETEVENTZOOMSETTINGPARAMS = new GetEventZoomSettingParams();

    /**
     * Its contShootingUrl array is turned into JSON by this class's own toJsArray overload, not
     * JsonUtil's, because the elements are structs.
     */
    private static final GetEventContShootingParams DEF_GETEVENTCONTSHOOTINGPARAMS = new GetEventContShootingParams();

    private static final GetEventStillSizeParams DEF_GETEVENTSTILLSIZEPARAMS = new GetEventStillSizeParams();

    private static final GetEventViewAngleParams DEF_GETEVENTVIEWANGLEPARAMS = new GetEventViewAngleParams();

    private static final GetEventTakePictureParams DEF_GETEVENTTAKEPICTUREPARAMS = new GetEventTakePictureParams();

    private static final GetEventUserBitTimeRecParams DEF_GETEVENTUSERBITTIMERECPARAMS = new GetEventUserBitTimeRecParams();

    private static final GetEventZoomInformationParams DEF_GETEVENTZOOMINFORMATIONPARAMS = new GetEventZoomInformationParams();

    // Constructors

    public PMMInterfacesClient(final URI uri, final OrbSharedInfo messageCounter, final int timeoutSec, final Protocol protocol) {
        // Forwards all four arguments to OrbClient unchanged; no value is checked here, so
        // whatever OrbClient does with a zero or negative timeout or a null URI applies as is.
        super(uri, messageCounter, timeoutSec, protocol);
    }

    public PMMInterfacesClient(final URI uri, final OrbSharedInfo messageCounter, final int timeoutSec) {
        // Uses the three-argument OrbClient constructor, so the protocol is whatever that
        // constructor settles on when none is supplied.
        super(uri, messageCounter, timeoutSec);
    }

    // OrbClient members

    @Override
    public final String getClientName() {
        // Returns the fixed constant rather than anything derived from the URI, so every instance
        // reports the same name.
        return CLIENT_NAME;
    }

    /**
     * Marked final like getClientName, so a subclass cannot report a version different from the
     * CLIENT_VERSION the request methods actually send.
     */
    @Override
    public final String getClientVersion() {
        return CLIENT_VERSION;
    }

    // PMMInterfaces members

    /**
     * Conversion of Picture Effect Result parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventPictureEffectParams toGetEventPictureEffectParams(JSONObject src) {
        // Package-private, so other classes in this package can call it. A null source yields null
        // rather than an empty struct, which keeps an absent entry distinguishable from one whose
        // fields all came from defaults.
        if (src == null) return null;
        GetEventPictureEffectParams dest = new GetEventPictureEffectParams();
        // Every key is read on its own; the second argument is the default instance's field,
        // handed to JsonUtil as the fallback, so a partial object still gets every field assigned.
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTPICTUREEFFECTPARAMS.type);
        // Read as a boolean; whatever JsonUtil.getBoolean does with a non-boolean value decides
        // the result, nothing here checks the JSON type.
        dest.checkAvailability = JsonUtil.getBoolean(src, "checkAvailability",
                DEF_GETEVENTPICTUREEFFECTPARAMS.checkAvailability);
        dest.currentPictureEffect = JsonUtil.getString(src, "currentPictureEffect",
                DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffect);
        dest.currentPictureEffectOption = JsonUtil.getString(src, "currentPictureEffectOption",
                DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffectOption);
        return dest;
    }

    /**
     * Conversion of Continuous Shooting View parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static ContShootingUrlParams toContShootingUrlParams(JSONObject src) {
        // Private and reached only from toContShootingUrlParamsArray, once per array element.
        if (src == null) return null;
        ContShootingUrlParams dest = new ContShootingUrlParams();
        // Both URLs are kept as plain strings; nothing here parses them into URI objects or checks
        // their form.
        dest.thumbnailUrl = JsonUtil.getString(src, "thumbnailUrl",
                DEF_CONTSHOOTINGURLPARAMS.thumbnailUrl);
        dest.postviewUrl = JsonUtil.getString(src, "postviewUrl",
                DEF_CONTSHOOTINGURLPARAMS.postviewUrl);
        return dest;
    }

    /**
     * Conversion of Continuous Shooting View parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static ContShootingUrlParams[] toContShootingUrlParamsArray(JSONArray src) {
        // A null array yields null, but an empty JSON array yields a zero-length array, so a
        // caller has to handle both cases separately.
        if (src == null) return null;
        // Sized to the input, so slot i always corresponds to JSON element i, even when that
        // element converts to null.
        ContShootingUrlParams[] dest = new ContShootingUrlParams[src.length()];
        for (int i = 0; i < src.length(); i++) {
            // Whenever JsonUtil.getObject yields null for element i, the element converter returns
            // null and that slot stays null instead of the array being shortened; for input
            // [{...}, 5, {...}] that can leave the middle slot null.
            dest[i] = toContShootingUrlParams(JsonUtil.getObject(src, i));
        }
        return dest;
    }

    /**
     * Conversion of Tracking furcus Result parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTrackingFocusParams toGetEventTrackingFocusParams(JSONObject src) {
        // Same null rule as the other converters; the result mixes a plain string field with a
        // string array.
        if (src == null) return null;
        GetEventTrackingFocusParams dest = new GetEventTrackingFocusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTRACKINGFOCUSPARAMS.type);
        dest.trackingFocus = JsonUtil.getString(src, "trackingFocus",
                DEF_GETEVENTTRACKINGFOCUSPARAMS.trackingFocus);
        // For array fields the default Java array is first turned into a JSONArray by
        // JsonUtil.toJsArray, because getStringArray takes its fallback in JSON form; this
        // conversion is redone on every call rather than cached.
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTTRACKINGFOCUSPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Movie Quality Result parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventMovieQualityParams toGetEventMovieQualityParams(JSONObject src) {
        // Package-private like most event converters, so it can be reached from other classes in
        // this package.
        if (src == null) return null;
        GetEventMovieQualityParams dest = new GetEventMovieQualityParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTMOVIEQUALITYPARAMS.type);
        dest.currentMovieQuality = JsonUtil.getString(src, "currentMovieQuality",
                DEF_GETEVENTMOVIEQUALITYPARAMS.currentMovieQuality);
        // Follows the same array pattern as the candidate fields, but this struct stores its list
        // under movieQualityCandidates; list key names differ between structs and must be copied
        // exactly.
        dest.movieQualityCandidates = JsonUtil.getStringArray(src, "movieQualityCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTMOVIEQUALITYPARAMS.movieQualityCandidates));
        return dest;
    }

    /**
     * Conversion of Continuous Error Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static GetEventContinuousErrorParams toGetEventContinuousErrorParams(JSONObject src) {
        // Private and used only by toGetEventContinuousErrorParamsArray, which applies it to each
        // element.
        if (src == null) return null;
        GetEventContinuousErrorParams dest = new GetEventContinuousErrorParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCONTINUOUSERRORPARAMS.type);
        dest.continuousError = JsonUtil.getString(src, "continuousError",
                DEF_GETEVENTCONTINUOUSERRORPARAMS.continuousError);
        // isContinued is read as a boolean alongside the continuousError string; both fall back
        // independently, so one can come from the response and the other from the default.
        dest.isContinued = JsonUtil.getBoolean(src, "isContinued",
                DEF_GETEVENTCONTINUOUSERRORPARAMS.isContinued);
        return dest;
    }

    /**
     * Conversion of Continuous Error Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventContinuousErrorParams[] toGetEventContinuousErrorParamsArray(JSONArray src) {
        // Same contract as the other array converters: null stays null, an empty array gives a
        // zero-length result, and each slot maps one-to-one to a JSON element.
        if (src == null) return null;
        GetEventContinuousErrorParams[] dest = new GetEventContinuousErrorParams[src.length()];
        for (int i = 0; i < src.length(); i++) {
            // An element that JsonUtil.getObject cannot turn into an object ends up as a null slot
            // because the element converter returns null for null input.
            dest[i] = toGetEventContinuousErrorParams(JsonUtil.getObject(src, i));
        }
        return dest;
    }

    /**
     * Conversion of Image Formatting result Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFormatStatusParams toGetEventFormatStatusParams(JSONObject src) {
        // Reads only type and formatResult; any other keys in the object are ignored.
        if (src == null) return null;
        GetEventFormatStatusParams dest = new GetEventFormatStatusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFORMATSTATUSPARAMS.type);
        dest.formatResult = JsonUtil.getString(src, "formatResult",
                DEF_GETEVENTFORMATSTATUSPARAMS.formatResult);
        return dest;
    }

    /**
     * Conversion of Camera Function Update Result Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventCameraFunctionResultParams toGetEventCameraFunctionResultParams(JSONObject src) {
        // Reads only type and cameraFunctionResult; extra keys in the source are ignored rather
        // than rejected.
        if (src == null) return null;
        GetEventCameraFunctionResultParams dest = new GetEventCameraFunctionResultParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.type);
        dest.cameraFunctionResult = JsonUtil.getString(src, "cameraFunctionResult",
                DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.cameraFunctionResult);
        return dest;
    }

    /**
     * Conversion of Time Code Hour Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetHourRangeParams toTimeCodePresetHourRangeParams(JSONObject src) {
        // Private; called from toTimeCodePresetCandidateParams with either the response's
        // hourRange object or, when that lookup falls back, the JSON built from the candidate
        // default's hourRange.
        if (src == null) return null;
        TimeCodePresetHourRangeParams dest = new TimeCodePresetHourRangeParams();
        // min, max and step are read as ints with no check that min does not exceed max or that
        // step is positive; {"min":0,"max":23,"step":1} gives min 0, max 23, step 1, while
        // {"min":9,"max":5} is kept exactly as given.
        dest.min = JsonUtil.getInt(src, "min",
                DEF_TIMECODEPRESETHOURRANGEPARAMS.min);
        dest.max = JsonUtil.getInt(src, "max",
                DEF_TIMECODEPRESETHOURRANGEPARAMS.max);
        dest.step = JsonUtil.getInt(src, "step",
                DEF_TIMECODEPRESETHOURRANGEPARAMS.step);
        return dest;
    }

    /**
     * Conversion of Program Shift Result parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventProgramShiftParams toGetEventProgramShiftParams(JSONObject src) {
        // Reads type plus one boolean; nothing else in the source is consulted.
        if (src == null) return null;
        GetEventProgramShiftParams dest = new GetEventProgramShiftParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTPROGRAMSHIFTPARAMS.type);
        dest.isShifted = JsonUtil.getBoolean(src, "isShifted",
                DEF_GETEVENTPROGRAMSHIFTPARAMS.isShifted);
        return dest;
    }

    /**
     * Conversionl of Interval Time Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventIntervalTimeParams toGetEventIntervalTimeParams(JSONObject src) {
        // Same three-part shape as the other candidate-style converters: a type, a current value
        // and a candidate list.
        if (src == null) return null;
        GetEventIntervalTimeParams dest = new GetEventIntervalTimeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTINTERVALTIMEPARAMS.type);
        // intervalTimeSec is stored as a String; no numeric conversion or range check happens
        // here.
        dest.intervalTimeSec = JsonUtil.getString(src, "intervalTimeSec",
                DEF_GETEVENTINTERVALTIMEPARAMS.intervalTimeSec);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTINTERVALTIMEPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Storage Information related parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static GetEventStorageInformationParams toGetEventStorageInformationParams(JSONObject src) {
        // Private; the public route to it is toGetEventStorageInformationParamsArray, which
        // converts each element.
        if (src == null) return null;
        GetEventStorageInformationParams dest = new GetEventStorageInformationParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.type);
        dest.storageID = JsonUtil.getString(src, "storageID",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageID);
        // recordTarget is a boolean, while the two counts below are ints, so each uses a different
        // JsonUtil getter with its own fallback.
        dest.recordTarget = JsonUtil.getBoolean(src, "recordTarget",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordTarget);
        // Both numbers are taken as delivered; no unit conversion is applied and negative values
        // pass through unchanged.
        dest.numberOfRecordableImages = JsonUtil.getInt(src, "numberOfRecordableImages",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.numberOfRecordableImages);
        dest.recordableTime = JsonUtil.getInt(src, "recordableTime",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordableTime);
        dest.storageDescription = JsonUtil.getString(src, "storageDescription",
                DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageDescription);
        return dest;
    }

    /**
     * Conversion of Storage Information related parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventStorageInformationParams[] toGetEventStorageInformationParamsArray(JSONArray src) {
        // One output slot per JSON element, null for null input and zero length for an empty
        // array.
        if (src == null) return null;
        GetEventStorageInformationParams[] dest = new GetEventStorageInformationParams[src.length()];
        for (int i = 0; i < src.length(); i++) {
            // Element i is fetched as an object and converted; a null from getObject leaves a null
            // slot.
            dest[i] = toGetEventStorageInformationParams(JsonUtil.getObject(src, i));
        }
        return dest;
    }

    /**
     * Conversion of Crteative Style parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventCreativeStyleParams toGetEventCreativeStyleParams(JSONObject src) {
        // Six fields are read, mixing strings, a boolean and three ints, each with its own default
        // from the shared instance.
        if (src == null) return null;
        GetEventCreativeStyleParams dest = new GetEventCreativeStyleParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCREATIVESTYLEPARAMS.type);
        dest.checkAvailability = JsonUtil.getBoolean(src, "checkAvailability",
                DEF_GETEVENTCREATIVESTYLEPARAMS.checkAvailability);
        dest.currentCreativeStyle = JsonUtil.getString(src, "currentCreativeStyle",
                DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyle);
        // Contrast, saturation and sharpness are stored as raw ints; no range is enforced, so a
        // value outside what the device offers is kept unchanged.
        dest.currentCreativeStyleContrast = JsonUtil.getInt(src, "currentCreativeStyleContrast",
                DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleContrast);
        dest.currentCreativeStyleSaturation = JsonUtil.getInt(src, "currentCreativeStyleSaturation",
                DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSaturation);
        dest.currentCreativeStyleSharpness = JsonUtil.getInt(src, "currentCreativeStyleSharpness",
                DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSharpness);
        return dest;
    }

    /**
     * Conversion of Number of Shots parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventNumberOfShotsParams toGetEventNumberOfShotsParams(JSONObject src) {
        // Reads type and a single int count.
        if (src == null) return null;
        GetEventNumberOfShotsParams dest = new GetEventNumberOfShotsParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTNUMBEROFSHOTSPARAMS.type);
        dest.numberOfShots = JsonUtil.getInt(src, "numberOfShots",
                DEF_GETEVENTNUMBEROFSHOTSPARAMS.numberOfShots);
        return dest;
    }

    /**
     * Conversion of Posfview Image Size parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventPostviewImageSizeParams toGetEventPostviewImageSizeParams(JSONObject src) {
        // The candidate list here is stored under postviewImageSizeCandidates, not candidate.
        if (src == null) return null;
        GetEventPostviewImageSizeParams dest = new GetEventPostviewImageSizeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.type);
        dest.currentPostviewImageSize = JsonUtil.getString(src, "currentPostviewImageSize",
                DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.currentPostviewImageSize);
        dest.postviewImageSizeCandidates = JsonUtil.getStringArray(src, "postviewImageSizeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.postviewImageSizeCandidates));
        return dest;
    }

    /**
     * Conversion of Liveview Orientation parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventLiveviewOrientationParams toGetEventLiveviewOrientationParams(JSONObject src) {
        // Reads two strings; the orientation value is kept as text and not mapped to any enum.
        if (src == null) return null;
        GetEventLiveviewOrientationParams dest = new GetEventLiveviewOrientationParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.type);
        dest.liveviewOrientation = JsonUtil.getString(src, "liveviewOrientation",
                DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.liveviewOrientation);
        return dest;
    }

    /**
     * Conversion of Focus Status Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFocusStatusParams toGetEventFocusStatusParams(JSONObject src) {
        // Reads type and focusStatus as strings only.
        if (src == null) return null;
        GetEventFocusStatusParams dest = new GetEventFocusStatusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFOCUSSTATUSPARAMS.type);
        dest.focusStatus = JsonUtil.getString(src, "focusStatus",
                DEF_GETEVENTFOCUSSTATUSPARAMS.focusStatus);
        return dest;
    }

    /**
     * Conversion of TimeCode Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTimeCodePresetParams toGetEventTimeCodePresetParams(JSONObject src) {
        // Unlike the flat converters, both non-type fields are nested objects, so this method
        // relies on two helper converters and on toJsObject for their fallbacks.
        if (src == null) return null;
        GetEventTimeCodePresetParams dest = new GetEventTimeCodePresetParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTIMECODEPRESETPARAMS.type);
        // The default's timeCodePreset struct is serialized so JsonUtil.getObject can take it as
        // the fallback, and whichever object comes back is parsed by
        // toTimeCodePresetCurrentParams; if that object is null the field stays null.
        dest.timeCodePreset = toTimeCodePresetCurrentParams(
                JsonUtil.getObject(src, "timeCodePreset",
                        toJsObject(DEF_GETEVENTTIMECODEPRESETPARAMS.timeCodePreset)));
        // Same nested pattern for candidate, whose parser in turn applies defaults a second time
        // for each of the four range objects it contains.
        dest.candidate = toTimeCodePresetCandidateParams(
                JsonUtil.getObject(src, "candidate",
                        toJsObject(DEF_GETEVENTTIMECODEPRESETPARAMS.candidate)));
        return dest;
    }

    /**
     * Conversion of TimeCode Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetCandidateParams src) {
        // Serializes a candidate struct only to build fallbacks; the keys written here must match
        // those read in toTimeCodePresetCandidateParams, or a default would never be picked up.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            // Each range goes through the toJsObject overload matching its declared field type,
            // chosen at compile time, so a null range produces a null value for its key.
            JsonUtil.put(dest, "hourRange", toJsObject(src.hourRange));
            JsonUtil.put(dest, "minuteRange", toJsObject(src.minuteRange));
            JsonUtil.put(dest, "secondRange", toJsObject(src.secondRange));
            JsonUtil.put(dest, "frameRange", toJsObject(src.frameRange));
            return dest;
        }
    }

    /**
     * Conversion of TimeCode Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetCurrentParams src) {
        // A null struct gives a null object, which in turn makes the parsing side produce a null
        // field.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            // Writes under the same four keys toTimeCodePresetCurrentParams reads, so a default
            // round-trips: hour 1, minute 2, second 3, frame 4 becomes
            // {"hour":1,"minute":2,"second":3,"frame":4} and parses back to the same values.
            JsonUtil.put(dest, "hour", src.hour);
            JsonUtil.put(dest, "minute", src.minute);
            JsonUtil.put(dest, "second", src.second);
            JsonUtil.put(dest, "frame", src.frame);
            return dest;
        }
    }

    /**
     * Conversion of Expposure Compensation Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventExposureCompensationParams toGetEventExposureCompensationParams(JSONObject src) {
        // Five fields are read, a string type and four ints.
        if (src == null) return null;
        GetEventExposureCompensationParams dest = new GetEventExposureCompensationParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.type);
        // Current, maximum and minimum compensation plus the step index are stored as raw ints
        // exactly as received; no scaling or check that current lies between min and max is done.
        dest.currentExposureCompensation = JsonUtil.getInt(src, "currentExposureCompensation",
                DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.currentExposureCompensation);
        dest.maxExposureCompensation = JsonUtil.getInt(src, "maxExposureCompensation",
                DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.maxExposureCompensation);
        dest.minExposureCompensation = JsonUtil.getInt(src, "minExposureCompensation",
                DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.minExposureCompensation);
        dest.stepIndexOfExposureCompensation = JsonUtil.getInt(src, "stepIndexOfExposureCompensation",
                DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.stepIndexOfExposureCompensation);
        return dest;
    }

    /**
     * Conversion of Battery Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static BatteryInfoParams toBatteryInfoParams(JSONObject src) {
        // Private; called per element by toBatteryInfoParamsArray.
        if (src == null) return null;
        BatteryInfoParams dest = new BatteryInfoParams();
        dest.batteryID = JsonUtil.getString(src, "batteryID",
                DEF_BATTERYINFOPARAMS.batteryID);
        dest.status = JsonUtil.getString(src, "status",
                DEF_BATTERYINFOPARAMS.status);
        dest.additionalStatus = JsonUtil.getString(src, "additionalStatus",
                DEF_BATTERYINFOPARAMS.additionalStatus);
        // Numerator and denominator are kept as two separate ints; no division is performed here,
        // so a zero denominator passes through without error.
        dest.levelNumer = JsonUtil.getInt(src, "levelNumer",
                DEF_BATTERYINFOPARAMS.levelNumer);
        dest.levelDenom = JsonUtil.getInt(src, "levelDenom",
                DEF_BATTERYINFOPARAMS.levelDenom);
        dest.description = JsonUtil.getString(src, "description",
                DEF_BATTERYINFOPARAMS.description);
        return dest;
    }

    /**
     * Conversion of Battery Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static BatteryInfoParams[] toBatteryInfoParamsArray(JSONArray src) {
        // A null array stays null and an empty one yields a zero-length array; otherwise one
        // struct per element.
        if (src == null) return null;
        BatteryInfoParams[] dest = new BatteryInfoParams[src.length()];
        for (int i = 0; i < src.length(); i++) {
            // A null slot results whenever the element cannot be read as an object.
            dest[i] = toBatteryInfoParams(JsonUtil.getObject(src, i));
        }
        return dest;
    }

    /**
     * Conversion of AE Lock parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventAELockParams toGetEventAELockParams(JSONObject src) {
        // Reads a boolean and a boolean array rather than strings.
        if (src == null) return null;
        GetEventAELockParams dest = new GetEventAELockParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTAELOCKPARAMS.type);
        dest.currentAELock = JsonUtil.getBoolean(src, "currentAELock",
                DEF_GETEVENTAELOCKPARAMS.currentAELock);
        // The boolean candidates use getBooleanArray with a fallback built by JsonUtil.toJsArray
        // from the default's boolean array.
        dest.aeLockCandidates = JsonUtil.getBooleanArray(src, "aeLockCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTAELOCKPARAMS.aeLockCandidates));
        return dest;
    }

    /**
     * Conversion of Continuous Shooting parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventContShootingModeParams toGetEventContShootingModeParams(JSONObject src) {
        // Follows the type, current value and candidate list pattern with string values
        // throughout.
        if (src == null) return null;
        GetEventContShootingModeParams dest = new GetEventContShootingModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCONTSHOOTINGMODEPARAMS.type);
        dest.contShootingMode = JsonUtil.getString(src, "contShootingMode",
                DEF_GETEVENTCONTSHOOTINGMODEPARAMS.contShootingMode);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTCONTSHOOTINGMODEPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Movie File Format parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventMovieFileFormatParams toGetEventMovieFileFormatParams(JSONObject src) {
        // Reads the format as a string together with its candidate list.
        if (src == null) return null;
        GetEventMovieFileFormatParams dest = new GetEventMovieFileFormatParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTMOVIEFILEFORMATPARAMS.type);
        dest.movieFileFormat = JsonUtil.getString(src, "movieFileFormat",
                DEF_GETEVENTMOVIEFILEFORMATPARAMS.movieFileFormat);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTMOVIEFILEFORMATPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Liveview Status parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventLiveviewStatusParams toGetEventLiveviewStatusParams(JSONObject src) {
        // The status is read as a boolean, so a string such as "true" depends on how
        // JsonUtil.getBoolean treats it.
        if (src == null) return null;
        GetEventLiveviewStatusParams dest = new GetEventLiveviewStatusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTLIVEVIEWSTATUSPARAMS.type);
        dest.liveviewStatus = JsonUtil.getBoolean(src, "liveviewStatus",
                DEF_GETEVENTLIVEVIEWSTATUSPARAMS.liveviewStatus);
        return dest;
    }

    /**
     * Conversion of White Balance parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventWhiteBalanceParams toGetEventWhiteBalanceParams(JSONObject src) {
        // Mixes a boolean, a string mode and an int colour temperature.
        if (src == null) return null;
        GetEventWhiteBalanceParams dest = new GetEventWhiteBalanceParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTWHITEBALANCEPARAMS.type);
        dest.checkAvailability = JsonUtil.getBoolean(src, "checkAvailability",
                DEF_GETEVENTWHITEBALANCEPARAMS.checkAvailability);
        dest.currentWhiteBalanceMode = JsonUtil.getString(src, "currentWhiteBalanceMode",
                DEF_GETEVENTWHITEBALANCEPARAMS.currentWhiteBalanceMode);
        // The colour temperature is an int taken as is; it is read even when the mode string
        // suggests it may not apply, since no check ties the two together.
        dest.currentColorTemperature = JsonUtil.getInt(src, "currentColorTemperature",
                DEF_GETEVENTWHITEBALANCEPARAMS.currentColorTemperature);
        return dest;
    }

    /**
     * Conversion of Timecode Make Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTimeCodeMakeModeParams toGetEventTimeCodeMakeModeParams(JSONObject src) {
        // Same three-field shape: type, current mode and string candidates.
        if (src == null) return null;
        GetEventTimeCodeMakeModeParams dest = new GetEventTimeCodeMakeModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTIMECODEMAKEMODEPARAMS.type);
        dest.timeCodeMakeMode = JsonUtil.getString(src, "timeCodeMakeMode",
                DEF_GETEVENTTIMECODEMAKEMODEPARAMS.timeCodeMakeMode);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTTIMECODEMAKEMODEPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Flip Setting parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFlipSettingParams toGetEventFlipSettingParams(JSONObject src) {
        // Reads the flip value and its candidate list as strings.
        if (src == null) return null;
        GetEventFlipSettingParams dest = new GetEventFlipSettingParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFLIPSETTINGPARAMS.type);
        dest.flip = JsonUtil.getString(src, "flip",
                DEF_GETEVENTFLIPSETTINGPARAMS.flip);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTFLIPSETTINGPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of User Bit Preset parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventUserBitPresetParams toGetEventUserBitPresetParams(JSONObject src) {
        // Reads a single preset string; no candidate list exists in this struct.
        if (src == null) return null;
        GetEventUserBitPresetParams dest = new GetEventUserBitPresetParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTUSERBITPRESETPARAMS.type);
        dest.userBitPreset = JsonUtil.getString(src, "userBitPreset",
                DEF_GETEVENTUSERBITPRESETPARAMS.userBitPreset);
        return dest;
    }

    /**
     * Conversion of Steady Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventSteadyModeParams toGetEventSteadyModeParams(JSONObject src) {
        // Candidates live under steadyModeCandidates, not candidate.
        if (src == null) return null;
        GetEventSteadyModeParams dest = new GetEventSteadyModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSTEADYMODEPARAMS.type);
        dest.currentSteadyMode = JsonUtil.getString(src, "currentSteadyMode",
                DEF_GETEVENTSTEADYMODEPARAMS.currentSteadyMode);
        dest.steadyModeCandidates = JsonUtil.getStringArray(src, "steadyModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTSTEADYMODEPARAMS.steadyModeCandidates));
        return dest;
    }

    /**
     * Conversion of Infrared Remote Control parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventInfraredRemoteControlParams toGetEventInfraredRemoteControlParams(JSONObject src) {
        // Same type, value and candidate pattern with string values.
        if (src == null) return null;
        GetEventInfraredRemoteControlParams dest = new GetEventInfraredRemoteControlParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.type);
        dest.infraredRemoteControl = JsonUtil.getString(src, "infraredRemoteControl",
                DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.infraredRemoteControl);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTINFRAREDREMOTECONTROLPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Touch AF Position parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTouchAFPositionParams toGetEventTouchAFPositionParams(JSONObject src) {
        // Combines a boolean flag with an array of doubles.
        if (src == null) return null;
        GetEventTouchAFPositionParams dest = new GetEventTouchAFPositionParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTOUCHAFPOSITIONPARAMS.type);
        dest.currentSet = JsonUtil.getBoolean(src, "currentSet",
                DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentSet);
        // Coordinates are read with getDoubleArray; the array length is not checked, so any number
        // of values is accepted.
        dest.currentTouchCoordinates = JsonUtil.getDoubleArray(src, "currentTouchCoordinates",
                JsonUtil.toJsArray(DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentTouchCoordinates));
        return dest;
    }

    /**
     * Conversion of Continuous Shooting Speed parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventContShootingSpeedParams toGetEventContShootingSpeedParams(JSONObject src) {
        // Speed and its candidates are kept as strings, not numbers.
        if (src == null) return null;
        GetEventContShootingSpeedParams dest = new GetEventContShootingSpeedParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.type);
        dest.contShootingSpeed = JsonUtil.getString(src, "contShootingSpeed",
                DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.contShootingSpeed);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTCONTSHOOTINGSPEEDPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of ISO Speed Rate parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventIsoSpeedRateParams toGetEventIsoSpeedRateParams(JSONObject src) {
        // ISO values stay strings even when they look numeric, so a value like "AUTO" or "100" is
        // stored unchanged.
        if (src == null) return null;
        GetEventIsoSpeedRateParams dest = new GetEventIsoSpeedRateParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTISOSPEEDRATEPARAMS.type);
        dest.currentIsoSpeedRate = JsonUtil.getString(src, "currentIsoSpeedRate",
                DEF_GETEVENTISOSPEEDRATEPARAMS.currentIsoSpeedRate);
        dest.isoSpeedRateCandidates = JsonUtil.getStringArray(src, "isoSpeedRateCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTISOSPEEDRATEPARAMS.isoSpeedRateCandidates));
        return dest;
    }

    /**
     * Conversion of Time Code Run Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTimeCodeRunModeParams toGetEventTimeCodeRunModeParams(JSONObject src) {
        // Type, current run mode and string candidates, each defaulting on its own.
        if (src == null) return null;
        GetEventTimeCodeRunModeParams dest = new GetEventTimeCodeRunModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTIMECODERUNMODEPARAMS.type);
        dest.timeCodeRunMode = JsonUtil.getString(src, "timeCodeRunMode",
                DEF_GETEVENTTIMECODERUNMODEPARAMS.timeCodeRunMode);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTTIMECODERUNMODEPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Exposuer Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventExposureModeParams toGetEventExposureModeParams(JSONObject src) {
        // Candidates come from exposureModeCandidates.
        if (src == null) return null;
        GetEventExposureModeParams dest = new GetEventExposureModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTEXPOSUREMODEPARAMS.type);
        dest.currentExposureMode = JsonUtil.getString(src, "currentExposureMode",
                DEF_GETEVENTEXPOSUREMODEPARAMS.currentExposureMode);
        dest.exposureModeCandidates = JsonUtil.getStringArray(src, "exposureModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTEXPOSUREMODEPARAMS.exposureModeCandidates));
        return dest;
    }

    /**
     * Conversion of Still Image Quality parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventStillQualityParams toGetEventStillQualityParams(JSONObject src) {
        // Same shape as the other candidate-style converters, using the key stillQuality for the
        // current value.
        if (src == null) return null;
        GetEventStillQualityParams dest = new GetEventStillQualityParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSTILLQUALITYPARAMS.type);
        dest.stillQuality = JsonUtil.getString(src, "stillQuality",
                DEF_GETEVENTSTILLQUALITYPARAMS.stillQuality);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTSTILLQUALITYPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Shutter Speed parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventShutterSpeedParams toGetEventShutterSpeedParams(JSONObject src) {
        // Shutter speeds stay strings, so forms like fractions are kept as text and never parsed
        // into numbers.
        if (src == null) return null;
        GetEventShutterSpeedParams dest = new GetEventShutterSpeedParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSHUTTERSPEEDPARAMS.type);
        dest.currentShutterSpeed = JsonUtil.getString(src, "currentShutterSpeed",
                DEF_GETEVENTSHUTTERSPEEDPARAMS.currentShutterSpeed);
        dest.shutterSpeedCandidates = JsonUtil.getStringArray(src, "shutterSpeedCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTSHUTTERSPEEDPARAMS.shutterSpeedCandidates));
        return dest;
    }

    /**
     * Conversion of Content Count parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static ContentCount toContentCount(JSONObject src) {
        // Reads only count; this is the response struct, while ContentCountSource is only ever
        // serialized in this class.
        if (src == null) return null;
        ContentCount dest = new ContentCount();
        dest.count = JsonUtil.getInt(src, "count",
                DEF_CONTENTCOUNT.count);
        return dest;
    }

    /**
     * Conversion of F-Number parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFNumberParams toGetEventFNumberParams(JSONObject src) {
        // Candidates are read from fNumberCandidates as strings.
        if (src == null) return null;
        GetEventFNumberParams dest = new GetEventFNumberParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFNUMBERPARAMS.type);
        dest.currentFNumber = JsonUtil.getString(src, "currentFNumber",
                DEF_GETEVENTFNUMBERPARAMS.currentFNumber);
        dest.fNumberCandidates = JsonUtil.getStringArray(src, "fNumberCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTFNUMBERPARAMS.fNumberCandidates));
        return dest;
    }

    /**
     * Conversion of Color Setting parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventColorSettingParams toGetEventColorSettingParams(JSONObject src) {
        // Reads colorSetting and its candidate list as strings.
        if (src == null) return null;
        GetEventColorSettingParams dest = new GetEventColorSettingParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCOLORSETTINGPARAMS.type);
        dest.colorSetting = JsonUtil.getString(src, "colorSetting",
                DEF_GETEVENTCOLORSETTINGPARAMS.colorSetting);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTCOLORSETTINGPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Auto Power Off parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventAutoPowerOffParams toGetEventAutoPowerOffParams(JSONObject src) {
        // Both the current value and the candidates are ints, read with getInt and getIntArray
        // respectively.
        if (src == null) return null;
        GetEventAutoPowerOffParams dest = new GetEventAutoPowerOffParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTAUTOPOWEROFFPARAMS.type);
        dest.autoPowerOff = JsonUtil.getInt(src, "autoPowerOff",
                DEF_GETEVENTAUTOPOWEROFFPARAMS.autoPowerOff);
        // The int default array is converted to JSON with JsonUtil.toJsArray before serving as the
        // fallback.
        dest.candidate = JsonUtil.getIntArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTAUTOPOWEROFFPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Self Timer parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventSelfTimerParams toGetEventSelfTimerParams(JSONObject src) {
        // Current timer and candidates are ints; values are not checked against the candidate
        // list.
        if (src == null) return null;
        GetEventSelfTimerParams dest = new GetEventSelfTimerParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSELFTIMERPARAMS.type);
        dest.currentSelfTimer = JsonUtil.getInt(src, "currentSelfTimer",
                DEF_GETEVENTSELFTIMERPARAMS.currentSelfTimer);
        dest.selfTimerCandidates = JsonUtil.getIntArray(src, "selfTimerCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTSELFTIMERPARAMS.selfTimerCandidates));
        return dest;
    }

    /**
     * Conversion of TV Color System parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTvColorSystemParams toGetEventTvColorSystemParams(JSONObject src) {
        // Three fields, all strings or string arrays.
        if (src == null) return null;
        GetEventTvColorSystemParams dest = new GetEventTvColorSystemParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTVCOLORSYSTEMPARAMS.type);
        dest.tvColorSystem = JsonUtil.getString(src, "tvColorSystem",
                DEF_GETEVENTTVCOLORSYSTEMPARAMS.tvColorSystem);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTTVCOLORSYSTEMPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Time Code Second Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetSecondRangeParams toTimeCodePresetSecondRangeParams(JSONObject src) {
        // Private; called by toTimeCodePresetCandidateParams for the secondRange entry, with the
        // same unchecked min, max and step ints as the hour range.
        if (src == null) return null;
        TimeCodePresetSecondRangeParams dest = new TimeCodePresetSecondRangeParams();
        dest.min = JsonUtil.getInt(src, "min",
                DEF_TIMECODEPRESETSECONDRANGEPARAMS.min);
        dest.max = JsonUtil.getInt(src, "max",
                DEF_TIMECODEPRESETSECONDRANGEPARAMS.max);
        dest.step = JsonUtil.getInt(src, "step",
                DEF_TIMECODEPRESETSECONDRANGEPARAMS.step);
        return dest;
    }

    /**
     * Conversion of Time Code Minute Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetMinuteRangeParams toTimeCodePresetMinuteRangeParams(JSONObject src) {
        // Private; handles minuteRange the same way, reading three ints with per-key defaults from
        // DEF_TIMECODEPRESETMINUTERANGEPARAMS.
        if (src == null) return null;
        TimeCodePresetMinuteRangeParams dest = new TimeCodePresetMinuteRangeParams();
        dest.min = JsonUtil.getInt(src, "min",
                DEF_TIMECODEPRESETMINUTERANGEPARAMS.min);
        dest.max = JsonUtil.getInt(src, "max",
                DEF_TIMECODEPRESETMINUTERANGEPARAMS.max);
        dest.step = JsonUtil.getInt(src, "step",
                DEF_TIMECODEPRESETMINUTERANGEPARAMS.step);
        return dest;
    }

    /**
     * Conversion of Focus Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFocusModeParams toGetEventFocusModeParams(JSONObject src) {
        // Candidates come from focusModeCandidates.
        if (src == null) return null;
        GetEventFocusModeParams dest = new GetEventFocusModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFOCUSMODEPARAMS.type);
        dest.currentFocusMode = JsonUtil.getString(src, "currentFocusMode",
                DEF_GETEVENTFOCUSMODEPARAMS.currentFocusMode);
        dest.focusModeCandidates = JsonUtil.getStringArray(src, "focusModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTFOCUSMODEPARAMS.focusModeCandidates));
        return dest;
    }

    /**
     * Conversion of System Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static SystemInformation toSystemInformation(JSONObject src) {
        // Nineteen string fields are read, each independently, so any subset missing from the
        // response still leaves the rest intact.
        if (src == null) return null;
        SystemInformation dest = new SystemInformation();
        dest.product = JsonUtil.getString(src, "product",
                DEF_SYSTEMINFORMATION.product);
        dest.region = JsonUtil.getString(src, "region",
                DEF_SYSTEMINFORMATION.region);
        dest.language = JsonUtil.getString(src, "language",
                DEF_SYSTEMINFORMATION.language);
        dest.model = JsonUtil.getString(src, "model",
                DEF_SYSTEMINFORMATION.model);
        dest.serial = JsonUtil.getString(src, "serial",
                DEF_SYSTEMINFORMATION.serial);
        dest.macAddr = JsonUtil.getString(src, "macAddr",
                DEF_SYSTEMINFORMATION.macAddr);
        dest.name = JsonUtil.getString(src, "name",
                DEF_SYSTEMINFORMATION.name);
        dest.generation = JsonUtil.getString(src, "generation",
                DEF_SYSTEMINFORMATION.generation);
        dest.area = JsonUtil.getString(src, "area",
                DEF_SYSTEMINFORMATION.area);
        dest.cid = JsonUtil.getString(src, "cid",
                DEF_SYSTEMINFORMATION.cid);
        dest.helpUrl = JsonUtil.getString(src, "helpUrl",
                DEF_SYSTEMINFORMATION.helpUrl);
        dest.deviceID = JsonUtil.getString(src, "deviceID",
                DEF_SYSTEMINFORMATION.deviceID);
        // The version read here is the response's own string and is not compared with
        // CLIENT_VERSION anywhere in this class.
        dest.version = JsonUtil.getString(src, "version",
                DEF_SYSTEMINFORMATION.version);
        dest.duid = JsonUtil.getString(src, "duid",
                DEF_SYSTEMINFORMATION.duid);
        dest.updatableVersion = JsonUtil.getString(src, "updatableVersion",
                DEF_SYSTEMINFORMATION.updatableVersion);
        dest.wirelessMacAddr = JsonUtil.getString(src, "wirelessMacAddr",
                DEF_SYSTEMINFORMATION.wirelessMacAddr);
        dest.esn = JsonUtil.getString(src, "esn",
                DEF_SYSTEMINFORMATION.esn);
        dest.iconUrl = JsonUtil.getString(src, "iconUrl",
                DEF_SYSTEMINFORMATION.iconUrl);
        dest.ssid = JsonUtil.getString(src, "ssid",
                DEF_SYSTEMINFORMATION.ssid);
        return dest;
    }

    /**
     * Conversion of Recording Time parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventRecordingTimeParams toGetEventRecordingTimeParams(JSONObject src) {
        // Reads a single int for the recording time.
        if (src == null) return null;
        GetEventRecordingTimeParams dest = new GetEventRecordingTimeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTRECORDINGTIMEPARAMS.type);
        dest.recordingTime = JsonUtil.getInt(src, "recordingTime",
                DEF_GETEVENTRECORDINGTIMEPARAMS.recordingTime);
        return dest;
    }

    /**
     * Conversion of Time Code Frame Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetFrameRangeDropFrameParams toTimeCodePresetFrameRangeDropFrameParams(JSONObject src) {
        // Private; reads the frameRange entry, which unlike the other ranges carries a fourth
        // field, the isDropFrame boolean.
        if (src == null) return null;
        TimeCodePresetFrameRangeDropFrameParams dest = new TimeCodePresetFrameRangeDropFrameParams();
        dest.min = JsonUtil.getInt(src, "min",
                DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.min);
        dest.max = JsonUtil.getInt(src, "max",
                DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.max);
        dest.step = JsonUtil.getInt(src, "step",
                DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.step);
        // The boolean is read independently of the three ints, so it may come from the default
        // while the numbers come from the response.
        dest.isDropFrame = JsonUtil.getBoolean(src, "isDropFrame",
                DEF_TIMECODEPRESETFRAMERANGEDROPFRAMEPARAMS.isDropFrame);
        return dest;
    }

    /**
     * Conversion of Tracking Focus Status parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTrackingFocusStatusParams toGetEventTrackingFocusStatusParams(JSONObject src) {
        // Reads type and one status string.
        if (src == null) return null;
        GetEventTrackingFocusStatusParams dest = new GetEventTrackingFocusStatusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS.type);
        dest.trackingFocusStatus = JsonUtil.getString(src, "trackingFocusStatus",
                DEF_GETEVENTTRACKINGFOCUSSTATUSPARAMS.trackingFocusStatus);
        return dest;
    }

    /**
     * Conversion of Available Api List parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventAvailableApiListParams toGetEventAvailableApiListParams(JSONObject src) {
        // The list of names is a string array read with its own fallback; duplicates or ordering
        // are not touched.
        if (src == null) return null;
        GetEventAvailableApiListParams dest = new GetEventAvailableApiListParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTAVAILABLEAPILISTPARAMS.type);
        dest.names = JsonUtil.getStringArray(src, "names",
                JsonUtil.toJsArray(DEF_GETEVENTAVAILABLEAPILISTPARAMS.names));
        return dest;
    }

    /**
     * Conversion of Beep Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventBeepModeParams toGetEventBeepModeParams(JSONObject src) {
        // Candidates come from beepModeCandidates.
        if (src == null) return null;
        GetEventBeepModeParams dest = new GetEventBeepModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTBEEPMODEPARAMS.type);
        dest.currentBeepMode = JsonUtil.getString(src, "currentBeepMode",
                DEF_GETEVENTBEEPMODEPARAMS.currentBeepMode);
        dest.beepModeCandidates = JsonUtil.getStringArray(src, "beepModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTBEEPMODEPARAMS.beepModeCandidates));
        return dest;
    }

    /**
     * Conversion of Time Code Candidate Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetCandidateParams toTimeCodePresetCandidateParams(JSONObject src) {
        // Two levels of defaulting meet here: a missing range key falls back to the JSON of the
        // candidate default's range, and inside whichever object is used each missing min, max or
        // step falls back to that range type's own DEF_ constant.
        if (src == null) return null;
        TimeCodePresetCandidateParams dest = new TimeCodePresetCandidateParams();
        // For {"hourRange":{"max":23}} the hour parser receives only max, so min and step come
        // from DEF_TIMECODEPRESETHOURRANGEPARAMS while max becomes 23.
        dest.hourRange = toTimeCodePresetHourRangeParams(
                JsonUtil.getObject(src, "hourRange",
                        toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.hourRange)));
        dest.minuteRange = toTimeCodePresetMinuteRangeParams(
                JsonUtil.getObject(src, "minuteRange",
                        toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.minuteRange)));
        dest.secondRange = toTimeCodePresetSecondRangeParams(
                JsonUtil.getObject(src, "secondRange",
                        toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.secondRange)));
        // The frame range uses the drop-frame parser, so it alone picks up isDropFrame.
        dest.frameRange = toTimeCodePresetFrameRangeDropFrameParams(
                JsonUtil.getObject(src, "frameRange",
                        toJsObject(DEF_TIMECODEPRESETCANDIDATEPARAMS.frameRange)));
        return dest;
    }

    /**
     * Conversion of Time Code second Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetSecondRangeParams src) {
        // Writes the same three keys that toTimeCodePresetSecondRangeParams reads, keeping the
        // fallback round-trip consistent.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "min", src.min);
            JsonUtil.put(dest, "max", src.max);
            JsonUtil.put(dest, "step", src.step);
            return dest;
        }
    }

    /**
     * Conversion of Time Code Minute Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetMinuteRangeParams src) {
        // Minute range serializer; same three keys and the same null rule as the second range
        // overload.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "min", src.min);
            JsonUtil.put(dest, "max", src.max);
            JsonUtil.put(dest, "step", src.step);
            return dest;
        }
    }

    /**
     * Conversion of Time Code Frame Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetFrameRangeDropFrameParams src) {
        // Adds isDropFrame to the three range keys, matching
        // toTimeCodePresetFrameRangeDropFrameParams.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "min", src.min);
            JsonUtil.put(dest, "max", src.max);
            JsonUtil.put(dest, "step", src.step);
            JsonUtil.put(dest, "isDropFrame", src.isDropFrame);
            return dest;
        }
    }

    /**
     * Conversion of Time Code Hour Range Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(TimeCodePresetHourRangeParams src) {
        // Hour range serializer; a null struct yields null so the fallback lookup then has no
        // object to offer.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "min", src.min);
            JsonUtil.put(dest, "max", src.max);
            JsonUtil.put(dest, "step", src.step);
            return dest;
        }
    }

    /**
     * Conversion of Bracket Shoot Mode Result Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventBracketShootModeParams toGetEventBracketShootModeParams(JSONObject src) {
        // Reads type, a boolean availability flag and two strings for the mode and its option.
        if (src == null) return null;
        GetEventBracketShootModeParams dest = new GetEventBracketShootModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTBRACKETSHOOTMODEPARAMS.type);
        dest.checkAvailability = JsonUtil.getBoolean(src, "checkAvailability",
                DEF_GETEVENTBRACKETSHOOTMODEPARAMS.checkAvailability);
        dest.currentBracketShootMode = JsonUtil.getString(src, "currentBracketShootMode",
                DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootMode);
        dest.currentBracketShootModeOption = JsonUtil.getString(src, "currentBracketShootModeOption",
                DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootModeOption);
        return dest;
    }

    /**
     * Conversion of Camera Function parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventCameraFunctionParams toGetEventCameraFunctionParams(JSONObject src) {
        // Candidates come from cameraFunctionCandidates.
        if (src == null) return null;
        GetEventCameraFunctionParams dest = new GetEventCameraFunctionParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCAMERAFUNCTIONPARAMS.type);
        dest.currentCameraFunction = JsonUtil.getString(src, "currentCameraFunction",
                DEF_GETEVENTCAMERAFUNCTIONPARAMS.currentCameraFunction);
        dest.cameraFunctionCandidates = JsonUtil.getStringArray(src, "cameraFunctionCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTCAMERAFUNCTIONPARAMS.cameraFunctionCandidates));
        return dest;
    }

    /**
     * Conversion of Camera Status Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventCameraStatusParams toGetEventCameraStatusParams(JSONObject src) {
        // Reads type and the status string only.
        if (src == null) return null;
        GetEventCameraStatusParams dest = new GetEventCameraStatusParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCAMERASTATUSPARAMS.type);
        dest.cameraStatus = JsonUtil.getString(src, "cameraStatus",
                DEF_GETEVENTCAMERASTATUSPARAMS.cameraStatus);
        return dest;
    }

    /**
     * Conversion of Battery Information-Arraied parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventBatteryInfoParams toGetEventBatteryInfoParams(JSONObject src) {
        // The only non-type field is an array of battery structs, handled through the array
        // converter rather than read inline.
        if (src == null) return null;
        GetEventBatteryInfoParams dest = new GetEventBatteryInfoParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTBATTERYINFOPARAMS.type);
        // The unqualified toJsArray here is this class's BatteryInfoParams[] overload, not
        // JsonUtil's, because the default is an array of structs; its JSON form is the fallback
        // for getArray.
        dest.batteryInfo = toBatteryInfoParamsArray(
                JsonUtil.getArray(src, "batteryInfo",
                        toJsArray(DEF_GETEVENTBATTERYINFOPARAMS.batteryInfo)));
        return dest;
    }

    /**
     * Conversion of Battery Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(BatteryInfoParams src) {
        // Keys written here mirror those read by toBatteryInfoParams, so a default battery entry
        // parses back to the same values.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "batteryID", src.batteryID);
            JsonUtil.put(dest, "status", src.status);
            JsonUtil.put(dest, "additionalStatus", src.additionalStatus);
            JsonUtil.put(dest, "levelNumer", src.levelNumer);
            JsonUtil.put(dest, "levelDenom", src.levelDenom);
            JsonUtil.put(dest, "description", src.description);
            return dest;
        }
    }

    /**
     * Conversion of Battery Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONArray toJsArray(BatteryInfoParams[] src) {
        // Builds a JSONArray with one entry per struct, in the same order, so fallback indices
        // line up with the default array.
        if (src == null) {
            return null;
        } else {
            JSONArray dest = new JSONArray();
            for (BatteryInfoParams elt : src) {
                dest.put(toJsObject(elt));
            }
            return dest;
        }
    }

    /**
     * Conversion of Time Code Format parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTimeCodeFormatParams toGetEventTimeCodeFormatParams(JSONObject src) {
        // Type, current format and string candidates.
        if (src == null) return null;
        GetEventTimeCodeFormatParams dest = new GetEventTimeCodeFormatParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTIMECODEFORMATPARAMS.type);
        dest.timeCodeFormat = JsonUtil.getString(src, "timeCodeFormat",
                DEF_GETEVENTTIMECODEFORMATPARAMS.timeCodeFormat);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTTIMECODEFORMATPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Flash Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventFlashModeParams toGetEventFlashModeParams(JSONObject src) {
        // Candidates come from flashModeCandidates.
        if (src == null) return null;
        GetEventFlashModeParams dest = new GetEventFlashModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTFLASHMODEPARAMS.type);
        dest.currentFlashMode = JsonUtil.getString(src, "currentFlashMode",
                DEF_GETEVENTFLASHMODEPARAMS.currentFlashMode);
        dest.flashModeCandidates = JsonUtil.getStringArray(src, "flashModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTFLASHMODEPARAMS.flashModeCandidates));
        return dest;
    }

    /**
     * Conversion of Scene Recognition Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventSceneRecognitionParams toGetEventSceneRecognitionParams(JSONObject src) {
        // Three recognition values are read as separate strings, each with its own fallback.
        if (src == null) return null;
        GetEventSceneRecognitionParams dest = new GetEventSceneRecognitionParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSCENERECOGNITIONPARAMS.type);
        dest.sceneRecognition = JsonUtil.getString(src, "sceneRecognition",
                DEF_GETEVENTSCENERECOGNITIONPARAMS.sceneRecognition);
        dest.steadyRecognition = JsonUtil.getString(src, "steadyRecognition",
                DEF_GETEVENTSCENERECOGNITIONPARAMS.steadyRecognition);
        dest.motionRecognition = JsonUtil.getString(src, "motionRecognition",
                DEF_GETEVENTSCENERECOGNITIONPARAMS.motionRecognition);
        return dest;
    }

    /**
     * Conversion of Time Code Current Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static TimeCodePresetCurrentParams toTimeCodePresetCurrentParams(JSONObject src) {
        // Private; the four ints are taken as is, with no check that they fit a clock or frame
        // range.
        if (src == null) return null;
        TimeCodePresetCurrentParams dest = new TimeCodePresetCurrentParams();
        dest.hour = JsonUtil.getInt(src, "hour",
                DEF_TIMECODEPRESETCURRENTPARAMS.hour);
        dest.minute = JsonUtil.getInt(src, "minute",
                DEF_TIMECODEPRESETCURRENTPARAMS.minute);
        dest.second = JsonUtil.getInt(src, "second",
                DEF_TIMECODEPRESETCURRENTPARAMS.second);
        dest.frame = JsonUtil.getInt(src, "frame",
                DEF_TIMECODEPRESETCURRENTPARAMS.frame);
        return dest;
    }

    /**
     * Conversion of Error Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTriggeredErrorParams toGetEventTriggeredErrorParams(JSONObject src) {
        // The error is a string array, so several errors can arrive in one entry and their order
        // is preserved.
        if (src == null) return null;
        GetEventTriggeredErrorParams dest = new GetEventTriggeredErrorParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTRIGGEREDERRORPARAMS.type);
        dest.triggeredError = JsonUtil.getStringArray(src, "triggeredError",
                JsonUtil.toJsArray(DEF_GETEVENTTRIGGEREDERRORPARAMS.triggeredError));
        return dest;
    }

    /**
     * Conversion of Event-Scene Selection parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventSceneSelectionParams toGetEventSceneSelectionParams(JSONObject src) {
        // Reads the scene string and its candidates.
        if (src == null) return null;
        GetEventSceneSelectionParams dest = new GetEventSceneSelectionParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSCENESELECTIONPARAMS.type);
        dest.scene = JsonUtil.getString(src, "scene",
                DEF_GETEVENTSCENESELECTIONPARAMS.scene);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTSCENESELECTIONPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Event-Shoot Mode parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventShootModeParams toGetEventShootModeParams(JSONObject src) {
        // Candidates come from shootModeCandidates.
        if (src == null) return null;
        GetEventShootModeParams dest = new GetEventShootModeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSHOOTMODEPARAMS.type);
        dest.currentShootMode = JsonUtil.getString(src, "currentShootMode",
                DEF_GETEVENTSHOOTMODEPARAMS.currentShootMode);
        dest.shootModeCandidates = JsonUtil.getStringArray(src, "shootModeCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTSHOOTMODEPARAMS.shootModeCandidates));
        return dest;
    }

    /**
     * Conversion of Zoom Setting parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventZoomSettingParams toGetEventZoomSettingParams(JSONObject src) {
        // Reads the zoom string and its candidates.
        if (src == null) return null;
        GetEventZoomSettingParams dest = new GetEventZoomSettingParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTZOOMSETTINGPARAMS.type);
        dest.zoom = JsonUtil.getString(src, "zoom",
                DEF_GETEVENTZOOMSETTINGPARAMS.zoom);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTZOOMSETTINGPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Continuous Shooting View's URI Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventContShootingParams toGetEventContShootingParams(JSONObject src) {
        // Holds an array of URL pairs rather than flat fields.
        if (src == null) return null;
        GetEventContShootingParams dest = new GetEventContShootingParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTCONTSHOOTINGPARAMS.type);
        // Uses this class's ContShootingUrlParams[] overload of toJsArray to build the array
        // fallback, then converts each element back with toContShootingUrlParamsArray.
        dest.contShootingUrl = toContShootingUrlParamsArray(
                JsonUtil.getArray(src, "contShootingUrl",
                        toJsArray(DEF_GETEVENTCONTSHOOTINGPARAMS.contShootingUrl)));
        return dest;
    }

    /**
     * Conversion of Continuous Shooting View's URI Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(ContShootingUrlParams src) {
        // Writes thumbnailUrl and postviewUrl under the keys toContShootingUrlParams reads.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "thumbnailUrl", src.thumbnailUrl);
            JsonUtil.put(dest, "postviewUrl", src.postviewUrl);
            return dest;
        }
    }

    /**
     * Conversion of Continuous Shooting View's URI Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONArray toJsArray(ContShootingUrlParams[] src) {
        // Keeps element order so the fallback array matches the default array slot for slot.
        if (src == null) {
            return null;
        } else {
            JSONArray dest = new JSONArray();
            for (ContShootingUrlParams elt : src) {
                dest.put(toJsObject(elt));
            }
            return dest;
        }
    }

    /**
     * Conversion of Still Image Size Result parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventStillSizeParams toGetEventStillSizeParams(JSONObject src) {
        // Reads a boolean and three strings; aspect and size are independent, so nothing checks
        // that they form a valid pair.
        if (src == null) return null;
        GetEventStillSizeParams dest = new GetEventStillSizeParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTSTILLSIZEPARAMS.type);
        dest.checkAvailability = JsonUtil.getBoolean(src, "checkAvailability",
                DEF_GETEVENTSTILLSIZEPARAMS.checkAvailability);
        dest.currentAspect = JsonUtil.getString(src, "currentAspect",
                DEF_GETEVENTSTILLSIZEPARAMS.currentAspect);
        dest.currentSize = JsonUtil.getString(src, "currentSize",
                DEF_GETEVENTSTILLSIZEPARAMS.currentSize);
        return dest;
    }

    /**
     * Conversion of View Angle parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventViewAngleParams toGetEventViewAngleParams(JSONObject src) {
        // The current angle and its candidates are ints.
        if (src == null) return null;
        GetEventViewAngleParams dest = new GetEventViewAngleParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTVIEWANGLEPARAMS.type);
        dest.currentViewAngle = JsonUtil.getInt(src, "currentViewAngle",
                DEF_GETEVENTVIEWANGLEPARAMS.currentViewAngle);
        dest.viewAngleCandidates = JsonUtil.getIntArray(src, "viewAngleCandidates",
                JsonUtil.toJsArray(DEF_GETEVENTVIEWANGLEPARAMS.viewAngleCandidates));
        return dest;
    }

    /**
     * Conversion of Shooting Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static GetEventTakePictureParams toGetEventTakePictureParams(JSONObject src) {
        // Private; reached through toGetEventTakePictureParamsArray.
        if (src == null) return null;
        GetEventTakePictureParams dest = new GetEventTakePictureParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTTAKEPICTUREPARAMS.type);
        // URLs arrive as a string array, so one entry can carry several picture URLs in order.
        dest.takePictureUrl = JsonUtil.getStringArray(src, "takePictureUrl",
                JsonUtil.toJsArray(DEF_GETEVENTTAKEPICTUREPARAMS.takePictureUrl));
        return dest;
    }

    /**
     * Conversion of Shooting Information-Arraied parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventTakePictureParams[] toGetEventTakePictureParamsArray(JSONArray src) {
        // One output slot per JSON element; null input gives null and an empty array gives a
        // zero-length array.
        if (src == null) return null;
        GetEventTakePictureParams[] dest = new GetEventTakePictureParams[src.length()];
        for (int i = 0; i < src.length(); i++) {
            dest[i] = toGetEventTakePictureParams(JsonUtil.getObject(src, i));
        }
        return dest;
    }

    /**
     * Conversion of User Bit-Time Rec Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventUserBitTimeRecParams toGetEventUserBitTimeRecParams(JSONObject src) {
        // Type, current value and string candidates.
        if (src == null) return null;
        GetEventUserBitTimeRecParams dest = new GetEventUserBitTimeRecParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTUSERBITTIMERECPARAMS.type);
        dest.userBitTimeRec = JsonUtil.getString(src, "userBitTimeRec",
                DEF_GETEVENTUSERBITTIMERECPARAMS.userBitTimeRec);
        dest.candidate = JsonUtil.getStringArray(src, "candidate",
                JsonUtil.toJsArray(DEF_GETEVENTUSERBITTIMERECPARAMS.candidate));
        return dest;
    }

    /**
     * Conversion of Zoom Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    static GetEventZoomInformationParams toGetEventZoomInformationParams(JSONObject src) {
        // Four ints describe the zoom state; none is checked against the others, so a current
        // index larger than the count is kept as received.
        if (src == null) return null;
        GetEventZoomInformationParams dest = new GetEventZoomInformationParams();
        dest.type = JsonUtil.getString(src, "type",
                DEF_GETEVENTZOOMINFORMATIONPARAMS.type);
        dest.zoomPosition = JsonUtil.getInt(src, "zoomPosition",
                DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPosition);
        dest.zoomNumberBox = JsonUtil.getInt(src, "zoomNumberBox",
                DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomNumberBox);
        dest.zoomIndexCurrentBox = JsonUtil.getInt(src, "zoomIndexCurrentBox",
                DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomIndexCurrentBox);
        dest.zoomPositionCurrentBox = JsonUtil.getInt(src, "zoomPositionCurrentBox",
                DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPositionCurrentBox);
        return dest;
    }

    /**
     * Conversion of Content Count Information parameters.
     * 
     * @param src source
     * @return parsed params
     */
    private static JSONObject toJsObject(ContentCountSource src) {
        // Only serializes; there is no matching parser for ContentCountSource in this class
        // because it is sent, not received.
        if (src == null) {
            return null;
        } else {
            JSONObject dest = new JSONObject();
            JsonUtil.put(dest, "uri", src.uri);
            // The type field is an array and goes through JsonUtil.toJsArray before being stored
            // under "type".
            JsonUtil.put(dest, "type", JsonUtil.toJsArray(src.type));
            JsonUtil.put(dest, "target", src.target);
            JsonUtil.put(dest, "view", src.view);
            return dest;
        }
    }

    /**
     * This API provides a method to get the number of contents in a content source.
     * <p>
     * 
     * @param src
     *            source
     * @param callback
     *            asynchronous callback
     * @return status code
     */
    @Override
    public int getContentCount(ContentCountSource src, GetContentCountCallback callback) {
        // Used as the remote method name passed to call.
        final String METHOD_NAME = "getContentCount";
        // Without a callback there would be no way to deliver the count, so the request is refused
        // with ILLEGAL_ARGUMENT and nothing is sent.
        if (callback == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        } else {
            // The request carries one positional parameter, the serialized source object.
            JSONArray params = new JSONArray();
            JsonUtil.put(params, toJsObject(src));
            // The same callback is passed to call and twice to the factory; the returned Status
            // only reports whether the call was issued, while the count itself arrives later
            // through the callback.
            Status status = call(METHOD_NAME, params, CLIENT_VERSION,
                    callback, new GetContentCountFactory(callback, callback));
            return status.toInt();
        }
    }

    /**
     * This API provides a method to get events.
     * 
     * @param longPollingFlag
     *            longPolling flag
     * @param callback
     *            callback method
     * @return status code
     */
    @Override
    public int getEvent(boolean longPollingFlag, GetEventCallback callback) {
        // Used as the remote method name for event polling.
        final String METHOD_NAME = "getEvent";
        // A null callback is rejected before any request is built, returning ILLEGAL_ARGUMENT.
        if (callback == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        } else {
            JSONArray params = new JSONArray();
            // The flag is the single positional parameter, sent as a JSON boolean.
            JsonUtil.put(params, longPollingFlag);
            // Results are handed to the GetEventFactory built from the callback; this method
            // returns only the status of issuing the call.
            Status status = call(METHOD_NAME, params, CLIENT_VERSION,
                    callback, new GetEventFactory(callback, callback));
            return status.toInt();
        }
    }

    /**
     * This API provides a method to get information of the system such as product name, serial number, and so on.
     * 
     * @param callback
     *            asynchronous callback
     * @return status code
     */
    @Override
    public int getSystemInformation(GetSystemInformationCallback callback) {
        // Used as the remote method name for the system information request.
        final String METHOD_NAME = "getSystemInformation";
        // The ternary does the same null check as the other request methods; when a callback is
        // present the request is sent with an empty parameter array and the status is converted to
        // its int code.
        return (callback == null) ?
                Status.ILLEGAL_ARGUMENT.toInt() :
                call(METHOD_NAME, new JSONArray(), CLIENT_VERSION,
                        callback, new GetSystemInformationFactory(callback, callback)).toInt();
    }

}
