/*
 * Holds a proxy mode, address and port.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NetworkProxy {
    public String address;
    public String mode;
    public int port;

    /**
     * Port starts at -1 rather than Java's default 0, address starts empty, and mode stays null.
     */
    public NetworkProxy() {
        this.address = "";
        this.port = -1;
    }
}
