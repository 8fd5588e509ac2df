package com.draratro.mexi.orb.client;

import org.json.JSONObject;

/**
 * Internal interface to support propagating notifications to higher levels
 */
interface NotificationMethodHandler {
    /**
     * Handles a notification message whose method is "notifyXXXX".
     * <p>It should return immediately; actual event processing should be done
     * on another thread.</p>
     *
     * @param json Notification message root node
     *
     */
    public void handleNotificationMethod(JSONObject json);
}
