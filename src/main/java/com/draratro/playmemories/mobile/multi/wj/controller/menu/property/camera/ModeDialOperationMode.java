/*
 * Aggregated menu property for mode dial operation. Selecting it raises a
 * RequestToShowPositionKeySetting event instead of changing a value itself, and value handling
 * stays with AbstractAggregatedProperty.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class ModeDialOperationMode extends AbstractAggregatedProperty {
    public ModeDialOperationMode(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup cameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, cameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Unlike the other entries, which pass mGroup, this request always names
        // EnumCameraGroup.All, whatever group the entry was created for. It goes through the
        // shared EventRooter instance with the same null and true arguments.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowPositionKeySetting, null, true, EnumCameraGroup.All);
    }
}
