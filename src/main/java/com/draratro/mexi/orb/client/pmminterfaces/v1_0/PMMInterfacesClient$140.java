/*
 * Passes a streaming-status reply to a RequestToNotifyStreamingStatusCallback. handleResult checks
 * for a single array element and reads it as an object. It maps the object with
 * PMMInterfacesClient.toStreamingStatus and hands the result to returnCb. Replies that fail the
 * shape check or the mapping go to handleStatus with ILLEGAL_RESPONSE instead.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$140 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final RequestToNotifyStreamingStatusCallback orbCallbacks;

    PMMInterfacesClient$140(PMMInterfacesClient client, Callbacks callbacks, RequestToNotifyStreamingStatusCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // Exactly one element must be present. Null, empty and multi-element replies end here.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A JsonArgumentException from reading element 0 or from toStreamingStatus is reported
        // with its own message, and returnCb is skipped.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toStreamingStatus(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
