/*
 * Listener told, for each PtpIp property key, that its state changed.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

public interface IPtpIpCameraPropertyStateAggregatorListener
{
    void onMoreThanOneStateChanged(IPropertyKey key);
}
