/*
 * Continuous-shooting mode with an on/off switch, built on the shared switchable aggregated shoot
 * mode base class. It reports itself as "CONT" and removes itself from the shared EventRooter
 * instance on destroy. It handles one event kind itself: that event turns the switch off and
 * refreshes visibility, and every other event goes to the base class handler.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedContinuousSwitchableShoot extends AbstractAggregatedSwitchableShootMode implements IEventRooterListener {
    public AggregatedContinuousSwitchableShoot(Activity activity, SoundEffect soundEffect, final ActivityCircle activityCircle, final MessageDialog messageDialog, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, soundEffect, activityCircle, messageDialog, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final String toString() {
        return "CONT";
    }

    @Override
    public final void destroy() {
        // The flag is set before the listener is removed, so callbacks that still hold this mode,
        // such as ShootStartCallback, see it and stop touching the UI.
        this.mDestroyed = true;
        EventRooter.Holder.sInstance.removeListener(this);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        // Only the event whose ordinal is 26 is handled here, and returning true marks it as
        // consumed. For every other event the base handler's result is passed back unchanged.
        if (enumEventRooter.ordinal() != 26) {
            return super.notifyEvent(enumEventRooter, obj);
        }
        StringsKt__AppendableKt.debug();
        // mSwitchOn is cleared before updateVisibility so the refresh that follows reads the
        // switch as off.
        this.mSwitchOn = false;
        updateVisibility();
        return true;
    }
}
