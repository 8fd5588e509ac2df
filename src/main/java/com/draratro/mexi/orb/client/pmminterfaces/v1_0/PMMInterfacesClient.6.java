package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiMapping;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventErrorInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSettingsUpdate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSetupInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventShootingInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts JSON replies into the PMM structs. Each parser returns null for a null object and
 * otherwise builds a fresh instance, taking any missing key from the matching field of a shared
 * default instance.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {
    // Default instances supplying the fallback values for keys missing from the JSON.
    private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS
            = new GetEventSelfTimerParams();
    private static final LiveviewFrameInfoParams DEF_LIVEVIEWFRAMEINFOPARAMS
            = new LiveviewFrameInfoParams();
    private static final AppSpecificEventParams DEF_APPSPECIFICEVENTPARAMS
            = new AppSpecificEventParams();
    private static final ContShootingSpeedAvailableParams DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS
            = new ContShootingSpeedAvailableParams();
    private static final WindNoiseReductionSupportedParams DEF_WINDNOISEREDUCTIONSUPPORTEDPARAMS
            = new WindNoiseReductionSupportedParams();
    private static final AppSpecificEventSetupInfo DEF_APPSPECIFICEVENTSETUPINFO
            = new AppSpecificEventSetupInfo();
    private static final AppSpecificEventApiMapping DEF_APPSPECIFICEVENTAPIMAPPING
            = new AppSpecificEventApiMapping();
    private static final SyncStatus DEF_SYNCSTATUS
            = new SyncStatus();
    private static final InfraredRemoteControlAvailableParams DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS
            = new InfraredRemoteControlAvailableParams();
    private static final LoopRecTimeAvailableParams DEF_LOOPRECTIMEAVAILABLEPARAMS
            = new LoopRecTimeAvailableParams();
    private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS
            = new GetEventBracketShootModeParams();
    private static final MovieFileFormatParams DEF_MOVIEFILEFORMATPARAMS
            = new MovieFileFormatParams();
    private static final WindNoiseReductionAvailableParams DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS
            = new WindNoiseReductionAvailableParams();
    private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS
            = new GetEventCameraFunctionParams();
    private static final TvColorSystemSupportedParams DEF_TVCOLORSYSTEMSUPPORTEDPARAMS
            = new TvColorSystemSupportedParams();
    private static final AvailableContentTypes DEF_AVAILABLECONTENTTYPES
            = new AvailableContentTypes();
    private static final AppSpecificEventEditingStatus DEF_APPSPECIFICEVENTEDITINGSTATUS
            = new AppSpecificEventEditingStatus();
    private static final ContShootingModeSupportedParams DEF_CONTSHOOTINGMODESUPPORTEDPARAMS
            = new ContShootingModeSupportedParams();
    private static final TouchAFCurrentPositionParams DEF_TOUCHAFCURRENTPOSITIONPARAMS
            = new TouchAFCurrentPositionParams();

    /**
     * A null object gives null rather than an all-default instance, so callers can tell an absent
     * value from an empty one.
     */
    static GetEventSelfTimerParams toGetEventSelfTimerParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventSelfTimerParams obj = new GetEventSelfTimerParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTSELFTIMERPARAMS.type);
        obj.currentSelfTimer = JsonUtil.getInt(jsObject, "currentSelfTimer", DEF_GETEVENTSELFTIMERPARAMS.currentSelfTimer);
        // The default array is first turned into a JSONArray because getIntArray takes its
        // fallback in JSON form, not as a Java array.
        obj.selfTimerCandidates = JsonUtil.getIntArray(jsObject, "selfTimerCandidates", JsonUtil.toJsArray(DEF_GETEVENTSELFTIMERPARAMS.selfTimerCandidates));
        return obj;
    }

    static LiveviewFrameInfoParams toLiveviewFrameInfoParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        LiveviewFrameInfoParams obj = new LiveviewFrameInfoParams();
        obj.frameInfo = JsonUtil.getBoolean(jsObject, "frameInfo", DEF_LIVEVIEWFRAMEINFOPARAMS.frameInfo);
        return obj;
    }

    /**
     * Nested values do not fall back to the default's field directly. The default is serialized,
     * the result is used as the getObject fallback, and it is then parsed again, so a missing
     * nested key still yields a new instance.
     */
    static AppSpecificEventParams toAppSpecificEventParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventParams obj = new AppSpecificEventParams();
        {
            // Example: for {"shooting":{}} with no "setup" key, the setup fallback comes from
            // toJsObject(DEF.setup). If DEF.setup is null, that JSON is null and the parser
            // returns null, so obj.setup stays null. If DEF.setup is set, obj.setup becomes a new
            // object holding its initialScreen.
            JSONObject jsObj = JsonUtil.getObject(jsObject, "setup", toJsObject(DEF_APPSPECIFICEVENTPARAMS.setup));
            obj.setup = toAppSpecificEventSetupInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "error", toJsObject(DEF_APPSPECIFICEVENTPARAMS.error));
            obj.error = toAppSpecificEventErrorInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "shooting", toJsObject(DEF_APPSPECIFICEVENTPARAMS.shooting));
            obj.shooting = toAppSpecificEventShootingInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "editing", toJsObject(DEF_APPSPECIFICEVENTPARAMS.editing));
            obj.editing = toAppSpecificEventEditingInfo(jsObj);
        }
        {
            // The array fallback follows the same pattern: the default array is serialized element
            // by element and then rebuilt by toAppSpecificEventSettingsUpdateArray.
            JSONArray jsArray = JsonUtil.getArray(jsObject, "settingsUpdate", toJsArray(DEF_APPSPECIFICEVENTPARAMS.settingsUpdate));
            obj.settingsUpdate = toAppSpecificEventSettingsUpdateArray(jsArray);
        }
        return obj;
    }

    /**
     * This serializer and the ones below produce the JSON form of a default's nested value, which
     * getObject then uses as the fallback. Their keys must match the keys the parsers read, or the
     * default's values would be lost on the way back.
     */
    private static JSONObject toJsObject(AppSpecificEventEditingInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "editingStatus", toJsObject(obj.editingStatus));
        JsonUtil.put(jsObject, "progress", toJsObject(obj.progress));
        return jsObject;
    }

    private static JSONObject toJsObject(AppSpecificEventShootingInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "progress", toJsObject(obj.progress));
        return jsObject;
    }

    /**
     * Both error lists are written as arrays, and a null list is passed to toJsArray unchanged.
     */
    private static JSONObject toJsObject(AppSpecificEventErrorInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "continuousError", toJsArray(obj.continuousError));
        JsonUtil.put(jsObject, "triggeredError", toJsArray(obj.triggeredError));
        return jsObject;
    }

    /**
     * Written keys mirror the field names one to one. A renamed field must be renamed here and in
     * the matching parser together.
     */
    private static JSONObject toJsObject(AppSpecificEventSettingsUpdate obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "title", obj.title);
        JsonUtil.put(jsObject, "titleTextID", obj.titleTextID);
        JsonUtil.put(jsObject, "guide", obj.guide);
        JsonUtil.put(jsObject, "guideTextID", obj.guideTextID);
        JsonUtil.put(jsObject, "type", obj.type);
        JsonUtil.put(jsObject, "apiMapping", toJsObject(obj.apiMapping));
        JsonUtil.put(jsObject, "isAvailable", obj.isAvailable);
        return jsObject;
    }

    /**
     * Order and length are kept: element i of the result comes from array[i]. A null element maps
     * to the null returned by toJsObject, so the positions stay aligned.
     */
    private static JSONArray toJsArray(AppSpecificEventSettingsUpdate[] array) {
        if (array == null) {
            return null;
        }
        JSONArray jsArray = new JSONArray();
        for (AppSpecificEventSettingsUpdate value : array) {
            jsArray.put(toJsObject(value));
        }
        return jsArray;
    }

    /**
     * "initialScreen" must be the same key that toAppSpecificEventSetupInfo reads. Otherwise a
     * default's initialScreen would not reach the parsed object.
     */
    private static JSONObject toJsObject(AppSpecificEventSetupInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "initialScreen", obj.initialScreen);
        return jsObject;
    }

    /**
     * Reads the current speed and its candidate list. Each one falls back on its own, so a reply
     * carrying only "candidate" keeps the default speed.
     */
    static ContShootingSpeedAvailableParams toContShootingSpeedAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        ContShootingSpeedAvailableParams obj = new ContShootingSpeedAvailableParams();
        obj.contShootingSpeed = JsonUtil.getString(jsObject, "contShootingSpeed", DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS.contShootingSpeed);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS.candidate));
        return obj;
    }

    static WindNoiseReductionSupportedParams toWindNoiseReductionSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        WindNoiseReductionSupportedParams obj = new WindNoiseReductionSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_WINDNOISEREDUCTIONSUPPORTEDPARAMS.candidate));
        return obj;
    }

    /**
     * Kept private because it is only reached through the "setup" field of
     * toAppSpecificEventParams in this class.
     */
    private static AppSpecificEventSetupInfo toAppSpecificEventSetupInfo(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventSetupInfo obj = new AppSpecificEventSetupInfo();
        obj.initialScreen = JsonUtil.getString(jsObject, "initialScreen", DEF_APPSPECIFICEVENTSETUPINFO.initialScreen);
        return obj;
    }

    /**
     * getApi, setApi and commandApi share one parser and one serializer. Each falls back
     * separately, so a reply that names only "setApi" leaves the other two as their defaults'
     * round-tripped copies, or null if those defaults are null.
     */
    private static AppSpecificEventApiMapping toAppSpecificEventApiMapping(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventApiMapping obj = new AppSpecificEventApiMapping();
        obj.service = JsonUtil.getString(jsObject, "service", DEF_APPSPECIFICEVENTAPIMAPPING.service);
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "getApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.getApi));
            obj.getApi = toAppSpecificEventApiInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "setApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.setApi));
            obj.setApi = toAppSpecificEventApiInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "commandApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.commandApi));
            obj.commandApi = toAppSpecificEventApiInfo(jsObj);
        }
        // The string fields are read after the nested objects, but none of them depends on
        // another, so their order does not matter.
        obj.target = JsonUtil.getString(jsObject, "target", DEF_APPSPECIFICEVENTAPIMAPPING.target);
        obj.targetSuppl = JsonUtil.getString(jsObject, "targetSuppl", DEF_APPSPECIFICEVENTAPIMAPPING.targetSuppl);
        obj.currentValue = JsonUtil.getString(jsObject, "currentValue", DEF_APPSPECIFICEVENTAPIMAPPING.currentValue);
        return obj;
    }

    /**
     * "name" and "version" are the keys this fallback carries, so toAppSpecificEventApiInfo has to
     * read those same keys.
     */
    private static JSONObject toJsObject(AppSpecificEventApiInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "name", obj.name);
        JsonUtil.put(jsObject, "version", obj.version);
        return jsObject;
    }

    /**
     * Example: {"totalCnt":5} gives totalCnt 5. remainingCnt, downloadableUrl, contentType and
     * fileName all take DEF_SYNCSTATUS's values, so a missing remainingCnt is not taken to be 0
     * unless the default holds 0.
     */
    static SyncStatus toSyncStatus(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        SyncStatus obj = new SyncStatus();
        obj.totalCnt = JsonUtil.getInt(jsObject, "totalCnt", DEF_SYNCSTATUS.totalCnt);
        obj.remainingCnt = JsonUtil.getInt(jsObject, "remainingCnt", DEF_SYNCSTATUS.remainingCnt);
        obj.downloadableUrl = JsonUtil.getString(jsObject, "downloadableUrl", DEF_SYNCSTATUS.downloadableUrl);
        obj.contentType = JsonUtil.getString(jsObject, "contentType", DEF_SYNCSTATUS.contentType);
        obj.fileName = JsonUtil.getString(jsObject, "fileName", DEF_SYNCSTATUS.fileName);
        return obj;
    }

    static InfraredRemoteControlAvailableParams toInfraredRemoteControlAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        InfraredRemoteControlAvailableParams obj = new InfraredRemoteControlAvailableParams();
        obj.infraredRemoteControl = JsonUtil.getString(jsObject, "infraredRemoteControl", DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS.infraredRemoteControl);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS.candidate));
        return obj;
    }

    /**
     * loopRecTimeMin is read as a string, not an int, so a JSON number under that key goes through
     * getString's handling.
     */
    static LoopRecTimeAvailableParams toLoopRecTimeAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        LoopRecTimeAvailableParams obj = new LoopRecTimeAvailableParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_LOOPRECTIMEAVAILABLEPARAMS.candidate));
        obj.loopRecTimeMin = JsonUtil.getString(jsObject, "loopRecTimeMin", DEF_LOOPRECTIMEAVAILABLEPARAMS.loopRecTimeMin);
        return obj;
    }

    static GetEventBracketShootModeParams toGetEventBracketShootModeParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventBracketShootModeParams obj = new GetEventBracketShootModeParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.type);
        obj.checkAvailability = JsonUtil.getBoolean(jsObject, "checkAvailability", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.checkAvailability);
        obj.currentBracketShootMode = JsonUtil.getString(jsObject, "currentBracketShootMode", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootMode);
        obj.currentBracketShootModeOption = JsonUtil.getString(jsObject, "currentBracketShootModeOption", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootModeOption);
        return obj;
    }

    static MovieFileFormatParams toMovieFileFormatParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        MovieFileFormatParams obj = new MovieFileFormatParams();
        obj.movieFileFormat = JsonUtil.getString(jsObject, "movieFileFormat", DEF_MOVIEFILEFORMATPARAMS.movieFileFormat);
        return obj;
    }

    static WindNoiseReductionAvailableParams toWindNoiseReductionAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        WindNoiseReductionAvailableParams obj = new WindNoiseReductionAvailableParams();
        obj.windNoiseReduction = JsonUtil.getString(jsObject, "windNoiseReduction", DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS.windNoiseReduction);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS.candidate));
        return obj;
    }

    static GetEventCameraFunctionParams toGetEventCameraFunctionParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventCameraFunctionParams obj = new GetEventCameraFunctionParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTCAMERAFUNCTIONPARAMS.type);
        obj.currentCameraFunction = JsonUtil.getString(jsObject, "currentCameraFunction", DEF_GETEVENTCAMERAFUNCTIONPARAMS.currentCameraFunction);
        obj.cameraFunctionCandidates = JsonUtil.getStringArray(jsObject, "cameraFunctionCandidates", JsonUtil.toJsArray(DEF_GETEVENTCAMERAFUNCTIONPARAMS.cameraFunctionCandidates));
        return obj;
    }

    static TvColorSystemSupportedParams toTvColorSystemSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TvColorSystemSupportedParams obj = new TvColorSystemSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_TVCOLORSYSTEMSUPPORTEDPARAMS.candidate));
        return obj;
    }

    private static AvailableContentTypes toAvailableContentTypes(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AvailableContentTypes obj = new AvailableContentTypes();
        obj.type = JsonUtil.getStringArray(jsObject, "type", JsonUtil.toJsArray(DEF_AVAILABLECONTENTTYPES.type));
        obj.title = JsonUtil.getString(jsObject, "title", DEF_AVAILABLECONTENTTYPES.title);
        return obj;
    }

    /**
     * The result always has jsArray.length() entries, one per position. An entry for which
     * getObject yields null becomes a null element instead of being dropped, so indexes line up
     * with the JSON.
     */
    private static AvailableContentTypes[] toAvailableContentTypesArray(JSONArray jsArray) {
        if (jsArray == null) {
            return null;
        }

        // The length is fixed before the loop, so the loop bound and the array size agree only
        // while jsArray is not changed during the loop.
        AvailableContentTypes[] array = new AvailableContentTypes[jsArray.length()];
        for (int i = 0; i < jsArray.length(); i++) {
            JSONObject jsObject = JsonUtil.getObject(jsArray, i);
            array[i] = toAvailableContentTypes(jsObject);
        }
        return array;
    }

    private static AppSpecificEventEditingStatus toAppSpecificEventEditingStatus(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventEditingStatus obj = new AppSpecificEventEditingStatus();
        obj.status = JsonUtil.getString(jsObject, "status", DEF_APPSPECIFICEVENTEDITINGSTATUS.status);
        obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTEDITINGSTATUS.title);
        return obj;
    }

    static ContShootingModeSupportedParams toContShootingModeSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        ContShootingModeSupportedParams obj = new ContShootingModeSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGMODESUPPORTEDPARAMS.candidate));
        return obj;
    }

    /**
     * touchCoordinates is read as doubles, so fractional positions are kept. The default array
     * goes through its JSON form like the other array fallbacks.
     */
    static TouchAFCurrentPositionParams toTouchAFCurrentPositionParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TouchAFCurrentPositionParams obj = new TouchAFCurrentPositionParams();
        obj.set = JsonUtil.getBoolean(jsObject, "set", DEF_TOUCHAFCURRENTPOSITIONPARAMS.set);
        obj.touchCoordinates = JsonUtil.getDoubleArray(jsObject, "touchCoordinates", JsonUtil.toJsArray(DEF_TOUCHAFCURRENTPOSITIONPARAMS.touchCoordinates));
        return obj;
    }
}
