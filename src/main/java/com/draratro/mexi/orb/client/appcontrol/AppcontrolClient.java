/*
 * Exposes four remote methods as typed calls, each built the same way: arguments are converted to
 * JSON and appended to a parameter array, and a CallbackProxy is made to decode the reply. The
 * inherited call then receives the method name, version "1.0", the proxy and a wait time.
 * getApplicationList expects a one-element reply holding an array of Application objects. The
 * other three send zero or one argument, expect an empty reply and signal completion with an
 * argument-free returnCb. Each short overload forwards Integer.MIN_VALUE as the wait time to its
 * full counterpart.
 */
package com.draratro.mexi.orb.client.appcontrol;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;

public class AppcontrolClient extends OrbClient {

    public Status getApplicationList(
                    GetApplicationListCallback orbCallback) {
        // Like the other short overloads here, this passes Integer.MIN_VALUE as waitTime instead
        // of choosing one.
        return getApplicationList(orbCallback, Integer.MIN_VALUE);
    }

    public Status requestToNotifyTerminateApp(
                    RequestToNotifyTerminateAppCallback orbCallback) {
        return requestToNotifyTerminateApp(orbCallback, Integer.MIN_VALUE);
    }

    public Status setActiveApp(
                    AppDetail param0,
                    SetActiveAppCallback orbCallback) {
        return setActiveApp(param0, orbCallback, Integer.MIN_VALUE);
    }

    public Status terminateApp(
                    TerminateAppInfo param0,
                    TerminateAppCallback orbCallback) {
        return terminateApp(param0, orbCallback, Integer.MIN_VALUE);
    }

    public AppcontrolClient(URI uri) {
        super(uri);
    }

    public AppcontrolClient(URI uri, SessionContext sessionContext) {
        super(uri, sessionContext);
    }

    public Status getApplicationList(
                    final GetApplicationListCallback orbCallback,
                    int waitTime) {
        // Checked before building the request, because the proxy calls this callback on both the
        // success and the error path.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Left empty because getApplicationList takes no arguments.
        JSONArray params = new JSONArray();
        CallbackProxy cb = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // The whole application list arrives as the single element at index 0, so exactly
                // one element is required.
                if (params == null || params.length() != 1) {
                    // Error invalid Length or null array

                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Converts each entry of the nested array with Application.Converter.REF into a
                // raw List.
                List list = JsonUtil.fromJsonArray(
                                                    JsonUtil.getArray(params, 0),
                                                    Application.Converter.REF);
                // A null list stays null for the callback instead of becoming an empty array,
                // while a list of, say, 3 entries becomes an Application[3].
                Application[] ret0 = list == null ? null
                        : (Application[]) list.toArray(new Application[list.size()]);

                orbCallback.returnCb(ret0);

            }
        };
        return call("getApplicationList", params,  "1.0", cb, waitTime);
    }

    public Status requestToNotifyTerminateApp(
                    final RequestToNotifyTerminateAppCallback orbCallback,
                    int waitTime) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // No arguments are sent for this method.
        JSONArray params = new JSONArray();
        CallbackProxy cb = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // Here success is an empty reply array, so any returned value, e.g. length 1, is
                // treated as ILLEGAL_RESPONSE.
                if (params == null || params.length() != 0) {
                    // Error invalid Length or null array

                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }


                // There is no data to decode, so completion is signalled with the argument-free
                // returnCb.
                orbCallback.returnCb();

            }
        };
        return call("requestToNotifyTerminateApp", params,  "1.0", cb, waitTime);
    }

    public Status setActiveApp(
                    AppDetail param0,
                    final SetActiveAppCallback orbCallback,
                    int waitTime) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The single AppDetail argument becomes element 0 of the request.
        JsonUtil.put(params, AppDetail.Converter.REF.toJson(param0));
        CallbackProxy cb = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // Same empty-reply rule as requestToNotifyTerminateApp.
                if (params == null || params.length() != 0) {
                    // Error invalid Length or null array

                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }


                orbCallback.returnCb();

            }
        };
        return call("setActiveApp", params,  "1.0", cb, waitTime);
    }

    public Status terminateApp(
                    TerminateAppInfo param0,
                    final TerminateAppCallback orbCallback,
                    int waitTime) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // TerminateAppInfo is sent as the sole parameter, converted the same way as the other
        // structs.
        JsonUtil.put(params, TerminateAppInfo.Converter.REF.toJson(param0));
        CallbackProxy cb = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // Only an empty, non-null array counts as success.
                if (params == null || params.length() != 0) {
                    // Error invalid Length or null array

                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }


                orbCallback.returnCb();

            }
        };
        return call("terminateApp", params,  "1.0", cb, waitTime);
    }

}
