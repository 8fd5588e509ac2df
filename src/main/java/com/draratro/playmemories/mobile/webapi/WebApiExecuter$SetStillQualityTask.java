/*
 * Holds a still-quality string and callback for WebApiExecuter.setStillQuality; run() only posts
 * the CAMERA request, and any status other than OK from the client comes back on the callback.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends setStillQuality to the camera from a pool thread.
 */
public final class WebApiExecuter$SetStillQualityTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public String mValue;

    public WebApiExecuter$SetStillQualityTask(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setStillQuality(mValue, mCallback);
    }
}
