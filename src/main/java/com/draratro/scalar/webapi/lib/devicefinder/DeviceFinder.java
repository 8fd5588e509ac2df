/*
 * Contract for a device search that callers configure, run, query for online devices keyed by
 * string, then release.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.util.Map;

public interface DeviceFinder {
    void clearCache();

    void discard(String str);

    Map<String, DeviceInfo> getOnlineDevices();

    Properties getProperties();

    void release();

    void reset();

    void search();

    void setProperties(Properties properties);
}
