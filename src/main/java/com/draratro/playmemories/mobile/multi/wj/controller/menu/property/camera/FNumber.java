/*
 * Menu entry for aperture across a camera group. Both canSetValue and onSelected consult the
 * program shift operation alongside the F-number property. The entry counts as settable when
 * either one is available. Selection goes through EventRooter to the program shift screen whenever
 * program shift can run, and to the F-number screen otherwise.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class FNumber extends AbstractAggregatedProperty
{
    public FNumber(
            final Activity activity,
            final IMultipleCameraManager manager,
            final IPropertyKey key,
            final EnumCameraGroup group,
            final TabLayoutActionMode menuMode)
    {
        super(activity, manager, key, group, menuMode);
    }

    @Override
    public boolean canSetValue()
    {
        // Either check alone is enough: an F-number that cannot be set, combined with program
        // shift that can run, still gives true.
        final boolean canSetValue = mPropertyAggregator.canSetValue(EnumCameraProperty.FNumber) || mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift);
        AdbLog.trace(mKey, canSetValue);
        return canSetValue;
    }

    @Override
    public String getCurrentValueAsString()
    {
        // A null current value shows as an empty label.
        if (mCurrentValue == null)
        {
            return "";
        }
        // The label is the value's own toString.
        return mCurrentValue.toString();
    }

    @Override
    public void onSelected(final IAggregatedPropertyCallback callback)
    {
        AdbLog.trace();

        // Program shift wins when both are possible, so a group that passes both checks opens
        // program shift, not F-number.
        if (mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift))
        {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowProgramShift, true, mGroup);
        }
        else
        {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowFNumber, true, mGroup);
        }
    }
}
