package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentOriginal;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandResponse;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiMapping;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSetupInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;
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

// Default parameter instances supply the fallback values used when a JSON field is absent.
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces
{
    /**
     * These default instances are shared by every conversion and are only read here. Writing to a
     * field of one would change the fallback for every later parse of that type.
     */
    private static final TvColorSystemParams DEF_TVCOLORSYSTEMPARAMS = new TvColorSystemParams();
    private static final GetEventMovieQualityParams DEF_GETEVENTMOVIEQUALITYPARAMS = new GetEventMovieQualityParams();
    private static final TrackingFocusAvailableParams DEF_TRACKINGFOCUSAVAILABLEPARAMS = new TrackingFocusAvailableParams();
    private static final GetEventContinuousErrorParams DEF_GETEVENTCONTINUOUSERRORPARAMS = new GetEventContinuousErrorParams();
    private static final StreamingURL DEF_STREAMINGURL = new StreamingURL();
    private static final AppSpecificEventApiInfo DEF_APPSPECIFICEVENTAPIINFO = new AppSpecificEventApiInfo();
    private static final EditedContentInfo DEF_EDITEDCONTENTINFO = new EditedContentInfo();
    private static final GetEventProgramShiftParams DEF_GETEVENTPROGRAMSHIFTPARAMS = new GetEventProgramShiftParams();
    private static final MovieFileFormatAvailableParams DEF_MOVIEFILEFORMATAVAILABLEPARAMS = new MovieFileFormatAvailableParams();
    private static final TrackingFocusParams DEF_TRACKINGFOCUSPARAMS = new TrackingFocusParams();
    private static final GetEventStorageInformationParams DEF_GETEVENTSTORAGEINFORMATIONPARAMS = new GetEventStorageInformationParams();
    private static final CurrentAccessPointInfoParams DEF_CURRENTACCESSPOINTINFOPARAMS = new CurrentAccessPointInfoParams();
    private static final InfraredRemoteControlParams DEF_INFRAREDREMOTECONTROLPARAMS = new InfraredRemoteControlParams();
    private static final Application DEF_APPLICATION = new Application();
    private static final StorageInformationParams DEF_STORAGEINFORMATIONPARAMS = new StorageInformationParams();
    private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS = new GetEventExposureModeParams();
    private static final FlipSettingSupportedParams DEF_FLIPSETTINGSUPPORTEDPARAMS = new FlipSettingSupportedParams();
    private static final WhiteBalanceParamCandidate DEF_WHITEBALANCEPARAMCANDIDATE = new WhiteBalanceParamCandidate();
    private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS = new GetEventSelfTimerParams();
    private static final LiveviewFrameInfoParams DEF_LIVEVIEWFRAMEINFOPARAMS = new LiveviewFrameInfoParams();
    private static final AppSpecificEventParams DEF_APPSPECIFICEVENTPARAMS = new AppSpecificEventParams();
    private static final ContShootingSpeedAvailableParams DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS = new ContShootingSpeedAvailableParams();
    private static final WindNoiseReductionSupportedParams DEF_WINDNOISEREDUCTIONSUPPORTEDPARAMS = new WindNoiseReductionSupportedParams();
    private static final AppSpecificEventSetupInfo DEF_APPSPECIFICEVENTSETUPINFO = new AppSpecificEventSetupInfo();
    private static final AppSpecificEventApiMapping DEF_APPSPECIFICEVENTAPIMAPPING = new AppSpecificEventApiMapping();
    private static final SyncStatus DEF_SYNCSTATUS = new SyncStatus();
    private static final InfraredRemoteControlAvailableParams DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS = new InfraredRemoteControlAvailableParams();
    private static final LoopRecTimeAvailableParams DEF_LOOPRECTIMEAVAILABLEPARAMS = new LoopRecTimeAvailableParams();
    private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS = new GetEventBracketShootModeParams();
    private static final MovieFileFormatParams DEF_MOVIEFILEFORMATPARAMS = new MovieFileFormatParams();
    private static final WindNoiseReductionAvailableParams DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS = new WindNoiseReductionAvailableParams();
    private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS = new GetEventCameraFunctionParams();
    private static final TvColorSystemSupportedParams DEF_TVCOLORSYSTEMSUPPORTEDPARAMS = new TvColorSystemSupportedParams();
    private static final AvailableContentTypes DEF_AVAILABLECONTENTTYPES = new AvailableContentTypes();
    private static final AppSpecificEventEditingStatus DEF_APPSPECIFICEVENTEDITINGSTATUS = new AppSpecificEventEditingStatus();
    private static final ContShootingModeSupportedParams DEF_CONTSHOOTINGMODESUPPORTEDPARAMS = new ContShootingModeSupportedParams();
    private static final TouchAFCurrentPositionParams DEF_TOUCHAFCURRENTPOSITIONPARAMS = new TouchAFCurrentPositionParams();
    private static final GetEventFlashModeParams DEF_GETEVENTFLASHMODEPARAMS = new GetEventFlashModeParams();
    private static final GetEventSceneRecognitionParams DEF_GETEVENTSCENERECOGNITIONPARAMS = new GetEventSceneRecognitionParams();
    private static final AppSpecificCommandResponse DEF_APPSPECIFICCOMMANDRESPONSE = new AppSpecificCommandResponse();
    private static final ContShootingModeParams DEF_CONTSHOOTINGMODEPARAMS = new ContShootingModeParams();
    private static final GetEventTriggeredErrorParams DEF_GETEVENTTRIGGEREDERRORPARAMS = new GetEventTriggeredErrorParams();
    private static final EditedContent DEF_EDITEDCONTENT = new EditedContent();
    private static final AudioRecordingParams DEF_AUDIORECORDINGPARAMS = new AudioRecordingParams();
    private static final GetEventStillSizeParams DEF_GETEVENTSTILLSIZEPARAMS = new GetEventStillSizeParams();
    private static final ContentChangedInfo DEF_CONTENTCHANGEDINFO = new ContentChangedInfo();
    private static final GetEventZoomInformationParams DEF_GETEVENTZOOMINFORMATIONPARAMS = new GetEventZoomInformationParams();

    /**
     * All arguments pass straight to OrbClient. The three-argument form below leaves the protocol
     * choice to OrbClient.
     */
    public PMMInterfacesClient(URI uri, OrbSharedInfo info, int i, Protocol protocol) {
        super(uri, info, i, protocol);
    }

    public PMMInterfacesClient(URI uri, OrbSharedInfo info, int i) {
        super(uri, info, i);
    }

    /**
     * This is the full interface name, and the version below matches the v1_0 package. Both
     * methods are final, so a subclass cannot report a different identity for this client.
     */
    @Override
    public final String getClientName() {
        return "com.draratro.scalar.webapi.interfaces.client.pmm.PMMInterfaces";
    }

    @Override
    public final String getClientVersion() {
        return "1.0";
    }

    /**
     * A null object returns null rather than an all-default instance, so callers can tell an
     * absent object from one whose keys are all missing. Each key present in the JSON overrides
     * the value held by the default instance.
     */
    static TvColorSystemParams toTvColorSystemParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        TvColorSystemParams t = new TvColorSystemParams();
        t.tvColorSystem = JsonUtil.getString(o, "tvColorSystem", DEF_TVCOLORSYSTEMPARAMS.tvColorSystem);
        return t;
    }

    /**
     * The fallback for an array field is the default's array turned back into JSON. A missing
     * "movieQualityCandidates" key therefore goes through the same getStringArray path as a
     * present one.
     */
    static GetEventMovieQualityParams toGetEventMovieQualityParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        GetEventMovieQualityParams t = new GetEventMovieQualityParams();
        t.type = JsonUtil.getString(o, "type", DEF_GETEVENTMOVIEQUALITYPARAMS.type);
        t.currentMovieQuality = JsonUtil.getString(o, "currentMovieQuality", DEF_GETEVENTMOVIEQUALITYPARAMS.currentMovieQuality);
        t.movieQualityCandidates = JsonUtil.getStringArray(o, "movieQualityCandidates", JsonUtil.toJsArray(DEF_GETEVENTMOVIEQUALITYPARAMS.movieQualityCandidates));
        return t;
    }

    static TrackingFocusAvailableParams toTrackingFocusAvailableParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        TrackingFocusAvailableParams t = new TrackingFocusAvailableParams();
        t.trackingFocus = JsonUtil.getString(o, "trackingFocus", DEF_TRACKINGFOCUSAVAILABLEPARAMS.trackingFocus);
        t.candidate = JsonUtil.getStringArray(o, "candidate", JsonUtil.toJsArray(DEF_TRACKINGFOCUSAVAILABLEPARAMS.candidate));
        return t;
    }

    /**
     * This is private because it is reached only through the array form below. The isContinued
     * flag falls back to the default instance's boolean when the key is absent.
     */
    private static GetEventContinuousErrorParams toGetEventContinuousErrorParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        GetEventContinuousErrorParams t = new GetEventContinuousErrorParams();
        t.type = JsonUtil.getString(o, "type", DEF_GETEVENTCONTINUOUSERRORPARAMS.type);
        t.continuousError = JsonUtil.getString(o, "continuousError", DEF_GETEVENTCONTINUOUSERRORPARAMS.continuousError);
        t.isContinued = JsonUtil.getBoolean(o, "isContinued", DEF_GETEVENTCONTINUOUSERRORPARAMS.isContinued);
        return t;
    }

    /**
     * A null array yields null, and an empty array yields a zero-length result. Output order
     * matches input one-to-one: a JSON array of 3 entries gives an array of length 3, with entry i
     * built from element i. If getObject returns null for an element, that slot stays null rather
     * than becoming a default instance.
     */
    static GetEventContinuousErrorParams[] toGetEventContinuousErrorParamsArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        GetEventContinuousErrorParams[] instances = new GetEventContinuousErrorParams[array.length()];
        for (int i = 0; i < array.length(); i++) {
            instances[i] = toGetEventContinuousErrorParams(JsonUtil.getObject(array, i));
        }
        return instances;
    }

    /**
     * The only field is playbackUrl. It falls back to the default instance's value when the key is
     * absent.
     */
    static StreamingURL toStreamingURL(JSONObject o) {
        if (o == null) {
            return null;
        }
        StreamingURL s = new StreamingURL();
        s.playbackUrl = JsonUtil.getString(o, "playbackUrl", DEF_STREAMINGURL.playbackUrl);
        return s;
    }

    /**
     * name and version are read as strings, each with its own default. A null object returns null
     * like every other converter here.
     */
    private static AppSpecificEventApiInfo toAppSpecificEventApiInfo(JSONObject o) {
        if (o == null) {
            return null;
        }
        AppSpecificEventApiInfo info = new AppSpecificEventApiInfo();
        info.name = JsonUtil.getString(o, "name", DEF_APPSPECIFICEVENTAPIINFO.name);
        info.version = JsonUtil.getString(o, "version", DEF_APPSPECIFICEVENTAPIINFO.version);
        return info;
    }

    private static EditedContentInfo toEditedContentInfo(JSONObject o) {
        if (o == null) {
            return null;
        }
        EditedContentInfo e = new EditedContentInfo();
        // The default's original array is turned back into JSON with the local toJsArray. A
        // missing "original" key then goes through toEditedContentOriginalArray exactly like
        // received data. A null default stays null through that round trip.
        e.original = toEditedContentOriginalArray(JsonUtil.getArray(o, "original", toJsArray(DEF_EDITEDCONTENTINFO.original)));
        e.thumbnailUrl = JsonUtil.getString(o, "thumbnailUrl", DEF_EDITEDCONTENTINFO.thumbnailUrl);
        e.largeUrl = JsonUtil.getString(o, "largeUrl", DEF_EDITEDCONTENTINFO.largeUrl);
        e.smallUrl = JsonUtil.getString(o, "smallUrl", DEF_EDITEDCONTENTINFO.smallUrl);
        return e;
    }

    /**
     * Only url, fileName and stillObject are written, under these exact key names. A null original
     * gives null so the array form can keep its slot.
     */
    private static JSONObject toJsObject(EditedContentOriginal in) {
        if (in == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        JsonUtil.put(o, "url", in.url);
        JsonUtil.put(o, "fileName", in.fileName);
        JsonUtil.put(o, "stillObject", in.stillObject);
        return o;
    }
    /**
     * Null in gives null out, which is what lets a null default array pass through
     * toEditedContentInfo unchanged. A null element is handed to put as null, so positions stay
     * aligned with the input array.
     */
    private static JSONArray toJsArray(EditedContentOriginal[] in) {
        if (in == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (EditedContentOriginal e : in) {
            array.put(toJsObject(e));
        }
        return array;
    }

    /**
     * isShifted is read as a boolean. A missing key keeps the default instance's flag rather than
     * failing.
     */
    static GetEventProgramShiftParams toGetEventProgramShiftParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        GetEventProgramShiftParams g = new GetEventProgramShiftParams();
        g.type = JsonUtil.getString(o, "type", DEF_GETEVENTPROGRAMSHIFTPARAMS.type);
        g.isShifted = JsonUtil.getBoolean(o, "isShifted", DEF_GETEVENTPROGRAMSHIFTPARAMS.isShifted);
        return g;
    }

    static MovieFileFormatAvailableParams toMovieFileFormatAvailableParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        MovieFileFormatAvailableParams m = new MovieFileFormatAvailableParams();
        m.movieFileFormat = JsonUtil.getString(o, "movieFileFormat", DEF_MOVIEFILEFORMATAVAILABLEPARAMS.movieFileFormat);
        m.candidate = JsonUtil.getStringArray(o, "candidate", JsonUtil.toJsArray(DEF_MOVIEFILEFORMATAVAILABLEPARAMS.candidate));
        return m;
    }

    static TrackingFocusParams toTrackingFocusParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        TrackingFocusParams t = new TrackingFocusParams();
        t.trackingFocus = JsonUtil.getString(o, "trackingFocus", DEF_TRACKINGFOCUSPARAMS.trackingFocus);
        return t;
    }

    /**
     * The key "storageID" is spelled with a capital ID and must match the JSON exactly.
     * numberOfRecordableImages and recordableTime are read as ints and take the default instance's
     * values when absent. Like the other element converters, this is private and reached through
     * the array form.
     */
    private static GetEventStorageInformationParams toGetEventStorageInformationParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        GetEventStorageInformationParams g = new GetEventStorageInformationParams();
        g.type = JsonUtil.getString(o, "type", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.type);
        g.storageID = JsonUtil.getString(o, "storageID", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageID);
        g.recordTarget = JsonUtil.getBoolean(o, "recordTarget", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordTarget);
        g.numberOfRecordableImages = JsonUtil.getInt(o, "numberOfRecordableImages", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.numberOfRecordableImages);
        g.recordableTime = JsonUtil.getInt(o, "recordableTime", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordableTime);
        g.storageDescription = JsonUtil.getString(o, "storageDescription", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageDescription);
        return g;
    }

    /**
     * This follows the same rules as the continuous-error array: null gives null, length and order
     * are kept, and a null element stays null.
     */
    static GetEventStorageInformationParams[] toGetEventStorageInformationParamsArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        GetEventStorageInformationParams[] instances = new GetEventStorageInformationParams[array.length()];
        for (int i = 0; i < array.length(); i++) {
            instances[i] = toGetEventStorageInformationParams(JsonUtil.getObject(array, i));
        }
        return instances;
    }

    /**
     * ssid and security are read independently, so a response carrying only one still yields an
     * object with the other taken from the default.
     */
    static CurrentAccessPointInfoParams toCurrentAccessPointInfoParams(JSONObject o) {
        if (o == null) {
            return null;
        }
        CurrentAccessPointInfoParams c = new CurrentAccessPointInfoParams();
        c.ssid = JsonUtil.getString(o, "ssid", DEF_CURRENTACCESSPOINTINFOPARAMS.ssid);
        c.security = JsonUtil.getString(o, "security", DEF_CURRENTACCESSPOINTINFOPARAMS.security);
        return c;
    }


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
