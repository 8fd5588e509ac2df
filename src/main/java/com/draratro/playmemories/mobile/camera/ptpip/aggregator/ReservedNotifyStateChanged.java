/*
 * Holds, for each listener, the device property codes still waiting for a state-changed
 * notification, plus a destroyed flag that the notifier checks.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import java.util.HashMap;
import java.util.HashSet;

public final class ReservedNotifyStateChanged
{
    public volatile boolean mDestroyed;

    public HashMap<IDevicePropertyStateAggregatedListener, HashSet<EnumDevicePropCode>> mListenerAndEvents;
}
