package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

/**
 * Aggregated outcome of setting one device property on several cameras, keyed by property code.
 */
public interface IDevicePropertyAggregatorCallback {

    /**
     * Called when the property value was set on several camera devices and all operations succeeded.
     */
    void setValueCompletelySucceeded(EnumDevicePropCode aPropCode);

    /**
     * Called when setting the property value failed on some camera devices.
     */
    void moreThanOneSetValueFailed(EnumDevicePropCode aPropCode);
}
