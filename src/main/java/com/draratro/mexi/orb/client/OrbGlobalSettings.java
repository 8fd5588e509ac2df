package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;
import com.draratro.mexi.webapi.WebSocketCloseCode;

import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The class of global settings.
 *
 */
public final class OrbGlobalSettings {
    private static final String TAG = OrbGlobalSettings.class.getSimpleName();

    /**
     * Replaced through setClientPolicy, which rejects null, so this field is never null.
     */
    private static OrbClientPolicy sPolicy = new OrbClientPolicy();
    private static ExecutorService sExecutor;
    private static final Object EXECUTOR_LOCK = new Object();
    private static boolean sReuseHttpConnection = false;
    /**
     * 1024 * 200 = 204800 bytes.
     */
    private static int sMaxResponseBuffer = 1024 * 200; // 200kbyte
    /**
     * 1000 * 60 * 5 = 300000 ms.
     */
    private static int sDefaultResponseTimeout = 1000 * 60 * 5; // 5min
    private static int sDefaultConnectTimeout = 5000; // 5sec
    private static final RawConnectionExposure DEFAULT_CONNECTION_EXPOSURE = new RawConnectionExposure();

    private OrbGlobalSettings() {
        // DO NOTHING
    }

    /**
     * Returns the default client policy object.
     *
     * @return The default policy object.
     */
    public static OrbClientPolicy getClientPolicy() {
        return sPolicy;
    }

    /**
     * Gets the connect timeout.
     *
     * @return the connect timeout.
     */
    public static int getDefaultConnectTimeout() {
        return sDefaultConnectTimeout;
    }

    /**
     * Obtains an instance for raw connection control.<br/>
     * Note that this instance is shared internally and you should be
     * careful against changes of its status.<br/>
     * Enable transport control and changes of parameters may result in bad
     * effect on normal connection management.
     *
     * @return an instance for connection control.
     */
    public static RawConnectionExposure getDefaultConnectionExposure() {
        return DEFAULT_CONNECTION_EXPOSURE;
    }

    /**
     * Gets the ExecutorService stored as default.<br/>
     * This value may be null.
     *
     * @return the ExecutorService
     */
    public static ExecutorService getDefaultExecutorService() {
        synchronized (EXECUTOR_LOCK) {
            return sExecutor;
        }
    }

    /**
     * Gets the response timeout.
     *
     * @return the response timeout.
     */
    public static int getDefaultResponseTimeout() {
        return sDefaultResponseTimeout;
    }

    /**
     * Gets the maximum size of buffer used to get a response.
     *
     * @return the maximum size
     */
    public static int getMaxResponseBuffer() {
        return sMaxResponseBuffer;
    }

    /**
     * Returns whether HTTP connection should be reused or not.
     *
     * @return reuse HTTP connection
     * @see #setHttpConnectionReuseEnabled(boolean)
     */
    public static boolean isHttpConnectionReuseEnabled() {
        return sReuseHttpConnection;
    }

