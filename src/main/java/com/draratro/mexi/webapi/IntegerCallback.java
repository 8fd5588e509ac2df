package com.draratro.mexi.webapi;

/**
 * IntegerCallback is a interface of responding to a request which the response value is int.
 */
public interface IntegerCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param returnValue int: Returned value.
     */
    void returnCb(int returnValue);
}
