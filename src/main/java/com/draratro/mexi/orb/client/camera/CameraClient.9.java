package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetTemporarilyUnavailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetSupportedViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetSupportedWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service. Every public method follows one pattern: it rejects a null
 * callback with IllegalArgumentException, builds a positional params array, issues call with the
 * method name and version "1.0", and decodes the reply inside a CallbackProxy. The returned Status
 * is whatever call returns. The decoded value only reaches the caller through the callback, from
 * handleResult.
 */
public class CameraClient extends OrbClient {

    public Status getSupportedStillSize(
            final GetSupportedStillSizeCallback orbCallback, int requestId) {
        // The callback is the only argument that is checked. The exception is thrown before the
        // params array is built or call is made.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Getters send an empty params array, so the request parameters are [].
        JSONArray params = new JSONArray();
        // Every call in this class passes version "1.0", matching the v1_0 packages that the
        // callback and struct types come from.
        return call("getSupportedStillSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Every getter expects exactly one value in the reply. A null result or any other
                // length goes to handleStatus with ILLEGAL_RESPONSE, and returnCb is not called
                // for that request.
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 must hold an array. Each element is converted with
                // StillSizeParams.Converter.REF into a list.
                List<StillSizeParams> arg0Native = JsonUtil.fromJsonArray(
                        JsonUtil.getArray(result, 0), com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams.Converter.REF);
                // A null list is passed on as null rather than as an empty array, so callbacks
                // must handle both null and a zero-length array. The array is sized from the list,
                // so a list of 3 gives an array of length 3.
                StillSizeParams[] arg0 = (arg0Native == null) ? null
                        : arg0Native.toArray(new StillSizeParams[arg0Native.size()]);
                orbCallback.returnCb(arg0);
            }
        }, requestId);
    }

    /**
     * Unlike getSupportedStillSize, this reply holds a single object at index 0, not a list.
     */
    public Status getSupportedTrackingFocus(
            final GetSupportedTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedTrackingFocus", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The object at index 0 is converted through the struct's Converter.REF, and the
                // result is handed to the callback as is.
                TrackingFocusSupportedParams arg0Native = TrackingFocusSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedTvColorSystem(
            final GetSupportedTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedTvColorSystem", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TvColorSystemSupportedParams arg0Native = TvColorSystemSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The supported view angles come back as an int array at index 0, while getViewAngle returns a
     * single int.
     */
    public Status getSupportedViewAngle(
            final GetSupportedViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedViewAngle", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The int array is passed to the callback directly, with no list step in between.
                int[] arg0Native = JsonUtil.getIntArray(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedViewAngleMode(
            final GetSupportedViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedViewAngleMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ViewAngleModeSupportedParams arg0Native = ViewAngleModeSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedWhiteBalance(
            final GetSupportedWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWhiteBalance", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Same conversion as getSupportedStillSize. Index 0 is an array of candidate
                // objects, turned into a list and then into a typed array.
                List<WhiteBalanceParamCandidate> arg0Native = JsonUtil.fromJsonArray(
                        JsonUtil.getArray(result, 0), com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate.Converter.REF);
                // A null list is passed on as null, and an empty list becomes a zero-length array.
                // The callback has to handle both cases.
                WhiteBalanceParamCandidate[] arg0 = (arg0Native == null) ? null
                        : arg0Native.toArray(new WhiteBalanceParamCandidate[arg0Native.size()]);
                orbCallback.returnCb(arg0);
            }
        }, requestId);
    }

    public Status getSupportedWindNoiseReduction(
            final GetSupportedWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWindNoiseReduction", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WindNoiseReductionSupportedParams arg0Native = WindNoiseReductionSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedWirelessFlashSetting(
            final GetSupportedWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWirelessFlashSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WirelessFlashSettingSupportedParams arg0Native = WirelessFlashSettingSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedZoomSetting(
            final GetSupportedZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedZoomSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ZoomSettingSupportedParams arg0Native = ZoomSettingSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single object at index 0, converted with
     * TemporarilyUnavailableApiList.Converter.REF.
     */
    public Status getTemporarilyUnavailableApiList(
            final GetTemporarilyUnavailableApiListCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTemporarilyUnavailableApiList", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TemporarilyUnavailableApiList arg0Native = TemporarilyUnavailableApiList.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single object describing the current touch AF position, read from index 0.
     */
    public Status getTouchAFPosition(
            final GetTouchAFPositionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTouchAFPosition", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TouchAFCurrentPositionParams arg0Native = TouchAFCurrentPositionParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getTrackingFocus(
            final GetTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTrackingFocus", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TrackingFocusParams arg0Native = TrackingFocusParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getTvColorSystem(
            final GetTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTvColorSystem", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TvColorSystemParams arg0Native = TvColorSystemParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The current view angle comes back as one int at index 0. Compare getSupportedViewAngle,
     * which reads an int array at the same index.
     */
    public Status getViewAngle(
            final GetViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getViewAngle", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // A reply of exactly one element is already guaranteed by the length check above,
                // so index 0 is present.
                int arg0Native = JsonUtil.getInt(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single ViewAngleModeParams object at index 0. Other lengths are rejected
     * before conversion.
     */
    public Status getViewAngleMode(
            final GetViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getViewAngleMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ViewAngleModeParams arg0Native = ViewAngleModeParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWhiteBalance(
            final GetWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWhiteBalance", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WhiteBalanceParams arg0Native = WhiteBalanceParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWindNoiseReduction(
            final GetWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWindNoiseReduction", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WindNoiseReductionParams arg0Native = WindNoiseReductionParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWirelessFlashSetting(
            final GetWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWirelessFlashSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WirelessFlashSettingParams arg0Native = WirelessFlashSettingParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single ZoomSettingParams object at index 0. getSupportedZoomSetting uses the
     * same shape with the supported-values struct.
     */
    public Status getZoomSetting(
            final GetZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getZoomSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ZoomSettingParams arg0Native = ZoomSettingParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * Requests an event notification from the server. longPollingFlag is passed through unchanged,
     * and its effect is decided by the server, not by this client.
     */
    public Status receiveEvent(boolean longPollingFlag,
            final ReceiveEventCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The flag is the only request parameter, sent as a one-element array such as [true].
        JsonUtil.put(params, longPollingFlag);
        return call("receiveEvent", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The event reply must carry exactly 11 values. An array of any other length is
                // reported as ILLEGAL_RESPONSE and returnCb is not reached, so adding a field to
                // the event reply means changing this count and the argument list below together.
                if (result == null || result.length() != 11) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Values are read strictly by position: 0 is a string, 1 a boolean, 2 to 5 ints, 6
                // and 7 string arrays, 8 a boolean array, and 9 and 10 string arrays. This order
                // must match the parameter order of ReceiveEventCallback.returnCb, because nothing
                // here checks names.
                orbCallback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getBoolean(result, 1),
                        JsonUtil.getInt(result, 2), JsonUtil.getInt(result, 3),
                        JsonUtil.getInt(result, 4), JsonUtil.getInt(result, 5),
                        JsonUtil.getStringArray(result, 6), JsonUtil.getStringArray(result, 7),
                        JsonUtil.getBooleanArray(result, 8), JsonUtil.getStringArray(result, 9),
                        JsonUtil.getStringArray(result, 10));
            }
        }, requestId);
    }

    /**
     * Sends one AudioRecordingParams object and expects an empty reply.
     */
    public Status setAudioRecording(
            AudioRecordingParams audioRecordingParams,
            final SetAudioRecordingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The converted struct becomes the single element of params. Only the callback is checked
        // for null, so the struct goes to the converter exactly as the caller passed it.
        JsonUtil.put(params, AudioRecordingParams.Converter.REF
                .toJson(audioRecordingParams));
        return call("setAudioRecording", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // For this setter, success is an empty result array. A reply that carries any
                // value at all is treated as ILLEGAL_RESPONSE rather than ignored, so returnCb is
                // called with no arguments only for [].
                if (result == null || result.length() != 0) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                orbCallback.returnCb();
            }
        }, requestId);
    }

    /**
     * Sends one AutoPowerOffParams object and expects an empty reply.
     */
    public Status setAutoPowerOff(
            AutoPowerOffParams autoPowerOffParams,
            final SetAutoPowerOffCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The struct is converted and sent as the only request parameter, giving a one-element
        // params array.
        JsonUtil.put(params, AutoPowerOffParams.Converter.REF
                .toJson(autoPowerOffParams));
        return call("setAutoPowerOff", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // As with setAudioRecording, only an empty result array counts as success. One or
                // more values in the reply produce ILLEGAL_RESPONSE.
                if (result == null || result.length() != 0) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                orbCallback.returnCb();
            }
        }, requestId);
    }

    /**
     * Sends one string and expects a one-int reply.
     */
    public Status setBeepMode(
            String beepMode,
            final SetBeepModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // beepMode is sent as given, as the single element of params. Its value is not checked
        // against any list here.
        JsonUtil.put(params, beepMode);
        return call("setBeepMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other two setters, setBeepMode expects exactly one value back. It is
                // read as an int at index 0, and an empty reply is reported as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                int arg0Native = JsonUtil.getInt(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

}
