/*
 * Menu entry that starts editing a camera group. Selecting it publishes ActionModeStarted with
 * this entry's group as payload, addressed to the All group, and needs no camera value. It is
 * always readable and settable and shows no value text. It is unavailable for the All group, and
 * its value is reported at once from mCurrentValue.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupEdit extends AbstractAggregatedProperty {
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final void destroy() {
        // No event subscription or dialog is held, so setting the flag is all the cleanup needed.
        this.mDestroyed = true;
    }

    @Override
    public final String getCurrentValueAsString() {
        return "";
    }

    @Override
    public final String getTitle() {
        // Formats mGroup.name() into the key's title string; no All special case is present here,
        // unlike GroupClear.
        return this.mActivity.getString(ResIdTable.getResId(this.mKey), this.mGroup.name());
    }

    @Override
    public final void getValue(ICameraPropertyAggregatorCallback bodyViewHolder) {
        StringsKt__AppendableKt.trace$1();
        // Answers synchronously with mCurrentValue and a null third argument; no camera round
        // trip.
        bodyViewHolder.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    @Override
    public final boolean isAvailable() {
        // False only for All; every other group gives true.
        return this.mGroup != EnumCameraGroup.All;
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        // Selecting only posts an event, so no processing dialog is shown.
        return false;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        // The group to edit travels as the payload while the event is addressed to All, so it
        // reaches listeners on the All scope rather than only this group's. The menu callback is
        // not used.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ActionModeStarted, this.mGroup, true, EnumCameraGroup.All);
    }

    public GroupEdit(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }
}
