/*
 * Wraps the remote method actEnableMethods as a typed call. The DeveloperInfo argument is
 * converted to JSON and becomes the only element of the parameter array. That array goes to the
 * inherited call together with the method name, version "1.0" and a CallbackProxy. The proxy's
 * handleResult turns a one-element reply into a DeveloperKey for the caller's callback and reports
 * any other shape through handleStatus as ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.accesscontrol;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;

import java.net.URI;

import org.json.JSONArray;

public class AccesscontrolClient extends OrbClient {

    public Status actEnableMethods(
                    DeveloperInfo param0,
                    ActEnableMethodsCallback orbCallback) {
        // Forwards Integer.MIN_VALUE as waitTime, so both overloads share one code path.
        return actEnableMethods(param0, orbCallback, Integer.MIN_VALUE);
    }

    public AccesscontrolClient(URI uri) {
        super(uri);
    }

    public AccesscontrolClient(URI uri, SessionContext sessionContext) {
        super(uri, sessionContext);
    }

    public Status actEnableMethods(
                    DeveloperInfo param0,
                    final ActEnableMethodsCallback orbCallback,
                    int waitTime) {
        // Rejected before any request is built, since the proxy below uses this callback on every
        // reply path.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        JsonUtil.put(params, DeveloperInfo.Converter.REF.toJson(param0));
        CallbackProxy cb = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // A reply of any other length, e.g. 2, is not decoded at all.
                if (params == null || params.length() != 1) {
                    // Error invalid Length or null array

                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                DeveloperKey ret0 = DeveloperKey.Converter.REF
                        .fromJson(JsonUtil.getObject(params, 0));

                orbCallback.returnCb(ret0);

            }
        };
        return call("actEnableMethods", params,  "1.0", cb, waitTime);
    }

}
