package com.draratro.mexi.orb.client;

import java.util.List;
import java.util.Map;

/**
 * Provides additional HTTP header fields
 *
 */

public interface HttpHeaderProvider {

    /**
     * Returns Information for additional HTTP header fields.
     * The signature is same as {@link java.util.Map} which has a field name as the key and
     * a list of field values associated with it.
     *
     */
    public Map<String, List<String>> getAdditionalHeaderFields();
}
