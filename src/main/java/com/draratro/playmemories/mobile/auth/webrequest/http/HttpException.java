/*
 * Checked exception that carries only an HTTP status code.
 */
package com.draratro.playmemories.mobile.auth.webrequest.http;

public final class HttpException extends Exception
{
    public final int mStatus;

    public HttpException(final int mStatus) {
        this.mStatus = mStatus;
    }
}
