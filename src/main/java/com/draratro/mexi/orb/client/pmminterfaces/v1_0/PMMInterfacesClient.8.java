package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbClientContext;
import com.draratro.mexi.orb.client.SimpleParser;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ApplicationInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.CameraFunction;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ExposureCompensationCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ExposureModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FNumberCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlashModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocusModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.system.v1_0.ActAppSpecificCommandCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client of the PMM interfaces: converts request structs into JSON objects
 * and issues the API calls.
 */
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces {

    /**
     * Converts the argument of actAppSpecificCommand. A null struct gives null rather than an
     * empty object, and JsonUtil.put decides how that null lands in params.
     */
    private static JSONObject toJsObject(AppSpecificCommandInfo obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        // These strings are the wire keys, and JSON keys are case-sensitive. Renaming a Java field
        // must not change them.
        JsonUtil.put(ret, "target", obj.target);
        JsonUtil.put(ret, "value", obj.value);
        return ret;
    }

    /**
     * Converts access point parameters. All three keys are written even when a field is null, and
     * JsonUtil.put decides whether a null value appears.
     */
    private static JSONObject toJsObject(AccessPointInfoParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "ssid", obj.ssid);
        JsonUtil.put(ret, "security", obj.security);
        JsonUtil.put(ret, "password", obj.password);
        return ret;
    }

    /**
     * Converts the position for actTrackingFocus. Both coordinates go into one object, which
     * becomes the single element of params.
     */
    private static JSONObject toJsObject(PositionParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        // The key case must stay exactly "xPosition" and "yPosition" for the receiver to match
        // them.
        JsonUtil.put(ret, "xPosition", obj.xPosition);
        JsonUtil.put(ret, "yPosition", obj.yPosition);
        return ret;
    }

    /**
     * Wraps the single infrared remote control value in an object keyed by its wire name. A null
     * struct gives null.
     */
    private static JSONObject toJsObject(InfraredRemoteControlParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "infraredRemoteControl", obj.infraredRemoteControl);
        return ret;
    }

    /**
     * Converts editing content URIs. A null struct gives null, not an object with an empty list.
     */
    private static JSONObject toJsObject(EditingContentUri obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        // uri is converted with JsonUtil.toJsArray first, so the key holds a JSON array rather
        // than a single value.
        JsonUtil.put(ret, "uri", JsonUtil.toJsArray(obj.uri));
        return ret;
    }

    /**
     * Converts the current time. The three fields are written as given, with no conversion between
     * units or zones here.
     */
    private static JSONObject toJsObject(CurrentTime obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "dateTime", obj.dateTime);
        JsonUtil.put(ret, "timeZoneOffsetMinute", obj.timeZoneOffsetMinute);
        JsonUtil.put(ret, "dstOffsetMinute", obj.dstOffsetMinute);
        return ret;
    }

    /**
     * Wraps the auto power off value in a one-key object. A null struct gives null.
     */
    private static JSONObject toJsObject(AutoPowerOffParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "autoPowerOff", obj.autoPowerOff);
        return ret;
    }

    /**
     * Wraps the audio recording value in a one-key object. A null struct gives null.
     */
    private static JSONObject toJsObject(AudioRecordingParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "audioRecording", obj.audioRecording);
        return ret;
    }

    /**
     * Wraps the seek position in a one-key object. The value is sent as stored, with no scaling.
     */
    private static JSONObject toJsObject(SeekPositionMsec obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "positionMsec", obj.positionMsec);
        return ret;
    }

    /**
     * Wraps the scene value in a one-key object. A null struct gives null.
     */
    private static JSONObject toJsObject(SceneSelectionParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "scene", obj.scene);
        return ret;
    }

    /**
     * Converts the editing mode. editingType stays a scalar, while contentType becomes a JSON
     * array.
     */
    private static JSONObject toJsObject(EditingMode obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "editingType", obj.editingType);
        // contentType goes through JsonUtil.toJsArray so the key holds a JSON array of entries.
        JsonUtil.put(ret, "contentType", JsonUtil.toJsArray(obj.contentType));
        return ret;
    }

    /**
     * Call Application specific interfaces
     */
    @Override
    public int actAppSpecificCommand(AppSpecificCommandInfo target, ActAppSpecificCommandCallback callback) {
        // A null callback is rejected before any request is built, so nothing is sent and the
        // returned int is the only report. Every method below starts with the same guard.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        JsonUtil.put(params, toJsObject(target));
        // Arguments are positional. The converted struct is element 0 of params. "1.0" is the API
        // version sent with the method name.
        Status status = call("actAppSpecificCommand", params, "1.0", callback,
                new OrbClientContext<ActAppSpecificCommandCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        // The listener is unregistered before the user callback runs, so it is
                        // released even if the user callback throws. Every onSuccess and onError
                        // below keeps this order.
                        unregisterListener();
                        // optJSONObject gives null when element 0 is missing or is not a JSON
                        // object. Whatever JsonUtil.toArray makes of that is passed to
                        // onGetAppSpecificSetting.
                        getUserCallback().onGetAppSpecificSetting(JsonUtil.toArray(params.optJSONObject(0), String.class));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        // This int is the status of issuing the call. The outcome reaches the user only through
        // onSuccess or onError.
        return status.toInt();
    }

    /**
     * Request the video editing screen to be activated.
     */
    @Override
    public int actEditing(ActEditingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // Methods without arguments still send an empty params array, never null.
        Status status = call("actEditing", params, "1.0", callback,
                new OrbClientContext<ActEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored here, and a successful reply alone triggers
                        // onActivated.
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Enable additional APIs for this application.
     */
    @Override
    public int actEnableMethods(DeveloperInfo developerInfo, ActEnableMethodsCallback callback) {
        // The same null-callback guard applies before the developer info is converted.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The converted developer info becomes element 0 of params. A null argument gives a null
        // entry from toJsObject.
        JsonUtil.put(params, toJsObject(developerInfo));
        Status status = call("actEnableMethods", params, "1.0", callback,
                new OrbClientContext<ActEnableMethodsCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // No reply data is read. Success alone triggers onEnabled.
                        getUserCallback().onEnabled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Format storage.
     */
    @Override
    public int actFormatStorage(String storageName, ActFormatStorageCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // storageName is sent as a plain string in element 0, not wrapped in an object.
        JsonUtil.put(params, storageName);
        Status status = call("actFormatStorage", params, "1.0", callback,
                new OrbClientContext<ActFormatStorageCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored, and onActivated signals only that the call
                        // succeeded.
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Half press shutter
     */
    @Override
    public int actHalfPressShutter(ActHalfPressShutterCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("actHalfPressShutter", params, "1.0", callback,
                new OrbClientContext<ActHalfPressShutterCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored here.
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Pairing of Sync Menu
     */
    @Override
    public int actPairing(Pairing target, ActPairingCallback callback) {
        // The same null-callback guard applies before the pairing struct is converted.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The converted pairing struct becomes element 0 of params.
        JsonUtil.put(params, toJsObject(target));
        Status status = call("actPairing", params, "1.0", callback,
                new OrbClientContext<ActPairingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // No reply data is read. Success alone triggers onCompleted.
                        getUserCallback().onCompleted();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Take picture
     */
    @Override
    public int actTakePicture(ActTakePictureCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("actTakePicture", params, "1.0", callback,
                new OrbClientContext<ActTakePictureCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // optJSONArray yields null when element 0 is missing or is not an array,
                        // and JsonUtil.toStrings receives that null as it is.
                        getUserCallback().onTookPicture(JsonUtil.toStrings(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Track specified position and change into Tracking AF feature.
     */
    @Override
    public int actTrackingFocus(PositionParams target, ActTrackingFocusCallback callback) {
        // The same null-callback guard applies before the position is converted.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // A null target gives a null element 0 from toJsObject.
        JsonUtil.put(params, toJsObject(target));
        Status status = call("actTrackingFocus", params, "1.0", callback,
                new OrbClientContext<ActTrackingFocusCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored here, and onTracking signals only that the
                        // call succeeded.
                        getUserCallback().onTracking();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Request zoom command to the device.
     */
    @Override
    public int actZoom(String direction, String movement, ActZoomCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // Order matters: direction is element 0 and movement is element 1. Swapping these two puts
        // swaps their meaning for the receiver.
        JsonUtil.put(params, direction);
        JsonUtil.put(params, movement);
        Status status = call("actZoom", params, "1.0", callback,
                new OrbClientContext<ActZoomCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored here.
                        getUserCallback().onZoommed();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Await take picture.
     */
    @Override
    public int awaitTakePicture(AwaitTakePictureCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("awaitTakePicture", params, "1.0", callback,
                new OrbClientContext<AwaitTakePictureCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // No reply data is read. Success alone triggers onReleased.
                        getUserCallback().onReleased();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing checkEditing.
     */
    @Override
    public int cancelCheckEditing(CancelCheckEditingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("cancelCheckEditing", params, "1.0", callback,
                new OrbClientContext<CancelCheckEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply content is ignored, and onCanceled signals only that the call
                        // succeeded.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing actEditing.
     */
    @Override
    public int cancelEditing(CancelEditingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("cancelEditing", params, "1.0", callback,
                new OrbClientContext<CancelEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel half shutter awaiting
     */
    @Override
    public int cancelHalfPressShutter(CancelHalfPressShutterCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("cancelHalfPressShutter", params, "1.0", callback,
                new OrbClientContext<CancelHalfPressShutterCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing setTouchAFPosition
     */
    @Override
    public int cancelTouchAFPosition(CancelTouchAFPositionCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("cancelTouchAFPosition", params, "1.0", callback,
                new OrbClientContext<CancelTouchAFPositionCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing actTrackingFocus
     */
    @Override
    public int cancelTrackingFocus(CancelTrackingFocusCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("cancelTrackingFocus", params, "1.0", callback,
                new OrbClientContext<CancelTrackingFocusCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Check editing.
     */
    @Override
    public int checkEditing(CheckEditingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("checkEditing", params, "1.0", callback,
                new OrbClientContext<CheckEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // optBoolean returns false when element 0 is missing or cannot be read as
                        // a boolean, so an empty reply reads as false. org.json also accepts the
                        // strings "true" and "false" here.
                        getUserCallback().onCheckCompleted(params.optBoolean(0));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get access point information.
     */
    @Override
    public int getAccessPointInfo(GetAccessPointInfoCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAccessPointInfo", params, "1.0", callback,
                new OrbClientContext<GetAccessPointInfoCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array is handed to the parser, not just element 0 as in
                        // getApplicationList.
                        SimpleParser<AccessPointInfo> parser = SimpleParser.getParser(AccessPointInfo.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get information of current application.
     */
    @Override
    public int getApplicationInfo(GetApplicationInfoCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getApplicationInfo", params, "1.0", callback,
                new OrbClientContext<GetApplicationInfoCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        SimpleParser<ApplicationInfo> parser = SimpleParser.getParser(ApplicationInfo.class);
                        // This uses the same ApplicationInfo parser as getApplicationList, but it
                        // is given the whole reply array rather than element 0.
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get information of device's application list.
     */
    @Override
    public int getApplicationList(GetApplicationListCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getApplicationList", params, "1.0", callback,
                new OrbClientContext<GetApplicationListCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        SimpleParser<ApplicationInfo> parser = SimpleParser.getParser(ApplicationInfo.class);
                        // Here the reply is nested, and element 0 is itself the array of entries.
                        // optJSONArray gives null when that element is missing or is not an array,
                        // and the parser then receives that null.
                        getUserCallback().onGot(parser.toArray(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get Application Specific Settings
     */
    @Override
    public int getAppSpecificSettings(AppSpecificSettingsTarget target, GetAppSpecificSettingsCallback callback) {
        // The same null-callback guard applies before the target is converted.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The converted target becomes element 0 of params.
        JsonUtil.put(params, toJsObject(target));
        Status status = call("getAppSpecificSettings", params, "1.0", callback,
                new OrbClientContext<GetAppSpecificSettingsCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // The reply's element 0 is read as a JSON array of strings. optJSONArray
                        // gives null if it is missing or is some other type.
                        getUserCallback().onGetAppSpecificSetting(JsonUtil.toStrings(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get current audio recording value.
     */
    @Override
    public int getAudioRecording(GetAudioRecordingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAudioRecording", params, "1.0", callback,
                new OrbClientContext<GetAudioRecordingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<AudioRecordingStatus> parser = SimpleParser.getParser(AudioRecordingStatus.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get Auto Power Off time
     */
    @Override
    public int getAutoPowerOff(GetAutoPowerOffCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAutoPowerOff", params, "1.0", callback,
                new OrbClientContext<GetAutoPowerOffCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<AutoPowerOffStatus> parser = SimpleParser.getParser(AutoPowerOffStatus.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available API list.
     */
    @Override
    public int getAvailableApiList(GetAvailableApiListCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableApiList", params, "1.0", callback,
                new OrbClientContext<GetAvailableApiListCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ApiList> parser = SimpleParser.getParser(ApiList.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available values of audio recording.
     */
    @Override
    public int getAvailableAudioRecording(GetAvailableAudioRecordingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableAudioRecording", params, "1.0", callback,
                new OrbClientContext<GetAvailableAudioRecordingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<AudioRecordingCandidate> parser = SimpleParser.getParser(AudioRecordingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available values of auto power off.
     */
    @Override
    public int getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableAutoPowerOff", params, "1.0", callback,
                new OrbClientContext<GetAvailableAutoPowerOffCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<AutoPowerOffCandidate> parser = SimpleParser.getParser(AutoPowerOffCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Beep Mode
     */
    @Override
    public int getAvailableBeepMode(GetAvailableBeepModeCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableBeepMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableBeepModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<BeepModeCandidate> parser = SimpleParser.getParser(BeepModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available camera functions.
     */
    @Override
    public int getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableCameraFunction", params, "1.0", callback,
                new OrbClientContext<GetAvailableCameraFunctionCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<CameraFunction> parser = SimpleParser.getParser(CameraFunction.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Color Settings
     */
    @Override
    public int getAvailableColorSetting(GetAvailableColorSettingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableColorSetting", params, "1.0", callback,
                new OrbClientContext<GetAvailableColorSettingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ColorSettingCandidate> parser = SimpleParser.getParser(ColorSettingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available continuous shooting mode.
     */
    @Override
    public int getAvailableContShootingMode(GetAvailableContShootingModeCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableContShootingMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableContShootingModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ContShootingModeCandidate> parser = SimpleParser.getParser(ContShootingModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Continuous shooting speed
     */
    @Override
    public int getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableContShootingSpeed", params, "1.0", callback,
                new OrbClientContext<GetAvailableContShootingSpeedCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ContShootingSpeedCandidate> parser = SimpleParser.getParser(ContShootingSpeedCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available exposure compensation value
     */
    @Override
    public int getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableExposureCompensation", params, "1.0", callback,
                new OrbClientContext<GetAvailableExposureCompensationCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ExposureCompensationCandidate> parser = SimpleParser.getParser(ExposureCompensationCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available exposure mode
     */
    @Override
    public int getAvailableExposureMode(GetAvailableExposureModeCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableExposureMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableExposureModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<ExposureModeCandidate> parser = SimpleParser.getParser(ExposureModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Flash Mode
     */
    @Override
    public int getAvailableFlashMode(GetAvailableFlashModeCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableFlashMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableFlashModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<FlashModeCandidate> parser = SimpleParser.getParser(FlashModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Flip Setting
     */
    @Override
    public int getAvailableFlipSetting(GetAvailableFlipSettingCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableFlipSetting", params, "1.0", callback,
                new OrbClientContext<GetAvailableFlipSettingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<FlipSettingCandidate> parser = SimpleParser.getParser(FlipSettingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available f-number
     */
    @Override
    public int getAvailableFNumber(GetAvailableFNumberCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableFNumber", params, "1.0", callback,
                new OrbClientContext<GetAvailableFNumberCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<FNumberCandidate> parser = SimpleParser.getParser(FNumberCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available focus mode
     */
    @Override
    public int getAvailableFocusMode(GetAvailableFocusModeCallback callback) {
        // The same null-callback guard applies. No request is sent.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        Status status = call("getAvailableFocusMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableFocusModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The whole reply array goes to the parser, not just element 0.
                        SimpleParser<FocusModeCandidate> parser = SimpleParser.getParser(FocusModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }
}
