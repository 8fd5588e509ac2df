/*
 * Callback contract for web API properties: the get-success call carries a key, one value and an
 * array of values, while the other three calls report get failure, set failure or set success.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public interface ICameraPropertyAggregatorCallback
{
    void getValueCompletelySucceeded(IPropertyKey key, IPropertyValue value, IPropertyValue values[]);

    void moreThanOneGetValueFailed(IPropertyKey key);

    void moreThanOneSetValueFailed();

    void setValueCompletelySucceeded(IPropertyKey key);
}
