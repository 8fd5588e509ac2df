package com.draratro.mexi.orb.client;

import org.json.JSONObject;

/**
 * Proxy to a notification handler which is registered
 * by {@link OrbClient#setNotificationProxy(String, String, NotificationProxy)}
 *
 */
public interface NotificationProxy {
    /**
     * Access to the notification param object
     *
     * @param paramObject Notification 'param' object as a {@link JSONObject}
     *                     which contains notification parameters as its attributes
     */
    public void handleNotification(JSONObject paramObject);
}
