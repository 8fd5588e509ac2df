/*
 * Describes an external server with its name, MAC address, uri, icon URL, connection, update and
 * isAvailable strings.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ExternalServerInformation {
    public String connection;
    public String iconUrl;
    public String isAvailable;
    public String macAddress;
    public String serverName;
    public String update;
    public String uri;

    /**
     * IsAvailable is a String here, not a boolean, and starts empty. Uri and connection are never
     * set, so they stay null.
     */
    public ExternalServerInformation() {
        this.serverName = "";
        this.macAddress = "";
        this.update = "";
        this.iconUrl = "";
        this.isAvailable = "";
    }
}
