/*
 * Builds the list of direct operations that the camera group can use right now. Only camera
 * properties count: the BLE, group and phone hooks are empty, so they add nothing. Each key in
 * SupportedDirectOperations.CAMERA is looked up in the shared factory and kept only if it passes
 * three checks. The surviving properties become the rows that DirectOperationListViewAdapter
 * shows.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.direct;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AggregatedPropertyFactory;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class AvailableDirectOperations extends AvailableAggregatedProperties {
    public AvailableDirectOperations(Activity activity, AggregatedPropertyFactory aggregatedPropertyFactory, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, aggregatedPropertyFactory, enumCameraGroup, tabLayoutActionMode);
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableBleProperties() {
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableCameraProperties() {
        StringsKt__AppendableKt.trace();
        // Walks the six keys in array order, so the rows keep the order of
        // SupportedDirectOperations.CAMERA.
        for (int i = 0; i < 6; i++) {
            IPropertyKey iPropertyKey = SupportedDirectOperations.CAMERA[i];
            AbstractAggregatedProperty property = this.mFactory.getProperty(iPropertyKey);
            // A key is kept only when its property is settable, readable and available. For
            // example, if ShutterSpeed can be read but not set, it is skipped and the list holds
            // at most five entries.
            if (property.canSetValue() && property.canGetValue() && property.isAvailable()) {
                // Both lists are appended in the same step, so index i in mAvailablePropertyList
                // always matches index i in mPropertys.
                this.mAvailablePropertyList.add(property);
                this.mPropertys.add(iPropertyKey);
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailableGroupProperties() {
    }

    @Override // com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AvailableAggregatedProperties
    public final void addAvailablePhoneProperties() {
    }
}
