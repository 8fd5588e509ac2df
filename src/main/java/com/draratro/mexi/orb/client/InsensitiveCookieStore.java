package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Will validate/invalidate a cookie, but will not implement the domain matching
 */
class InsensitiveCookieStore {

    private static final String TAG = "InsensitiveCookieStore";

    private final List<HttpCookie> mCookies;

    private PathPolicy mPathPolicy;

    private final Lock mLock;

    public InsensitiveCookieStore() {
        mCookies = new ArrayList<>();
        // Non-fair lock that guards every change to mCookies.
        mLock = new ReentrantLock(false);
        // Path matching follows RFC6265 until setPathPolicy replaces the policy.
        mPathPolicy = PathPolicy.RFC6265;
    }

    /**
     * Adds one cookie into cookie store.
     * If a cookie expires when this method be called, the cookie will not be
     * stored.
     */
    public void add(HttpCookie cookie) {
        // A null cookie is rejected before the lock is taken.
        if (cookie == null)
            throw new IllegalArgumentException("cookie is null");

        mLock.lock();
        try {
            // Remove old cookie.
            mCookies.remove(cookie);

            // If expired, no need to store.
            if (cookie.getMaxAge() != 0) {
                // An equal cookie was removed just above, and HttpCookie.equals compares name,
                // domain and path. So a Max-Age of 0 deletes the stored cookie and stores nothing.
                // A negative Max-Age, as in session cookies, is still stored.
                mCookies.add(cookie);
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Return all valid cookies in this store.
     */
    public List<HttpCookie> getCookies() {
        List<HttpCookie> snapshot;
        mLock.lock();
        try {
            // Clean out expired cookies.
            for (Iterator<HttpCookie> it = mCookies.iterator(); it.hasNext(); ) {
                // Expired cookies are pruned in place while the lock is held.
                if (it.next().hasExpired()) {
                    it.remove();
                }
            }
            snapshot = new ArrayList<>(mCookies);
        } finally {
            mLock.unlock();
        }

        // This view wraps a copy taken under the lock, so later add() calls do not show through
        // it.
        return Collections.unmodifiableList(snapshot);
    }

    /**
     * Returns the path policy for returning cookie in this class.
     */
    public PathPolicy getPathPolicy() {
        return mPathPolicy;
    }

    public void setPathPolicy(PathPolicy pathPolicy) {
        mPathPolicy = pathPolicy;
    }


    /**
     * Store all cookies in the header.
     * The key(header field name) is only used to identify a field with name of "Set-Cookie" or
     * "Set-Cookie2". Cookies will be extracted from the header value.
     */
    public void updateWithHeaders(Map<String, List<String>> responseHeader) {
        // Null keys and null value lists are skipped rather than rejected, but a null map throws.
        for (Map.Entry<String, List<String>> header : responseHeader.entrySet()) {
            String key = header.getKey();
            // illegal input
            if (key == null) {
                OrbLogger.verbose(TAG, "Ignore illegal header key: null");
                continue;
            }

            List<String> values = header.getValue();
            // illegal input
            if (values == null) {
                OrbLogger.verbose(TAG, "Ignore illegal header value list: null");
                continue;
            }

            // Find "Set-Cookie", "Set-Cookie2" field.
            if (!key.equalsIgnoreCase("Set-Cookie") && !key.equalsIgnoreCase("Set-Cookie2")) {
                // Header names are compared case-insensitively, as HTTP field names are.
                continue;
            }

            // Value part. Attempt to extract cookies from header.
            for (String headerString : values) {
                // illegal header string
                if (headerString == null) {
                    OrbLogger.verbose(TAG, "Ignore illegal header string: null");
                    continue;
                }

                List<HttpCookie> cookies;
                try {
                    // One header string may yield several cookies. A malformed string throws
                    // IllegalArgumentException and only that string is skipped.
                    cookies = HttpCookie.parse(headerString);
                } catch (IllegalArgumentException e) {
                    OrbLogger.verbose(TAG, "Ignore illegal header string", headerString);
                    continue;
                }
                for (HttpCookie cookie : cookies) {
                    // Each add() takes and releases the lock, so the store is not locked across
                    // the whole header map.
                    add(cookie);
                }
            }
        }
    }


    /**
     * Get valid cookies for specific URI in the store.
     * This method will not match domain.
     */
    public List<HttpCookie> getCookies(URI uri) {
        // Unlike getCookies(), this returns a fresh list, so later changes to the store do not
        // show through it.
        ArrayList<HttpCookie> retCookies = new ArrayList<>();

        mLock.lock();
        try {
            // Domain is never checked; only expiry and the current path policy decide which
            // cookies are returned.
            for (Iterator<HttpCookie> it = mCookies.iterator(); it.hasNext(); ) {
                HttpCookie cookie = it.next();
                PathPolicy policy = mPathPolicy;
                // Expired cookies are dropped even when they would not match this URI.
                if (cookie.hasExpired()) {
                    // Remove all expired cookies
                    it.remove();
                } else if (policy.shouldUse(uri, cookie)) {
                    // Add all cookies which need to be used for the URI
                    retCookies.add(cookie);
                }
            }
        } finally {
            mLock.unlock();
        }

        return Collections.unmodifiableList(retCookies);
    }
}
