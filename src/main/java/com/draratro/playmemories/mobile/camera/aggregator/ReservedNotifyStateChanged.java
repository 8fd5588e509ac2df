/*
 * Holds pending property-state notifications for each listener, plus a destroyed flag;
 * ReservedNotifyStateChangedRunnable drains them under this object's monitor.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.HashMap;
import java.util.HashSet;

public final class ReservedNotifyStateChanged
{
    public HashMap<IPropertyStateAggregatedListener, HashSet<IPropertyKey>> listenerAndEvents;
    public volatile boolean mDestroyed;
}
