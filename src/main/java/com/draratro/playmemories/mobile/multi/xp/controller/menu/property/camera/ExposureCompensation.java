/*
 * Exposure compensation entry. Selecting it opens no dialog here. Instead it raises a
 * RequestToShowExposureCompensation event for the group through the shared EventRooter instance.
 * The displayed text is built from the current value's stored compensation together with its step
 * index.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensation extends AbstractAggregatedProperty {

    public ExposureCompensation(Activity activity, IMultipleCameraManager cameraManager, IPropertyKey property, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, cameraManager, property, group, mode);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The null argument and true flag are passed to notifyEvent unchanged. mGroup names the
        // group the request belongs to.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowExposureCompensation, null, true, mGroup);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final String getCurrentValueAsString() {
        // When this check passes, mCurrentValue must be the webapi ExposureCompensation parameter
        // type for the cast below to succeed. When it fails, the method falls through to the empty
        // string.
        if (AdbAssert.isNotNull(mCurrentValue)) {
            com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation value = (com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation) mCurrentValue;
            int exposureCompensation = value.mCurrentExposureCompensation;
            // Integer.MIN_VALUE is treated as no value, and so gives an empty string.
            if (exposureCompensation != Integer.MIN_VALUE) {
                // Formatting needs both the compensation and its step index, which are passed
                // together to the parameter class's static toString.
                return com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation.toString(exposureCompensation, value.mStepIndexOfExposureCompensation);
            }
        }
        return "";
    }
}
