/*
 * Listener for two camera setting flags and a location transfer availability change that carries
 * no value.
 */
package com.draratro.playmemories.mobile.btconnection;

public interface IBluetoothCameraLocationInfoListener
{
    void onAreaAdjustmentSettingUpdated(final boolean isEnabled);

    void onLocationTransferAvailabilityUpdated();

    void onTimeCorrectionSettingUpdated(final boolean isEnabled);
}
