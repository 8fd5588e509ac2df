/*
 * Completion callback for ResetSettings.resetSettings.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;

/**
 * ResetSettings callback
 */
public interface ResetSettingsCallback extends Callbacks {

    /**
     * Takes no arguments, so a reset reports no result data.
     */
    public void returnCb();
}
