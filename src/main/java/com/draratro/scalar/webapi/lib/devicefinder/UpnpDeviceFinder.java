package com.draratro.scalar.webapi.lib.devicefinder;

/**
 * A DeviceFinder that searches with SSDP M-SEARCH requests and reports the answers to an
 * EventEmitter.
 */
public interface UpnpDeviceFinder extends DeviceFinder {
}
