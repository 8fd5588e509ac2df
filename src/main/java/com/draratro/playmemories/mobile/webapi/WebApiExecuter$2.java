/*
 * Runs one of two string-taking lookups: mRequest, set by whichever constructor built the object,
 * chooses getMethodTypes on CAMERA or getSourceList on AV_CONTENT. getMethodTypes needs the
 * callback to be a MethodTypesHandler, because the executer casts it.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Sends getMethodTypes or getSourceList to the camera from a pool thread.
 */
public final class WebApiExecuter$2 implements Runnable {
    public final WebApiExecuter mExecuter;
    public final CallbackHandler mCallback;
    /** Which request: 0 getMethodTypes, 1 getSourceList. */
    public final int mRequest;
    public String mValue;

    public WebApiExecuter$2(final WebApiExecuter executer, final String value, final CallbackHandler callback) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
        mRequest = 0;
    }

    /**
     * Using this four-argument form is what selects getSourceList; mRequest becomes 1 for every
     * type value, e.g. type 0 still gives getSourceList.
     */
    public WebApiExecuter$2(final WebApiExecuter executer, final String value, final CallbackHandler callback, final int type) {
        mExecuter = executer;
        mValue = value;
        mCallback = callback;
        mRequest = 1;
    }

    @Override
    public final void run() {
        if (mRequest == 0) {
            mExecuter.getMethodTypes(mValue, mCallback);
        } else if (mRequest == 1) {
            mExecuter.getSourceList(mValue, mCallback);
        }
    }
}
