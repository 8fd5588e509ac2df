package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetAvailableHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetAvailableIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetAvailableIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetAvailableLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetAvailableNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetAvailableShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetAvailableSilentShootingSettingCallback;

import org.json.JSONArray;

/**
 * Camera client. Among its requests are those that query which values a
 * camera setting accepts and turn each reply into the matching callback result.
 */
public class CameraClient extends OrbClient {

    /**
     * getAvailableExposureCompensation
     *
     * Exposure compensation API
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback,
            int expiredSec) {
        // A null callback is rejected here, before any request is built or sent, so the error
        // surfaces at once in the calling thread. The same check opens every method in this class.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // These queries take no arguments, but an empty array is still passed so that call always
        // receives a parameter list. The same holds in every method below.
        JSONArray methodParam = new JSONArray();

        // The method name and the version string "1.0" are sent as plain text and must match the
        // camera service's names exactly. expiredSec is forwarded to call unchanged, and the
        // Status that call returns goes straight back to the caller.
        return call("getAvailableExposureCompensation", methodParam, "1.0", new CallbackProxy(callback) {
            // handleResult receives the reply's result array. It either reports an error through
            // handleStatus or delivers values through returnCb, never both.
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly four elements. A null result, a shorter array or a
                // longer one is reported through handleStatus as ILLEGAL_RESPONSE and returnCb is
                // never called, so extra trailing elements are not silently dropped.
                if (result == null || result.length() != 4) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // All four values are ints and are read by position. Index 0 through 3 of the
                // reply become the four returnCb arguments in the same order, so swapping two
                // reads compiles cleanly but hands the caller the wrong values.
                callback.returnCb(
                        // param[0] = int -> int
                        JsonUtil.getInt(result, 0),

                        // param[1] = int -> int
                        JsonUtil.getInt(result, 1),

                        // param[2] = int -> int
                        JsonUtil.getInt(result, 2),

                        // param[3] = int -> int
                        JsonUtil.getInt(result, 3));
            }
        }, expiredSec);
    }

    /**
     * getAvailableExposureMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableExposureMode(GetAvailableExposureModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableExposureMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly two elements are expected: one value at index 0 and an array at index 1.
                // Any other length, or a null result, ends in handleStatus with ILLEGAL_RESPONSE.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is read as a single String and index 1 as a String[]. Enum values arrive
                // as plain strings and are passed on without checking them against any list here.
                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFNumber
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFNumber", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must be a two-element array, a single value followed by an array.
                // Anything else is reported as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFlashMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFlashMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // This is the same two-element check as the other enum queries. A reply of one or
                // three elements is rejected, not padded or trimmed.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFlipSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFlipSetting(GetAvailableFlipSettingCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFlipSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected, and it must hold an object. The whole reply is
                // carried by that single struct, not by separate positional values.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The object at index 0 is handed to the struct's converter, and the converted
                // FlipSettingAvailableParams is the only argument passed to returnCb.
                callback.returnCb(
                        // param[0] = FlipSettingAvailableParams
                        FlipSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFocusMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFocusMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements, a single String and a String[], in that order.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableHighlightSceneFaceSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableHighlightSceneFaceSetting(GetAvailableHighlightSceneFaceSettingCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableHighlightSceneFaceSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected. A null result or any other count goes to
                // handleStatus, and the converter is never reached.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Only index 0 is read. It is converted into
                // HighlightSceneFaceSettingAvailableParams before returnCb runs.
                callback.returnCb(
                        // param[0] = HighlightSceneFaceSettingAvailableParams
                        HighlightSceneFaceSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableInfraredRemoteControl
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableInfraredRemoteControl", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The single-object rule applies here: one element, else ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into InfraredRemoteControlAvailableParams and passed on as
                // the sole returnCb argument.
                callback.returnCb(
                        // param[0] = InfraredRemoteControlAvailableParams
                        InfraredRemoteControlAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalAutoExposure
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalAutoExposure(GetAvailableIntervalAutoExposureCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalAutoExposure", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected, holding the struct object. Any other length is reported
                // instead of converted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is turned into IntervalAutoExposureAvailableParams by its converter.
                callback.returnCb(
                        // param[0] = IntervalAutoExposureAvailableParams
                        IntervalAutoExposureAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalShots
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalShots(GetAvailableIntervalShotsCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalShots", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must be one element. A null result or any other count is reported as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into IntervalShotsAvailableParams.
                callback.returnCb(
                        // param[0] = IntervalShotsAvailableParams
                        IntervalShotsAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalTime
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalTime", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into IntervalTimeAvailableParams before delivery.
                callback.returnCb(
                        // param[0] = IntervalTimeAvailableParams
                        IntervalTimeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIsoSpeedRate
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIsoSpeedRate", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLampMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLampMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. Other lengths skip conversion and report
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into LampModeAvailableParams.
                callback.returnCb(
                        // param[0] = LampModeAvailableParams
                        LampModeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLiveviewSize
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLiveviewSize", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is a two-element array, a single String followed by a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLoopRecTime
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLoopRecTime", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted, holding the struct object.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into LoopRecTimeAvailableParams.
                callback.returnCb(
                        // param[0] = LoopRecTimeAvailableParams
                        LoopRecTimeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableMovieFileFormat
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableMovieFileFormat", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. A null result or any other count is reported instead.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into MovieFileFormatAvailableParams.
                callback.returnCb(
                        // param[0] = MovieFileFormatAvailableParams
                        MovieFileFormatAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableMovieQuality
     *
     * Movie record API for camera
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableMovieQuality(GetAvailableMovieQualityCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableMovieQuality", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String, then a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableNearModeInPF
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableNearModeInPF(GetAvailableNearModeInPFCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableNearModeInPF", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into NearModeInPFAvailableParams.
                callback.returnCb(
                        // param[0] = NearModeInPFAvailableParams
                        NearModeInPFAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailablePostviewImageSize
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailablePostviewImageSize", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSceneSelection
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSceneSelection", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. Other lengths report ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into SceneSelectionAvailableParams.
                callback.returnCb(
                        // param[0] = SceneSelectionAvailableParams
                        SceneSelectionAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSelfTimer
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSelfTimer(GetAvailableSelfTimerCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSelfTimer", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements. Unlike the string-based queries, both are numeric
                // here.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is read as an int and index 1 as an int[], where the other two-element
                // queries read String and String[]. Copying one of those bodies here would pass
                // the wrong types to returnCb.
                callback.returnCb(
                        // param[0] = int -> int
                        JsonUtil.getInt(result, 0),

                        // param[1] = array [int] -> int[]
                        JsonUtil.getIntArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShootMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShootMode(GetAvailableShootModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShootMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String, then a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShootingFromPowerOff
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShootingFromPowerOff(GetAvailableShootingFromPowerOffCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShootingFromPowerOff", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into ShootingFromPowerOffAvailableParams.
                callback.returnCb(
                        // param[0] = ShootingFromPowerOffAvailableParams
                        ShootingFromPowerOffAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShutterSpeed
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShutterSpeed(GetAvailableShutterSpeedCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShutterSpeed", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSilentShootingSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSilentShootingSetting(GetAvailableSilentShootingSettingCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSilentShootingSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. A null result or any other count is reported as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into SilentShootingSettingAvailableParams and passed as the
                // only returnCb argument.
                callback.returnCb(
                        // param[0] = SilentShootingSettingAvailableParams
                        SilentShootingSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

}
