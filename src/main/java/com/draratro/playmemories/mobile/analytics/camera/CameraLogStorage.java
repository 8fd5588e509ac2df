/*
 * Persisted container of camera logs keyed by MAC address, kept in insertion order.
 */
package com.draratro.playmemories.mobile.analytics.camera;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class CameraLogStorage implements Serializable {
    public final LinkedHashMap<String, CameraLog> mLogs = new LinkedHashMap<>();
}
