/*
 * Holds one discovered device's SSDP details as immutable strings, keeping the raw message so its
 * headers can be reparsed on demand.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.List;
import java.util.Map;

public class DeviceInfo {
    public final String interfaceName;
    public final String location;
    public final String messageBody;
    public final String server;
    public final String st;
    public final String usn;
    public final String uuid;

    /**
     * Reparses the stored message on every call and returns a fresh map keyed by lower-cased
     * header name, or null when messageBody is null.
     */
    public final Map<String, List<String>> getHeaderFields() {
        return MessageProcessor.parseMessageHeaderFields(this.messageBody);
    }

    public DeviceInfo(String interfaceName, String usn, String uuid, String location, String server, String st, String messageBody) {
        this.interfaceName = interfaceName;
        this.usn = usn;
        this.uuid = uuid;
        this.location = location;
        this.server = server;
        this.st = st;
        this.messageBody = messageBody;
    }
}
