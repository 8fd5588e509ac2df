/*
 * Runs web requests off the caller's thread on a pool of three worker threads.
 * getPrivacyPolicyAgreedState is the one entry point here: it packs its flag and listener into a
 * GetPrivacyPolicyNotAuthRequest and hands that to the pool without waiting for the result.
 */
package com.draratro.playmemories.mobile.auth.webrequest;

import com.google.android.gms.iid.zzac;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetPrivacyPolicyNotAuthContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetPrivacyPolicyListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetPrivacyPolicyNotAuthRequest;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class WebRequestManager {
    /**
     * Public and non-final, so other code can replace or clear it, which is why
     * getPrivacyPolicyAgreedState checks it with validateExecutor before every submit.
     */
    public ThreadPoolExecutor mRequestExecutor;

    public enum ResponseStatus {
        UNKNOWN,
        SUCCEEDED,
        CONNECTION_ERROR,
        CLIENT_ERROR,
        LIMIT_REACHED,
        NOT_FOUND,
        SERVER_ERROR,
        TOKEN_EXPIRED,
        CANCELED;
    }

    /**
     * At most three requests run at once; further submissions wait in the pool's queue.
     */
    public WebRequestManager() throws IllegalStateException {
        this.mRequestExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);
        if (this.mRequestExecutor == null) {
            throw new IllegalStateException("mRequestExecutor == null");
        }
    }

    public static void validateExecutor(ThreadPoolExecutor executor) throws IllegalStateException {
        if (executor == null) {
            throw new IllegalStateException("executor == null");
        }
    }

    /**
     * If submit throws, the exception is caught here and the request is not run.
     */
    public final void getPrivacyPolicyAgreedState(boolean isJapanese, GetPrivacyPolicyListener listener) {
        AdbLog.trace$1();
        validateExecutor(this.mRequestExecutor);
        GetPrivacyPolicyNotAuthContext context = new GetPrivacyPolicyNotAuthContext(isJapanese);
        GetPrivacyPolicyNotAuthRequest request = new GetPrivacyPolicyNotAuthRequest(null, context, listener, false);
        try {
            this.mRequestExecutor.submit(request);
        } catch (Exception e) {
            zzac.shouldNeverReachHere$1();
        }
    }
}
