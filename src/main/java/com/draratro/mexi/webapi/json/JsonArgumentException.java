package com.draratro.mexi.webapi.json;

/**
 * Exception in handling json object.
 */
public class JsonArgumentException extends RuntimeException {

    /**
     * @param msg description of the exception.
     */
    public JsonArgumentException(final String msg) {
        // Unchecked, so callers of the converters need not declare it.
        super(msg);
    }

    /**
     * @param cause cause of the exception to be thrown.
     */
    public JsonArgumentException(final Throwable cause) {
        super(cause);
    }
}
