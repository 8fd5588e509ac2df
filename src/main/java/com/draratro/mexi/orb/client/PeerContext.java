package com.draratro.mexi.orb.client;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A context related to the peer of communication.
 *
 */
abstract class PeerContext {

    /**
     * Shared by all contexts, so block assignment stays consistent across threads.
     */
    private static final Object INIT_LOCK = new Object();
    private static int sNumCreated;

    private final Object mIdGenLock = new Object();
    private int mId;

    { // Each context starts its request IDs from a separate block of 10000
        synchronized (INIT_LOCK) {
            // The third context created starts at 20000, so its first ID is 20001. Once more than
            // 100 contexts are created, the counter restarts at 0 and the block starts repeat,
            // topping out at 1000000.
            mId = sNumCreated++ * 10000;
            if (100 < sNumCreated) {
                sNumCreated = 0;
            }
        }
    }

    public PeerContext() {
    }

    /**
     * Cookie Map is released to the related IO and made to be merged by the
     * implementation.<br/>
     * <br/>
     * Merging should depends on the criteria bellow. <br/>
     * 1. Expiration of the Cookie Map.<br/>
     * 2. RFC spec of Cookie compatibility with current request situation.<br/>
     * 3. Class information of Response Object.<br/>
     * <ul>
     * <li>If criteria is 1.<br/>
     * <br/>
     * Compare current time with expiration of Cookie Map, and if latter is
     * not expired, the Map should be used. <br/>
     * <br/>
     * </li>
     * <li>If criteria is 2.<br/>
     * <br/>
     * is it attached to the next request depending on the HTTP specification
     * ? If does not comply, the Map should be ignored. </li>
     * </ul>
     *
     * @return cookies to set into HTTP request
     */
    public abstract List<HttpCookie> getCookies();

    /**
     * Release a Cookie what should be used on the given URI.
     *
     * @param uri
     *            target when getting Cookie back
     * @return Cookies stored in this context
     * @see #getCookies()
     */
    public abstract List<HttpCookie> getCookies(URI uri);

    /**
     * Returns an instance for raw connection control.<br/>
     * Note that this instance is shared internally and you should be
     * careful against changes of its status.<br/>
     * Enable transport control and changes of parameters may result in bad
     * effect on normal connection management.
     *
     * @return a provider or null
     */
    public RawConnectionExposure getConnectionExposure() {
        // By default every context returns the same global instance, so changes made through it
        // affect all contexts.
        return OrbGlobalSettings.getDefaultConnectionExposure();
    }

    /**
     * Gets the executor service for communications.
     *
     * @return the service
     */
    public ExecutorService getExecutorService() {
        return OrbGlobalSettings.getDefaultExecutorService();
    }

    /**
     * Returns the next id for each request.
     *
     * @return next id
     */
    public final int getNextRequestID() {
        synchronized (mIdGenLock) {
            // Values only grow until Integer.MAX_VALUE, then restart at 1. Since the starting
            // value is never negative, returned IDs are always positive and never 0.
            if (mId != Integer.MAX_VALUE) {
                mId++;
            } else {
                mId = 1;
            }
            return mId;
        }
    }

    /**
     * Returns whether HTTP connection should be reused or not.
     *
     * @return reuse HTTP connection
     */
    public boolean isHttpConnectionReuseEnabled() {
        return OrbGlobalSettings.isHttpConnectionReuseEnabled();
    }

    /**
     * Receives the Set-Cookie header and store Cookies to delivery to next
     * requests. This method may be no need to receive the Cookies that requests
     * sent.
     *
     * @param headerFields
     *            a map of SetCookie headers
     */
    public abstract void updateCookies(Map<String, List<String>> headerFields);
}
