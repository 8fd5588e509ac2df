/*
 * Wraps one setAccessPointInfo request to the camera as a Runnable so it can be handed to a thread
 * pool. The constructor stores the executer, the parameters and the callback, and run passes those
 * same parameters and callback straight to the executer.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;

/**
 * Sends setAccessPointInfo to the camera from a pool thread.
 */
public final class WebApiSetAccessPointInfoTask implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    public AccessPointInfoParams mValue;

    public WebApiSetAccessPointInfoTask(final WebApiExecuter executer, final AccessPointInfoParams value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void run() {
        mExecuter.setAccessPointInfo(mValue, mCallback);
    }
}
