/*
 * Batches web API event notifications for each listener and delivers them on the UI thread.
 * addAndNotify records the event in that listener's set and posts a runnable only when the pair is
 * new. Whichever posted runnable runs first delivers every pending pair under the same monitor and
 * clears the map, so later runnables find it empty. For example, events A, A and B for one
 * listener before delivery post two runnables and produce one call each for A and B.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.HashMap;
import java.util.HashSet;

public final class ReservedNotifyEvents
{
    public final synchronized void addAndNotify(IWebApiEventAggregatedListener listener, EnumWebApiEvent event)
    {
        if(!listenerAndEvents.containsKey(listener))
        {
            listenerAndEvents.put(listener, new HashSet<EnumWebApiEvent>());
        }
        if(listenerAndEvents.get(listener).add(event))
        {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    synchronized (ReservedNotifyEvents.this)
                    {
                        if(!mDestroyed)
                        {
                            for(IWebApiEventAggregatedListener aggregatedListener : listenerAndEvents.keySet())
                            {
                                for(EnumWebApiEvent aggregatedEvent : listenerAndEvents.get(aggregatedListener))
                                {
                                    aggregatedListener.notifyAggregatedEvent(aggregatedEvent);
                                }
                            }

                            // Clearing the map is what lets a later add of the same pair post
                            // again.
                            listenerAndEvents.clear();
                        }
                    }
                }
            };
            Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(runnable);
        }
    }

    public HashMap<IWebApiEventAggregatedListener, HashSet<EnumWebApiEvent>> listenerAndEvents;
    public volatile boolean mDestroyed;
}
