/*
 * Menu entry for the ISO setting across a camera group. It labels the aggregated current value
 * with its toString. When picked, it posts a request through EventRooter to show the ISO control
 * instead of opening a dialog.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

public final class IsoSpeedRate extends AbstractAggregatedProperty
{
    public IsoSpeedRate(
            final Activity activity,
            final IMultipleCameraManager manager,
            final EnumCameraProperty key,
            final EnumCameraGroup group,
            final TabLayoutActionMode menuMode)
    {
        super(activity, manager, key, group, menuMode);
    }

    @Override
    public String getCurrentValueAsString()
    {
        // A null current value shows as an empty label.
        if (mCurrentValue == null)
        {
            return "";
        }
        return mCurrentValue.toString();
    }

    @Override
    public void onSelected(final IAggregatedPropertyCallback callback)
    {
        AdbLog.trace();
        // This uses the four-argument notifyEvent with null as the second argument. The callback
        // is unused, and only mGroup scopes the request.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowIso, null, true, mGroup);
    }
}
