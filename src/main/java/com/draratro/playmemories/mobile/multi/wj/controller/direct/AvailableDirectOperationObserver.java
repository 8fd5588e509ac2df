/*
 * Registers this observer on each of the six camera properties named in
 * SupportedDirectOperations.CAMERA, and removes it again. The two methods walk the same fixed
 * array in the same order, so removeListener undoes what addListener registered. The adapter calls
 * removeListener when it discards a snapshot.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver;

public final class AvailableDirectOperationObserver extends AvailableAggregatedPropertyObserver {
    public AvailableDirectOperationObserver(AggregatedPropertyFactory aggregatedPropertyFactory, AvailableAggregatedProperties availableAggregatedProperty, EnumCameraGroup enumCameraGroup) {
        super(aggregatedPropertyFactory, availableAggregatedProperty, enumCameraGroup);
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver
    public final void addListener() {
        // The bound 6 equals the current length of SupportedDirectOperations.CAMERA. A key
        // appended there without raising this bound is never observed, and a shorter array would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            this.mFactory.getProperty(SupportedDirectOperations.CAMERA[i]).addListener(this);
        }
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedPropertyObserver
    public final void removeListener() {
        for (int i = 0; i < 6; i++) {
            this.mFactory.getProperty(SupportedDirectOperations.CAMERA[i]).removeListener(this);
        }
    }
}
