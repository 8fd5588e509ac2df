package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;

import org.json.JSONArray;

/**
 * The client implementation of camera service.
 */
public class CameraClient extends OrbClient {

    /**
     * Sets beep volume setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params BeepVolumeParams data structure
     * @param orbCallback Callback of setBeepVolume API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setBeepVolume(final BeepVolumeParams params,
            final SetBeepVolumeCallback orbCallback, final int timeout) {
        // The callback is checked before any JSON is built or sent, so a missing callback throws
        // at once and no request goes out whose result could not be delivered. The params argument
        // is not checked here and goes straight to the converter.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The request is a positional JSON array holding one element, the params structure
        // converted by its Converter.
        JsonUtil.put(array, BeepVolumeParams.Converter.REF.toJson(params));
        // The returned Status tells only whether the request was sent. The device's answer arrives
        // later through handleResult. The method name, the "1.0" version string and the timeout
        // are passed to call unchanged, and the name must match the API the callback type belongs
        // to.
        return call("setBeepVolume", array, "1.0", new CallbackProxy(orbCallback) {
            // The proxy wraps orbCallback, and this override reaches the same final orbCallback to
            // deliver the typed result. Because the anonymous class captures it, the parameter has
            // to stay final.
            @Override
            public void handleResult(final JSONArray array) {
                // The array here is the device's response, not the request built above, because
                // the handler's parameter hides the outer variable. This setter counts only an
                // empty response as success. A null array, or one with any element, goes to the
                // illegal-response branch, so an unexpected return value never counts as success.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    // Failure is reported through the same callback as success. For each response
                    // this handler takes exactly one of the two branches, so the callback gets
                    // either returnCb or handleStatus, never both.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the Bluetooth remote power mode. <br>
     * (Minimum version:1.0)
     * 
     * @param params BluetoothRemotePowerModeParams data structure
     * @param orbCallback Callback of setBluetoothRemotePowerMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setBluetoothRemotePowerMode(final BluetoothRemotePowerModeParams params,
            final SetBluetoothRemotePowerModeCallback orbCallback, final int timeout) {
        // The same fail-fast rule applies as in every setter here: the callback must be present
        // before the request is built.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, BluetoothRemotePowerModeParams.Converter.REF.toJson(params));
        return call("setBluetoothRemotePowerMode", array, "1.0",
                new CallbackProxy(orbCallback) {
                    @Override
                    public void handleResult(final JSONArray array) {
                        // This is a struct-based setter, so success means an empty response array.
                        // Any returned element is treated as an illegal response.
                        if (array != null && array.length() == 0) {
                            orbCallback.returnCb();
                        } else {
                            orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                }, timeout);
    }

    /**
     * Sets the function of the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param cameraFunction Setting value of camera function
     * @param orbCallback Callback of setCameraFunction API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setCameraFunction(final String cameraFunction,
            final SetCameraFunctionCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The string goes into the request as it is, with no converter. Its accepted values are
        // defined by the device, not checked here.
        JsonUtil.put(array, cameraFunction);
        return call("setCameraFunction", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // Unlike the setters that send a params structure, this one expects exactly one
                // result element and passes it to the callback as an int. A null array, an empty
                // one, or one with two or more elements falls through to the illegal-response
                // branch.
                if (array != null && array.length() == 1) {
                    // Index 0 is read only after the length check has shown that it exists.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Set the color setting on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params ColorSettingParams data structure
     * @param orbCallback Callback of setColorSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setColorSetting(final ColorSettingParams params,
            final SetColorSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ColorSettingParams.Converter.REF.toJson(params));
        return call("setColorSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The color setting reply must be empty. A null or non-empty array goes to
                // handleStatus.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the continuous shooting mode. <br>
     * (Minimum version:1.0)
     * 
     * @param params ContShootingModeParams data structure
     * @param orbCallback Callback of setContShootingMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setContShootingMode(final ContShootingModeParams params,
            final SetContShootingModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ContShootingModeParams.Converter.REF.toJson(params));
        return call("setContShootingMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The continuous shooting mode reply must be empty to count as success.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the speed for continuous shooting on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param params ContShootingSpeedParams data structure
     * @param orbCallback Callback of setContShootingSpeed API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setContShootingSpeed(final ContShootingSpeedParams params,
            final SetContShootingSpeedCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ContShootingSpeedParams.Converter.REF.toJson(params));
        return call("setContShootingSpeed", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // As with the mode setter, the speed reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the exposure compensation setting. <br>
     * (Minimum version:1.0)
     * 
     * @param value Exposure compensation setting value
     * @param orbCallback Callback of setExposureCompensation API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setExposureCompensation(final int value,
            final SetExposureCompensationCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The int goes into the request array directly, with no converter, so the request is a
        // one-element array holding a number.
        JsonUtil.put(array, value);
        return call("setExposureCompensation", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // Both the request and the result are single ints here. A response with anything
                // other than one element is rejected.
                if (array != null && array.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the exposure mode on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Exposure mode setting value
     * @param orbCallback Callback of setExposureMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setExposureMode(final String mode, final SetExposureModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setExposureMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The mode is sent as a string, yet the single result is still read as an int.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the F number (aperture value) of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param fNumber F number (aperture value) setting value
     * @param orbCallback Callback of setFNumber API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFNumber(final String fNumber, final SetFNumberCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, fNumber);
        return call("setFNumber", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The F number is sent as a string. The one-element result is read as an int,
                    // as in the other single-value setters.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the flash mode of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Flash mode
     * @param orbCallback Callback of setFlashMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFlashMode(final String mode, final SetFlashModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setFlashMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // This follows the one-result rule: exactly one element, read as an int, or an
                    // illegal response.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the flip setting on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params FlipSettingParams data structure
     * @param orbCallback Callback of setFlipSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFlipSetting(final FlipSettingParams params,
            final SetFlipSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, FlipSettingParams.Converter.REF.toJson(params));
        return call("setFlipSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The flip setting reply follows the empty-array rule.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the focus mode of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Focus mode
     * @param orbCallback Callback of setFocusMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFocusMode(final String mode, final SetFocusModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setFocusMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The focus mode is a string sent without a converter. The reply must hold
                    // exactly one element.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the highlight scene face setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params HighlightSceneFaceSettingParams data structure
     * @param orbCallback Callback of setHighlightSceneFaceSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setHighlightSceneFaceSetting(
            final HighlightSceneFaceSettingParams params,
            final SetHighlightSceneFaceSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The converted params object is the only element of the request array.
        JsonUtil.put(array,
                HighlightSceneFaceSettingParams.Converter.REF.toJson(params));
        return call("setHighlightSceneFaceSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The highlight scene face setting reply must be empty. Anything else is reported
                // as ILLEGAL_RESPONSE.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the infrared remote control setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params InfraredRemoteControlParams data structure
     * @param orbCallback Callback of setInfraredRemoteControl API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setInfraredRemoteControl(final InfraredRemoteControlParams params,
            final SetInfraredRemoteControlCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, InfraredRemoteControlParams.Converter.REF.toJson(params));
        return call("setInfraredRemoteControl", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The infrared remote control reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets interval auto exposure functionality on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalAutoExposureParams data structure
     * @param orbCallback Callback of setIntervalAutoExposure API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalAutoExposure(final IntervalAutoExposureParams params,
            final SetIntervalAutoExposureCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalAutoExposureParams.Converter.REF.toJson(params));
        return call("setIntervalAutoExposure", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval auto exposure reply must be empty to reach returnCb.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the interval shooting functionality on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalShotsParams data structure
     * @param orbCallback Callback of setIntervalShots API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalShots(final IntervalShotsParams params,
            final SetIntervalShotsCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalShotsParams.Converter.REF.toJson(params));
        return call("setIntervalShots", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval shots reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the time during an interval shooting. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalTimeParams data structure
     * @param orbCallback Callback of setIntervalTime API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalTime(final IntervalTimeParams params,
            final SetIntervalTimeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalTimeParams.Converter.REF.toJson(params));
        return call("setIntervalTime", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval time reply must be empty. The timeout argument is unrelated to the
                // interval value inside params.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the ISO sensitivity setting. <br>
     * (Minimum version:1.0)
     * 
     * @param isoSpeedRate ISO sensitivity setting
     * @param orbCallback Callback of setIsoSpeedRate API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIsoSpeedRate(final String isoSpeedRate,
            final SetIsoSpeedRateCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, isoSpeedRate);
        return call("setIsoSpeedRate", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The ISO value is passed as a string and is not parsed or range-checked on
                    // this side.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the lamp mode on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param params LampModeParams data structure
     * @param orbCallback Callback of setLampMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLampMode(final LampModeParams params,
            final SetLampModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LampModeParams.Converter.REF.toJson(params));
        return call("setLampMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The lamp mode reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the liveview frame info setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params LiveviewFrameInfoParams data structure
     * @param orbCallback Callback of setLiveviewFrameInfo API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLiveviewFrameInfo(final LiveviewFrameInfoParams params,
            final SetLiveviewFrameInfoCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LiveviewFrameInfoParams.Converter.REF.toJson(params));
        return call("setLiveviewFrameInfo", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The liveview frame info reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the Loop recording time setting of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params LoopRecTimeParams data structure
     * @param orbCallback Callback of setLoopRecTime API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLoopRecTime(final LoopRecTimeParams params,
            final SetLoopRecTimeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LoopRecTimeParams.Converter.REF.toJson(params));
        return call("setLoopRecTime", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The loop recording time reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the movie file format. <br>
     * (Minimum version:1.0)
     * 
     * @param params MovieFileFormatParams data structure
     * @param orbCallback Callback of setMovieFileFormat API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setMovieFileFormat(final MovieFileFormatParams params,
            final SetMovieFileFormatCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, MovieFileFormatParams.Converter.REF.toJson(params));
        return call("setMovieFileFormat", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The movie file format reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the movie quality setting. <br>
     * (Minimum version:1.0)
     * 
     * @param quality Movie quality setting value
     * @param orbCallback Callback of setMovieQuality API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setMovieQuality(final String quality,
            final SetMovieQualityCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, quality);
        return call("setMovieQuality", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The quality string is sent unchanged, and the single int result goes
                    // straight to the callback.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the near mode in PF setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params NearModeInPFParams data structure
     * @param orbCallback Callback of setNearModeInPF API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setNearModeInPF(final NearModeInPFParams params,
            final SetNearModeInPFCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, NearModeInPFParams.Converter.REF.toJson(params));
        return call("setNearModeInPF", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 0) {
                    // The near mode reply must be an empty array. Any element makes it an illegal
                    // response.
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

}
