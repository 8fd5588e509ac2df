/*
 * Routes CDS transfer events to the listeners registered for each event type. addListener files a
 * listener under each requested event in mListeners, and removeListener takes it out of every set.
 * notifyEvent calls each listener of one event and reports whether any handled it, and
 * Holder.sInstance is one shared instance.
 */
package com.draratro.playmemories.mobile.transfer.dlna;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsTransferEventRooter {
    /**
     * A HashSet keeps a listener added twice for one event only once, and sets stay in the map
     * after they become empty.
     */
    public final HashMap<EnumCdsTransferEventRooter, HashSet<ICdsTransferEventListener>> mListeners; 

    public CdsTransferEventRooter() {
        mListeners = new HashMap<EnumCdsTransferEventRooter, HashSet<ICdsTransferEventListener>>();
    }

    public final void addListener(final ICdsTransferEventListener listener, final EnumSet<EnumCdsTransferEventRooter> events) {
        AdbAssert.isUiThreadThrow();
        for (final EnumCdsTransferEventRooter transferEvent : EnumCdsTransferEventRooter.values()) {
            if (events.contains(transferEvent)) {
                if (!mListeners.containsKey(transferEvent)) {
                    mListeners.put(transferEvent, new HashSet<ICdsTransferEventListener>());
                }
                mListeners.get(transferEvent).add(listener);
            }
        }
    }

    public final boolean notifyEvent(final EnumCdsTransferEventRooter transferEvent, final Activity activity, final Object data) {
        // With no set ever created for this event, returns false without calling anything; an
        // emptied set also gives false.
        if (!mListeners.containsKey(transferEvent)) {
            return false;
        }

        if (data != null) {
            StringsKt__AppendableKt.trace$1();
        } else {
            StringsKt__AppendableKt.trace$1();
        }
        boolean result = false;

        for (final ICdsTransferEventListener listener : mListeners.get(transferEvent)) {
            // Every listener is called even after one returns true.
            if (listener.notifyEvent(transferEvent, activity, data)) {
                result = true;
            }
        }

        return result;
    }

    public final void removeListener(final ICdsTransferEventListener listener) {
        AdbAssert.isUiThreadThrow();
        for (final EnumCdsTransferEventRooter transferEvent : mListeners.keySet()) {
            mListeners.get(transferEvent).remove(listener);
        }
    }

    public static final class Holder {
        /**
         * Built once, when Holder is first initialised.
         */
        public static final CdsTransferEventRooter sInstance = new CdsTransferEventRooter();
    }

    public interface ICdsTransferEventListener {
        boolean notifyEvent(EnumCdsTransferEventRooter transferEvent, Activity activity, Object data);
    }
}
