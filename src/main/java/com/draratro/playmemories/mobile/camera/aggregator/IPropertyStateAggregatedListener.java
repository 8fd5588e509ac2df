/*
 * Listener told, for each web API property key, that its state changed.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public interface IPropertyStateAggregatedListener
{
    void onMoreThanOneStateChanged(IPropertyKey key);
}
