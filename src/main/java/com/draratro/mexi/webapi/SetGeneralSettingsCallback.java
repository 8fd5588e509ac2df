package com.draratro.mexi.webapi;

/**
 * SetGeneralSettingsCallback is a interface of responding to a request to set general settings.
 */
public interface SetGeneralSettingsCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     */
    void returnCb();
}
