package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Thin client for the camera service. Each method sends one remote method name with a positional
 * JSON array of arguments at version "1.0". It then unpacks the positional JSON array result into
 * the matching typed callback.
 */
public class CameraClient extends OrbClient {

    /**
     * Gets notifications of various events happening in the camera.
     * The response must hold 35 entries, one per event kind.
     */
    public Status getEvent(boolean longPolling, GetEventCallback callback, int timeout) {
        // Checked before the request is built or sent, so a missing callback fails in the caller's
        // thread instead of leaving a reply with nowhere to go.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // longPolling is the only argument, at position 0. The server reads arguments by position,
        // so any new argument must be appended in the agreed order.
        JsonUtil.put(params, longPolling);
        // The timeout is handed straight to call. The returned Status comes from call itself,
        // while the decoded event data reaches the callback through the proxy.
        return call("getEvent", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The length check guarantees that indices 0 to 34 exist before any getter runs. A
                // reply with any other count, an empty one or null is reported as an illegal
                // response and is not partly decoded. If the server adds or drops an entry, this
                // method fails until the count and the argument list below are changed together.
                if (result != null && result.length() == 35) {
                    // Entries 5, 6 and 10 hold arrays of structs. Each of the other 32 entries
                    // holds a single object. The three arrays are decoded into lists before the
                    // callback is invoked.
                    List<GetEventTakePictureParams> arr5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), GetEventTakePictureParams.Converter.REF);
                    // The list is copied into an array sized to its contents, so a list of 3 gives
                    // an array of length 3. When the list is null, null is passed on rather than
                    // an empty array, so the callback must accept both.
                    GetEventTakePictureParams[] param5 = arr5 == null? null: arr5.toArray(new GetEventTakePictureParams[arr5.size()]);
                    List<GetEventContinuousErrorParams> arr6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), GetEventContinuousErrorParams.Converter.REF);
                    GetEventContinuousErrorParams[] param6 = arr6 == null? null: arr6.toArray(new GetEventContinuousErrorParams[arr6.size()]);
                    List<GetEventStorageInformationParams> arr10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), GetEventStorageInformationParams.Converter.REF);
                    GetEventStorageInformationParams[] param10 = arr10 == null? null: arr10.toArray(new GetEventStorageInformationParams[arr10.size()]);
                    // The callback arguments follow result indices 0 to 34 in order, with the
                    // three pre-decoded arrays in slots 5, 6 and 10. Keep this order aligned with
                    // the index order when editing either side.
                    callback.returnCb(
                            GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                            GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                            GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                            GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                            GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                            param5,
                            param6,
                            GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                            GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                            GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                            param10,
                            GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                            GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                            GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                            GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                            GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                            GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                            GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                            GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                            GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                            GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                            GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                            GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                            GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                            GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                            GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                            GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                            GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                            GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                            GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                            GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                            GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                            GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                            GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                            GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)));
                } else {
                    // handleResult always ends in exactly one of returnCb or handleStatus. A null
                    // result and a wrong-length result produce the same code and message, so a
                    // callback cannot tell them apart.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the exposure compensation setting.
     */
    public Status getExposureCompensation(GetExposureCompensationCallback callback, int timeout) {
        // Same precondition as getEvent: a null callback is rejected before any request exists.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Getters take no arguments, so each sends an empty array.
        JSONArray params = new JSONArray();
        // Because the argument array is empty, the method name string is the only part of the
        // request that differs between these getters. It must match the server's name exactly.
        return call("getExposureCompensation", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // A getter reply carries exactly one value. Anything else, including an empty
                // array, goes to handleStatus as an illegal response.
                if (result != null && result.length() == 1) {
                    // Read as an int. This is the only getter here that expects a number; the rest
                    // read a string or an object.
                    callback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the exposure mode of the camera.
     */
    public Status getExposureMode(GetExposureModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getExposureMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The mode is delivered as the server's string value and is not mapped to a
                    // constant.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the current F-number.
     */
    public Status getFNumber(GetFNumberCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFNumber", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The F-number stays a string, so no numeric conversion or rounding happens
                    // here.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the flash mode setting of the camera.
     */
    public Status getFlashMode(GetFlashModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFlashMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the flip setting.
     */
    public Status getFlipSetting(GetFlipSettingCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFlipSetting", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // As in the other getters, a missing or extra entry never reaches the converter.
                if (result != null && result.length() == 1) {
                    // Entry 0 is a JSON object decoded by the FlipSettingParams converter. The
                    // struct-returning getters below all follow this same shape.
                    callback.returnCb(
                            FlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the current focus mode.
     */
    public Status getFocusMode(GetFocusModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFocusMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the Highlight Scene Face setting.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getHighlightSceneFaceSetting", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            HighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the infrared remote control setting of the camera.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getInfraredRemoteControl", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            InfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval auto exposure setting.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalAutoExposure", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval shots setting.
     */
    public Status getIntervalShots(GetIntervalShotsCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalShots", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval time setting.
     */
    public Status getIntervalTime(GetIntervalTimeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalTime", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the current ISO speed rate.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIsoSpeedRate", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The ISO value is passed through as a string, so any textual form the server
                    // sends arrives unchanged.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the lamp mode setting.
     */
    public Status getLampMode(GetLampModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLampMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            LampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the liveview frame info setting.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLiveviewFrameInfo", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Unlike getLiveviewSize, this reply is an object decoded by the
                    // LiveviewFrameInfoParams converter, not a plain string.
                    callback.returnCb(
                            LiveviewFrameInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the current liveview size.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLiveviewSize", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // getLiveviewSize returns a plain string, while the related frame info getter
                    // returns an object. The two results are not interchangeable.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the loop recording time setting.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLoopRecTime", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The loop recording time arrives as an object decoded by the
                    // LoopRecTimeParams converter, not as a bare number.
                    callback.returnCb(
                            LoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
}
