/*
 * Routes content-viewer events to listeners registered per event type, with a shared instance
 * available through Holder. addListener files a listener under each event in the requested set and
 * creates each event's set the first time it is needed. notifyEvent calls every listener filed
 * under the event and returns true if at least one of them did. removeListener takes the listener
 * out of every event's set. Both registration methods begin with AdbAssert.isUiThreadThrow;
 * notifyEvent does not make that call.
 */
package com.draratro.playmemories.mobile.contentviewer.event;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class ContentViewerEvent
{
    public static final class Holder
    {
        public static final ContentViewerEvent sInstance = new ContentViewerEvent();
    }

    public interface IContentViewerEventListener
    {
        boolean notifyEvent(EnumContentViewerEvent enumContentViewerEvent, Object obj);
    }

    public ContentViewerEvent()
    {
        mListeners = new HashMap<EnumContentViewerEvent, HashSet<IContentViewerEventListener>>();
    }

    public final void addListener(IContentViewerEventListener listener, EnumSet<EnumContentViewerEvent> requestSet)
    {
        AdbAssert.isUiThreadThrow();
        Objects.toString(listener);
        RealmFlowFactory.trimTag("CONTENT_VIEWER");

        // Every enum constant is tested against requestSet, and a HashSet makes a second
        // registration for the same event a no-op.
        for (EnumContentViewerEvent request : EnumContentViewerEvent.values())
        {
            if (requestSet.contains(request))
            {
                if (!mListeners.containsKey(request))
                {
                    mListeners.put(request, new HashSet<IContentViewerEventListener>());
                }

                mListeners.get(request).add(listener);
            }
        }
    }

    public final boolean notifyEvent(EnumContentViewerEvent event, Activity sender, Object parameter)
    {
        boolean ret = false;
        if (!mListeners.containsKey(event))
        {
            return false;
        }

        Objects.toString(event);
        RealmFlowFactory.trimTag("CONTENT_VIEWER");

        // No loop exit on true, so every listener sees the event and the result is an OR over all
        // of them.
        for (IContentViewerEventListener listener : mListeners.get(event))
        {
            if (listener.notifyEvent(event, parameter))
            {
                ret = true;
            }
        }
        return ret;
    }

    public final void removeListener(IContentViewerEventListener listener)
    {
        AdbAssert.isUiThreadThrow();
        HashMap<EnumContentViewerEvent, HashSet<IContentViewerEventListener>> listeners = mListeners;
        Objects.toString(listener);
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        // Emptied sets stay in the map, so a later notifyEvent for that event finds the key, calls
        // nobody and returns false.
        for (EnumContentViewerEvent event : listeners.keySet())
        {
            listeners.get(event).remove(listener);
        }
    }

    /**
     * Keys appear only for events some listener has requested; an event without a key makes
     * notifyEvent return false at once.
     */
    public final HashMap<EnumContentViewerEvent, HashSet<IContentViewerEventListener>> mListeners;
}
