/*
 * A camera-group menu entry for setting the camera's date and time. It shows no value of its own
 * and opens no dialog. Selecting it posts a request event through the shared event router, tagged
 * with this property's camera group, and a listener of that event shows the date-time screen.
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

public final class SetDateTime extends AbstractAggregatedProperty {
    public SetDateTime(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final String getCurrentValueAsString() {
        // Always returns an empty string, whatever date and time the camera holds, so the entry
        // never shows a current value.
        return "";
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        EventRooter eventRooter = EventRooter.Holder.sInstance;
        EnumEventRooter enumEventRooter = EnumEventRooter.RequestToShowSetCameraDateTime;
        // The callback argument is ignored. The event is sent with a null payload, the flag true,
        // and mGroup, so the receiver knows which camera group the request targets.
        eventRooter.notifyEvent(enumEventRooter, null, true, this.mGroup);
    }
}
