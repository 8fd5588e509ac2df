/*
 * Aggregated menu property whose selection raises a RequestToShowDriveMode event for its own
 * camera group instead of changing any value itself. Everything else it inherits unchanged from
 * AbstractAggregatedProperty.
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

public final class DriveMode extends AbstractAggregatedProperty {
    public DriveMode(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup cameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, cameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
        // The event goes through the shared EventRooter instance and carries mGroup, so the
        // request names the group this entry was built for. The null and true arguments are the
        // same on every selection.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowDriveMode, null, true, mGroup);
    }
}
