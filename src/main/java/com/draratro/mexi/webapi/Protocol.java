/*
 * Lists three connection kinds, each pairing a scheme, a transport name, a persistent flag (false
 * only for HTTP_POST) and a message-protocol string, and finds a constant by its scheme or its
 * message-protocol string. The nested classes only hold the string constants used to build the
 * three values.
 */
package com.draratro.mexi.webapi;

public enum Protocol {
    HTTP_POST(Scheme.HTTP, Transport.HTTP, false, MessageProtocol.HTTP),
    WEBSOCKET(Scheme.WEBSOCKET, Transport.WEBSOCKET, true, MessageProtocol.WEBSOCKET),
    BT_SPP(Scheme.BT_SPP, Transport.BT_SPP, true, MessageProtocol.BT_SPP);

    public final String scheme;
    public final String name;
    public final boolean persistent;
    public final String protocol;

    private Protocol(final String scheme, final String name, final boolean persistent, final String protocol) {
        this.scheme = scheme;
        this.name = name;
        this.persistent = persistent;
        this.protocol = protocol;
    }

    /**
     * Matches by exact, case-sensitive equality against each constant's protocol string, so
     * "websocket:jsonizer" gives WEBSOCKET; an unknown value or null throws
     * IllegalArgumentException, since equals(null) is false for every constant.
     */
    public static Protocol fromMessageProtocol(final String protocol) {
        for (final Protocol p : Protocol.values()) {
            if (p.protocol.equals(protocol)) return p;
        }
        throw new IllegalArgumentException("undefined protocol :" + protocol);
    }

    /**
     * Works like fromMessageProtocol on the scheme field: "ws" gives WEBSOCKET, while "https"
     * throws.
     */
    public static Protocol fromScheme(final String scheme) {
        for (final Protocol p : Protocol.values()) {
            if (p.scheme.equals(scheme)) return p;
        }
        throw new IllegalArgumentException("undefined scheme :" + scheme);
    }

    public static final class Scheme {
        private Scheme() {
        }
        public static final String HTTP = "http";
        public static final String WEBSOCKET = "ws";
        public static final String BT_SPP = "btspp";
    }

    public static final class Transport {
        private Transport() {
        }

        public static final String HTTP = "http";
        public static final String WEBSOCKET = "websocket";
        public static final String BT_SPP = "bluetoothspp";
    }

    public static final class MessageProtocol {
        private MessageProtocol() {
        }

        public static final String HTTP = "xhrpost:jsonizer";
        public static final String WEBSOCKET = "websocket:jsonizer";
        public static final String BT_SPP = "btspp:jsonizer";
    }

}
