package com.draratro.playmemories.mobile.common.dataShare;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.auth.webrequest.WebRequestManager;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.WebRequestListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.context.GetAuthTokenContext;
import com.draratro.playmemories.mobile.auth.webrequest.core.listener.GetAuthTokenListener;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetAuthTokenRequest;
import com.draratro.playmemories.mobile.auth.webrequest.core.request.GetServiceAvailabilityRequest;
import com.draratro.playmemories.mobile.auth.webrequest.core.result.GetAuthTokenResult;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.imagingedgemobile.library.datashare.ImagingEdgeAppsLibrary;
import jp.co.draratro.imagingedgemobile.library.datashare.pojo.AuthInfoHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user's OAuth tokens, as the data-share library holds them (shared with the partner apps):
 * whether a token can be had, the access token while it lasts, else one exchanged for the refresh token at
 * the web API and stored back. Without a sign-in there is no token.
 */
public final class AuthUtil {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    public final ImagingEdgeAppsLibrary mLibrary;
    public final AuthInfoHolder mAuthInfo;

    public AuthUtil(final ImagingEdgeAppsLibrary library) {
        mLibrary = library;
        mAuthInfo = library.mAuthInfoAccessor.getAuthInfo(library.mAppInfo);
    }

    public interface GetAuthTokenCallback {
        void onFinish(String accessToken, boolean isSucceeded);
    }

    public interface CheckTokenAvailableCallback {
        void onFinish(boolean isAvailable, GetAuthTokenResult.GetAuthTokenError error);
    }

    public void isTokenAvailable(final CheckTokenAvailableCallback callback) {
        callback.onFinish(!TextUtils.isEmpty(mAuthInfo.getAccessToken()) || !TextUtils.isEmpty(mAuthInfo.getRefreshToken()), null);
    }

    /** The access token while its lifetime (seconds from the last update) lasts, else a refreshed one. */
    public void getAuthToken(final GetAuthTokenCallback callback) {
        final String accessToken = mAuthInfo.getAccessToken();
        if (!TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < mAuthInfo.getLastUpdateTime() + seconds(mAuthInfo.getAccessTokenTTL()) * 1000) {
            callback.onFinish(accessToken, true);
            return;
        }
        if (TextUtils.isEmpty(mAuthInfo.getRefreshToken())) {
            AdbLog.trace();
            callback.onFinish(null, false);
            return;
        }
        sExecutor.submit(new GetAuthTokenRequest(new GetAuthTokenContext(mAuthInfo.getRefreshToken(), mAuthInfo.getRefreshTokenTTL()), new GetAuthTokenListener() {
            @Override
            public void onBeginRequest() {
            }

            @Override
            public void onEndRequest() {
            }

            @Override
            public void onGetAuthTokenResponse(final GetAuthTokenContext context, final WebRequestManager.ResponseStatus responseStatus, final GetAuthTokenResult result) {
                if (result == null || TextUtils.isEmpty(result.mAccessToken)) {
                    callback.onFinish(null, false);
                    return;
                }
                mAuthInfo.setAccessToken(result.mAccessToken);
                mAuthInfo.setAccessTokenTTL(result.mAccessTokenTTL);
                mAuthInfo.setRefreshToken(result.mRefreshToken);
                mAuthInfo.setRefreshTokenTTL(result.mRefreshTokenTTL);
                mAuthInfo.setLastUpdateTime(System.currentTimeMillis());
                mLibrary.mAuthInfoAccessor.updateAuthInfo(mLibrary.mAppInfo, mAuthInfo);
                callback.onFinish(result.mAccessToken, true);
            }
        }));
    }

    /** The form that only wants the token: called with it once one is had. */
    public void getAuthToken(final Function1<String, Unit> onToken) {
        getAuthToken(new GetAuthTokenCallback() {
            @Override
            public void onFinish(final String accessToken, final boolean isSucceeded) {
                if (isSucceeded) {
                    onToken.invoke(accessToken);
                }
            }
        });
    }

    /** Asks the web API whether the sign-in service is up; the listener gets the answer. */
    public void checkServiceAvailable(final WebRequestListener listener) {
        sExecutor.submit(new GetServiceAvailabilityRequest(null, new WebRequestContext(), listener, false));
    }

    private static long seconds(final String ttl) {
        try {
            return Long.parseLong(ttl);
        } catch (final NumberFormatException e) {
            return 0;
        }
    }
}
