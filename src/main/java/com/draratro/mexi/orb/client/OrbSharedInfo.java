package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores information shared across an entire ORB session, allowing use of
 * multiple clients for any given session.
 *
 */
public class OrbSharedInfo {

    private static final String TAG = OrbSharedInfo.class.getSimpleName();

    /**
     * Guards every access to mCookieManager.
     */
    private final Object mSync = new Object();

    private final CookieManager mCookieManager;

    private final AtomicInteger mIDGenerator;

    /**
     * Constructs a new OrbSharedInfo with a cookie policy of
     * <code>ACCEPT_ALL</code>.
     */
    public OrbSharedInfo() {
        // A null store makes CookieManager use its default in-memory store. ACCEPT_ALL keeps
        // cookies from any domain.
        mCookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        mIDGenerator = new AtomicInteger(0);
    }

    /**
     * Store the cookies that have been set by a server
     * 
     * @param uri
     *            The uri that the cookies are associated with
     * @param headers
     *            The headers from the server in a map where each entry is a list
     *            of strings, with each entry containing a cookie
     */
    void storeCookie(URI uri, Map headers) {
        synchronized (mSync) {
            try {
                // Headers map header names to lists of header strings. On IOException the cookies
                // are only logged as lost, and the caller is not told.
                mCookieManager.put(uri, headers);
            } catch (IOException e) {
                OrbLogger.log(TAG, "IOException while storing cookie into CookieManager");
            }
        }
    }

    /**
     * Get the cookies stored in this OrbSharedInfo instance
     * 
     * @return A list containing all the cookies that have been set by servers
     */
    List getCookies() {
        List<HttpCookie> cookies;
        synchronized (mSync) {
            // The list is fetched under the lock but iterated by callers after the lock is
            // released.
            cookies = mCookieManager.getCookieStore().getCookies();
        }

        return cookies;
    }

    /**
     * Gets the authentication cookie from the previously stored cookies;
     * 
     * @return A cookie with the key "auth", or null if there is no cookie with
     *         that key
     */
    HttpCookie getAuthCookie() {

        List<HttpCookie> temp = getCookies();
        for (final HttpCookie hcookie : temp) {
            // The name match is case-sensitive, and the first cookie named "auth" wins.
            if ("auth".equals(hcookie.getName())) {
                OrbLogger.verboseLog(TAG, "getAuthCookie", "HttpCookie with \"auth\" key found");
                return hcookie;
            }
        }

        OrbLogger.verboseLog(TAG, "getAuthCookie", "No HttpCookie with \"auth\" key");
        return null;
    }

    /**
     * Gets the session ID of the ORB session
     * 
     * @return Session ID from previous authorization cookie, or null if no
     *         authorization cookie has been received
     */
    public String getSessionID() {
        final HttpCookie cookie = getAuthCookie();

        // For example, a cookie "auth" with value "abc" gives "auth=abc".
        return (cookie == null) ? null : new StringBuilder(String.valueOf(cookie.getName())).append("=")
                .append(cookie.getValue()).toString();
    }

    /**
     * Gets a new ID to identify an API request.
     * 
     * @return int The ID of the newly-associated API request.
     */
    final int getRequestID() {
        // returned IDs are always positive; restart before overflow
        int current = mIDGenerator.intValue();
        // The check and the reset are separate steps. At MAX_VALUE the counter goes back to 0, so
        // the next ID is 1.
        if (current == Integer.MAX_VALUE || current < 0) {
            mIDGenerator.set(0);
        }
        return mIDGenerator.incrementAndGet();
    }

    /**
     * Runs the given Runnable on the calling thread, or logs if it is null.
     *
     * @param r
     *            a Runnable to perform sending or receiving callbacks
     */
    protected void run(Runnable r) {
        if (r != null) {
            // Callbacks run synchronously on the calling thread. Because this method is protected,
            // a subclass can change that.
            r.run();
        } else {
            OrbLogger.log(TAG, "No runnable to run");
        }
    }

    /**
     * Generate a request ID store.
     *
     * @param valueClass
     *            {@link Class} of the values to be stored
     * @return generated {@link RequestIDStore}
     */
    protected RequestIDStore newIntKeyMap(Class valueClass) {
        return new HashMapIDStore();
    }
}
