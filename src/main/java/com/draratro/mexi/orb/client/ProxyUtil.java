package com.draratro.mexi.orb.client;

/**
 * This class is a utility class for proxy configuration.
 *
 */
final class ProxyUtil {
	private ProxyUtil() {}

	/**
     * Sets http.nonProxyHosts so that hosts within the private IP address
     * ranges are connected to directly instead of through a proxy server.
     */
    public static void setPrivateAddressesNonProxy() {
        final String property = "http.nonProxyHosts";
        final String value = PRIVATE_IP_ADDRESSES;

		// This is a JVM-wide property. It replaces any earlier value and affects later HTTP
		// connections in the whole process.
		System.setProperty(property, value);
    }

    private static final String PRIVATE_IP_CLASS_A = "10.*.*.*";
    /**
     * The 172.16–172.31 range is listed one second octet at a time.
     */
    private static final String PRIVATE_IP_CLASS_B =
        "172.16.*.*|172.17.*.*|172.18.*.*|172.19.*.*|172.20.*.*|172.21.*.*|" +
        "172.22.*.*|172.23.*.*|172.24.*.*|172.25.*.*|172.26.*.*|172.27.*.*|" +
        "172.28.*.*|172.29.*.*|172.30.*.*|172.31.*.*";
    private static final String PRIVATE_IP_CLASS_C = "192.168.*.*";

    /**
     * Patterns are joined with "|", the separator http.nonProxyHosts uses.
     */
    private static final String PRIVATE_IP_ADDRESSES =
        PRIVATE_IP_CLASS_A + "|" +
        PRIVATE_IP_CLASS_B + "|" +
        PRIVATE_IP_CLASS_C;
}
