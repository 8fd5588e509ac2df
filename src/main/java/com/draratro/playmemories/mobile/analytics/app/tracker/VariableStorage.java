package com.draratro.playmemories.mobile.analytics.app.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;

/**
 * The counts recorded since the last dispatch, per model name and variable key. Saved as the
 * VariableStorage file, so counts survive a restart until they are sent.
 */
public final class VariableStorage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final HashMap<String, HashMap<String, Long>> mCounts = new HashMap<String, HashMap<String, Long>>();

    public synchronized void add(final String modelName, final String key, final EnumVariable variable) {
        HashMap<String, Long> counts = mCounts.get(modelName);
        if (counts == null) {
            counts = new HashMap<String, Long>();
            mCounts.put(modelName, counts);
        }
        final Long count = counts.get(key);
        counts.put(key, count == null ? 1L : count + 1L);
    }

    public synchronized boolean isEmpty() {
        return mCounts.isEmpty();
    }

    public synchronized void clear() {
        mCounts.clear();
    }

    /**
     * {"model": {"key": count, ...}, ...}
     */
    public synchronized JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        for (final Map.Entry<String, HashMap<String, Long>> model : mCounts.entrySet()) {
            json.put(model.getKey(), new JSONObject(model.getValue()));
        }
        return json;
    }
}
