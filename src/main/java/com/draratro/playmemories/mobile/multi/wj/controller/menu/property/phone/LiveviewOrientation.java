/*
 * Menu entry for the live-view orientation. Selecting it asks, through an EventRooter event, for
 * the orientation screen of this property's group instead of opening a dialog here. It can be set
 * only in grid view and returns its cached value from getValue. It refreshes its aggregator
 * listeners when its single subscribed event arrives, and its inherited destroy unregisters it
 * from EventRooter.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientation extends AbstractAggregatedAppProperty {
    public LiveviewOrientation(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        // Only DisplayOffButtonDown is subscribed, for this property's group.
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown), tabLayoutActionMode);
    }

    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    @Override
    public final void getValue(IPtpIpCameraPropertyAggregatorCallback iPtpIpCameraPropertyAggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        // Reports the cached value at once, with no camera query and null extra data.
        iPtpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Events that arrive after destroy are rejected without notifying anyone.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // Only ordinal 11 notifies listeners and returns true; every other ordinal asserts and
        // returns false.
        if (enumEventRooter.ordinal() != 11) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        notifyStateChanged();
        return true;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // Sends no payload and passes this property's group as the group argument; the menu
        // callback is not kept.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowLiveviewOrientation, null, true, this.mGroup);
    }
}
