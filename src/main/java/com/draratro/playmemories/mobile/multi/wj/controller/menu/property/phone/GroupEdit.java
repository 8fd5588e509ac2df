/*
 * Menu action that starts editing a group: selecting it broadcasts ActionModeStarted, carrying
 * this property's group as the payload. The entry is unavailable for the All group. It owns no
 * dialog and no value, so getValue reports mCurrentValue at once, the value string is empty, and
 * destroy only sets mDestroyed.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupEdit extends AbstractAggregatedProperty {
    public GroupEdit(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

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
        this.mDestroyed = true;
    }

    @Override
    public final String getCurrentValueAsString() {
        return "";
    }

    @Override
    public final String getTitle() {
        return this.mActivity.getString(R.string.STRID_func_multi_edit_group, this.mGroup.name());
    }

    @Override
    public final void getValue(IPtpIpCameraPropertyAggregatorCallback iPtpIpCameraPropertyAggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        iPtpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    @Override
    public final boolean isAvailable() {
        EnumCameraGroup enumCameraGroup = this.mGroup;
        // With All excluded here, the ActionModeStarted payload sent from onSelected is a concrete
        // group, as long as callers honour isAvailable.
        if (enumCameraGroup == EnumCameraGroup.All) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        // No processing dialog is shown, because selecting this entry only sends an event.
        return false;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        // The group being edited is the event payload, while EnumCameraGroup.All is passed as the
        // group argument. The menu callback is not used, so onClose is not called from here.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ActionModeStarted, this.mGroup, true, EnumCameraGroup.All);
    }
}
