package com.draratro.mexi.orb.client;

import org.json.JSONObject;

/**
 * This is a common method handler to handle a method received from the peer.
 * 
 */
interface ReceivedMethodHandler {

    /**
     * @param message parsed form of the original message
     * 
     */
    void handleMethod(JSONObject message);
    
}
