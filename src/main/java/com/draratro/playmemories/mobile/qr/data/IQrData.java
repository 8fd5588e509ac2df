package com.draratro.playmemories.mobile.qr.data;

/**
 * Read side of a scanned QR code: Wi-Fi credentials plus a status.
 */
public interface IQrData {

    public abstract String getPassword();

    public abstract String getSsid();

    public abstract EnumQrDataStatus getStatus();
}
