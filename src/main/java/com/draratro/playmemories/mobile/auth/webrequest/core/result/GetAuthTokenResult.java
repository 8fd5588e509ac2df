package com.draratro.playmemories.mobile.auth.webrequest.core.result;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestResult;

/**
 * The tokens and their lifetimes from the OAuth token endpoint.
 */
public final class GetAuthTokenResult extends WebRequestResult {
    public String mAccessToken;
    public String mAccessTokenTTL;
    public String mRefreshToken;
    public String mRefreshTokenTTL;

    /**
     * Why a token could not be had; passed to the caller's finish callback, null on success.
     */
    public enum GetAuthTokenError {
    }
}
