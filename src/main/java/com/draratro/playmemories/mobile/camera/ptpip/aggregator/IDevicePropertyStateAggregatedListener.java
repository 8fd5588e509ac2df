package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

/**
 * Receives aggregated device property changes, one call per property code.
 */
public interface IDevicePropertyStateAggregatedListener {

    /**
     * Called when the aggregated state of a device property changed.
     */
    void onMoreThanOneStateChanged(EnumDevicePropCode aPropCode);
}
