/*
 * Menu entry for shutter speed in one camera group's aggregated menu. It changes no value itself;
 * a selection publishes a show-request through the shared EventRooter singleton. The row is
 * enabled when either the aggregated shutter speed property can be set or the ProgramShift
 * one-shot operation can be executed. onSelected repeats the ProgramShift check to choose between
 * its two requests, and the shown value comes from mCurrentValue held by the base class.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutterSpeed extends AbstractAggregatedProperty {
    @Override
    public final String getCurrentValueAsString() {
        // Empty string while no current value is held, so the row shows blank text instead of
        // failing on null.
        return this.mCurrentValue == null ? "" : this.mCurrentValue.toString();
    }

    public ShutterSpeed(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final boolean canSetValue() {
        // Either condition enables the row. For example, with shutter speed not settable but
        // ProgramShift executable, the result is true and onSelected takes the program-shift
        // branch.
        boolean canSet = this.mPropertyAggregator.canSetValue(EnumCameraProperty.ShutterSpeed) || this.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift);
        StringsKt__AppendableKt.trace$1();
        return canSet;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // ProgramShift takes precedence: when it is executable, the program-shift request is sent
        // even if shutter speed itself is also settable.
        if (this.mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift)) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowProgramShift, null, true, this.mGroup);
        } else {
            // The request is scoped to this entry's group, and the menu callback is not used, so
            // nothing is reported back through it.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowShutterSpeed, null, true, this.mGroup);
        }
    }
}
