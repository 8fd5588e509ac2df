package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

import org.json.JSONArray;

/**
 * Client-side stubs for the camera service's v1.0 methods. Every method follows one pattern: it
 * builds a positional JSON parameter array, names the remote method and version, and passes them
 * to call() with a CallbackProxy. That proxy checks the shape of the reply before handing typed
 * values to orbCallback. Keep new methods in the same shape, so each reply is checked the same
 * way.
 */
public class CameraClient extends OrbClient {

    public Status setPostviewImageSize(String postviewImageSize, SetPostviewImageSizeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            // Only the callback is required. It is needed to deliver the reply, and the proxy
            // created below calls it directly. The other arguments are not checked here.
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, postviewImageSize);

        // This string must match the remote method name exactly. The compiler cannot catch a
        // mismatch, because the name is only data.
        String method = "setPostviewImageSize";

        // The version string goes with the v1_0 callback and struct types imported above. Raising
        // it without switching those types would pair a new wire format with the old parsing.
        String version = "1.0";

        // The Status returned here is whatever call() reports. The device's answer reaches the
        // caller separately, through handleResult and then orbCallback. callId is forwarded
        // unchanged.
        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                // The reply must hold exactly one element. A null array and a longer array both
                // end in handleStatus with ILLEGAL_RESPONSE, and orbCallback.returnCb is skipped
                // on that path.
                if ((results == null) || (results.length() != 1)) {
                    // On a malformed reply the callback gets the ILLEGAL_RESPONSE code and a fixed
                    // message instead of a result. The early return below keeps it from also being
                    // read as a success.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setProgramShift(int stepNumberShift, SetProgramShiftCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The step count is sent as a plain int, with no range or sign check on this side.
        JsonUtil.put(params, stepNumberShift);

        String method = "setProgramShift";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setSceneSelection(SceneSelectionParams sceneSelectionParams, SetSceneSelectionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The whole struct is converted into one JSON element, so the remote side gets a
        // one-element parameter array, not the struct's fields spread across positions.
        JsonUtil.put(params, SceneSelectionParams.Converter.REF.toJson(sceneSelectionParams));

        String method = "setSceneSelection";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                // This call reports success with an empty result array. Any element at all, even
                // one that could be ignored, is treated as an illegal response, and returnCb() is
                // then not called.
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setSelfTimer(int selfTimer, SetSelfTimerCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // selfTimer is sent as given. Any bounds are left to the receiver.
        JsonUtil.put(params, selfTimer);

        String method = "setSelfTimer";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setShootMode(String shootMode, SetShootModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, shootMode);

        String method = "setShootMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setShootingFromPowerOff(ShootingFromPowerOffParams shootingFromPowerOffParams, SetShootingFromPowerOffCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ShootingFromPowerOffParams.Converter.REF.toJson(shootingFromPowerOffParams));

        String method = "setShootingFromPowerOff";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, shutterSpeed);

        String method = "setShutterSpeed";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setSilentShootingSetting(SilentShootingSettingParams silentShootingSettingParams, SetSilentShootingSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, SilentShootingSettingParams.Converter.REF.toJson(silentShootingSettingParams));

        String method = "setSilentShootingSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setSteadyMode(String mode, SetSteadyModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, mode);

        String method = "setSteadyMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setStillQuality(StillQualityParams stillQualityParams, SetStillQualityCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, StillQualityParams.Converter.REF.toJson(stillQualityParams));

        String method = "setStillQuality";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setStillSize(String ratio, String size, SetStillSizeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // Ratio must go before size, because the parameters are matched by position, not by name.
        JsonUtil.put(params, ratio);

        JsonUtil.put(params, size);

        String method = "setStillSize";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setTouchAFPosition(double touchAFPosX, double touchAFPosY, SetTouchAFPositionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // X goes before Y, and both are sent as JSON numbers with no range check on this side.
        JsonUtil.put(params, touchAFPosX);

        JsonUtil.put(params, touchAFPosY);

        String method = "setTouchAFPosition";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                TouchAFPositionParams touchAFPositionParams; 
                // This is the only method here that expects two result elements: a status id at
                // index 0 and a position struct at index 1. A reply with one element, or with
                // three, is rejected as a whole rather than read in part.
                if ((results == null) || (results.length() != 2)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                // Index 1 is read as a JSON object and rebuilt through the TouchAFPositionParams
                // converter. Swapping the indices would try to read the int as an object.
                touchAFPositionParams = TouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 1));

                orbCallback.returnCb(resultStringId, touchAFPositionParams);
            }
        }, callId);
    }

    public Status setTrackingFocus(TrackingFocusParams trackingFocusParams, SetTrackingFocusCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, TrackingFocusParams.Converter.REF.toJson(trackingFocusParams));

        String method = "setTrackingFocus";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setTvColorSystem(TvColorSystemParams tvColorSystemParams, SetTvColorSystemCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, TvColorSystemParams.Converter.REF.toJson(tvColorSystemParams));

        String method = "setTvColorSystem";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setViewAngle(int viewAngle, SetViewAngleCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // viewAngle is sent as given, with no bounds check on this side.
        JsonUtil.put(params, viewAngle);

        String method = "setViewAngle";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setViewAngleMode(ViewAngleModeParams viewAngleModeParams, SetViewAngleModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ViewAngleModeParams.Converter.REF.toJson(viewAngleModeParams));

        String method = "setViewAngleMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setWhiteBalance(String whiteBalanceMode, boolean colorTemperatureEnabled, int colorTemperature, SetWhiteBalanceCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The three values are positional, so the order is mode, enable flag, then temperature.
        // All three are always sent, even when colorTemperatureEnabled is false, so the receiver
        // must see a temperature value in the third slot either way.
        JsonUtil.put(params, whiteBalanceMode);

        JsonUtil.put(params, colorTemperatureEnabled);

        // colorTemperature is passed through unchecked. A caller that disables the colour
        // temperature still chooses what number goes here.
        JsonUtil.put(params, colorTemperature);

        String method = "setWhiteBalance";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setWindNoiseReduction(WindNoiseReductionParams windNoiseReductionParams, SetWindNoiseReductionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, WindNoiseReductionParams.Converter.REF.toJson(windNoiseReductionParams));

        String method = "setWindNoiseReduction";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setWirelessFlashSetting(WirelessFlashSettingParams wirelessFlashSettingParams, SetWirelessFlashSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, WirelessFlashSettingParams.Converter.REF.toJson(wirelessFlashSettingParams));

        String method = "setWirelessFlashSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setZoomSetting(ZoomSettingParams zoomSettingParams, SetZoomSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ZoomSettingParams.Converter.REF.toJson(zoomSettingParams));

        String method = "setZoomSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startAudioRec(StartAudioRecCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Methods without arguments still send an empty parameter array rather than omitting it.
        JSONArray params = new JSONArray();

        String method = "startAudioRec";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int maxRecordingTime;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single result is read as an int and handed over as maxRecordingTime. It is
                // not a status id, unlike the setters.
                maxRecordingTime = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(maxRecordingTime);
            }
        }, callId);
    }

    public Status startBulbShooting(StartBulbShootingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startBulbShooting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            // Bulb shooting reports success with an empty result array, and any content is treated
            // as an illegal response.
            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startContShooting(StartContShootingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startContShooting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            // Continuous shooting also expects an empty result array.
            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startIntervalStillRec(StartIntervalStillRecCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startIntervalStillRec";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int maxShotNumber;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single int result is passed on as maxShotNumber.
                maxShotNumber = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(maxShotNumber);
            }
        }, callId);
    }

    public Status startLiveview(StartLiveviewCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startLiveview";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                String liveviewUrl;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single result here is read as a string, not an int, and passed on as the
                // liveview URL.
                liveviewUrl = JsonUtil.getString(results, 0);

                orbCallback.returnCb(liveviewUrl);
            }
        }, callId);
    }

    /**
     * This shares StartLiveviewCallback with startLiveview, so both deliver the same single
     * string. The only difference is the size argument sent as the sole parameter.
     */
    public Status startLiveviewWithSize(String liveViewSize, StartLiveviewCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, liveViewSize);

        String method = "startLiveviewWithSize";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                String liveviewUrl;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // As with startLiveview, the single result element is read as a string.
                liveviewUrl = JsonUtil.getString(results, 0);

                orbCallback.returnCb(liveviewUrl);
            }
        }, callId);
    }

}
