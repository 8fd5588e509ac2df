/*
 * A camera-group menu entry for white balance that hands its work to another screen. Selecting it
 * posts a request-to-show-white-balance event through the shared event router singleton, carrying
 * this property's camera group. All display and changing of the value happens in whatever listens
 * for that event.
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

public final class WhiteBalance extends AbstractAggregatedProperty {
    public WhiteBalance(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        EventRooter eventRooter = EventRooter.Holder.sInstance;
        EnumEventRooter enumEventRooter = EnumEventRooter.RequestToShowWhiteBalance;
        // The callback argument is ignored. The event is sent with a null payload, the flag true,
        // and mGroup, so the receiver knows which camera group the request is for.
        eventRooter.notifyEvent(enumEventRooter, null, true, this.mGroup);
    }
}
