/*
 * Callback contract: the handler is given the parsed SettingsTree through returnCb.
 */
package com.draratro.scalar.webapi.service.system.v1_1;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTree;

/**
 * Receives the result of getSettingsTree.
 */
public interface GetSettingsTreeCallback extends CallbackHandler {

    void returnCb(SettingsTree settingsTree);
}
