package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cameras of a camera manager, keyed by MAC address in the order they were added; a group
 * sees those whose UUID the group holds.
 */
public final class Cameras {
    public Map<String, BaseCamera> mCameras;

    public Cameras(final int initialCapacity) {
        mCameras = new LinkedHashMap<>(initialCapacity);
    }

    public final synchronized LinkedHashMap<String, BaseCamera> getCameras(final EnumCameraGroup group) {
        final LinkedHashMap<String, BaseCamera> cameras = new LinkedHashMap<>();
        final CameraGroup cameraGroup = CameraGroup.getGroup(group);
        for (final Map.Entry<String, BaseCamera> entry : mCameras.entrySet()) {
            if (cameraGroup == null || cameraGroup.contains(entry.getValue().getUuid())) {
                cameras.put(entry.getKey(), entry.getValue());
            }
        }
        return cameras;
    }

    public final synchronized boolean containsKey(final String macAddress) {
        return mCameras.containsKey(macAddress);
    }

    public final synchronized Collection<BaseCamera> values() {
        return mCameras.values();
    }
}
