/*
 * Aperture entry that also covers program shift. It counts as settable when FNumber can be set on
 * the group or when the ProgramShift one-shot operation can run. When selected, it raises the
 * ProgramShift request whenever that operation can execute, and the FNumber request otherwise. The
 * displayed text is the current value's own string form.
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
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class FNumber extends AbstractAggregatedProperty {

    public FNumber(Activity activity, IMultipleCameraManager cameraManager, IPropertyKey property, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, cameraManager, property, group, mode);
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final boolean canSetValue() {
        // Example: if FNumber is not settable but ProgramShift can execute, the first test is
        // false, the second is true, and the method returns true. Callers of canSetValue therefore
        // see the entry as settable.
        boolean canSet = mPropertyAggregator.canSetValue(EnumCameraProperty.FNumber) || mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift);
        StringsKt__AppendableKt.trace$1();
        return canSet;
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The operation is checked again at selection time, not cached. The event chosen therefore
        // follows the state at the moment of the tap. ProgramShift takes precedence even when
        // FNumber is settable as well.
        if (mOneShotOperationAggregator.canExecute(EnumCameraOneShotOperation.ProgramShift)) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowProgramShift, null, true, mGroup);
        } else {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowFNumber, null, true, mGroup);
        }
    }

    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final String getCurrentValueAsString() {
        // A null current value shows as an empty string rather than the text "null".
        if (mCurrentValue == null) {
            return "";
        }
        return mCurrentValue.toString();
    }
}
