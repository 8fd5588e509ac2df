/*
 * Provides the white balance entry of a group's camera property menu. The constructor only passes
 * its arguments to the base class. Selecting the entry does no work itself: it raises a
 * RequestToShowWhiteBalance event through the shared EventRooter instance, tagged with the group
 * this entry was built for.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import kotlin.text.StringsKt__AppendableKt;

/**
 * White balance entry; selecting it opens the white balance setting of the shooting panel
 * (WhiteBalanceSettingController) for this group.
 */
public final class WhiteBalance extends AbstractAggregatedProperty {
    /**
     * The group and action mode are kept by the base class; onSelected later reads the group back
     * as mGroup.
     */
    public WhiteBalance(final Activity activity, final IMultipleCameraManager manager, final EnumCameraProperty key, final EnumCameraGroup group, final TabLayoutActionMode menuMode) {
        super(activity, manager, key, group, menuMode);
    }

    @Override
    public final void onSelected(final IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The group is passed with the event, and the source argument is null.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowWhiteBalance, null, true, mGroup);
    }
}
