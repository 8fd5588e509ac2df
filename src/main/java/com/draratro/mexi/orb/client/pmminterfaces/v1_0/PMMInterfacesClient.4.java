package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiMapping;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventProgress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSettingsUpdate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventShootingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventTriggeredError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsCandidate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each static converter turns one JSON object or array into its struct. A null input always
 * returns null, never an empty struct, so a caller can tell an absent value from one that holds
 * only defaults.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

    /**
     * These default instances are only read here, as the source of fallback values for each field.
     * Mutating any of their fields would change the fallback for every later parse on every
     * thread, so they must stay untouched.
     */
    private static final GetEventViewAngleParams DEF_GETEVENTVIEWANGLEPARAMS = new GetEventViewAngleParams();
    private static final SceneSelectionParams DEF_SCENESELECTIONPARAMS = new SceneSelectionParams();
    private static final GetEventTakePictureParams DEF_GETEVENTTAKEPICTUREPARAMS = new GetEventTakePictureParams();
    private static final GetEventPictureEffectParams DEF_GETEVENTPICTUREEFFECTPARAMS = new GetEventPictureEffectParams();
    private static final AppSpecificSettingsCandidate DEF_APPSPECIFICSETTINGSCANDIDATE = new AppSpecificSettingsCandidate();
    private static final ClientInfo DEF_CLIENTINFO = new ClientInfo();
    private static final AppSpecificEventShootingInfo DEF_APPSPECIFICEVENTSHOOTINGINFO = new AppSpecificEventShootingInfo();
    private static final AudioRecordingSupportedParams DEF_AUDIORECORDINGSUPPORTEDPARAMS = new AudioRecordingSupportedParams();
    private static final ContShootingSpeedSupportedParams DEF_CONTSHOOTINGSPEEDSUPPORTEDPARAMS = new ContShootingSpeedSupportedParams();
    private static final GetEventFormatStatusParams DEF_GETEVENTFORMATSTATUSPARAMS = new GetEventFormatStatusParams();
    private static final IntervalTimeSupportedParams DEF_INTERVALTIMESUPPORTEDPARAMS = new IntervalTimeSupportedParams();
    private static final GetEventCameraFunctionResultParams DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS = new GetEventCameraFunctionResultParams();
    private static final InfraredRemoteControlSupportedParams DEF_INFRAREDREMOTECONTROLSUPPORTEDPARAMS = new InfraredRemoteControlSupportedParams();
    private static final WindNoiseReductionParams DEF_WINDNOISEREDUCTIONPARAMS = new WindNoiseReductionParams();
    private static final AppSpecificEventEditingInfo DEF_APPSPECIFICEVENTEDITINGINFO = new AppSpecificEventEditingInfo();
    private static final FlipSettingParams DEF_FLIPSETTINGPARAMS = new FlipSettingParams();
    private static final AppSpecificEventTriggeredError DEF_APPSPECIFICEVENTTRIGGEREDERROR = new AppSpecificEventTriggeredError();
    private static final SceneSelectionAvailableParams DEF_SCENESELECTIONAVAILABLEPARAMS = new SceneSelectionAvailableParams();
    private static final AppSpecificEventSettingsUpdate DEF_APPSPECIFICEVENTSETTINGSUPDATE = new AppSpecificEventSettingsUpdate();
    private static final FlipSettingAvailableParams DEF_FLIPSETTINGAVAILABLEPARAMS = new FlipSettingAvailableParams();

    /**
     * Reads three fields. Each one passes the matching field of a default-constructed instance as
     * its fallback. The int-array default is first wrapped as a JSON array, because getIntArray
     * takes its fallback in JSON form.
     */
    static GetEventViewAngleParams toGetEventViewAngleParams(JSONObject jsObject) {
        GetEventViewAngleParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventViewAngleParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTVIEWANGLEPARAMS.type);
            obj.currentViewAngle = JsonUtil.getInt(jsObject, "currentViewAngle", DEF_GETEVENTVIEWANGLEPARAMS.currentViewAngle);
            obj.viewAngleCandidates = JsonUtil.getIntArray(jsObject, "viewAngleCandidates", JsonUtil.toJsArray(DEF_GETEVENTVIEWANGLEPARAMS.viewAngleCandidates));

        }
        return obj;
    }


    static SceneSelectionParams toSceneSelectionParams(JSONObject jsObject) {
        SceneSelectionParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new SceneSelectionParams();
            obj.scene = JsonUtil.getString(jsObject, "scene", DEF_SCENESELECTIONPARAMS.scene);

        }
        return obj;
    }


    /**
     * Private because in this file it is reached only through toGetEventTakePictureParamsArray.
     */
    private static GetEventTakePictureParams toGetEventTakePictureParams(JSONObject jsObject) {
        GetEventTakePictureParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventTakePictureParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTTAKEPICTUREPARAMS.type);
            // The String-array default goes through toJsArray for the same reason as the int array
            // above: the fallback must already be a JSON array.
            obj.takePictureUrl = JsonUtil.getStringArray(jsObject, "takePictureUrl", JsonUtil.toJsArray(DEF_GETEVENTTAKEPICTUREPARAMS.takePictureUrl));

        }
        return obj;
    }

    /**
     * A null array gives null and an empty array gives a zero-length result. Element i always
     * lands at index i, so a JSON array of 3 entries yields a Java array of length 3. An entry
     * that getObject returns as null stays a null slot rather than being dropped, so indexes keep
     * matching the JSON positions.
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

    /**
     * checkAvailability is read as a boolean, with the default instance's value as the fallback.
     * The other three fields are strings.
     */
    static GetEventPictureEffectParams toGetEventPictureEffectParams(JSONObject jsObject) {
        GetEventPictureEffectParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventPictureEffectParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTPICTUREEFFECTPARAMS.type);
            obj.checkAvailability = JsonUtil.getBoolean(jsObject, "checkAvailability", DEF_GETEVENTPICTUREEFFECTPARAMS.checkAvailability);
            obj.currentPictureEffect = JsonUtil.getString(jsObject, "currentPictureEffect", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffect);
            obj.currentPictureEffectOption = JsonUtil.getString(jsObject, "currentPictureEffectOption", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffectOption);

        }
        return obj;
    }


    /**
     * max, min and step are read as doubles. Their fallbacks come from a default-constructed
     * instance, not from literals written here.
     */
    private static AppSpecificSettingsCandidate toAppSpecificSettingsCandidate(JSONObject jsObject) {
        AppSpecificSettingsCandidate obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificSettingsCandidate();
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICSETTINGSCANDIDATE.title);
            obj.titleTextID = JsonUtil.getString(jsObject, "titleTextID", DEF_APPSPECIFICSETTINGSCANDIDATE.titleTextID);
            obj.iconUrl = JsonUtil.getString(jsObject, "iconUrl", DEF_APPSPECIFICSETTINGSCANDIDATE.iconUrl);
            obj.value = JsonUtil.getString(jsObject, "value", DEF_APPSPECIFICSETTINGSCANDIDATE.value);
            obj.isAvailable = JsonUtil.getBoolean(jsObject, "isAvailable", DEF_APPSPECIFICSETTINGSCANDIDATE.isAvailable);
            obj.max = JsonUtil.getDouble(jsObject, "max", DEF_APPSPECIFICSETTINGSCANDIDATE.max);
            obj.min = JsonUtil.getDouble(jsObject, "min", DEF_APPSPECIFICSETTINGSCANDIDATE.min);
            obj.step = JsonUtil.getDouble(jsObject, "step", DEF_APPSPECIFICSETTINGSCANDIDATE.step);

        }
        return obj;
    }

    /**
     * Keeps the JSON order and length, with null slots for null entries. A null array gives null.
     */
    private static AppSpecificSettingsCandidate[] toAppSpecificSettingsCandidateArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificSettingsCandidate[] array = new AppSpecificSettingsCandidate[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificSettingsCandidate(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }

    /**
     * Only target and value are read. Any other key in the object is ignored.
     */
    private static ClientInfo toClientInfo(JSONObject jsObject) {
        ClientInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new ClientInfo();
            obj.target = JsonUtil.getString(jsObject, "target", DEF_CLIENTINFO.target);
            obj.value = JsonUtil.getString(jsObject, "value", DEF_CLIENTINFO.value);

        }
        return obj;
    }

    /**
     * Package-visible, unlike the element converter, so it is the entry point for ClientInfo
     * arrays from elsewhere in the package.
     */
    static ClientInfo[] toClientInfoArray(JSONArray jsArray) {
        if (jsArray != null) {
            ClientInfo[] array = new ClientInfo[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toClientInfo(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * The nested default is serialized back to JSON with toJsObject so it can serve as getObject's
     * fallback. The chosen object, from the input or the fallback, is then converted by
     * toAppSpecificEventProgress. If the default progress is null, the fallback is null too.
     */
    private static AppSpecificEventShootingInfo toAppSpecificEventShootingInfo(JSONObject jsObject) {
        AppSpecificEventShootingInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventShootingInfo();
            obj.progress = toAppSpecificEventProgress(JsonUtil.getObject(jsObject, "progress", toJsObject(DEF_APPSPECIFICEVENTSHOOTINGINFO.progress)));

        }
        return obj;
    }

    /**
     * The reverse direction. It exists only to turn a default nested struct into a JSON fallback.
     * A null struct gives null, not an empty JSON object. The keys written here must match the
     * keys the matching reader looks up, or the default would not round-trip.
     */
    private static JSONObject toJsObject(AppSpecificEventProgress obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "valNumber", obj.valNumber);
            JsonUtil.put(jsObject, "valDenom", obj.valDenom);
            JsonUtil.put(jsObject, "remainTime", obj.remainTime);

        }

        return jsObject;
    }

    /**
     * The supported-params converters below each read one candidate string array. They follow the
     * same pattern: a null object gives null, otherwise the candidate list falls back to the
     * default instance's list wrapped as JSON.
     */
    static AudioRecordingSupportedParams toAudioRecordingSupportedParams(JSONObject jsObject) {
        AudioRecordingSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AudioRecordingSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_AUDIORECORDINGSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    static ContShootingSpeedSupportedParams toContShootingSpeedSupportedParams(JSONObject jsObject) {
        ContShootingSpeedSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new ContShootingSpeedSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGSPEEDSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    static GetEventFormatStatusParams toGetEventFormatStatusParams(JSONObject jsObject) {
        GetEventFormatStatusParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventFormatStatusParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTFORMATSTATUSPARAMS.type);
            obj.formatResult = JsonUtil.getString(jsObject, "formatResult", DEF_GETEVENTFORMATSTATUSPARAMS.formatResult);

        }
        return obj;
    }


    static IntervalTimeSupportedParams toIntervalTimeSupportedParams(JSONObject jsObject) {
        IntervalTimeSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new IntervalTimeSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INTERVALTIMESUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    static GetEventCameraFunctionResultParams toGetEventCameraFunctionResultParams(JSONObject jsObject) {
        GetEventCameraFunctionResultParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventCameraFunctionResultParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.type);
            obj.cameraFunctionResult = JsonUtil.getString(jsObject, "cameraFunctionResult", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.cameraFunctionResult);

        }
        return obj;
    }

    static InfraredRemoteControlSupportedParams toInfraredRemoteControlSupportedParams(JSONObject jsObject) {
        InfraredRemoteControlSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new InfraredRemoteControlSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INFRAREDREMOTECONTROLSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    static WindNoiseReductionParams toWindNoiseReductionParams(JSONObject jsObject) {
        WindNoiseReductionParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new WindNoiseReductionParams();
            obj.windNoiseReduction = JsonUtil.getString(jsObject, "windNoiseReduction", DEF_WINDNOISEREDUCTIONPARAMS.windNoiseReduction);

        }
        return obj;
    }

    /**
     * Two nested objects are rebuilt here, editingStatus and progress. Each uses its own default,
     * serialized through the matching toJsObject overload. The two are independent, so one can
     * come from the input while the other comes from the fallback.
     */
    private static AppSpecificEventEditingInfo toAppSpecificEventEditingInfo(JSONObject jsObject) {
        AppSpecificEventEditingInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventEditingInfo();
            obj.editingStatus = toAppSpecificEventEditingStatus(JsonUtil.getObject(jsObject, "editingStatus", toJsObject(DEF_APPSPECIFICEVENTEDITINGINFO.editingStatus)));
            obj.progress = toAppSpecificEventProgress(JsonUtil.getObject(jsObject, "progress", toJsObject(DEF_APPSPECIFICEVENTEDITINGINFO.progress)));

        }
        return obj;
    }

    /**
     * Writes only status and title. A field added to AppSpecificEventEditingStatus would be lost
     * from the fallback unless it is also put here.
     */
    private static JSONObject toJsObject(AppSpecificEventEditingStatus obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "status", obj.status);
            JsonUtil.put(jsObject, "title", obj.title);

        }

        return jsObject;
    }


    static FlipSettingParams toFlipSettingParams(JSONObject jsObject) {
        FlipSettingParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new FlipSettingParams();
            obj.flip = JsonUtil.getString(jsObject, "flip", DEF_FLIPSETTINGPARAMS.flip);

        }
        return obj;
    }


    /**
     * All three fields are strings with defaults taken from the shared default instance.
     */
    private static AppSpecificEventTriggeredError toAppSpecificEventTriggeredError(JSONObject jsObject) {
        AppSpecificEventTriggeredError obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventTriggeredError();
            obj.error = JsonUtil.getString(jsObject, "error", DEF_APPSPECIFICEVENTTRIGGEREDERROR.error);
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTTRIGGEREDERROR.title);
            obj.detail = JsonUtil.getString(jsObject, "detail", DEF_APPSPECIFICEVENTTRIGGEREDERROR.detail);

        }
        return obj;
    }

    /**
     * Same null and ordering rules as the other array converters. Each error keeps the position it
     * had in the JSON array.
     */
    private static AppSpecificEventTriggeredError[] toAppSpecificEventTriggeredErrorArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificEventTriggeredError[] array = new AppSpecificEventTriggeredError[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificEventTriggeredError(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * Holds both the current scene and the list of candidates. Each falls back to the default
     * independently, so the current scene can be present while the candidates come from the
     * default.
     */
    static SceneSelectionAvailableParams toSceneSelectionAvailableParams(JSONObject jsObject) {
        SceneSelectionAvailableParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new SceneSelectionAvailableParams();
            obj.scene = JsonUtil.getString(jsObject, "scene", DEF_SCENESELECTIONAVAILABLEPARAMS.scene);
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_SCENESELECTIONAVAILABLEPARAMS.candidate));

        }
        return obj;
    }

    /**
     * apiMapping is the only nested object here. Its default goes through the
     * AppSpecificEventApiMapping overload of toJsObject before toAppSpecificEventApiMapping
     * converts the result.
     */
    private static AppSpecificEventSettingsUpdate toAppSpecificEventSettingsUpdate(JSONObject jsObject) {
        AppSpecificEventSettingsUpdate obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventSettingsUpdate();
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTSETTINGSUPDATE.title);
            obj.titleTextID = JsonUtil.getString(jsObject, "titleTextID", DEF_APPSPECIFICEVENTSETTINGSUPDATE.titleTextID);
            obj.guide = JsonUtil.getString(jsObject, "guide", DEF_APPSPECIFICEVENTSETTINGSUPDATE.guide);
            obj.guideTextID = JsonUtil.getString(jsObject, "guideTextID", DEF_APPSPECIFICEVENTSETTINGSUPDATE.guideTextID);
            obj.type = JsonUtil.getString(jsObject, "type", DEF_APPSPECIFICEVENTSETTINGSUPDATE.type);
            obj.apiMapping = toAppSpecificEventApiMapping(JsonUtil.getObject(jsObject, "apiMapping", toJsObject(DEF_APPSPECIFICEVENTSETTINGSUPDATE.apiMapping)));
            obj.isAvailable = JsonUtil.getBoolean(jsObject, "isAvailable", DEF_APPSPECIFICEVENTSETTINGSUPDATE.isAvailable);

        }
        return obj;
    }


    /**
     * Serializes getApi, setApi and commandApi through further toJsObject overloads, so a null one
     * of these is written as a null value. The keys here must stay in step with the keys the
     * apiMapping reader expects.
     */
    private static JSONObject toJsObject(AppSpecificEventApiMapping obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "service", obj.service);
            JsonUtil.put(jsObject, "getApi", toJsObject(obj.getApi));
            JsonUtil.put(jsObject, "setApi", toJsObject(obj.setApi));
            JsonUtil.put(jsObject, "commandApi", toJsObject(obj.commandApi));
            JsonUtil.put(jsObject, "target", obj.target);
            JsonUtil.put(jsObject, "targetSuppl", obj.targetSuppl);
            JsonUtil.put(jsObject, "currentValue", obj.currentValue);

        }

        return jsObject;
    }


    /**
     * A null JSON array gives null, an empty one gives a zero-length array, and null entries are
     * kept in place.
     */
    private static AppSpecificEventSettingsUpdate[] toAppSpecificEventSettingsUpdateArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificEventSettingsUpdate[] array = new AppSpecificEventSettingsUpdate[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificEventSettingsUpdate(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * Like toSceneSelectionAvailableParams, it pairs a current value with its candidates, each
     * falling back to the default separately.
     */
    static FlipSettingAvailableParams toFlipSettingAvailableParams(JSONObject jsObject) {
        FlipSettingAvailableParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new FlipSettingAvailableParams();
            obj.flip = JsonUtil.getString(jsObject, "flip", DEF_FLIPSETTINGAVAILABLEPARAMS.flip);
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_FLIPSETTINGAVAILABLEPARAMS.candidate));

        }
        return obj;
    }


}
