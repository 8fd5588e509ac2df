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

}
