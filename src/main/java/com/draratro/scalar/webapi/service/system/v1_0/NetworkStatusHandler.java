/*
 * The handler type passed to NotifyNetworkStatus.setNetworkStatusHandler to receive NetworkStatus
 * notifications.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.NetworkStatus;

/**
 * NetworkStatusHandler Notification Handler for NotifyNetworkStatus interface.
 */
interface NetworkStatusHandler extends NotificationHandler {

    /**
     * Like the other handlers here, this interface is package-private, visible only inside this
     * package.
     */
    public void onNotify(NetworkStatus status);
}
