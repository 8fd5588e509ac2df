package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;

/**
 * Criteria for using a Cookie on the specified URL.
 *
 */
public enum PathPolicy {
    /**
     * Always uses specified Cookie.
     */
    NOT_CARE,

    /**
     * Uses a Cookie only if its path matches the path of the URI.
     * {@link #shouldUse(URI, HttpCookie)} returns false if the URI or the
     * cookie is null.
     *
     * @see #shouldUse(URI, HttpCookie)
     */
    RFC6265 {
        // With cookie path "/docs", the URI paths "/docs" and "/docs/a" match, but "/docsx" does
        // not, because a "/" is appended before the prefix test.
        @Override
        public boolean shouldUse(URI uri, HttpCookie cookie) {
            // Path-match of the request path against the cookie path
            if ((uri == null) || (cookie == null)) {
                return false;
            }
            String cookiePath = cookie.getPath();
            String uriPath = uri.getPath();
            boolean isPathEmpty = (uriPath == null);
            boolean isCookiePathEmpty = (cookiePath == null);
            // Two null paths count as a match. Exactly one null path is a mismatch.
            if (isPathEmpty && isCookiePathEmpty) {
                return true;
            }
            if (isPathEmpty || isCookiePathEmpty) {
                return false;
            }
            if (uriPath.equals(cookiePath)) {
                return true;
            } else {
                String shouldStartWith = cookiePath;
                // A cookie path that already ends in "/" is used as is, so "/docs/" matches
                // "/docs/a" through the prefix test.
                if (!cookiePath.endsWith("/")) {
                    shouldStartWith = cookiePath.concat("/");
                }
                if (uriPath.startsWith(shouldStartWith)) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Returns true if the specified Cookie should be used.
     *
     * @param uri
     *            the URI to target
     * @param cookie
     *            Cookie instance
     *
     * @return true if Cookie should be used on the given URI
     */
    public boolean shouldUse(URI uri, HttpCookie cookie) {
        // NOT_CARE keeps this default and accepts every cookie, including when the URI or cookie
        // is null.
        return true;
    }
}
