/*
 * Runs one of two callback-only requests chosen by constructor: the two-argument form asks the
 * CAMERA client for application info, while the int-first form stops streaming on the AV_CONTENT
 * client.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getApplicationInfo or stopStreaming to the camera from a pool thread.
 */
public final class WebApiExecuter$3 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    /** Which request: 0 getApplicationInfo, 1 stopStreaming. */
    public final int mRequest;

    public WebApiExecuter$3(final WebApiExecuter executer, final CallbackHandler callback) {
        mExecuter = executer;
        mCallback = callback;
        mRequest = 0;
    }

    public WebApiExecuter$3(final int type, final CallbackHandler callback, final WebApiExecuter executer) {
        mCallback = callback;
        mExecuter = executer;
        mRequest = 1;
    }

    @Override
    public final void run() {
        // Both branches cast the callback on the worker thread, to GetApplicationInfoCallback or
        // StopStreamingCallback, so it must match the chosen request.
        if (mRequest == 0) {
            mExecuter.getApplicationInfo(mCallback);
        } else if (mRequest == 1) {
            mExecuter.stopStreaming(mCallback);
        }
    }
}
