/*
 * Groups an InternetTVLinkage and a UsbStorage status; both stay null until a caller assigns them.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class DeviceStatus {
    public InternetTVLinkage internetTVLinkage;
    public UsbStorage usbStorage;

    public DeviceStatus() {
        this.internetTVLinkage = null;
        this.usbStorage = null;
    }
}
