/*
 * Menu entry for the focus mode property that opens no dialog of its own: selecting it raises the
 * RequestToShowFocusMode event, and destroy has no dialog to close.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusMode extends AbstractProperty {

    public FocusMode(Activity activity, BaseCamera camera, IPropertyKey propertyKey) {
        // All value state comes from the base class; this subclass only changes selection and
        // destroy.
        super(activity, camera, propertyKey);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onSelected(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Sent through the EventRooter singleton to every camera group; the callback argument is
        // not used here.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowFocusMode, null, true, EnumCameraGroup.All);
    }
}
