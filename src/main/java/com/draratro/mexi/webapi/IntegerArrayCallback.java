package com.draratro.mexi.webapi;

/**
 * IntegerArrayCallback is a interface of responding to a request which the response value is array of int.
 */
public interface IntegerArrayCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     * @param returnValue int[]: Returned value.
     */
    void returnCb(int[] returnValue);
}
