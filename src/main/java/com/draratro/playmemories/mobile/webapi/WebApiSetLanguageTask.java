/*
 * Wraps one setClientInfo request as a Runnable for a thread pool: the constructor stores the text
 * value and the callback, and run forwards both unchanged to the executer's setClientInfo.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setClientInfo to the camera from a pool thread.
 */
public final class WebApiSetLanguageTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public WebApiSetLanguageTask(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setClientInfo(mValue, mCallback);
    }
}
