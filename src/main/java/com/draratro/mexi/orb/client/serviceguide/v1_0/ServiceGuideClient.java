/*
 * OrbClient for the service-guide interface that asks the server which protocols it offers.
 * getServiceProtocols sends a parameterless request tagged with this client's version. An
 * anonymous CallbackProxy then checks the two-element reply and forwards it to the
 * ProtocolHandler.
 */
package com.draratro.mexi.orb.client.serviceguide.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.serviceguide.v1_0.ProtocolHandler;
import com.draratro.mexi.webapi.serviceguide.v1_0.ServiceGuide;

import java.net.URI;

import org.json.JSONArray;

public class ServiceGuideClient extends OrbClient implements ServiceGuide {

    /**
     * Returned by getClientName and getClientVersion. CLIENT_VERSION is also passed with each
     * call.
     */
    private static final String CLIENT_NAME = "com.draratro.mexi.webapi.serviceguide.ServiceGuide";
    private static final String CLIENT_VERSION = "1.0";

    public ServiceGuideClient(URI serverUri, OrbSharedInfo sharedInfo, int connectionTimeout) {
        super(serverUri, sharedInfo, connectionTimeout);
    }

    @Override
    public final String getClientName() {
        return CLIENT_NAME;
    }

    @Override
    public final String getClientVersion() {
        return CLIENT_VERSION;
    }

    @Override
    public int getServiceProtocols(ProtocolHandler handler) {
        // A null handler is rejected with ILLEGAL_ARGUMENT before any request is sent.
        if (handler == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        }
        // The method name, an empty parameter array and CLIENT_VERSION go to call. The status that
        // call returns is converted with toInt and returned to the caller.
        return call("getServiceProtocols", new JSONArray(), CLIENT_VERSION, handler, new CallbackProxy(handler) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly two elements: a string in slot 0 and a string array
                // in slot 1. Any other length, or a wrong element type raising
                // JsonArgumentException, becomes ILLEGAL_RESPONSE.
                if (result == null || result.length() != 2) {
                    handler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                } else {
                    try {
                        handler.handleProtocols(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
                    } catch (JsonArgumentException e) {
                        handler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
                    }
                }
            }
        }).toInt();
    }

}
