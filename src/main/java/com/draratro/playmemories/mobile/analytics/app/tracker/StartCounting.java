/*
 * Registers a Count under a key built from the variable, plus its parameters when given, in the
 * tracker's Counters, so that Count is posted every second from then on. The Count is added only
 * when AdbAssert.isFalse accepts that the key is not yet present, so an existing Count is never
 * replaced.
 */
package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.LinkedHashMap;

public final class StartCounting implements Runnable
{
    private final String mKey;
    private final LinkedHashMap<EnumVariableParameter, String> mParams;
    private final EnumVariable mVariable;
    private final VariableStorage mStorage;
    private final Tracker mTracker;

    public StartCounting(final Tracker tracker, final EnumVariable variable, final VariableStorage storage)
    {
        mParams = new LinkedHashMap<EnumVariableParameter, String>();
        mTracker = tracker;
        mVariable = variable;
        // The one-argument asString leaves parameters out of the key, and mParams stays empty.
        mKey = mVariable.asString();
        mStorage = storage;
    }

    public StartCounting(final Tracker tracker, final EnumVariable variable, final LinkedHashMap<EnumVariableParameter, String> params, final VariableStorage storage)
    {
        mTracker = tracker;
        mVariable = variable;
        mParams = params;
        // Parameters are part of the key, so the same variable with different parameter values is
        // counted under separate entries.
        mKey = mVariable.asString(mParams);
        mStorage = storage;
    }

    @Override
    public final void run()
    {
        final Counters counters = mTracker.mCounters;
        final boolean containsKey = counters.containsKey(mKey);
        new StringBuilder("counters.containsKey(").append(mKey).append(")");
        if (AdbAssert.isFalse(containsKey, "TRACK"))
        {
            // An empty map means no parameters were given, so the Count is built without them,
            // matching the key made by asString().
            if (mParams.isEmpty())
            {
                counters.put(mKey, new Count(mTracker, mVariable, mStorage));
                return;
            }
            counters.put(mKey, new Count(mTracker, mVariable, mParams, mStorage));
        }
    }
}
