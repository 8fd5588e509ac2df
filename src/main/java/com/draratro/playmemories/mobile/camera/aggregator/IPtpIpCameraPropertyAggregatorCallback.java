/*
 * Callback contract for PtpIp properties: the get-success call carries a key, one value and an
 * array of values, while the set calls take no key.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public interface IPtpIpCameraPropertyAggregatorCallback
{
    void getValueCompletelySucceeded(IPropertyKey key, IPropertyValue value, IPropertyValue values[]);

    void moreThanOneSetValueFailed();

    void setValueCompletelySucceeded();
}
