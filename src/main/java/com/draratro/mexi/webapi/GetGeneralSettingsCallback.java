package com.draratro.mexi.webapi;

/**
 * GetGeneralSettingsCallback is a interface of responding to a request for general settings.
 */
public interface GetGeneralSettingsCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param returnValue GeneralSettingsInfo[]: Information of general settings.
     */
    void returnCb(GeneralSettingsInfo[] returnValue);
}
