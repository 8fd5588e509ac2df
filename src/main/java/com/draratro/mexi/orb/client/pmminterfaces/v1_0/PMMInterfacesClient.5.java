package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the PMM interfaces. Holds default value constants and helper methods
 * that convert between JSON objects and arrays and the PMM interface structs.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces
{
    /**
     * Default values used when converting <code>EditingInfo</code>.
     */ 
    private static final EditingInfo DEF_EDITINGINFO = new EditingInfo();

    /**
     * Implementation of the conversion method for <code>EditingInfo</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static EditingInfo toEditingInfo(final JSONObject json)
    {
        // A null argument gives null. Any non-null object, even an empty one, yields a new
        // EditingInfo, and each key it lacks takes the value held in DEF_EDITINGINFO. That default
        // instance is shared by every call, so its fields must never be assigned, or every later
        // conversion would pick up the change as its fallback.
        EditingInfo ret = null;
        if (json != null) {
            ret = new EditingInfo();
            ret.editingType = JsonUtil.getString(json, "editingType", DEF_EDITINGINFO.editingType);
            ret.maxNum = JsonUtil.getInt(json, "maxNum", DEF_EDITINGINFO.maxNum);
            // The struct default is an AvailableContentTypes array, but getArray takes its
            // fallback in JSON form. So the default is first turned into a JSONArray, and the
            // result is then turned back into structs. When the default array is null, toJsArray
            // returns null and the fallback is null too.
            ret.availableContentTypes = toAvailableContentTypesArray(JsonUtil.getArray(json, "availableContentTypes", toJsArray(DEF_EDITINGINFO.availableContentTypes)));
            ret.titleForAct = JsonUtil.getString(json, "titleForAct", DEF_EDITINGINFO.titleForAct);
            ret.iconUrlForAct = JsonUtil.getString(json, "iconUrlForAct", DEF_EDITINGINFO.iconUrlForAct);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AvailableContentTypes</code>.
     * @param str
     * @return JSON object in case of valid input parameter; <code>null</code> otherwise.
     */
    private static JSONObject toJsObject(final AvailableContentTypes str)
    {
        // This is called only from toJsArray, which builds the JSON fallback for
        // EditingInfo.availableContentTypes. A null struct gives null.
        JSONObject ret = null;
        if (str != null) {
            ret = new JSONObject();
            // type is itself an array, so it goes through JsonUtil.toJsArray first; title is a
            // plain value and is put as it is.
            JsonUtil.put(ret, "type", JsonUtil.toJsArray(str.type));
            JsonUtil.put(ret, "title", str.title);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AvailableContentTypes</code>.
     * @param strArr
     * @return JSON array in case of valid input parameter; <code>null</code> otherwise.
     */
    private static JSONArray toJsArray(final AvailableContentTypes[] strArr)
    {
        // A null array gives null rather than an empty JSONArray, so a null default stays distinct
        // from an empty one. An empty array gives an empty JSONArray, and element order is kept.
        JSONArray ret = null;
        if (strArr != null) {
            ret = new JSONArray();
            for (AvailableContentTypes s : strArr) {
                // A null element comes back from toJsObject as null and is put as such. No element
                // is skipped, so positions in the JSON array match the source array.
                ret.put(toJsObject(s));
            }
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>EditingInfo</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static EditingInfo[] toEditingInfoArray(final JSONArray array)
    {
        // The output length always equals the JSON array length. An empty JSON array gives a
        // zero-length array, never null; only a null argument gives null. Each entry goes through
        // toEditingInfo, so an entry for which getObject yields null leaves a null slot, and
        // callers must allow null elements.
        EditingInfo[] ret = null;
        if (array != null) {
            ret = new EditingInfo[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toEditingInfo(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>WhiteBalanceParams</code>.
     */ 
    private static final WhiteBalanceParams DEF_WHITEBALANCEPARAMS = new WhiteBalanceParams();

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static WhiteBalanceParams toWhiteBalanceParams(final JSONObject json)
    {
        // Keys here and in the other converters are matched as written, case included. If a key
        // string no longer matches the incoming JSON, that field quietly takes the default instead
        // of failing.
        WhiteBalanceParams ret = null;
        if (json != null) {
            ret = new WhiteBalanceParams();
            ret.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", DEF_WHITEBALANCEPARAMS.whiteBalanceMode);
            // colorTemperature is read as an int regardless of whiteBalanceMode; nothing here
            // relates the two values.
            ret.colorTemperature = JsonUtil.getInt(json, "colorTemperature", DEF_WHITEBALANCEPARAMS.colorTemperature);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>DeveloperKey</code>.
     */ 
    private static final DeveloperKey DEF_DEVELOPERKEY = new DeveloperKey();

    /**
     * Implementation of the conversion method for <code>DeveloperKey</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static DeveloperKey toDeveloperKey(final JSONObject json)
    {
        // Only "dg" is read; any other key in the object is ignored.
        DeveloperKey ret = null;
        if (json != null) {
            ret = new DeveloperKey();
            ret.dg = JsonUtil.getString(json, "dg", DEF_DEVELOPERKEY.dg);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventLiveviewOrientationParams</code>.
     */ 
    private static final GetEventLiveviewOrientationParams DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS = new GetEventLiveviewOrientationParams();

    /**
     * Implementation of the conversion method for <code>GetEventLiveviewOrientationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventLiveviewOrientationParams toGetEventLiveviewOrientationParams(final JSONObject json)
    {
        GetEventLiveviewOrientationParams ret = null;
        if (json != null) {
            ret = new GetEventLiveviewOrientationParams();
            // Like every other field, "type" is read with a fallback, so an object lacking it
            // still converts.
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.type);
            ret.liveviewOrientation = JsonUtil.getString(json, "liveviewOrientation", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.liveviewOrientation);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AudioRecordingAvailableParams</code>.
     */ 
    private static final AudioRecordingAvailableParams DEF_AUDIORECORDINGAVAILABLEPARAMS = new AudioRecordingAvailableParams();

    /**
     * Implementation of the conversion method for <code>AudioRecordingAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AudioRecordingAvailableParams toAudioRecordingAvailableParams(final JSONObject json)
    {
        AudioRecordingAvailableParams ret = null;
        if (json != null) {
            ret = new AudioRecordingAvailableParams();
            ret.audioRecording = JsonUtil.getString(json, "audioRecording", DEF_AUDIORECORDINGAVAILABLEPARAMS.audioRecording);
            // getStringArray also takes its fallback as JSON, so the default candidate array is
            // converted with JsonUtil.toJsArray. The String array that comes back is read from
            // either the input's JSON or that converted default.
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_AUDIORECORDINGAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>TouchAFPositionParams</code>.
     */ 
    private static final TouchAFPositionParams DEF_TOUCHAFPOSITIONPARAMS = new TouchAFPositionParams();

    /**
     * Implementation of the conversion method for <code>TouchAFPositionParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static TouchAFPositionParams toTouchAFPositionParams(final JSONObject json)
    {
        TouchAFPositionParams ret = null;
        if (json != null) {
            ret = new TouchAFPositionParams();
            // These keys start with upper case, unlike most others in this class. They are matched
            // exactly as written, so "AFResult" and "AFType" must keep their case to be found in
            // the incoming object.
            ret.AFResult = JsonUtil.getBoolean(json, "AFResult", DEF_TOUCHAFPOSITIONPARAMS.AFResult);
            ret.AFType = JsonUtil.getString(json, "AFType", DEF_TOUCHAFPOSITIONPARAMS.AFType);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventExposureCompensationParams</code>.
     */ 
    private static final GetEventExposureCompensationParams DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS = new GetEventExposureCompensationParams();

    /**
     * Implementation of the conversion method for <code>GetEventExposureCompensationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventExposureCompensationParams toGetEventExposureCompensationParams(final JSONObject json)
    {
        GetEventExposureCompensationParams ret = null;
        if (json != null) {
            ret = new GetEventExposureCompensationParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.type);
            // The four numbers are read independently, each with its own fallback. Nothing here
            // checks that min is not above max, or that the current value lies between them.
            ret.currentExposureCompensation = JsonUtil.getInt(json, "currentExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.currentExposureCompensation);
            ret.maxExposureCompensation = JsonUtil.getInt(json, "maxExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.maxExposureCompensation);
            ret.minExposureCompensation = JsonUtil.getInt(json, "minExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.minExposureCompensation);
            ret.stepIndexOfExposureCompensation = JsonUtil.getInt(json, "stepIndexOfExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.stepIndexOfExposureCompensation);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>ContentScheme</code>.
     */ 
    private static final ContentScheme DEF_CONTENTSCHEME = new ContentScheme();

    /**
     * Implementation of the conversion method for <code>ContentScheme</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static ContentScheme toContentScheme(final JSONObject json)
    {
        ContentScheme ret = null;
        if (json != null) {
            ret = new ContentScheme();
            // This is the element converter for toContentSchemeArray. It returns null for a null
            // entry, which leaves that slot null.
            ret.scheme = JsonUtil.getString(json, "scheme", DEF_CONTENTSCHEME.scheme);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>ContentScheme</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static ContentScheme[] toContentSchemeArray(final JSONArray array)
    {
        // Same array rule as toEditingInfoArray: null gives null, empty gives a zero-length array,
        // and entries that are not objects may leave null slots.
        ContentScheme[] ret = null;
        if (array != null) {
            ret = new ContentScheme[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toContentScheme(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventAELockParams</code>.
     */ 
    private static final GetEventAELockParams DEF_GETEVENTAELOCKPARAMS = new GetEventAELockParams();

    /**
     * Implementation of the conversion method for <code>GetEventAELockParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventAELockParams toGetEventAELockParams(final JSONObject json)
    {
        GetEventAELockParams ret = null;
        if (json != null) {
            ret = new GetEventAELockParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTAELOCKPARAMS.type);
            ret.currentAELock = JsonUtil.getBoolean(json, "currentAELock", DEF_GETEVENTAELOCKPARAMS.currentAELock);
            // The default boolean array is passed as JSON for the same reason as the string arrays
            // above. A null default gives a null fallback.
            ret.aeLockCandidates = JsonUtil.getBooleanArray(json, "aeLockCandidates", JsonUtil.toJsArray(DEF_GETEVENTAELOCKPARAMS.aeLockCandidates));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>ContShootingModeAvailableParams</code>.
     */ 
    private static final ContShootingModeAvailableParams DEF_CONTSHOOTINGMODEAVAILABLEPARAMS = new ContShootingModeAvailableParams();

    /**
     * Implementation of the conversion method for <code>ContShootingModeAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static ContShootingModeAvailableParams toContShootingModeAvailableParams(final JSONObject json)
    {
        ContShootingModeAvailableParams ret = null;
        if (json != null) {
            ret = new ContShootingModeAvailableParams();
            ret.contShootingMode = JsonUtil.getString(json, "contShootingMode", DEF_CONTSHOOTINGMODEAVAILABLEPARAMS.contShootingMode);
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGMODEAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventLiveviewStatusParams</code>.
     */ 
    private static final GetEventLiveviewStatusParams DEF_GETEVENTLIVEVIEWSTATUSPARAMS = new GetEventLiveviewStatusParams();

    /**
     * Implementation of the conversion method for <code>GetEventLiveviewStatusParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventLiveviewStatusParams toGetEventLiveviewStatusParams(final JSONObject json)
    {
        GetEventLiveviewStatusParams ret = null;
        if (json != null) {
            ret = new GetEventLiveviewStatusParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.type);
            // liveviewStatus is read as a boolean; a missing key takes the default instance's
            // value.
            ret.liveviewStatus = JsonUtil.getBoolean(json, "liveviewStatus", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.liveviewStatus);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AppSpecificSettingsResponse</code>.
     */ 
    private static final AppSpecificSettingsResponse DEF_APPSPECIFICSETTINGSRESPONSE = new AppSpecificSettingsResponse();

    /**
     * Implementation of the conversion method for <code>AppSpecificSettingsResponse</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static AppSpecificSettingsResponse toAppSpecificSettingsResponse(final JSONObject json)
    {
        AppSpecificSettingsResponse ret = null;
        if (json != null) {
            ret = new AppSpecificSettingsResponse();
            // All five fields are strings, including errorID, so an error code arrives as text. A
            // missing key takes the default instance's value.
            ret.target = JsonUtil.getString(json, "target", DEF_APPSPECIFICSETTINGSRESPONSE.target);
            ret.title = JsonUtil.getString(json, "title", DEF_APPSPECIFICSETTINGSRESPONSE.title);
            ret.guide = JsonUtil.getString(json, "guide", DEF_APPSPECIFICSETTINGSRESPONSE.guide);
            ret.errorID = JsonUtil.getString(json, "errorID", DEF_APPSPECIFICSETTINGSRESPONSE.errorID);
            ret.errorMessage = JsonUtil.getString(json, "errorMessage", DEF_APPSPECIFICSETTINGSRESPONSE.errorMessage);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AppSpecificSettingsResponse</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AppSpecificSettingsResponse[] toAppSpecificSettingsResponseArray(final JSONArray array)
    {
        // Same array rule as toEditingInfoArray, with each entry converted by
        // toAppSpecificSettingsResponse.
        AppSpecificSettingsResponse[] ret = null;
        if (array != null) {
            ret = new AppSpecificSettingsResponse[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toAppSpecificSettingsResponse(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AutoPowerOffAvailableParams</code>.
     */ 
    private static final AutoPowerOffAvailableParams DEF_AUTOPOWEROFFAVAILABLEPARAMS = new AutoPowerOffAvailableParams();

    /**
     * Implementation of the conversion method for <code>AutoPowerOffAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AutoPowerOffAvailableParams toAutoPowerOffAvailableParams(final JSONObject json)
    {
        AutoPowerOffAvailableParams ret = null;
        if (json != null) {
            ret = new AutoPowerOffAvailableParams();
            // The current value and the candidate list are read separately. Nothing here checks
            // that autoPowerOff appears in candidate.
            ret.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff", DEF_AUTOPOWEROFFAVAILABLEPARAMS.autoPowerOff);
            ret.candidate = JsonUtil.getIntArray(json, "candidate", JsonUtil.toJsArray(DEF_AUTOPOWEROFFAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>InterfaceInformation</code>.
     */ 
    private static final InterfaceInformation DEF_INTERFACEINFORMATION = new InterfaceInformation();

    /**
     * Implementation of the conversion method for <code>InterfaceInformation</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static InterfaceInformation toInterfaceInformation(final JSONObject json)
    {
        InterfaceInformation ret = null;
        if (json != null) {
            ret = new InterfaceInformation();
            // interfaceVersion is read as a string, not a number, so it is kept exactly as sent.
            ret.productCategory = JsonUtil.getString(json, "productCategory", DEF_INTERFACEINFORMATION.productCategory);
            ret.productName = JsonUtil.getString(json, "productName", DEF_INTERFACEINFORMATION.productName);
            ret.modelName = JsonUtil.getString(json, "modelName", DEF_INTERFACEINFORMATION.modelName);
            ret.serverName = JsonUtil.getString(json, "serverName", DEF_INTERFACEINFORMATION.serverName);
            ret.interfaceVersion = JsonUtil.getString(json, "interfaceVersion", DEF_INTERFACEINFORMATION.interfaceVersion);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>InfraredRemoteControlParams</code>.
     */ 
    private static final InfraredRemoteControlParams DEF_INFRAREDREMOTECONTROLPARAMS = new InfraredRemoteControlParams();

    /**
     * Implementation of the conversion method for <code>InfraredRemoteControlParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static InfraredRemoteControlParams toInfraredRemoteControlParams(final JSONObject json)
    {
        InfraredRemoteControlParams ret = null;
        if (json != null) {
            ret = new InfraredRemoteControlParams();
            // This struct has a single string field, and a missing key takes its default.
            ret.infraredRemoteControl = JsonUtil.getString(json, "infraredRemoteControl", DEF_INFRAREDREMOTECONTROLPARAMS.infraredRemoteControl);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>Application</code>.
     */ 
    private static final Application DEF_APPLICATION = new Application();

    /**
     * Implementation of the conversion method for <code>Application</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static Application toApplication(final JSONObject json)
    {
        Application ret = null;
        if (json != null) {
            ret = new Application();
            ret.title = JsonUtil.getString(json, "title", DEF_APPLICATION.title);
            ret.uri = JsonUtil.getString(json, "uri", DEF_APPLICATION.uri);
            ret.icon = JsonUtil.getString(json, "icon", DEF_APPLICATION.icon);
            ret.data = JsonUtil.getString(json, "data", DEF_APPLICATION.data);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>Application</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static Application[] toApplicationArray(final JSONArray array)
    {
        // Same array rule as toEditingInfoArray, with each entry converted by toApplication.
        Application[] ret = null;
        if (array != null) {
            ret = new Application[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toApplication(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>StorageInformationParams</code>.
     */ 
    private static final StorageInformationParams DEF_STORAGEINFORMATIONPARAMS = new StorageInformationParams();

    /**
     * Implementation of the conversion method for <code>StorageInformationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static StorageInformationParams toStorageInformationParams(final JSONObject json)
    {
        StorageInformationParams ret = null;
        if (json != null) {
            ret = new StorageInformationParams();
            ret.storageID = JsonUtil.getString(json, "storageID", DEF_STORAGEINFORMATIONPARAMS.storageID);
            ret.recordTarget = JsonUtil.getBoolean(json, "recordTarget", DEF_STORAGEINFORMATIONPARAMS.recordTarget);
            // Both counts are read as ints with no range check, so negative or zero values pass
            // through exactly as received.
            ret.numberOfRecordableImages = JsonUtil.getInt(json, "numberOfRecordableImages", DEF_STORAGEINFORMATIONPARAMS.numberOfRecordableImages);
            ret.recordableTime = JsonUtil.getInt(json, "recordableTime", DEF_STORAGEINFORMATIONPARAMS.recordableTime);
            ret.storageDescription = JsonUtil.getString(json, "storageDescription", DEF_STORAGEINFORMATIONPARAMS.storageDescription);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>StorageInformationParams</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static StorageInformationParams[] toStorageInformationParamsArray(final JSONArray array)
    {
        // Same array rule as toEditingInfoArray, with each entry converted by
        // toStorageInformationParams.
        StorageInformationParams[] ret = null;
        if (array != null) {
            ret = new StorageInformationParams[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toStorageInformationParams(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventExposureModeParams</code>.
     */ 
    private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS = new GetEventExposureModeParams();

    /**
     * Implementation of the conversion method for <code>GetEventExposureModeParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventExposureModeParams toGetEventExposureModeParams(final JSONObject json)
    {
        GetEventExposureModeParams ret = null;
        if (json != null) {
            ret = new GetEventExposureModeParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTEXPOSUREMODEPARAMS.type);
            ret.currentExposureMode = JsonUtil.getString(json, "currentExposureMode", DEF_GETEVENTEXPOSUREMODEPARAMS.currentExposureMode);
            // The current mode and its candidates are read separately. Nothing ties
            // currentExposureMode to an entry in exposureModeCandidates.
            ret.exposureModeCandidates = JsonUtil.getStringArray(json, "exposureModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTEXPOSUREMODEPARAMS.exposureModeCandidates));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>FlipSettingSupportedParams</code>.
     */ 
    private static final FlipSettingSupportedParams DEF_FLIPSETTINGSUPPORTEDPARAMS = new FlipSettingSupportedParams();

    /**
     * Implementation of the conversion method for <code>FlipSettingSupportedParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static FlipSettingSupportedParams toFlipSettingSupportedParams(final JSONObject json)
    {
        FlipSettingSupportedParams ret = null;
        if (json != null) {
            ret = new FlipSettingSupportedParams();
            // Only candidate is read. An object without it yields the default's candidate array,
            // converted through JSON like the other array fallbacks.
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_FLIPSETTINGSUPPORTEDPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>WhiteBalanceParamCandidate</code>.
     */ 
    private static final WhiteBalanceParamCandidate DEF_WHITEBALANCEPARAMCANDIDATE = new WhiteBalanceParamCandidate();

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParamCandidate</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static WhiteBalanceParamCandidate toWhiteBalanceParamCandidate(final JSONObject json)
    {
        WhiteBalanceParamCandidate ret = null;
        if (json != null) {
            ret = new WhiteBalanceParamCandidate();
            ret.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", DEF_WHITEBALANCEPARAMCANDIDATE.whiteBalanceMode);
            // colorTemperatureRange is read as an int array. Its length and the order of its
            // values are not checked here.
            ret.colorTemperatureRange = JsonUtil.getIntArray(json, "colorTemperatureRange", JsonUtil.toJsArray(DEF_WHITEBALANCEPARAMCANDIDATE.colorTemperatureRange));
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParamCandidate</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static WhiteBalanceParamCandidate[] toWhiteBalanceParamCandidateArray(final JSONArray array)
    {
        // Same array rule as toEditingInfoArray, with each entry converted by
        // toWhiteBalanceParamCandidate.
        WhiteBalanceParamCandidate[] ret = null;
        if (array != null) {
            ret = new WhiteBalanceParamCandidate[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ret[i] = PMMInterfacesClient.toWhiteBalanceParamCandidate(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

}
