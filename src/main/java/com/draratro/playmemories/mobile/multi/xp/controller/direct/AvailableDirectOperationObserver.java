/*
 * Listens for changes on every camera property the direct-operation screen may offer, on behalf of
 * one AvailableAggregatedProperties set. The base class holds the factory, the set and the group
 * given to the constructor. addListener and removeListener each walk
 * SupportedDirectOperations.CAMERA and register or unregister this observer on the factory's
 * property for each key, so the two calls must be paired to leave no registration behind.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class AvailableDirectOperationObserver extends AvailableAggregatedPropertyObserver {
    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver
    public final void addListener() {
        // Registers on all seven keys, whether or not a property is currently settable or
        // available, so changes on properties missing from the set are heard too.
        for (int i = 0; i < SupportedDirectOperations.CAMERA.length; i++) {
            final IPropertyKey key = SupportedDirectOperations.CAMERA[i];
            this.mFactory.getProperty(key).addListener(this);
        }
    }

    /**
     * Must walk the same array as addListener so that every registration made there is undone.
     */
    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedPropertyObserver
    public final void removeListener() {
        for (int i = 0; i < SupportedDirectOperations.CAMERA.length; i++) {
            final IPropertyKey key = SupportedDirectOperations.CAMERA[i];
            this.mFactory.getProperty(key).removeListener(this);
        }
    }

    /**
     * The set passed here is the one this observer reports on; the adapter creates a new set and
     * observer pair on every rebuild.
     */
    public AvailableDirectOperationObserver(AggregatedPropertyFactory factory, AvailableAggregatedProperties availableAggregatedProperties, EnumCameraGroup group) {
        super(factory, availableAggregatedProperties, group);
    }
}
