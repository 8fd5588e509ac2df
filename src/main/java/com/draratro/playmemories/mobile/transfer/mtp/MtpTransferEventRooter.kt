/*
 * A process-wide registry that routes MTP transfer events to listeners by event kind. Each kind
 * maps to a set of listeners. notifyEvent passes the activity and an optional payload to every
 * listener registered for that kind. Adding and removing listeners assert the UI thread, while
 * notifying does not.
 */
package com.draratro.playmemories.mobile.transfer.mtp

import android.app.Activity
import com.draratro.playmemories.mobile.common.log.AdbAssert
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet

object MtpTransferEventRooter {
    @JvmField
    val listeners = HashMap<EnumMtpTransferEventRooter, HashSet<IMtpTransferEventListener>>()

    @JvmStatic
    fun addListener(listener: IMtpTransferEventListener, rooters: EnumSet<EnumMtpTransferEventRooter>) {
        AdbAssert.isUiThreadThrow()
        for (rooter in rooters) {
            // The set is made on the first registration for a kind. Being a HashSet, it ignores a
            // listener that is added twice.
            var set = listeners[rooter]
            if (set == null) {
                set = HashSet<IMtpTransferEventListener>()
            }
            set.add(listener)
            listeners[rooter] = set
        }
    }

    @JvmStatic
    fun notifyEvent(rooter: EnumMtpTransferEventRooter, activity: Activity) {
        // The handled result is dropped here.
        notifyEvent(rooter, activity, null)
    }

    @JvmStatic
    fun notifyEvent(rooter: EnumMtpTransferEventRooter, activity: Activity, obj: Any?): Boolean {
        var handled = false

        if (listeners.containsKey(rooter)) {
            val set = listeners[rooter]
            if (set != null) {
                // Every listener is called even after one reports handling, and the result is true
                // if any listener returned true.
                for (listener in set) {
                    if (listener.notifyEvent(rooter, activity, obj)) {
                        handled = true
                    }
                }
                return handled
            }
        }
        // Returns false when no listener was ever registered for this kind.
        return false
    }

    @JvmStatic
    fun removeListener(listener: IMtpTransferEventListener) {
        AdbAssert.isUiThreadThrow()
        for (set in listeners.values) {
            // Emptied sets stay in the map, so a later notify for that kind returns false.
            set.remove(listener)
        }
    }

    interface IMtpTransferEventListener {
        fun notifyEvent(rooter: EnumMtpTransferEventRooter, activity: Activity?, obj: Any?): Boolean
    }
}
