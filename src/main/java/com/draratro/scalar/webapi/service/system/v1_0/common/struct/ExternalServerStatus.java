/*
 * Has the same shape as ExternalServerInformation without macAddress, giving a server's
 * connection, update and availability status.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ExternalServerStatus {
    public String connection;
    public String iconUrl;
    public String isAvailable;
    public String serverName;
    public String update;
    public String uri;

    /**
     * Uri and connection stay null, while the other four strings start empty.
     */
    public ExternalServerStatus() {
        this.serverName = "";
        this.update = "";
        this.iconUrl = "";
        this.isAvailable = "";
    }
}