    /**
     * Terminates the internal ExecutorService if it exists.<br/>
     * This method should be called to safely destroy this library.<br/>
     * Note that if you use user-defined executor, calling destroy is not
     * necessary.
     */
    @Deprecated
    public static void killExecutor() {
        // Reads the field once into a local, so the shutdown thread works on the executor that was
        // current at this point.
        final ExecutorService executor = sExecutor;
        if (executor == null) {
            return;
        }
        // Cleared before shutdown starts, so getDefaultExecutorService returns null from here on
        // rather than an executor that is shutting down.
        sExecutor = null;
        // Shut the executor down on a separate thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                executor.shutdown();
                try {
                    executor.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    OrbLogger.warn(
                            TAG,
                            "Awaiting executor termination is interrupted.");
                }
                // Runs even after a timeout or interrupt, so tasks still running after the wait
                // are interrupted.
                executor.shutdownNow();
            }
        }).start();
    }

    /**
     * Sets a user defined client policy, to control some behaviours for
     * incompatible implementations which violates standards.
     * 
     * @param policy
     *            client policy which MUST NOT be null.
     */
    public static void setClientPolicy(OrbClientPolicy policy) {
        ArgsCheck.rejectNull(policy);
        sPolicy = policy;
    }

    /**
     * Sets the value of connect timeout in milliseconds.<br/>
     * The value can be 0 or a positive value, and if the value is 0, the
     * timeout will never occur.
     *
     * @param timeout
     *            connect timeout value in milliseconds
     */
    public static void setDefaultConnectTimeout(int timeout) {
        // 0 is allowed and means no timeout; only negative values are rejected.
        if (timeout < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        sDefaultConnectTimeout = timeout;
    }

    /**
     * Sets executor service that transport layer uses.<br/>
     * Note that if you use non-blocking client mode, you must set this value in
     * advance.<br/>
     * The argument may be null, but a request cannot be processed.<br/>
     *
     * @param executor
     *            executor service
     */
    public static void setDefaultExecutorService(ExecutorService executor) {
        synchronized (EXECUTOR_LOCK) {
            sExecutor = executor;
        }
    }

    /**
     * Sets the value of response timeout in milliseconds.<br/>
     * The value can be 0 or a positive value, and if the value is 0, the
     * timeout will never occur.
     *
     * @param timeout
     *            response timeout value in milliseconds
     */
    public static void setDefaultResponseTimeout(int timeout) {
        // As with the connect timeout, 0 means no timeout; only negative values are rejected.
        if (timeout < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        sDefaultResponseTimeout = timeout;
    }

    /**
     * Sets whether HTTP connection can be reused or not.
     *
     * @param enable
     *            reuse HTTP connection
     */
    public static void setHttpConnectionReuseEnabled(boolean enable) {
        sReuseHttpConnection = enable;
    }

    /**
     * Sets the upper limit of buffer used to get a response in bytes.
     *
     * @param bytes
     *            buffer size. Must be greater than zero.
     */
    public static void setMaxResponseBufferSize(int bytes) {
        // Zero is rejected as well as negative values, unlike the timeouts.
        if (bytes <= 0) {
            throw new IllegalArgumentException(
                    "max size must be set greater than zero.");
        }
        sMaxResponseBuffer = bytes;
    }

    /**
     * Sets a thread pool as default.<br/>
     * If there is currently an executor set as default, it will be terminated.
     *
     * @param nthreads
     *            scalar value that indicates thread count
     */
    @Deprecated
    public static void useFixedThreadPoolExecutor(int nthreads) {
        if (nthreads < 1) {
            throw new IllegalArgumentException(
                    "Number of the threads must be positive value");
        }
        // The old executor is detached and shut down before the new pool is assigned, so the old
        // pool's threads are not left running.
        killExecutor();
        sExecutor = Executors.newFixedThreadPool(nthreads, new ThreadFactory() {
            // Counts per factory, so threads are named orb-client-pool-0, orb-client-pool-1, and
            // so on.
            private int count = 0;

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "orb-client-pool-" + (count++));
            }
        });
    }

    /**
     * The class of WebSocket Settings.
     *
     */
    public static class WebSocketSettings {

        /**
         * Each ignore flag is stored as the close code it suppresses. shouldIgnoreError(code)
         * therefore reflects the same state as the named getters.
         */
        private static EnumSet<WebSocketCloseCode> sIgnoreErrorSet = EnumSet
                .noneOf(WebSocketCloseCode.class);
        private static boolean sAcceptOmittedWebSocketSubProtocol = false;

        /**
         * Set the flag<br/>
         *
         * @param accept
         *            flag value
         */
        public static void acceptOmittedWebSocketSubProtocol(boolean accept) {
            sAcceptOmittedWebSocketSubProtocol = accept;
        }

        /**
         * Define whether this library ignores Binary frames or not.<br/>
         * If it is set to true, this library will ignore Binary frames that
         * servers transfer.<br/>
         *
         * @param ignore
         *            flag value
         */
        public static void ignoreBinaryFrames(boolean ignore) {
            // Binary frames are keyed by UNSUPPORTED_DATA, so shouldIgnoreError(UNSUPPORTED_DATA)
            // returns this flag.
            setIgnoreError(WebSocketCloseCode.UNSUPPORTED_DATA, ignore);
        }

        /**
         * Define whether this library ignores scalar type protocol violation.<br/>
         * If it is set to true, this library will ignore scalar type jsonrpc
         * values (e.g. id must be number, but is string) with the consideration
         * as warning.<br/>
         *
         * @param ignore
         *            flag value
         */
        public static void ignoreScalarProtocolViolations(boolean ignore) {
            // Scalar violations are keyed by POLICY_VIOLATION.
            setIgnoreError(WebSocketCloseCode.POLICY_VIOLATION, ignore);
        }

        private static void setIgnoreError(WebSocketCloseCode code,
                boolean ignore) {
            // Adding or removing an existing state is a no-op, so repeated calls are harmless.
            if (ignore) {
                sIgnoreErrorSet.add(code);
            } else {
                sIgnoreErrorSet.remove(code);
            }
        }

        /**
         * Returns the flag<br/>
         *
         * @return the flag
         */
        public static boolean shouldAcceptOmittedWebSocketSubprotocol() {
            return sAcceptOmittedWebSocketSubProtocol;
        }

        /**
         * Returns whether this library should ignore Binary frames or not.<br/>
         *
         * @return should ignore Binary frame
         */
        public static boolean shouldIgnoreBinaryFrames() {
            return shouldIgnoreError(WebSocketCloseCode.UNSUPPORTED_DATA);
        }

        /**
         * Returns true if you should ignore the error<br/>
         *
         * @param error
         *            the error
         * @return ignore error
         */
        public static boolean shouldIgnoreError(WebSocketCloseCode error) {
            return sIgnoreErrorSet.contains(error);
        }

        /**
         * Returns whether this library should ignore scalar type protocol
         * violation or not.<br/>
         *
         * @return should ignore it
         */
        public static boolean shouldIgnoreScalarProtocolViolations() {
            return shouldIgnoreError(WebSocketCloseCode.POLICY_VIOLATION);
        }
    }
}
