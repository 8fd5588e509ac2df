package com.draratro.mexi.webapi;

/**
 * StringCallback is a interface of responding to a request which the response value is string.
 */
public interface StringCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param returnValue String: Returned value.
     */
    void returnCb(String returnValue);
}
