package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Context information for ORB client.
 * <p/>
 * Application should create this instance first and supply it to the first {@link OrbClient} constructor.
 * <p/>
 * If you leave ORB Client for later use, you can re-use created {@link SessionContext#getCookies()} for restore.
 * <p/>
 * Restored Context can also be used for ORB server communication.
 * <p/>
 * Typical usage:
 * 
 * <pre>
 * <code>
 * // Fresh use
 * SessionContext context = new SessionContext();
 * 
 * OrbClient client = new OrbClient(URI_ENDPOINT, context);
 * 
 * // later use
 * client.close();
 * for (HttpCookie cookie : context.getCookies()) {
 *     save(cookie.toString());
 * }
 * 
 * // Restore
 * List<HttpCookie> restoredCookies = new ArrayList<HttpCookie>();
 * for (String restorable : load()) {
 *     restoredCookies.add(HttpCookie.parse(restorable).get(0));
 * }
 * SessionContext restored = new SessionContext(restoredCookies);
 * 
 * OrbClient restoredClient = new OrbClient(URI_ENDPOINT, restored);
 * </code>
 * </pre>
 */
public final class SessionContext extends PeerContext {

    /**
     * Cookie store owned by this context. Every OrbClient built with the same context reads and
     * updates these cookies.
     */
    private final InsensitiveCookieStore mCookieStore = new InsensitiveCookieStore();

    /**
     * Each overridable setting has its own lock, so reading one setting never waits on another. A
     * null field means "not set here" and falls back to the PeerContext default.
     */
    private final Object mExposureLock = new Object();
    private RawConnectionExposure mExposure = null;

    private final Object mConnectionReuseLock = new Object();
    /**
     * Boolean rather than boolean, so that "never set" (null) is distinct from an explicit false.
     */
    private Boolean mReuseHttpConnection = null;

    private final Object mExecutorLock = new Object();
    private ExecutorService mExecutor = null;

    /**
     * Create instance with empty cookies.
     */
    public SessionContext() {
    }

    /**
     * Create instance with provided cookies. This Constructor is used to restore the instance.
     * 
     * @param cookies List of cookies.
     */
    public SessionContext(Iterable<HttpCookie> cookies) {
        // Cookies are added one by one in iteration order. A null iterable throws
        // NullPointerException here.
        for (HttpCookie cookie : cookies) {
            mCookieStore.add(cookie);
        }
    }

    /**
     * Convert HttpCookie instance into restorable text.
     * 
     * Supported attributes: Path, Domain, Max-Age.
     * 
     * @param src HttpCookie to be converted.
     * @return String representation of supplied HttpCookie.
     */
    public static String toRestorableText(HttpCookie src) {
        // Example: name "sid", value "abc", path "/", max-age 3600 gives "sid=abc; Path=/;
        // Max-Age=3600". Attributes other than Path, Domain and Max-Age are not written.
        StringBuilder converted = new StringBuilder();
        converted.append(src.getName());
        converted.append('=');
        converted.append(src.getValue());

        String path = src.getPath();
        if (path != null && path.length() != 0) {
            converted.append("; Path=");
            converted.append(path);
        }

        String domain = src.getDomain();
        if (domain != null && domain.length() != 0) {
            converted.append("; Domain=");
            converted.append(domain);
        }

        // A Max-Age of 0 is still written; only -1 is omitted.
        long maxAge = src.getMaxAge();
        // -1 means the cookie is discarded at the end of the session
        if (maxAge != -1L) {
            converted.append("; Max-Age=");
            converted.append(maxAge);
        }

        return converted.toString();
    }

    @Override
    public RawConnectionExposure getConnectionExposure() {
        // The value is read under the same lock the setter uses, so a value set on another thread
        // is seen here.
        synchronized (mExposureLock) {
            if (mExposure != null) {
                return mExposure;
            }
            return super.getConnectionExposure();
        }
    }

    @Override
    public List<HttpCookie> getCookies() {
        return mCookieStore.getCookies();
    }

    @Override
    public ExecutorService getExecutorService() {
        synchronized (mExecutorLock) {
            if (mExecutor != null) {
                return mExecutor;
            }
            return super.getExecutorService();
        }
    }

    /**
     * Get current {@link PathPolicy}.
     * 
     * @return Current path policy.
     */
    public PathPolicy getPathPolicy() {
        return mCookieStore.getPathPolicy();
    }

    @Override
    public boolean isHttpConnectionReuseEnabled() {
        // Returns the explicit setting when one exists, else the inherited default.
        synchronized (mConnectionReuseLock) {
            if (mReuseHttpConnection != null) {
                return mReuseHttpConnection.booleanValue();
            }
            return super.isHttpConnectionReuseEnabled();
        }
    }

    /**
     * Set advanced network configuration.
     * 
     * @param exposure Enables {@link java.net.Socket} binding to specific local network interfaces.
     */
    public void setConnectionExposure(RawConnectionExposure exposure) {
        synchronized (mExposureLock) {
            mExposure = exposure;
        }
    }

    /**
     * Sets {@link ExecutorService}.
     * 
     * @param executor Set executorService to be used for this peer context. If set null, the default executor service
     *            is used.
     */
    public void setExecutorService(ExecutorService executor) {
        synchronized (mExecutorLock) {
            mExecutor = executor;
        }
    }

    /**
     * Set whether or not a HTTP connection should be re-used. This property value is used for all {@link OrbClient} instances which have same
     * {@link SessionContext} instance.
     * 
     * @param enabled Enables HTTP connection re-use.
     */
    public void setHttpConnectionReuseEnabled(boolean enabled) {
        synchronized (mConnectionReuseLock) {
            mReuseHttpConnection = enabled;
        }
    }

    /**
     * Set {@link PathPolicy}.
     * 
     * @param policy {@link PathPolicy} to be used.
     */
    public void setPathPolicy(PathPolicy policy) {
        // A null policy is rejected before it reaches the cookie store.
        ArgsCheck.rejectNull(policy);
        mCookieStore.setPathPolicy(policy);
    }

    @Override
    public void updateCookies(Map<String, List<String>> headers) {
        // Updates the store shared by every client that uses this context.
        mCookieStore.updateWithHeaders(headers);
    }

    @Override
    public List<HttpCookie> getCookies(URI uri) {
        return mCookieStore.getCookies(uri);
    }
}
