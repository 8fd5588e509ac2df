package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * Creates UpnpDeviceFinders, and holds where their M-SEARCH requests go.
 */
public final class UpnpDeviceFinderFactory {
    private UpnpDeviceFinderFactory() {
    }

    /**
     * Points the M-SEARCH requests of every finder at host:port instead of the SSDP multicast
     * group (e.g. a device on this machine); later searches use it.
     */
    public static void setSearchDestination(String host, int port) {
        UpnpDeviceFinderCore.sSearchDestination = new java.net.InetSocketAddress(host, port);
    }

    public static UpnpDeviceFinder createNew(EventEmitter emitter) {
        if (emitter == null) {
            throw new IllegalArgumentException("EventEmitter argument must not be null.");
        }
        return new UpnpDeviceFinderCore(emitter);
    }
}
