package com.draratro.mexi.webapi;

/**
 * CallbackHandler is a base interface of callback interfaces.
 */
public interface CallbackHandler {

    /**
     * handleStatus is called with the status of processing a request.
     * @param errorCode int: A code of status of processing.
     * @param errorMessage String: Detail message of the status.
     */
    void handleStatus(int errorCode, String errorMessage);
}
