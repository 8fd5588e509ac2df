/*
 * Aggregated menu property for the exposure program setting. Selecting it raises a
 * RequestToShowExposureProgram event for its camera group, while value handling stays with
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

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureProgramMode extends AbstractAggregatedProperty {
    public ExposureProgramMode(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup cameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, cameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Goes through the shared EventRooter instance. mGroup names the group this entry belongs
        // to, and the null and true arguments are the same on every selection.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowExposureProgram, null, true, mGroup);
    }
}
