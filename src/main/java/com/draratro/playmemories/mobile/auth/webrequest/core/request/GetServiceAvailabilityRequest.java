/*
 * Sends a bodyless GET to the service endpoint and reports the is_available flag to a
 * GetServiceAvailabilityListener on the main thread. The access token and test mode come from the
 * caller and pass unchanged to the base class. request() sends the GET, result() parses the body
 * after a success, and onResponse narrows the generic listener to its specific callback.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetServiceAvailabilityListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetServiceAvailabilityResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetServiceAvailabilityRequest extends WebRequestTask<WebRequestContext, WebRequestListener, GetServiceAvailabilityResult> {
    public GetServiceAvailabilityRequest(final String accessToken, final WebRequestContext webRequestContext, final WebRequestListener webRequestListener, final boolean testHttpMode) {
        super(accessToken, webRequestContext, webRequestListener, testHttpMode);
    }

    @Override
    public final void onResponse(final WebRequestContext webRequestContext, final WebRequestManager.ResponseStatus responseStatus, final GetServiceAvailabilityResult getServiceAvailabilityResult) {
        // The constructor accepts any WebRequestListener, so callers must pass a
        // GetServiceAvailabilityListener; another type throws ClassCastException inside the posted
        // runnable on the main thread.
        if (this.mListener != null) {
            ((GetServiceAvailabilityListener) this.mListener).onGetServiceAvailabilityResponse(responseStatus, getServiceAvailabilityResult);
        }
    }

    @Override
    public final HttpWebRequest.HttpResponseStatus request() throws InterruptedException {
        return this.mHttpWebRequest.sendRequest("GET", Consts.WEB_API_URL + "/api/v1/service", null);
    }

    @Override
    public final GetServiceAvailabilityResult result() {
        GetServiceAvailabilityResult instance;
        try {
            final JSONObject bodyJson = this.mHttpWebRequest.getBodyJson();
            instance = new GetServiceAvailabilityResult();
            try {
                // service_name and description are read only to require them: if either is
                // missing, the JSONException skips the is_available read, leaving mIsAvailable
                // unset while the result is still returned.
                bodyJson.getString("service_name");
                bodyJson.getString("description");
                instance.mIsAvailable = bodyJson.getBoolean("is_available");
            } catch (JSONException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } catch (Exception ex) {
            // Any other failure, such as a null body object, yields null, which call() reports as
            // CONNECTION_ERROR.
            AdbAssert.shouldNeverReachHere$1();
            instance = null;
        }
        return instance;
    }
}
