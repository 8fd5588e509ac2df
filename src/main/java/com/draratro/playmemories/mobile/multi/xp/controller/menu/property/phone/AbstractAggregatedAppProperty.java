/*
 * Base for menu properties driven by app-side events rather than camera state. The constructor
 * subscribes the instance to the EventRooter singleton for a caller-chosen event set and this
 * property's group. Subclasses react in notifyEvent by calling notifyStateChanged, which fans the
 * change out to the registered IPropertyStateAggregatedListener objects. destroy marks the
 * instance destroyed and unsubscribes it, so it must be called to stop event delivery, and
 * overriding subclasses call super.destroy().
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

public abstract class AbstractAggregatedAppProperty extends AbstractAggregatedProperty implements IEventRooterListener {
    /**
     * Raw set of aggregated-state listeners; addListener keeps each listener in it at most once.
     */
    public final HashSet mListeners = new HashSet();

    public AbstractAggregatedAppProperty(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, EnumSet<EnumEventRooter> enumSet, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
        // Subscribes with the given event set and this property's group; the only unsubscribe is
        // in destroy.
        EventRooter.Holder.sInstance.addListener(this, enumSet, this.mGroup);
    }

    @Override
    public final void addListener(IPropertyStateAggregatedListener iPropertyStateAggregatedListener) {
        // A duplicate add is reported through AdbAssert.isFalse and then ignored, so each listener
        // is notified once per change.
        if (!AdbAssert.isFalse(this.mListeners.contains(iPropertyStateAggregatedListener))) {
            return;
        }
        this.mListeners.add(iPropertyStateAggregatedListener);
    }

    @Override
    public void destroy() {
        // The flag is set before unsubscribing, and subclass notifyEvent implementations check it
        // to refuse events after destruction.
        this.mDestroyed = true;
        EventRooter.Holder.sInstance.removeListener(this);
    }

    public final void notifyStateChanged() {
        Iterator it = this.mListeners.iterator();
        while (it.hasNext()) {
            ((IPropertyStateAggregatedListener) it.next()).onMoreThanOneStateChanged(this.mKey);
        }
    }

    @Override
    public final void removeListener(IPropertyStateAggregatedListener iPropertyStateAggregatedListener) {
        // Removing an unknown listener trips the assertion and leaves the set unchanged.
        if (AdbAssert.isTrue(this.mListeners.contains(iPropertyStateAggregatedListener))) {
            this.mListeners.remove(iPropertyStateAggregatedListener);
        }
    }
}
