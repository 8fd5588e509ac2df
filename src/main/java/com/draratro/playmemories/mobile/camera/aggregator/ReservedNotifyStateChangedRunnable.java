/*
 * Delivers and then clears the pending state changes held by a ReservedNotifyStateChanged.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class ReservedNotifyStateChangedRunnable
    implements Runnable
{
    public final ReservedNotifyStateChanged owner;

    public ReservedNotifyStateChangedRunnable(ReservedNotifyStateChanged owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Locks the owner so the map is read and cleared as one step. Once destroyed, nothing is
        // delivered or cleared; otherwise each listener gets one onMoreThanOneStateChanged per
        // pending key, and the map is emptied.
        synchronized (this.owner) {
            if (!this.owner.mDestroyed)
            {
                for (IPropertyStateAggregatedListener listener : this.owner.listenerAndEvents.keySet())
                {
                    for (IPropertyKey key : this.owner.listenerAndEvents.get(listener))
                    {
                        listener.onMoreThanOneStateChanged(key);
                    }
                }
                this.owner.listenerAndEvents.clear();
            }
        }
    }
}
