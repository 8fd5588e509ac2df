/*
 * Routes transfer events to listeners registered per event kind. addListener files a listener
 * under each kind in the given set, removeListener drops it from every kind, and notifyEvent calls
 * every listener filed under one kind, reporting whether any returned true. Registration and
 * removal are asserted to run on the UI thread, while notifyEvent makes no such check. A shared
 * instance is held in Holder.
 */
package com.draratro.playmemories.mobile.transfer.webapi;

import android.app.Activity;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class TransferEventRooter {
    public final HashMap<EnumTransferEventRooter, HashSet<ITransferEventListener>> mListeners = new HashMap();

    public final void addListener(ITransferEventListener listener, EnumSet<EnumTransferEventRooter> event) {
        AdbAssert.isUiThreadThrow();
        // Walks every enum value and keeps those in the set; a HashSet per kind makes registering
        // the same listener twice for a kind a no-op.
        for (EnumTransferEventRooter e : EnumTransferEventRooter.values()) {
            if (event.contains(e)) {
                if (!this.mListeners.containsKey(e)) {
                    this.mListeners.put(e, new HashSet());
                }
                ((HashSet) this.mListeners.get(e)).add(listener);
            }
        }
    }

    public final void removeListener(ITransferEventListener listener) {
        AdbAssert.isUiThreadThrow();
        // Keys stay in the map even when their set becomes empty, so a later notifyEvent for that
        // kind loops zero times and returns false.
        for (EnumTransferEventRooter e : this.mListeners.keySet()) {
            ((HashSet) this.mListeners.get(e)).remove(listener);
        }
    }

    public interface ITransferEventListener {
        boolean notifyEvent(EnumTransferEventRooter enumTransferEventRooter, Activity activity, Object obj);
    }

    public final boolean notifyEvent(EnumTransferEventRooter event, Activity activity, Object arg) {
        boolean result = false;
        if (!this.mListeners.containsKey(event)) {
            // A kind that never had a listener registered reports false without calling anyone.
            return false;
        }
        if (arg == null) {
            StringsKt__AppendableKt.trace$1();
        } else {
            StringsKt__AppendableKt.trace$1();
        }
        for (ITransferEventListener l : this.mListeners.get(event)) {
            // Every listener is called even after one has returned true; the result is true if at
            // least one did.
            if (l.notifyEvent(event, activity, arg)) {
                result = true;
            }
        }
        return result;
    }

    public static final class Holder {
        public static final TransferEventRooter sInstance = new TransferEventRooter();
    }
}
