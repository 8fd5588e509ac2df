package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetAvailableViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetAvailableWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;

import org.json.JSONArray;

/**
 * Client for the camera service's "1.0" getters. Every method follows one pattern: check the
 * callback, send the named method with an empty parameter array, and check the result's element
 * count before decoding it into the typed callback.
 */
public class CameraClient extends OrbClient {

    /**
     * Throws IllegalArgumentException for a null callback before anything is sent, so there is
     * never a request whose reply has nowhere to go. The returned Status is whatever call gives
     * back; the decoded values arrive later through orbCallback.
     */
    public Status getAvailableSteadyMode(final GetAvailableSteadyModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The empty JSONArray means this method sends no parameters. requestId is handed through
        // to call unchanged.
        return call("getAvailableSteadyMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The count must match exactly, so a result with extra elements is rejected just
                // like a short one. On rejection only handleStatus with ILLEGAL_RESPONSE is
                // called, and returnCb is never reached.
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects two elements: a string at index 0 and a string array at index 1, in that
                // callback order.
                orbCallback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
            }
        }, requestId);
    }

    public Status getAvailableStillQuality(final GetAvailableStillQualityCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableStillQuality", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one element, an object decoded by StillQualityAvailableParams'
                // converter.
                orbCallback.returnCb(StillQualityAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableStillSize(final GetAvailableStillSizeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Expects two elements: a StillSizeParams object at index 0 and an array of them at index
        // 1.
        return call("getAvailableStillSize", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // This stays null unless the list at index 1 converts, so returnCb can receive a
                // null array rather than an empty one.
                com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams[] tmpList2 = null;
                {
                    java.util.List<com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams> tmpList1 =
                    JsonUtil.fromJsonArray(JsonUtil.getArray(result, 1), StillSizeParams.Converter.REF);
                    // A null list from fromJsonArray leaves tmpList2 null instead of throwing on
                    // size().
                    if (tmpList1 != null) {
                        tmpList2 = new com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams[tmpList1.size()];
                        // The array is presized to the list's length, so toArray fills it and
                        // returns it. For example, a 3-element list gives a length-3 array.
                        tmpList2 = tmpList1.toArray(tmpList2);
                    }
                }
                // Index 1 is decoded above, before index 0 here; both go to returnCb with the
                // object first.
                orbCallback.returnCb(StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)), tmpList2);
            }
        }, requestId);
    }

    public Status getAvailableTrackingFocus(final GetAvailableTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableTrackingFocus", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by TrackingFocusAvailableParams' converter.
                orbCallback.returnCb(TrackingFocusAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableTvColorSystem(final GetAvailableTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableTvColorSystem", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by TvColorSystemAvailableParams' converter.
                orbCallback.returnCb(TvColorSystemAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableViewAngle(final GetAvailableViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableViewAngle", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects two elements: an int at index 0 and an int array at index 1.
                orbCallback.returnCb(JsonUtil.getInt(result, 0), JsonUtil.getIntArray(result, 1));
            }
        }, requestId);
    }

    public Status getAvailableViewAngleMode(final GetAvailableViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableViewAngleMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ViewAngleModeAvailableParams' converter.
                orbCallback.returnCb(ViewAngleModeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableWhiteBalance(final GetAvailableWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Expects two elements: a WhiteBalanceParams object at index 0 and a list of candidates at
        // index 1.
        return call("getAvailableWhiteBalance", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 and index 1 are decoded with different converters: WhiteBalanceParams
                // for the first, WhiteBalanceParamCandidate for each list element.
                com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate[] tmpList2 = null;
                {
                    java.util.List<com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate> tmpList1 =
                    JsonUtil.fromJsonArray(JsonUtil.getArray(result, 1), WhiteBalanceParamCandidate.Converter.REF);
                    // As in getAvailableStillSize, a null list leaves the candidate array null for
                    // the callback.
                    if (tmpList1 != null) {
                        tmpList2 = new com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate[tmpList1.size()];
                        tmpList2 = tmpList1.toArray(tmpList2);
                    }
                }
                orbCallback.returnCb(WhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)), tmpList2);
            }
        }, requestId);
    }

    public Status getAvailableWindNoiseReduction(final GetAvailableWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableWindNoiseReduction", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by WindNoiseReductionAvailableParams' converter.
                orbCallback.returnCb(WindNoiseReductionAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableWirelessFlashSetting(final GetAvailableWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableWirelessFlashSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by WirelessFlashSettingAvailableParams' converter.
                orbCallback.returnCb(WirelessFlashSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableZoomSetting(final GetAvailableZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableZoomSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ZoomSettingAvailableParams' converter.
                orbCallback.returnCb(ZoomSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getBeepMode(final GetBeepModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBeepMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects a single string at index 0.
                orbCallback.returnCb(JsonUtil.getString(result, 0));
            }
        }, requestId);
    }

    public Status getBeepVolume(final GetBeepVolumeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBeepVolume", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by BeepVolumeParams' converter.
                orbCallback.returnCb(BeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getBluetoothRemotePowerMode(final GetBluetoothRemotePowerModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBluetoothRemotePowerMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by BluetoothRemotePowerModeParams' converter.
                orbCallback.returnCb(BluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getCameraFunction(final GetCameraFunctionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getCameraFunction", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects a single string at index 0, as getBeepMode does.
                orbCallback.returnCb(JsonUtil.getString(result, 0));
            }
        }, requestId);
    }

    public Status getColorSetting(final GetColorSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getColorSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ColorSettingParams' converter.
                orbCallback.returnCb(ColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getContShootingMode(final GetContShootingModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getContShootingMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ContShootingModeParams' converter.
                orbCallback.returnCb(ContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getContShootingSpeed(final GetContShootingSpeedCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getContShootingSpeed", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ContShootingSpeedParams' converter.
                orbCallback.returnCb(ContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }
}
