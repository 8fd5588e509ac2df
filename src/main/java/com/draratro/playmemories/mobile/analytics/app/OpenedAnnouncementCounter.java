/*
 * Wraps one announcement UUID in a Runnable. Each call to run adds one
 * DevTotalNumberOfOpenedAnnouncement count to the shared Tracker, tagged with that UUID. The UUID
 * is fixed at construction, so repeated runs count again under the same value.
 */
package com.draratro.playmemories.mobile.analytics.app;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenedAnnouncementCounter implements Runnable
{
    public final String uuid;

    public OpenedAnnouncementCounter(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final void run() {
        final Map<EnumVariableParameter, String> variableParameterMap = new LinkedHashMap<EnumVariableParameter, String>();
        variableParameterMap.put(EnumVariableParameter.DevOpenedAnnouncementUUID, uuid);
        Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfOpenedAnnouncement, variableParameterMap);
    }
}
