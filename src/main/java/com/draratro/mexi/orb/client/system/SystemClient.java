/*
 * Wraps the system service's remote calls as asynchronous requests made through the inherited call
 * method. Each short public overload forwards Integer.MIN_VALUE as mid to its long form. The long
 * form rejects a null callback, puts its single argument, if any, into a positional JSON array,
 * and sends it with a version string: 1.0 for most calls, 1.1 for getSettingsTree and 1.2 for
 * getSystemInformation, matching the packages their types come from. An anonymous CallbackProxy
 * then checks the reply length, converts it, and calls returnCb or handleStatus with
 * ILLEGAL_RESPONSE. Replies come in three shapes: empty, one object, or one nested array.
 */
package com.draratro.mexi.orb.client.system;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.system.v1_0.ActBluetoothLEPairingCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothPairingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_2.common.struct.SystemInformation;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;

public class SystemClient extends OrbClient {

    /**
     * Passes the endpoint URI straight to OrbClient.
     */
    public SystemClient(URI uri) {
        super(uri);
    }

    /**
     * Like every short form here, this passes Integer.MIN_VALUE as mid and inherits the same
     * null-callback rule from the long form.
     */
    public Status actBluetoothLEPairing(BluetoothLEDeviceAddress targetTv, ActBluetoothLEPairingCallback orbCallback) {
        return actBluetoothLEPairing(targetTv, orbCallback, Integer.MIN_VALUE);
    }

    public Status getAccessPointInfo(GetAccessPointInfoCallback orbCallback) {
        return getAccessPointInfo(orbCallback, Integer.MIN_VALUE);
    }

    public Status getAppSpecificSettings(AppSpecificSettingsTarget appSpecificSettings, GetAppSpecificSettingsCallback orbCallback) {
        return getAppSpecificSettings(appSpecificSettings, orbCallback, Integer.MIN_VALUE);
    }

    public Status getBluetoothPairingInfo(BluetoothDeviceAddress registeredTv, GetBluetoothPairingInfoCallback orbCallback) {
        return getBluetoothPairingInfo(registeredTv, orbCallback, Integer.MIN_VALUE);
    }

    public Status getClientInfo(GetClientInfoCallback orbCallback) {
        return getClientInfo(orbCallback, Integer.MIN_VALUE);
    }

    public Status getSettingsTree(SettingsUsage usage, GetSettingsTreeCallback orbCallback) {
        return getSettingsTree(usage, orbCallback, Integer.MIN_VALUE);
    }

    public Status getSystemInformation(GetSystemInformationCallback orbCallback) {
        return getSystemInformation(orbCallback, Integer.MIN_VALUE);
    }

    public Status requestToNotifyAppSpecificEvent(AppSpecificEventPollingFlag pollingFlag, RequestToNotifyAppSpecificEventCallback orbCallback) {
        return requestToNotifyAppSpecificEvent(pollingFlag, orbCallback, Integer.MIN_VALUE);
    }

    public Status setAccessPointInfo(AccessPointInfoParams current, SetAccessPointInfoCallback orbCallback) {
        return setAccessPointInfo(current, orbCallback, Integer.MIN_VALUE);
    }

    public Status setAppSpecificSettings(AppSpecificSettingsValue newSettings, SetAppSpecificSettingsCallback orbCallback) {
        return setAppSpecificSettings(newSettings, orbCallback, Integer.MIN_VALUE);
    }

    public Status setClientInfo(ClientInfo[] clientInfo, SetClientInfoCallback orbCallback) {
        return setClientInfo(clientInfo, orbCallback, Integer.MIN_VALUE);
    }

