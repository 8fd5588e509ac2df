package com.draratro.mexi.webapi;

/**
 * EmptyCallback is a interface of responding to a request which has no response value.
 */
public interface EmptyCallback extends CallbackHandler {

    /**
     * returnCb is callback of processed request.
     */
    void returnCb();
}
