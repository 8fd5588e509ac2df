package com.draratro.playmemories.mobile.qr;

/**
 * Marker interface with no methods; implementing it adds no behavior.
 */
public interface IQrScanResultListener
{
}
