package com.draratro.mexi.orb.client;

/**
 * This exception carries the status code of an HTTP response
 * received while using HTTP as Transport.
 *
 */
class HttpException extends Exception {
    /**
     * This is the raw status code from the response. The constructor neither checks its range nor
     * sets a message.
     */
    private final int mCode;

    /**
     * Constructs a HttpException object with specified status code.
     *
     * @param responseCode A status code contained in a HTTP response.
     *
     */
    public HttpException(int responseCode) {
        mCode = responseCode;
    }

    /**
     * Returns a HTTP status code.
     *
     */
    public int getCode() {
        return mCode;
    }
}
