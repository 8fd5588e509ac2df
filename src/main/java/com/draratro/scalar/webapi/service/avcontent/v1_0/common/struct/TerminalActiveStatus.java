/*
 * Pairs a uri with an active string; both are null on construction.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class TerminalActiveStatus {
    public String active;
    public String uri;

    public TerminalActiveStatus() {
        this.uri = null;
        this.active = null;
    }
}
