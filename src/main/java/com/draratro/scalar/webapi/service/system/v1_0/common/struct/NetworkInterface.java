/*
 * Holds one netif name string, which starts empty.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NetworkInterface {
    public String netif;

    public NetworkInterface() {
        this.netif = "";
    }
}