    public Status setCurrentTime(CurrentTime time, SetCurrentTimeCallback orbCallback) {
        return setCurrentTime(time, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * Also passes a SessionContext to OrbClient; it sits after the short overloads but is
     * otherwise built like the URI-only constructor.
     */
    public SystemClient(URI uri, SessionContext context) {
        super(uri, context);
    }

    public Status actBluetoothLEPairing(BluetoothLEDeviceAddress targetTv, final ActBluetoothLEPairingCallback orbCallback, int mid) {
        // Thrown before any parameters are built, so call is never reached with a null callback;
        // every long form below repeats this check.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The LE device address is the sole positional parameter.
        JsonUtil.put(json_params, BluetoothLEDeviceAddress.Converter.REF.toJson(targetTv));

        return call("actBluetoothLEPairing", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // Pairing returns data here: one element, read as an object and converted to
                // BluetoothLEDeviceInfo; an empty array, two elements or null all produce
                // ILLEGAL_RESPONSE.
                if ((results != null) && (results.length() == 1)) {
                    orbCallback.returnCb(BluetoothLEDeviceInfo.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getAccessPointInfo(final GetAccessPointInfoCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // No arguments, so an empty parameter array is sent.
        JSONArray json_params = new JSONArray();

        return call("getAccessPointInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    // Converts to CurrentAccessPointInfoParams, a different type from the
                    // AccessPointInfoParams that setAccessPointInfo sends.
                    orbCallback.returnCb(CurrentAccessPointInfoParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getAppSpecificSettings(AppSpecificSettingsTarget appSpecificSettings, final GetAppSpecificSettingsCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The target selecting which settings to read is the single parameter.
        JsonUtil.put(json_params, AppSpecificSettingsTarget.Converter.REF.toJson(appSpecificSettings));

        return call("getAppSpecificSettings", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // The reply must be one element that is itself a JSON array; each entry becomes an
                // AppSpecificSettingsInfo, so a reply [[s1, s2]] gives a two-element array.
                if ((results != null) && (results.length() == 1)) {
                    AppSpecificSettingsInfo[] settings = null;
                    List<AppSpecificSettingsInfo> convList = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0), AppSpecificSettingsInfo.Converter.REF);
                    // A null conversion result is passed on as a null array rather than an empty
                    // one, so callbacks must cope with null.
                    if (convList != null) {
                        settings = new AppSpecificSettingsInfo[convList.size()];
                        settings = convList.toArray(settings);
                    }

                    orbCallback.returnCb(settings);
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getBluetoothPairingInfo(BluetoothDeviceAddress registeredTv, final GetBluetoothPairingInfoCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The registered device address is sent as one object.
        JsonUtil.put(json_params, BluetoothDeviceAddress.Converter.REF.toJson(registeredTv));

        return call("getBluetoothPairingInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    // One element, converted to BluetoothPairingInfo.
                    orbCallback.returnCb(BluetoothPairingInfo.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getClientInfo(final GetClientInfoCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();

        return call("getClientInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    ClientInfo[] clientInfo = null;
                    // Same unwrapping as getAppSpecificSettings: a reply [[c1, c2]] becomes a
                    // two-element ClientInfo[], the nesting that setClientInfo sends in the other
                    // direction.
                    List<ClientInfo> convList = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0), ClientInfo.Converter.REF);
                    // As above, a null list leaves clientInfo null when it is handed to returnCb.
                    if (convList != null) {
                        clientInfo = new ClientInfo[convList.size()];
                        clientInfo = convList.toArray(clientInfo);
                    }

                    orbCallback.returnCb(clientInfo);
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getSettingsTree(SettingsUsage usage, final GetSettingsTreeCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The usage value is the single parameter of the settings-tree request.
        JsonUtil.put(json_params, SettingsUsage.Converter.REF.toJson(usage));

        // Sent as version 1.1, the version of the package that SettingsTree, SettingsUsage and the
        // callback come from.
        return call("getSettingsTree", json_params, "1.1", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    // One element, converted to SettingsTree.
                    orbCallback.returnCb(SettingsTree.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status getSystemInformation(final GetSystemInformationCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();

        // Sent as version 1.2, matching the v1_2 package of SystemInformation and its callback.
        return call("getSystemInformation", json_params, "1.2", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    orbCallback.returnCb(SystemInformation.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status requestToNotifyAppSpecificEvent(AppSpecificEventPollingFlag pollingFlag, final RequestToNotifyAppSpecificEventCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The polling flag goes out as the only parameter.
        JsonUtil.put(json_params, AppSpecificEventPollingFlag.Converter.REF.toJson(pollingFlag));

        return call("requestToNotifyAppSpecificEvent", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                if ((results != null) && (results.length() == 1)) {
                    // The reply is one object converted to AppSpecificEventParams; any other
                    // length is an illegal response.
                    orbCallback.returnCb(AppSpecificEventParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status setAccessPointInfo(AccessPointInfoParams current, final SetAccessPointInfoCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The new access point settings are sent as one object.
        JsonUtil.put(json_params, AccessPointInfoParams.Converter.REF.toJson(current));

        return call("setAccessPointInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // A setter with no return data: only an empty, non-null array succeeds, so a reply
                // carrying any value is reported as ILLEGAL_RESPONSE.
                if ((results != null) && (results.length() == 0)) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status setAppSpecificSettings(AppSpecificSettingsValue newSettings, final SetAppSpecificSettingsCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The new settings value is the single parameter.
        JsonUtil.put(json_params, AppSpecificSettingsValue.Converter.REF.toJson(newSettings));

        return call("setAppSpecificSettings", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // Unlike the other setters, this one expects one element: a JSON array of
                // per-setting responses converted to AppSpecificSettingsResponse.
                if ((results != null) && (results.length() == 1)) {
                    AppSpecificSettingsResponse[] response = null;
                    List<AppSpecificSettingsResponse> convList = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0), AppSpecificSettingsResponse.Converter.REF);
                    // A null list leaves response null when it reaches returnCb.
                    if (convList != null) {
                        response = new AppSpecificSettingsResponse[convList.size()];
                        response = convList.toArray(response);
                    }

                    orbCallback.returnCb(response);
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status setClientInfo(ClientInfo[] clientInfo, final SetClientInfoCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The whole ClientInfo[] is converted into one JSON array and put as a single parameter,
        // so json_params is [[c1, c2]] rather than [c1, c2].
        JsonUtil.put(json_params, JsonUtil.toJsonArray(clientInfo, ClientInfo.Converter.REF));

        return call("setClientInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // No return data is expected; only an empty result array counts as success.
                if ((results != null) && (results.length() == 0)) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }

    public Status setCurrentTime(CurrentTime time, final SetCurrentTimeCallback orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The time is sent as one CurrentTime object.
        JsonUtil.put(json_params, CurrentTime.Converter.REF.toJson(time));

        return call("setCurrentTime", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // Like the other setters without data, success means an empty, non-null result
                // array.
                if ((results != null) && (results.length() == 0)) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }
}
