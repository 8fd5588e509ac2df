/*
 * Keeps one shared registry, reached through Holder.sInstance, that maps each preview event type
 * to the set of listeners subscribed to it. addListener and removeListener call
 * AdbAssert.isUiThreadThrow first, but notifyEvent does not. notifyEvent calls every listener for
 * the event in set order and returns true if any of them reports the event as handled.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class ContShootPreviewEvent {

    /**
     * Holder-class idiom: the instance is created when Holder is first accessed.
     */
    public static final class Holder {
        public static final ContShootPreviewEvent sInstance = new ContShootPreviewEvent();
    }

    public interface IContShootPreviewEventListener {
        boolean notifyEvent(EnumContShootPreviewEvent event);
    }

    public final HashMap<EnumContShootPreviewEvent, HashSet<IContShootPreviewEventListener>> mListeners = new HashMap<EnumContShootPreviewEvent, HashSet<IContShootPreviewEventListener>>();

    /**
     * Each event gets a set, made on first use, so adding the same listener twice keeps a single
     * entry.
     */
    public final void addListener(final IContShootPreviewEventListener listener, final EnumSet<EnumContShootPreviewEvent> events) {
        AdbAssert.isUiThreadThrow();
        Objects.toString(listener);
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        for (final EnumContShootPreviewEvent event : EnumContShootPreviewEvent.values()) {
            if (events.contains(event)) {
                if (!mListeners.containsKey(event)) {
                    mListeners.put(event, new HashSet<IContShootPreviewEventListener>());
                }
                mListeners.get(event).add(listener);
            }
        }
    }

    public final boolean notifyEvent(final EnumContShootPreviewEvent event, final Activity activity, final EnumMessageId messageId) {
        if (!mListeners.containsKey(event)) {
            return false;
        }
        Objects.toString(event);
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        boolean result = false;
        for (final IContShootPreviewEventListener listener : mListeners.get(event)) {
            boolean consumed = listener.notifyEvent(event);
            // The consumed value is computed before the OR, so every listener is called even after
            // one has returned true.
            result = result || consumed;
        }
        return result;
    }

    public final void removeListener(final IContShootPreviewEventListener listener) {
        AdbAssert.isUiThreadThrow();
        Objects.toString(listener);
        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
        // Emptied sets stay in the map, so notifyEvent for such an event returns false from the
        // loop instead of the early return.
        for (final EnumContShootPreviewEvent event : mListeners.keySet()) {
            mListeners.get(event).remove(listener);
        }
    }
}
