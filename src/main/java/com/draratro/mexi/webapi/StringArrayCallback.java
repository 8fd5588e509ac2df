package com.draratro.mexi.webapi;

/**
 * StringArrayCallback is a interface of responding to a request which the response value is array of string.
 */
public interface StringArrayCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param returnValue String[]: Returned value.
     */
    void returnCb(String[] returnValue);
}
