package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.NotificationStatusResponse;

/**
 * Handling response of "switchNotifications" calling for "notification" service
 *
 * @see OrbClient#switchNotifications(
 *       NotificationStatusRequest, NotificationStatusHandler)
 * @see NotificationStatusResponse
 *
 */
public interface NotificationStatusHandler extends CallbackHandler {
    /**
     * Invoked when results are available from
     * {@link OrbClient#switchNotifications}
     * @param response Result of switching notifications operation
     *
     * @see OrbClient#switchNotifications
     */
    void handleNotificationStatus(NotificationStatusResponse response);
}
