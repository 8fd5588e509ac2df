/*
 * Delivers a content-sync status reply to a NotifySyncStatusCallback. handleResult checks for
 * exactly one array element, reads it as an object and maps it with
 * PMMInterfacesClient.toSyncStatus. It then calls returnCb with the mapped value. A reply with the
 * wrong shape, or one whose element cannot be read or mapped, is reported through handleStatus
 * with ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;

import org.json.JSONArray;

class PMMInterfacesClient$136 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final NotifySyncStatusCallback orbCallbacks;

    PMMInterfacesClient$136(PMMInterfacesClient client, Callbacks callbacks, NotifySyncStatusCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // A null array, or a count other than one, fails here before any element is read.
        if ((array == null) || (array.length() != 1)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        // A JsonArgumentException from the read or the mapping is reported with its own message.
        try {
            this.orbCallbacks.returnCb(PMMInterfacesClient.toSyncStatus(JsonUtil.getObject(array, 0)));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
