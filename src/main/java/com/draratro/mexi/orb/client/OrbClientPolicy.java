package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;

/**
 * Orb Client Policy instance can control the behaviours for
 * specific un-standard implementations, e.g. proprietary protocols.
 * 
 */
public class OrbClientPolicy {

    private static final String TAG = OrbClientPolicy.class.getSimpleName();

    /**
     * Package-private so the client can read it directly. The setter below is the only public way
     * to replace it, and it rejects null.
     */
    TransportFactory mTransportFactory = new DefaultTransportFactory();

    /**
     * Run the given runnable instance
     * 
     * @param runnable
     *            the user-defined callback
     */
    public void callback(Runnable runnable) {
        // Runs synchronously on the caller's thread. A null runnable is only logged, which is
        // visible only while debug mode is on.
        if (runnable != null) {
        	runnable.run();
        } else {
        	OrbLogger.error(TAG, "No runnable to run");
        }
    }

    /**
     * Encodes the contents into Base64 String for the Basic Authentication.
     * This method is required to use the Basic Authentication.
     * 
     * @param contents
     *            the contents that the method encodes into Base64 contents
     * @return Base64 representation of the contents
     */
    public String encodeBase64(String contents) {
        // The base policy always throws here. Basic Authentication works only with a subclass that
        // overrides this method.
        throw new UnsupportedOperationException(
                "Please inherit and implement "
                        + "OrbClientPolicy#encodeBase64 to use Authentication");
    }

    /**
     * Returns a new empty instance of {@link RequestIDStore}. The default
     * implementation returns a HashMap instance. For other behaviors, override
     * this method for the created object.
     * 
     * @param <E>
     *            type of the value
     * @param clazz
     *            class information of value type
     * @return a new empty instance of {@link RequestIDStore}
     */
    public <E> RequestIDStore<E> newIntKeyMap(Class<E> clazz) {
        // Each call returns a new, empty store, so separate callers never share entries.
        return new HashMapIDStore<E>();
    }

    /**
     * Set a {@link TransportFactory} instance. A value MUST NOT be null, and if
     * a value is null, it throws {@link IllegalArgumentException}.
     * 
     * @param factory
     *            new factory instance
     */
    public void setTransportFactory(TransportFactory factory) {
        ArgsCheck.rejectNull(factory);
        mTransportFactory = factory;
    }
}
