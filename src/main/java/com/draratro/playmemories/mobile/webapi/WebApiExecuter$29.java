/*
 * Calls WebApiExecuter.getSchemeList when run; the executer casts the stored callback to
 * GetSchemeListCallback and the AV_CONTENT client to AvcontentClient, so both must have those
 * types.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getSchemeList to the camera from a pool thread.
 */
public final class WebApiExecuter$29 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;

    public WebApiExecuter$29(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
    }

    @Override
    public final void run() {
        mExecuter.getSchemeList(mCallback);
    }
}
