/*
 * Unpacks an eleven-element event reply for a ReceiveEventCallback and passes each position to
 * returnCb as its own argument. handleResult first rejects arrays of any other length. It then
 * reads the elements by index with typed JsonUtil getters. If any read fails, handleStatus
 * receives ILLEGAL_RESPONSE, and no partial result is delivered.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;

import org.json.JSONArray;

class PMMInterfacesClient$138 extends CallbackProxy {
    final PMMInterfacesClient client;
    private final ReceiveEventCallback orbCallbacks;

    PMMInterfacesClient$138(PMMInterfacesClient client, Callbacks callbacks, ReceiveEventCallback callback) {
        super(callbacks);
        this.client = client;
        this.orbCallbacks = callback;
    }

    @Override
    public void handleResult(JSONArray array) {
        // The count is fixed at 11. A reply with one element missing (10) or one extra (12) fails
        // here before any element is read.
        if ((array == null) || (array.length() != 11)) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            // Position types are: 0 string, 1 boolean, 2 to 5 ints, 6, 7, 9 and 10 string arrays,
            // and 8 a boolean array. All eleven reads finish before returnCb runs, so one failed
            // read means returnCb is never called.
            this.orbCallbacks.returnCb(JsonUtil.getString(array, 0), JsonUtil.getBoolean(array, 1), JsonUtil.getInt(array, 2), JsonUtil.getInt(array, 3), JsonUtil.getInt(array, 4), JsonUtil.getInt(array, 5), JsonUtil.getStringArray(array, 6), JsonUtil.getStringArray(array, 7), JsonUtil.getBooleanArray(array, 8), JsonUtil.getStringArray(array, 9), JsonUtil.getStringArray(array, 10));
        } catch (JsonArgumentException e) {
            this.orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
