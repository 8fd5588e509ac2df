package com.draratro.playmemories.mobile.auth.webrequest.http;

/**
 * Carries the response status of a failed request so the caller can inspect it.
 */
public final class HttpException extends Exception
{
    public final HttpWebRequest.HttpResponseStatus mStatus;

    public HttpException(final HttpWebRequest.HttpResponseStatus mStatus) {
        this.mStatus = mStatus;
    }
}
