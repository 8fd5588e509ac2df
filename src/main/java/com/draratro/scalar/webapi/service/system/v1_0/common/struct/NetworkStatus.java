/*
 * Holds one interface's status: addresses, netmask, gateway, dns list, and link, provisioning and
 * interface connection strings.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NetworkStatus {
    public String[] dns;
    public String gateway;
    public String interfaceConnection;
    public String ipAddrV4;
    public String ipAddrV6;
    public String linkConnection;
    public String netif;
    public String netmask;
    public String provisioningConnection;

    /**
     * Every string field starts empty, but dns starts null rather than as an empty array, so
     * callers must null-check dns before iterating it.
     */
    public NetworkStatus() {
        this.netif = "";
        this.ipAddrV4 = "";
        this.ipAddrV6 = "";
        this.netmask = "";
        this.gateway = "";
        this.dns = null;
        this.linkConnection = "";
        this.provisioningConnection = "";
        this.interfaceConnection = "";
    }
}
