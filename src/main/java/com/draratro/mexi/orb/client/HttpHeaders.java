package com.draratro.mexi.orb.client;

/**
 * Header fields of the ORB's HTTP requests.
 */
final class HttpHeaders {
    /** Fields the transport sets itself; a header provider may not add to them. */
    private static final String[] RESERVED = {
            "Content-Type", "Content-Length", "Connection", "Cookie", "Host", "Transfer-Encoding"
    };

    private HttpHeaders() {
    }

    /** True for a non-empty field name that is an HTTP token and not one the transport sets. */
    static boolean isAcceptableCustomHeader(String name) {
        if (name == null || name.isEmpty() || !name.matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+")) return false;
        for (String reserved : RESERVED) {
            if (reserved.equalsIgnoreCase(name)) return false;
        }
        return true;
    }
}
