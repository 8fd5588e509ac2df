/*
 * Receives the camera and the full property map each time DevicePropertyOperation notifies its
 * listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.PtpIpCamera;

import java.util.LinkedHashMap;

public interface IDevicePropertyOperationStateListener
{
    void onStateChanged(final PtpIpCamera camera, final LinkedHashMap devicePropertyDatasets);
}
