/*
 * Holds either an authorization code alone or a refresh token with its TTL string; a null
 * mRefreshTokenTtl marks the first form when GetAuthTokenRequest builds its body.
 */
package com.draratro.playmemories.mobile.auth.webrequest.core.context;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;

public final class GetAuthTokenContext extends WebRequestContext {
    public final String mCode;
    public final String mRefreshTokenTtl;

    public GetAuthTokenContext(@NonNull final String code) {
        this.mCode = code;
        this.mRefreshTokenTtl = null;
    }

    public GetAuthTokenContext(@NonNull final String refreshToken, @NonNull final String refreshTokenTtl) {
        // The refresh token shares mCode; only the TTL tells the two forms apart.
        this.mCode = refreshToken;
        this.mRefreshTokenTtl = refreshTokenTtl;
    }
}
