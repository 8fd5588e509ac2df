package com.draratro.playmemories.mobile.analytics.app.tracker;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;

import java.util.LinkedHashMap;

import okhttp3.EventListener$2;

/**
 * Adds one to a variable each time it runs; Counters runs it once a second while the variable is
 * being counted, so the stored count is the time in seconds.
 */
public final class Count implements Runnable {
    private final Tracker mTracker;
    private final EnumVariable mVariable;
    private final String mKey;
    private final VariableStorage mStorage;

    public Count(final Tracker tracker, final EnumVariable variable, final VariableStorage storage) {
        mTracker = tracker;
        mVariable = variable;
        mKey = variable.asString();
        mStorage = storage;
    }

    public Count(final Tracker tracker, final EnumVariable variable, final LinkedHashMap<EnumVariableParameter, String> params, final VariableStorage storage) {
        mTracker = tracker;
        mVariable = variable;
        mKey = variable.asString(params);
        mStorage = storage;
    }

    @Override
    public final void run() {
        mStorage.add(mTracker.getModelName(mVariable), mKey, mVariable);
        EventListener$2.serialize(3, mStorage);
    }
}
