/*
 * Holds one interface's netif, hwAddr, IPv4 and IPv6 addresses, netmask, gateway and list of dns
 * servers.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class NetworkSettings {
    public String[] dns;
    public String gateway;
    public String hwAddr;
    public String ipAddrV4;
    public String ipAddrV6;
    public String netif;
    public String netmask;
}
