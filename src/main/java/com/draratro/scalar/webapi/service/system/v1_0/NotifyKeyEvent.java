package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * NotifyKeyEvent interface
 */
public interface NotifyKeyEvent extends Service {

    /**
     * Update a KeyEvent handler for KeyEvent.
     */
    public void setKeyEventHandler(KeyEventHandler handler);

}
