/*
 * Sends a bodyless DELETE to the same token path that GetAuthTokenRequest POSTs to, using the
 * caller's access token. result() only checks the response body for a message, and onResponse
 * hands the listener the status alone. The access token and test mode pass unchanged to the base
 * class.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.SignOutListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.SignOutResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignOutRequest extends WebRequestTask<WebRequestContext, WebRequestListener, SignOutResult> {
    public SignOutRequest(final String accessToken, final WebRequestContext webRequestContext, final WebRequestListener webRequestListener, final boolean testHttpMode) {
        super(accessToken, webRequestContext, webRequestListener, testHttpMode);
    }

    @Override
    public final void onResponse(final WebRequestContext webRequestContext, final WebRequestManager.ResponseStatus responseStatus, final SignOutResult signOutResult) {
        // The constructor accepts any WebRequestListener, so callers must pass a SignOutListener;
        // the parsed result is dropped here.
        if (this.mListener != null) {
            ((SignOutListener) this.mListener).onSignOutResponse(responseStatus);
        }
    }

    @Override
    public final HttpWebRequest.HttpResponseStatus request() throws InterruptedException {
        return this.mHttpWebRequest.sendRequest("DELETE", Consts.WEB_API_URL + "/api/v1/oauth2/token", null);
    }

    @Override
    public final SignOutResult result() {
        SignOutResult instance;
        try {
            final JSONObject bodyJson = this.mHttpWebRequest.getBodyJson();
            instance = new SignOutResult();
            try {
                // message is only checked for presence; if it is missing, the empty result is
                // still returned and the listener sees SUCCEEDED.
                bodyJson.getString("message");
            } catch (JSONException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } catch (Exception ex) {
            // An unreadable body yields null, so the listener sees CONNECTION_ERROR even though
            // the DELETE itself succeeded.
            AdbAssert.shouldNeverReachHere$1();
            instance = null;
        }
        return instance;
    }
}
