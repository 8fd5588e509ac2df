/*
 * Reports the session held in the static sMultiSvrSession to the shared Tracker and then drops it.
 * Callers fill the field while the session runs. endMultiSession turns the session's mModels list
 * size and its description into two parameterized counts. It is synchronized on the class, so
 * concurrent calls run one at a time and only the first reports a given session.
 */
package com.draratro.playmemories.mobile.analytics.app;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraApMultiTracker
{
    public static MultiSvrSession sMultiSvrSession;

    public static synchronized void endMultiSession()
    {
        StringsKt__AppendableKt.trace();
        // With no session, or with an empty mModels list, nothing is counted and the field is left
        // as it is, so an empty session stays set.
        if (sMultiSvrSession == null || ((LinkedList) sMultiSvrSession.mModels).size() == 0) {
            return;
        }
        StringsKt__AppendableKt.trace();
        Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        // The model count is sent as a decimal string, so three models give Number "3".
        variableParameterMap.put(EnumVariableParameter.Number, Integer.toString(((LinkedList) sMultiSvrSession.mModels).size()));
        Tracker sInstance = Tracker.Holder.sInstance;
        sInstance.count(EnumVariable.CameraApMultiSvrNumber, variableParameterMap);

        StringsKt__AppendableKt.trace();
        final Map<EnumVariableParameter, String> variableParameterMap2 = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap2.put(EnumVariableParameter.CameraApMultiSvrModel, sMultiSvrSession.getDescription());
        sInstance.count(EnumVariable.CameraApMultiUseFrequency, variableParameterMap2);

        // The field is cleared only after both counts, so the next call returns early until a new
        // session is stored.
        sMultiSvrSession = null;
    }
}
