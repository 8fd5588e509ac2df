/*
 * A Runnable that, when run, delivers one property code's change to one listener.
 * StateChangedNotifier creates one for each reserved listener and code pair and posts it to the UI
 * thread.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

public final class StateChangedNotification implements Runnable
{
    private final IDevicePropertyStateAggregatedListener mListener;
    private final EnumDevicePropCode mCode;

    public StateChangedNotification(final IDevicePropertyStateAggregatedListener aListener, final EnumDevicePropCode aCode)
    {
        mListener = aListener;
        mCode = aCode;
    }

    @Override
    public void run()
    {
        mListener.onMoreThanOneStateChanged(mCode);
    }
}
