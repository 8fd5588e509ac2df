package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Each method sends one named camera call with a fixed version string and checks the exact length
 * of the result array before handing typed values to the caller's callback. Any null result or
 * wrong length goes to handleStatus with ILLEGAL_RESPONSE instead.
 */
public class CameraClient extends OrbClient {

    /**
     * The callback is final because the anonymous CallbackProxy below captures it. The returned
     * Status comes from call; the reply itself is reported only through the callback.
     */
    public Status startLoopRec(final StartLoopRecCallback orbCallback,
            int id) {
        // A null callback throws before any request is built or sent, so no call reaches the
        // camera without a place to report its result.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startLoopRec";
        // No request parameters; the empty array is still sent as the params list.
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Success here means an empty result array; any element in it counts as an illegal
                // response.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startMovieRec(final StartMovieRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startMovieRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected, read as an int at index 0.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startRecMode(final StartRecModeCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startRecMode";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startSuperSlowRecStandby(final StartSuperSlowRecStandbyCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startSuperSlowRecStandby";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Like startLoopRec, success needs an empty result array.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopAudioRec(final StopAudioRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopAudioRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0; zero or two elements both fail.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopBulbShooting(final StopBulbShootingCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopBulbShooting";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopContShooting(final StopContShootingCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopContShooting";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopIntervalStillRec(final StopIntervalStillRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopIntervalStillRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopLiveview(final StopLiveviewCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopLiveview";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopLoopRec(final StopLoopRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopLoopRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopMovieRec(final StopMovieRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopMovieRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other single-value replies, this one reads index 0 as a String, not
                // an int.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopRecMode(final StopRecModeCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopRecMode";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopSuperSlowRecStandby(final StopSuperSlowRecStandbyCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopSuperSlowRecStandby";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback orbCallback) {
        // Integer.MIN_VALUE is the id passed on when the caller gives none.
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * Sends getEvent under version "1.1" and decodes the reply into the v1_1 callback's 36
     * arguments.
     */
    public Status getEvent(boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.1";
        final String methodName = "getEvent";
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter, at position 0.
        JsonUtil.put(params, longPollingFlag);
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The response must hold exactly 36 positional elements, and each index maps to a
                // fixed argument of returnCb; a shorter or longer array, even by one, is rejected
                // as ILLEGAL_RESPONSE rather than partly decoded. Inserting, removing or
                // reordering a field means shifting every later index and changing this count
                // together.
                if (result != null && result.length() == 36) {
                    // Indexes 5, 6 and 10 are JSON arrays turned into typed arrays; every other
                    // index is read as a single JSON object and passed through its struct's
                    // converter.
                    List takePictureList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 5),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams.Converter.REF);
                    // A null list becomes a null array, not an empty one, so the callback has to
                    // tell a missing field apart from an empty one.
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[] takePictureParams =
                            takePictureList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[]) takePictureList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                    List continuousErrorList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 6),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[] continuousErrorParams =
                            continuousErrorList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[]) continuousErrorList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                    List storageInformationList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 10),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[] storageInformationParams =
                            storageInformationList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                    // Argument order here must follow the index order of the response, 0 through
                    // 35, with the three typed arrays in the slots of indexes 5, 6 and 10.
                    orbCallback.returnCb(
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 0)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 1)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 2)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 3)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 4)),
                            takePictureParams,
                            continuousErrorParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 7)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 8)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 9)),
                            storageInformationParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 11)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 12)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 13)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 14)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 15)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 16)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 17)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 18)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 19)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 20)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 21)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 22)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 23)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 24)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 25)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 26)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 27)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 28)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 29)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 30)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 31)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 32)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 33)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 34)),
                            GetEventFocusStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 35)));
                } else {
                    // A null result and a wrong length share this one status and message, so the
                    // callback cannot tell the two apart.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same defaulting as the v1_1 overload, taking the v1_2 callback type and passing
     * Integer.MIN_VALUE as the id.
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback orbCallback) {
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }

}
