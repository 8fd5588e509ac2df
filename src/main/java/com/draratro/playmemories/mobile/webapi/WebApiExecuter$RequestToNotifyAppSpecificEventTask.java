/*
 * Carries a notification flag and callback into WebApiExecuter.requestToNotifyAppSpecificEvent,
 * which targets the SYSTEM client; the flag is read from the mutable mValue when run() executes,
 * then captured by the queued request.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends requestToNotifyAppSpecificEvent to the camera from a pool thread.
 */
public final class WebApiExecuter$RequestToNotifyAppSpecificEventTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public boolean mValue;

    public WebApiExecuter$RequestToNotifyAppSpecificEventTask(final WebApiExecuter executer, final boolean value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.requestToNotifyAppSpecificEvent(mValue, mCallback);
    }
}
