/*
 * Live view orientation menu entry for a camera group. It subscribes to the single
 * DisplayOffButtonDown event and forwards it to listeners as a state change. On selection it posts
 * RequestToShowLiveviewOrientation for its group instead of opening a dialog itself. Its value is
 * answered at once from mCurrentValue, and it can be set only in GridView screen mode.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.EnumMultiScreenMode;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewOrientation extends AbstractAggregatedAppProperty {
    @Override
    public final boolean canGetValue() {
        // Always readable; getValue never fails.
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // Same GridView-only rule as GridLine; in other screen modes the row cannot be changed.
        return EnumMultiScreenMode.getCurrentScreenMode() == EnumMultiScreenMode.GridView;
    }

    public LiveviewOrientation(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        // Only one event is subscribed, and notifyEvent expects it to arrive with ordinal 6.
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, EnumSet.of(EnumEventRooter.DisplayOffButtonDown), tabLayoutActionMode);
    }

    @Override
    public final void getValue(ICameraPropertyAggregatorCallback bodyViewHolder) {
        StringsKt__AppendableKt.trace$1();
        // Synchronous success with mCurrentValue and a null third argument.
        bodyViewHolder.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Events after destroy are refused with false and not forwarded.
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        // The check depends on EnumEventRooter's declaration order: only ordinal 6 is handled, and
        // reordering the enum changes which event matches.
        if (enumEventRooter.ordinal() == 6) {
            notifyStateChanged();
            return true;
        }
        // Any other event is unexpected: the toString result is discarded, the assertion fires,
        // and false reports it unhandled.
        enumEventRooter.toString();
        AdbAssert.shouldNeverReachHere();
        return false;
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        EventRooter sInstance = EventRooter.Holder.sInstance;
        EnumEventRooter enumEventRooter = EnumEventRooter.RequestToShowLiveviewOrientation;
        EnumCameraGroup enumCameraGroup = this.mGroup;
        // The request is scoped to this group. The onSelected callback is not used, so no
        // completion is reported through it.
        sInstance.notifyEvent(enumEventRooter, null, true, enumCameraGroup);
    }
}
