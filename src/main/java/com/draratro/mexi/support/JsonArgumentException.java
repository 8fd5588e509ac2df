package com.draratro.mexi.support;

/**
 * The JSON argument error of the support converters; a kind of the web API's own, so either catch
 * sees it.
 */
public class JsonArgumentException extends com.draratro.mexi.webapi.json.JsonArgumentException {
    public JsonArgumentException(final String msg) {
        super(msg);
    }

    public JsonArgumentException(final Throwable cause) {
        super(cause);
    }
}
