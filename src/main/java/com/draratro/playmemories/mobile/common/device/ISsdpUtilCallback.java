/*
 * Discovery callbacks: a camera found with its control model and description, or a camera lost,
 * identified by MAC address.
 */
package com.draratro.playmemories.mobile.common.device;

import com.draratro.playmemories.mobile.camera.EnumControlModel;

public interface ISsdpUtilCallback {
    void cameraFound(EnumControlModel enumControlModel, DeviceDescription deviceDescription);

    void cameraMissing(String macAddress);
}
