/*
 * Holds a LinkedHashMap of settings for WebApiExecuter.setAppSpecificSettings on the SYSTEM
 * client; the map is passed by reference, so entries changed before the worker thread runs the
 * request are what get sent.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;
import java.util.LinkedHashMap;

/**
 * Sends setAppSpecificSettings to the camera from a pool thread.
 */
public final class WebApiExecuter$139 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public LinkedHashMap mValue;

    public WebApiExecuter$139(final WebApiExecuter executer, final LinkedHashMap value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setAppSpecificSettings(mValue, mCallback);
    }
}
