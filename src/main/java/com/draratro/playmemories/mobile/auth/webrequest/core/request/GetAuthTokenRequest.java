/*
 * POSTs either an authorization code or a refresh token to the token endpoint and reads back a new
 * access and refresh token pair. request() builds the JSON body from the GetAuthTokenContext,
 * result() copies the four token fields from the response body, and onResponse clears the app-wide
 * token-updating flag before forwarding to the GetAuthTokenListener. The task passes no access
 * token and keeps test mode off.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.request;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestTask;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;
import com.draratro.playmemories.mobile.auth.webrequest.http.HttpWebRequest;
import com.draratro.playmemories.mobile.common.Consts;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetAuthTokenRequest extends WebRequestTask<GetAuthTokenContext, GetAuthTokenListener, GetAuthTokenResult> {
    public GetAuthTokenRequest(final GetAuthTokenContext context, final GetAuthTokenListener listener) {
        super(null, context, listener, false);
    }

    @Override
    public final void onResponse(final GetAuthTokenContext context, final WebRequestManager.ResponseStatus responseStatus, final GetAuthTokenResult getAuthTokenResult) {
        // Runs on the main thread through call()'s posts, which exist only when a listener was
        // given; the flag is cleared on success and failure alike before the listener is told.
        App.mInstance.mIsAccessTokenUpdating = false;
        if (this.mListener != null) {
            this.mListener.onGetAuthTokenResponse(context, responseStatus, getAuthTokenResult);
        }
    }

    @Override
    public final HttpWebRequest.HttpResponseStatus request() throws InterruptedException {
        final GetAuthTokenContext context;
        final String refreshTokenTtl;
        final JSONObject jsonObject;
        final String url = Consts.WEB_API_URL + "/api/v1/oauth2/token";
        final HttpWebRequest mHttpWebRequest = this.mHttpWebRequest;
        context = this.mContext;
        final String mCode = context.mCode;
        refreshTokenTtl = context.mRefreshTokenTtl;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("app_type", "iemobile");
            // A null TTL selects the authorization-code form; otherwise mCode holds a refresh
            // token. For example a context built from ("abc", "3600") yields
            // {"app_type":"iemobile","refresh_token":"abc","refresh_token_ttl":3600}, the TTL sent
            // as a number.
            if (refreshTokenTtl == null) {
                jsonObject.put("auth_code", mCode);
            } else {
                jsonObject.put("refresh_token", mCode);
                // If the TTL string is not a valid long, refresh_token is already in the body, so
                // the request still goes out without refresh_token_ttl.
                jsonObject.put("refresh_token_ttl", Long.parseLong(refreshTokenTtl));
            }
        } catch (final NumberFormatException ex) {
            ex.toString();
            AdbAssert.shouldNeverReachHere();
        } catch (final JSONException ex2) {
            ex2.toString();
            AdbAssert.shouldNeverReachHere();
        }
        // Sent even after a caught exception, carrying whatever fields were added before it.
        return mHttpWebRequest.sendRequest("POST", url, jsonObject.toString());
    }

    @Override
    public final GetAuthTokenResult result() {
        GetAuthTokenResult instance;
        try {
            final JSONObject bodyJson = this.mHttpWebRequest.getBodyJson();
            instance = new GetAuthTokenResult();
            // A missing key stops the reads there: earlier fields keep their values, later ones
            // stay unset, and the partly filled result is still returned and reported as
            // SUCCEEDED.
            try {
                instance.mAccessToken = bodyJson.getString("access_token");
                instance.mAccessTokenTTL = bodyJson.getString("access_token_ttl");
                instance.mRefreshToken = bodyJson.getString("refresh_token");
                // Both TTLs stay strings, matching the string TTL that GetAuthTokenContext's
                // refresh constructor takes.
                instance.mRefreshTokenTTL = bodyJson.getString("refresh_token_ttl");
            } catch (JSONException ex) {
                AdbAssert.shouldNeverReachHere$1();
            }
        } catch (Exception ex) {
            // Any other failure, including a null body object hitting the first getString, yields
            // null, which call() reports as CONNECTION_ERROR.
            AdbAssert.shouldNeverReachHere$1();
            instance = null;
        }
        return instance;
    }
}
