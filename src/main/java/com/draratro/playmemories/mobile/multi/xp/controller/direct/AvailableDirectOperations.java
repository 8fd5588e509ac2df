/*
 * Collects the rows of the direct-operation list: those camera properties named in
 * SupportedDirectOperations.CAMERA that can be read and written and are available right now. Only
 * the camera hook adds entries; the BLE, group and phone hooks are left empty, so those kinds of
 * property never appear in this set.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailableDirectOperations extends AvailableAggregatedProperties {
    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableBleProperties() {
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableCameraProperties() {
        StringsKt__AppendableKt.trace();
        // Keys are tested in array order, so the list keeps that order; e.g. if FNumber cannot be
        // set, the list holds six properties: ShootMode, ExposureMode, ShutterSpeed,
        // ExposureCompensation, IsoSpeedRate, WhiteBalance.
        for (int i = 0; i < SupportedDirectOperations.CAMERA.length; i++) {
            final IPropertyKey key = SupportedDirectOperations.CAMERA[i];
            final AbstractAggregatedProperty property = this.mFactory.getProperty(key);
            // All three checks must pass, so a property that can be read but not set is left out.
            if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
                // The property and its key are appended together, keeping mAvailablePropertyList
                // and mPropertys index-aligned.
                this.mAvailablePropertyList.add(property);
                this.mPropertys.add(key);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableGroupProperties() {
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailablePhoneProperties() {
    }

    public AvailableDirectOperations(Activity activity, AggregatedPropertyFactory factory, EnumCameraGroup group, TabLayoutActionMode tabActionMode) {
        super(activity, factory, group, tabActionMode);
    }
}
