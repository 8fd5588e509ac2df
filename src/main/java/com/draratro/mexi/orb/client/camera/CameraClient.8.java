package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetSupportedHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetSupportedIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetSupportedIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetSupportedLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetSupportedNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetSupportedShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSupportedSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the camera service's "getSupported..." queries. Every method follows one pattern:
 * reject a null callback, send an empty parameter list under method version "1.0", and accept the
 * reply only when it holds exactly one element. That element is then turned into the callback's
 * result type: a string array, an int array, or a converted struct.
 */
public class CameraClient extends OrbClient {

    /**
     * Asks which flash modes are supported. orbCallback is final because the anonymous proxy below
     * captures it. The id is passed to call unchanged. The returned Status is what call returns,
     * while the decoded answer reaches the caller only through orbCallback.
     */
    public Status getSupportedFlashMode(final GetSupportedFlashModeCallback orbCallback, int id ) {
        // The check runs before the parameter list and proxy are built, so a null callback throws
        // IllegalArgumentException and call is never reached.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The query takes no arguments, so the parameter list is empty.
        JSONArray params = new JSONArray();
        // The method name string must match the remote method exactly. The compiler cannot check
        // it, so a misspelling shows up only at run time. "1.0" matches the v1_0 package the
        // callback types are imported from.
        return call("getSupportedFlashMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is required. A null result, an empty array, or an array with
                // extra elements all take the error branch, even when element 0 alone would be
                // readable. Every method in this class applies the same rule.
                if (result != null && result.length() == 1) {
                    // Element 0 is read as a string array.
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    // A malformed reply does not throw. It is reported through handleStatus with
                    // ILLEGAL_RESPONSE, so the caller learns of it on the callback instead of from
                    // an exception.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported flip settings. The reply element is an object converted to
     * FlipSettingSupportedParams.
     */
    public Status getSupportedFlipSetting(final GetSupportedFlipSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedFlipSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Element 0 is taken as a JSON object and converted by the struct's shared
                    // converter. The callback receives the converted struct, not raw JSON. Every
                    // object-shaped query below follows this pattern.
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(FlipSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported focus modes. The reply element is read as a string array, with the same checks as
     * getSupportedFlashMode.
     */
    public Status getSupportedFocusMode(final GetSupportedFocusModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedFocusMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported highlight scene face settings. The reply element is an object converted to
     * HighlightSceneFaceSettingSupportedParams.
     */
    public Status getSupportedHighlightSceneFaceSetting(final GetSupportedHighlightSceneFaceSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedHighlightSceneFaceSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(HighlightSceneFaceSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported infrared remote control settings. The reply element is an object converted to
     * InfraredRemoteControlSupportedParams.
     */
    public Status getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedInfraredRemoteControl", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(InfraredRemoteControlSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval auto exposure settings. The reply element is an object converted to
     * IntervalAutoExposureSupportedParams.
     */
    public Status getSupportedIntervalAutoExposure(final GetSupportedIntervalAutoExposureCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalAutoExposure", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalAutoExposureSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval shot settings. The reply element is an object converted to
     * IntervalShotsSupportedParams.
     */
    public Status getSupportedIntervalShots(final GetSupportedIntervalShotsCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalShots", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalShotsSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval times. The reply element is an object converted to
     * IntervalTimeSupportedParams.
     */
    public Status getSupportedIntervalTime(final GetSupportedIntervalTimeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalTime", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalTimeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported ISO speed rates. The reply element is read as a string array.
     */
    public Status getSupportedIsoSpeedRate(final GetSupportedIsoSpeedRateCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIsoSpeedRate", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported lamp modes. The reply element is an object converted to LampModeSupportedParams.
     */
    public Status getSupportedLampMode(final GetSupportedLampModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLampMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(LampModeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported liveview sizes. The reply element is read as a string array.
     */
    public Status getSupportedLiveviewSize(final GetSupportedLiveviewSizeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLiveviewSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported loop recording times. The reply element is an object converted to
     * LoopRecTimeSupportedParams.
     */
    public Status getSupportedLoopRecTime(final GetSupportedLoopRecTimeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLoopRecTime", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(LoopRecTimeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported movie file formats. The reply element is an object converted to
     * MovieFileFormatSupportedParams.
     */
    public Status getSupportedMovieFileFormat(final GetSupportedMovieFileFormatCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedMovieFileFormat", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(MovieFileFormatSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported movie qualities. The reply element is read as a string array.
     */
    public Status getSupportedMovieQuality(final GetSupportedMovieQualityCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedMovieQuality", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported NearModeInPF settings. The reply element is an object converted to
     * NearModeInPFSupportedParams.
     */
    public Status getSupportedNearModeInPF(final GetSupportedNearModeInPFCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedNearModeInPF", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(NearModeInPFSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported postview image sizes. The reply element is read as a string array.
     */
    public Status getSupportedPostviewImageSize(final GetSupportedPostviewImageSizeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedPostviewImageSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported program shift values. This is one of only two queries here whose reply element is
     * an int array, the other being getSupportedSelfTimer.
     */
    public Status getSupportedProgramShift(final GetSupportedProgramShiftCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedProgramShift", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Element 0 is read as an int array, unlike the string-array queries. The
                    // callback receives whatever JsonUtil.getIntArray yields.
                    orbCallback.returnCb(JsonUtil.getIntArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported scene selections. The reply element is an object converted to
     * SceneSelectionSupportedParams.
     */
    public Status getSupportedSceneSelection(final GetSupportedSceneSelectionCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSceneSelection", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(SceneSelectionSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported self-timer values. The reply element is an int array, as in
     * getSupportedProgramShift.
     */
    public Status getSupportedSelfTimer(final GetSupportedSelfTimerCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSelfTimer", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Reading this element as strings instead would not match the int form this
                    // callback receives.
                    orbCallback.returnCb(JsonUtil.getIntArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shoot modes. The reply element is read as a string array.
     */
    public Status getSupportedShootMode(final GetSupportedShootModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShootMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shooting-from-power-off settings. The reply element is an object converted to
     * ShootingFromPowerOffSupportedParams.
     */
    public Status getSupportedShootingFromPowerOff(final GetSupportedShootingFromPowerOffCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShootingFromPowerOff", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(ShootingFromPowerOffSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shutter speeds. The reply element is read as a string array, not a numeric array,
     * so values pass to the callback as the strings received.
     */
    public Status getSupportedShutterSpeed(final GetSupportedShutterSpeedCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShutterSpeed", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported silent shooting settings. The reply element is an object converted to
     * SilentShootingSettingSupportedParams.
     */
    public Status getSupportedSilentShootingSetting(final GetSupportedSilentShootingSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSilentShootingSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(SilentShootingSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported steady modes. The reply element is read as a string array.
     */
    public Status getSupportedSteadyMode(final GetSupportedSteadyModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSteadyMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported still qualities. The reply element is an object converted to
     * StillQualitySupportedParams.
     */
    public Status getSupportedStillQuality(final GetSupportedStillQualityCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedStillQuality", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(StillQualitySupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

}
