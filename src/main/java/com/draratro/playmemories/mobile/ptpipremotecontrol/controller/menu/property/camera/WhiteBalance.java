/*
 * Handles the white balance menu item without a dialog of its own. Selecting it posts a
 * RequestToShowWhiteBalance event through the shared EventRooter instance, leaving the display to
 * whatever handles that event.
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

public final class WhiteBalance extends AbstractProperty {

    public WhiteBalance(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
    }

    @Override
    public void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // The callback is neither passed on nor called; the event carries a null payload, the flag
        // true and the All camera group.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowWhiteBalance, null, true, EnumCameraGroup.All);
    }

    @Override
    public void destroy() {
        StringsKt__AppendableKt.trace();
    }
}
