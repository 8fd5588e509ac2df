/*
 * Continuous-shooting variant of the switchable aggregated shoot mode. It republishes its switch
 * state through the EventRooter singleton on configuration change. It turns the switch off when
 * one router event arrives and sends every other event to the base class. When taken out of use it
 * releases S2 through the aggregator. On destroy it runs the base cleanup and then removes itself
 * as a router listener.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedContinuousSwitchableShoot extends AbstractAggregatedSwitchableShootMode implements IEventRooterListener {
    public AggregatedContinuousSwitchableShoot(Activity a, ActivityCircle c, MessageDialog m, EnumCameraGroup g, TabLayoutActionMode t) {
        super(a, c, m, g, t);
    }

    @Override
    public void configurationChanged() {
        // Broadcasts mSwitchOn so listeners resync after the configuration change.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.ContinuousShootStateChanged, mSwitchOn, false);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Deregistration comes after super.destroy(), so the base cleanup runs while this listener
        // is still registered.
        EventRooter.Holder.sInstance.removeListener(this);
    }

    @Override
    public String toString() {
        return "CONT";
    }

    @Override
    public boolean notifyEvent(EnumEventRooter event, final Object obj) {
        switch (event.ordinal()) {
            // Only the event whose ordinal is 19 is handled here and reported as handled.
            case 19:
                StringsKt__AppendableKt.debug();
                // Clears the switch and redraws the controls; mShooting is left unchanged.
                mSwitchOn = false;
                updateVisibility();
                return true;

            default:
                return super.notifyEvent(event, obj);
        }
    }

    @Override
    public void setInUse(final boolean inUse) {
        super.setInUse(inUse);
        if (!inUse) {
            // Releasing S2 with the null callbacks when the mode leaves use sends the release with
            // no result handling or dialogs.
            mButtonOperationAggregator.release(EnumButton.S2, mNullButtonOperationCallback, mNullCameraButtonOperationAggregatorCallback);
        }
    }
}
