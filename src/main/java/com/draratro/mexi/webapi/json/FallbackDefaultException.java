package com.draratro.mexi.webapi.json;

/**
 * Thrown when a default value may not be used in place of a missing field.
 */
public class FallbackDefaultException extends JsonArgumentException {
    /**
     * Unchecked, and can be caught as a JsonArgumentException like other JSON errors.
     */
    public FallbackDefaultException(final String msg) {
        super(msg);
    }
}
