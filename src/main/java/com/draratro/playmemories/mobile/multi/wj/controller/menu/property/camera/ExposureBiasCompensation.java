/*
 * Aggregated menu property for exposure compensation. It shows the current value as a string
 * looked up in ResIdTable and, when selected, raises a RequestToShowExposureCompensation event for
 * its camera group.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureBiasCompensation extends AbstractAggregatedProperty {
    public ExposureBiasCompensation(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup cameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, cameraGroup, tabLayoutActionMode);
    }

    @Override
    public final String getCurrentValueAsString() {
        // When the AdbAssert check on mCurrentValue fails, an empty string is returned and
        // ResIdTable is not consulted.
        if (!AdbAssert.isNotNull(mCurrentValue)) {
            return "";
        }
        // The label is whatever ResIdTable maps the current value to, not the value's own
        // toString.
        return ResIdTable.getString(mCurrentValue);
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Raised through the shared EventRooter instance with mGroup, so the request names the
        // group of this entry.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowExposureCompensation, null, true, mGroup);
    }
}
