/*
 * Drains a ReservedNotifyStateChanged. Under that object's monitor, and only if it is not
 * destroyed, it posts one StateChangedNotification for each listener and reserved code pair to the
 * UI thread, then empties the map.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

import kotlin.text.StringsKt__AppendableKt;

public final class StateChangedNotifier implements Runnable
{
    public StateChangedNotifier(final ReservedNotifyStateChanged outer)
    {
        mOuter = outer;
    }

    private final ReservedNotifyStateChanged mOuter;

    @Override
    public void run()
    {
        // Holding the outer object's monitor keeps the map unchanged between iterating it and
        // clearing it, for any code that synchronizes on the same object.
        synchronized (mOuter)
        {
            if (mOuter.mDestroyed)
            {
                return;
            }

            StringsKt__AppendableKt.trace$1();
            for (final IDevicePropertyStateAggregatedListener listener : mOuter.mListenerAndEvents.keySet())
            {
                for (final EnumDevicePropCode propCode : mOuter.mListenerAndEvents.get(listener))
                {
                    StringsKt__AppendableKt.trace$1();
                    final Runnable runnable = new StateChangedNotification(listener, propCode);
                    ThreadUtil.postToUiThread(runnable);
                    StringsKt__AppendableKt.trace$1();
                }
            }

            // Clearing after posting means each reserved pair is posted once, and codes reserved
            // later wait for the next run.
            mOuter.mListenerAndEvents.clear();

            StringsKt__AppendableKt.trace$1();
        }
    }
}
