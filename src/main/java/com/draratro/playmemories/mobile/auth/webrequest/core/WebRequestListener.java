/*
 * Two lifecycle callbacks that WebRequestTask posts to the main thread, one before and one after
 * each request.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core;

public interface WebRequestListener {
    void onBeginRequest();

    void onEndRequest();
}
