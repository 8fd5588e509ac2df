/*
 * Sends a bodyless GET to the current-user endpoint and reports email, user id and country to a
 * GetUserInfoListener on the main thread. The access token and test mode come from the caller.
 * request() sends the GET, result() copies fields from the body after a success, and onResponse
 * narrows the generic listener to its specific callback.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetUserInfoListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetUserInfoResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetUserInfoRequest extends WebRequestTask<WebRequestContext, WebRequestListener, GetUserInfoResult> {
    public GetUserInfoRequest(final String accessToken, final WebRequestContext webRequestContext, final WebRequestListener webRequestListener, final boolean testHttpMode) {
        super(accessToken, webRequestContext, webRequestListener, testHttpMode);
    }

    @Override
    public final void onResponse(final WebRequestContext webRequestContext, final WebRequestManager.ResponseStatus responseStatus, final GetUserInfoResult getUserInfoResult) {
        // The constructor accepts any WebRequestListener, so callers must pass a
        // GetUserInfoListener; another type throws ClassCastException inside the posted runnable.
        if (this.mListener != null) {
            ((GetUserInfoListener) this.mListener).onGetUserInfoResponse(responseStatus, getUserInfoResult);
        }
    }

    @Override
    public final HttpWebRequest.HttpResponseStatus request() throws InterruptedException {
        return this.mHttpWebRequest.sendRequest("GET", Consts.WEB_API_URL + "/api/v1/user/me", null);
    }

    @Override
    public final GetUserInfoResult result() {
        GetUserInfoResult instance;
        try {
            final JSONObject bodyJson = this.mHttpWebRequest.getBodyJson();
            instance = new GetUserInfoResult();
            // Reads run in order and stop at the first missing key: without email all three fields
            // stay unset, without country only email and user id are set; the result is still
            // returned.
            try {
                instance.mEmail = bodyJson.getString("email");
                instance.mUserId = bodyJson.getString("user_id");
                instance.mCountry = bodyJson.getString("country");
                // language is read only to require it; being last, its absence still leaves the
                // three stored fields filled.
                bodyJson.getString("language");
            } catch (JSONException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } catch (Exception ex) {
            // A body that cannot be read yields null, reported as CONNECTION_ERROR.
            AdbAssert.shouldNeverReachHere$1();
            instance = null;
        }
        return instance;
    }
}
