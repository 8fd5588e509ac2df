/*
 * The handler type passed to NotifyKeyEvent.setKeyEventHandler to receive KeyEvent notifications.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.KeyEvent;

/**
 * KeyEventHandler Notification Handler for NotifyKeyEvent interface.
 */
interface KeyEventHandler extends NotificationHandler {

    /**
     * The interface has no public modifier, so only types in this package can implement it.
     */
    public void onNotify(KeyEvent response);
}
