/*
 * Removes from the tracker's Counters the Count whose key is built from a variable and optional
 * parameters in the same way StartCounting builds it; removing the last entry cancels the
 * once-a-second timer.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;

public final class StopCounting implements Runnable
{
    private final String mKey;
    private final EnumVariable mVariable;
    private final Tracker mTracker;

    public StopCounting(final Tracker tracker, final EnumVariable variable)
    {
        mTracker = tracker;
        mVariable = variable;
        mKey = mVariable.asString();
    }

    public StopCounting(final Tracker tracker, final EnumVariable variable, final LinkedHashMap<EnumVariableParameter, String> params)
    {
        mTracker = tracker;
        mVariable = variable;
        // The same parameters used to start counting must be passed here, or the key will not
        // match and nothing is removed.
        mKey = mVariable.asString(params);
    }

    @Override
    public final void run()
    {
        if (AdbAssert.isNotNull(mVariable, "TRACK"))
        {
            mTracker.mCounters.remove(mKey);
        }
    }
}
