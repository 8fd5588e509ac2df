/*
 * Client for the guide service's version 1.0 calls, which ask the endpoint for the services and
 * protocols it offers and for the APIs it supports. As with the other clients, each short public
 * method forwards Integer.MIN_VALUE as mid to its long form. The long form rejects a null handler,
 * builds positional JSON parameters and passes an anonymous CallbackProxy to the inherited call.
 * getServiceProtocols walks a list of nested arrays itself, and getSupportedApiInfo reports
 * through handleApiInfo rather than returnCb.
 */
package com.draratro.mexi.orb.client.guide;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.guide.v1_0.ApiInfoHandler;
import com.draratro.mexi.webapi.guide.v1_0.ProtocolsHandler;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ApiInfoRequest;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ServiceInfo;
import com.draratro.mexi.webapi.guide.v1_0.common.struct.ServiceProtocol;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GuideClient extends OrbClient {

    /**
     * Passes the URI to OrbClient; the later constructor adds a SessionContext.
     */
    public GuideClient(URI uri) {
        super(uri);
    }

    public Status getServiceProtocols(ProtocolsHandler orbCallback) {
        return getServiceProtocols(orbCallback, Integer.MIN_VALUE);
    }

    public Status getSupportedApiInfo(ApiInfoRequest entityName, ApiInfoHandler orbCallback) {
        return getSupportedApiInfo(entityName, orbCallback, Integer.MIN_VALUE);
    }

    public GuideClient(URI uri, SessionContext context) {
        super(uri, context);
    }

    /**
     * Sends no parameters; all the logic is in unpacking the reply.
     */
    public Status getServiceProtocols(final ProtocolsHandler orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();

        return call("getServiceProtocols", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                ArrayList<ServiceProtocol> bufArray = new ArrayList<ServiceProtocol>();

                // Each result element must itself be a two-element array [serviceName, protocols];
                // for example [["system",["a","b"]],["guide",["a"]]] yields two ServiceProtocol
                // entries, and an empty results array yields an empty array passed to returnCb.
                for (int i = 0; i < results.length(); i++) {
                    try {
                        // getJSONArray throws JSONException when element i is not an array, which
                        // the catch below turns into ILLEGAL_RESPONSE.
                        final JSONArray params = results.getJSONArray(i);
                        if ((params != null) && (params.length() == 2)) {
                            // Anonymous subclass whose instance initializer fills serviceName and
                            // protocols from the captured params array.
                            bufArray.add(new ServiceProtocol() {
                                {
                                    serviceName = JsonUtil.getString(params, 0);
                                    protocols = JsonUtil.getStringArray(params, 1);
                                }
                            });
                        } else {
                            // One malformed entry aborts the whole reply: entries gathered so far
                            // are dropped and returnCb is never called.
                            orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }
                    } catch (JSONException ex) {
                        orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), Status.ILLEGAL_RESPONSE.toMessage());
                        return;
                    }
                }

                // Presized array, so toArray fills it in place and returns it typed as
                // ServiceProtocol[].
                ServiceProtocol[] protoInfo = new ServiceProtocol[bufArray.size()];
                protoInfo = bufArray.toArray(protoInfo);

                orbCallback.returnCb(protoInfo);
            }
        }, mid);
    }

    public Status getSupportedApiInfo(ApiInfoRequest entityName, final ApiInfoHandler orbCallback, int mid) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray json_params = new JSONArray();
        // The request object is the single positional parameter.
        JsonUtil.put(json_params, ApiInfoRequest.Converter.REF.toJson(entityName));

        return call("getSupportedApiInfo", json_params, "1.0", new CallbackProxy(orbCallback) {

            @Override
            public void handleResult(JSONArray results) {
                // The reply must be one element holding the JSON array of service descriptions,
                // each converted by ServiceInfo's converter.
                if ((results != null) && (results.length() == 1)) {
                    ServiceInfo[] serviceInfo = null;
                    List<ServiceInfo> convList = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0), ServiceInfo.Converter.REF);
                    // If conversion yields null, handleApiInfo receives null rather than an empty
                    // array.
                    if (convList != null) {
                        serviceInfo = new ServiceInfo[convList.size()];
                        serviceInfo = convList.toArray(serviceInfo);
                    }

                    orbCallback.handleApiInfo(serviceInfo);
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, mid);
    }
}
