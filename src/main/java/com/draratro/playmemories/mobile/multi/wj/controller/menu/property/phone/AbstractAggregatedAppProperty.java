/*
 * Base for menu properties whose state follows app-wide events rather than a camera read. The
 * constructor registers the instance with the EventRooter singleton for the given event set and
 * group. Subclasses handle those events in notifyEvent, and notifyStateChanged passes each change
 * to every registered aggregator listener, tagged with this property's key. destroy must be called
 * to unregister from EventRooter; it also sets mDestroyed, which the subclasses check before
 * handling an event.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

public abstract class AbstractAggregatedAppProperty extends AbstractAggregatedProperty implements IEventRooterListener {
    /**
     * Aggregator listeners that are told of state changes. Being a HashSet, it holds each listener
     * at most once and notifies them in no set order.
     */
    public final HashSet mListeners;

    public AbstractAggregatedAppProperty(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, EnumSet enumSet, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
        this.mListeners = new HashSet();
        // Registration runs once mListeners exists, and reads mGroup after the superclass
        // constructor has run. Pair every instance with destroy, or it stays registered with
        // EventRooter.
        EventRooter.Holder.sInstance.addListener(this, enumSet, this.mGroup);
    }

    public final void addListener(IPtpIpCameraPropertyStateAggregatorListener iPtpIpCameraPropertyStateAggregatorListener) {
        HashSet hashSet = this.mListeners;
        // A listener that is already present is not added again; the add runs only when
        // AdbAssert.isFalse returns true for the contains check.
        if (!AdbAssert.isFalse(hashSet.contains(iPtpIpCameraPropertyStateAggregatorListener))) {
            return;
        }
        hashSet.add(iPtpIpCameraPropertyStateAggregatorListener);
    }

    public void destroy() {
        this.mDestroyed = true;
        EventRooter.Holder.sInstance.removeListener(this);
    }

    public final void notifyStateChanged() {
        Iterator it = this.mListeners.iterator();
        // Listeners must not add or remove listeners from inside onMoreThanOneStateChanged,
        // because changing the HashSet during this loop throws ConcurrentModificationException.
        while (it.hasNext()) {
            ((IPtpIpCameraPropertyStateAggregatorListener) it.next()).onMoreThanOneStateChanged(this.mKey);
        }
    }

    public final void removeListener(IPtpIpCameraPropertyStateAggregatorListener iPtpIpCameraPropertyStateAggregatorListener) {
        HashSet hashSet = this.mListeners;
        // Removing a listener that is not present returns early, gated by AdbAssert.isTrue on the
        // contains check.
        if (!AdbAssert.isTrue(hashSet.contains(iPtpIpCameraPropertyStateAggregatorListener))) {
            return;
        }
        hashSet.remove(iPtpIpCameraPropertyStateAggregatorListener);
    }
}
