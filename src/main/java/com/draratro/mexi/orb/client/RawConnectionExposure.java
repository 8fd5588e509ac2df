package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * The class that provides accesses to inner connections.<br/>
 *
 */
public final class RawConnectionExposure {
    /**
     * Default implementation to provide additional header.
     * This does nothing.
     */
    public static class DefaultHttpHeaderProvider implements HttpHeaderProvider {

        /**
         * Private, so instances come only from this class's own defaults.
         */
        private DefaultHttpHeaderProvider() {
            // Hiding constructor
        };

        @Override
        public Map<String, List<String>> getAdditionalHeaderFields() {
            // Null means no extra headers; onCreatingHttpHeader skips the merge.
            return null;
        }
    }

    /**
     * Default implementation of SocketBinder. This does nothing.
     * @see SocketBinder
     */
    public static class DefaultSocketBinder implements SocketBinder {

        private DefaultSocketBinder() {
            // Hiding constructor
        };

        @Override
        public void bind(Socket socket, SocketAddress endpoint)
                throws IOException {
            // Do nothing
        }
    }

    /**
     * Default implementation of {@link URLConnectionProvider}.
     *
     */
    public static class DefaultURLConnectionProvider implements
            URLConnectionProvider {

        private DefaultURLConnectionProvider() {
            // Hiding constructor
        };

        @Override
        public URLConnection newURLConnection(URL destination)
                throws IOException {
            // URL.openConnection only creates the connection object; connecting happens later when
            // the caller uses it.
            return destination.openConnection();
        }
    }

    /**
     * Each provider has its own lock, so replacing one never waits on calls to another. Calls to
     * the same provider run one at a time.
     */
    private final Object mHttpLock = new Object();
    private URLConnectionProvider mUrlConnProvider = new DefaultURLConnectionProvider();
    private final Object mSocketLock = new Object();
    private SocketBinder mSocketBinder = new DefaultSocketBinder();
    private final Object mHeaderProviderLock = new Object();
    private HttpHeaderProvider mHeaderProvider = new DefaultHttpHeaderProvider();

    /**
     * Creates a URLConnection instance for new HTTP request.<br/>
     * This method will be called for preparing HTTP/HTTPS requests or WebSocket
     * handshake.
     *
     * @param url
     *            destination of next connection
     * @return established connection object
     * @throws IOException
     *             occurs when an Object could not be constructed.
     */
    public URLConnection newURLConnection(URL url) throws IOException {
        synchronized (mHttpLock) {
            return mUrlConnProvider.newURLConnection(url);
        }
    }

    /**
     * Merges the additional header fields of the current provider into the
     * given header map.
     *
     * @param headerMap
     *            header fields of the request being created
     */
    public void onCreatingHttpHeader(Map<String, List<String>> headerMap) {
        Map<String, List<String>> addHeaders = null;
        synchronized (mHeaderProviderLock) {
            // Only the fetch is done under the lock, so the merge below runs without blocking
            // setHttpHeaderProvider.
            addHeaders = mHeaderProvider.getAdditionalHeaderFields();
        }
        if (addHeaders != null) {
            for (Map.Entry<String, List<String>> e : addHeaders.entrySet()) {
                String headerName = e.getKey();
                if (HttpHeaders.isAcceptableCustomHeader(headerName)) {
                    List<String> value = headerMap.get(headerName);
                    if (value == null) {
                        // The provider's own list is stored in the map, not a copy.
                        headerMap.put(headerName, e.getValue());
                    } else {
                        // Values for a header that already exists are appended, so the existing
                        // list in headerMap must be modifiable.
                        value.addAll(e.getValue());
                    }
                } else {
                    // Entries merged before the rejected name stay in headerMap.
                    throw new IllegalArgumentException(headerName
                            + " is unacceptable custom header.");
                }
            }
        }
    }

    /**
     * Creates new Socket (that is not used for Connection nor
     * Bind) and do any processing.
     * <br/>
     * <p>
     * This method may be called again when Calling setSocketBinder value
     * changed and the connect to the same address will done again.
     * </p>
     *
     * @param socket
     *            new Socket
     * @throws IOException
     *             when required method is not supported
     */
    public void onUnboundSocketCreated(Socket socket, SocketAddress endpoint)
            throws IOException {
        synchronized (mSocketLock) {
            // The binder runs while holding the lock, so setSocketBinder waits until a bind in
            // progress finishes.
            mSocketBinder.bind(socket, endpoint);
        }
    }

    /**
     * Sets an header provider that replaces the implementation.<br/>
     * Note that the provider should provide immutable value.<br/>
     * This method should not be called during active communication.<br/>
     * <br/>
     * <p>
     * If an instance is null, IllegalArgumentException will be thrown.
     * </p>
     *
     * @param provider
     *            a new instance
     */
    public void setHttpHeaderProvider(HttpHeaderProvider provider) {
        // Checked directly rather than through ArgsCheck, but still throws
        // IllegalArgumentException on null like the other setters.
        if (provider == null) {
            throw new IllegalArgumentException(
                    "HttpHeaderProvider MUST NOT BE NULL.");
        }
        synchronized (mHeaderProviderLock) {
            mHeaderProvider = provider;
        }
    }

    /**
     * Sets a bind instance that replaces the implementation.<br/>
     * This MUST NOT be set during active communication.<br/>
     * <br/>
     * <p>
     * if an instance null, IllegalArgumentException will be thrown
     * </p>
     *
     * @param binder
     * @throws IllegalArgumentException
     */
    public void setSocketBinder(SocketBinder binder) {
        ArgsCheck.rejectNull(binder);
        synchronized (mSocketLock) {
            mSocketBinder = binder;
        }
    }

    /**
     * Sets a provider of {@link URLConnection} for HTTP request.<br/>
     * This may be used for proxy settings.
     *
     * @param provider
     *            to set
     * @throws IllegalArgumentException
     *             if an argument is null
     */
    public void setURLConnectionProvider(URLConnectionProvider provider) {
        ArgsCheck.rejectNull(provider);
        synchronized (mHttpLock) {
            mUrlConnProvider = provider;
        }
    }

}
