/*
 * Menu entry for exposure compensation across a camera group. It formats the aggregated current
 * value as a label. When picked, it posts a request through EventRooter to show the exposure
 * compensation control instead of opening a dialog itself.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class ExposureCompensation extends AbstractAggregatedProperty
{
    public ExposureCompensation(
            final Activity activity,
            final IMultipleCameraManager manager,
            final IPropertyKey key,
            final EnumCameraGroup group,
            final TabLayoutActionMode menuMode)
    {
        super(activity, manager, key, group, menuMode);
    }

    @Override
    public String getCurrentValueAsString()
    {
        // A null current value yields an empty label before the cast below is reached.
        if (!AdbAssert.isNotNull(mCurrentValue))
        {
            return "";
        }

        // Fully qualified because this class shares its simple name with the event parameter type.
        // mCurrentValue must hold that type, or the cast throws ClassCastException.
        final com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation value = ((com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation) mCurrentValue);
        // Integer.MIN_VALUE marks a value with no current setting, and it is shown as an empty
        // label.
        if (value.mCurrentExposureCompensation == Integer.MIN_VALUE)
        {
            return "";
        }
        else
        {
            // The text is built from both the raw value and its step index.
            return com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation.toString(value.mCurrentExposureCompensation, value.mStepIndexOfExposureCompensation);
        }
    }

    @Override
    public void onSelected(final IAggregatedPropertyCallback callback)
    {
        AdbLog.trace();

        // The callback is not used; selecting the entry only raises the event for mGroup.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowExposureCompensation, true, mGroup);
    }
}
