package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandResponse;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettings;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts camera, content, app and system structs to and from org.json objects, field by field.
 * Every converter in this class maps a null input to a null output rather than to an empty object
 * or array, so callers can still tell "absent" from "present but empty".
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

	/**
	 * Each DEF_ instance is a freshly constructed struct whose field values act as the per-field
	 * fallback when a key is missing from the incoming JSON. The fallbacks are therefore whatever
	 * the no-argument constructor leaves in each field. These instances are shared and static, so
	 * assigning to one of their fields would change the fallback for every later parse.
	 */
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
	 * Package-private, like the other readers that lack a private modifier, so other classes in
	 * this package can call it. Each field is read on its own, so a partial object yields a struct
	 * mixing received values with DEF_ fallbacks.
	 */
	static GetEventFlashModeParams toGetEventFlashModeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventFlashModeParams struct = new GetEventFlashModeParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTFLASHMODEPARAMS.type);
			struct.currentFlashMode = JsonUtil.getString(object,
					"currentFlashMode",
					DEF_GETEVENTFLASHMODEPARAMS.currentFlashMode);
			// The default array is first turned into a JSONArray so it can be passed as the
			// fallback for an array-valued key.
			struct.flashModeCandidates = JsonUtil.getStringArray(object,
					"flashModeCandidates", JsonUtil
							.toJsArray(DEF_GETEVENTFLASHMODEPARAMS.flashModeCandidates));

			return struct;
		}

	}

	static GetEventSceneRecognitionParams toGetEventSceneRecognitionParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventSceneRecognitionParams struct = new GetEventSceneRecognitionParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.type);
			struct.sceneRecognition = JsonUtil.getString(object,
					"sceneRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.sceneRecognition);
			struct.steadyRecognition = JsonUtil.getString(object,
					"steadyRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.steadyRecognition);
			struct.motionRecognition = JsonUtil.getString(object,
					"motionRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.motionRecognition);

			return struct;
		}

	}

	static AppSpecificCommandResponse toAppSpecificCommandResponse(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final AppSpecificCommandResponse struct = new AppSpecificCommandResponse();

			struct.title = JsonUtil.getString(object, "title",
					DEF_APPSPECIFICCOMMANDRESPONSE.title);
			struct.guide = JsonUtil.getString(object, "guide",
					DEF_APPSPECIFICCOMMANDRESPONSE.guide);
			struct.errorID = JsonUtil.getString(object, "errorID",
					DEF_APPSPECIFICCOMMANDRESPONSE.errorID);
			struct.errorMessage = JsonUtil.getString(object, "errorMessage",
					DEF_APPSPECIFICCOMMANDRESPONSE.errorMessage);

			return struct;
		}

	}

	/**
	 * Reader half of a pair; toJsObject(ContShootingModeParams) writes the same "contShootingMode"
	 * key. Renaming the key in one method requires renaming it in the other, or a round trip will
	 * lose the value.
	 */
	static ContShootingModeParams toContShootingModeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final ContShootingModeParams struct = new ContShootingModeParams();

			struct.contShootingMode = JsonUtil.getString(object,
					"contShootingMode",
					DEF_CONTSHOOTINGMODEPARAMS.contShootingMode);

			return struct;
		}

	}

	static GetEventTriggeredErrorParams toGetEventTriggeredErrorParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventTriggeredErrorParams struct = new GetEventTriggeredErrorParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTTRIGGEREDERRORPARAMS.type);
			struct.triggeredError = JsonUtil.getStringArray(object,
					"triggeredError", JsonUtil
							.toJsArray(DEF_GETEVENTTRIGGEREDERRORPARAMS.triggeredError));

			return struct;
		}

	}

	/**
	 * Private, unlike the other readers; it is reached through toEditedContentArray.
	 */
	private static EditedContent toEditedContent(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final EditedContent struct = new EditedContent();

			struct.uri = JsonUtil.getString(object, "uri", DEF_EDITEDCONTENT.uri);
			struct.title = JsonUtil.getString(object, "title",
					DEF_EDITEDCONTENT.title);
			struct.isProtected = JsonUtil.getString(object, "isProtected",
					DEF_EDITEDCONTENT.isProtected);
			struct.createdTime = JsonUtil.getString(object, "createdTime",
					DEF_EDITEDCONTENT.createdTime);
			// The nested "content" fallback takes a detour: the default EditedContentInfo is
			// serialized to JSON with toJsObject and then parsed back by toEditedContentInfo. When
			// the default's content is null, toJsObject returns null, and that null becomes the
			// fallback.
			struct.content = toEditedContentInfo(JsonUtil
					.getObject(object, "content",
							toJsObject(DEF_EDITEDCONTENT.content)));
			struct.folderNo = JsonUtil.getString(object, "folderNo",
					DEF_EDITEDCONTENT.folderNo);
			struct.fileNo = JsonUtil.getString(object, "fileNo",
					DEF_EDITEDCONTENT.fileNo);
			struct.contentKind = JsonUtil.getString(object, "contentKind",
					DEF_EDITEDCONTENT.contentKind);
			struct.isPlayable = JsonUtil.getString(object, "isPlayable",
					DEF_EDITEDCONTENT.isPlayable);
			struct.isBrowsable = JsonUtil.getString(object, "isBrowsable",
					DEF_EDITEDCONTENT.isBrowsable);
			// Same pattern as the other array fields: the default String array is wrapped as a
			// JSONArray for use as the fallback.
			struct.remotePlayType = JsonUtil.getStringArray(object,
					"remotePlayType", JsonUtil
							.toJsArray(DEF_EDITEDCONTENT.remotePlayType));

			return struct;
		}

	}

	/**
	 * Used only to build the JSON fallback for EditedContent.content, so the keys here must match
	 * the ones toEditedContentInfo reads.
	 */
	private static JSONObject toJsObject(final EditedContentInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "original", toJsArray(struct.original));
			JsonUtil.put(object, "thumbnailUrl", struct.thumbnailUrl);
			JsonUtil.put(object, "largeUrl", struct.largeUrl);
			JsonUtil.put(object, "smallUrl", struct.smallUrl);

			return object;
		}

	}

	/**
	 * The result has the same length as the input, and element i is built from JSON element i, so
	 * order is kept. An empty JSONArray gives an empty Java array; a null JSONArray gives null.
	 */
	static EditedContent[] toEditedContentArray(final JSONArray array) {

		if (array == null) {
			return null;
		} else {
			// Sized from array.length() once; the loop below fills every slot, so no slot is left
			// at its initial null except where toEditedContent itself returns null.
			final EditedContent[] ret = new EditedContent[array.length()];
			for (int i = 0; i < array.length(); i++) {
				ret[i] = toEditedContent(JsonUtil.getObject(array, i));
			}
			return ret;
		}

	}

	static AudioRecordingParams toAudioRecordingParams(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final AudioRecordingParams struct = new AudioRecordingParams();

			struct.audioRecording = JsonUtil.getString(object, "audioRecording",
					DEF_AUDIORECORDINGPARAMS.audioRecording);

			return struct;
		}

	}

	static GetEventStillSizeParams toGetEventStillSizeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventStillSizeParams struct = new GetEventStillSizeParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTSTILLSIZEPARAMS.type);
			// Read as a boolean, unlike the string-typed flags on EditedContent such as
			// isProtected or isPlayable.
			struct.checkAvailability = JsonUtil.getBoolean(object,
					"checkAvailability",
					DEF_GETEVENTSTILLSIZEPARAMS.checkAvailability);
			struct.currentAspect = JsonUtil.getString(object, "currentAspect",
					DEF_GETEVENTSTILLSIZEPARAMS.currentAspect);
			struct.currentSize = JsonUtil.getString(object, "currentSize",
					DEF_GETEVENTSTILLSIZEPARAMS.currentSize);

			return struct;
		}

	}

	static ContentChangedInfo toContentChangedInfo(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final ContentChangedInfo struct = new ContentChangedInfo();

			// Boolean fallback comes from the default instance, so a missing key takes the
			// constructor's value for contentChanged.
			struct.contentChanged = JsonUtil.getBoolean(object,
					"contentChanged", DEF_CONTENTCHANGEDINFO.contentChanged);

			return struct;
		}

	}

	static GetEventZoomInformationParams toGetEventZoomInformationParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventZoomInformationParams struct = new GetEventZoomInformationParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.type);
			// The four zoom values are read as ints, each with its own fallback, so a response
			// carrying only some of them keeps constructor values for the rest.
			struct.zoomPosition = JsonUtil.getInt(object, "zoomPosition",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPosition);
			struct.zoomNumberBox = JsonUtil.getInt(object, "zoomNumberBox",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomNumberBox);
			struct.zoomIndexCurrentBox = JsonUtil
					.getInt(object,
							"zoomIndexCurrentBox",
							DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomIndexCurrentBox);
			struct.zoomPositionCurrentBox = JsonUtil
					.getInt(object,
							"zoomPositionCurrentBox",
							DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPositionCurrentBox);

			return struct;
		}

	}

	/**
	 * Writers mirror the readers: one JSON key per struct field, with the struct field name used
	 * as the key.
	 */
	private static JSONObject toJsObject(final AppDetail struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);
			JsonUtil.put(object, "data", struct.data);

			return object;
		}

	}

	private static JSONObject toJsObject(final TvColorSystemParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "tvColorSystem", struct.tvColorSystem);

			return object;
		}

	}

	private static JSONObject toJsObject(final ClientInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);
			JsonUtil.put(object, "value", struct.value);

			return object;
		}

	}

	/**
	 * Elements are written in array order. Each null element is passed to toJsObject, which
	 * returns null for it rather than skipping it. An empty Java array gives an empty JSONArray.
	 */
	private static JSONArray toJsArray(final ClientInfo[] array) {

		if (array == null) {
			return null;
		} else {
			final JSONArray ret = new JSONArray();
			for (final ClientInfo elem : array) {
				ret.put(toJsObject(elem));
			}
			return ret;
		}

	}

	private static JSONObject toJsObject(final LiveviewFrameInfoParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "frameInfo", struct.frameInfo);

			return object;
		}

	}

	private static JSONObject toJsObject(final AppSpecificEventPollingFlag struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "polling", struct.polling);

			return object;
		}

	}

	private static JSONObject toJsObject(final Pairing struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uuid", struct.uuid);
			JsonUtil.put(object, "friendlyName", struct.friendlyName);

			return object;
		}

	}

	private static JSONObject toJsObject(final AppSpecificSettingsValue struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			// The nested array is built by toJsArray(AppSpecificSettings[]), so a null settings
			// array is passed to put as null rather than as an empty JSONArray.
			JsonUtil.put(object, "settings", toJsArray(struct.settings));

			return object;
		}

	}

	private static JSONObject toJsObject(final TerminateAppInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);

			return object;
		}

	}

	private static JSONObject toJsObject(final DeveloperInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "developerName", struct.developerName);
			JsonUtil.put(object, "developerID", struct.developerID);
			JsonUtil.put(object, "sg", struct.sg);
			JsonUtil.put(object, "methods", struct.methods);

			return object;
		}

	}

	private static JSONObject toJsObject(final Polling struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "polling", struct.polling);

			return object;
		}

	}

	private static JSONObject toJsObject(final WindNoiseReductionParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "windNoiseReduction", struct.windNoiseReduction);

			return object;
		}

	}

	private static JSONObject toJsObject(final ColorSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "colorSetting", struct.colorSetting);

			return object;
		}

	}

	private static JSONObject toJsObject(final FlipSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "flip", struct.flip);

			return object;
		}

	}

	private static JSONObject toJsObject(final SyncStatusSource struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uuid", struct.uuid);
			JsonUtil.put(object, "status", struct.status);

			return object;
		}

	}

	private static JSONObject toJsObject(final TrackingFocusParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "trackingFocus", struct.trackingFocus);

			return object;
		}

	}

	private static JSONObject toJsObject(final AppSpecificSettingsTarget struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);

			return object;
		}

	}

	private static JSONObject toJsObject(final StillQualityParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "stillQuality", struct.stillQuality);

			return object;
		}

	}

	private static JSONObject toJsObject(final StreamingContentInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);
			JsonUtil.put(object, "remotePlayType", struct.remotePlayType);

			return object;
		}

	}

	private static JSONObject toJsObject(final MovieFileFormatParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "movieFileFormat", struct.movieFileFormat);

			return object;
		}

	}

	private static JSONObject toJsObject(final ContShootingSpeedParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "contShootingSpeed", struct.contShootingSpeed);

			return object;
		}

	}

	private static JSONObject toJsObject(final AppSpecificSettings struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);
			JsonUtil.put(object, "value", struct.value);

			return object;
		}

	}

	/**
	 * Same contract as toJsArray(ClientInfo[]): order is preserved, null elements map to null, and
	 * a null array maps to null.
	 */
	private static JSONArray toJsArray(final AppSpecificSettings[] array) {

		if (array == null) {
			return null;
		} else {
			final JSONArray ret = new JSONArray();
			for (final AppSpecificSettings elem : array) {
				ret.put(toJsObject(elem));
			}
			return ret;
		}

	}

	private static JSONObject toJsObject(final LoopRecTimeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			// The key carries the unit suffix "Min" from the field name; the value is written
			// unchanged, with no conversion.
			JsonUtil.put(object, "loopRecTimeMin", struct.loopRecTimeMin);

			return object;
		}

	}

	private static JSONObject toJsObject(final ContentScheme struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "scheme", struct.scheme);

			return object;
		}

	}

	private static JSONObject toJsObject(final ZoomSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "zoom", struct.zoom);

			return object;
		}

	}

	private static JSONObject toJsObject(final IntervalTimeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			// As with loopRecTimeMin, the "Sec" suffix is part of the key, and the value is
			// written as held in the struct.
			JsonUtil.put(object, "intervalTimeSec", struct.intervalTimeSec);

			return object;
		}

	}

	/**
	 * Writer half of the pair with toContShootingModeParams; both methods use the key
	 * "contShootingMode".
	 */
	private static JSONObject toJsObject(final ContShootingModeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "contShootingMode", struct.contShootingMode);

			return object;
		}

	}

}
