package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;

/**
 * Receives the shooting state combined across the cameras of a group.
 */
public interface IShootingStateAggregatedListener {

    /**
     * Called when the aggregated shooting state changed.
     */
    void onAggregatedShootingStateChanged(EnumShootingState aShootingState);
}
